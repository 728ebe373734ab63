/*
 * Connects QuestionBankSActivity's two choice radio buttons, their radio group, the content
 * container and the top bar to views looked up by id, and clears all five on unbind. The
 * one-argument constructor searches from the window's decor view, while the two-argument form
 * accepts any root, which must then contain every id. A missing id, or a view of another class,
 * stops binding with an exception that names the field.
 */
package com.valrira.psmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.psmt.R;

public class QuestionBankSActivity_ViewBinding implements Unbinder {
  public QuestionBankSActivity target;

  @UiThread
  public QuestionBankSActivity_ViewBinding(QuestionBankSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionBankSActivity_ViewBinding(QuestionBankSActivity target, View source) {
    this.target = target;

    // The description string appears only in the exception message, so it should match the field
    // it reports.
    target.radioButtonQuestionbankDoQuestion = Utils.findRequiredViewAsType(source, R.id.radioButton_questionbank_DoQuestion, "field 'radioButtonQuestionbankDoQuestion'", RadioButton.class);
    target.radioButtonQuestionbankLookQuestion = Utils.findRequiredViewAsType(source, R.id.radioButton_questionbank_lookQuestion, "field 'radioButtonQuestionbankLookQuestion'", RadioButton.class);
    target.radioGroupQuestionbankChoose = Utils.findRequiredViewAsType(source, R.id.radioGroup_questionbank_choose, "field 'radioGroupQuestionbankChoose'", RadioGroup.class);
    target.frameLayoutQuestionbankContainer = Utils.findRequiredViewAsType(source, R.id.frameLayout_questionbank_container, "field 'frameLayoutQuestionbankContainer'", FrameLayout.class);
    target.relativelayoutQuestionbankTopBar = Utils.findRequiredViewAsType(source, R.id.relativelayout_questionbank_topBar, "field 'relativelayoutQuestionbankTopBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankSActivity target = this.target;
    // The local copy lets the target be cleared before its fields are, and the null check turns a
    // second unbind into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButtonQuestionbankDoQuestion = null;
    target.radioButtonQuestionbankLookQuestion = null;
    target.radioGroupQuestionbankChoose = null;
    target.frameLayoutQuestionbankContainer = null;
    target.relativelayoutQuestionbankTopBar = null;
  }
}
