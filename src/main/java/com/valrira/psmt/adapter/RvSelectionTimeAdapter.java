/*
 * Single-choice list of VIP packages; each row shows the title, with the price and a yuan sign on
 * a second line.
 */
package com.valrira.psmt.adapter;

import android.content.Context;

import com.valrira.psmt.bean.VipPackageBean;

import java.util.List;

/**
 * 选课中心的会员套餐，单选
 */
public class RvSelectionTimeAdapter extends RvChoiceAdapter<VipPackageBean> {
    public RvSelectionTimeAdapter(Context context, List<VipPackageBean> list) {
        super(context, list);
    }

    @Override
    public String label(VipPackageBean item) {
        return item.getTitle() + "\n¥" + item.getPrice();
    }
}
