/*
 * Connects the five view fields of AISubjectChooseActivity, its two grids, the start button, the
 * back icon and the title, to the views with matching ids under a root view. The one-argument
 * constructor uses the window's decor view as that root. unbind nulls the same fields so the
 * binding stops holding the views, and it may run only once.
 */
package com.valrira.psmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.psmt.R;

import butterknife.internal.Utils;

public class AISubjectChooseActivity_ViewBinding implements Unbinder {

    public AISubjectChooseActivity target;

    @UiThread
    public AISubjectChooseActivity_ViewBinding(AISubjectChooseActivity activity) {
        // The decor view contains the whole window, so every id in the activity's layout is
        // reachable from it.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AISubjectChooseActivity_ViewBinding(AISubjectChooseActivity target, View view) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view has a
        // different class; all five must exist for the constructor to complete.
        target.rvSubject = Utils.findRequiredViewAsType(view, R.id.rv_subject, "field 'rvSubject'", RecyclerView.class);
        target.rvModule = Utils.findRequiredViewAsType(view, R.id.rv_module, "field 'rvModule'", RecyclerView.class);
        target.tvOpenAiPractice = Utils.findRequiredViewAsType(view, R.id.tv_open_ai_practice, "field 'tvOpenAiPractice'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AISubjectChooseActivity target = this.target;
        // Nulling target before clearing the fields makes any later unbind throw instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSubject = null;
        target.rvModule = null;
        target.tvOpenAiPractice = null;
        target.ivBack = null;
        target.tvTitle = null;
    }
}
