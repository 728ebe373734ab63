/*
 * Shows shopping-cart chapter entries as RecyclerView rows, each with a selection mark. setData
 * stores the list through the base class and records a flag for every index in selectedMap.
 * onBindViewHolder reads that flag to set the select icon, then fills the labels, price texts and
 * image from the entry. A row tap is passed to the inherited item click listener; this adapter
 * does not change selectedMap on a tap.
 */
package com.valrira.psmt.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.psmt.R;
import com.valrira.psmt.bean.ShoppingCartBean;

import java.util.List;
import java.util.Map;

import base.BaseRvAdapter;

import app.ui.TextHelper;

public class RvShoppingCartAdapter extends BaseRvAdapter<ShoppingCartBean.ContentsBean.ChaptersBean, RvShoppingCartAdapter.ViewHolder> {
    /**
     * Value written into selectedMap for each index the next time setData runs; changing it alone
     * leaves existing entries as they are.
     */
    public boolean defaultSelected=true;
    /**
     * Selection state is keyed by list index rather than by item, so its entries only stay correct
     * while they follow the list order.
     */
    public Map<Integer,Boolean> selectedMap=new ArrayMap<>();

    public RvShoppingCartAdapter(Context context) {
        super(context);
    }

    /**
     * Each index from 0 to size-1 is set to defaultSelected, overwriting any earlier choice at
     * that index; with a list of 3, keys 0, 1 and 2 all get the current default. If data is null
     * after the base call, the map is left as it was.
     */
    @Override
    public void setData(List<ShoppingCartBean.ContentsBean.ChaptersBean> list){
        super.setData(list);
        if (data!=null){
            for (int i = 0; i < data.size(); i++) {
                selectedMap.put(i,defaultSelected);
            }
        }
    }

    @Override
    public RvShoppingCartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_rv_shoppingcart,parent,false);
        ViewHolder viewholder=new ViewHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(final RvShoppingCartAdapter.ViewHolder holder, final int position) {
        ShoppingCartBean.ContentsBean.ChaptersBean gwcItemBean = data.get(position);
        // An is_package value of 0 marks a single course, which has no course count, so that label
        // is hidden. Any other value is treated as a package and shows the count. Both branches
        // set the visibility because holders are reused across rows.
        if (gwcItemBean.getIs_package()==0){
            holder.tvNameItemShoppingcart.setText(gwcItemBean.getName()+"(课程)");
            holder.tvCourseNum.setVisibility(View.GONE);
        }else {
            holder.tvNameItemShoppingcart.setText(gwcItemBean.getName()+"(套餐)");
            holder.tvCourseNum.setVisibility(View.VISIBLE);
            holder.tvCourseNum.setText("课程:"+gwcItemBean.getCount()+"套");
        }
        holder.tvVideoNum.setText("视频:"+gwcItemBean.getVideos()+"集");
        holder.tvQuestionNum.setText("习题:"+gwcItemBean.getQ_num()+"题");
        holder.tvPrice.setText(gwcItemBean.getPrice()+"超级币");
        holder.tvYprice.setText("" + gwcItemBean.getYprice());
        // the line view is sized to cover the original price text
        holder.tvYpriceLine.setWidth(TextHelper.measureWidth((View) holder.tvYprice) + 2);
        imageLoader.displayImage(gwcItemBean.getImg(), holder.ivItemShoppingcart);
        // The map value is unboxed here, so every bound position needs an entry, and setData
        // supplies one for each index.
        holder.ivShoppingcartSelect.setSelected(selectedMap.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The select icon, not the tapped row, is passed as the view argument.
                itemClickListener.onItemClick(holder.ivShoppingcartSelect, position);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_shoppingcart)
        public ImageView ivItemShoppingcart;
        @BindView(R.id.tv_name_item_shoppingcart)
        public TextView tvNameItemShoppingcart;
        @BindView(R.id.tv_sname_item_shoppingcart)
        public TextView tvSnameItemShoppingcart;
        @BindView(R.id.iv_shoppingcart_select)
        public ImageView ivShoppingcartSelect;
        @BindView(R.id.tv_course_num)
        public TextView tvCourseNum;
        @BindView(R.id.tv_video_num)
        public TextView tvVideoNum;
        @BindView(R.id.rl)
        public RelativeLayout rl;
        @BindView(R.id.tv_question_num)
        public TextView tvQuestionNum;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_yprice)
        public TextView tvYprice;
        @BindView(R.id.tv_yprice_line)
        public TextView tvYpriceLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
