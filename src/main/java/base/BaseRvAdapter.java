package base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * The list adapters of the newer screens; they share BaseAdapter's members.
 */
public abstract class BaseRvAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseAdapter<T, VH> {
    public BaseRvAdapter(Context context, List<T> data) {
        super(context, data);
    }
}
