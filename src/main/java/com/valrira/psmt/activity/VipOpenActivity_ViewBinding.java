/*
 * Connects VipOpenActivity's view fields to its layout. The constructor looks up each id in the
 * given root view and stores it in the matching field, and unbind clears them all. The
 * one-argument constructor uses the window's decor view as root, so it must run after the
 * activity's content view is set.
 */
package com.valrira.psmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.psmt.R;
import com.valrira.psmt.view.IconTextView;

public class VipOpenActivity_ViewBinding implements Unbinder {
  public VipOpenActivity target;

  @UiThread
  public VipOpenActivity_ViewBinding(VipOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipOpenActivity_ViewBinding(VipOpenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, and the
    // quoted field name goes into that error message.
    target.tvVipOpenTop = Utils.findRequiredViewAsType(source, R.id.tv_vip_open_top, "field 'tvVipOpenTop'", ImageView.class);
    target.tvVipOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_open_time, "field 'tvVipOpenTime'", TextView.class);
    target.tvVipOpenPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_open_price, "field 'tvVipOpenPrice'", TextView.class);
    target.itvWxpay = Utils.findRequiredViewAsType(source, R.id.itv_wxpay, "field 'itvWxpay'", IconTextView.class);
    target.ivWxpayCheck = Utils.findRequiredViewAsType(source, R.id.iv_wxpay_check, "field 'ivWxpayCheck'", ImageView.class);
    target.rlWxpay = Utils.findRequiredViewAsType(source, R.id.rl_wxpay, "field 'rlWxpay'", RelativeLayout.class);
    target.itvAlipay = Utils.findRequiredViewAsType(source, R.id.itv_alipay, "field 'itvAlipay'", IconTextView.class);
    target.ivAlipayCheck = Utils.findRequiredViewAsType(source, R.id.iv_alipay_check, "field 'ivAlipayCheck'", ImageView.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipOpenActivity target = this.target;
    // A second unbind call throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released even while the activity object is still
    // referenced.
    target.tvVipOpenTop = null;
    target.tvVipOpenTime = null;
    target.tvVipOpenPrice = null;
    target.itvWxpay = null;
    target.ivWxpayCheck = null;
    target.rlWxpay = null;
    target.itvAlipay = null;
    target.ivAlipayCheck = null;
    target.rlAlipay = null;
    target.btnConfirm = null;
  }
}
