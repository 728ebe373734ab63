/*
 * Sets GuideAdsActivity's ad image and skip label fields from the iv_ad and tv_skip views and
 * nulls them in unbind. A missing view, or one of the wrong type, stops binding with an error that
 * names the field.
 */
package com.valrira.psmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.psmt.R;

public class GuideAdsActivity_ViewBinding implements Unbinder {
  public GuideAdsActivity target;

  @UiThread
  public GuideAdsActivity_ViewBinding(GuideAdsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideAdsActivity_ViewBinding(GuideAdsActivity target, View source) {
    this.target = target;

    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideAdsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of nulling the fields again.
    this.target = null;

    target.ivAd = null;
    target.tvSkip = null;
  }
}
