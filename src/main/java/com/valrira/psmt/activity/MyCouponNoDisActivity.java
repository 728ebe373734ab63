/*
 * Shows the coupon screen's title, reads the entry mode from the intent, and sets the empty-list
 * message.
 */
package com.valrira.psmt.activity;

/**
 * 我的优惠券（inWay 为进入方式，0 表示从个人中心进入）
 */
public class MyCouponNoDisActivity extends InfoActivity {
    public int inWay;

    @Override
    public String title() {
        return "我的优惠券";
    }

    @Override
    public void initData() {
        inWay = getIntent().getIntExtra("inWay", 0);
        tvEmpty.setText("暂无可用优惠券");
    }
}
