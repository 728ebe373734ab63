/*
 * Binds the six widget fields of PhoneSettingActivity to views found by id, and sets them back to
 * null on unbind.
 */
package com.valrira.psmt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.psmt.R;
import com.valrira.psmt.view.TopBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class PhoneSettingActivity_ViewBinding implements Unbinder {
  public PhoneSettingActivity target;

  @UiThread
  public PhoneSettingActivity_ViewBinding(PhoneSettingActivity target) {
    // With no source view given, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneSettingActivity_ViewBinding(PhoneSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view has the id or the view is not of the given class; the quoted
    // field name is used in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", TopBar.class);
    target.editPhonenum = Utils.findRequiredViewAsType(source, R.id.edit_phonenum, "field 'editPhonenum'", EditText.class);
    target.editCaptcha = Utils.findRequiredViewAsType(source, R.id.edit_captcha, "field 'editCaptcha'", EditText.class);
    target.btnSendsms = Utils.findRequiredViewAsType(source, R.id.btn_sendsms, "field 'btnSendsms'", Button.class);
    target.btnBind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btnBind'", Button.class);
    target.tvCurPhone = Utils.findRequiredViewAsType(source, R.id.tv_cur_phone, "field 'tvCurPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneSettingActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws; afterwards each bound widget
    // field of the activity is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.editPhonenum = null;
    target.editCaptcha = null;
    target.btnSendsms = null;
    target.btnBind = null;
    target.tvCurPhone = null;
  }
}
