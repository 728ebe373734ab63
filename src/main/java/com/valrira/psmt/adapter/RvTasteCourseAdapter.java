/*
 * Shows free course entries from the home data as rows with a picture, a title and a watch count.
 * The adapter is built with its list, inflates one layout per row, and fills each holder from the
 * entry at that position.
 */
package com.valrira.psmt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.psmt.R;
import com.valrira.psmt.bean.HomeDataBean;
import com.valrira.psmt.view.IconTextView;

import java.util.List;

import base.BaseRvAdapter;

import utils.ImageManager;

public class RvTasteCourseAdapter extends BaseRvAdapter<HomeDataBean.FreesEntity,RvTasteCourseAdapter.ViewHolder>{
    public RvTasteCourseAdapter(Context context, List<HomeDataBean.FreesEntity> list) {
        super(context, list);
    }

    @Override
    public RvTasteCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.taste_course_item_layout,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeDataBean.FreesEntity entity=data.get(position);
        // Loading goes through the ImageManager singleton with fixed size arguments, so every row
        // requests the same size.
        ImageManager.getInstance().loadImage(entity.getImg(),holder.ivCoursePic,135,91);
        holder.tvCourseName.setText(entity.getTitle());
        // The text is the click_to_play_icon string followed directly by the islearning value,
        // with no separator between them.
        holder.itvWatchNum.setText(context.getString(R.string.click_to_play_icon)+entity.getIslearning());
    }

    /**
     * Declared non-static, so each holder keeps a reference to its enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_course_pic)
        public ImageView ivCoursePic;
        @BindView(R.id.tv_course_name)
        public TextView tvCourseName;
        @BindView(R.id.itv_whatch_num)
        public IconTextView itvWatchNum;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
