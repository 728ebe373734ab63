package com.valrira.psmt.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.qiyukf.unicorn.api.Unicorn;

import app.ui.ChannelUtil;
import prefs.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    public static MyApplication instance;
    /**
     * The app's open activities, oldest first, so exitApp can end them all.
     */
    public final List<Activity> activities = new ArrayList<>();
    public boolean sdksStarted;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The device report reads the channel from the preferences.
        SharedPrefUtil.put(this, "CHANNEL_NAME", ChannelUtil.getChannel(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Starts the SDKs that need the phone-state permission asked first: customer service and
     * video. Later calls do nothing.
     */
    public void initSdks() {
        if (sdksStarted) {
            return;
        }
        sdksStarted = true;
        Unicorn.init(this);
        PolyvSDKClient.getInstance().init(this);
    }

    /**
     * Ends every open activity of the app.
     */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
