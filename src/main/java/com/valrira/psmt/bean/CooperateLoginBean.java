package com.valrira.psmt.bean;

/**
 * A bound or guest third-party sign-in.
 */
public class CooperateLoginBean {
    public String token;
    public boolean newUser;

    public String getToken() {
        return token;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
