/*
 * Shows ad entries from a list of AdsData.DataBean, each with a title, an optional description, an
 * end time and a picture. Unlike the other adapters here, it extends RecyclerView.Adapter
 * directly, so it keeps its own context and list and reports the list's size as the item count.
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
import com.valrira.psmt.bean.AdsData;

import java.util.List;

import imageloader.PictureLoader;

public class RvAdsAdapter extends RecyclerView.Adapter<RvAdsAdapter.ViewHolder> {
    public Context context;
    public List<AdsData.DataBean> data;

    public RvAdsAdapter(Context context, List<AdsData.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AdsData.DataBean dataBean = data.get(position);
        holder.tvTitle.setText(dataBean.getTitle());
        // Content must be non-null. An empty string hides the description, and any other text
        // shows it. Visibility is set in both branches because the holder may be reused.
        if(!dataBean.getContent().equals("")){
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(dataBean.getContent());
        }else{
            holder.tvDesc.setVisibility(View.GONE);
        }
        // Only the first 16 characters of end_time are shown, so the value must be at least that
        // long or substring throws StringIndexOutOfBoundsException; a 19-character value shows its
        // first 16.
        holder.tvDate.setText(dataBean.getEnd_time().substring(0, 16));
        // The picture is loaded through PictureLoader with the adapter's own context.
        PictureLoader.with(context).load(dataBean.getImg()).into(holder.iv);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_rv_ads, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_desc)
        public TextView tvDesc;
        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.tv_date)
        public TextView tvDate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
