/*
 * Edits the nickname and avatar text, starting both fields from the profile stored in shared
 * preferences under USER_DATA. Saving is a chain: save sends a field only when its text differs
 * from the starting value, and next moves from the nick to the avatar and then finishes. If
 * anything was saved, the screen returns the new texts with a result code that tells which one
 * changed, and posts a RefreshPersonalEvent so subscribers reload the profile.
 */
package com.valrira.psmt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.PersonalBean;
import com.valrira.psmt.callback.HttpCallback;
import com.valrira.psmt.view.TopBar;

import bus.BusEvent;
import bus.EventBus;
import eventtype.RefreshPersonalEvent;
import prefs.SharedPrefUtil;
import retrofit2.Call;

/**
 * 个人资料：修改昵称和头像，返回 5022（头像）、5023（昵称）或 5024（两者）
 */
public class UserSettingActivity extends BaseActivity {
    public static final int RESULT_AVATAR = 5022;
    public static final int RESULT_NICK = 5023;
    public static final int RESULT_BOTH = 5024;

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.et_nick)
    public EditText etNick;
    @BindView(R.id.et_avatar)
    public EditText etAvatar;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    /**
     * These start as empty strings, so a missing profile or null values compare against "" and an
     * empty field counts as unchanged.
     */
    public String oldNick = "";
    public String oldAvatar = "";
    /**
     * Set only by successful requests; together they pick the result code.
     */
    public boolean nickSaved;
    public boolean avatarSaved;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initViews() {
        PersonalBean user = (PersonalBean) SharedPrefUtil.getObject(context, "USER_DATA");
        if (user != null) {
            oldNick = user.getNick() == null ? "" : user.getNick();
            oldAvatar = user.getAvatar() == null ? "" : user.getAvatar();
        }
        etNick.setText(oldNick);
        etAvatar.setText(oldAvatar);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save("nick", etNick.getText().toString(), oldNick);
            }
        });
    }

    /**
     * Saves the nick, then the avatar, each only when changed, and returns what changed.
     */
    public void save(final String field, final String value, String old) {
        // An unchanged value skips the request but still moves the chain on.
        if (value.equals(old)) {
            next(field);
            return;
        }
        apiService.postUpdateProfile(value, field).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                if (field.equals("nick")) {
                    nickSaved = true;
                } else {
                    avatarSaved = true;
                }
                next(field);
            }

            // A failure stops the chain here: next is not called, so the avatar is not tried and
            // the screen stays open.
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void next(String savedField) {
        if (savedField.equals("nick")) {
            save("avatar", etAvatar.getText().toString(), oldAvatar);
            return;
        }
        if (nickSaved || avatarSaved) {
            Intent data = new Intent();
            data.putExtra("nick", etNick.getText().toString());
            data.putExtra("avatar", etAvatar.getText().toString());
            // Example: if the nick changed and was saved and the avatar was unchanged, nickSaved
            // is true and avatarSaved is false, giving RESULT_NICK (5023); if both were saved, the
            // code is RESULT_BOTH.
            setResult(nickSaved && avatarSaved ? RESULT_BOTH : nickSaved ? RESULT_NICK : RESULT_AVATAR, data);
            Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
            EventBus.getInstance().post(new BusEvent<>(new RefreshPersonalEvent()));
        }
        // Finishing happens even when nothing changed, in which case no result is set and no event
        // is posted.
        finish();
    }
}
