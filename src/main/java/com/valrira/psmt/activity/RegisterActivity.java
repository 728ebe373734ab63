/*
 * Registers a phone number with an SMS code and a password, then signs the user in. The phone
 * field is prefilled from the account extra. The SMS button checks the number with PhoneValidator
 * before requesting a code. The register button sends phone, code and password together and, on
 * success, hands the returned user id, token, credits and new-user flag to LoginActivity.signedIn.
 * A loading dialog covers the register call and is dismissed on either outcome.
 */
package com.valrira.psmt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.LoginResponseData;
import com.valrira.psmt.callback.HttpCallback;

import app.ui.PhoneValidator;
import retrofit2.Call;

/**
 * 注册：用短信验证码注册 account 这个手机号并设置密码
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_sms)
    public EditText etSms;
    @BindView(R.id.tv_sms)
    public TextView tvSms;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.tv_register)
    public TextView tvRegister;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViews() {
        setResumeBlocked(true);
        // A missing extra yields null, which leaves the field empty.
        etPhone.setText(getIntent().getStringExtra("account"));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        tvSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An invalid number returns early, so no SMS request is sent.
                if (!PhoneValidator.getInstance().checkPhone(etPhone.getText().toString(), context)) {
                    return;
                }
                apiService.postSMSCode(etPhone.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is captured once here, so the value passed to signedIn is the one that
                // was submitted, even if the field is edited while the call runs.
                final String phone = etPhone.getText().toString();
                showLoadingDialog("注册中...");
                apiService.postRegister(phone, etSms.getText().toString(), etPassword.getText().toString())
                        .enqueue(new HttpCallback<BaseResponse<LoginResponseData>>() {
                            @Override
                            public void onSuccess(Call<BaseResponse<LoginResponseData>> call, BaseResponse<LoginResponseData> response) {
                                // Dismissing first, on both paths, keeps the dialog from staying
                                // up after the call ends.
                                dismissLoading();
                                LoginResponseData data = response.getData();
                                LoginActivity.signedIn(RegisterActivity.this, phone, data.getUser_id(), data.getToken(), data.getCridits(), data.isNewUser());
                            }

                            @Override
                            public void onError(int code, String msg) {
                                dismissLoading();
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
    }
}
