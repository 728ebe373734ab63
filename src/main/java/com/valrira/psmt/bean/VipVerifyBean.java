/*
 * Holds two boolean flags and an int day count; the getter for is_vip is named isIs_vip to match
 * the field.
 */
package com.valrira.psmt.bean;

public class VipVerifyBean {
    public boolean is_vip;
    public boolean purchased;
    public int days;

    public boolean isIs_vip() {
        return is_vip;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public int getDays() {
        return days;
    }
}
