/*
 * Base activity that reapplies the night theme on create and builds a SessionHelper whose messages
 * go to a MessageSender. The session is paused in every onPause and resumed in onResume unless
 * skipResume is set. Each pause and resume is also reported to MobclickAgent. On resume the window
 * brightness is set to 0.2 when the NIGHT_SWITCH preference is true, and to -1.0 otherwise.
 */
package com.valrira.psmt.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.valrira.psmt.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import util.BrightnessHelper;
import util.MessageSender;
import util.SessionHelper;
import util.ThemeHelper;

import prefs.SharedPrefUtil;

@Deprecated
public class OldBaseActivity extends FragmentActivity {

    /**
     * Read only in onResume; when true, onPause still pauses the session but onResume never
     * resumes it.
     */
    public boolean skipResume;

    public void setSkipResume(boolean skip) {
        skipResume = skip;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Re-apply the night theme when the current theme uses the night title color
        if (ThemeHelper.getThemeColor(getTheme()) == this.getResources().getColor(R.color.title_night)) {
            ThemeHelper.applyTheme(true, this);
        }
        initHelper();
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sessionHelper != null) {
            sessionHelper.pause();
        }
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sessionHelper != null && !skipResume) {
            sessionHelper.resume();
        }
        MobclickAgent.onResume(this);

        if (SharedPrefUtil.getBoolean(this, "NIGHT_SWITCH")) {
            BrightnessHelper.setWindowBrightness(this, 0.2f);
        } else {
            BrightnessHelper.setWindowBrightness(this, -1.0f);
        }
    }

    public SessionHelper sessionHelper;

    /**
     * Each call replaces sessionHelper and sends every message string it reports through a new
     * MessageSender.
     */
    public final void initHelper() {
        final MessageSender sender = new MessageSender(this);
        sessionHelper = SessionHelper.of(this);
        sessionHelper.addListener(new SessionHelper.Callback() {
            @Override
            public void onMessage(String s) {
                sender.send(s);
            }
        });
    }

}
