package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.InitResult;

/**
 * Stand-in for Aliyun's one-click number auth, which is not served here and needs a carrier. It
 * answers as a phone without a usable SIM does: the environment check finds no auth, and a token
 * request fails, so the app goes on to the server's verdict on the typed number.
 */
public class PhoneNumberAuthHelper {
    public final TokenResultListener listener;
    public boolean debugMode;

    public PhoneNumberAuthHelper(Context context, TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(context, listener);
    }

    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public InitResult checkAuthEnvEnable() {
        // Auth needs a carrier gateway, which is never reachable here: no auth, no number.
        return new InitResult();
    }

    public void getAuthToken(int timeoutMillis) {
        listener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"no SIM card or carrier gateway\"}");
    }

    public void onDestroy() {
    }
}
