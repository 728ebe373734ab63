/*
 * Runs the membership purchase screen. It shows the cached user profile and fills a two-column
 * grid of membership packages from the server, or four built-in packages when the request fails or
 * returns nothing. The user then picks a package and a payment channel. The shared fields
 * selectedPackageId and payType carry those choices from the click listeners to the open button,
 * which creates an order and then fetches the channel's payment data. WeChat payment hands a
 * PayReq to the WeChat app and closes the screen at once. Alipay payment runs PayTask on a worker
 * thread and reports back through payHandler, which closes the screen with result code 5025 on
 * success.
 */
package com.valrira.psmt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.valrira.psmt.R;
import com.valrira.psmt.adapter.RvVipPackageAdapter;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.AliPayInfoBean;
import com.valrira.psmt.bean.PersonalBean;
import com.valrira.psmt.bean.VipOrderBean;
import com.valrira.psmt.bean.VipPackageBean;
import com.valrira.psmt.bean.WxPayInfoBean;
import com.valrira.psmt.callback.HttpCallback;
import com.valrira.psmt.view.IconTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import statusbar.StatusBarUtil;

import decoration.GridSpaceItemDecoration;

import app.ui.DensityUtil;
import app.ui.PayResult;
import app.ui.ToastUtil;

import listener.RecyclerItemClickListener;

import prefs.SharedPrefUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Uses context, apiService, imageLoader and the loading dialog helpers from BaseActivity; the
 * annotated view fields below are assigned by VipOpenCenterActivity_ViewBinding.
 */
public class VipOpenCenterActivity extends BaseActivity{

    @BindView(R.id.iv_avatar)          public ImageView    ivAvatar;
    @BindView(R.id.tv_nick)            public TextView     tvNick;
    @BindView(R.id.tv_vip_days)        public TextView     tvVipDays;
    @BindView(R.id.rl_vip_info)        public RelativeLayout rlVipInfo;
    @BindView(R.id.ll_privilege)       public LinearLayout llPrivilege;
    @BindView(R.id.ll_freeclasee)      public LinearLayout llFreeclasee;
    @BindView(R.id.ll_video_statics)   public LinearLayout llVideoStatics;
    @BindView(R.id.ll_practice_statics)public LinearLayout llPracticeStatics;
    @BindView(R.id.rv_vip_package)     public RecyclerView rvVipPackage;
    @BindView(R.id.icon_wechatpay)     public IconTextView iconWechatpay;
    @BindView(R.id.icon_wechatpay_check)public IconTextView iconWechatpayCheck;
    @BindView(R.id.layout_wechatpay)   public RelativeLayout layoutWechatpay;
    @BindView(R.id.icon_alipay)        public IconTextView iconAlipay;
    @BindView(R.id.icon_alipay_check)  public IconTextView iconAlipayCheck;
    @BindView(R.id.layout_alipay)      public RelativeLayout layoutAlipay;
    @BindView(R.id.tv_open_vip)        public TextView     tvOpenVip;


    /**
     * Read once from shared preferences in initViews and only used there, to hide the
     * remaining-days text for members.
     */
    public boolean isVip;

    public RvVipPackageAdapter packageAdapter;
    /**
     * The same list instance is held by packageAdapter; the package loaders append to it and pass
     * it to setData again. Its indexes match adapter positions, which the item click listener
     * relies on.
     */
    public List<VipPackageBean> vipPackages;
    /**
     * Sent to createOrder; stays 0 until a package list is loaded or a cell is tapped.
     */
    public int selectedPackageId;
    /**
     * Holds "wxpay" or "alipay"; set to "alipay" in initViews and switched by the two payment
     * rows. It is read again inside the order callback, so the channel used is the one selected
     * when the order response arrives.
     */
    public String payType;
    /**
     * Created and registered in initViews; used to check the installed WeChat app and to send the
     * payment request.
     */
    public IWXAPI wxApi;
    /**
     * Message.what value that payHandler acts on; messages with any other what are ignored.
     */
    public static final int PAY_MESSAGE = 1;

    @Override
    public void initListeners() {
        // A tap records the package id, shows its price on the open button and moves the adapter's
        // highlight. Example with the built-in list: tapping the second cell gives id 2 and the
        // button text ￥128 开通会员.
        rvVipPackage.addOnItemTouchListener(new RecyclerItemClickListener(rvVipPackage) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                selectedPackageId = vipPackages.get(viewHolder.getAdapterPosition()).getId();
                tvOpenVip.setText("￥"+vipPackages.get(viewHolder.getAdapterPosition()).getPrice()+" 开通会员");
                packageAdapter.setSelectedPosition(viewHolder.getAdapterPosition());
            }
        });
        layoutWechatpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row recolours both check icons so only the chosen one shows the check
                // colour; no order is placed until the open button is pressed.
                payType = "wxpay";
                iconWechatpayCheck.setTextColor(ContextCompat.getColor(context, R.color.check_color));
                iconAlipayCheck.setTextColor(ContextCompat.getColor(context, R.color.bg_e6e6e6));
            }
        });
        layoutAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = "alipay";
                iconAlipayCheck.setTextColor(ContextCompat.getColor(context, R.color.check_color));
                iconWechatpayCheck.setTextColor(ContextCompat.getColor(context, R.color.bg_e6e6e6));
            }
        });
        tvOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog is shown before the WeChat checks, so each early return below
                // must dismiss it or it would stay on screen.
                showLoadingDialog("正在加载中...");
                if (payType.equals("wxpay")){
                    if (!wxApi.isWXAppInstalled()){
                        ToastUtil.showToast(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                        dismissLoading();
                        return;
                    }
                    // A WeChat app below the SDK's payment-support level cannot take a PayReq, so
                    // no order is created for it.
                    if (wxApi.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT){
                        ToastUtil.showToast(context, "请先更新微信应用", Toast.LENGTH_SHORT);
                        dismissLoading();
                        return;
                    }
                }
                // The order id returned here keys the second request, which fetches the channel's
                // payment parameters; the dialog stays up until that request finishes.
                apiService.createOrder(payType,selectedPackageId).enqueue(new HttpCallback<BaseResponse<VipOrderBean>>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<VipOrderBean>> call, BaseResponse<VipOrderBean> response) {
                        VipOrderBean orderBean = response.getData();
                        if (payType.equals("wxpay")){
                            startWxPay(orderBean.getOrderid());
                        }else if (payType.equals("alipay")){
                            startAliPay(orderBean.getOrderid());
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Sets a white status bar as a side effect before returning the layout resource.
        StatusBarUtil.setStatusBarColor(this,Color.WHITE);
        return R.layout.activity_vipopencenter;
    }

    @Override
    public void initData() {
        showLoadingDialog("正在加载中...");
        // The response maps keys to packages; only the values are used, in the map's iteration
        // order, so the first value becomes the default selection and price.
        apiService.getVipPackageInfo().enqueue(new HttpCallback<BaseResponse<Map<String, VipPackageBean>>>() {
            @Override
            public void onError(int errorCode, String msg) {
                // A failed request falls back to the built-in packages so the grid still has
                // entries.
                initDefaultPackages();
                dismissLoading();
            }

            @Override
            public void onSuccess(Call<BaseResponse<Map<String, VipPackageBean>>> call, BaseResponse<Map<String, VipPackageBean>> response) {
                Map<String,VipPackageBean> packageBeans= response.getData();
                if (packageBeans!=null && !packageBeans.isEmpty()){
                    for (VipPackageBean bean : packageBeans.values()) {
                        vipPackages.add(bean);
                    }
                    // Preselects the first package so the open button works without tapping a
                    // cell.
                    selectedPackageId = vipPackages.get(0).getId();
                    tvOpenVip.setText("￥"+vipPackages.get(0).getPrice()+" 开通会员");
                    packageAdapter.setData(vipPackages);
                }else initDefaultPackages();
                dismissLoading();
            }
        });

    }
    /**
     * 初始化套餐信息
     */
    private void initDefaultPackages() {
        // Four fixed packages with ids 1 to 4, each with a month count, title, orig and price; for
        // example id 3 is 6 months with orig 299 and price 198, and it is charged as 198.
        VipPackageBean bean1 = new VipPackageBean();
        bean1.setId(1);
        bean1.setMonth(1);
        bean1.setTitle("1个月会员");
        bean1.setOrig(59);
        bean1.setPrice(58);
        vipPackages.add(bean1);

        VipPackageBean bean2 = new VipPackageBean();
        bean2.setId(2);
        bean2.setMonth(3);
        bean2.setTitle("3个月会员");
        bean2.setOrig(199);
        bean2.setPrice(128);
        vipPackages.add(bean2);

        VipPackageBean bean3 = new VipPackageBean();
        bean3.setId(3);
        bean3.setMonth(6);
        bean3.setTitle("6个月会员");
        bean3.setOrig(299);
        bean3.setPrice(198);
        vipPackages.add(bean3);

        VipPackageBean bean4 = new VipPackageBean();
        bean4.setId(4);
        bean4.setMonth(12);
        bean4.setTitle("1年会员");
        bean4.setOrig(599);
        bean4.setPrice(298);
        vipPackages.add(bean4);

        // The packages go into the same list the adapter holds, then that list is handed back
        // through setData.
        packageAdapter.setData(vipPackages);
        // The packages arrive later, from initData's request; until then there is none to show.
        if (!vipPackages.isEmpty()) {
            tvOpenVip.setText("￥"+vipPackages.get(0).getPrice()+" 开通会员");
            selectedPackageId = vipPackages.get(0).getId();
        }
    }

    @Override
    public void initViews() {
        // Members do not see tvVipDays; all other users do.
        isVip = SharedPrefUtil.getBoolean(context,"IS_VIP_KEY");
        if (isVip)tvVipDays.setVisibility(View.GONE);
        else tvVipDays.setVisibility(View.VISIBLE);

        // Cached user data may be absent; then the avatar and nick keep their layout defaults.
        PersonalBean personalBean = (PersonalBean) SharedPrefUtil.getObject(context,"USER_DATA");
        if (personalBean!=null){
            imageLoader.loadImage(personalBean.getAvatar(),ivAvatar);
            tvNick.setText(personalBean.getNick());
        }
        //设置会员套餐列表列表
        vipPackages = new ArrayList<>();
        // The adapter receives the list instance that the package loaders fill later, so both must
        // exist before any package response arrives.
        packageAdapter = new RvVipPackageAdapter(context,vipPackages);
        rvVipPackage.setLayoutManager(new GridLayoutManager(context, 2));
        rvVipPackage.setAdapter(packageAdapter);
        // Sets 12 dp gaps between cells, converted to pixels for the screen density.
        rvVipPackage.addItemDecoration(new GridSpaceItemDecoration(DensityUtil.dp2px(context,12.0F), DensityUtil.dp2px(context,12.0F)));
        // Nested scrolling is turned off so the grid does not scroll on its own inside its parent.
        rvVipPackage.setNestedScrollingEnabled(false);

        // Alipay is the channel used until the WeChat row is tapped.
        payType = "alipay";

        // The factory and registerApp receive the same app id string.
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    /**
     * Created with the looper of the thread that builds the activity. The Alipay worker thread's
     * result is therefore handled on that thread, where showing toasts and finishing are allowed.
     */
    public Handler payHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==PAY_MESSAGE){
                // PayResult splits the raw string from PayTask.pay into a status code and a result
                // text.
                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Status 9000 counts as paid and closes the screen with result code 5025 for the
                // caller. Status 8000 only shows a pending notice and keeps the screen open. Any
                // other status shows the failure text with resultInfo appended.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(VipOpenCenterActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    setResult(5025,new Intent());
                    finish();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(VipOpenCenterActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(VipOpenCenterActivity.this, "支付失败"+resultInfo, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Second WeChat step: asks the server for signed prepay data for this order, passing fixed
     * channel arguments, then sends that data to WeChat.
     */
    private void startWxPay(int orderid){
        apiService.getVipWxPayInfo(orderid,
                "uvip",
                "wxpay",
                "app",
                "APP",
                463).enqueue(new HttpCallback<BaseResponse<WxPayInfoBean>>() {
            @Override
            public void onError(int errorCode, String msg) {
                dismissLoading();
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<WxPayInfoBean>> call, BaseResponse<WxPayInfoBean> response) {
                dismissLoading();
                WxPayInfoBean bean = response.getData();
                PayReq req = new PayReq();
                req.appId			= bean.getAppid();
                req.partnerId		= bean.getPartnerid();
                req.prepayId		= bean.getPrepayid();
                req.packageValue	= bean.getPackagevalue();
                req.nonceStr		= bean.getNoncestr();
                // PayReq takes the timestamp as a string, so the numeric value is joined with an
                // empty string.
                req.timeStamp		= bean.getTimestamp()+"";
                req.sign			= bean.getSign();
                req.transaction		= "buyCourse";
                wxApi.sendReq(req);
                // The screen closes right after handing off to WeChat, so this activity does not
                // handle the WeChat payment outcome.
                finish();
            }
        });
    }
    /**
     * Second Alipay step: fetches the order fields and the server-made signature, then builds the
     * order string and starts the payment.
     */
    private void startAliPay(int orderid){
        apiService.getVipAliPayInfo(orderid,
                "uvip",
                "alipay",
                "app").enqueue(new HttpCallback<BaseResponse<AliPayInfoBean>>() {
            @Override
            public void onError(int errorCode, String msg) {
                dismissLoading();
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<AliPayInfoBean>> call, BaseResponse<AliPayInfoBean> response) {
                dismissLoading();
                AliPayInfoBean aliPayInfoBean = response.getData();
                buildAliPayOrderInfo(aliPayInfoBean);
            }
        });
    }
    /**
     * create the order info. 创建订单信息
     *
     */
    private void buildAliPayOrderInfo(final AliPayInfoBean bean) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + bean.getPartner() + "\"";
        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + bean.getSeller_id() + "\"";
        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + bean.getOut_trade_no() + "\"";
        // 商品名称
        orderInfo += "&subject=" + "\"" + bean.getSubject() + "\"";
        // 商品详情
        orderInfo += "&body=" + "\"" + bean.getBody() + "\"";
        // 商品金额
        orderInfo += "&total_fee=" + "\"" + bean.getTotal_fee() + "\"";
        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + bean.getNotify_url() + "\"";
        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";
        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";
        // 签名
        executeAliPay(orderInfo,bean.getSign());
    }

    /**
     * 执行支付宝支付
     */
    public void executeAliPay(String orderInfo,String sign) {
        // The sign is URL-encoded before it is put in quotes; UTF-8 is always supported, so the
        // catch branch does not run in practice, and the raw sign would be kept if it did.
        try {
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The final string is the order fields, then the encoded sign and sign_type RSA, with
        // every value in double quotes.
        final String payInfo = orderInfo + "&sign=\"" + sign
                + "\"&sign_type=\"RSA\"";
        // PayTask.pay blocks until the user finishes in Alipay, so it runs off the main thread and
        // never touches views itself.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(VipOpenCenterActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                // The raw result string travels to payHandler as msg.obj, with what set to
                // PAY_MESSAGE.
                Message msg = new Message();
                msg.what = PAY_MESSAGE;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // Each press of the open button with Alipay that reaches this point starts its own thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
