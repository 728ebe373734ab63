/*
 * Single-choice list of modules; each row is labelled with the module's name, and selection and
 * layout come from RvChoiceAdapter.
 */
package com.valrira.psmt.adapter;

import android.content.Context;

import com.valrira.psmt.bean.SubjectAndModuleBean;

import java.util.List;

/**
 * AI学习的模块选择，单选
 */
public class RvModuleChooseAdapter extends RvChoiceAdapter<SubjectAndModuleBean.SubjectsBean.ModulesBean> {
    public RvModuleChooseAdapter(Context context, List<SubjectAndModuleBean.SubjectsBean.ModulesBean> list) {
        super(context, list);
    }

    @Override
    public String label(SubjectAndModuleBean.SubjectsBean.ModulesBean item) {
        return item.getName();
    }
}
