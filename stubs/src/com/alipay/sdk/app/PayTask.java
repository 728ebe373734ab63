package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's payment SDK, which is not served here: no payment is made. Every pay
 * answers unpaid (6001, cancelled by the user) unless a test sets nextResultStatus for its own
 * call; the order string handed in is kept in lastOrderInfo.
 */
public class PayTask {
    public static String nextResultStatus;
    public static String lastOrderInfo;
    public final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public synchronized String pay(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        String status = nextResultStatus == null ? "6001" : nextResultStatus;
        nextResultStatus = null;
        String memo = "9000".equals(status) ? "" : "用户取消";
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }
}
