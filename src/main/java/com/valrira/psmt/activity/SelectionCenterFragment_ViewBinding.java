/*
 * Binds the fragment's five view fields to the views with matching ids inside the inflated layout,
 * and clears them again on unbind.
 */
package com.valrira.psmt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.psmt.R;
import com.valrira.psmt.view.IconTextView;

public class SelectionCenterFragment_ViewBinding implements Unbinder {
    public SelectionCenterFragment target;

    @UiThread
    public SelectionCenterFragment_ViewBinding(SelectionCenterFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing from the
        // layout or the view is not of the requested class.
        target.rvGrade = Utils.findRequiredViewAsType(source, R.id.rv_selection_grade, "field 'rvGrade'", RecyclerView.class);
        target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_selection_time, "field 'rvTime'", RecyclerView.class);
        target.tvGradeConfirm = Utils.findRequiredViewAsType(source, R.id.tv_selection_grade_confirm, "field 'tvGradeConfirm'", TextView.class);
        target.tvTimeConfirm = Utils.findRequiredViewAsType(source, R.id.tv_selection_time_confirm, "field 'tvTimeConfirm'", TextView.class);
        target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectionCenterFragment target = this.target;
        // A second unbind throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, so the fragment holds no view references
        // afterwards.
        target.rvGrade = null;
        target.rvTime = null;
        target.tvGradeConfirm = null;
        target.tvTimeConfirm = null;
        target.itvBack = null;
    }
}
