/*
 * Hosts the settings list: a switch whose state is kept in shared preferences under
 * CARD_NET_SWITCH, and rows that open the account, subject, area, download-path and about screens.
 * The user profile comes from the UserData extra or, when that is absent, from an asynchronous
 * personal-info request. It is fetched again whenever a RefreshPersonalEvent arrives on the event
 * bus. The account and subject rows need that profile and do nothing until it is loaded, while the
 * other three rows open at once through open.
 */
package com.valrira.psmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.PersonalBean;
import com.valrira.psmt.callback.HttpCallback;
import com.valrira.psmt.view.PersonalItemView;
import com.valrira.psmt.view.TopBar;

import bus.BusEvent;
import bus.EventBus;
import bus.Subscriber;
import eventtype.RefreshPersonalEvent;
import prefs.SharedPrefUtil;
import retrofit2.Call;

/**
 * 设置：流量播放开关，以及账号安全、关注学科、所在地区、下载路径和关于我们
 */
public class SettingActivity extends BaseActivity implements Subscriber<RefreshPersonalEvent> {
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.switch_card_net)
    public Switch switchCardNet;
    @BindView(R.id.piv_account)
    public PersonalItemView pivAccount;
    @BindView(R.id.piv_subject)
    public PersonalItemView pivSubject;
    @BindView(R.id.piv_area)
    public PersonalItemView pivArea;
    @BindView(R.id.piv_download)
    public PersonalItemView pivDownload;
    @BindView(R.id.piv_about)
    public PersonalItemView pivAbout;
    /**
     * Replaced whole by each successful fetch, so a row click reads the most recent profile
     * received.
     */
    public PersonalBean userData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        switchCardNet.setChecked(SharedPrefUtil.getBoolean(context, "CARD_NET_SWITCH"));
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy.
        EventBus.getInstance().register(this, RefreshPersonalEvent.class);
        userData = (PersonalBean) getIntent().getSerializableExtra("UserData");
        // A profile supplied by the caller is used as it is, and no fetch is made until a refresh
        // event arrives.
        if (userData == null) {
            loadUserData();
        }
    }

    /**
     * A changed profile is loaded again, so the screens opened from here show it as it is now.
     */
    @Override
    public void onEvent(BusEvent<RefreshPersonalEvent> event) {
        loadUserData();
    }

    public void loadUserData() {
        apiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                userData = response.getData();
            }

            // On failure userData keeps its earlier value, so the rows go on using the older
            // profile, or stay inert if none was ever loaded.
            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering here keeps events from being delivered to this screen after it is
        // destroyed.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initListeners() {
        switchCardNet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle is written immediately, so the preference follows the switch
                // without a separate save.
                SharedPrefUtil.putBoolean(context, "CARD_NET_SWITCH", isChecked);
            }
        });
        pivAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userData != null) {
                    open(AccountSafeActivity.class, "phoneNum", userData.getPhone());
                }
            }
        });
        pivSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userData != null) {
                    open(SubjectSettingActivity.class, "subject", userData.getSubjects());
                }
            }
        });
        pivArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(PlaceSettingActivity.class, null, null);
            }
        });
        pivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(SetDownloadPathActivity.class, null, null);
            }
        });
        pivAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(AboutCJKTActivity.class, null, null);
            }
        });
    }

    /**
     * Adds a single string extra only when key is non-null, so a null key starts the screen with
     * no extras; a null value with a non-null key is still put.
     */
    public void open(Class<?> screen, String key, String value) {
        Intent intent = new Intent(context, screen);
        if (key != null) {
            Bundle bundle = new Bundle();
            bundle.putString(key, value);
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
