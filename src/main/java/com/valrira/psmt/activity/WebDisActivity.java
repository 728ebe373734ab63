/*
 * Shows the web page given by the jump_url extra in a WebView with JavaScript enabled. The top bar
 * takes each page's title as it arrives, and back steps through the page history before it leaves
 * the screen.
 */
package com.valrira.psmt.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.view.TopBar;


/**
 * 网页展示：打开 jump_url，标题取网页的标题
 */
public class WebDisActivity extends BaseActivity {
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.webview)
    public WebView webView;
    public String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_dis;
    }

    @Override
    public void initViews() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                topbar.setTitle(title);
            }
        });
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("jump_url");
        // Without the extra nothing is loaded, and the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous page while there is one, and closes the screen only after
        // that.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
