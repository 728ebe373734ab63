/*
 * Connects a RecycleTasteCourseAdapter.ViewHolder to its row views. ButterKnife.bind in the
 * holder's constructor finds this class by name and runs its constructor, which fills the holder's
 * two view fields from the row; unbind later sets them back to null.
 */
package com.valrira.psmt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.psmt.R;

public class RecycleTasteCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecycleTasteCourseAdapter.ViewHolder target;

  @UiThread
  public RecycleTasteCourseAdapter$ViewHolder_ViewBinding(RecycleTasteCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another
    // class, and the quoted field name goes into that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'container'", FrameLayout.class);
    target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'ivCoursePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleTasteCourseAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.ivCoursePic = null;
  }
}
