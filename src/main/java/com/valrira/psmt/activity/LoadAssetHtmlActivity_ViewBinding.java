package com.valrira.psmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.psmt.R;

import com.valrira.psmt.view.TopBar;

public class LoadAssetHtmlActivity_ViewBinding implements Unbinder {
  public LoadAssetHtmlActivity target;

  @UiThread
  public LoadAssetHtmlActivity_ViewBinding(LoadAssetHtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadAssetHtmlActivity_ViewBinding(LoadAssetHtmlActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadAssetHtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.webView = null;
  }
}
