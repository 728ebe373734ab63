/*
 * Connects a RvAIReportAdapter.ChildViewHolder to its row. ButterKnife.bind locates this class by
 * name, the constructor fills the three text views that bindChild writes to, and unbind sets them
 * back to null.
 */
package com.valrira.psmt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.psmt.R;

public class RvAIReportAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public RvAIReportAdapter.ChildViewHolder target;

  @UiThread
  public RvAIReportAdapter$ChildViewHolder_ViewBinding(RvAIReportAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not a TextView, and the
    // message names the field.
    target.tvSubjectModule = Utils.findRequiredViewAsType(source, R.id.tv_subject_module, "field 'tvSubjectModule'", TextView.class);
    target.tvPracticedNum = Utils.findRequiredViewAsType(source, R.id.tv_practiced_num, "field 'tvPracticedNum'", TextView.class);
    target.tvPracticedRate = Utils.findRequiredViewAsType(source, R.id.tv_practiced_rate, "field 'tvPracticedRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvAIReportAdapter.ChildViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectModule = null;
    target.tvPracticedNum = null;
    target.tvPracticedRate = null;
  }
}
