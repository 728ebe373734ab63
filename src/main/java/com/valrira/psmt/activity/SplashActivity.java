/*
 * Shows a launch screen that gathers launch state, then after a fixed delay forwards the user to
 * one next screen and finishes itself. initData starts two asynchronous requests, a token check
 * and a show-page config request, then either shows the privacy dialog or, if agreement is already
 * stored, schedules navigation. scheduleNavigation waits 2500 ms, reads notFirstRun, the network
 * state and tokenValid, and sends one message code to SplashHandler. SplashHandler starts
 * GuideAdsActivity with the real target named under "nextActivity" in launchBundle, or starts the
 * target directly when showAd is false. Declining the policy opens a refuse dialog that either
 * exits the process or reopens the policy dialog.
 */
package com.valrira.psmt.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.ShowPageBean;
import com.valrira.psmt.bean.VerifyToken;
import com.valrira.psmt.callback.HttpCallback;
import com.valrira.psmt.net.TokenStore;
import com.valrira.psmt.utils.dialog.MyDailogBuilder;
import com.umeng.analytics.MobclickAgent;

import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

import permission.PermissionDispatcher;

import prefs.SharedPrefUtil;

import retrofit2.Call;

import app.ui.LauncherAliasSwitch;
import util.NetworkUtil;

import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * 启动页
 */
@RuntimePermissions
public class SplashActivity extends BaseActivity {
    /**
     * Created in initViews; scheduleNavigation and onDestroy use it, so it must exist before
     * either of them runs.
     */
    public SplashHandler handler;
    /**
     * Overwritten in initData from the IS_NOT_FIRST_RUN preference; false sends the user to the
     * guide page.
     */
    public boolean notFirstRun=true;//是否第一次运行 true:非第一次运行
    /**
     * Set only by the verifyLoginToken callbacks. It stays false when no token is stored, or when
     * the check has not answered by the time the delay ends.
     */
    public boolean tokenValid=false;//token是否有效
    /**
     * Created in initData and passed on as intent extras. It collects "from", "loginCode", "days",
     * "credits" and, on the ad path, "nextActivity".
     */
    public Bundle launchBundle;//用于传递启动信息，比如是否已登录等
    /**
     * Set from the show-page response and read by updateDesktopIcon.
     */
    public boolean festivalIcon=false;//是否更改桌面图标
    /**
     * Starts true, so if the show-page request fails or has not answered yet, navigation goes
     * through GuideAdsActivity.
     */
    public boolean showAd=true;//是否显示广告

    /**
     * Handed to SplashHandler, which resolves it once in its constructor.
     */
    public WeakReference<SplashActivity> activityRef; // 弱引用
    /**
     * Both dialogs are built on first use and reused afterwards; each one is shown again instead
     * of rebuilt.
     */
    public AlertDialog policyDialog;//隐私政策提示
    public AlertDialog refuseDialog;//不同意隐私政策

    /**
     * Filled in by SplashActivity_ViewBinding.
     */
    @BindView(R.id.iv_bg_splash)
    public ImageView ivSplashBg;

    /**
     * Called by the permission library once all four permissions are granted.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.READ_PHONE_STATE})
    public void onPermissionsGranted() {
        scheduleNavigation();

    }

    /**
     * The never-ask-again path also continues to navigation, so the result of the permission
     * request does not change where the user goes.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.READ_PHONE_STATE})
    public void onPermissionsDenied() {
        scheduleNavigation();
    }

    /**
     * Reached either from the stored agreement in initData or from the confirm button of the
     * policy dialog.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void proceedAfterAgreement() {
        scheduleNavigation();
    }

    /**
     * 定时跳转到对应页面
     */
    private void scheduleNavigation() {
        // The flags are read only when the 2500 ms delay ends, so the token and show-page
        // callbacks have that long to update tokenValid and showAd; an answer that comes later is
        // not seen. Each call posts a new delayed run, so calling it twice sends two messages.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A first run always goes to the guide page, whatever the network or token state.
                // Example: notFirstRun true, online, tokenValid true sends 5018.
                if (notFirstRun) {//非第一次运行
                    // Without a network, the download list is opened and the token result
                    // is ignored.
                    if (NetworkUtil.getNetworkType(context)==NetworkUtil.NONE){
                        handler.sendEmptyMessage(5021);//跳转到下载列表页
                    }else{
                        if (tokenValid) {
                            handler.sendEmptyMessage(5018);//跳转到首页
                        } else {//token失效
                            handler.sendEmptyMessage(5020);//跳转至登录
                        }
                    }
                } else {//第一次运行
                    handler.sendEmptyMessage(5019);//跳转引导页
                }
            }
        },2500);
    }

    /**
     * 更新桌面图标
     */
    private void updateDesktopIcon() {//更换桌面图标
        // IS_DESK_ICON_CHANGED records which launcher alias was last enabled, so an alias is
        // switched only when the server flag differs from that record. The splash image is swapped
        // on every call while festivalIcon is true.
        if (festivalIcon){//true，需要更换
            ivSplashBg.setImageResource(R.drawable.bg_splash_de);
            if (!SharedPrefUtil.getBoolean(context,"IS_DESK_ICON_CHANGED")){//未更换成功
                LauncherAliasSwitch.enableNewLauncher(context);
                SharedPrefUtil.putBoolean(context,"IS_DESK_ICON_CHANGED",true);
            }
        }else{//false，不需要更换
            if (SharedPrefUtil.getBoolean(context,"IS_DESK_ICON_CHANGED")){//已更换成功
                LauncherAliasSwitch.enableDefaultLauncher(context);
                SharedPrefUtil.putBoolean(context,"IS_DESK_ICON_CHANGED",false);
            }
        }
    }

    /**
     * 显示不同意隐私政策对话
     */
    private void showRefuseDialog() {
        // Cancel ends the process with System.exit(0), and confirm returns to the policy dialog.
        // The user therefore loops between the two dialogs until they agree or quit.
        if (refuseDialog == null){
            View view = LayoutInflater.from(context).inflate(R.layout.alertdialog_personal_policy_refuse, null, false);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            TextView tv_confirm = view.findViewById(R.id.tv_confirm);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refuseDialog.dismiss();
                    System.exit(0);
                }
            });

            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refuseDialog.dismiss();
                    showPolicyDialog();
                }
            });
            refuseDialog = new MyDailogBuilder(context)
                    .setView(view,true)
                    .setWidthRatio(0.79f)
                    .setCancelable(false)
                    .build()
                    .show();
        }else{
            refuseDialog.show();
        }
    }

    /**
     * 检查登录token是否有效
     */
    private void verifyLoginToken(){
        // Runs only when a token is stored. On error, loginCode holds the error code; on success,
        // it holds the response code, and days and credits come from the returned VerifyToken.
        apiService.getVerifyToken().enqueue(new HttpCallback<BaseResponse<VerifyToken>>() {
            @Override
            public void onError(int errCode, String msg) {
                tokenValid=false;
                launchBundle.putInt("loginCode",errCode);
            }

            @Override
            public void onSuccess(Call<BaseResponse<VerifyToken>> call, BaseResponse<VerifyToken> response) {
                VerifyToken verifyToken = response.getData();
                tokenValid=true;
                launchBundle.putInt("days",verifyToken.getCount());
                launchBundle.putInt("credits",verifyToken.getCredits());
                launchBundle.putInt("loginCode",response.getCode());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(context,"open_app");//友盟自定义统计事件："打开app"
        setResumeBlocked(true);
        launchBundle =new Bundle();//传递启动信息
        launchBundle.putString("from",SplashActivity.class.getSimpleName());

        // With no stored token, no request is made and loginCode is -1. tokenValid stays false, so
        // an online non-first run goes to login.
        if (TokenStore.getTokenStore().getToken()!=null){//token不为空
            verifyLoginToken();
        }else{//token为空
            launchBundle.putInt("loginCode",-1);
        }
        notFirstRun = SharedPrefUtil.getBoolean(context,"IS_NOT_FIRST_RUN");

        loadShowPage();//获取广告及图标配置
        // Agreement is stored once the user confirms, so the dialog appears only until the first
        // agreement.
        if (!SharedPrefUtil.getBoolean(context,"IS_SPLASH_USERAGREEMENT_AGREEED")){
            showPolicyDialog();//显示隐私政策对话框
        }else {
            proceedAfterAgreement();
        }
    }

    @Override
    public void initViews() {
        activityRef = new WeakReference<>(SplashActivity.this);
        handler = new SplashHandler(activityRef);
    }

    @Override
    public void initListeners() {

    }

    public void loadShowPage(){
        // On error nothing changes: showAd keeps its current value and the icon is left alone. On
        // success, show equal to 1 turns ads on and any other value turns them off. icon equal to
        // 1 selects the festival icon and any other value restores the default; the choice is
        // stored under IS_FESTIVAL before the icon is updated.
        apiService.getShowPage(463).enqueue(new HttpCallback<BaseResponse<ShowPageBean>>() {
            @Override
            public void onError(int errCode, String msg) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<ShowPageBean>> call, BaseResponse<ShowPageBean> response) {
                if (response.getData().getShow()==1){
                    showAd=true;
                }else {
                    showAd=false;
                }

                if (response.getData().getIcon()==1){//更换图标
                    festivalIcon=true;
                    SharedPrefUtil.putBoolean(context,"IS_FESTIVAL", true);
                    updateDesktopIcon();
                }else {//后台配置恢复默认图标
                    festivalIcon=false;
                    SharedPrefUtil.putBoolean(context,"IS_FESTIVAL", false);
                    updateDesktopIcon();
                }
            }
        });
    }

    /**
     * Turns the four codes from scheduleNavigation into one activity start followed by finishing
     * the splash; any other code is ignored. It keeps the activity taken from the weak reference
     * at construction, and it reads showAd and launchBundle of the enclosing activity when a
     * message arrives.
     */
    public class SplashHandler extends Handler {
        public final SplashActivity activity;
        public SplashHandler(WeakReference<SplashActivity> mWeakReference) {
            this.activity = mWeakReference.get();
        }
        @Override
        public void handleMessage(Message msg) {
            if (activity != null) {
                Intent intent = new Intent();
                switch (msg.what) {
                    // This case adds launchBundle to the intent on both paths. The other three
                    // cases add it only when going through GuideAdsActivity.
                    case 5018://首页
                        if (showAd){
                            intent.setClass(context,GuideAdsActivity.class);
                            launchBundle.putString("nextActivity","MainActivity");
                        }else {
                            intent.setClass(activity, MainActivity.class);
                        }
                        intent.putExtras(activity.launchBundle);
                        activity.startActivity(intent);
                        activity.finish();
                        break;
                    case 5020://登录
                        if (showAd){
                            intent.setClass(context,GuideAdsActivity.class);
                            launchBundle.putString("nextActivity","OneClickLoginActivity");
                            intent.putExtras(activity.launchBundle);
                        }else {
                            intent.setClass(activity, LoginActivity.class);
                        }
                        activity.startActivity(intent);
                        activity.finish();
                        break;
                    case 5019://引导页
                        if (showAd){
                            intent.setClass(context,GuideAdsActivity.class);
                            launchBundle.putString("nextActivity","GuideActivity");
                            intent.putExtras(activity.launchBundle);
                        }else {
                            intent.setClass(context,GuideActivity.class);
                        }
                        activity.startActivity(intent);
                        activity.finish();
                        break;
                    case 5021://下载列表页
                        if (showAd){
                            intent.setClass(context,GuideAdsActivity.class);
                            launchBundle.putString("nextActivity","DownloadListActivity");
                            intent.putExtras(activity.launchBundle);
                        }else {
                            intent.setClass(activity, DownloadListActivity.class);
                        }
                        activity.startActivity(intent);
                        activity.finish();
                        break;
                }
            }
        }
    }

    /**
     * Built on the first call and reused after that. Colour and underline cover characters 44 to
     * 60 of the message. The first clickable range (44 to 53) opens the privacy policy, and the
     * second (54 to 60) opens UseAgreementActivity, so changing the text means moving these
     * indices.
     */
    public void showPolicyDialog() {
        if (policyDialog == null){
            View view = LayoutInflater.from(context).inflate(R.layout.alertdialog_personal_policy, null, false);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            TextView tv_content = view.findViewById(R.id.tv_content);
            TextView tv_confirm = view.findViewById(R.id.tv_confirm);

            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append("为了加强对您个人信息的保护，根据最新法律法规要求，我们更新了隐私政策，请您仔细阅读并确认“隐私权相关政策”和“用户协议”（特别是加粗或下划线标注的内容），我们将严格按照政策内容使用和保护您的个人信息，为您提供更好的服务，感谢您的信任。");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3993FF")), 44, 60, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), 44, 60, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Offline, the policy is loaded from a page bundled in the app assets; online,
                    // it is loaded from a web page in WebDisActivity.
                    if (NetworkUtil.getNetworkType(context)==NetworkUtil.NONE){
                        Intent intent = new Intent(context, LoadAssetHtmlActivity.class);
                        intent.putExtra("jump_url", "file:///android_asset/primary-school-mathematics-thinking.html");
                        intent.putExtra("title", "隐私保护政策");
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, WebDisActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("jump_url","http://www.mathapp.example/policy/primary-school-mathematics-thinking.html");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#3993FF"));
                }
            };

            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    startActivity(new Intent(context, UseAgreementActivity.class));
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#3993FF"));
                }
            };
            spannableString.setSpan(clickableSpan1, 44, 53, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(clickableSpan2, 54, 60, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_content.setText(spannableString);
            // LinkMovementMethod is needed for the ClickableSpans to receive taps. The transparent
            // highlight hides the tap background.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setHighlightColor(Color.TRANSPARENT);

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    policyDialog.dismiss();
                    showRefuseDialog();
                }
            });

            // Agreement is stored before navigation is scheduled, so later launches skip this
            // dialog.
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    policyDialog.dismiss();
                    SharedPrefUtil.putBoolean(context,"IS_SPLASH_USERAGREEMENT_AGREEED", true);
                    proceedAfterAgreement();
                }
            });

            policyDialog = new MyDailogBuilder(context)
                    .setView(view,true)
                    .setWidthRatio(0.79f)
                    .setCancelable(false)
                    .build()
                    .show();
        }else{
            policyDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Leaving before the delay ends drops the pending navigation with the screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 111 starts the delayed navigation again.
        if (requestCode == 111 ){
            scheduleNavigation();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
