package com.valrira.psmt.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrira.psmt.application.MyApplication;

/**
 * Keeps the token data in the app's preferences, so a sign-in outlives the process.
 */
public class TokenStore {
    public static final String PREFS = "psmt_token";
    public static TokenStore tokenStore;

    public static TokenStore getTokenStore() {
        if (tokenStore == null) {
            tokenStore = new TokenStore();
        }
        return tokenStore;
    }

    public SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A copy of what is stored; changes take effect through setRefreshTokenData.
     */
    public RefreshTokenData getRefreshTokenData() {
        RefreshTokenData data = new RefreshTokenData();
        data.setToken(prefs().getString("token", null));
        data.setCsrf_code_value(prefs().getString("csrf", null));
        return data;
    }

    public void setRefreshTokenData(RefreshTokenData data) {
        prefs().edit().putString("token", data.getToken()).putString("csrf", data.getCsrf_code_value()).apply();
    }

    public String getToken() {
        return prefs().getString("token", null);
    }
}
