package com.valrira.psmt.bean;

/**
 * A one-click sign-in; newUser when it registered the phone.
 */
public class LoginResponseData {
    public String token;
    public String user_id;
    public int cridits;
    public boolean newUser;

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getCridits() {
        return cridits;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
