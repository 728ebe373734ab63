/*
 * Shows the entries of a video index as labels and moves a selected look between them.
 * onBindViewHolder sets each row's margin, text and selection. Both a tap on a label and the
 * binding of an item flagged selected go through select, which unmarks the previous label, marks
 * the new one and tells the listener. selectedView is the state shared by binding, clicks and
 * select.
 */
package com.valrira.psmt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.psmt.R;

import java.util.List;

import base.BaseAdapter;

import app.ui.DensityUtil;

/**
 * 视频目录列表
 */

public class RecycleVideoIndexAdapter extends BaseAdapter<RecycleVideoIndexAdapter.VideoIndexItem, RecycleVideoIndexAdapter.ViewHolder> {
    /**
     * The label most recently passed through select, or null. It is compared by identity, so a
     * recycled holder that reuses the same TextView counts as the same label.
     */
    public View selectedView;

    public RecycleVideoIndexAdapter(Context context, List<VideoIndexItem> data) {
        super(context, data);
    }

    /**
     * A non-static inner class, so an instance can only be created through an adapter instance, as
     * in adapter.new VideoIndexItem().
     */
    public class VideoIndexItem {
        public String text;
        public boolean selected;

        public String getText() {
            return text;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_video_index)
        public TextView tvVideoIndex;
        @BindView(R.id.ll_container)
        public LinearLayout llContainer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecycleVideoIndexAdapter.ViewHolder holder, int position) {
        VideoIndexItem item = data.get(position);
        // The cast holds only while ll_container is the root of the item layout, since the root is
        // the view that receives RecyclerView.LayoutParams.
        ViewGroup.MarginLayoutParams marginLp = (RecyclerView.LayoutParams) holder.llContainer.getLayoutParams();
        // The first row gets a 13.5dp left margin and every other row gets zero, which clears a
        // margin left over from a recycled first-row holder.
        if (position == 0) {
            marginLp.leftMargin = DensityUtil.dp2px(context, 13.5f);
        } else {
            marginLp.leftMargin = DensityUtil.dp2px(context, 0f);
        }
        // An item flagged selected is selected again on every bind. This calls the listener during
        // binding when its label was not already the selected one.
        if (item.getSelected()) {
            select(holder);
        } else {
            holder.tvVideoIndex.setSelected(false);
            // A recycled label no longer shows the selected item, so a tap on it selects anew.
            if (selectedView == holder.tvVideoIndex) {
                selectedView = null;
            }
        }
        holder.tvVideoIndex.setText(item.getText());
        // A fresh listener is set on each bind and captures this holder, so a tap reports whatever
        // the holder shows at that moment.
        holder.tvVideoIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(holder);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.video_index_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    //索引被选中的监听器
    public interface OnIndexSelectedListener {
        void onIndexSelected(ViewHolder holder);
    }

    public OnIndexSelectedListener listener;
    //给索引设置一个选中监听器
    public void setOnIndexSelectedListener(OnIndexSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing visible when the label is already selected. Otherwise it clears the old label,
     * marks the new one and passes the holder to the listener, if one is set. Only view state
     * changes here; the items' selected flags are left untouched.
     */
    private void select(ViewHolder holder) {
        if (selectedView != holder.tvVideoIndex) {
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            holder.tvVideoIndex.setSelected(true);
            if (this.listener != null) {
                listener.onIndexSelected(holder);
            }
        }
        selectedView = holder.tvVideoIndex;
    }

}
