/*
 * Holds the eight fields of one payment request as Strings, with getters only and no logic.
 */
package com.valrira.psmt.bean;

/**
 * What the Alipay order string is built from, signed by the server.
 */
public class AliPayInfoBean {
    public String partner;
    public String seller_id;
    public String out_trade_no;
    public String subject;
    public String body;
    /**
     * total_fee stays text, so an amount like "0.01" passes through unchanged and is never rounded
     * here.
     */
    public String total_fee;
    public String notify_url;
    /**
     * Carried as given; nothing in this class computes or checks it.
     */
    public String sign;

    public String getPartner() {
        return partner;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getSign() {
        return sign;
    }
}
