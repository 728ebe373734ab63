/*
 * Copies the statistics layout's views into the fields of an AIStatisticsActivity and clears them
 * again on unbind. The one-argument constructor searches the activity's whole window. Each lookup
 * throws if its id is missing or the view has another type. unbind may run only once: it empties
 * target and throws on a second call.
 */
package com.valrira.psmt.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.psmt.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class AIStatisticsActivity_ViewBinding implements Unbinder {
    public AIStatisticsActivity target;

    @UiThread
    public AIStatisticsActivity_ViewBinding(AIStatisticsActivity target) {
        // The window's decor view is used as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AIStatisticsActivity_ViewBinding(AIStatisticsActivity target, View source) {
        // Stored before the lookups, so it stays set even if one of them throws.
        this.target = target;

        target.rvPracticeStatistic = Utils.findRequiredViewAsType(source, R.id.rv_practice_statistic, "field 'rvPracticeStatistic'", RecyclerView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvSubjectGrade = Utils.findRequiredViewAsType(source, R.id.tv_subject_grade, "field 'tvSubjectGrade'", TextView.class);
        target.llSubjectGrade = Utils.findRequiredViewAsType(source, R.id.ll_subject_grade, "field 'llSubjectGrade'", LinearLayout.class);
        target.tvOpenAiStudy = Utils.findRequiredViewAsType(source, R.id.tv_open_ai_study, "field 'tvOpenAiStudy'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AIStatisticsActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set; a newly bound field needs a matching line here.
        target.rvPracticeStatistic = null;
        target.tvComment = null;
        target.tvAuthor = null;
        target.tvSubjectGrade = null;
        target.llSubjectGrade = null;
        target.tvOpenAiStudy = null;
        target.ivBack = null;
        target.tvTitle = null;
    }
}
