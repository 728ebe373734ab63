package com.valrira.psmt.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.psmt.R;

import h.i_2;
import h.u0_2;

import y0.e_2;

/**
 * Holds the views of AIPracticeResultActivity in its fields and clears them again in unbind().
 * Each instance is single-use: once unbind() has run, the stored target is null.
 */
public class AIPracticeResultActivity_ViewBinding implements Unbinder {
    public AIPracticeResultActivity target;

    @u0_2
    public AIPracticeResultActivity_ViewBinding(AIPracticeResultActivity target) {
        // The window's decor view becomes the root for every id below. The activity's layout must
        // already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @u0_2
    public AIPracticeResultActivity_ViewBinding(AIPracticeResultActivity target, View source) {
        // The target is stored before any field is assigned so that unbind() can later reach and
        // clear the same activity.
        this.target = target;

        // Each line pairs a layout id, a field-name label and a view type for one field. When a
        // field is renamed or added, update all of these, and add a matching null assignment in
        // unbind().
        target.tvFinalMarks = e_2.c(source, R.id.tv_final_marks, "field 'tvFinalMarks'", TextView.class);
        target.tvSubject = e_2.c(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        target.tvModule = e_2.c(source, R.id.tv_module, "field 'tvModule'", TextView.class);
        target.ivLevel = e_2.c(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvFirstLevel = e_2.c(source, R.id.tv_first_level, "field 'tvFirstLevel'", TextView.class);
        target.tvFirstLevelRank = e_2.c(source, R.id.tv_first_level_rank, "field 'tvFirstLevelRank'", TextView.class);
        target.tvSecondLevel = e_2.c(source, R.id.tv_second_level, "field 'tvSecondLevel'", TextView.class);
        target.tvSecondLevelRank = e_2.c(source, R.id.tv_second_level_rank, "field 'tvSecondLevelRank'", TextView.class);
        target.tvThirdLevel = e_2.c(source, R.id.tv_third_level, "field 'tvThirdLevel'", TextView.class);
        target.tvThirdLevelRank = e_2.c(source, R.id.tv_third_level_rank, "field 'tvThirdLevelRank'", TextView.class);
        // The ids and fields spell "forth" this way. The id names must match the layout resources
        // exactly, so keep that spelling.
        target.tvForthLevel = e_2.c(source, R.id.tv_forth_level, "field 'tvForthLevel'", TextView.class);
        target.tvForthLevelRank = e_2.c(source, R.id.tv_forth_level_rank, "field 'tvForthLevelRank'", TextView.class);
        target.tvFifthLevel = e_2.c(source, R.id.tv_fifth_level, "field 'tvFifthLevel'", TextView.class);
        target.tvFifthLevelRank = e_2.c(source, R.id.tv_fifth_level_rank, "field 'tvFifthLevelRank'", TextView.class);
        target.tvEasyMarks = e_2.c(source, R.id.tv_easy_marks, "field 'tvEasyMarks'", TextView.class);
        target.tvSimpleMarks = e_2.c(source, R.id.tv_simple_marks, "field 'tvSimpleMarks'", TextView.class);
        target.tvNormalMarks = e_2.c(source, R.id.tv_normal_marks, "field 'tvNormalMarks'", TextView.class);
        target.tvHardMarks = e_2.c(source, R.id.tv_hard_marks, "field 'tvHardMarks'", TextView.class);
        target.tvInsaneMarks = e_2.c(source, R.id.tv_insane_marks, "field 'tvInsaneMarks'", TextView.class);
        target.tvComment = e_2.c(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvAuthor = e_2.c(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvBackHost = e_2.c(source, R.id.tv_back_host, "field 'tvBackHost'", TextView.class);
        target.tvPracticeAgain = e_2.c(source, R.id.tv_practice_again, "field 'tvPracticeAgain'", TextView.class);
        target.rvRecommendCourse = e_2.c(source, R.id.rv_recommend_course, "field 'rvRecommendCourse'", RecyclerView.class);
        target.llLevel = e_2.c(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
        target.tvSecondFirstLevel = e_2.c(source, R.id.tv_second_first_level, "field 'tvSecondFirstLevel'", TextView.class);
        target.tvSecondSecondLevel = e_2.c(source, R.id.tv_second_second_level, "field 'tvSecondSecondLevel'", TextView.class);
        target.tvSecondThirdLevel = e_2.c(source, R.id.tv_second_third_level, "field 'tvSecondThirdLevel'", TextView.class);
        target.tvSecondForthLevel = e_2.c(source, R.id.tv_second_forth_level, "field 'tvSecondForthLevel'", TextView.class);
        target.tvSecondFifthLevel = e_2.c(source, R.id.tv_second_fifth_level, "field 'tvSecondFifthLevel'", TextView.class);
        target.llSecondIntoLevel = e_2.c(source, R.id.ll_second_into_level, "field 'llSecondIntoLevel'", LinearLayout.class);
        target.flQuestionLevel = e_2.c(source, R.id.fl_question_level, "field 'flQuestionLevel'", FrameLayout.class);
        target.llMarks = e_2.c(source, R.id.ll_marks, "field 'llMarks'", LinearLayout.class);
        target.tvEasyRank = e_2.c(source, R.id.tv_easy_rank, "field 'tvEasyRank'", TextView.class);
        target.tvSimpleRank = e_2.c(source, R.id.tv_simple_rank, "field 'tvSimpleRank'", TextView.class);
        target.tvNormalRank = e_2.c(source, R.id.tv_normal_rank, "field 'tvNormalRank'", TextView.class);
        target.tvHardRank = e_2.c(source, R.id.tv_hard_rank, "field 'tvHardRank'", TextView.class);
        target.tvInsaneRank = e_2.c(source, R.id.tv_insane_rank, "field 'tvInsaneRank'", TextView.class);
        target.ivBack = e_2.c(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = e_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llLevelDown = e_2.c(source, R.id.ll_level_down, "field 'llLevelDown'", LinearLayout.class);
        target.llLevelUp = e_2.c(source, R.id.ll_level_up, "field 'llLevelUp'", LinearLayout.class);
    }

    @Override
    @i_2
    public void unbind() {
        AIPracticeResultActivity target = this.target;
        // A second unbind() call fails here. This happens because this.target is cleared on the
        // next line, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the view hierarchy. Every
        // field assigned in the constructor needs a line here, or that view stays referenced.
        target.tvFinalMarks = null;
        target.tvSubject = null;
        target.tvModule = null;
        target.ivLevel = null;
        target.tvFirstLevel = null;
        target.tvFirstLevelRank = null;
        target.tvSecondLevel = null;
        target.tvSecondLevelRank = null;
        target.tvThirdLevel = null;
        target.tvThirdLevelRank = null;
        target.tvForthLevel = null;
        target.tvForthLevelRank = null;
        target.tvFifthLevel = null;
        target.tvFifthLevelRank = null;
        target.tvEasyMarks = null;
        target.tvSimpleMarks = null;
        target.tvNormalMarks = null;
        target.tvHardMarks = null;
        target.tvInsaneMarks = null;
        target.tvComment = null;
        target.tvAuthor = null;
        target.tvBackHost = null;
        target.tvPracticeAgain = null;
        target.rvRecommendCourse = null;
        target.llLevel = null;
        target.tvSecondFirstLevel = null;
        target.tvSecondSecondLevel = null;
        target.tvSecondThirdLevel = null;
        target.tvSecondForthLevel = null;
        target.tvSecondFifthLevel = null;
        target.llSecondIntoLevel = null;
        target.flQuestionLevel = null;
        target.llMarks = null;
        target.tvEasyRank = null;
        target.tvSimpleRank = null;
        target.tvNormalRank = null;
        target.tvHardRank = null;
        target.tvInsaneRank = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.llLevelDown = null;
        target.llLevelUp = null;
    }
}
