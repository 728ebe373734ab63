/*
 * Holds a single int id, 0 until set.
 */
package com.valrira.psmt.bean;

public class SubmitOrderBean {
    public int id;

    public int getId() {
        return id;
    }
}
