/*
 * Holds a single int orderid, 0 until set, read through getOrderid.
 */
package com.valrira.psmt.bean;

public class VipOrderBean {
    public int orderid;

    public int getOrderid() {
        return orderid;
    }
}
