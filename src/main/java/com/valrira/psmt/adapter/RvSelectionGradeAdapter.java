/*
 * Single-choice list of grades for course selection, each row labelled with the grade's name
 * through RvChoiceAdapter.
 */
package com.valrira.psmt.adapter;

import android.content.Context;

import com.valrira.psmt.bean.SelectionGradeBean;

import java.util.List;

/**
 * 选课中心的年级，单选
 */
public class RvSelectionGradeAdapter extends RvChoiceAdapter<SelectionGradeBean> {
    public RvSelectionGradeAdapter(Context context, List<SelectionGradeBean> list) {
        super(context, list);
    }

    @Override
    public String label(SelectionGradeBean item) {
        return item.getName();
    }
}
