/*
 * Shows watch history as rows of title and watch time. onCreateViewHolder inflates a row whose
 * holder binds its two labels, and onBindViewHolder writes the item at that position of the
 * adapter's data into them.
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
import com.valrira.psmt.bean.VideoHistoryData;

import java.util.List;

import base.BaseRvAdapter;

/**
 * 观看历史：视频标题和观看时间
 */
public class RvVideoHistoryAdapter extends BaseRvAdapter<VideoHistoryData, RvVideoHistoryAdapter.ViewHolder> {
    public RvVideoHistoryAdapter(Context context, List<VideoHistoryData> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_video_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoHistoryData item = data.get(position);
        holder.tvTitle.setText(item.getTitle());
        // The time is shown as the item holds it, with no formatting.
        holder.tvTime.setText(item.getTime());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_time)
        public TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
