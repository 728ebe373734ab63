/*
 * Tests the Retrofit ApiService against a stub server without any screen. Each test builds a fresh
 * TestBackend and client, makes calls through TestBackend.call and checks the decoded response or
 * the error code and message. Sign-in state lives in the backend. A token from a password login
 * reaches later calls once TestBackend.signIn stores it.
 */
package com.valrira.psmt.net;

import static com.valrira.psmt.testing.TestBackend.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.LoginResponseBean;
import com.valrira.psmt.bean.PersonalBean;
import com.valrira.psmt.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.ServerConfig;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    TestBackend backend;
    ApiService api;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        api = RetrofitClient.create();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void phoneChangeWithTheSmsCodeShowsInTheProfile() {
        backend.signInNew("13800001111");
        // Code 0 means the SMS request was accepted; the stub records the code it sent for each
        // number.
        assertEquals(0, call(api.postSMS("13900002222")).response.getCode());
        String code = backend.server.smsCodes.get("13900002222");

        // A wrong code yields WRONG_CODE and its message, while the recorded code leaves errorMsg
        // null.
        TestBackend.Result<BaseResponse> wrong = call(api.postChangePhone("13900002222", "wrong"));
        assertEquals(StubServer.WRONG_CODE, wrong.errorCode);
        assertEquals("验证码错误", wrong.errorMsg);

        assertNull(call(api.postChangePhone("13900002222", code)).errorMsg);
        assertEquals("13900002222", call(api.getPersonal()).response.getData().getPhone());
    }

    @Test
    public void tokenFromPasswordLoginIsSentWithLaterCalls() {
        backend.server.register("13700003333", "pass123");
        // Before any login, getPersonal is refused with NOT_SIGNED_IN.
        TestBackend.Result<BaseResponse<PersonalBean>> before = call(api.getPersonal());
        assertEquals(StubServer.NOT_SIGNED_IN, before.errorCode);

        TestBackend.Result<BaseResponse<LoginResponseBean>> login =
                call(api.postUserNameLogin("android", "password", "13700003333", "pass123", null, null, null));
        TestBackend.signIn(login.response.getData().getToken());

        assertEquals("13700003333", call(api.getPersonal()).response.getData().getPhone());
        assertEquals("账号或密码错误",
                call(api.postUserNameLogin("android", "password", "13700003333", "nope", null, null, null)).errorMsg);
    }

    @Test
    public void failedConnectionIsAnErrorWithCodeMinusOne() {
        // With the server stopped, the call fails at connection level and is reported with
        // errorCode -1.
        backend.stop();
        TestBackend.Result<BaseResponse<PersonalBean>> result = call(api.getPersonal());
        assertEquals(-1, result.errorCode);
    }

    @Test
    public void serverSwitchTakesEffectOnTheNextCall() throws Exception {
        TestBackend other = new TestBackend();
        other.signInNew("13600004444");
        // A second backend repoints ServerConfig.baseUrl. The api built in setUp then reaches it,
        // so the base URL takes effect per call rather than when the client is built.
        assertEquals(other.server.baseUrl(), ServerConfig.baseUrl);
        assertEquals("13600004444", call(api.getPersonal()).response.getData().getPhone());
        other.stop();
    }
}
