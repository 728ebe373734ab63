/*
 * Binds the splash background ImageView into SplashActivity.ivSplashBg, looking it up in the
 * window's decor view unless another root view is given. unbind clears the field and the stored
 * target; a second call throws IllegalStateException.
 */
package com.valrira.psmt.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.valrira.psmt.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not an ImageView.
    target.ivSplashBg = Utils.findRequiredViewAsType(source, R.id.iv_bg_splash, "field 'ivSplashBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSplashBg = null;
  }
}
