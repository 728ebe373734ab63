/*
 * Password sign-in. The account field is filled from the intent's account extra or the stored
 * account. A tap on login checks both fields, shows a loading dialog and sends the credentials. On
 * success, signedIn stores the account, user id and token and opens the main screen. On failure
 * the dialog closes and the server's message is shown as a toast.
 */
package com.valrira.psmt.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.LoginResponseBean;
import com.valrira.psmt.callback.HttpCallback;
import com.valrira.psmt.net.RefreshTokenData;
import com.valrira.psmt.net.TokenStore;

import prefs.SharedPrefUtil;
import retrofit2.Call;

/**
 * 密码登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.tv_login)
    public TextView tvLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        setResumeBlocked(true);
        String account = getIntent().getStringExtra("account");
        // An account extra from the caller wins over the last stored account, even when it is an
        // empty string.
        etAccount.setText(account != null ? account : SharedPrefUtil.getString(context, "account"));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Final so the callback passes the account as typed at tap time to signedIn, even
                // if the field changes during the request.
                final String account = etAccount.getText().toString();
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(etPassword.getText())) {
                    Toast.makeText(context, "请输入账号和密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                showLoadingDialog("正在登陆...");
                apiService.postUserNameLogin("android", "password", account, etPassword.getText().toString(), null, null, null)
                        .enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
                            @Override
                            public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                                dismissLoading();
                                LoginResponseBean bean = response.getData();
                                signedIn(LoginActivity.this, account, bean.getUser_id(), bean.getToken(), bean.getCridits(), false);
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

    /**
     * Stores the sign-in as the one-click path does (account, user id, token) and opens the main
     * screen in place of this one.
     */
    public static void signedIn(Activity activity, String account, String userId, String token, int credits, boolean newUser) {
        // Credits decide the toast: 5 shows 登录成功,+5积分, while 0 or less shows 登录成功.
        Toast.makeText(activity, credits > 0 ? "登录成功,+" + credits + "积分" : "登录成功", Toast.LENGTH_SHORT).show();
        SharedPrefUtil.putString(activity, "account", account);
        SharedPrefUtil.putString(activity, "USER_ID", userId);
        // The token is written into the stored refresh-token data, which is then saved back, so
        // the other values kept there are carried over.
        RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
        refreshTokenData.setToken(token);
        TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("newUser", newUser);
        activity.startActivity(intent);
        // Finishing removes the sign-in screen, so back from the main screen does not return to
        // it.
        activity.finish();
    }
}
