/*
 * Shows a list of course pictures, one per HostDataBean.FreesBean. onCreateViewHolder inflates
 * each row, and the holder binds its views through ButterKnife; onBindViewHolder then sets the
 * row's left margin and loads the item's image. The context and data fields come from BaseAdapter.
 */
package com.valrira.psmt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.psmt.R;
import com.valrira.psmt.bean.HostDataBean;

import java.util.List;

import base.BaseAdapter;

import app.ui.DensityUtil;
import util.ImageManager;

/**
 * 试看课程列表
 */

public class RecycleTasteCourseAdapter extends BaseAdapter<HostDataBean.FreesBean, RecycleTasteCourseAdapter.ViewHolder> {
    public RecycleTasteCourseAdapter(Context context, List<HostDataBean.FreesBean> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the first row gets a 10dp left margin. The else branch resets it to zero, because a
        // recycled holder may still carry that margin. The cast works only while fl_container is
        // the row's root view, since only the root holds RecyclerView.LayoutParams.
        if (position == 0) {
            ((RecyclerView.LayoutParams) holder.container.getLayoutParams()).setMargins(DensityUtil.dpToPx(context, 10), 0, 0, 0);
        } else {
            ((RecyclerView.LayoutParams) holder.container.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
        HostDataBean.FreesBean item = data.get(position);
        // The image is loaded through the shared ImageManager instance, with the numbers 135 and
        // 91 passed along to loadImage.
        ImageManager.getInstance().loadImage(item.getImg(), holder.ivCoursePic, 135, 91);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.taste_course_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_container)
        public FrameLayout container;
        @BindView(R.id.iv_course_pic)
        public ImageView ivCoursePic;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
