/*
 * Shows the selection center as a standalone screen by adding one SelectionCenterFragment to
 * ll_container under the tag "ONE" when the views are set up.
 */
package com.valrira.psmt.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;

public class SelectionCenterActivity extends BaseActivity {

    public Fragment fragment;

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selection_center;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        fragment = new SelectionCenterFragment();
        Bundle bundle = new Bundle();
        // Any arguments bundle makes the fragment show its back button and take the status-bar
        // path that does not cast to MainActivity.
        bundle.putInt("type",1);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.ll_container,fragment,"ONE");
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragment = null;
    }
}
