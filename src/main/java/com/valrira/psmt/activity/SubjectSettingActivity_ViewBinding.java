/*
 * Attaches SubjectSettingActivity's seven subject labels, the three layouts that group them and
 * the complete button to views found by id, and clears all eleven fields on unbind. Construction
 * with only the activity searches from the window's decor view, so the content view must already
 * be set. Each lookup is required and typed: an absent id, or a view of another class, throws an
 * exception that names the field and stops the whole binding. unbind works once; after the target
 * is cleared, a second call throws.
 */
package com.valrira.psmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.psmt.R;

public class SubjectSettingActivity_ViewBinding implements Unbinder {
  public SubjectSettingActivity target;

  @UiThread
  public SubjectSettingActivity_ViewBinding(SubjectSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectSettingActivity_ViewBinding(SubjectSettingActivity target, View source) {
    this.target = target;

    target.tvChinese = Utils.findRequiredViewAsType(source, R.id.tv_chinese, "field 'tvChinese'", TextView.class);
    target.tvMath = Utils.findRequiredViewAsType(source, R.id.tv_math, "field 'tvMath'", TextView.class);
    target.tvEnglish = Utils.findRequiredViewAsType(source, R.id.tv_english, "field 'tvEnglish'", TextView.class);
    // The grouping layouts are bound as LinearLayout, so the layout must declare them as that
    // class or a subclass.
    target.linearlayoutChose1 = Utils.findRequiredViewAsType(source, R.id.linearlayout_chose1, "field 'linearlayoutChose1'", LinearLayout.class);
    target.tvPhysics = Utils.findRequiredViewAsType(source, R.id.tv_physics, "field 'tvPhysics'", TextView.class);
    target.tvChemistry = Utils.findRequiredViewAsType(source, R.id.tv_chemistry, "field 'tvChemistry'", TextView.class);
    target.linearlayoutChose2 = Utils.findRequiredViewAsType(source, R.id.linearlayout_chose2, "field 'linearlayoutChose2'", LinearLayout.class);
    target.tvHighMath = Utils.findRequiredViewAsType(source, R.id.tv_high_math, "field 'tvHighMath'", TextView.class);
    target.tvPrimaryMathOlympiad = Utils.findRequiredViewAsType(source, R.id.tv_primary_math_olympiad, "field 'tvPrimaryMathOlympiad'", TextView.class);
    target.linearlayoutChose3 = Utils.findRequiredViewAsType(source, R.id.linearlayout_chose3, "field 'linearlayoutChose3'", LinearLayout.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectSettingActivity target = this.target;
    // Copying the target to a local first lets the binding drop its reference before the
    // activity's fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChinese = null;
    target.tvMath = null;
    target.tvEnglish = null;
    target.linearlayoutChose1 = null;
    target.tvPhysics = null;
    target.tvChemistry = null;
    target.linearlayoutChose2 = null;
    target.tvHighMath = null;
    target.tvPrimaryMathOlympiad = null;
    target.linearlayoutChose3 = null;
    target.btnComplete = null;
  }
}
