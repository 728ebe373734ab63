/*
 * Base for RecyclerView adapters. It holds the context, the item list, an inflater and the shared
 * image loader for subclasses to use when binding rows. A null list counts as empty in
 * getItemCount.
 */
package base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

import utils.ImageManager;

/**
 * A RecyclerView adapter over a list that its owner may replace (setData) or extend (addData).
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Context context;
    public List<T> data;
    public LayoutInflater inflater;
    public ImageManager imageLoader;

    public BaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = ImageManager.getInstance();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Replaces the list reference and redraws everything. A null list is accepted and shows no
     * items.
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<T> more) {
        // Needs a non-null list that supports addAll. The insert notice starts at the old size, so
        // 10 items plus 5 more reports positions 10 to 14.
        int start = data.size();
        data.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }
}
