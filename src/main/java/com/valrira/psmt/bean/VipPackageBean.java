/*
 * Holds one VIP package: an id, a month count, a title and two int amounts, orig and price, each
 * with a getter and a setter.
 */
package com.valrira.psmt.bean;

public class VipPackageBean {
    public int id;
    public int month;
    public String title;
    /**
     * As ints, orig 30 and price 20 give a difference of 10 with no parsing step.
     */
    public int orig;
    public int price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOrig() {
        return orig;
    }

    public void setOrig(int orig) {
        this.orig = orig;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
