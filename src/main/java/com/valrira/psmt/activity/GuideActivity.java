/*
 * First-run guide screen. Tapping start records IS_NOT_FIRST_RUN as true, opens one-click login
 * and finishes this screen, so back does not return to it.
 */
package com.valrira.psmt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;

import prefs.SharedPrefUtil;

/**
 * 首次运行引导页：记下已运行过，然后进入登录
 */
public class GuideActivity extends BaseActivity {
    @BindView(R.id.tv_start)
    public TextView tvStart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initViews() {
        setResumeBlocked(true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before the login screen opens, so the guide is passed even if
                // the user never signs in.
                SharedPrefUtil.putBoolean(context, "IS_NOT_FIRST_RUN", true);
                startActivity(new Intent(context, OneClickLoginActivity.class));
                finish();
            }
        });
    }
}
