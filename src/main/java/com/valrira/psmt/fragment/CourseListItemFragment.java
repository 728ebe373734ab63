/*
 * Shows one course module's chapters as plain text rows and opens VideoDetailActivity for a tapped
 * chapter. For rows to appear, setModule has to run before initData, which builds them once from
 * the chapters list. The click listener indexes that same list by row position.
 */
package com.valrira.psmt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.valrira.psmt.activity.VideoDetailActivity;
import com.valrira.psmt.bean.SubjectData;

import java.util.ArrayList;
import java.util.List;

import fragment.PagerFragment;

/**
 * 首页课程模块的一页：模块的章节，点击打开章节详情
 */
public class CourseListItemFragment extends PagerFragment {
    public SubjectData.ModulesBean module;

    public void setModule(SubjectData.ModulesBean module) {
        this.module = module;
    }

    @Override
    public void initData() {
        List<String> titles = new ArrayList<>();
        // With no module, the titles list stays empty and the adapter shows no rows.
        if (module != null) {
            for (SubjectData.ModulesBean.ChaptersBean chapter : module.getChapters()) {
                titles.add(chapter.getTitle() + "  " + chapter.getVideos() + "个视频");
            }
        }
        tvEmpty.setText("暂无课程");
        lvItems.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public void initListeners() {
        lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, VideoDetailActivity.class);
                Bundle b = new Bundle();
                // position maps straight to the chapter index because each chapter added exactly
                // one row, in list order.
                b.putString("cid", module.getChapters().get(position).getCid());
                intent.putExtras(b);
                startActivity(intent);
            }
        });
    }
}
