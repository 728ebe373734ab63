/*
 * Binds SettingActivity's title bar, its switch and five settings rows from the view tree into its
 * fields, and sets all seven back to null on unbind. The single-argument constructor delegates
 * with the window's decor view as the root. Every lookup is required: a missing id or a mismatched
 * view class throws with the field named, so the layout and these ids must change together.
 */
package com.valrira.psmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.psmt.R;

import com.valrira.psmt.view.PersonalItemView;
import com.valrira.psmt.view.TopBar;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // TopBar and PersonalItemView are the app's own view classes, checked by class just like the
    // platform widgets.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.switchCardNet = Utils.findRequiredViewAsType(source, R.id.switch_card_net, "field 'switchCardNet'", Switch.class);
    target.pivAccount = Utils.findRequiredViewAsType(source, R.id.piv_account, "field 'pivAccount'", PersonalItemView.class);
    target.pivSubject = Utils.findRequiredViewAsType(source, R.id.piv_subject, "field 'pivSubject'", PersonalItemView.class);
    target.pivArea = Utils.findRequiredViewAsType(source, R.id.piv_area, "field 'pivArea'", PersonalItemView.class);
    target.pivDownload = Utils.findRequiredViewAsType(source, R.id.piv_download, "field 'pivDownload'", PersonalItemView.class);
    target.pivAbout = Utils.findRequiredViewAsType(source, R.id.piv_about, "field 'pivAbout'", PersonalItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind sees null and throws rather than
    // repeating the work.
    this.target = null;

    target.topbar = null;
    target.switchCardNet = null;
    target.pivAccount = null;
    target.pivSubject = null;
    target.pivArea = null;
    target.pivDownload = null;
    target.pivAbout = null;
  }
}
