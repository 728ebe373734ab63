/*
 * Holds a sign-in result: a token, a user id as text and the cridits count as an int that reads 0
 * when unset.
 */
package com.valrira.psmt.bean;

/**
 * A password or third-party sign-in.
 */
public class LoginResponseBean {
    public String token;
    public String user_id;
    public int cridits;

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getCridits() {
        return cridits;
    }
}
