/*
 * Lets the user replace the bound phone number. The page shows the current number masked, requests
 * an SMS code for a new number, then submits the number together with the code. A text watcher
 * enables the bind button from the typed number. The send button starts sendSmsCode and stays
 * unclickable until either the request fails or countdownHandler finishes its per-second
 * countdown. The bind button calls submitPhoneChange, which on success posts two bus events for
 * other screens and then closes the page.
 */
package com.valrira.psmt.activity;

import bus.EventBus;
import bus.BusEvent;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.PhoneValidator;

import message.PhoneMessage;
import eventtype.RefreshPersonalEvent;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.callback.HttpCallback;
import com.valrira.psmt.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

/**
 * 修改绑定手机的界面
 */
public class PhoneSettingActivity extends BaseActivity{

    @BindView(R.id.topbar) public TopBar topBar;
    @BindView(R.id.edit_phonenum) public EditText editPhonenum;
    @BindView(R.id.edit_captcha) public EditText editCaptcha;
    @BindView(R.id.btn_sendsms) public Button btnSendsms;
    @BindView(R.id.btn_bind) public Button btnBind;
    @BindView(R.id.tv_cur_phone) public TextView tvCurPhone;

    /**
     * Seconds counter for the resend countdown. Each tick decrements before the text is set, so
     * starting from 61 the button first shows (60) and the last tick reaches 0. At 0 the button is
     * re-enabled and the counter reset to 61, giving about sixty seconds in all.
     */
    public int countdown = 61;
    public String maskedPhone;

    /**
     * Holds only the first countdown message, queued after a successful send; every later tick
     * uses a fresh message obtained inside countdownHandler.
     */
    public Message countdownMessage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phonesetting;
    }

    @Override
    public void initListeners() {
        editPhonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the bind button always follows the current text:
                // enabled only while isValidPhone returns true for it.
                if(PhoneValidator.getInstance().isValidPhone(editPhonenum.getText().toString())) {
                    btnBind.setEnabled(true);
                }else{
                    btnBind.setEnabled(false);
                }

            }
        });

        /**
         * 发送验证码
         */
        btnSendsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A request is queued only when checkPhone, given this activity as context,
                // returns true. The button is then made unclickable so repeated taps cannot queue
                // more requests; it becomes clickable again in the error callback or at the end of
                // the countdown.
                if(PhoneValidator.getInstance().checkPhone(editPhonenum.getText().toString(), PhoneSettingActivity.this)) {
                    sendSmsCode();
                    btnSendsms.setText("发送中…");
                    btnSendsms.setClickable(false);
                }
            }
        });

        /**
         * 提交新的手机号
         */
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhoneValidator.getInstance().checkPhone(editPhonenum.getText().toString(),PhoneSettingActivity.this)){
                    submitPhoneChange();
                }
            }
        });

    }

    @Override
    public void initViews() {
        // The launching intent must carry extras; a missing oldPhone key yields an empty string,
        // which the masking below leaves empty.
        String oldPhone=getIntent().getExtras().getString("oldPhone", "");

        // Masks the middle four digits of each run of eleven digits, e.g. 12345678901 becomes
        // 123****8901; text without such a run is shown unchanged.
        maskedPhone= oldPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        tvCurPhone.setText("当前手机账号："+maskedPhone);

    }

    @Override
    public void initData() {

    }

    private void sendSmsCode() {
        apiService.postSMS(editPhonenum.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The countdown starts only once the server reports success, with its first tick
                // one second later; from then on the handler reschedules itself each second.
                countdownHandler.sendMessageDelayed(countdownMessage = countdownHandler.obtainMessage(1), 1000);
                Toast.makeText(PhoneSettingActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure no countdown was started, so the button label and clickability are
                // restored here instead.
                btnSendsms.setText("发送验证码");
                btnSendsms.setClickable(true);
                Toast.makeText(PhoneSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submitPhoneChange(){
        apiService.postChangePhone(editPhonenum.getText().toString(),editCaptcha.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                btnBind.setClickable(true);
                btnBind.setText("确认修改");
                
                // The new number is read from the field and shown with the same masking as
                // initViews before the page closes.
                String newPhone=editPhonenum.getText().toString();
                tvCurPhone.setText("当前手机账号："+newPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

                //通知修改成功
                EventBus.getInstance().post(new BusEvent<>(new PhoneMessage(newPhone)));
                // The phone message above carries the new, unmasked number; this second event asks
                // listeners to refresh personal info.
                EventBus.getInstance().post(new BusEvent<>(new RefreshPersonalEvent()));

                Toast.makeText(PhoneSettingActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                btnBind.setClickable(true);
                btnBind.setText("确认修改");
                Toast.makeText(PhoneSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Built when the activity is constructed, so it runs on that thread, where the views can be
     * changed. Each message with what 1 is one second of the countdown; any other what value is
     * ignored.
     */
    public final Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //接收message并给按钮设置文字
            switch (msg.what) {
                case 1:
                    countdown--;
                    btnSendsms.setText("(" + countdown + ")秒后重发");
                    // While time remains, queue the next tick one second out; at 0 restore the
                    // button and reset the counter so a later send counts down from the start
                    // again.
                    if (countdown > 0) {
                        Message next = countdownHandler.obtainMessage(1);
                        countdownHandler.sendMessageDelayed(next, 1000);  //每隔1s发送一个msg给countdownHandler
                    } else {
                        btnSendsms.setText("发送验证码");
                        btnSendsms.setClickable(true);
                        countdown = 61;
                    }
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so the handler no longer changes views once the
        // activity is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        // Page start here and page end in onPause are paired so the analytics time each stretch
        // the page is in front.
        MobclickAgent.onPageStart("手机号设置修改页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("手机号设置修改页面");
        super.onPause();
    }
}
