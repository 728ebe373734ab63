/*
 * Fills and clears the single text field of the subject-choice row holder. The lookup throws if
 * the id is missing or is not a TextView, and unbind may run only once because it throws once
 * target is null.
 */
package com.valrira.psmt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.psmt.R;

public class RvSubjectChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvSubjectChooseAdapter.ViewHolder target;

  @UiThread
  public RvSubjectChooseAdapter$ViewHolder_ViewBinding(RvSubjectChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvSubjectChooseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
