package com.valrira.psmt.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.psmt.R;

import h.i_2;
import h.u0_2;

import y0.e_2;

public class AIStatisticsActivity_ViewBinding implements Unbinder {
    public AIStatisticsActivity target;

    @u0_2
    public AIStatisticsActivity_ViewBinding(AIStatisticsActivity target) {
        // The decor view is the root for every id, so the activity's layout must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @u0_2
    public AIStatisticsActivity_ViewBinding(AIStatisticsActivity target, View source) {
        this.target = target;

        target.rvPracticeStatistic = e_2.c(source, R.id.rv_practice_statistic, "field 'rvPracticeStatistic'", RecyclerView.class);
        target.tvComment = e_2.c(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvAuthor = e_2.c(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvSubjectGrade = e_2.c(source, R.id.tv_subject_grade, "field 'tvSubjectGrade'", TextView.class);
        target.llSubjectGrade = e_2.c(source, R.id.ll_subject_grade, "field 'llSubjectGrade'", LinearLayout.class);
        target.tvOpenAiStudy = e_2.c(source, R.id.tv_open_ai_study, "field 'tvOpenAiStudy'", TextView.class);
        target.ivBack = e_2.c(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = e_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @i_2
    public void unbind() {
        AIStatisticsActivity target = this.target;
        // A second unbind() throws, because this.target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
