package com.valrira.psmt.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.callback.HttpCallback;
import com.valrira.psmt.net.RefreshTokenData;
import com.valrira.psmt.net.TokenStore;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import config.ServerConfig;
import retrofit2.Call;
import stub.server.StubServer;

/**
 * The stub backend started on a free port, with the app pointed at it, and waits that let the
 * main looper deliver network callbacks.
 */
public class TestBackend {
    public final StubServer server;

    public TestBackend() throws Exception {
        server = new StubServer(Paths.get("stubs/server/data"));
        server.start(0);
        ServerConfig.baseUrl = server.baseUrl();
    }

    public void stop() {
        server.stop();
    }

    /** Signs the app in as this user, as a login screen stores its token. */
    public static void signIn(String token) {
        RefreshTokenData data = TokenStore.getTokenStore().getRefreshTokenData();
        data.setToken(token);
        TokenStore.getTokenStore().setRefreshTokenData(data);
    }

    public StubServer.User signInNew(String phone) {
        StubServer.User user = server.register(phone, "secret1");
        signIn(server.issueToken(user));
        return user;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A call's outcome, as its HttpCallback saw it. */
    public static class Result<T extends BaseResponse> extends HttpCallback<T> {
        public boolean done;
        public T response;
        public int errorCode;
        public String errorMsg;

        @Override
        public void onSuccess(Call<T> call, T response) {
            this.response = response;
            done = true;
        }

        @Override
        public void onError(int code, String msg) {
            errorCode = code;
            errorMsg = msg;
            done = true;
        }
    }

    /** Enqueues the call and waits for its callback. */
    public static <T extends BaseResponse> Result<T> call(Call<T> call) {
        Result<T> result = new Result<>();
        call.enqueue(result);
        await(() -> result.done);
        return result;
    }
}
