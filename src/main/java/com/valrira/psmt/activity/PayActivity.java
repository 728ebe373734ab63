/*
 * Charges a recharge of payMoney through the Alipay SDK. initData reads the amount and shows a pay
 * action. pay builds an order string with a timestamp-based trade number, runs the blocking
 * PayTask call on a new thread, and posts the parsed result back to the main thread through
 * handler to show a toast.
 */
package com.valrira.psmt.activity;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import app.ui.PayResult;

/**
 * 支付：用支付宝支付 payMoney 元（超级币充值）
 */
public class PayActivity extends InfoActivity {
    public int payMoney;
    /**
     * Bound to the main looper, so UI work posted from the payment thread runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public String title() {
        return "支付";
    }

    @Override
    public void initData() {
        payMoney = getIntent().getIntExtra("payMoney", 0);
        tvInfo.setText("支付金额：" + payMoney + "元");
        showAction("支付宝支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    public void pay() {
        final String orderInfo = "out_trade_no=\"RC" + System.currentTimeMillis() + "\"&subject=\"超级币充值\"&total_fee=\"" + payMoney
                + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the payment flow returns, which is why it runs off the
                // main thread.
                final PayResult result = new PayResult(new PayTask(PayActivity.this).pay(orderInfo, true));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Status 9000 closes the screen, 8000 only reports a pending result and
                        // leaves the screen open, and any other status shows the memo.
                        if (TextUtils.equals(result.getResultStatus(), "9000")) {
                            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (TextUtils.equals(result.getResultStatus(), "8000")) {
                            Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "支付失败" + result.getMemo(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
}
