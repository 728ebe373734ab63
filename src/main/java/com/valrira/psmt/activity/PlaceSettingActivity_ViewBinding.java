/*
 * Binds PlaceSettingActivity's top bar and list view to views found by id, and sets both back to
 * null on unbind.
 */
package com.valrira.psmt.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.valrira.psmt.R;
import com.valrira.psmt.view.TopBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class PlaceSettingActivity_ViewBinding implements Unbinder {
  public PlaceSettingActivity target;

  @UiThread
  public PlaceSettingActivity_ViewBinding(PlaceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceSettingActivity_ViewBinding(PlaceSettingActivity target, View source) {
    this.target = target;

    // Either lookup throws if no view has the id or the view is of another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceSettingActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.listview = null;
  }
}
