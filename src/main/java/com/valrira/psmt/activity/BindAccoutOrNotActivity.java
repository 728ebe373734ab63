/*
 * Lets a user who arrived with third-party login credentials either bind them to a phone number
 * verified by SMS code, or skip binding and log in as a guest. The credentials come from the
 * launching intent's extras and are passed unchanged to both server calls. Either successful call
 * writes the returned token into the shared TokenStore, opens MainActivity with the server's
 * newUser flag and finishes this screen. Sending a code starts a once-per-second countdown on
 * CountdownHandler, which keeps the send button unclickable until the count runs out.
 */
package com.valrira.psmt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.CooperateLoginBean;
import com.valrira.psmt.callback.HttpCallback;
import com.valrira.psmt.net.RefreshTokenData;
import com.valrira.psmt.net.TokenStore;
import com.umeng.analytics.AnalyticsConfig;

import app.ui.PhoneValidator;

import java.lang.ref.WeakReference;

import retrofit2.Call;

public class BindAccoutOrNotActivity extends BaseActivity {
    @BindView(R.id.iv_cancel)
    public ImageView ivCancel;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_sms)
    public EditText etSms;
    @BindView(R.id.tv_sms)
    public TextView tvSms;
    @BindView(R.id.tv_bind)
    public TextView tvBind;
    public String loginType;
    public String openId;
    public String accessToken;
    /**
     * Seconds left before a code can be resent. Each tick decrements before displaying, so
     * starting at 61 makes the first shown value 60. The handler puts 61 back when the count
     * reaches zero.
     */
    public int mCount = 61;//倒计时时长

    public WeakReference<BindAccoutOrNotActivity> weakReference;
    public CountdownHandler handler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_accout_or_not;
    }

    @Override
    public void initViews() {
        // The handler takes the activity out of this reference in its constructor, so the
        // reference must be set before the handler is built.
        weakReference = new WeakReference<>(this);
        handler = new CountdownHandler(weakReference);
        setResumeBlocked(true);

    }

    @Override
    public void initData() {
        //获取传过来的登录信息
        Bundle bundle = getIntent().getExtras();
        // Each extra is read once here and forwarded as-is to both bindCooperateUser and
        // guestLogin. A missing key leaves the field null.
        openId = bundle.getString("openid");
        loginType = bundle.getString("type");
        accessToken = bundle.getString("access_token");

    }

    @Override
    public void initListeners() {
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindAccount();
            }
        });
        tvSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSmsCode();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel skips binding and logs in as a guest with the same third-party
                // credentials. The loading dialog shown here is closed only by guestLogin's
                // callbacks.
                showLoadingDialog("正在登陆...");
                guestLogin();

            }
        });
//监听手机号有效性
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole phone text is rechecked after every edit, and the bind button is
                // enabled only while it is valid. The SMS code field is not checked at this point.
                if (PhoneValidator.getInstance().isValidPhone(etPhone.getText().toString())) {
                    tvBind.setEnabled(true);

                } else {
                    tvBind.setEnabled(false);
                }
            }
        });

    }


    //绑定接口
    private void bindAccount() {
        showLoadingDialog("绑定中...");
        String channel = AnalyticsConfig.getChannel(this);
        // Sends the typed phone number and SMS code, the analytics channel and the third-party
        // credentials. The two literal arguments are passed as they stand.
        apiService.bindCooperateUser(etPhone.getText().toString(), etSms.getText().toString(), "!", channel, 463,
                accessToken, openId, loginType).enqueue(new HttpCallback<BaseResponse<CooperateLoginBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CooperateLoginBean>> call, BaseResponse<CooperateLoginBean> response) {

                String token = response.getData().getToken();
                // Reads the stored token data, replaces only its token and writes it back, so its
                // other fields keep their values.
                RefreshTokenData data = TokenStore.getTokenStore().getRefreshTokenData();
                data.setToken(token);
                TokenStore.getTokenStore().setRefreshTokenData(data);
                Intent intent = new Intent(context, MainActivity.class);
                // Passes the server's newUser flag on, so MainActivity can tell whether the
                // account was just created.
                intent.putExtra("newUser", response.getData().isNewUser());
                startActivity(intent);
                BindAccoutOrNotActivity.this.dismissLoading();
                BindAccoutOrNotActivity.this.finish();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the screen stays open with the inputs kept, so the user can try
                // again.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                BindAccoutOrNotActivity.this.dismissLoading();
            }
        });


    }

    private void guestLogin() {
        String channel = AnalyticsConfig.getChannel(BindAccoutOrNotActivity.this);
        // Sends the same request as bindAccount without the phone number and SMS code. The success
        // path below is identical: store the token, open MainActivity, then finish.
        apiService.guestLogin("!", channel, 463, accessToken, openId, loginType).enqueue(new HttpCallback<BaseResponse<CooperateLoginBean>>() {
            @Override
            public void onError(int code, String msg) {
                BindAccoutOrNotActivity.this.dismissLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<CooperateLoginBean>> call, BaseResponse<CooperateLoginBean> response) {
                String token = response.getData().getToken();
                RefreshTokenData data = TokenStore.getTokenStore().getRefreshTokenData();
                data.setToken(token);
                TokenStore.getTokenStore().setRefreshTokenData(data);
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("newUser", response.getData().isNewUser());
                startActivity(intent);
                BindAccoutOrNotActivity.this.dismissLoading();
                BindAccoutOrNotActivity.this.finish();


            }
        });



    }

    private void sendSmsCode() {
        // Unclickable from the tap, so a second tap sends no second code.
        tvSms.setClickable(false);
        apiService.postSMSCode(etPhone.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // Code 0 means the SMS was sent, and only then does the button stay unclickable
                // while the countdown runs. Any other code, or an error, makes it clickable with
                // the retry label.
                if (response.getCode() == 0) {
                    tvSms.setClickable(false);
                    // Schedules the first tick one second from now. CountdownHandler then
                    // reschedules itself until mCount reaches zero.
                    handler.sendEmptyMessageDelayed(1, 1000);
                    Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
                } else {
                    tvSms.setText("重新获取");
                    tvSms.setTextColor(Color.parseColor("#2966FF"));
                    tvSms.setClickable(true);
                    Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code, String msg) {
                tvSms.setText("重新获取");
                tvSms.setTextColor(Color.parseColor("#2966FF"));
                tvSms.setClickable(true);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onDestroy() {
        // The countdown ends with the screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static class CountdownHandler extends Handler {
        /**
         * Set once from the weak reference when the handler is built. Every message goes through
         * the null check below before this field is used.
         */
        public final BindAccoutOrNotActivity activity;

        public CountdownHandler(WeakReference<BindAccoutOrNotActivity> weakReference) {
            this.activity = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (activity != null) {
                if (msg.what == 1) {
                    // Worked run: starting at 61, the ticks show 60, 59 and so on down to 0, about
                    // 61 seconds in total. At 0 the label is replaced by the retry text and the
                    // button becomes clickable again.
                    activity.mCount--;
                    activity.tvSms.setTextColor(Color.parseColor("#999999"));
                    activity.tvSms.setText(activity.mCount + "秒后重新获取");
                    if (activity.mCount > 0) {
                        sendEmptyMessageDelayed(1, 1000);
                    } else {
                        activity.tvSms.setText("重新获取");
                        activity.tvSms.setTextColor(Color.parseColor("#2966FF"));
                        activity.tvSms.setClickable(true);
                        // Resets the count so that the next successful send again counts down from
                        // 60.
                        activity.mCount = 61;

                    }
                }
            }

        }
    }
}
