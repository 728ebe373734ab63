/*
 * Robolectric tests of the Mine tab. Each starts MainActivity, taps its Mine entry and takes the
 * fragment at tab index 2. It then checks the shown profile, the preferences the tab caches, the
 * screens its entries start and how results from the user-setting screen update it. User fields on
 * the stub server are set before mine(), so the first profile load uses them. backend.stop() makes
 * later loads fail, which leaves only cached data. main keeps the latest activity so tests can
 * feed results back through its Robolectric shadow.
 */
package com.valrira.psmt.fragment;

import static com.valrira.psmt.testing.Screens.click;
import static com.valrira.psmt.testing.Screens.start;
import static com.valrira.psmt.testing.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrira.psmt.R;
import com.valrira.psmt.activity.FindMoreActivity;
import com.valrira.psmt.activity.MainActivity;
import com.valrira.psmt.activity.MyCouponNoDisActivity;
import com.valrira.psmt.activity.MyCourseActivity;
import com.valrira.psmt.activity.MyVipActivity;
import com.valrira.psmt.activity.OrderActivity;
import com.valrira.psmt.activity.PhoneSettingActivity;
import com.valrira.psmt.activity.QuestionBankSActivity;
import com.valrira.psmt.activity.SettingActivity;
import com.valrira.psmt.activity.SubjectSettingActivity;
import com.valrira.psmt.activity.UserSettingActivity;
import com.valrira.psmt.activity.VipOrderActivity;
import com.valrira.psmt.activity.WalletActivity;
import com.valrira.psmt.activity.WebDisActivity;
import com.valrira.psmt.bean.PersonalBean;
import com.valrira.psmt.testing.BackendTest;
import com.valrira.psmt.testing.Screens;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.SharedPrefUtil;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends BackendTest {
    StubServer.User user;
    /**
     * The MainActivity from the latest mine() call, used as the target of receiveResult.
     */
    MainActivity main;

    @Before
    public void setUp() {
        user = backend.signInNew("13800001111");
        // Stored before any screen starts, as in the home tab tests.
        SharedPrefUtil.put(app, "READ_PHONE_STATE", System.currentTimeMillis());
    }

    /**
     * Each call starts a new MainActivity and keeps it in main. The click on llMine settles, so
     * the profile request has been answered unless the backend is stopped.
     */
    MineFragment mine() {
        main = start(MainActivity.class);
        click(main.llMine);
        return (MineFragment) main.tabController.getFragment(2);
    }

    @Test
    public void theProfileAndVipFlagsLoadAndAreCachedForTheNextStart() {
        // vipDays and purchased are set on the server before the tab loads. The tab must then
        // cache the VIP flags, the day count and the profile object in preferences.
        user.vipDays = 5;
        user.purchased = true;
        MineFragment mine = mine();
        assertEquals("学员1111", mine.tvUserNick.getText().toString());
        assertTrue(SharedPrefUtil.getBoolean(app, "IS_VIP_KEY"));
        assertTrue(SharedPrefUtil.getBoolean(app, "IS_VIP_EVER_KEY"));
        assertEquals(5, SharedPrefUtil.getInt(app, "VIP_DAYS_KEY"));
        assertEquals("13800001111", ((PersonalBean) SharedPrefUtil.getObject(app, "USER_DATA")).getPhone());

        // The server is stopped and the nick cleared, yet a new tab still shows the earlier nick,
        // so it comes from the cache the first load wrote.
        user.nick = null;
        backend.stop();
        MineFragment offline = mine();
        assertEquals("cached before any answer", "学员1111", offline.tvUserNick.getText().toString());
    }

    @Test
    public void aNickOfNullShowsTheStudentNumber() {
        // A null nick on the server shows a fixed prefix followed by the uid.
        user.nick = null;
        assertEquals("超级学员" + user.uid, mine().tvUserNick.getText().toString());
    }

    /**
     * Taps the view and returns the next started intent, or null when the tap started nothing.
     */
    Intent open(View entry) {
        click(entry);
        return started();
    }

    @Test
    public void eachEntryOpensItsScreenWithItsExtras() {
        MineFragment mine = mine();
        Intent coupon = open(mine.rlMyCoupon);
        assertEquals(MyCouponNoDisActivity.class.getName(), coupon.getComponent().getClassName());
        // The -1 default tells a missing inWay extra apart from the expected 0.
        assertEquals(0, coupon.getIntExtra("inWay", -1));
        assertEquals(FindMoreActivity.class.getName(), open(mine.ivFindMore).getComponent().getClassName());
        assertEquals(MyCourseActivity.class.getName(), open(mine.llMyCourse).getComponent().getClassName());
        assertEquals(WalletActivity.class.getName(), open(mine.rlMyWallet).getComponent().getClassName());
        Intent orders = open(mine.rlMyOrder);
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        // The orders entry passes type as the string "0", not as an int.
        assertEquals("0", orders.getStringExtra("type"));
        assertEquals(VipOrderActivity.class.getName(), open(mine.rlVipOrder).getComponent().getClassName());
        assertEquals(MyVipActivity.class.getName(), open(mine.llVip).getComponent().getClassName());
        Intent bank = open(mine.rlQuestionbank);
        assertEquals(QuestionBankSActivity.class.getName(), bank.getComponent().getClassName());
        // The question bank entry passes subject 9 as an int extra.
        assertEquals(9, bank.getIntExtra("subject", 0));
        Intent setting = open(mine.ivSetting);
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        // Settings receives the profile as a Serializable extra under UserData.
        assertEquals("13800001111", ((PersonalBean) setting.getSerializableExtra("UserData")).getPhone());
        assertEquals(UserSettingActivity.class.getName(), open(mine.ivAvatar).getComponent().getClassName());
    }

    @Test
    public void cashbackOpensTheWebPageUnlessThePhoneIsA160Number() {
        MineFragment mine = mine();
        Intent web = open(mine.rlCashBack);
        assertEquals(WebDisActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("shareRebates", web.getStringExtra("jump_type"));

        // Rewrites the cached profile's phone to a 160 number. The next tap must open phone
        // binding with that number as oldPhone, so the tab reads the phone from the cache at tap
        // time.
        PersonalBean cached = (PersonalBean) SharedPrefUtil.getObject(app, "USER_DATA");
        cached.phone = "16012345678";
        SharedPrefUtil.putObject(app, "USER_DATA", cached);
        Intent bind = open(mine.rlCashBack);
        assertEquals(PhoneSettingActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("16012345678", bind.getStringExtra("oldPhone"));
    }

    @Test
    public void cashbackWaitsForAProfile() {
        // With no backend, the profile never loads and a cashback tap starts nothing.
        backend.stop();
        assertNull(open(mine().rlCashBack));
    }

    @Test
    public void theContactDialogShowsTheServiceIdAndTheUnreadBadgeFollowsTheCount() {
        MineFragment mine = mine();
        click(mine.rlContactUs);
        // The contact entry fills dialog with the service id text.
        assertEquals("微信号 STUDY-001 已复制", ((TextView) mine.dialog.findViewById(R.id.tv_wechat_id)).getText().toString());
        // The unread badge is hidden at count 0. Setting Unicorn's count to 3 must show it at once
        // with "3".
        assertEquals(View.GONE, mine.tvContracUnreadNum.getVisibility());
        Unicorn.setUnreadCount(3);
        assertEquals(View.VISIBLE, mine.tvContracUnreadNum.getVisibility());
        assertEquals("3", mine.tvContracUnreadNum.getText().toString());
    }

    @Test
    public void theUserSettingResultsUpdateNickAndAvatar() {
        MineFragment mine = mine();
        // Each result code sent to main changes different fields. 5023 changes only the nick; 5024
        // changes the nick and the avatar, whose URL lands in ivAvatar's tag. 5022 changes only
        // the avatar and leaves the nick as it was.
        shadowOf(main).receiveResult(open(mine.ivAvatar), 5023, new Intent().putExtra("nick", "小明"));
        assertEquals("小明", mine.tvUserNick.getText().toString());
        shadowOf(main).receiveResult(open(mine.ivAvatar), 5024, new Intent().putExtra("nick", "小红").putExtra("avatar", "http://127.0.0.1/a.png"));
        assertEquals("小红", mine.tvUserNick.getText().toString());
        assertEquals("http://127.0.0.1/a.png", mine.ivAvatar.getTag());
        shadowOf(main).receiveResult(open(mine.ivAvatar), 5022, new Intent().putExtra("avatar", "http://127.0.0.1/b.png"));
        assertEquals("http://127.0.0.1/b.png", mine.ivAvatar.getTag());
        assertEquals("小红", mine.tvUserNick.getText().toString());
    }

    @Test
    public void savedChangesShowWhenTheProfileScreensOpenAgain() {
        MineFragment mine = mine();
        // Starts settings from the intent the settings icon produced, then the subject screen from
        // the subject row's intent.
        SettingActivity setting = start(SettingActivity.class, open(mine.ivSetting));
        SubjectSettingActivity subjects = start(SubjectSettingActivity.class, open(setting.pivSubject));
        // After math is picked and saved, reopening the subject row must carry the new subject
        // text.
        click(subjects.tvMath);
        click(subjects.btnComplete);
        assertEquals("数学 小学奥数", open(setting.pivSubject).getStringExtra("subject"));

        // Opens phone binding with the account's current phone. The SMS code that the stub server
        // recorded for the new number is typed in before binding.
        PhoneSettingActivity phone = start(PhoneSettingActivity.class, Screens.intent(PhoneSettingActivity.class).putExtra("oldPhone", user.phone));
        phone.editPhonenum.setText("13900005678");
        click(phone.btnSendsms);
        phone.editCaptcha.setText(backend.server.smsCodes.get("13900005678"));
        click(phone.btnBind);
        // Reopening the account row from the same settings screen must carry the new number.
        assertEquals("13900005678", open(setting.pivAccount).getStringExtra("phoneNum"));

        // Saving a new nick must update the tab and reappear when the profile screen is opened
        // again.
        UserSettingActivity profile = start(UserSettingActivity.class, open(mine.ivAvatar));
        profile.etNick.setText("新昵称");
        click(profile.tvSave);
        assertEquals("新昵称", mine.tvUserNick.getText().toString());
        assertEquals("新昵称", start(UserSettingActivity.class, open(mine.ivAvatar)).etNick.getText().toString());
    }
}
