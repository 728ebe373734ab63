package com.valrira.psmt.bean;

/**
 * A valid token's sign-in streak: days in a row and credits earned.
 */
public class VerifyToken {
    public int count;
    public int credits;

    public int getCount() {
        return count;
    }

    public int getCredits() {
        return credits;
    }
}
