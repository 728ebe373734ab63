/*
 * Holds a single wx String, read through getWx.
 */
package com.valrira.psmt.bean;

public class ContactBean {
    public String wx;

    public String getWx() {
        return wx;
    }
}
