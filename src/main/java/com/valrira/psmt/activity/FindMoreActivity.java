/*
 * Shows only a fixed coming-soon line under its title.
 */
package com.valrira.psmt.activity;

/**
 * 发现更多
 */
public class FindMoreActivity extends InfoActivity {
    @Override
    public String title() {
        return "发现更多";
    }

    @Override
    public void initData() {
        tvInfo.setText("更多好课正在路上，敬请期待");
    }
}
