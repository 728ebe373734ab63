/*
 * Connects the four view fields of AIStudyFirstInActivity to the views with matching ids under a
 * root view, and clears those fields again on unbind. The one-argument constructor uses the
 * activity's window as the root and delegates to the two-argument constructor, which does the
 * lookups. The binding holds its target until unbind, which may run only once.
 */
package com.valrira.psmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.psmt.R;

import butterknife.internal.Utils;

public class AIStudyFirstInActivity_ViewBinding implements Unbinder {

    public AIStudyFirstInActivity target;
    @UiThread
    public AIStudyFirstInActivity_ViewBinding(AIStudyFirstInActivity activity) {
        // The decor view is the top of the window's view tree, so every id in the activity's
        // content layout can be found beneath it.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AIStudyFirstInActivity_ViewBinding(AIStudyFirstInActivity target, View view) {
        this.target = target;

        // The lookup throws if the id is missing or the view is not of the given class; the quoted
        // field name appears in that error message.
        target.ivForeGif = Utils.findRequiredViewAsType(view, R.id.iv_fore_gif, "field 'ivForeGif'", ImageView.class);
        target.tvOpenAiStudy = Utils.findRequiredViewAsType(view, R.id.tv_open_ai_study, "field 'tvOpenAiStudy'", TextView.class);
        target.tvSubjectGrade = Utils.findRequiredViewAsType(view, R.id.tv_subject_grade, "field 'tvSubjectGrade'", TextView.class);
        target.llSubjectGrade = Utils.findRequiredViewAsType(view, R.id.ll_subject_grade, "field 'llSubjectGrade'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AIStudyFirstInActivity target = this.target;
        // A second unbind finds target already null and throws, so clearing twice fails instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivForeGif = null;
        target.tvOpenAiStudy = null;
        target.tvSubjectGrade = null;
        target.llSubjectGrade = null;
    }
}
