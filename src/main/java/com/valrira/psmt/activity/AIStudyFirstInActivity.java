/*
 * Entry screen for AI study. It plays a gif once, and when the gif ends it shows the start button
 * with a wobble animation, plus the subject and module heading if one has already been chosen. On
 * each resume it asks the server whether a choice exists and stores the status and ids. status is
 * shared by the gif callback, the network callback and the click handler. Whichever of the gif and
 * the response finishes last decides when the heading appears.
 */
package com.valrira.psmt.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.IsChooseSubjectGradeBean;
import com.valrira.psmt.callback.HttpCallback;

import java.io.IOException;

import retrofit2.Call;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

public class AIStudyFirstInActivity extends BaseActivity {
    public String moduleId;
    public String subjectId;
    @BindView(R.id.tv_subject_grade)
    public TextView tvSubjectGrade;
    @BindView(R.id.tv_open_ai_study)
    public TextView tvOpenAiStudy;
    @BindView(R.id.iv_fore_gif)
    public ImageView ivForeGif;
    @BindView(R.id.ll_subject_grade)
    public LinearLayout llSubjectGrade;
    /**
     * Starts as STATUS_UNCHOSEN (3) and is then replaced by the server's value. Only STATUS_CHOSEN
     * (4) counts as chosen; any other value is handled as not chosen.
     */
    public int status = STATUS_UNCHOSEN;
    public static final int STATUS_UNCHOSEN = 3;
    public static final int STATUS_CHOSEN = 4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_study_first_in;
    }

    @Override
    public void initViews() {
        try {
            // If loading the gif throws IOException, the trace is printed and no gif is set, so
            // the completion callback never runs and the button keeps whatever visibility the
            // layout gives it.
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.ai_study_first_in_gif);
            // One loop means onAnimationCompleted fires once, after a single play.
            gifDrawable.setLoopCount(1);
            //设置监听事件
            gifDrawable.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int i) {
                    if (status == STATUS_CHOSEN) {
                        llSubjectGrade.setVisibility(View.VISIBLE);
                    }
                    tvOpenAiStudy.setVisibility(View.VISIBLE);
                    // Thirteen rotation values spread over 1000 ms give twelve segments of about
                    // 83 ms each, swinging to ±5, then ±3, then ±1 degrees and back to 0 between
                    // swings.
                    ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(tvOpenAiStudy, "rotation", 0f, 5f, 0f, -5f, 0f, 3f, 0f, -3f, 0f, 1f, 0f, -1f, 0f);
                    rotationAnim.setDuration(1000);
                    rotationAnim.setInterpolator(new DecelerateInterpolator());
                    rotationAnim.start();
                }
            });
            ivForeGif.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initData() {

    }


    @Override
    public void initListeners() {
        tvOpenAiStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // status is read at the moment of the click, so the server's latest answer decides
                // where the user goes.
                if (status == STATUS_CHOSEN) {
                    //已经登记过科目年级
                    Intent it = new Intent(context, AIPracticeMatchActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("mid", moduleId);
                    it.putExtras(bundle);
                    startActivityForResult(it, 5014);
                } else {
                    //没有登记过，则进入选择科目年级
                    Intent it = new Intent(context, AISubjectChooseActivity.class);
                    startActivityForResult(it, 5015);
                }
            }
        });
        tvSubjectGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(context, AISubjectChooseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sid", subjectId);
                bundle.putString("mid", moduleId);
                it.putExtras(bundle);
                startActivityForResult(it, 5015);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code matters: RESULT_PRACTICE_END from either child screen closes this
        // screen.
        switch (resultCode) {
            case AIPracticeMatchActivity.RESULT_PRACTICE_END:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        apiService.isChooseSubjectGrade().enqueue(new HttpCallback<BaseResponse<IsChooseSubjectGradeBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<IsChooseSubjectGradeBean>> call, BaseResponse<IsChooseSubjectGradeBean> response) {
                IsChooseSubjectGradeBean data = response.getData();
                if (data != null) {
                    // status is overwritten even when module is null; in that case the heading
                    // text and ids stay unchanged.
                    status = data.getStatus();
                    IsChooseSubjectGradeBean.ModuleBeanX module = data.getModule();
                    if (status == STATUS_CHOSEN && module != null) {
                        tvSubjectGrade.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tvSubjectGrade.setText("【" + module.getSubject().getName() + " " + module.getModule().getName() + "】");
                        subjectId = module.getSubject().getId();
                        moduleId = module.getModule().getId();
                        // The heading is shown only if the gif has already revealed the button.
                        // Otherwise the gif callback shows it, because status is already
                        // STATUS_CHOSEN by then.
                        if (tvOpenAiStudy.getVisibility() == View.VISIBLE) {
                            llSubjectGrade.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }
}
