/*
 * Robolectric tests of the home tab of MainActivity, run against the stub backend that BackendTest
 * starts. Each test signs in a fresh user, starts MainActivity and takes the fragment at tab index
 * 0. It then taps banners, lists, dialogs and icons through the Screens helpers and checks which
 * screen the app asked to start and with which extras. setUp stores three preferences before any
 * screen starts, so the home tab reads them on its first load. A test that needs a dialog or
 * another network state changes those preferences or the connectivity shadow first.
 */
package com.valrira.psmt.fragment;

import static com.valrira.psmt.testing.Screens.alert;
import static com.valrira.psmt.testing.Screens.click;
import static com.valrira.psmt.testing.Screens.start;
import static com.valrira.psmt.testing.Screens.started;
import static com.valrira.psmt.testing.Screens.tapItem;
import static com.valrira.psmt.testing.Screens.texts;
import static com.valrira.psmt.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.valrira.psmt.R;
import com.valrira.psmt.activity.AIStatisticsActivity;
import com.valrira.psmt.activity.AIStudyFirstInActivity;
import com.valrira.psmt.activity.MainActivity;
import com.valrira.psmt.activity.PackageDetailActivity;
import com.valrira.psmt.activity.SettingActivity;
import com.valrira.psmt.activity.VideoDetailActivity;
import com.valrira.psmt.activity.VideoFullActivity;
import com.valrira.psmt.activity.VipOpenActivity;
import com.valrira.psmt.testing.BackendTest;
import com.valrira.psmt.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;

import prefs.SharedPrefUtil;
import stub.server.StubServer;
import util.DateUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends BackendTest {
    /**
     * The account that setUp signs in. Tests change its fields on the stub server before calling
     * home(), so that screen's first load receives the changed values.
     */
    StubServer.User user;

    @Before
    public void setUp() {
        user = backend.signInNew("13800001111");
        // These preferences are written before MainActivity starts, so the home tab sees them on
        // its first load.
        SharedPrefUtil.put(app, "READ_PHONE_STATE", System.currentTimeMillis());
        // With this name already stored, a home tab creates no activity dialog;
        // theActivityDialogShowsOncePerId clears the name to make the dialog appear.
        SharedPrefUtil.putString(app, "LAST_ACTION_NAME", "spring-2026");
        // Today as the last task-dialog day keeps the task dialog from showing;
        // theTaskDialogShowsOnceADay resets it to 0.
        SharedPrefUtil.putInt(app, "SHOW_TASKSUC_DIALOG_LASTDAY", DateUtil.today());
    }

    /**
     * Each call builds and settles a new MainActivity, then casts the fragment at tab index 0, so
     * repeated calls give separate screens.
     */
    NewHostFragment home() {
        return (NewHostFragment) start(MainActivity.class).tabController.getFragment(0);
    }

    /**
     * Class name of the next started intent; throws NullPointerException when nothing was started,
     * because started() then returns null.
     */
    String startedScreen() {
        return started().getComponent().getClassName();
    }

    @Test
    public void theBannerShowsTheAdsAndRoutesAClickByItsType() {
        NewHostFragment home = home();
        // Three banner pages are expected, and each click below is routed by the link type of the
        // ad at that position.
        assertEquals(3, home.banner.viewPager.getAdapter().getCount());
        // Position 0 must open VideoDetailActivity with the chapter id in the cid extra.
        home.banner.onItemClickListener.onItemClick(0);
        Intent chapter = started();
        assertEquals(VideoDetailActivity.class.getName(), chapter.getComponent().getClassName());
        assertEquals("101", chapter.getStringExtra("cid"));
        home.banner.onItemClickListener.onItemClick(1);
        Intent pack = started();
        assertEquals(PackageDetailActivity.class.getName(), pack.getComponent().getClassName());
        assertEquals("3", pack.getStringExtra("sid"));
        // Starts the package screen from the very intent the banner produced, so its sid extra
        // drives the detail load and the shown price text.
        PackageDetailActivity detail = start(PackageDetailActivity.class, pack);
        assertEquals("1年会员  ¥298", detail.tvInfo.getText().toString());
        // The detail's action button must lead to the VIP purchase screen.
        click(detail.tvAction);
        assertEquals(VipOpenActivity.class.getName(), startedScreen());
        // The third ad's web link is passed on as the jump_url extra.
        home.banner.onItemClickListener.onItemClick(2);
        assertEquals("http://www.learning-site.example/parents", started().getStringExtra("jump_url"));

        // Rewrites the third ad's link in place to try the other link forms: a coursedetail path
        // yields its trailing id, 201, as cid.
        home.ads.get(2).linkurl = "coursedetail/201";
        home.banner.onItemClickListener.onItemClick(2);
        Intent course = started();
        assertEquals(VideoDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("201", course.getStringExtra("cid"));
        // A JSON object naming an Android class under the Android key starts that class, here
        // SettingActivity.
        home.ads.get(2).linkurl = "{\"Android\":{\"className\":\"com.valrira.psmt.activity.SettingActivity\"}}";
        home.banner.onItemClickListener.onItemClick(2);
        assertEquals(SettingActivity.class.getName(), startedScreen());
    }

    @Test
    public void aPageWithoutAdsOrFreeCoursesKeepsTheRowAndABlankBanner() throws Exception {
        NewHostFragment home = home();
        // Takes the stub's home page data, empties ads and drops frees, then serves the result as
        // an override for the next home.json request.
        JsonObject page = backend.server.data("home.json").getAsJsonObject();
        page.add("ads", new JsonArray());
        page.remove("frees");
        backend.server.overrides.put("home.json", page.toString());
        // onRefresh requests the page again, and settle waits for that request and the UI work it
        // posts.
        home.onRefresh();
        Screens.settle();
        // A click on the blank banner at position 0 must start nothing.
        home.banner.onItemClickListener.onItemClick(0);
        assertNull("the blank page opens nothing", started());
        network(ConnectivityManager.TYPE_WIFI);
        // Wi-Fi avoids the data prompt. Row 1 still plays pl_free_002, so a page without frees
        // leaves the free-course row's earlier items in place.
        tapItem(home.rvTasteCourse, 1);
        assertEquals("pl_free_002", started().getStringExtra("pl_id"));
    }

    /**
     * Sets the active network on the ConnectivityManager shadow. A negative type means no network
     * (null info); otherwise it is a connected network of that type, such as TYPE_WIFI or
     * TYPE_MOBILE.
     */
    void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void aFreeCoursePlaysByTheNetworkRule() {
        NewHostFragment home = home();
        // With no network, a tap shows a toast and starts nothing.
        network(-1);
        tapItem(home.rvTasteCourse, 0);
        assertEquals("无网络连接", toast());
        assertNull(started());

        // On Wi-Fi, a free course opens VideoFullActivity directly, with pl_id and title extras
        // taken from row 1.
        network(ConnectivityManager.TYPE_WIFI);
        tapItem(home.rvTasteCourse, 1);
        Intent play = started();
        assertEquals(VideoFullActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("pl_free_002", play.getStringExtra("pl_id"));
        assertEquals("找规律", play.getStringExtra("title"));

        // On mobile data with CARD_NET_SWITCH not set, the tap asks first, and the positive button
        // leads to SettingActivity instead of playing.
        network(ConnectivityManager.TYPE_MOBILE);
        tapItem(home.rvTasteCourse, 0);
        AlertDialog ask = alert();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("当前无wifi，是否允许用流量播放"));
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(SettingActivity.class.getName(), startedScreen());

        // Once CARD_NET_SWITCH is true, mobile playback starts directly and only warns with a
        // toast.
        SharedPrefUtil.putBoolean(app, "CARD_NET_SWITCH", true);
        tapItem(home.rvTasteCourse, 0);
        assertEquals(VideoFullActivity.class.getName(), startedScreen());
        assertEquals("您正在使用流量观看", toast());
    }

    @Test
    public void eachModuleTabListsItsChaptersAndAChapterOpensItsDetail() {
        NewHostFragment home = home();
        // Two module tabs are expected. The second is labelled with the text asserted here.
        assertEquals(2, home.tabCourse.getTabCount());
        assertEquals("二年级", home.tabCourse.getTabAt(1).getText().toString());
        // The first tab's fragment. Row 1 of its list shows the chapter label with its video
        // count, and clicking it must pass cid 102.
        CourseListItemFragment first = (CourseListItemFragment) home.fragments.get(0);
        ListView chapters = first.lvItems;
        assertEquals("图形的认识  10个视频", chapters.getAdapter().getItem(1));
        chapters.performItemClick(null, 1, 1);
        Intent detail = started();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("cid"));
    }

    @Test
    public void theGradePictureOpensTheTimetableOfTheSelectedTab() {
        NewHostFragment home = home();
        // Tab 1 is selected before the tap, and the picture must open the timetable URL with id
        // 339.
        home.tabCourse.getTabAt(1).select();
        click(home.pic_grade_course);
        assertEquals("http://page.courses.example/#/?id=339", started().getStringExtra("jump_url"));
    }

    @Test
    public void theActivityDialogShowsOncePerId() {
        // An empty stored name makes the activity dialog count as unseen.
        SharedPrefUtil.putString(app, "LAST_ACTION_NAME", "");
        NewHostFragment home = home();
        // The dialog shows at once and stores its name, which is what keeps it from showing again.
        assertTrue(home.activityDialog.isShowing());
        assertEquals("spring-2026", SharedPrefUtil.getString(app, "LAST_ACTION_NAME"));
        home.activityDialog.findViewById(R.id.iv_activity).performClick();
        assertEquals("http://www.learning-site.example/activity/spring", started().getStringExtra("jump_url"));
        // A second home tab, built with the name now stored, leaves activityDialog null.
        assertNull(home().activityDialog);
    }

    @Test
    public void theLastVideoIsOfferedToContinue() {
        // Adds a watch-history entry before the screen starts. The snackbar must quote its title,
        // and its action must open the entry's cid and id (as vid).
        user.history.add(StubServer.object("id", "1012", "cid", "101", "title", "第2讲 比一比", "img", "", "time", "", "position", 1));
        NewHostFragment home = home();
        assertTrue(texts(home.clSnackbar).contains("您上次退出时正在观看《第2讲 比一比》，继续观看?"));
        click(home.clSnackbar.findViewById(R.id.snackbar_action));
        Intent detail = started();
        assertEquals("101", detail.getStringExtra("cid"));
        assertEquals("1012", detail.getStringExtra("vid"));
    }

    @Test
    public void theTaskDialogShowsOnceADay() {
        // The values 3 and 20 must reappear in the message that taskDialogs searches for.
        user.loginDays = 3;
        user.credits = 20;
        // Day 0 lets the dialog show once; after it, the stored day must be today.
        SharedPrefUtil.putInt(app, "SHOW_TASKSUC_DIALOG_LASTDAY", 0);
        home();
        assertEquals(1, taskDialogs());
        assertEquals(DateUtil.today(), SharedPrefUtil.getInt(app, "SHOW_TASKSUC_DIALOG_LASTDAY"));
        // A second start on the same day must not add another matching dialog.
        home();
        assertEquals(1, taskDialogs());
    }

    /**
     * Counts shown dialogs whose visible texts contain the task message with 3 and 20.
     * ShadowDialog keeps dialogs from earlier starts, so the count covers the whole test.
     */
    int taskDialogs() {
        int count = 0;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            count += texts(d.getWindow().getDecorView()).contains("恭喜你完成了3个任务，获得20积分") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void theAiEntryOpensTheFirstInOrTheStatisticsScreen() {
        NewHostFragment home = home();
        // With no module id, the AI icon opens the first-in screen. After moduleId is set on the
        // server, the next tap opens the statistics screen.
        click(home.ivToAiStudy);
        assertEquals(AIStudyFirstInActivity.class.getName(), startedScreen());
        user.moduleId = "91";
        click(home.ivToAiStudy);
        assertEquals(AIStatisticsActivity.class.getName(), startedScreen());
        // The stored practice counter must read 2 after these two taps.
        assertEquals(2, SharedPrefUtil.getInt(app, "ai_practice_times"));
    }

    @Test
    public void theCustomerServiceDialogCopiesTheId() {
        NewHostFragment home = home();
        // The service icon opens serviceDialog. tv_copy puts the bare id, without the surrounding
        // text, on the clipboard and shows a toast.
        click(home.ivService);
        TextView id = home.serviceDialog.findViewById(R.id.tv_wechat_id);
        assertEquals("微信号 STUDY-001 已复制", id.getText().toString());
        home.serviceDialog.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("STUDY-001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
    }

    @Test
    public void pullingDownReloadsTheHomePage() {
        NewHostFragment home = home();
        // Counts earlier home requests, so the check below demands exactly one more.
        int loads = Collections.frequency(backend.server.requests, "home");
        long now = SystemClock.uptimeMillis();
        // A down at y 10, moves to y 60 and y 400, then an up, all sent to the refresh layout as a
        // downward pull of 390 pixels.
        home.crlRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        home.crlRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10, 60, 0));
        home.crlRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 10, 400, 0));
        home.crlRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 10, 400, 0));
        Screens.settle();
        assertEquals(loads + 1, Collections.frequency(backend.server.requests, "home"));
        // After the reload settles, the layout must have left its refreshing state.
        assertTrue(!home.crlRefresh.refreshing);
    }
}
