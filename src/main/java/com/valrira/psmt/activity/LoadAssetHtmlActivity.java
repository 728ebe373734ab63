/*
 * Runs WebDisActivity's initViews first, then titles the bar from the title extra.
 */
package com.valrira.psmt.activity;

/**
 * 本地网页：打开随应用附带的页面（jump_url），标题为 title
 */
public class LoadAssetHtmlActivity extends WebDisActivity {
    @Override
    public void initViews() {
        super.initViews();
        topbar.setTitle(getIntent().getStringExtra("title"));
    }
}
