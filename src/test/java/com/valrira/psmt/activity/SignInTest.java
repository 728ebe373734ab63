/*
 * Covers the sign-in screens against the stub server. One-click entry routes a number to password
 * login or registration, and the tests also cover SMS registration, third-party binding, guest
 * sign-in, the policy pages online and offline, the debug server switch and the download list.
 * Successful flows are checked by the intent started next and by the token in TokenStore, which
 * the stub server maps back to a user. The psmt.debug system property turns on the server switch.
 * It is cleared after every test because system properties outlive a single test.
 */
package com.valrira.psmt.activity;

import static com.valrira.psmt.testing.Screens.click;
import static com.valrira.psmt.testing.Screens.intent;
import static com.valrira.psmt.testing.Screens.later;
import static com.valrira.psmt.testing.Screens.start;
import static com.valrira.psmt.testing.Screens.started;
import static com.valrira.psmt.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrira.psmt.net.TokenStore;
import com.valrira.psmt.testing.BackendTest;
import com.valrira.psmt.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import config.ServerConfig;
import prefs.SharedPrefUtil;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends BackendTest {

    @After
    public void tearDown() {
        System.clearProperty("psmt.debug");
    }

    /**
     * Starts the one-click screen and fills in the phone field. The agreement box is left
     * unchecked.
     */
    OneClickLoginActivity oneClick(String phone) {
        OneClickLoginActivity screen = start(OneClickLoginActivity.class);
        screen.etPhone.setText(phone);
        return screen;
    }

    @Test
    public void oneClickNeedsTheAgreementThenFollowsTheServersVerdict() {
        backend.server.register("13800001111", "secret1");
        OneClickLoginActivity screen = oneClick("13800001111");
        // Until the agreement box is checked, a click only shows a toast and starts nothing.
        click(screen.tvLogin);
        assertEquals("请先勾选用户协议和隐私保护政策", toast());
        assertNull(started());

        screen.cbAgreement.setChecked(true);
        // A registered number goes to password login and an unknown one goes to registration. Both
        // carry the number as the account extra.
        click(screen.tvLogin);
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("13800001111", login.getStringExtra("account"));

        screen.etPhone.setText("13900002222");
        click(screen.tvLogin);
        Intent register = started();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("13900002222", register.getStringExtra("account"));
    }

    @Test
    public void passwordLoginStoresTheTokenAndOpensTheMainScreen() {
        backend.server.register("13800001111", "secret1");
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class).putExtra("account", "13800001111"));
        assertEquals("13800001111", login.etAccount.getText().toString());
        // A wrong password shows an error and stores no token.
        login.etPassword.setText("wrong");
        click(login.tvLogin);
        assertEquals("账号或密码错误", toast());
        assertNull(TokenStore.getTokenStore().getToken());

        login.etPassword.setText("secret1");
        click(login.tvLogin);
        // On success the stored token maps to a server user, the account is remembered in
        // preferences, and the login screen finishes.
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertNotNull(backend.server.usersByToken.get(TokenStore.getTokenStore().getToken()));
        assertEquals("13800001111", SharedPrefUtil.getString(app, "account"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerWithTheSmsCodeSignsTheNewUserIn() {
        RegisterActivity register = start(RegisterActivity.class, intent(RegisterActivity.class).putExtra("account", "13900002222"));
        click(register.tvSms);
        assertEquals("发送成功", toast());
        register.etPassword.setText("secret1");
        // Picks a code that cannot match the one the stub sent: 111111 if the real code is 000000,
        // otherwise 000000.
        register.etSms.setText("000000".equals(backend.server.smsCodes.get("13900002222")) ? "111111" : "000000");
        click(register.tvRegister);
        assertEquals("验证码错误", toast());

        register.etSms.setText(backend.server.smsCodes.get("13900002222"));
        click(register.tvRegister);
        Intent main = started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A new registration marks the main screen intent with newUser, the extra that makes
        // MainActivity show its coupon dialog.
        assertTrue(main.getBooleanExtra("newUser", false));
        assertEquals("13900002222", backend.server.usersByToken.get(TokenStore.getTokenStore().getToken()).phone);
    }

    @Test
    public void withoutQqOrWechatTheScreenSaysSo() {
        // The agreement box is checked first, so each button reaches its install check and answers
        // with a toast asking for the missing app.
        OneClickLoginActivity screen = oneClick("");
        screen.cbAgreement.setChecked(true);
        click(screen.ivQQ);
        assertEquals("请先安装QQ应用", toast());
        click(screen.ivWechat);
        assertEquals("请先安装微信应用", toast());
    }

    @Test
    public void anUnboundThirdPartyAccountOpensTheBindScreen() {
        OneClickLoginActivity screen = oneClick("");
        Map<String, String> auth = new HashMap<>();
        auth.put("uid", "openid-1");
        auth.put("accessToken", "qq-token");
        // Calls the auth callback directly, as the SDK would after QQ authorization. The stub has
        // no binding for this openid, so the screen opens binding with the openid, the type qq_app
        // and the access token.
        screen.authListener.onComplete(SHARE_MEDIA.QQ, 0, auth);
        Screens.settle();
        Intent bind = started();
        assertEquals(BindAccoutOrNotActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("openid-1", bind.getStringExtra("openid"));
        assertEquals("qq_app", bind.getStringExtra("type"));
        assertEquals("qq-token", bind.getStringExtra("access_token"));
    }

    /**
     * Same extras as the unbound-account flow above passes on.
     */
    Intent bindIntent() {
        return intent(BindAccoutOrNotActivity.class).putExtra("openid", "openid-1").putExtra("type", "qq_app").putExtra("access_token", "qq-token");
    }

    @Test
    public void bindCountsDownAfterTheCodeAndSignsInWithTheRightCode() {
        BindAccoutOrNotActivity bind = start(BindAccoutOrNotActivity.class, bindIntent());
        bind.etPhone.setText("13700003333");
        // With a number typed in, the bind button is enabled.
        assertTrue(bind.tvBind.isEnabled());
        click(bind.tvSms);
        // After the clock advances 1000 ms, the SMS button shows a countdown starting at 60 and no
        // longer accepts clicks.
        later(1000);
        assertEquals("60秒后重新获取", bind.tvSms.getText().toString());
        assertFalse(bind.tvSms.isClickable());

        bind.etSms.setText("bad");
        click(bind.tvBind);
        assertEquals("验证码错误", toast());

        bind.etSms.setText(backend.server.smsCodes.get("13700003333"));
        // The right code signs in as that phone number, records the binding under the key
        // type:openid, closes the loading dialog and finishes the screen.
        click(bind.tvBind);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("13700003333", backend.server.usersByToken.get(TokenStore.getTokenStore().getToken()).phone);
        assertEquals("13700003333", backend.server.bindings.get("qq_app:openid-1"));
        assertFalse(bind.loadingDialog.isShowing());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void guestSignsInOnA160Number() {
        BindAccoutOrNotActivity bind = start(BindAccoutOrNotActivity.class, bindIntent());
        // Cancelling signs in as a guest whose server-side phone number begins with 160.
        click(bind.ivCancel);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(backend.server.usersByToken.get(TokenStore.getTokenStore().getToken()).phone.startsWith("160"));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void policyOpensTheWebPageOnlineAndTheBundledPageOffline() {
        OneClickLoginActivity screen = oneClick("");
        // The agreement link always opens a local screen, while the policy link depends on
        // connectivity.
        click(screen.tvAgreement);
        assertEquals(UseAgreementActivity.class.getName(), started().getComponent().getClassName());
        click(screen.tvPolicy);
        Intent web = started();
        assertEquals(WebDisActivity.class.getName(), web.getComponent().getClassName());
        WebDisActivity page = start(WebDisActivity.class, web);
        // Online, the web screen loads exactly the jump_url it was given.
        assertEquals(web.getStringExtra("jump_url"), shadowOf(page.webView).getLastLoadedUrl());

        // With no active network, the same click opens the bundled asset page, titled with the
        // policy name.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(screen.tvPolicy);
        Intent asset = started();
        assertEquals(LoadAssetHtmlActivity.class.getName(), asset.getComponent().getClassName());
        LoadAssetHtmlActivity local = start(LoadAssetHtmlActivity.class, asset);
        assertEquals("file:///android_asset/primary-school-mathematics-thinking.html", shadowOf(local.webView).getLastLoadedUrl());
        assertEquals("隐私保护政策", local.topbar.tvTitle.getText().toString());
    }

    @Test
    public void theDebugSwitchChangesTheServer() {
        System.setProperty("psmt.debug", "true");
        OneClickLoginActivity screen = oneClick("");
        // With the flag on, the switch starts labelled for the production server. One click moves
        // to the test server and sets ServerConfig.baseUrl, and typing a URL then overrides
        // baseUrl directly.
        assertEquals("正式服", screen.tvUrlChange.getText().toString());
        click(screen.tvUrlChange);
        assertEquals("测试服", screen.tvUrlChange.getText().toString());
        assertEquals("http://api.learning.example/", ServerConfig.baseUrl);
        screen.etUrlChange.setText("http://127.0.0.1:1/");
        assertEquals("http://127.0.0.1:1/", ServerConfig.baseUrl);
    }

    @Test
    public void theDownloadListShowsTheVideosUnderTheChosenPath() throws Exception {
        // With no download path stored, the empty view shows.
        DownloadListActivity empty = start(DownloadListActivity.class);
        assertTrue(empty.tvEmpty.isShown());

        // Builds a temporary root containing psmt/VideoDownload with one mp4. Storing that root as
        // DOWNLOAD_PATH makes the list read the folder and show the file name.
        File root = Files.createTempDirectory("storage").toFile();
        new File(root, "psmt/VideoDownload").mkdirs();
        new File(root, "psmt/VideoDownload/pl_1011.mp4").createNewFile();
        SharedPrefUtil.put(app, "DOWNLOAD_PATH", root.getPath());
        DownloadListActivity list = start(DownloadListActivity.class);
        assertEquals(1, list.lvDownload.getAdapter().getCount());
        assertEquals("pl_1011.mp4", list.lvDownload.getAdapter().getItem(0));
    }
}
