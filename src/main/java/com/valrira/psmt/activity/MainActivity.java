/*
 * Runs the app's main screen: bottom-bar tab views swap fragments into the container through
 * FragmentTabController, and a placeholder view is sized to the status bar height. On start it
 * asks for the phone-state permission at most once every two days. It initializes the SDKs
 * whichever way that request ends, and it may show a coupon dialog or a once-a-day login tip based
 * on intent extras. initData reports device info, caches a contact id and loads the profile, which
 * is saved to preferences and passed to the Unicorn customer-service SDK. A later intent can
 * switch tabs, reshow the coupon dialog and reload the profile.
 */
package com.valrira.psmt.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.application.MyApplication;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.ContactBean;
import com.valrira.psmt.bean.ExchangeAllCourseBean;
import com.valrira.psmt.bean.PersonalBean;
import com.valrira.psmt.callback.HttpCallback;
import com.valrira.psmt.fragment.MineFragment;
import com.valrira.psmt.fragment.NewHostFragment;
import com.valrira.psmt.utils.dialog.MyDailogBuilder;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import android.support.annotation.NonNull;

import java.util.Calendar;

import org.json.JSONObject;

import permission.MainActivityPermissionsDispatcher;

import prefs.SharedPrefUtil;

import retrofit2.Call;

import util.DateUtil;
import util.DeviceUtil;
import util.FragmentTabController;
import statusbar.StatusBarUtil;

import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Pairs with MainActivityPermissionsDispatcher, which routes the phone-state request to the four
 * annotated handlers below.
 */
@RuntimePermissions
public class MainActivity extends BaseActivity {
    /**
     * These fields are filled by MainActivity_ViewBinding when the layout is bound and set back to
     * null by its unbind.
     */
    @BindView(R.id.ll_host)
    public LinearLayout llHost;
    @BindView(R.id.ll_my_course)
    public LinearLayout llMyCourse;
    @BindView(R.id.ll_orbit)
    public LinearLayout llOrbit;
    @BindView(R.id.ll_mine)
    public LinearLayout llMine;
    @BindView(R.id.view_read)
    public View viewRead;
    @BindView(R.id.view_status_bar_place)
    public View viewStatusBarPlace;
    @BindView(R.id.flContainer)
    public FrameLayout flContainer;//内容切换容器
    @BindView(R.id.iv_host)
    public ImageView ivHost;
    @BindView(R.id.tv_host)
    public TextView tvHost;
    @BindView(R.id.iv_my_course)
    public ImageView ivMyCourse;
    @BindView(R.id.tv_my_course)
    public TextView tvMyCourse;
    @BindView(R.id.iv_orbit)
    public ImageView ivOrbit;
    @BindView(R.id.tv_orbit)
    public TextView tvOrbit;
    @BindView(R.id.iv_mine)
    public ImageView ivMine;
    @BindView(R.id.tv_mine)
    public TextView tvMine;

    /**
     * Latest profile from getPersonal; null until the first successful response, and overwritten
     * with whatever data that response carries, even null.
     */
    public PersonalBean personalInfo;
    public FragmentTabController tabController;
    public AlertDialog couponDialog;
    public AlertDialog loginTipDialog;
    /**
     * Time of the last back press that showed the toast; starting at 0 means the first press
     * always shows it.
     */
    public long lastBackTime = 0;

    @Override
    public int getLayoutId() {
        // The translucent status bar lets content draw under the status bar, so initViews gives
        // viewStatusBarPlace the status bar height to fill that gap.
        StatusBarUtil.setTranslucentStatus(this);
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        long currentTimeMillis = System.currentTimeMillis();
        //距上次授权超过两天才重新申请电话权限
        if (SharedPrefUtil.getLong(context, "READ_PHONE_STATE") + 172800000 < currentTimeMillis) {
            MainActivityPermissionsDispatcher.checkPhoneState(MainActivity.this);
        } else {
            MyApplication.getInstance().initSdks();
        }
        //初始化页面切换相关
        tabController = new FragmentTabController(getSupportFragmentManager(), R.id.flContainer);
        tabController.setTabs(llHost, llOrbit, llMine);
        tabController.setFragments(NewHostFragment.class, SelectionCenterFragment.class, MineFragment.class);
        //默认选中的tab
        tabController.select(llHost);
        //状态栏占位view
        ViewGroup.LayoutParams vpLp = viewStatusBarPlace.getLayoutParams();
        // Set after the layout is bound, so the placeholder matches the real status bar height on
        // this device.
        vpLp.height = StatusBarUtil.getStatusBarHeight(context);
        viewStatusBarPlace.setLayoutParams(vpLp);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getBoolean("newUser", false)) {
                showCouponDialog();
            }
        }
        //判断登录成功后提示是否已经弹出，每天只弹一次
        if (bundle != null && bundle.getString("from") != null) {
            String fromActivity = bundle.getString("from");
            if (fromActivity != null && fromActivity.equals("SplashActivity")) {
                // The tip is only considered when coming from SplashActivity with loginCode 0 and
                // days above 1; a missing loginCode reads as -1 and skips it.
                int loginCode = bundle.getInt("loginCode", -1);
                if (loginCode == 0) {
                    int days = bundle.getInt("days");
                    int credits = bundle.getInt("credits");
                    if (days > 1) {
                        // Stores only the day of the month (1–31), not a full date. Example:
                        // stored 5 and opened on the 6th shows the tip and stores 6, and a second
                        // open on the 6th skips it.
                        int lastTipsShowTime = SharedPrefUtil.getInt(context, "LAST_TIPS_SHOW_TIME");
                        Calendar now = Calendar.getInstance();
                        int currentDay = now.get(Calendar.DAY_OF_MONTH);
                        if (currentDay != lastTipsShowTime) {
                            showLoginTipDialog(days, credits);
                            SharedPrefUtil.put(context, "LAST_TIPS_SHOW_TIME", currentDay);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Reports platform, app version, model, channel, device id and a timestamp; both callbacks
        // are empty, so a failed report is ignored.
        apiService.commitDeviceInfo("android", DeviceUtil.getAppVersion(context), Build.MODEL, (String) SharedPrefUtil.get(this, "CHANNEL_NAME", ""), DeviceUtil.getDeviceId(context), getPackageName(), "", DateUtil.formatNow("yyyy-MM-dd HH:mm:ss")).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
        apiService.getContactInfo().enqueue(new HttpCallback<BaseResponse<ContactBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ContactBean>> call, BaseResponse<ContactBean> response) {
                ContactBean contactBean = response.getData();
                if (contactBean != null) {
                    // Written only when data came back, so a previously stored id stays otherwise.
                    SharedPrefUtil.put(context, "wx_id", contactBean.getWx());
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
        //刷新个人信息
        loadPersonalInfo();
    }

    public void showUnreadDot() {
        viewRead.setVisibility(View.VISIBLE);
    }

    public void hideUnreadDot() {
        viewRead.setVisibility(View.GONE);
    }

    /**
     * tabController is created in initViews, so the null checks cover calls made before that.
     */
    public void selectMyCourseTab() {
        if (tabController != null) {
            tabController.select(llMyCourse);
        }
    }

    public void selectOrbitTab() {
        if (tabController != null) {
            tabController.select(llOrbit);
        }
    }

    /**
     * All three permission outcomes call initSdks, so the SDKs start whether or not the permission
     * is given.
     */
    @OnPermissionDenied("android.permission.READ_PHONE_STATE")
    public void onPhoneStatePermissionDenied() {
        MyApplication.getInstance().initSdks();
    }

    @OnNeverAskAgain("android.permission.READ_PHONE_STATE")
    public void onPhoneStateNeverAskAgain() {
        MyApplication.getInstance().initSdks();
    }

    @NeedsPermission("android.permission.READ_PHONE_STATE")
    public void onPhoneStatePermissionGranted() {
        // The timestamp is saved so that initViews skips the request for the next two days.
        SharedPrefUtil.put(context, "READ_PHONE_STATE", System.currentTimeMillis());
        MyApplication.getInstance().initSdks();
    }

    @OnShowRationale("android.permission.READ_PHONE_STATE")
    public void showPhoneStateRationale(final PermissionRequest request) {
        // Continues the request at once without showing any explanation to the user.
        request.proceed();
    }

    public void setStatusBarVisible(boolean isVisible) {
        if (isVisible) {
            viewStatusBarPlace.setVisibility(View.VISIBLE);
        } else {
            viewStatusBarPlace.setVisibility(View.GONE);
        }
    }

    public void setStatusBarColor(int color) {
        if (viewStatusBarPlace != null) {
            viewStatusBarPlace.setBackgroundColor(color);
        }
    }

    /**
     * 再按一次退出程序
     */
    @Override
    public void onBackPressed() {
        // Example: with lastBackTime 0, a press at 10000 ms shows the toast and stores 10000; a
        // press at 11500 ms gives 1500, which is not above 2000, so the app exits.
        if ((System.currentTimeMillis() - lastBackTime) > 2000) {
            Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackTime = System.currentTimeMillis();
        } else {
            MyApplication.getInstance().exitApp();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 means the extra is absent; its value is only used as a flag here.
        if (intent.getIntExtra("TabFragment", -1) != -1) {
            Bundle bundle = new Bundle();
            bundle.putInt("subject", intent.getIntExtra("subject", 0));
            bundle.putBoolean("needSelect", intent.getBooleanExtra("needSelect", false));
            // The subject and needSelect bundle goes into the second of four argument slots, and
            // the others are null.
            tabController.setArguments(null, bundle, null, null);
            tabController.select(llMyCourse);
        }
        if (intent.getBooleanExtra("newUser", false)) {
            showCouponDialog();
        }
        // Runs on every new intent, even one with no extras.
        loadPersonalInfo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher so it can call the matching annotated handler.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(MainActivity.this, requestCode, grantResults);
    }

    private void updateUnicornUserInfo(PersonalBean personal) {
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = SharedPrefUtil.getString(context, "USER_ID");
        userInfo.authToken = "auth-token-from-user-server";
        if (null != personal) {
            // Each value is escaped before splicing; a null value becomes the text null inside the
            // quotes through string concatenation. With no profile, data stays unset and only the
            // user id is sent.
            userInfo.data = "[{\"key\":\"real_name\", \"value\":\"" + escapeJson(personal.getNick()) + "\"}" + "," +
                    "{\"key\":\"mobile_phone\", \"value\":\"" + escapeJson(personal.getPhone()) + "\"," +
                    "\" hidden\":false},{\"key\":\"avatar\", \"value\":\"" + escapeJson(personal.getAvatar()) + "\"}]";
        }
        Unicorn.setUserInfo(userInfo);
    }

    //转义后再拼入JSON字符串，null原样保留
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // JSONObject.quote escapes and wraps in quotes, and the substring drops them. Example: a"b
        // quotes to "a\"b" and returns a\"b.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    private void loadPersonalInfo() {
        apiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                // The field is set first, because the next two lines read it back through
                // getPersonalInfo.
                setPersonalInfo(response.getData());
                SharedPrefUtil.put(context, "USER_DATA", getPersonalInfo());
                applyPersonalBean(getPersonalInfo());
            }

            @Override
            public void onError(int code, String msg) {
                // On failure Unicorn still receives the stored user id, but without profile data.
                applyPersonalBean(null);
            }
        });
    }

    private void exchangeAllCourses() {
        apiService.exchangeAllCouese("349").enqueue(new HttpCallback<BaseResponse<ExchangeAllCourseBean>>() {

            @Override
            public void onSuccess(Call<BaseResponse<ExchangeAllCourseBean>> call, BaseResponse<ExchangeAllCourseBean> response) {
                ExchangeAllCourseBean exchangeAllCourseBean = response.getData();
                if (exchangeAllCourseBean != null) {
                    showCouponDialog();
                }
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, "兑换失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private PersonalBean setPersonalInfo(PersonalBean userData) {
        this.personalInfo = userData;
        return userData;
    }

    private PersonalBean getPersonalInfo() {
        return this.personalInfo;
    }

    private void applyPersonalBean(PersonalBean personal) {
        updateUnicornUserInfo(personal);
    }

    private AlertDialog getCouponDialog() {
        return couponDialog;
    }

    private void showCouponDialog() {
        // Built once and reused, so later calls reshow the same dialog instance.
        if (couponDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.coupon_dialog_layout, null, false);
            ImageView ivCouponCancel = view.findViewById(R.id.iv_coupon_dialog_cancel);
            ImageView ivToLearn = view.findViewById(R.id.iv_to_learn);
            ivCouponCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at click time, after the assignment below has completed.
                    getCouponDialog().dismiss();
                }
            });
            ivToLearn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyCourseActivity.class);
                    startActivity(intent);
                    getCouponDialog().dismiss();
                }
            });

            // Not cancelable, so only the two images inside it close it; the dialog returned by
            // show() is kept.
            couponDialog = new MyDailogBuilder(context)
                    .setView(view, true)
                    .setWidthRatio(0.78f)
                    .setCancelable(false)
                    .build().show();
        } else {
            couponDialog.show();
        }
    }

    private void showLoginTipDialog(int days, int credits) {
        // A new dialog is created on each call and replaces the one held in the field.
        loginTipDialog = new AlertDialog.Builder(this, R.style.dialog_center).create();
        Window window = loginTipDialog.getWindow();
        // The layout is set after show() so it replaces the content the dialog installs when first
        // shown, and findViewById then finds its views.
        loginTipDialog.show();
        window.setContentView(R.layout.alertdialog_logintip);
        TextView daysFromRegister = window.findViewById(R.id.tv_days);
        TextView creditsfromRegister = window.findViewById(R.id.tv_cridits);
        daysFromRegister.setText(days + "");
        creditsfromRegister.setText(credits + "");
        Handler handler = new Handler();
        // Closes the tip after 3.5 s; it dismisses whatever dialog the field holds when the delay
        // ends.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLoginTipDialog().dismiss();
            }
        }, 3500);
    }

    private AlertDialog getLoginTipDialog() {
        return loginTipDialog;
    }

}
