/*
 * Tests the splash start-up route. This covers the policy dialog on first launch, the 2.5 second
 * delay, and where the stub backend's token, network, ad and festival-icon answers send the user.
 * launchAgain marks the policy as agreed and the first run as done. It then starts the splash,
 * waits out the delay and returns the activity the splash started. Preferences written during one
 * launch are read by the next, so the festival test depends on the order of its three launches.
 */
package com.valrira.psmt.activity;

import static com.valrira.psmt.testing.Screens.alert;
import static com.valrira.psmt.testing.Screens.later;
import static com.valrira.psmt.testing.Screens.start;
import static com.valrira.psmt.testing.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.valrira.psmt.R;
import com.valrira.psmt.testing.BackendTest;
import com.valrira.psmt.testing.Screens;
import com.valrira.psmt.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import prefs.SharedPrefUtil;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends BackendTest {

    /** Launches with the policy already agreed and the first run behind, and waits out the 2.5 s. */
    Intent launchAgain() {
        SharedPrefUtil.putBoolean(app, "IS_SPLASH_USERAGREEMENT_AGREEED", true);
        SharedPrefUtil.putBoolean(app, "IS_NOT_FIRST_RUN", true);
        SplashActivity splash = start(SplashActivity.class);
        later(2500);
        assertTrue(splash.isFinishing());
        // The intent the splash started. The tests treat null as nothing having been started.
        return started();
    }

    @Test
    public void firstLaunchAsksForThePolicyThenOpensTheGuide() {
        SplashActivity splash = start(SplashActivity.class);
        AlertDialog policy = alert();
        assertTrue(((TextView) policy.findViewById(R.id.tv_content)).getText().toString().contains("“隐私权相关政策”和“用户协议”"));
        // The dialog is 79% of the screen width, truncated to whole pixels.
        assertEquals((int) (app.getResources().getDisplayMetrics().widthPixels * 0.79f), policy.getWindow().getAttributes().width);

        policy.findViewById(R.id.tv_confirm).performClick();
        assertFalse(policy.isShowing());
        // Agreeing closes the dialog and stores the agreement. The guide opens only after the 2.5
        // s delay.
        assertTrue(SharedPrefUtil.getBoolean(app, "IS_SPLASH_USERAGREEMENT_AGREEED"));
        later(2500);
        assertEquals(GuideActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingShowsTheSecondDialogWhoseConfirmReturnsToThePolicy() {
        start(SplashActivity.class);
        AlertDialog policy = alert();
        policy.findViewById(R.id.tv_cancel).performClick();
        AlertDialog refuse = alert();
        assertTrue(refuse != policy && refuse.isShowing());
        // Confirming the second dialog hides it and shows the policy again, so no route starts
        // without agreement.
        refuse.findViewById(R.id.tv_confirm).performClick();
        assertTrue(policy.isShowing());
        assertFalse(refuse.isShowing());
        later(2500);
        assertNull("nothing opens before agreement", started());
    }

    @Test
    public void leavingBeforeTheDelayOpensNothing() {
        SharedPrefUtil.putBoolean(app, "IS_SPLASH_USERAGREEMENT_AGREEED", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // Backing out and destroying the splash before 2.5 s must cancel the pending start.
        splash.pause().stop().destroy();
        later(2500);
        assertNull(started());
    }

    @Test
    public void aValidTokenOpensTheMainScreenWithTheStreak() {
        backend.signInNew("13800001111");
        Intent next = launchAgain();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A valid token leads to the main screen with loginCode 0, a streak of 1 day, and the
        // splash named as where the user came from.
        assertEquals(0, next.getIntExtra("loginCode", -1));
        assertEquals(1, next.getIntExtra("days", 0));
        assertEquals("SplashActivity", next.getStringExtra("from"));
    }

    @Test
    public void noTokenOrAnInvalidOneOpensSignIn() {
        assertEquals(LoginActivity.class.getName(), launchAgain().getComponent().getClassName());
        // A token the server does not know sends the user to sign-in, the same as having no token.
        TestBackend.signIn("stale-token");
        assertEquals(LoginActivity.class.getName(), launchAgain().getComponent().getClassName());
    }

    @Test
    public void withoutANetworkTheDownloadListOpens() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(DownloadListActivity.class.getName(), launchAgain().getComponent().getClassName());
    }

    @Test
    public void theServersAdAnswerSendsTheRouteThroughTheAdPage() {
        // show_ad 1 puts the ad page in front of the real next screen, which is named in
        // nextActivity.
        backend.server.config.addProperty("show_ad", 1);
        backend.signInNew("13800001111");
        Intent next = launchAgain();
        assertEquals(GuideAdsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MainActivity", next.getStringExtra("nextActivity"));

        GuideAdsActivity ads = start(GuideAdsActivity.class, next);
        // After 3 s the ad page goes on to main with the same loginCode and finishes.
        later(3000);
        Intent main = started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("loginCode", -1));
        assertTrue(ads.isFinishing());
    }

    @Test
    public void theFestivalIconSwitchesTheLauncherAliasOncePerChange() {
        PackageManager pm = app.getPackageManager();
        ComponentName festival = new ComponentName("com.valrira.psmt", "com.valrira.psmt.activity.NewActivity1");
        ComponentName normal = new ComponentName("com.valrira.psmt", "com.valrira.psmt.activity.DefaultAlias");
        // festival_icon 1 enables the festival alias, disables the normal one and records
        // IS_FESTIVAL.
        backend.server.config.addProperty("festival_icon", 1);
        launchAgain();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(festival));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(normal));
        assertTrue(SharedPrefUtil.getBoolean(app, "IS_FESTIVAL"));

        // The normal alias is re-enabled by hand. A launch with an unchanged answer then leaves it
        // enabled, so the switch only runs when the answer changes.
        pm.setComponentEnabledSetting(normal, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        launchAgain();
        assertEquals("already switched: left alone", PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(normal));

        // festival_icon 0 switches back and disables the festival alias again.
        backend.server.config.addProperty("festival_icon", 0);
        launchAgain();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(festival));
        assertFalse(SharedPrefUtil.getBoolean(app, "IS_DESK_ICON_CHANGED"));
    }

    @Test
    public void theGuideRecordsTheFirstRunAndGoesToSignIn() {
        GuideActivity guide = start(GuideActivity.class);
        // Starting from the guide records that the first run is over and opens one-click login.
        Screens.click(guide, R.id.tv_start);
        assertTrue(SharedPrefUtil.getBoolean(app, "IS_NOT_FIRST_RUN"));
        assertEquals(OneClickLoginActivity.class.getName(), started().getComponent().getClassName());
    }
}
