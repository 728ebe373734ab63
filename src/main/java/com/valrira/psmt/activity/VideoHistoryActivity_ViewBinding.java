/*
 * Links VideoHistoryActivity's refresh layout, list and blank view to their ids under a root view,
 * by default the decor view. unbind clears them and throws if it is called a second time. Each
 * lookup throws when its id is missing or the view has a different class.
 */
package com.valrira.psmt.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.psmt.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class VideoHistoryActivity_ViewBinding implements Unbinder {
  public VideoHistoryActivity target;

  @UiThread
  public VideoHistoryActivity_ViewBinding(VideoHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoHistoryActivity_ViewBinding(VideoHistoryActivity target, View source) {
    this.target = target;

    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    // The RecyclerView comes from the id can_content_view, not from an id named after the field.
    target.rvVideoHistory = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'rvVideoHistory'", RecyclerView.class);
    target.flNoRecord = Utils.findRequiredViewAsType(source, R.id.fl_blank, "field 'flNoRecord'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crlRefresh = null;
    target.rvVideoHistory = null;
    target.flNoRecord = null;
  }
}
