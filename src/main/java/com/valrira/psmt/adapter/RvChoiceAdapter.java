/*
 * Base for single-choice label lists. Subclasses supply only label; every row uses the same
 * layout, and a row's TextView is selected when its position equals selectedPosition. Changing the
 * choice redraws the whole list.
 */
package com.valrira.psmt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.psmt.R;

import java.util.List;

import base.BaseRvAdapter;

/**
 * A single-choice grid of labels: the row at selectedPosition is highlighted.
 */
public abstract class RvChoiceAdapter<T> extends BaseRvAdapter<T, RvChoiceAdapter.ViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any tap; a value outside the list
     * highlights no row.
     */
    public int selectedPosition = 0;

    public RvChoiceAdapter(Context context, List<T> list) {
        super(context, list);
    }

    public abstract String label(T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_rv_subject_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv.setText(label(data.get(position)));
        holder.tv.setSelected(position == selectedPosition);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh is used because both the old row and the new row change state.
        notifyDataSetChanged();
    }

    /**
     * Same as setSelectedPosition, which already refreshes the list.
     */
    public void setSelectedPositionAndRefresh(int position) {
        setSelectedPosition(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        public TextView tv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
