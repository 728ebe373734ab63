/*
 * Lets the user set a new password. The save button compares the two entries and, only when they
 * match exactly, sends the password as a profile update with the field name "password". A success
 * toast is followed by closing the screen, while a failure shows the server message and keeps the
 * screen open for another try. The views come from the layout through the binding fields.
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
import com.valrira.psmt.callback.HttpCallback;
import com.valrira.psmt.view.TopBar;

import retrofit2.Call;

/**
 * 设置密码
 */
public class PassWordSetting extends BaseActivity {
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_password_again)
    public EditText etPasswordAgain;
    @BindView(R.id.tv_save)
    public TextView tvSave;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_setting;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = etPassword.getText().toString();
                // Matching is exact text equality, so trailing spaces count and two empty entries
                // pass this check.
                if (!password.equals(etPasswordAgain.getText().toString())) {
                    Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The second argument names the profile field being changed; UserSettingActivity
                // uses the same call for the nick and the avatar.
                apiService.postUpdateProfile(password, "password").enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
