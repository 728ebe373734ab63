/*
 * Shows the signed-in user's personal page: nickname, avatar, an unread badge on the contact row,
 * and rows that each open another screen. initViews paints the profile cached under "USER_DATA" in
 * shared preferences, so the page has content before the network answers. It also subscribes to
 * RefreshPersonalEvent and registers the unread listener. loadUserData fetches the profile and
 * membership state, then rewrites the cache and the views; it runs from initData, when the tab is
 * selected, and on each refresh event. Avatar and nickname results from the user-settings screen
 * are applied directly without a refetch. The event subscription ends in onDetach and the unread
 * listener is removed in onDestroy.
 */
package com.valrira.psmt.fragment;

import bus.Subscriber;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.activity.FindMoreActivity;
import com.valrira.psmt.activity.MainActivity;
import com.valrira.psmt.activity.MyCouponNoDisActivity;
import com.valrira.psmt.activity.MyCourseActivity;
import com.valrira.psmt.activity.MyVipActivity;
import com.valrira.psmt.activity.OrderActivity;
import com.valrira.psmt.activity.PhoneSettingActivity;
import com.valrira.psmt.activity.QuestionBankSActivity;
import com.valrira.psmt.activity.SettingActivity;
import com.valrira.psmt.activity.UserSettingActivity;
import com.valrira.psmt.activity.VipOrderActivity;
import com.valrira.psmt.activity.WalletActivity;
import com.valrira.psmt.activity.WebDisActivity;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.PersonalBean;
import com.valrira.psmt.bean.VipVerifyBean;
import com.valrira.psmt.callback.HttpCallback;
import com.valrira.psmt.utils.dialog.MyDailogBuilder;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.umeng.analytics.MobclickAgent;

import util.ScreenUtil;

import base.BaseFragment;

import retrofit2.Call;

import listener.TabSelectListener;

import util.AppUtil;
import statusbar.StatusBarUtil;

import prefs.SharedPrefUtil;

import bus.BusEvent;
import bus.EventBus;
import eventtype.RefreshPersonalEvent;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment implements TabSelectListener, Subscriber<RefreshPersonalEvent> {

    @BindView(R.id.tv_user_nick)
    public TextView tvUserNick;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.ll_my_course)
    public LinearLayout llMyCourse;
    @BindView(R.id.rl_questionbank)
    public RelativeLayout rlQuestionbank;
    @BindView(R.id.rl_my_coupon)
    public RelativeLayout rlMyCoupon;
    @BindView(R.id.iv_my_order)
    public ImageView ivMyOrder;
    @BindView(R.id.rl_my_order)
    public RelativeLayout rlMyOrder;
    @BindView(R.id.iv_contact_us)
    public ImageView ivContactUs;
    @BindView(R.id.rl_contact_us)
    public RelativeLayout rlContactUs;
    @BindView(R.id.iv_vip_order)
    public ImageView ivVipOrder;
    @BindView(R.id.rl_vip_order)
    public RelativeLayout rlVipOrder;
    @BindView(R.id.rl_my_wallet)
    public RelativeLayout rlMyWallet;
    @BindView(R.id.iv_mine_find_more)
    public ImageView ivFindMore;
    @BindView(R.id.iv_setting)
    public ImageView ivSetting;
    @BindView(R.id.rl_cash_back)
    public RelativeLayout rlCashBack;
    @BindView(R.id.ll_vip)
    public LinearLayout llVip;
    @BindView(R.id.tv_contract_unread_num)
    public TextView tvContracUnreadNum;

    /**
     * Created on the first registerUnreadListener call and kept, so the instance removed in
     * onDestroy is the same one that was added in initViews.
     */
    public UnreadCountChangeListener unreadListener;
    /**
     * Contact dialog, built on the first tap of the contact row and then kept; later taps show
     * this same instance, so its WeChat id text is fixed when it is first built.
     */
    public AlertDialog dialog;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        return view;
    }

    @Override
    public void initViews(View view) {
        // Paired with unregister in onDetach; until then every RefreshPersonalEvent reaches
        // onEvent and triggers loadUserData.
        EventBus.getInstance().register(this, RefreshPersonalEvent.class);
        ((MainActivity) context).setStatusBarVisible(false);
        StatusBarUtil.applyStyle(getActivity());
        // Cached copy of the last successful profile response; it is null before the first one,
        // and the views then keep their layout defaults until loadUserData succeeds.
        PersonalBean userData= (PersonalBean) SharedPrefUtil.getObject(context,"USER_DATA");
        if (userData!=null) {
            // A nickname stored as the literal string "null" counts as missing, and the fallback
            // is the fixed prefix plus the uid, e.g. uid 42 gives "超级学员42"; loadUserData applies
            // the same rule, so change both together.
            if(userData.getNick() == null || userData.getNick().equals("null")) {
                tvUserNick.setText("超级学员" + userData.getUid());
            }else{
                tvUserNick.setText(userData.getNick());
            }
            imageLoader.loadImage(userData.getAvatar(),ivAvatar,-1);
        }
        // The cast requires ivSetting's parent to be a FrameLayout; the top margin equals the
        // status bar height so the icon sits below the status bar area.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivSetting.getLayoutParams();
        int statusBarHeight = ScreenUtil.getStatusBarHeight(context);
        params.setMargins(0, statusBarHeight, 0, 0);
        // true adds the listener; the same helper is called with false in onDestroy.
        registerUnreadListener(true);
    }

    @Override
    public void initListeners() {

        rlMyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyCouponNoDisActivity.class);
                Bundle bundle=new Bundle();
                // The coupon screen receives "inWay" = 0 as an int extra.
                bundle.putInt("inWay",0);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        rlCashBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than captured, so the check uses whatever loadUserData
                // stored most recently.
                PersonalBean userData = (PersonalBean) SharedPrefUtil.getObject(context,"USER_DATA");
                // Before a profile has been cached there is no number to check, so the tap does
                // nothing.
                if (userData == null) {
                    return;
                }
                String phone = userData.getPhone();
                // A phone number starting with "160" goes to PhoneSettingActivity with the current
                // number as "oldPhone". Every other number, or none, opens the web page.
                if (phone == null || !phone.startsWith("160")) {
                    Intent intent = new Intent(context, WebDisActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("jump_type","shareRebates");
                    bundle.putString("jump_url","https://activity.example/shareRebates/#/");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, PhoneSettingActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("oldPhone", phone);
                    intent.putExtras(mBundle);
                    startActivity(intent);
                }
            }
        });

        ivFindMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Analytics event is recorded before navigating; the other taps below follow the
                // same pattern where they log.
                MobclickAgent.onEvent(context,"find_app");
                Intent intentFindMore = new Intent(context, FindMoreActivity.class);
                startActivity(intentFindMore);
            }
        });
        llMyCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyCourseActivity.class);
                startActivity(intent);
            }
        });
        rlMyWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WalletActivity.class);
                startActivity(intent);
            }
        });

        rlMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context,"personal_waitpay");
                Intent intent = new Intent(context, OrderActivity.class);
                Bundle bundle=new Bundle();
                // "type" is passed as the string "0", not an int, so the receiver must read it
                // with getString.
                bundle.putString("type","0");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        rlVipOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VipOrderActivity.class);
                startActivity(intent);
            }
        });

        llVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyVipActivity.class);
                startActivity(intent);
            }
        });

        rlQuestionbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"personal_testbank");
                Intent intent = new Intent(context, QuestionBankSActivity.class);
                // "subject" goes as an int extra with value 9.
                intent.putExtra("subject",9);
                startActivity(intent);
            }
        });

        rlContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog == null) {
                    View dialogLayout= LayoutInflater.from(context).inflate(R.layout.service_dialog_layout,null,false);
                    ImageView iv_close = dialogLayout.findViewById(R.id.iv_close);
                    TextView tv_wechat_id = dialogLayout.findViewById(R.id.tv_wechat_id);
                    // Final so the copy listener below can capture it.
                    final String wx_id;
                    // A stored "wx_id" of "0" is treated as unset, and the fixed fallback id is
                    // used instead.
                    if (!SharedPrefUtil.getString(context,"wx_id").equals("0")){
                        wx_id = SharedPrefUtil.getString(context, "wx_id");
                    } else {
                        wx_id = "HELPDESK-01";
                    }
                    tv_wechat_id.setText("微信号 " + wx_id + " 已复制");
                    TextView tv_copy = dialogLayout.findViewById(R.id.tv_copy); // 复制微信号
                    // setFlags replaces the whole flag set, so anti-aliasing is passed again
                    // alongside the underline.
                    tv_copy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
                    TextView tv_jump = dialogLayout.findViewById(R.id.tv_jump);
                    tv_jump.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the dialog field when clicked; by then the assignment below
                            // has run, because the dialog is only visible after that line
                            // executes.
                            dialog.dismiss();
                        }
                    });
                    tv_copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager cm = (ClipboardManager) context .getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("Label", wx_id);
                            cm.setPrimaryClip(mClipData);
                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                            // Dismiss rather than discard, so the next tap on the contact row
                            // reuses this dialog.
                            dialog.dismiss(); //复制之后关闭dialog
                        }
                    });
                    tv_jump.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 唤起QQ
                            if (AppUtil.isInstalled(context,"com.tencent.mobileqq") || AppUtil.isInstalled(context,"com.tencent.tim")) {
                                // The custom-scheme intent is only fired after one of the two
                                // package checks passes; with neither installed, no activity could
                                // handle it and startActivity would throw
                                // ActivityNotFoundException.
                                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            }
                            // Runs on both branches, so the dialog closes even when only the toast
                            // is shown.
                            dialog.dismiss();
                        }
                    });
                    // The value stored is whatever the builder chain's show() returns, and that
                    // object is what the later show() and dismiss() calls act on.
                    dialog = new MyDailogBuilder(context).setView(dialogLayout,true).setWidthRatio(0.86f).setCancelable(false).build().show();
                } else {
                    dialog.show();
                }
            }
        });

        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"personal_seeting");
                Intent intent = new Intent(context,SettingActivity.class);
                // The cached profile is put into the intent as an object extra; it is null if no
                // profile has been cached yet.
                intent.putExtra("UserData", (PersonalBean) SharedPrefUtil.getObject(context,"USER_DATA"));//传递序列化对象
                // Request codes 4100 here and 5011 below are not checked in onActivityResult,
                // which dispatches on resultCode alone.
                startActivityForResult(intent,4100);
            }
        });
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"personal_avatar");
                Intent intent = new Intent(context,UserSettingActivity.class);
                startActivityForResult(intent,5011);
            }
        });

    }

    @Override
    public void initData() {
        //加载用户信息
        loadUserData();
    }

    @Override
    public void onTabSelect(boolean isSelect) {
        if (isSelect){
            loadUserData();
        }
    }

    @Override
    public void onEvent(BusEvent<RefreshPersonalEvent> event) {
        loadUserData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent){
        super.onActivityResult(requestCode, resultCode, intent);
        if(intent!=null) {
            Bundle bundle1 = intent.getExtras();
            if (bundle1!=null){
                if (resultCode == UserSettingActivity.RESULT_AVATAR){
                    imageLoader.loadImage(bundle1.getString("avatar"),ivAvatar,-1);
                }else if (resultCode == UserSettingActivity.RESULT_NICK){
                    tvUserNick.setText(bundle1.getString("nick"));
                }else if (resultCode == UserSettingActivity.RESULT_BOTH){
                    imageLoader.loadImage(bundle1.getString("avatar"),ivAvatar,-1);
                    tvUserNick.setText(bundle1.getString("nick"));
                }
            }
        }

    }

    /**
     * Sends two independent asynchronous requests with no ordering between their callbacks; on
     * error both callbacks do nothing, so the views and stored values keep their previous state.
     */
    private void loadUserData() {
        Call<BaseResponse<PersonalBean>> call = apiService.getPersonal();
        call.enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                PersonalBean body = response.getData();
                // The cache is written before the views, so taps that read "USER_DATA" see the new
                // profile as soon as this runs.
                SharedPrefUtil.putObject(context, "USER_DATA", body);

                if(body.getNick() == null || body.getNick().equals("null")){
                    tvUserNick.setText("超级学员"+body.getUid());
                }else{
                    tvUserNick.setText(body.getNick());
                }
                imageLoader.loadImage(body.getAvatar(),ivAvatar,-1);
                //根据未读数量通知主界面
                if(body.getUnread()!=0){
                    ((MainActivity)context).showUnreadDot();
                }else{
                    ((MainActivity)context).hideUnreadDot();
                }
            }
            @Override
            public void onError(int errorCode, String msg) {

            }
        });
        //会员信息
        Call<BaseResponse<VipVerifyBean>> vipCall = apiService.vipVerifyInfo();
        // Membership flags and day count are stored under three preference keys; nothing in this
        // fragment reads them back.
        vipCall.enqueue(new HttpCallback<BaseResponse<VipVerifyBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VipVerifyBean>> call, BaseResponse<VipVerifyBean> response) {
                VipVerifyBean body = response.getData();
                // Null data skips the writes, leaving the previously stored membership values in
                // place.
                if (body!=null){
                    SharedPrefUtil.putBoolean(context, "IS_VIP_KEY", body.isIs_vip());
                    SharedPrefUtil.putBoolean(context, "IS_VIP_EVER_KEY", body.isPurchased());
                    SharedPrefUtil.putInt(context, "VIP_DAYS_KEY", body.getDays());
                }
            }
            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ((MainActivity)context).setStatusBarVisible(false);
            StatusBarUtil.applyStyle(getActivity());
        }
    }

    @Override
    public void onResume() {
        // Paired with onPageEnd in onPause under the same page name, so analytics measures time on
        // this page.
        MobclickAgent.onPageStart("我的");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("我的");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // false removes the listener instance that was added in initViews.
        registerUnreadListener(false);
        super.onDestroy();
    }

    /**
     * 注册或注销未读数监听
     */
    private void registerUnreadListener(boolean register) {
        // Created lazily so register and unregister calls share one instance.
        if (unreadListener == null) {
            unreadListener = new UnreadCountChangeListener() {
                @Override
                public void onUnreadCountChange(int count) {
                    // Zero hides the badge; any other count is shown as text, e.g. 3 becomes "3".
                    if (count ==0){
                        tvContracUnreadNum.setVisibility(View.GONE);
                    }else{
                        tvContracUnreadNum.setVisibility(View.VISIBLE);
                        tvContracUnreadNum.setText(count+"");
                    }
                }
            };
        }

        // The boolean decides whether the listener is added or removed.
        Unicorn.addUnreadCountChangeListener(unreadListener, register);
    }

    @Override
    public void onDetach() {
        // Ends the subscription made in initViews, so refresh events stop calling loadUserData
        // after the fragment detaches.
        EventBus.getInstance().unregister(this);
        super.onDetach();
    }
}
