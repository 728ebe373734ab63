/*
 * Wallet screen on the shared info layout. It shows a note that coins can buy courses, and one
 * recharge action that opens OnlineRechargeActivity.
 */
package com.valrira.psmt.activity;

import android.content.Intent;
import android.view.View;

/**
 * 我的钱包：充值入口
 */
public class WalletActivity extends InfoActivity {
    @Override
    public String title() {
        return "我的钱包";
    }

    @Override
    public void initData() {
        tvInfo.setText("超级币可用于购买课程");
        showAction("充值", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, OnlineRechargeActivity.class));
            }
        });
    }
}
