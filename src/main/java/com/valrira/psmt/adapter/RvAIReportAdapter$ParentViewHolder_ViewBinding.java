/*
 * Connects a RvAIReportAdapter.ParentViewHolder to its row. ButterKnife.bind finds this class by
 * name, the constructor fills the subject text, the toggle text, the toggle arrow and the toggle
 * container from the row, and unbind sets all four back to null.
 */
package com.valrira.psmt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.psmt.R;
import com.valrira.psmt.view.IconTextView;

public class RvAIReportAdapter$ParentViewHolder_ViewBinding implements Unbinder {
  public RvAIReportAdapter.ParentViewHolder target;

  @UiThread
  public RvAIReportAdapter$ParentViewHolder_ViewBinding(RvAIReportAdapter.ParentViewHolder target,
      View source) {
    this.target = target;

    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvExpandCollapse = Utils.findRequiredViewAsType(source, R.id.tv_expand_collapse, "field 'tvExpandCollapse'", TextView.class);
    // The view under itv_expand_collapse must be an IconTextView, or the lookup throws; bindParent
    // writes its arrow string resource.
    target.itvExpandCollapse = Utils.findRequiredViewAsType(source, R.id.itv_expand_collapse, "field 'itvExpandCollapse'", IconTextView.class);
    target.llExpandCollapse = Utils.findRequiredViewAsType(source, R.id.ll_expand_collapse, "field 'llExpandCollapse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvAIReportAdapter.ParentViewHolder target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubject = null;
    target.tvExpandCollapse = null;
    target.itvExpandCollapse = null;
    target.llExpandCollapse = null;
  }
}
