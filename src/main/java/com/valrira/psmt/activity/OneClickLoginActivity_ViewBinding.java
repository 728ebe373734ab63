/*
 * Looks up the one-click login layout's views and stores them in the activity's fields, then
 * clears them again on unbind. The one-argument constructor takes the window's decor view as the
 * root and hands off to the two-argument one. That constructor finds each id under the given root
 * and casts the view to the field's type. unbind() nulls every field and the stored activity, so
 * one instance can clear its bindings only once.
 */
package com.valrira.psmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.psmt.R;

public class OneClickLoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind(); null afterwards marks the bindings as cleared.
   */
  public OneClickLoginActivity target;

  @UiThread
  public OneClickLoginActivity_ViewBinding(OneClickLoginActivity target) {
    // The decor view is the root of the whole window, so the activity's content must already be
    // set, or the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneClickLoginActivity_ViewBinding(OneClickLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under the root or the view is
    // of another type; the quoted text names the field in that message.
    target.etUrlChange = Utils.findRequiredViewAsType(source, R.id.et_url_change, "field 'etUrlChange'", EditText.class);
    // The field takes whatever view has this id; field name and id need not match.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'ivLogo'", ImageView.class);
    target.tvUrlChange = Utils.findRequiredViewAsType(source, R.id.tv_url_change, "field 'tvUrlChange'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", LinearLayout.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'cbAgreement'", CheckBox.class);
    target.ivQQ = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQQ'", ImageView.class);
    target.ivQQCenter = Utils.findRequiredViewAsType(source, R.id.iv_qq_center, "field 'ivQQCenter'", ImageView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivCooperate = Utils.findRequiredViewAsType(source, R.id.iv_cooperate, "field 'ivCooperate'", ImageView.class);
    target.tvCooperate = Utils.findRequiredViewAsType(source, R.id.tv_cooperate, "field 'tvCooperate'", TextView.class);
    target.llCooperate = Utils.findRequiredViewAsType(source, R.id.ll_cooperate, "field 'llCooperate'", LinearLayout.class);
    target.llCooperateClick = Utils.findRequiredViewAsType(source, R.id.ll_cooperate_click, "field 'llCooperateClick'", LinearLayout.class);
    target.rlCooperate = Utils.findRequiredViewAsType(source, R.id.rl_cooperate, "field 'rlCooperate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneClickLoginActivity target = this.target;
    // A second unbind() ends here with an exception instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable while its fields are cleared below.
    this.target = null;

    target.etUrlChange = null;
    target.ivLogo = null;
    target.tvUrlChange = null;
    target.etPhone = null;
    target.tvLogin = null;
    target.tvAgreement = null;
    target.tvPolicy = null;
    target.layoutLogin = null;
    target.cbAgreement = null;
    target.ivQQ = null;
    target.ivQQCenter = null;
    target.ivWechat = null;
    target.ivCooperate = null;
    target.tvCooperate = null;
    target.llCooperate = null;
    target.llCooperateClick = null;
    target.rlCooperate = null;
  }
}
