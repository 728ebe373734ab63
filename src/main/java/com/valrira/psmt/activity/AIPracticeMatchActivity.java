/*
 * Shows which subject and module a practice is being matched for. The module id from the intent is
 * looked up in the full subject list the server returns. On error the info line shows the server's
 * message instead. The end button returns RESULT_PRACTICE_END to the caller and closes this
 * screen.
 */
package com.valrira.psmt.activity;

import android.view.View;

import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.SubjectAndModuleBean;
import com.valrira.psmt.callback.HttpCallback;

import retrofit2.Call;

/**
 * AI练习匹配：为 mid 模块匹配练习；练习结束时返回 5017，打开它的AI页面随之关闭
 */
public class AIPracticeMatchActivity extends InfoActivity {
    public static final int RESULT_PRACTICE_END = 5017;
    public String moduleId;

    @Override
    public String title() {
        return "AI练习";
    }

    @Override
    public void initData() {
        moduleId = getIntent().getStringExtra("mid");
        apiService.getSubjectAndModule(null).enqueue(new HttpCallback<BaseResponse<SubjectAndModuleBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubjectAndModuleBean>> call, BaseResponse<SubjectAndModuleBean> response) {
                // Every subject and module is scanned. If no module id matches, the text stays
                // unchanged. If several match, the last match sets the text.
                for (SubjectAndModuleBean.SubjectsBean subject : response.getData().getSubjects()) {
                    for (SubjectAndModuleBean.SubjectsBean.ModulesBean module : subject.getModules()) {
                        if (module.getId().equals(moduleId)) {
                            tvInfo.setText("正在为你匹配【" + subject.getName() + " " + module.getName() + "】的练习");
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                tvInfo.setText(msg);
            }
        });
        showAction("结束练习", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_PRACTICE_END);
                finish();
            }
        });
    }
}
