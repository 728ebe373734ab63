/*
 * Drives MainActivity under Robolectric against the stub backend and checks tab switching, the
 * device report sent on start, the coupon dialog for new users, the daily streak tip, the unread
 * dot, double-back exit and how often the phone-state permission is requested. Each test starts
 * from a user that setUp creates and signs in. The Screens helpers start activities, click views
 * and read the last started intent or toast. Stored preferences such as READ_PHONE_STATE and
 * LAST_TIPS_SHOW_TIME are the state that decides whether dialogs and permission requests appear on
 * a given start.
 */
package com.valrira.psmt.activity;

import static com.valrira.psmt.testing.Screens.dialog;
import static com.valrira.psmt.testing.Screens.intent;
import static com.valrira.psmt.testing.Screens.start;
import static com.valrira.psmt.testing.Screens.started;
import static com.valrira.psmt.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.valrira.psmt.R;
import com.valrira.psmt.application.MyApplication;
import com.valrira.psmt.fragment.MineFragment;
import com.valrira.psmt.fragment.NewHostFragment;
import com.valrira.psmt.testing.BackendTest;
import com.valrira.psmt.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import prefs.SharedPrefUtil;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends BackendTest {
    /**
     * Created and signed in by setUp. Tests change its fields, such as unread, before starting the
     * screen so that the stub server answers with those values.
     */
    StubServer.User user;

    @Before
    public void setUp() {
        user = backend.signInNew("13800001111");
        // Stamping READ_PHONE_STATE with the current time records the permission as asked just
        // now, so the other tests start without a permission request. The permission test
        // backdates this value instead.
        SharedPrefUtil.put(app, "READ_PHONE_STATE", System.currentTimeMillis());
    }

    /**
     * Collects the attached fragments that are not hidden. Switching tabs hides fragments rather
     * than removing them, so this is how a test tells which tab is on screen.
     */
    List<Fragment> shown(MainActivity main) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                out.add(f);
            }
        }
        return out;
    }

    @Test
    public void theTabsShowOneFragmentAtATime() {
        MainActivity main = start(MainActivity.class);
        // The first tab is already showing on start, with no click.
        assertTrue(shown(main).get(0) instanceof NewHostFragment);
        Screens.click(main.llOrbit);
        assertEquals(1, shown(main).size());
        assertTrue(shown(main).get(0) instanceof SelectionCenterFragment);
        Screens.click(main.llMine);
        assertEquals(1, shown(main).size());
        assertTrue(shown(main).get(0) instanceof MineFragment);
        assertTrue(main.llMine.isSelected());
        assertFalse(main.llHost.isSelected());
        Screens.click(main.llHost);
        assertTrue(shown(main).get(0) instanceof NewHostFragment);
        // All three tab fragments stay attached after each was visited once, so going back to the
        // first tab reuses it instead of adding a fourth.
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void theDeviceReportAndContactIdAreSentAndStored() {
        start(MainActivity.class);
        // A single start sends exactly one report. Its uid must be the user that setUp signed in.
        assertEquals(1, backend.server.deviceReports.size());
        assertEquals(user.uid, backend.server.deviceReports.get(0).get("uid").getAsString());
        assertEquals("android", backend.server.deviceReports.get(0).get("platform").getAsString());
        assertEquals("official", backend.server.deviceReports.get(0).get("channel").getAsString());
        // The contact id the stub server returns is kept in preferences under wx_id.
        assertEquals("STUDY-001", SharedPrefUtil.getString(app, "wx_id"));
    }

    @Test
    public void aNewUserSeesTheCouponDialogOnceWhichOpensMyCourses() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("newUser", true));
        AlertDialog coupon = main.couponDialog;
        assertTrue(coupon.isShowing());
        coupon.findViewById(R.id.iv_to_learn).performClick();
        assertFalse(coupon.isShowing());
        assertEquals(MyCourseActivity.class.getName(), started().getComponent().getClassName());

        // A later intent that also carries newUser must reuse the same dialog object and show it
        // again rather than build a second one.
        main.onNewIntent(new Intent().putExtra("newUser", true));
        assertSame(coupon, main.couponDialog);
        assertTrue(coupon.isShowing());
    }

    /**
     * Imitates the extras the splash screen passes on login: a streak length in days, a loginCode
     * of 0 and a credit count of 5.
     */
    Intent fromSplash(int days) {
        return intent(MainActivity.class).putExtra("from", "SplashActivity").putExtra("loginCode", 0).putExtra("days", days).putExtra("credits", 5);
    }

    @Test
    public void theLoginTipShowsAtMostOnceADayForAStreak() {
        MainActivity main = start(MainActivity.class, fromSplash(3));
        assertTrue(main.loginTipDialog.isShowing());
        assertEquals("3", ((TextView) main.loginTipDialog.findViewById(R.id.tv_days)).getText().toString());
        // Showing the tip stores today's day of month, and later starts compare against that
        // value.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), SharedPrefUtil.getInt(app, "LAST_TIPS_SHOW_TIME"));
        // Advancing the scheduler clock by 3500 ms lets the tip close by itself.
        Screens.later(3500);
        assertFalse(main.loginTipDialog.isShowing());

        // A second start on the same day creates no tip dialog at all, because the stored day
        // matches today.
        assertEquals(null, start(MainActivity.class, fromSplash(3)).loginTipDialog);
        // A day of month runs from 1 to 31, so 0 never matches. Storing 0 lifts the once-a-day
        // guard, leaving the streak length as the only condition for the next start.
        SharedPrefUtil.putInt(app, "LAST_TIPS_SHOW_TIME", 0);
        assertEquals("one day is no streak", null, start(MainActivity.class, fromSplash(1)).loginTipDialog);
    }

    @Test
    public void theUnreadDotFollowsTheUnreadCount() {
        user.unread = 2;
        MainActivity main = start(MainActivity.class);
        assertEquals(View.VISIBLE, main.viewRead.getVisibility());
        // The count is fetched on start and again when the Mine tab is clicked, so changing it in
        // between hides the dot.
        user.unread = 0;
        Screens.click(main.llMine);
        assertEquals(View.GONE, main.viewRead.getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = start(MainActivity.class);
        // The first press only shows a toast and keeps the screen. A second press with no time in
        // between finishes it and every activity the application tracks.
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(MyApplication.getInstance().activities.stream().allMatch(a -> a.isFinishing()));
    }

    @Test
    public void thePhoneStatePermissionIsAskedEveryTwoDaysAndEveryOutcomeStartsTheSdks() {
        // 2 × 24 × 3600 × 1000 = 172800000 ms is two days. Subtracting one more ms puts the last
        // request just past the two-day limit, so this start asks for the permission.
        SharedPrefUtil.put(app, "READ_PHONE_STATE", System.currentTimeMillis() - 172800001L);
        MainActivity main = start(MainActivity.class);
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The SDKs wait for the permission answer and do not start before
        // onRequestPermissionsResult runs.
        assertFalse(MyApplication.getInstance().sdksStarted);
        // A denial still starts the SDKs.
        main.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(MyApplication.getInstance().sdksStarted);
        // A denial leaves the stored time as it was, so it stays more than two days old.
        assertTrue(SharedPrefUtil.getLong(app, "READ_PHONE_STATE") < System.currentTimeMillis() - 172800000L);

        // With the permission already granted, a start launches the SDKs directly and stamps the
        // current time. The 60000 ms bound only absorbs the test's own run time.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MyApplication.getInstance().sdksStarted = false;
        start(MainActivity.class);
        assertTrue(MyApplication.getInstance().sdksStarted);
        long stored = SharedPrefUtil.getLong(app, "READ_PHONE_STATE");
        assertTrue(System.currentTimeMillis() - stored < 60000);

        // The permission is now denied, but the last request is less than two days old, so no
        // request is made.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity recent = start(MainActivity.class);
        assertEquals("asked two days ago at most: not asked again", null, shadowOf(recent).getLastRequestedPermission());
    }
}
