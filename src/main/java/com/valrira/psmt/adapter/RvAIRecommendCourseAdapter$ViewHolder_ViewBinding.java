/*
 * Connects a RvAIRecommendCourseAdapter.ViewHolder to its row. ButterKnife.bind locates this class
 * by name, the constructor fills ivCover and tvTitle from the row, and unbind nulls both fields.
 */
package com.valrira.psmt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.psmt.R;

public class RvAIRecommendCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvAIRecommendCourseAdapter.ViewHolder target;

  @UiThread
  public RvAIRecommendCourseAdapter$ViewHolder_ViewBinding(RvAIRecommendCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row or the view's class does not match,
    // and the field name goes into the message.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvAIRecommendCourseAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
  }
}
