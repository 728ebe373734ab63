package com.valrira.psmt.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.view.TopBar;

/**
 * 本地网页：打开随应用附带的页面（jump_url），标题为 title
 */
public class LoadAssetHtmlActivity extends BaseActivity {
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.webview)
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_dis;
    }

    @Override
    public void initViews() {
        topbar.setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("jump_url"));
    }

    @Override
    public void initListeners() {
    }
}
