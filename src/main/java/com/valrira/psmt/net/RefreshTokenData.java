package com.valrira.psmt.net;

/**
 * The sign-in token and the csrf value that go with every request.
 */
public class RefreshTokenData {
    public String token;
    public String csrf_code_value;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCsrf_code_value() {
        return csrf_code_value;
    }

    public void setCsrf_code_value(String csrf_code_value) {
        this.csrf_code_value = csrf_code_value;
    }
}
