/*
 * Screen where the user picks a subject and then one of that subject's modules, each shown in a
 * three-column grid, and then starts a practice. initViews builds both adapters over empty lists
 * and reads ids from the extras, but then fixes subjectId to "9". initData uses those adapters and
 * that id, so initViews must run first; initData fetches the subjects, preselects the matching
 * subject and module, and fills both grids. Taps keep subjectId, moduleId and modules in step with
 * the adapters, and the start button sends moduleId to the server before opening
 * AIPracticeMatchActivity. When that screen reports the end of practice, this screen passes the
 * same result back and closes.
 */
package com.valrira.psmt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.adapter.RvModuleChooseAdapter;
import com.valrira.psmt.adapter.RvSubjectChooseAdapter;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.SubjectAndModuleBean;
import com.valrira.psmt.callback.HttpCallback;

import statusbar.StatusBarUtil;

import decoration.GridSpaceItemDecoration;

import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import listener.RecyclerItemClickListener;

/**
 * AI学习 选择科目和模块
 */
public class AISubjectChooseActivity extends BaseActivity {
    @BindView(R.id.rv_subject)
    public RecyclerView rvSubject;
    @BindView(R.id.rv_module)
    public RecyclerView rvModule;
    @BindView(R.id.tv_open_ai_practice)
    public TextView tvOpenAiPractice;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * The current selection; moduleId is both sent to the server and passed on as the "mid" extra.
     */
    public String subjectId;
    public String moduleId;

    /**
     * Starts as the empty list given to subjectAdapter, then is replaced by the server's list in
     * initData.
     */
    public List<SubjectAndModuleBean.SubjectsBean> subjects;
    public RvSubjectChooseAdapter subjectAdapter;
    /**
     * The modules of the selected subject; module taps index this list by adapter position, so it
     * must be the list moduleAdapter currently shows.
     */
    public List<SubjectAndModuleBean.SubjectsBean.ModulesBean> modules;
    public RvModuleChooseAdapter moduleAdapter;

    @Override
    public void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvSubject.addOnItemTouchListener(new RecyclerItemClickListener(rvSubject) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Tapping the subject that is already selected changes nothing. A new subject
                // resets the module selection to position 0 and moduleId to its first module; if
                // it has no modules, moduleId keeps the previous subject's value.
                int position = vh.getAdapterPosition();
                if (position != subjectAdapter.getSelectedPosition()) {
                    subjectAdapter.setSelectedPositionAndRefresh(position);
                    moduleAdapter.setSelectedPosition(0);
                    subjectId = subjects.get(position).getId();
                    modules = subjects.get(position).getModules();
                    if (modules != null && modules.size() != 0) {
                        moduleId = modules.get(0).getId();
                    }
                    moduleAdapter.setData(modules);
                }
            }
        });
        rvModule.addOnItemTouchListener(new RecyclerItemClickListener(rvModule) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The tapped position indexes modules directly, so it selects the same entry the
                // adapter highlights.
                int position = vh.getAdapterPosition();
                moduleAdapter.setSelectedPositionAndRefresh(position);
                moduleId = modules.get(position).getId();
            }
        });
        tvOpenAiPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed on both success and error; on error the user simply
                // stays on this screen.
                showLoadingDialog("正在加载中...");
                apiService.setSubjectAndModule(moduleId)
                        .enqueue(new HttpCallback<BaseResponse>() {
                            @Override
                            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                                dismissLoading();
                                Intent intent = new Intent(context, AIPracticeMatchActivity.class);
                                Bundle b = new Bundle();
                                b.putString("mid", moduleId);
                                intent.putExtras(b);
                                // The request code is not checked in onActivityResult, which
                                // reacts to the result code alone.
                                startActivityForResult(intent, 5016);
                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                dismissLoading();
                            }
                        });
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The status bar is made transparent before the layout id is handed back.
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        return R.layout.activity_subject_choose;
    }

    @Override
    public void initData() {
        showLoadingDialog("正在加载中...");
        apiService.getSubjectAndModule(subjectId).enqueue(new HttpCallback<BaseResponse<SubjectAndModuleBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubjectAndModuleBean>> call, BaseResponse<SubjectAndModuleBean> response) {
                SubjectAndModuleBean data = response.getData();
                // With no data or no subjects, both grids keep the empty lists from initViews and
                // the dialog is still dismissed.
                if (data != null) {
                    subjects = data.getSubjects();
                    if (subjects != null && subjects.size() != 0) {
                        // With no subject id, the first subject and its first module are chosen;
                        // the adapters' selected positions are not set here.
                        if (TextUtils.isEmpty(subjectId)) {
                            subjectId = subjects.get(0).getId();
                            modules = subjects.get(0).getModules();
                            if (modules != null && modules.size() != 0) {
                                moduleId = modules.get(0).getId();
                            }
                        } else {
                            // Subjects are matched by id; for example with ids "7" and "9" and
                            // subjectId "9", position 1 is selected and its modules are shown.
                            // With no match, modules stays as before and no selection is set.
                            for (int i = 0; i < subjects.size(); i++) {
                                if (subjects.get(i).getId().equals(subjectId)) {
                                    subjectAdapter.setSelectedPosition(i);
                                    modules = subjects.get(i).getModules();
                                    // A matching subject without a preset module gets its first
                                    // module, if it has any.
                                    if (TextUtils.isEmpty(moduleId)) {
                                        if (modules != null && modules.size() != 0) {
                                            moduleId = modules.get(0).getId();
                                        }
                                    } else {
                                        // A preset module id is searched for in the chosen
                                        // subject; if it is absent, moduleId still keeps that id
                                        // while the adapter's selection is left unchanged.
                                        for (int j = 0; modules != null && j < modules.size(); j++) {
                                            if (modules.get(j).getId().equals(moduleId)) {
                                                moduleAdapter.setSelectedPosition(j);
                                                break;
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                        // The adapters receive their data only after the selected positions are
                        // set.
                        subjectAdapter.setData(subjects);
                        moduleAdapter.setData(modules);
                    }
                }
                dismissLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                dismissLoading();
            }
        });
    }

    @Override
    public void initViews() {
        subjects = new ArrayList<>();
        subjectAdapter = new RvSubjectChooseAdapter(context, subjects);
        rvSubject.setNestedScrollingEnabled(false);
        rvSubject.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        // Both spacings are given in dp and converted to pixels for the current screen density.
        rvSubject.addItemDecoration(new GridSpaceItemDecoration(DensityUtil.dp2px(context, 16.0F), DensityUtil.dp2px(context, 20.0F)));
        rvSubject.setAdapter(subjectAdapter);

        modules = new ArrayList<>();
        moduleAdapter = new RvModuleChooseAdapter(context, modules);
        rvModule.setNestedScrollingEnabled(false);
        rvModule.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        rvModule.addItemDecoration(new GridSpaceItemDecoration(DensityUtil.dp2px(context, 16.0F), DensityUtil.dp2px(context, 20.0F)));
        rvModule.setAdapter(moduleAdapter);

        // Without extras both ids stay null; the "sid" value read here is overwritten below, so
        // only "mid" affects which module is preselected.
        Intent intent = getIntent();
        if (null != intent) {
            Bundle b = intent.getExtras();
            if (null != b) {
                subjectId = b.getString("sid");
                moduleId = b.getString("mid");
            }
        }
        // the subject is fixed regardless of the extras
        subjectId = String.valueOf(9);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The practice-end result is passed on to this screen's own caller, so finishing a
        // practice closes this chooser as well.
        if (resultCode == AIPracticeMatchActivity.RESULT_PRACTICE_END) {
            setResult(AIPracticeMatchActivity.RESULT_PRACTICE_END);
            finish();
        }
    }

}
