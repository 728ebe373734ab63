/*
 * Copies the views of the practice result layout into the matching fields of an
 * AIPracticeResultActivity, and clears those fields again. The one-argument constructor searches
 * the activity's whole window by passing its decor view to the two-argument constructor, which
 * looks up each id and checks its type. unbind releases every field that was filled and works only
 * once, because it empties the shared target field as it runs. An activity bound here must not use
 * these fields after unbind, since they are then null.
 */
package com.valrira.psmt.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.psmt.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class AIPracticeResultActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value marks the bindings as already cleared,
     * and unbind checks for it before doing anything else.
     */
    public AIPracticeResultActivity target;

    @UiThread
    public AIPracticeResultActivity_ViewBinding(AIPracticeResultActivity target) {
        // Searches from the window's decor view, so every id below must be found somewhere in the
        // activity's content; a view outside that tree makes the bind fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AIPracticeResultActivity_ViewBinding(AIPracticeResultActivity target, View source) {
        // Stored before any lookup, so if a lookup throws, target still points at the activity
        // even though only some fields were filled.
        this.target = target;

        // findRequiredViewAsType throws when the id is not in source or the view is not of the
        // given class, and the quoted field name goes into that error message. A failing lookup
        // stops the constructor there: fields bound above keep their views and those below stay as
        // they were.
        target.tvFinalMarks = Utils.findRequiredViewAsType(source, R.id.tv_final_marks, "field 'tvFinalMarks'", TextView.class);
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        target.tvModule = Utils.findRequiredViewAsType(source, R.id.tv_module, "field 'tvModule'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvFirstLevel = Utils.findRequiredViewAsType(source, R.id.tv_first_level, "field 'tvFirstLevel'", TextView.class);
        target.tvFirstLevelRank = Utils.findRequiredViewAsType(source, R.id.tv_first_level_rank, "field 'tvFirstLevelRank'", TextView.class);
        target.tvSecondLevel = Utils.findRequiredViewAsType(source, R.id.tv_second_level, "field 'tvSecondLevel'", TextView.class);
        target.tvSecondLevelRank = Utils.findRequiredViewAsType(source, R.id.tv_second_level_rank, "field 'tvSecondLevelRank'", TextView.class);
        target.tvThirdLevel = Utils.findRequiredViewAsType(source, R.id.tv_third_level, "field 'tvThirdLevel'", TextView.class);
        target.tvThirdLevelRank = Utils.findRequiredViewAsType(source, R.id.tv_third_level_rank, "field 'tvThirdLevelRank'", TextView.class);
        target.tvForthLevel = Utils.findRequiredViewAsType(source, R.id.tv_forth_level, "field 'tvForthLevel'", TextView.class);
        target.tvForthLevelRank = Utils.findRequiredViewAsType(source, R.id.tv_forth_level_rank, "field 'tvForthLevelRank'", TextView.class);
        target.tvFifthLevel = Utils.findRequiredViewAsType(source, R.id.tv_fifth_level, "field 'tvFifthLevel'", TextView.class);
        target.tvFifthLevelRank = Utils.findRequiredViewAsType(source, R.id.tv_fifth_level_rank, "field 'tvFifthLevelRank'", TextView.class);
        // The five difficulty mark views (easy, simple, normal, hard, insane) are bound as a group
        // here; their rank counterparts follow further down, each to its own separate id.
        target.tvEasyMarks = Utils.findRequiredViewAsType(source, R.id.tv_easy_marks, "field 'tvEasyMarks'", TextView.class);
        target.tvSimpleMarks = Utils.findRequiredViewAsType(source, R.id.tv_simple_marks, "field 'tvSimpleMarks'", TextView.class);
        target.tvNormalMarks = Utils.findRequiredViewAsType(source, R.id.tv_normal_marks, "field 'tvNormalMarks'", TextView.class);
        target.tvHardMarks = Utils.findRequiredViewAsType(source, R.id.tv_hard_marks, "field 'tvHardMarks'", TextView.class);
        target.tvInsaneMarks = Utils.findRequiredViewAsType(source, R.id.tv_insane_marks, "field 'tvInsaneMarks'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvBackHost = Utils.findRequiredViewAsType(source, R.id.tv_back_host, "field 'tvBackHost'", TextView.class);
        target.tvPracticeAgain = Utils.findRequiredViewAsType(source, R.id.tv_practice_again, "field 'tvPracticeAgain'", TextView.class);
        // Only the RecyclerView is bound here; no layout manager or adapter is attached, so the
        // activity must set those itself before items can show.
        target.rvRecommendCourse = Utils.findRequiredViewAsType(source, R.id.rv_recommend_course, "field 'rvRecommendCourse'", RecyclerView.class);
        target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
        // A second set of five level views, separate from the first/second/…/fifth level and rank
        // pairs above, each with its own id.
        target.tvSecondFirstLevel = Utils.findRequiredViewAsType(source, R.id.tv_second_first_level, "field 'tvSecondFirstLevel'", TextView.class);
        target.tvSecondSecondLevel = Utils.findRequiredViewAsType(source, R.id.tv_second_second_level, "field 'tvSecondSecondLevel'", TextView.class);
        target.tvSecondThirdLevel = Utils.findRequiredViewAsType(source, R.id.tv_second_third_level, "field 'tvSecondThirdLevel'", TextView.class);
        target.tvSecondForthLevel = Utils.findRequiredViewAsType(source, R.id.tv_second_forth_level, "field 'tvSecondForthLevel'", TextView.class);
        target.tvSecondFifthLevel = Utils.findRequiredViewAsType(source, R.id.tv_second_fifth_level, "field 'tvSecondFifthLevel'", TextView.class);
        target.llSecondIntoLevel = Utils.findRequiredViewAsType(source, R.id.ll_second_into_level, "field 'llSecondIntoLevel'", LinearLayout.class);
        // Container views (linear and frame layouts) are bound the same way as text views; the
        // class argument only has to match the actual view type in the layout.
        target.flQuestionLevel = Utils.findRequiredViewAsType(source, R.id.fl_question_level, "field 'flQuestionLevel'", FrameLayout.class);
        target.llMarks = Utils.findRequiredViewAsType(source, R.id.ll_marks, "field 'llMarks'", LinearLayout.class);
        target.tvEasyRank = Utils.findRequiredViewAsType(source, R.id.tv_easy_rank, "field 'tvEasyRank'", TextView.class);
        target.tvSimpleRank = Utils.findRequiredViewAsType(source, R.id.tv_simple_rank, "field 'tvSimpleRank'", TextView.class);
        target.tvNormalRank = Utils.findRequiredViewAsType(source, R.id.tv_normal_rank, "field 'tvNormalRank'", TextView.class);
        target.tvHardRank = Utils.findRequiredViewAsType(source, R.id.tv_hard_rank, "field 'tvHardRank'", TextView.class);
        target.tvInsaneRank = Utils.findRequiredViewAsType(source, R.id.tv_insane_rank, "field 'tvInsaneRank'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The level-down and level-up layouts are bound as two separate fields, so the activity
        // can address each one on its own.
        target.llLevelDown = Utils.findRequiredViewAsType(source, R.id.ll_level_down, "field 'llLevelDown'", LinearLayout.class);
        target.llLevelUp = Utils.findRequiredViewAsType(source, R.id.ll_level_up, "field 'llLevelUp'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local so this.target can be cleared first while the fields of the
        // activity are still reachable.
        AIPracticeResultActivity target = this.target;
        // A second unbind call fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor filled, so the activity no longer keeps any views from
        // this layout. A field added to the constructor needs a matching line here, or it keeps
        // its view after unbind.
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
