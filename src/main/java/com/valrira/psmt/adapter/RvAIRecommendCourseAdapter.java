/*
 * Shows recommended courses from AIPracticeResultBean.SuggestBean items, each row with a cover
 * image and a title. Rows are inflated with BaseAdapter's inflater and bound by ButterKnife in the
 * holder. onBindViewHolder pads the first row and fills the cover and title, using BaseAdapter's
 * imageManager for the picture.
 */
package com.valrira.psmt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.psmt.R;
import com.valrira.psmt.bean.AIPracticeResultBean;

import java.util.List;

import base.BaseAdapter;

import app.ui.DensityUtil;

public class RvAIRecommendCourseAdapter
        extends BaseAdapter<AIPracticeResultBean.SuggestBean, RvAIRecommendCourseAdapter.ViewHolder>  {
    public RvAIRecommendCourseAdapter(Context context, List<AIPracticeResultBean.SuggestBean> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AIPracticeResultBean.SuggestBean recommendData = data.get(position);
        // Only the first row gets a 13dp left padding. Other rows are reset to zero, because
        // holders are reused across positions.
        if (position==0) {
            holder.itemView.setPadding(DensityUtil.dpToPx(context,13),0,0,0);
        } else {
            holder.itemView.setPadding(0,0,0,0);
        }
        imageManager.displayImage(recommendData.getPic_url(),
                holder.ivCover);
        holder.tvTitle.setText(recommendData.getTitle());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the item layout's root are not applied, so
        // RecyclerView gives the row its layout manager's default params.
        View view = inflater.inflate(R.layout.item_rv_recommend_course,null,false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        public ImageView ivCover;
        @BindView(R.id.tv_title)
        public TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
