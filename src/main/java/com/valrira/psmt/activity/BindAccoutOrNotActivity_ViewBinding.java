/*
 * Connects the five annotated view fields of BindAccoutOrNotActivity to their views by id, and
 * clears them again on unbind. Construction must happen before the activity uses any of those
 * fields. Unbind is allowed only once, because target is set to null on the first call.
 */
package com.valrira.psmt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.psmt.R;

public class BindAccoutOrNotActivity_ViewBinding implements Unbinder {
  public BindAccoutOrNotActivity target;

  @UiThread
  public BindAccoutOrNotActivity_ViewBinding(BindAccoutOrNotActivity target) {
    // With no explicit root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccoutOrNotActivity_ViewBinding(BindAccoutOrNotActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the source view or
    // the view found is not of the stated type.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccoutOrNotActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.etPhone = null;
    target.etSms = null;
    target.tvSms = null;
    target.tvBind = null;
  }
}
