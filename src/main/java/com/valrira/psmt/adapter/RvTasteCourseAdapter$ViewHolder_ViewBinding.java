/*
 * Binds and releases the three view fields of the taste-course row holder. The constructor looks
 * each view up by id and class, throwing an exception that names the field if one is missing or
 * has another class. unbind nulls the fields and throws if it is called again after target was
 * cleared.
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
import com.valrira.psmt.view.IconTextView;

public class RvTasteCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvTasteCourseAdapter.ViewHolder target;

  @UiThread
  public RvTasteCourseAdapter$ViewHolder_ViewBinding(RvTasteCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'ivCoursePic'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    // The view behind this id must be an IconTextView in the layout, or the class check fails.
    target.itvWatchNum = Utils.findRequiredViewAsType(source, R.id.itv_whatch_num, "field 'itvWatchNum'", IconTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvTasteCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoursePic = null;
    target.tvCourseName = null;
    target.itvWatchNum = null;
  }
}
