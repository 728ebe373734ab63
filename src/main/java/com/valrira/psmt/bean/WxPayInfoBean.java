/*
 * Holds the parameters of one WeChat Pay app request, with timestamp as a long and the rest as
 * Strings, read through getters only.
 */
package com.valrira.psmt.bean;

public class WxPayInfoBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packagevalue;
    public String noncestr;
    public long timestamp;
    /**
     * Carried as given; nothing here computes or checks it.
     */
    public String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackagevalue() {
        return packagevalue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
