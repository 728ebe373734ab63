/*
 * Shows the user's AI practice report. Each time the screen resumes it requests the report and
 * fills the subject and module heading and the assessment text. It also rebuilds a two-level list
 * of report rows that RvAIReportAdapter displays. Tapping the heading opens
 * AISubjectChooseActivity with the current ids, and the start button opens AIPracticeMatchActivity
 * with the module id. If any screen started from here returns RESULT_PRACTICE_END, this screen
 * closes as well.
 */
package com.valrira.psmt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.adapter.RvAIReportAdapter;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.AIPracticeReportBean;
import com.valrira.psmt.bean.ReportListData;
import com.valrira.psmt.bean.TreeItem;
import com.valrira.psmt.callback.HttpCallback;

import statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;

public class AIStatisticsActivity extends BaseActivity {
    /**
     * Filled from the report response. It stays null until the first successful response, and a
     * null value is passed on as an extra unchanged.
     */
    public String subjectId;
    public String moduleId;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_subject_grade)
    public TextView tvSubjectGrade;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_practice_statistic)
    public RecyclerView rvPracticeStatistic;
    @BindView(R.id.tv_open_ai_study)
    public TextView tvOpenAiStudy;
    @BindView(R.id.ll_subject_grade)
    public LinearLayout llSubjectGrade;
    @BindView(R.id.tv_comment)
    public TextView tvComment;
    @BindView(R.id.tv_author)
    public TextView tvAuthor;
    public RvAIReportAdapter reportAdapter;
    /**
     * The same list instance is given to the adapter and then cleared and refilled by
     * buildReportTree, so the adapter and this field always share one list.
     */
    public List<TreeItem<ReportListData>> reportItems;


    @Override
    public int getLayoutId() {
        // Makes the status bar transparent as a side effect before the layout id is returned.
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        return R.layout.activity_ai_statistics;
    }

    @Override
    public void initViews() {
        // Created before the adapter because the adapter receives this exact list.
        reportItems = new ArrayList<>();
        reportAdapter = new RvAIReportAdapter(context, reportItems);
        rvPracticeStatistic.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvPracticeStatistic.setAdapter(reportAdapter);
        // The durations are in milliseconds: moves take 200, while adds, removes and changes take
        // 100 each.
        rvPracticeStatistic.getItemAnimator().setAddDuration(100);
        rvPracticeStatistic.getItemAnimator().setRemoveDuration(100);
        rvPracticeStatistic.getItemAnimator().setMoveDuration(200);
        rvPracticeStatistic.getItemAnimator().setChangeDuration(100);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvOpenAiStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(context, AIPracticeMatchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("mid", moduleId);
                it.putExtras(bundle);
                // Request code 5014 is used here and 5015 for the subject chooser, but
                // onActivityResult never reads the request code.
                startActivityForResult(it, 5014);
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
        // Only the result code is checked, so RESULT_PRACTICE_END from either child screen closes
        // this screen. Any other result leaves it open, and onResume then fetches the report
        // again.
        switch (resultCode) {
            case AIPracticeMatchActivity.RESULT_PRACTICE_END:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from a child screen, so a subject
        // changed there shows up here. onError does nothing, so a failed request leaves the
        // previous content on screen.
        apiService.getAIPracticeReport().enqueue(new HttpCallback<BaseResponse<AIPracticeReportBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<AIPracticeReportBean>> call, BaseResponse<AIPracticeReportBean> response) {
                AIPracticeReportBean data = response.getData();
                if (data != null) {
                    AIPracticeReportBean.ModuleBeanX module = data.getModule();
                    if (module != null) {
                        // setFlags replaces all paint flags, leaving only underline and
                        // anti-aliasing set.
                        tvSubjectGrade.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        // Assumes both getSubject() and getModule() return non-null once module
                        // itself is non-null.
                        tvSubjectGrade.setText("【" + module.getSubject().getName() + " " + module.getModule().getName() + "】");
                        subjectId = module.getSubject().getId();
                        moduleId = module.getModule().getId();
                    }
                    AIPracticeReportBean.AssessBean assess = data.getAssess();
                    if (assess != null) {
                        tvComment.setText(assess.getContent());
                        tvAuthor.setText(assess.getAuthor());
                    }
                    //报告树
                    List<AIPracticeReportBean.ResultBean> result = data.getResult();
                    if (result != null) {
                        buildReportTree(result);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    /**
     * Turns each ResultBean into a level-1 parent row and each of its modules into a level-2 child
     * row linked back to that parent. Only the first child of each parent goes into the flat list
     * the adapter shows, and it is marked visible by default; all children are kept in the
     * parent's children list. For example, A with modules A1, A2, A3 followed by B with none gives
     * the list [A, A1, B], where A holds [A1, A2, A3] and B has no children list.
     */
    private void buildReportTree(List<AIPracticeReportBean.ResultBean> result) {
        reportItems.clear();
        for (AIPracticeReportBean.ResultBean resultBean : result) {
            // Ids are random UUIDs, so the rows get new ids on every rebuild.
            TreeItem<ReportListData> item_parent = new TreeItem<>(RvAIReportAdapter.TYPE_PARENT, false, true, 1, UUID.randomUUID().toString());
            reportItems.add(item_parent);
            item_parent.setData(new ReportListData(resultBean.getName()));
            List<AIPracticeReportBean.ResultBean.ModuleBeanXX> module = resultBean.getModule();
            // When the module list is null or empty, the parent is added with no children list
            // set.
            if (module != null && module.size() != 0) {
                List<TreeItem<ReportListData>> childrenList = new ArrayList<>();
                for (int i = 0; i < module.size(); i++) {
                    TreeItem<ReportListData> item = new TreeItem<>(RvAIReportAdapter.TYPE_CHILD, false, false, 2, UUID.randomUUID().toString());
                    item.setParentBean(item_parent);
                    AIPracticeReportBean.ResultBean.ModuleBeanXX moduleBeanXX = module.get(i);
                    item.setData(new ReportListData(moduleBeanXX.getName(), moduleBeanXX.getNumber(), moduleBeanXX.getRate()));
                    if (i == 0) {
                        item.setVisibleDefault(true);
                        reportItems.add(item);
                    }
                    childrenList.add(item);
                }
                item_parent.setChildrenList(childrenList);
            }
        }
        // Passes the same list instance that was just refilled.
        reportAdapter.setData(reportItems);
    }
}
