/*
 * Single-choice list of VIP packages; each row shows the title, then the price with the original
 * price beside it.
 */
package com.valrira.psmt.adapter;

import android.content.Context;

import com.valrira.psmt.bean.VipPackageBean;

import java.util.List;

/**
 * 开通会员的套餐，单选
 */
public class RvVipPackageAdapter extends RvChoiceAdapter<VipPackageBean> {
    public RvVipPackageAdapter(Context context, List<VipPackageBean> list) {
        super(context, list);
    }

    @Override
    public String label(VipPackageBean item) {
        return item.getTitle() + "\n¥" + item.getPrice() + "  原价¥" + item.getOrig();
    }
}
