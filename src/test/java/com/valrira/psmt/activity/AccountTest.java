/*
 * Drives the account screens against the stub backend with a newly signed-in user. The screens
 * covered are account safety, phone change, password, place, followed subjects, download path,
 * about and settings. Each test starts activities through the Screens helpers and acts on their
 * views. It then checks both the screen and the fields the stub server recorded on the shared
 * user. The first test keeps its account-safety controller alive so it can see a phone change
 * reach an already open screen. tearDown clears psmt.sdcard so the download-path override does not
 * carry into later tests.
 */
package com.valrira.psmt.activity;

import static com.valrira.psmt.testing.Screens.alert;
import static com.valrira.psmt.testing.Screens.click;
import static com.valrira.psmt.testing.Screens.intent;
import static com.valrira.psmt.testing.Screens.later;
import static com.valrira.psmt.testing.Screens.start;
import static com.valrira.psmt.testing.Screens.started;
import static com.valrira.psmt.testing.Screens.texts;
import static com.valrira.psmt.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.valrira.psmt.R;
import com.valrira.psmt.testing.BackendTest;
import com.valrira.psmt.testing.Screens;
import com.valrira.psmt.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import bus.EventBus;
import prefs.SharedPrefUtil;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends BackendTest {
    /**
     * The stub server's record of the signed-in user. Tests read its fields to see what the app
     * saved.
     */
    StubServer.User user;

    @Before
    public void setUp() {
        // Signs in a new user with this number before each test. The account screens display this
        // number, and the password test logs in with it.
        user = backend.signInNew("13800001234");
    }

    @After
    public void tearDown() {
        // Removes the storage override that the download-path test sets, so later tests in the
        // same JVM see the default storage.
        System.clearProperty("psmt.sdcard");
    }

    @Test
    public void accountSafetyMasksABoundPhoneAndFollowsAPhoneChange() {
        ActivityController<AccountSafeActivity> controller = Robolectric.buildActivity(AccountSafeActivity.class,
                intent(AccountSafeActivity.class).putExtra("phoneNum", "13800001234")).setup();
        AccountSafeActivity safe = controller.get();
        // The middle four digits are masked, so 13800001234 becomes 138****1234.
        assertEquals("138****1234", safe.tvPhonenum.getText().toString());
        assertEquals("已绑定", safe.tvBind.getText().toString());
        assertEquals("更换号码", safe.btnBind.getText().toString());
        click(safe.btnBind);
        Intent change = started();
        // The change button passes the current number on as oldPhone.
        assertEquals("13800001234", change.getStringExtra("oldPhone"));

        PhoneSettingActivity phone = start(PhoneSettingActivity.class, change);
        // This first send happens before any number is typed. Only the second send, with the new
        // number, gives the server a code to read back from smsCodes.
        click(phone.btnSendsms);
        phone.editPhonenum.setText("13900005678");
        click(phone.btnSendsms);
        phone.editCaptcha.setText(backend.server.smsCodes.get("13900005678"));
        click(phone.btnBind);
        // The account screen was never restarted, yet it already shows the new masked number, and
        // pressing change again passes the new number on.
        assertEquals("139****5678", safe.tvPhonenum.getText().toString());
        click(safe.btnBind);
        assertEquals("13900005678", started().getStringExtra("oldPhone"));

        controller.destroy();
        // Destroying the screen must remove it from the event bus subscribers, so the bus keeps no
        // reference to the finished activity.
        assertFalse(EventBus.getInstance().subscribers.containsKey(safe));
    }

    @Test
    public void a160NumberShowsAsUnbound() {
        AccountSafeActivity safe = start(AccountSafeActivity.class, intent(AccountSafeActivity.class).putExtra("phoneNum", "16012345678"));
        assertEquals("未绑定", safe.tvBind.getText().toString());
        assertEquals("绑定手机", safe.btnBind.getText().toString());
    }

    @Test
    public void phoneChangeCountsDownChecksTheCodeAndChangesThePhone() {
        PhoneSettingActivity phone = start(PhoneSettingActivity.class, intent(PhoneSettingActivity.class).putExtra("oldPhone", "13800001234"));
        assertEquals("当前手机账号：138****1234", phone.tvCurPhone.getText().toString());
        // Seven digits are not a valid phone number, so bind stays disabled and sending a code is
        // refused with a toast.
        phone.editPhonenum.setText("1390000");
        assertFalse(phone.btnBind.isEnabled());
        click(phone.btnSendsms);
        assertEquals("请输入正确的手机号", toast());

        phone.editPhonenum.setText("13800001234");
        click(phone.btnSendsms);
        // The server refuses the old, already registered number. The button keeps its label and
        // stays clickable, which shows no countdown started.
        assertEquals("该手机号已被注册", toast());
        assertEquals("发送验证码", phone.btnSendsms.getText().toString());
        assertTrue(phone.btnSendsms.isClickable());

        phone.editPhonenum.setText("13900005678");
        assertTrue(phone.btnBind.isEnabled());
        click(phone.btnSendsms);
        later(1000);
        // After a successful send and later(1000), the button shows the countdown with 60. Compare
        // the refused send above, which left the label unchanged.
        assertEquals("(60)秒后重发", phone.btnSendsms.getText().toString());
        phone.editCaptcha.setText("bad");
        click(phone.btnBind);
        assertEquals("验证码错误", toast());
        // A wrong code leaves the screen open so the user can try again.
        assertFalse(phone.isFinishing());

        phone.editCaptcha.setText(backend.server.smsCodes.get("13900005678"));
        click(phone.btnBind);
        // Only the right code changes the phone on the server and closes the screen.
        assertEquals("13900005678", user.phone);
        assertEquals("修改成功", toast());
        assertTrue(phone.isFinishing());
    }

    @Test
    public void aNewPasswordIsTheOneLoginAccepts() {
        PassWordSetting setting = start(PassWordSetting.class);
        setting.etPassword.setText("newpass1");
        setting.etPasswordAgain.setText("newpass2");
        click(setting.tvSave);
        // Mismatched entries are refused locally with a toast. Matching entries save and close the
        // screen.
        assertEquals("两次输入的密码不一致", toast());
        setting.etPasswordAgain.setText("newpass1");
        click(setting.tvSave);
        assertTrue(setting.isFinishing());

        // Logging in with the new password reaches MainActivity, which shows the server stored it.
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class).putExtra("account", "13800001234"));
        login.etPassword.setText("newpass1");
        click(login.tvLogin);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void placeGoesProvinceCityDistrictAndBackStepsUp() {
        PlaceSettingActivity place = start(PlaceSettingActivity.class);
        // The province level has two rows, and clicking row 1 opens its cities.
        assertEquals(2, place.listview.getAdapter().getCount());
        place.listview.performItemClick(null, 1, 0);
        Screens.settle();
        assertEquals("选择城市", place.topbar.tvTitle.getText().toString());
        assertEquals("深圳市", place.currentItems.get(1).name);
        // Back from the city level returns to the province list instead of closing. The province
        // just chosen stays marked as selected.
        place.onBackPressed();
        assertEquals("广东省", place.currentItems.get(1).name);
        assertTrue(place.adapter.getView(1, null, place.listview).isSelected());
        assertFalse(place.isFinishing());

        place.listview.performItemClick(null, 1, 0);
        Screens.settle();
        // Province, then city, then district: picking the district saves its area id, 440305, and
        // closes the screen.
        place.listview.performItemClick(null, 1, 0);
        Screens.settle();
        assertEquals("选择地区", place.topbar.tvTitle.getText().toString());
        assertEquals("南山区", place.currentItems.get(1).name);
        place.listview.performItemClick(null, 1, 0);
        Screens.settle();
        assertEquals("440305", user.areaId);
        assertEquals("修改成功", toast());
        assertTrue(place.isFinishing());
    }

    @Test
    public void followedSubjectsToggleAndSaveTheirIds() throws Exception {
        // The subject extra is a space-separated list of names, and each name preselects its
        // toggle.
        SubjectSettingActivity subjects = start(SubjectSettingActivity.class, intent(SubjectSettingActivity.class).putExtra("subject", "语文 小学奥数"));
        assertTrue(subjects.tvChinese.isSelected());
        assertTrue(subjects.tvPrimaryMathOlympiad.isSelected());
        click(subjects.tvMath);
        click(subjects.tvChinese);
        assertTrue(subjects.tvMath.isSelected());
        assertFalse(subjects.tvChinese.isSelected());

        // With the backend stopped, saving fails. The screen stays open and the button shows its
        // normal label again. The selected ids are already computed as "2,9".
        backend.stop();
        click(subjects.btnComplete);
        assertFalse(subjects.isFinishing());
        assertEquals("完成", subjects.btnComplete.getText().toString());
        assertEquals("2,9", subjects.subjectIds);

        // A second backend with a newly signed-in user accepts the retry, and the same ids reach
        // that user.
        TestBackend again = new TestBackend();
        StubServer.User other = again.signInNew("13700001234");
        click(subjects.btnComplete);
        assertEquals("2,9", other.subjects);
        assertTrue(subjects.isFinishing());
        again.stop();
    }

    @Test
    public void theDownloadPathIsCreatedHandedToTheVideoSdkAndShownSelectedAgain() throws Exception {
        File sd = Files.createTempDirectory("sdcard").toFile();
        // A temporary directory acts as the SD card through psmt.sdcard. This gives two storages,
        // the SD card first and internal storage second.
        System.setProperty("psmt.sdcard", sd.getPath());
        SetDownloadPathActivity path = start(SetDownloadPathActivity.class);
        assertEquals(2, path.storageList.size());
        assertEquals("SD卡", path.storageList.get(0).getStorageName());
        assertEquals("内部存储", path.storageList.get(1).getStorageName());

        // Choosing the SD card creates psmt/VideoDownload under it and gives that directory to the
        // video SDK as its download directory.
        path.listViewStorage.performItemClick(null, 0, 0);
        File dir = new File(sd, "psmt/VideoDownload");
        assertTrue(dir.isDirectory());
        assertEquals(dir, PolyvSDKClient.getInstance().getDownloadDir());
        assertEquals(sd.getPath(), path.storageAdapter.selectedPath);

        // A second instance reads the saved choice back and marks only the SD card row as
        // selected.
        SetDownloadPathActivity again = start(SetDownloadPathActivity.class);
        assertEquals(sd.getPath(), again.storageAdapter.selectedPath);
        assertTrue(again.storageAdapter.getView(0, null, again.listViewStorage).isSelected());
        assertFalse(again.storageAdapter.getView(1, null, again.listViewStorage).isSelected());
    }

    @Test
    public void aboutShowsTheVersionAndHighlightsTheWebsite() {
        AboutCJKTActivity about = start(AboutCJKTActivity.class);
        assertEquals("小学数学思维1.0.0", about.tvVersion.getText().toString());
        Spanned website = (Spanned) about.tvWebsite.getText();
        ForegroundColorSpan[] spans = website.getSpans(0, website.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // Exactly one colour span is applied, and it covers only the website address.
        assertEquals("www.learning-site.example", website.subSequence(website.getSpanStart(spans[0]), website.getSpanEnd(spans[0])).toString());
        click(about.pivAgreement);
        assertEquals(UseAgreementActivity.class.getName(), started().getComponent().getClassName());
        click(about.pivUseraggrement);
        assertEquals(WebDisActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void callingNeedsThePermission() {
        AboutCJKTActivity about = start(AboutCJKTActivity.class);
        click(about.pivPhone);
        about.phoneDialog.findViewById(R.id.tv_call).performClick();
        // Calling without the permission first asks for CALL_PHONE.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);

        // A denial where a rationale can still be shown gives a short toast. A denial without a
        // rationale instead shows a dialog that points the user to settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        about.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("拨打电话权限被拒绝了~", toast());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, false);
        about.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(texts(alert().getWindow().getDecorView()).contains("拨号权限被拒绝，请前往设置页面手动为晨光学堂开启权限。"));

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        about.phoneDialog.findViewById(R.id.tv_call).performClick();
        Intent call = started();
        // Other activities can be started before the call, so the queue is drained until an
        // ACTION_CALL intent appears.
        while (call != null && !Intent.ACTION_CALL.equals(call.getAction())) {
            call = started();
        }
        assertEquals("tel:4000000000", call.getData().toString());
    }

    @Test
    public void emailAndQqGroupFallBackToCopying() {
        // With checkActivities(true), starting an intent that no activity resolves throws. This
        // makes the screen take its copy-to-clipboard fallback for mail and QQ.
        shadowOf(app).checkActivities(true);
        AboutCJKTActivity about = start(AboutCJKTActivity.class);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        click(about.pivEmail);
        assertEquals("邮箱应用未安装,邮箱地址已复制到剪贴板", toast());
        assertEquals("service@learning-site.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(about.pivQQqun);
        assertEquals("QQ应用未安装，QQ群号已复制到剪贴板", toast());
        assertEquals("100000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void settingsStoreTheMobileDataSwitchAndOpenTheAccountScreens() {
        SettingActivity setting = start(SettingActivity.class);
        // The mobile-data switch writes its state straight to shared preferences.
        setting.switchCardNet.performClick();
        assertTrue(SharedPrefUtil.getBoolean(app, "CARD_NET_SWITCH"));
        click(setting.pivAccount);
        // The account row passes the user's phone on. The subject row passes the names of the
        // followed subjects.
        assertEquals("13800001234", started().getStringExtra("phoneNum"));
        click(setting.pivSubject);
        assertEquals("小学奥数", started().getStringExtra("subject"));
    }
}
