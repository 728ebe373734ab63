package util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Fixed space around each row of a list, in pixels; a negative value leaves that side at 0.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int top;
    public final int right;
    public final int bottom;

    public SpaceItemDecoration(Context context, int top, int right, int bottom) {
        this.top = Math.max(top, 0);
        this.right = Math.max(right, 0);
        this.bottom = Math.max(bottom, 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, top, right, bottom);
    }
}
