package com.valrira.psmt.bean;

/**
 * An order of the signed-in user: kind "course" or "vip"; status 1 unpaid, 2 paid, 3 cancelled, 4 refunded.
 */
public class OrderBean {
    public int id;
    public String kind;
    public String title;
    public int price;
    public int status;
    public String status_text;

    public int getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public String getTitle() {
        return title;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }
}
