/*
 * Holds one int status, which reads 0 if never set.
 */
package com.valrira.psmt.bean;

public class IsFirstPracticeBean {
    public int status;

    public int getStatus() {
        return status;
    }
}
