package util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A fixed gap of space pixels after each item: to its right in a horizontal list, below it in a
 * vertical one. color is the gap's colour as callers give it; the gap is not painted, so what lies
 * behind the list shows there.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final int space;

    public SpaceItemDecoration(Context context, int orientation, int space, int color) {
        this.orientation = orientation;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, space, 0);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }
}
