/*
 * Drives the login screen. It fills in a phone number, using the saved account first and otherwise
 * the SIM number read by the one-click auth helper, and lets the user log in by carrier one-click
 * verification, WeChat or QQ, sending each path to the backend through apiService. The one-click
 * path runs from the tvLogin click to authHelper.getAuthToken, then to the TokenResultListener,
 * then to oneClickVerify. The social path runs from an icon click to UMShareAPI.getPlatformInfo,
 * then to authListener, then to loginWithThirdParty. Every login button first checks the agreement
 * flag that the checkbox writes to shared preferences. A successful login stores the user id, adds
 * a push alias, writes the token into the shared TokenStore and replaces this screen with
 * MainActivity.
 */
package com.valrira.psmt.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.application.MyApplication;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.CsrfTokenBean;
import com.valrira.psmt.bean.LoginResponseBean;
import com.valrira.psmt.bean.LoginResponseData;
import com.valrira.psmt.callback.HttpCallback;
import com.valrira.psmt.net.RefreshTokenData;
import com.valrira.psmt.net.TokenStore;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.InitResult;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import statusbar.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import config.ServerConfig;

import retrofit2.Call;

import app.ui.ServerMode;
import app.ui.PhoneValidator;
import app.ui.ToastUtil;
import util.NetworkUtil;

import prefs.SharedPrefUtil;

public class OneClickLoginActivity extends BaseActivity {

    @BindView(R.id.layout_login)
    public LinearLayout layoutLogin;
    @BindView(R.id.imageView2)
    public ImageView ivLogo;
    @BindView(R.id.iv_wechat)
    public ImageView ivWechat;
    @BindView(R.id.iv_qq)
    public ImageView ivQQ;
    @BindView(R.id.iv_qq_center)
    public ImageView ivQQCenter;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_policy)
    public TextView tvPolicy;
    @BindView(R.id.cb_user_agreement)
    public CheckBox cbAgreement;
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;
    @BindView(R.id.tv_cooperate)
    public TextView tvCooperate;
    @BindView(R.id.ll_cooperate)
    public LinearLayout llCooperate;
    @BindView(R.id.iv_cooperate)
    public ImageView ivCooperate;
    @BindView(R.id.ll_cooperate_click)
    public LinearLayout llCooperateClick;
    @BindView(R.id.tv_url_change)
    public TextView tvUrlChange;
    @BindView(R.id.et_url_change)
    public EditText etUrlChange;
    @BindView(R.id.rl_cooperate)
    public RelativeLayout rlCooperate;

    /**
     * Read from the "IS_FESTIVAL" preference in applyFestivalTheme; when true, the logo is swapped
     * for the festival image.
     */
    public boolean isFestival = false;//是否为节日主题
    /**
     * Starts true, so the first tap on the cooperate header shows the panel; toggleCooperate flips
     * it on every tap.
     */
    public boolean cooperateHidden = true;//合作模式，是否隐藏

    public UMShareAPI shareApi;
    public PhoneNumberAuthHelper authHelper;
    /**
     * Set by autofillSimPhone and read only by the statistics block in oneClickVerify. It stays
     * null if the environment check has not run or returned nothing, and the statistics then
     * report a failed fetch.
     */
    public InitResult initResult;//获取的sim信息
    /**
     * Kept in a field so that onDestroy unregisters the same instance that initData registered.
     */
    public NetworkChangeReceiver networkReceiver; // 网络变化的广播接收器
    /**
     * Read once in initData from the analytics config and passed with every one-click verify
     * request.
     */
    public String channel;


    @Override
    public int getLayoutId() {
        return R.layout.activity_oneclicklogin;
    }

    @Override
    public void initListeners() {
        //微信登录
        ivWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same "IS_AGREE_USERAGREEMRNT" flag guards all three social buttons and the
                // one-click button. It is written only by the agreement checkbox listener, so a
                // cleared box blocks every login path.
                if (SharedPrefUtil.getBoolean(context, "IS_AGREE_USERAGREEMRNT")) {
                    // WeChat must be installed and supported before authorization starts; each
                    // failure shows its own toast and returns without opening the loading dialog.
                    boolean isInstall = shareApi.isInstall((Activity) context, SHARE_MEDIA.WEIXIN);
                    if (!isInstall) {
                        ToastUtil.showToast(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                    } else {
                        boolean isSupport = shareApi.isSupport((Activity) context, SHARE_MEDIA.WEIXIN);
                        if (!isSupport) {
                            ToastUtil.showToast(context, "请先更新微信应用", Toast.LENGTH_SHORT);
                        } else {
                            showLoadingDialog("正在登陆...");
                            // The result arrives asynchronously in authListener, which must close
                            // this loading dialog on every outcome.
                            shareApi.getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, authListener);
                        }
                    }
                } else {
                    // The keyboard is hidden first so the toast is not covered by the input
                    // method.
                    hideKeyboard();
                    Toast.makeText(context, "请先勾选用户协议和隐私保护政策", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //QQ登录
        ivQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPrefUtil.getBoolean(context, "IS_AGREE_USERAGREEMRNT")) {
                    boolean isInstall = shareApi.isInstall((Activity) context, SHARE_MEDIA.QQ);
                    if (!isInstall) {
                        Toast.makeText(context, "请先安装QQ应用", Toast.LENGTH_SHORT).show();
                    } else {
                        boolean isSupport = shareApi.isSupport((Activity) context, SHARE_MEDIA.QQ);
                        if (!isSupport) {
                            Toast.makeText(context, "请先更新QQ应用", Toast.LENGTH_SHORT).show();
                        } else {
                            showLoadingDialog("正在登陆...");
                            shareApi.getPlatformInfo((Activity) context, SHARE_MEDIA.QQ, authListener);
                        }
                    }
                } else {
                    hideKeyboard();
                    Toast.makeText(context, "请先勾选用户协议和隐私保护政策", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //qq登录图标居中时
        ivQQCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPrefUtil.getBoolean(context, "IS_AGREE_USERAGREEMRNT")) {
                    boolean isInstall = shareApi.isInstall((Activity) context, SHARE_MEDIA.QQ);
                    if (!isInstall) {
                        Toast.makeText(context, "请先安装QQ应用", Toast.LENGTH_SHORT).show();
                    } else {
                        boolean isSupport = shareApi.isSupport((Activity) context, SHARE_MEDIA.QQ);
                        if (!isSupport) {
                            Toast.makeText(context, "请先更新QQ应用", Toast.LENGTH_SHORT).show();
                        } else {
                            showLoadingDialog("正在登陆...");
                            shareApi.getPlatformInfo((Activity) context, SHARE_MEDIA.QQ, authListener);
                        }
                    }
                } else {
                    hideKeyboard();
                    Toast.makeText(context, "请先勾选用户协议和隐私保护政策", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //欢迎合作页面，点击收起或展开
        llCooperateClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCooperate();
            }
        });
        //同意用户协议和隐私协议
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Persisting the choice makes the agreement survive restarts; initViews reads
                    // this key back to re-check the box.
                    SharedPrefUtil.putBoolean(context, "IS_AGREE_USERAGREEMRNT", true);
                } else {
                    SharedPrefUtil.putBoolean(context, "IS_AGREE_USERAGREEMRNT", false);
                }
            }
        });
        //切换测试服和正式服
        tvUrlChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text itself holds the current mode: each tap flips it and sets
                // ServerMode to match the new label, so "正式服" means the test flag is now false.
                if (tvUrlChange.getText().toString().equals("测试服")) {
                    tvUrlChange.setText("正式服");
                    // A non-empty custom address in etUrlChange takes precedence; otherwise the
                    // built-in default address is written.
                    if (!TextUtils.isEmpty(etUrlChange.getText())) {
                        ServerConfig.baseUrl = etUrlChange.getText().toString();
                    } else {
                        ServerConfig.baseUrl = "http://api.learning.example/";
                    }
                    ServerMode.setTestServer(false);
                } else if (tvUrlChange.getText().toString().equals("正式服")) {
                    tvUrlChange.setText("测试服");
                    if (!TextUtils.isEmpty(etUrlChange.getText())) {
                        ServerConfig.baseUrl = etUrlChange.getText().toString();
                    } else {
                        ServerConfig.baseUrl = "http://api.learning.example/";
                    }
                    ServerMode.setTestServer(true);
                }
            }
        });
        //自定义接口地址
        etUrlChange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit writes the field's whole current text to ServerConfig.baseUrl, so
                // requests made afterwards use whatever has been typed so far.
                ServerConfig.baseUrl = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //手机号输入框监听
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The login button is enabled only while the full field text passes
                // PhoneValidator, and it is re-checked after every edit, including deletions.
                if (PhoneValidator.getInstance().isValidPhone(etPhone.getText().toString())) {
                    //手机号验证成功
                    tvLogin.setEnabled(true);
                } else {
                    //手机号验证失败
                    tvLogin.setEnabled(false);
                }
            }
        });

        //登陆
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAuthToken waits up to 5000 ms. Success or failure is delivered to the
                // TokenResultListener set up in initPhoneAuth, which calls oneClickVerify either
                // way, so authHelper must already exist when this button is tapped.
                if (SharedPrefUtil.getBoolean(context, "IS_AGREE_USERAGREEMRNT")) {
                    showLoadingDialog("验证中...");
                    //获取认证token, 超时时间 5秒
                    authHelper.getAuthToken(5000);
                } else {
                    hideKeyboard();
                    Toast.makeText(context, "请先勾选用户协议和隐私保护政策", Toast.LENGTH_SHORT).show();
                }

            }
        });
        //用户协议
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentA = new Intent(context, UseAgreementActivity.class);
                startActivity(intentA);
            }
        });
        //隐私保护政策
        tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the bundled asset copy of the policy is shown, and that path
                // also passes a title; otherwise the online page is opened in WebDisActivity.
                boolean noNetwork = NetworkUtil.getNetworkType(context) == NetworkUtil.NONE;
                if (noNetwork) {
                    Intent intent1 = new Intent(context, LoadAssetHtmlActivity.class);
                    intent1.putExtra("jump_url", "file:///android_asset/primary-school-mathematics-thinking.html");
                    intent1.putExtra("title", "隐私保护政策");
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(context, WebDisActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("jump_url", "http://www.learning.example/policy/primary-school-mathematics-thinking.html");
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }
            }
        });
    }


    @Override
    public void initData() {
        //广播监听 手机流量是否打开
        networkReceiver = new NetworkChangeReceiver(); // 初始化Receiver
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE"); // 添加Action
        registerReceiver(networkReceiver, intentFilter); // 注册Receiver


        //获取csrf令牌
        fetchCsrfToken();

        //刷新节日主题
        applyFestivalTheme();

        //获取渠道
        channel = AnalyticsConfig.getChannel(this);
    }

    @Override
    public void initViews() {
        //状态栏颜色
        StatusBarUtil.setStatusBarColor(this, Color.WHITE);

        setResumeBlocked(true);

        //显示环境
        if (ServerMode.isDebug()) {
            if (ServerMode.isTestServer()) {
                tvUrlChange.setText("测试服");
            } else {
                tvUrlChange.setText("正式服");
            }
            tvUrlChange.setVisibility(View.VISIBLE);
            etUrlChange.setVisibility(View.VISIBLE);
        } else {
            tvUrlChange.setVisibility(View.GONE);
            etUrlChange.setVisibility(View.GONE);
        }

        //检测sp中是否有手机号
        String savedPhone = SharedPrefUtil.getString(context, "account");
        // A saved account that still passes validation is filled in before initPhoneAuth runs.
        // autofillSimPhone writes only into an empty field, so the saved number wins over the SIM
        // number.
        if (savedPhone != null && PhoneValidator.getInstance().isValidPhone(savedPhone)) {
            //手机号验证成功
            etPhone.setText(savedPhone);
            tvLogin.setEnabled(true);
        } else {
            tvLogin.setEnabled(false);
        }

        //恢复已同意用户协议和隐私保护政策的状态
        if (SharedPrefUtil.getBoolean(context, "IS_AGREE_USERAGREEMRNT")) {
            cbAgreement.setChecked(true);
        }

        // This must run before any tap on tvLogin, because the click handler calls authHelper
        // directly.
        initPhoneAuth();
        //初始化第三方登录
        shareApi = UMShareAPI.get(this);

        //是否隐藏合作商
        if (ServerConfig.hideCooperate) {
            rlCooperate.setVisibility(View.GONE);
        }
    }


    // 登录 —— 微信、QQ授权回调
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The access token and uid are read from the authorization result map and sent to the
            // backend as the token and openid.
            String access_token = data.get("accessToken");
            Toast.makeText(context, "授权成功", Toast.LENGTH_SHORT).show();
            String openid = data.get("uid");
            // Only QQ and WeChat start a backend login; for any other platform nothing is sent.
            if (platform.equals(SHARE_MEDIA.QQ)) {
                //qq第三方登录
                loginWithThirdParty("qq_app", access_token, openid);
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                //微信第三方登录
                loginWithThirdParty("weixin_app", access_token, openid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            dismissLoading();
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissLoading();
            Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
        }
    };


    //第三方登录
    private void loginWithThirdParty(String platform, String token, final String openId) {
        // Logs in by openid. The two null arguments leave the username and password empty, and the
        // platform string tells the backend which provider issued the token.
        apiService.postUserNameLogin("android", "openid", null, null, token, openId, platform)
                .enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
                    @Override
                    public void onError(int code, String msg) {
                        dismissLoading();
                        //账号未绑定，跳转绑定页面
                        if (code == 40001) {
                            Intent intentQQ = new Intent(context, BindAccoutOrNotActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("openid", openId);
                            bundle.putString("type", platform);
                            bundle.putString("access_token", token);
                            intentQQ.putExtras(bundle);
                            startActivity(intentQQ);
                        } else {
                            //登录失败
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                        dismissLoading();
                        MobclickAgent.onEvent(context, "login_success");
                        // Saves whatever is currently in the phone field as "account", which
                        // initViews reads back on the next visit.
                        SharedPrefUtil.putString(context, "account", etPhone.getText().toString());
                        LoginResponseBean responseBean = response.getData();
                        int cridits = responseBean.getCridits();
                        // Positive credits are shown in the toast; for example, cridits 5 gives
                        // "登录成功,+5积分", while 0 or a negative value shows the plain success text.
                        if (cridits > 0) {
                            Toast.makeText(context, "登录成功,+" + cridits + "积分", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                        }
                        String token = responseBean.getToken();
                        //存储用户userid,用来match推送
                        String user_id = responseBean.getUser_id();
                        // The user id is stored and also registered as a push alias of type
                        // "cjkt_id", so pushes can be matched to this user; the alias callback
                        // result is ignored.
                        SharedPrefUtil.putString(context, "USER_ID", user_id);
                        PushAgent mPushAgent = PushAgent.getInstance(context);
                        mPushAgent.addAlias(user_id, "cjkt_id", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {
                            }
                        });

                        //保存到令牌类中
                        RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                        refreshTokenData.setToken(token);
                        TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);

                        //跳转主页
                        Intent intent2 = new Intent(context, MainActivity.class);
                        startActivity(intent2);
                        // finish removes this screen so that back from MainActivity does not
                        // return to login.
                        finish();
                    }
                });
    }

    //一键登录校验
    private void oneClickVerify(String loginToken) {
        // Sends the typed phone number, the carrier token (which may be empty after a token
        // failure) and the stored channel. The string "1" and the number 463 are passed unchanged.
        apiService.postOneClickVerify(etPhone.getText().toString(), loginToken, "1", channel, null, 463)
                .enqueue(new HttpCallback<BaseResponse<LoginResponseData>>() {
                    @Override
                    public void onError(int code, String msg) {
                        //统计一键登录结果
                        HashMap<String, String> map = new HashMap<>();
                        // obtainSuatus is "success" only when initResult exists, reports 4G auth
                        // as possible and holds a non-empty SIM number; confirmStatus records the
                        // server outcome, here failed.
                        if (initResult != null) {
                            if (initResult.isCan4GAuth()) {
                                if (!TextUtils.isEmpty(initResult.getSimPhoneNumber())) {
                                    map.put("obtainSuatus", "success");
                                } else {
                                    map.put("obtainSuatus", "failed");
                                }
                            } else {
                                map.put("obtainSuatus", "failed");
                            }
                        } else {
                            map.put("obtainSuatus", "failed");
                        }
                        map.put("confirmStatus", "failed");
                        MobclickAgent.onEvent(context, "fast_loginAndRegist", map);

                        dismissLoading();
                        // 50003 opens registration with the typed number prefilled; 50002 and
                        // every other code open the password login screen with the same number.
                        if (code == 50002) {
                            navigateToLogin();
                        } else if (code == 50003) {
                            Intent intent2 = new Intent(context, RegisterActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("account", etPhone.getText().toString());
                            intent2.putExtras(bundle);
                            startActivity(intent2);
                        } else {
                            navigateToLogin();
                        }
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<LoginResponseData>> call, BaseResponse<LoginResponseData> response) {
                        dismissLoading();
                        //统计登录成功
                        MobclickAgent.onEvent(context, "login_success");

                        // This success path matches loginWithThirdParty's, but also reports the
                        // one-click statistics and passes the new-user flag to MainActivity.
                        SharedPrefUtil.putString(context, "account", etPhone.getText().toString());
                        LoginResponseData responseBean = response.getData();
                        int cridits = responseBean.getCridits();
                        if (cridits > 0) {
                            Toast.makeText(context, "登录成功,+" + cridits + "积分", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                        }
                        String token = responseBean.getToken();
                        //存储用户userid,用来match推送
                        String user_id = responseBean.getUser_id();
                        PushAgent mPushAgent = PushAgent.getInstance(context);
                        mPushAgent.addAlias(user_id, "cjkt_id", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {
                            }
                        });
                        SharedPrefUtil.putString(context, "USER_ID", user_id);

                        //保存到令牌类中
                        RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                        refreshTokenData.setToken(token);
                        TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);

                        //统计一键登录结果
                        HashMap<String, String> map = new HashMap<>();
                        if (initResult != null) {
                            if (initResult.isCan4GAuth()) {
                                if (!TextUtils.isEmpty(initResult.getSimPhoneNumber())) {
                                    map.put("obtainSuatus", "success");
                                } else {
                                    map.put("obtainSuatus", "failed");
                                }
                            } else {
                                map.put("obtainSuatus", "failed");
                            }
                        } else {
                            map.put("obtainSuatus", "failed");
                        }
                        map.put("confirmStatus", "success");
                        MobclickAgent.onEvent(context, "fast_loginAndRegist", map);

                        //是否是新用户
                        boolean isNewUser = responseBean.isNewUser();
                        //跳转主页
                        Intent intent2 = new Intent(context, MainActivity.class);
                        // MainActivity receives "newUser" so it can tell first-time registrations
                        // from returning users.
                        intent2.putExtra("newUser", isNewUser);
                        startActivity(intent2);
                        finish();
                    }
                });
    }

    //初始化手机号认证
    private void initPhoneAuth() {
        // The listener may be invoked off the UI thread, so both callbacks re-post to it, because
        // oneClickVerify reads etPhone and the loading calls touch the UI.
        authHelper = PhoneNumberAuthHelper.getInstance(OneClickLoginActivity.this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                //获取token成功
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //向云端提交token
                        oneClickVerify(s);
                    }
                });
            }

            @Override
            public void onTokenFailed(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        //以空token提交校验
                        oneClickVerify("");
                    }
                });
            }
        });
        // Debug mode of the auth helper follows the app's own debug mode.
        if (ServerMode.isDebug()) {
            //调试环境下开启debug模式
            authHelper.setDebugMode(true);
        }
        //检查是否支持认证
        autofillSimPhone();
    }

    //检查一键登录是否可用
    private void autofillSimPhone() {
        if (authHelper != null) {
            // The check result is kept in initResult for the statistics in oneClickVerify, even
            // when it cannot fill the phone field.
            initResult = authHelper.checkAuthEnvEnable();
            if (initResult != null) {
                if (initResult.isCan4GAuth()) {
                    //根据InitResult结构体来判断终端是否支持认证
                    if (!TextUtils.isEmpty(initResult.getSimPhoneNumber()) && TextUtils.isEmpty(etPhone.getText().toString())) {

                        etPhone.setText(initResult.getSimPhoneNumber());
                        // Puts the cursor after the last digit; for an 11-digit number the
                        // selection index is 11.
                        etPhone.setSelection(initResult.getSimPhoneNumber().length());
                        tvLogin.setEnabled(true);
                    }
                }
            }
        }
    }

    //隐藏软键盘
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The call is skipped when no view has focus or the focused view has no window token,
        // because hideSoftInputFromWindow needs that token.
        if (inputMethodManager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    //节日主题
    private void applyFestivalTheme() {
        isFestival = SharedPrefUtil.getBoolean(context, "IS_FESTIVAL");
        if (isFestival) {
            ivLogo.setImageResource(R.drawable.login_icon_logo_de);
        }
    }

    //获取csrf令牌
    private void fetchCsrfToken() {
        // Only the success path stores anything: the returned csrf_token is merged into the shared
        // RefreshTokenData.
        apiService.getCsrfToken().enqueue(new HttpCallback<BaseResponse<CsrfTokenBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CsrfTokenBean>> call, BaseResponse<CsrfTokenBean> response) {
                //取出令牌数据，将获取到的csrf_token值记录下来
                RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                refreshTokenData.setCsrf_code_value(response.getCsrf_token());
                TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }


    //监听手机网络开关
    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {
                //按系统版本选择获取网络信息的方式
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                    if (networkInfo != null) {
                        if (networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            //移动网络
                            autofillSimPhone();
                        }
                    } else {
                        //延迟获取
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ConnectivityManager temp = (ConnectivityManager) OneClickLoginActivity.this.context
                                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                                NetworkInfo info = temp.getActiveNetworkInfo();
                                if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                                    //移动网络
                                    autofillSimPhone();
                                }
                            }
                        }, 1000);
                    }
                } else {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if (networkInfo != null) {
                        if (networkInfo.isConnected()) {
                            //移动网络
                            autofillSimPhone();
                        }
                    }
                }
            }
        }
    }

    //欢迎合作页面收起和显示
    private void toggleCooperate() {

        // VISIBLE and INVISIBLE are used rather than GONE, so the panel keeps its space in the
        // layout while hidden.
        if (cooperateHidden) {
            llCooperate.setVisibility(View.VISIBLE);
            ivCooperate.setImageResource(R.drawable.icon_cover);
            cooperateHidden = false;
        } else {
            llCooperate.setVisibility(View.INVISIBLE);
            ivCooperate.setImageResource(R.drawable.icon_uncover);
            cooperateHidden = true;
        }
    }

    //把授权结果交给友盟处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The auth SDK needs the activity result to finish a WeChat or QQ authorization and call
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * hint.
     */
    public long lastBackPressTime=0;

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit the app. For example, a press at time 10000 stores
        // 10000, and a press at 11500 gives a gap of 1500, so exitApp runs; a press at 12500
        // instead shows the hint again and stores 12500.
        if((System.currentTimeMillis()-lastBackPressTime)>2*1000){
            Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime=System.currentTimeMillis();
        }
        else{
            MyApplication.getInstance().exitApp();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in initData, and authHelper, created in initViews, is
        // released before the base class tears down.
        unregisterReceiver(networkReceiver);
        authHelper.onDestroy();
        super.onDestroy();
    }

    /**
     * Opens the password login screen with the typed phone number prefilled. This screen is not
     * finished, so back returns here.
     */
    private void navigateToLogin() {
        Intent intent1 = new Intent(context, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("account", etPhone.getText().toString());
        intent1.putExtras(bundle);
        startActivity(intent1);
    }

    @Override
    public void onPause() {
        // Page start and end are reported in onResume and onPause under the same page name, so the
        // analytics page timing is paired.
        MobclickAgent.onPageEnd("OneClickLoginScreen");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("OneClickLoginScreen");
        super.onResume();
    }
}
