/*
 * Binds the single label of a choice row's holder by id when the holder is built, and clears it on
 * unbind.
 */
package com.valrira.psmt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.psmt.R;

public class RvChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvChoiceAdapter.ViewHolder target;

  @UiThread
  public RvChoiceAdapter$ViewHolder_ViewBinding(RvChoiceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming tv if the row view lacks a TextView with this id.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvChoiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
