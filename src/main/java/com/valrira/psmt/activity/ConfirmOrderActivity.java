/*
 * Shows the order number from the "id" extra. A missing extra is printed as the word null.
 */
package com.valrira.psmt.activity;

/**
 * 确认订单：刚提交的订单（id）
 */
public class ConfirmOrderActivity extends InfoActivity {
    public String orderId;

    @Override
    public String title() {
        return "确认订单";
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("id");
        tvInfo.setText("订单已提交，订单号：" + orderId);
    }
}
