/*
 * Gives each screen a context, an API client and an image loader before any subclass hook runs,
 * binds the layout's views, and unbinds them in onDestroy after closing any loading dialog.
 * Analytics resume and pause are reported unless resumeBlocked is set, and one loading dialog is
 * reused per screen.
 */
package com.valrira.psmt.baseclass;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.valrira.psmt.net.ApiService;
import com.valrira.psmt.net.RetrofitClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import utils.ImageManager;

/**
 * Every screen: the layout from getLayoutId, its views bound, then initViews, initData and
 * initListeners in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context context;
    public ApiService apiService;
    public ImageManager imageLoader;
    public Unbinder unbinder;
    public ProgressDialog loadingDialog;
    /**
     * Screens before sign-in set this: their resume is not counted as a session by analytics.
     */
    public boolean resumeBlocked;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Both are set before the hooks run, so initData can send requests and load images.
        apiService = RetrofitClient.create();
        imageLoader = ImageManager.getInstance();
        setContentView(getLayoutId());
        // Binding must follow setContentView, since views are looked up in the content just set;
        // the hooks below can then use the bound fields.
        unbinder = ButterKnife.bind(this);
        initViews();
        initData();
        initListeners();
    }

    public void setResumeBlocked(boolean blocked) {
        resumeBlocked = blocked;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause check the same flag, so a blocked screen reports neither.
        if (!resumeBlocked) {
            MobclickAgent.onResume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!resumeBlocked) {
            MobclickAgent.onPause(this);
        }
    }

    public void showLoadingDialog(String message) {
        // The dialog is created on first use and reused afterwards; only its message changes.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(message);
        // Not shown while the activity is finishing.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive its window; unbind
        // then clears the bound view fields.
        dismissLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
