/*
 * Lets the user buy a VIP product with Alipay or WeChat Pay. initViews reads the product id, title
 * and price from the launching intent and sets up the WeChat API. The two payment rows switch
 * payType, and the confirm button starts a chain of server calls. placeOrder creates an order, and
 * its order id is then used to fetch either WeChat parameters, which are handed to the WeChat app,
 * or Alipay fields, which buildAliPayOrder and launchAliPay turn into a signed string paid on a
 * worker thread. The Alipay result returns through payHandler on the main thread, and payType is
 * the shared state every step reads.
 */
package com.valrira.psmt.activity;

import bus.BusEvent;
import bus.EventBus;
import event.PaySuccessEvent;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.AliPayInfoBean;
import com.valrira.psmt.bean.VipOrderBean;
import com.valrira.psmt.bean.WxPayInfoBean;
import com.valrira.psmt.callback.HttpCallback;
import com.valrira.psmt.view.IconTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import statusbar.StatusBarUtil;

import app.ui.PayResult;
import app.ui.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;

/**
 * 购买VIP 页面
 */

public class VipOpenActivity extends BaseActivity {


    @BindView(R.id.rl_alipay)
    public RelativeLayout rlAlipay;
    @BindView(R.id.rl_wxpay)
    public RelativeLayout rlWxpay;
    @BindView(R.id.tv_vip_open_top)
    public ImageView tvVipOpenTop;
    @BindView(R.id.tv_vip_open_time)
    public TextView tvVipOpenTime;
    @BindView(R.id.tv_vip_open_price)
    public TextView tvVipOpenPrice;
    @BindView(R.id.itv_wxpay)
    public IconTextView itvWxpay;
    @BindView(R.id.iv_wxpay_check)
    public ImageView ivWxpayCheck;
    @BindView(R.id.itv_alipay)
    public IconTextView itvAlipay;
    @BindView(R.id.iv_alipay_check)
    public ImageView ivAlipayCheck;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;

    /**
     * Holds "alipay" or "wxpay" and defaults to "alipay" in initViews; it is read again when the
     * order response arrives, so a row tap while that request is in flight changes which pay-info
     * call follows.
     */
    public String payType;
    /**
     * Created and registered in initViews, and used both to check that the WeChat app is installed
     * and to send the pay request.
     */
    public IWXAPI wxApi;

    /**
     * The only what code payHandler handles; launchAliPay posts its result with it.
     */
    public static final int MSG_PAY_RESULT = 1;
    /**
     * These are filled from the intent extras; without extras, productId and productPrice stay 0
     * and productTitle stays null.
     */
    public int productId;
    public String productTitle;
    public int productPrice;

    @Override
    public void initListeners() {
        // Selecting a row sets payType and swaps the two check images so only the chosen one shows
        // the selected drawable.
        rlAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = "alipay";
                ivAlipayCheck.setBackgroundResource(R.drawable.btn_vip_open_selected);
                ivWxpayCheck.setBackgroundResource(R.drawable.btn_vip_open_grey);
            }
        });
        rlWxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = "wxpay";

                ivAlipayCheck.setBackgroundResource(R.drawable.btn_vip_open_grey);
                ivWxpayCheck.setBackgroundResource(R.drawable.btn_vip_open_selected);
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays up across the order and pay-info requests, and each error path
                // and each pay-info success dismisses it.
                showLoadingDialog("正在加载中...");
                // WeChat needs its app installed, so in that case no order is created at all;
                // Alipay goes straight on to placeOrder.
                if (payType.equals("wxpay") && !wxApi.isWXAppInstalled()) {
                    ToastUtil.showToast(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                    dismissLoading();
                } else {
                    placeOrder();
                }
            }
        });
    }

    private void placeOrder() {
        // The server-side order is created first because both pay-info requests need its order id.
        apiService.createOrder(payType, productId).enqueue(new HttpCallback<BaseResponse<VipOrderBean>>() {
            @Override
            public void onError(int errorCode, String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                dismissLoading();
            }

            @Override
            public void onSuccess(Call<BaseResponse<VipOrderBean>> call, BaseResponse<VipOrderBean> response) {
                VipOrderBean vipOrderBean = response.getData();
                // Neither branch dismisses the dialog here; the follow-up request does.
                if (payType.equals("wxpay")) {
                    //使用微信支付
                    requestWxPayInfo(vipOrderBean.getOrderid());

                } else if (payType.equals("alipay")) {
                    //使用支付宝支付
                    requestAliPayInfo(vipOrderBean.getOrderid());
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        // The status bar colour is set here, as a side effect of the layout lookup.
        StatusBarUtil.setStatusBarColor(VipOpenActivity.this, ContextCompat.getColor(context, R.color.white));
        return R.layout.activity_vip_open;
    }

    @Override
    public void initViews() {
        // Bundle.getInt returns 0 for a missing key, so a bundle without productId orders product
        // 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productId = bundle.getInt("productId");
            productTitle = bundle.getString("productTitle");
            productPrice = bundle.getInt("productPrice");
            tvVipOpenTime.setText("小学数学思维奥数" + productTitle);
            // The price is shown as a whole number; for example, 30 becomes ¥30.
            tvVipOpenPrice.setText("¥" + productPrice);
        }
        payType = "alipay";

        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true); // WXAPIFactory类似于一个Util工具类，由它获取IWXAPI对象wxApi
        // 将当前应用程序注册到微信上，才能唤起微信
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    /**
     * 从服务器获取支付宝支付所需的订单信息
     */
    private void requestAliPayInfo(int orderId) {
        apiService.getVipAliPayInfo(orderId, "uvip", "alipay", "app").enqueue(new HttpCallback<BaseResponse<AliPayInfoBean>>() {
            @Override
            public void onError(int errorCode, String error) {
                dismissLoading();
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<AliPayInfoBean>> call, BaseResponse<AliPayInfoBean> response) {
                // The dialog is closed before the Alipay string is built and the payment starts.
                dismissLoading();
                AliPayInfoBean bean = response.getData();
                buildAliPayOrder(bean);
            }
        });
    }

    /**
     * 从服务器获取微信支付所需的订单信息
     */
    private void requestWxPayInfo(int orderId) {
        apiService.getVipWxPayInfo(orderId, "uvip", "wxpay", "app", "APP", 463).enqueue(new HttpCallback<BaseResponse<WxPayInfoBean>>() {
            @Override
            public void onError(int errorCode, String error) {
                dismissLoading();
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<WxPayInfoBean>> call, BaseResponse<WxPayInfoBean> response) {
                dismissLoading();
                WxPayInfoBean wxPayInfoBean = response.getData();
                // Each server field is copied into the PayReq, and timeStamp is turned into text
                // with + "" because PayReq holds it as a String.
                PayReq req = new PayReq();
                req.appId = wxPayInfoBean.getAppid();
                req.partnerId = wxPayInfoBean.getPartnerid();
                req.prepayId = wxPayInfoBean.getPrepayid();
                req.packageValue = wxPayInfoBean.getPackagevalue();
                req.nonceStr = wxPayInfoBean.getNoncestr();
                req.timeStamp = wxPayInfoBean.getTimestamp() + "";
                req.sign = wxPayInfoBean.getSign();
                req.transaction = "openVip";
                wxApi.sendReq(req);
                // The activity closes right after the hand-off, so no WeChat result is handled on
                // this screen.
                finish();
            }

        });

    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and may show
     * Toasts and call finish; it receives the raw result string from launchAliPay's worker thread.
     */
    public Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    PayResult payResult = new PayResult((String) msg.obj);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(VipOpenActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // 通知支付成功
                        EventBus.getInstance().post(new BusEvent<>(new PaySuccessEvent()));
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(VipOpenActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(VipOpenActivity.this, "支付失败" + resultInfo, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * 用服务器提供的信息构成完整的订单数据，并开始支付
     */
    private void buildAliPayOrder(AliPayInfoBean wrapBean) {
        // Each field is written as key="value" and joined with &, for example
        // partner="A"&seller_id="B"; the three fixed keys are appended after the server fields.
        String orderInfo = "partner=" + "\"" + wrapBean.getPartner() + "\"";

        orderInfo += "&seller_id=" + "\"" + wrapBean.getSeller_id() + "\"";

        orderInfo += "&out_trade_no=" + "\"" + wrapBean.getOut_trade_no()
                + "\"";

        orderInfo += "&subject=" + "\"" + wrapBean.getSubject() + "\"";

        orderInfo += "&body=" + "\"" + wrapBean.getBody() + "\"";

        orderInfo += "&total_fee=" + "\"" + wrapBean.getTotal_fee() + "\"";

        orderInfo += "&notify_url=" + "\"" + wrapBean.getNotify_url() + "\"";

        // 接口名称， 固定值
        orderInfo += "&" + "service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&" + "payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&" + "_input_charset=\"utf-8\"";

        // The signature comes from the server and is not computed on the device; it is passed
        // separately so launchAliPay can encode it and append it last.
        String sign = wrapBean.getSign();
        launchAliPay(orderInfo, sign);
    }

    /**
     * 调起支付宝支付
     */
    public void launchAliPay(String orderInfo, String sign) {
        // 对签名进行URL编码
        try {
            // URL encoding turns characters such as + / = into %2B %2F %3D so the signature
            // survives in the string; if encoding throws, the raw sign is used.
            sign = URLEncoder.encode(sign, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The final string is the order fields followed by sign and sign_type, with each value in
        // quotes.
        final String payInfo = orderInfo + "&sign=" + "\"" + sign + "\""
                + "&" + "sign_type=\"RSA\"";

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() { // 构造PayTask 对象
                // PayTask.pay blocks until the Alipay flow ends, which is why this runs on a new
                // thread rather than the main thread.
                PayTask alipay = new PayTask(VipOpenActivity.this);// 调用支付接口
                String result = alipay.pay(payInfo, true);

                // The result goes back through payHandler because Toasts and finish need the main
                // thread.
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
