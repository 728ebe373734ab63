/*
 * Runs the app's home tab: it loads the home data (first ad banner, free taste courses, hot
 * courses), the user profile and the VIP status, the last-watched video and the list of zero-price
 * courses. The home-data, profile and VIP requests form one loading round. Each sets its own flag
 * on success or error, and whichever finishes last dismisses the loading dialog, ends the
 * pull-to-refresh and clears all three flags. The zero-price dialog and the customer-service
 * dialog are built on first use and then reused. Claiming a zero-price course chains a
 * submit-order request into a pay request, then updates that dialog in place.
 */
package com.valrira.psmt.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.psmt.R;
import com.valrira.psmt.activity.ExerciseOnceDayActivity;
import com.valrira.psmt.activity.MainActivity;
import com.valrira.psmt.activity.MyCourseActivity;
import com.valrira.psmt.activity.PackageWebActivity;
import com.valrira.psmt.activity.SettingActivity;
import com.valrira.psmt.activity.VideoDetailActivity;
import com.valrira.psmt.activity.VideoFullActivity;
import com.valrira.psmt.adapter.RecycleHotCourseAdapter;
import com.valrira.psmt.adapter.RecycleTasteCourseAdapter;
import com.valrira.psmt.adapter.RvZeroPriceCourseAdapter;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.HostDataBean;
import com.valrira.psmt.bean.LastVideoSeeData;
import com.valrira.psmt.bean.OrderInfoBean;
import com.valrira.psmt.bean.PersonalBean;
import com.valrira.psmt.bean.SubmitOrderBean;
import com.valrira.psmt.bean.VipVerifyBean;
import com.valrira.psmt.bean.ZeroPriceCourseBean;
import com.valrira.psmt.callback.HttpCallback;
import com.valrira.psmt.utils.dialog.DialogHelper;
import com.valrira.psmt.utils.dialog.MyDailogBuilder;
import com.valrira.psmt.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import base.BaseFragment;

import retrofit2.Call;

import recycler.RecyclerItemClickListener;

import listener.VisibilityListener;

import util.DateUtil;
import app.ui.DensityUtil;
import util.NetworkUtil;
import util.PackageUtil;
import util.SpaceItemDecoration;

import prefs.SharedPrefUtil;

/**
 * Both the pull gesture (onRefresh) and becoming visible (onVisibilityChanged) start the same
 * loading round, made of host data plus profile and VIP.
 */
public class HostFragment extends BaseFragment implements VisibilityListener, CanRefreshLayout.OnRefreshListener {
    /**
     * Pull-to-refresh container; refreshComplete is called only once all three round flags are
     * true.
     */
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;

    @BindView(R.id.riv_package_web)
    public ImageView rivPackageWeb;

    @BindView(R.id.iv_customer_service)
    public ImageView ivCustomerService;

    @BindView(R.id.iv_practice)
    public ImageView ivPractice;

    /**
     * Opens the zero-price dialog, or shows a toast when there are no zero-price courses.
     */
    @BindView(R.id.iv_get_zero_price_course)
    public ImageView ivShowFreeCourseDialog;


    @BindView(R.id.rv_taste_course)
    public RecyclerView rvTasteCourse;

    /**
     * Row positions from this list index straight into hotCourses.
     */
    @BindView(R.id.mlv_hot_course)
    public MyListView mlvHotCourse;

    @BindView(R.id.can_refresh_header)
    public CjktRefreshView canRefreshHeader;

    @BindView(R.id.can_content_view)
    public ScrollView canContentView;
    /**
     * Anchor for the resume-watching snackbar.
     */
    @BindView(R.id.cl_snackbar)
    public CoordinatorLayout clSnackbar;

    /**
     * Link of the first ad; stays empty until a host-data response brings at least one ad, and is
     * also saved under PACKAGE_URL.
     */
    public String packageUrl = "";
    /**
     * Built on the first customer-service tap and shown again on later taps.
     */
    public AlertDialog serviceDialog;
    /**
     * Built on the first open and re-shown afterwards without being rebuilt, so its text changes
     * only through requestPayOrder.
     */
    public AlertDialog zeroPriceDialog;

    /**
     * These dialog views stay null until showZeroPriceDialog first builds the dialog; claims start
     * only from the dialog's rows, so the views exist by the time requestPayOrder uses them.
     */
    public TextView tvMyZeroPriceCourse;//我的0元课
    public TextView tvFreeCourseNum;//免费课程数量
    public RecyclerView rvGetFreeCourse;
    public RvZeroPriceCourseAdapter zeroPriceAdapter;
    /**
     * Count of zero-price entries with have_buy == 1. loadFreeChapter recounts it from zero and
     * each successful claim adds one; the dialog shows size minus this count.
     */
    public int ownedCourseCount;//已有课程数量


    /**
     * freeCourses and hotCourses start as empty lists handed to the adapters in initViews, then
     * are replaced by the server lists; the click listeners index whatever list the field holds.
     */
    public List<HostDataBean.FreesBean> freeCourses = new ArrayList<>();
    public List<HostDataBean.HotsBean> hotCourses = new ArrayList<>();
    public List<ZeroPriceCourseBean.DataEntity> zeroPriceCourses = new ArrayList<>();
    public RecycleTasteCourseAdapter tasteCourseAdapter;
    public RecycleHotCourseAdapter hotCourseAdapter;
    public List<HostDataBean.AdsBean> ads = new ArrayList<>();
    /**
     * Read from the IS_NOT_FIRST_RUN preference in loadFreeChapter; while false, the zero-price
     * dialog opens by itself once.
     */
    public boolean isNotFirstRun;//是否非首次运行

    /**
     * Flags of the loading round. Each callback sets its own flag, and the one that finds the
     * other two already set ends the round and resets all three to false for the next round.
     */
    public boolean personalLoaded = false;
    public boolean vipLoaded = false;
    public boolean hostDataLoaded = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the switch back to shown matters: it restores the same white, visible status bar
        // that createView sets.
        if (!hidden) {
            // 在最前端显示，相当于调用了onResume()
            ((MainActivity) context).setStatusBarVisible(true);
            ((MainActivity) context).setStatusBarColor(Color.WHITE);
            StatusBarUtil.setColor(getActivity().getWindow(), Color.WHITE);
        }
    }

    @Override
    public void onRefresh() {
        // A pull reloads only the round requests; the last-video and free-chapter requests run
        // from loadData alone.
        loadHostData();
        loadPersonalAndVip();
    }

    public List<OrderInfoBean.OrderCommonBean> orderCommonList = new ArrayList<OrderInfoBean.OrderCommonBean>();

    private void loadLastVideoSee() {
        // Failures of this request are ignored and show no message.
        apiService.getLastVideoSee().enqueue(new HttpCallback<BaseResponse<LastVideoSeeData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LastVideoSeeData>> call, BaseResponse<LastVideoSeeData> response) {
                final LastVideoSeeData data = response.getData();
                // The resume snackbar appears only when have is non-zero and position is non-zero.
                if (data.getHave() == 0){
                    LastVideoSeeData.AdBean ad = data.getAd();
                    if (ad!=null&&ad.getImg()!=null){
                        String linkurl = ad.getLinkurl();
                    }
                }else if(data.getPosition()!=0){
                    // The action opens VideoDetailActivity with the chapter and video ids
                    // converted to strings under cid and vid, the cid key that the hot-course
                    // click also uses.
                    Snackbar snackbar = Snackbar.make(clSnackbar, "您上次退出时正在观看《" + data.getVideo_title() + "》，继续观看?", Snackbar.LENGTH_LONG).setAction("继续", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(context, VideoDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("cid", String.valueOf(data.getChapter_id()));
                            bundle.putString("vid", String.valueOf(data.getVideo_id()));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    // Colors the snackbar's own view, since Snackbar has no direct background
                    // setter.
                    snackbar.getView().setBackgroundResource(R.color.snk_bg);
                    snackbar.show();
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    private void loadPersonalAndVip(){
        // Profile and VIP requests run side by side; each one sets its flag in both the success
        // and the error path.
        apiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onError(int code, String message) {
                // The error path still sets the flag, so a failed request cannot keep the round
                // from ending.
                personalLoaded = true;
                // Example: host data and VIP already finished, and this callback arrives last, so
                // it dismisses the dialog, completes the refresh and resets the flags.
                if (hostDataLoaded&&vipLoaded){
                    dismissLoadingDialog();
                    crlRefresh.refreshComplete();
                    personalLoaded = false;
                    vipLoaded = false;
                    hostDataLoaded = false;
                }
            }
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                PersonalBean data = response.getData();
                // Stores the whole profile in preferences under USER_DATA.
                SharedPrefUtil.saveObject(context, "USER_DATA", data);
                PersonalBean.TaskBean task = data.getTask();
                if (task!=null){
                    // Count and credits arrive as strings and are parsed as ints; a non-numeric
                    // value throws NumberFormatException. The task dialog needs a count above 1.
                    if (Integer.parseInt(task.getCount()) > 1) {
                        //每天最多弹一次
                        if (DateUtil.getToday() != SharedPrefUtil.getInt(context, "SHOW_TASKSUC_DIALOG_LASTDAY")) {
                            DialogHelper dh = new DialogHelper(context);
                            dh.showTaskSuccessDialog(Integer.parseInt(task.getCount()), Integer.parseInt(task.getCredits()));
                            SharedPrefUtil.put(context, "SHOW_TASKSUC_DIALOG_LASTDAY", DateUtil.getToday());
                        }
                    }
                }
                // Tells MainActivity whether there are unread items: onDataReady for a non-zero
                // count, onLoadFinished otherwise.
                if (data.getUnread()!=0){
                    ((MainActivity)getActivity()).onDataReady();
                }else{
                    ((MainActivity)getActivity()).onLoadFinished();
                }
                personalLoaded = true;
                if (hostDataLoaded&&vipLoaded){
                    dismissLoadingDialog();
                    crlRefresh.refreshComplete();
                    personalLoaded = false;
                    vipLoaded = false;
                    hostDataLoaded = false;
                }
            }
        });

        apiService.vipVerifyInfo().enqueue(new HttpCallback<BaseResponse<VipVerifyBean>>() {
            @Override
            public void onError(int code, String message) {
                vipLoaded = true;
                if (hostDataLoaded&&personalLoaded){
                    dismissLoadingDialog();
                    crlRefresh.refreshComplete();
                    personalLoaded = false;
                    vipLoaded = false;
                    hostDataLoaded = false;
                }
            }
            @Override
            public void onSuccess(Call<BaseResponse<VipVerifyBean>> call, BaseResponse<VipVerifyBean> response) {
                VipVerifyBean data = response.getData();
                // A null body leaves the previously stored VIP values in place.
                if (data!=null) {
                    // Caches the current VIP state, whether VIP was ever purchased, and the day
                    // count under three preference keys.
                    SharedPrefUtil.put(context, "IS_VIP_KEY", data.isIs_vip());
                    SharedPrefUtil.put(context, "IS_VIP_EVER_KEY", data.isPurchased());
                    SharedPrefUtil.put(context, "VIP_DAYS_KEY", data.getDays());
                }
                vipLoaded = true;
                if (hostDataLoaded&&personalLoaded){
                    dismissLoadingDialog();
                    crlRefresh.refreshComplete();
                    personalLoaded = false;
                    vipLoaded = false;
                    hostDataLoaded = false;
                }
            }
        });
    }

    private void loadHostData(){
        // The argument is passed as written to the home-data endpoint.
        apiService.getHostDataInfo(463).enqueue(new HttpCallback<BaseResponse<HostDataBean>>() {
            @Override
            public void onError(int code, String message) {
                hostDataLoaded = true;
                if (personalLoaded&&vipLoaded){
                    dismissLoadingDialog();
                    crlRefresh.refreshComplete();
                    personalLoaded = false;
                    vipLoaded = false;
                    hostDataLoaded = false;
                }
                // The server message is shown after the round check, so a failed home load is
                // reported even when it ends the round.
                Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(Call<BaseResponse<HostDataBean>> call, BaseResponse<HostDataBean> response) {
                HostDataBean data = response.getData();
                ads.clear();
                // Kept a list, so the next load can clear it.
                ads = data.getAds() != null ? data.getAds() : new ArrayList<HostDataBean.AdsBean>();
                // Only the first ad is used: its link is kept and persisted, and its image goes
                // into the banner view. An empty list leaves the previous link and image.
                if (ads!=null){
                    if (ads.size() != 0) {
                        packageUrl = ads.get(0).getLinkurl();
                        SharedPrefUtil.put(context, "PACKAGE_URL", packageUrl);
                        imageLoader.loadImage(ads.get(0).getImg(),rivPackageWeb);
                    }
                }
                // The field takes the server list itself, so the taste-course click reads the same
                // list the adapter received; a null list leaves the adapter's old data.
                freeCourses = data.getFrees();
                if (freeCourses!=null){
                    tasteCourseAdapter.updateData(freeCourses);
                }
                hotCourses = data.getHots();
                if (hotCourses != null) {
                    hotCourseAdapter.updateData(hotCourses);
                }
                hostDataLoaded = true;
                if (personalLoaded && vipLoaded) {
                    dismissLoadingDialog();
                    crlRefresh.refreshComplete();
                    personalLoaded = false;
                    vipLoaded = false;
                    hostDataLoaded = false;
                }
            }
        });
    }

    /**
     * 显示领取0元课程的弹窗
     */
    private void showZeroPriceDialog() {
        // The dialog views, adapter and click handlers are set up only on the first call; later
        // calls just show the same dialog again.
        if (zeroPriceDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.alertdialog_zero_price_course, null, false);
            tvFreeCourseNum = view.findViewById(R.id.tv_get_free_course_num);
            rvGetFreeCourse = view.findViewById(R.id.rv_get_free_course);
            ImageView ivCancle = view.findViewById(R.id.iv_cancel);
            tvMyZeroPriceCourse = view.findViewById(R.id.tv_my_zero_price_course);
            // With more than four courses the list area gets a fixed 252 × 183 dp size and 59/19
            // dp side margins, converted through dp2px; with four or fewer the layout's own size
            // is kept.
            if (zeroPriceCourses.size() > 4) {
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(DensityUtil.dp2px(context,252), DensityUtil.dp2px(context,183)
                );
                ll.setMargins(DensityUtil.dp2px(context, 59), 0, DensityUtil.dp2px(context, 19), 0);
                rvGetFreeCourse.l();
                rvGetFreeCourse.setLayoutParams(ll);
            }
            zeroPriceAdapter = new RvZeroPriceCourseAdapter(context, zeroPriceCourses);
            rvGetFreeCourse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

            rvGetFreeCourse.setAdapter(zeroPriceAdapter);
            // The link to the user's owned zero-price courses appears only once at least one is
            // owned.
            if (ownedCourseCount != 0) {
                tvMyZeroPriceCourse.setVisibility(View.VISIBLE);
            }
            // Example: 6 courses with 2 owned shows a count of 4 to claim.
            tvFreeCourseNum.setText("您有" + (zeroPriceCourses.size() - ownedCourseCount) + "个免费课程可领取");
            //取消dialog
            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zeroPriceDialog.dismiss();
                }
            });
            zeroPriceAdapter.setOnItemClickListener(new RvZeroPriceCourseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // Owned rows open the course list; other rows start a claim, passing the row
                    // position so the pay callback can mark that row.
                    if (zeroPriceCourses.get(pos).getHave_buy() == 1) {
                        //已经拥有  跳转到我的课程
                        Intent intent = new Intent(context, MyCourseActivity.class);
                        startActivity(intent);
                    } else {
                        //未领取状态
                        requestSubmitOrder(zeroPriceCourses.get(pos).getId(), pos);
                    }
                }
            });
            // Not cancelable, so only the cancel icon closes it; full-width.
            zeroPriceDialog = new MyDailogBuilder(context).setCustomView(view, true).setWidth(1f).setCancelable(false).build().show();

        } else {
            zeroPriceDialog.show();
        }
    }



    /**
     * Wires every tap on the home tab; the handlers read the lists and URL that the load callbacks
     * fill.
     */
    @Override
    public void setListeners() {
        ivShowFreeCourseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null list is possible after a free-chapter response with no data; both cases
                // just get a toast.
                if (zeroPriceCourses == null || zeroPriceCourses.size() == 0) {
                    Toast.makeText(context, "您已无0元课程可以领取", Toast.LENGTH_SHORT).show();

                } else {

                    showZeroPriceDialog();

                }
            }
        });

        ivCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is logged on every tap, before the dialog opens.
                MobclickAgent.onEvent(context,"asistente");
                //弹窗显示微信号
                if (serviceDialog == null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
                    ImageView ivClose = view.findViewById(R.id.iv_close);
                    TextView tvWeChatId = view.findViewById(R.id.tv_wechat_id);
                    String id;
                    // A stored wx_id of "0" counts as unset and falls back to the fixed default
                    // id. Later taps reuse the dialog, so the preference is read only once per
                    // fragment instance.
                    if (!SharedPrefUtil.getString(context, "wx_id").equals("0")) {
                        id = SharedPrefUtil.getString(context, "wx_id");
                    } else {
                        id = "SERVICE-001";
                    }
                    // A final copy lets the inner click listeners capture the id.
                    final String copyId = id;
                    tvWeChatId.setText("微信号 " + copyId + " 已复制");
                    TextView tvCopy = view.findViewById(R.id.tv_copy);
                    // setFlags replaces all paint flags, so anti-aliasing is set together with the
                    // underline to keep the text smooth.
                    tvCopy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //下划线
                    TextView tvJump = view.findViewById(R.id.tv_jump);
                    tvJump.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //下划线
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            serviceDialog.dismiss();
                        }
                    });

                    tvCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", copyId));
                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();

                            serviceDialog.dismiss();
                        }
                    });

                    tvJump.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转QQ
                            if ((PackageUtil.isAppInstalled(context, "com.tencent.mobileqq") || PackageUtil.isAppInstalled(context, "com.tencent.tim"))) {

                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                        "mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            }
                            serviceDialog.dismiss();
                        }
                    });

                    // Same lazy pattern as the zero-price dialog: built once at 86% width and not
                    // cancelable, so only the close icon or an action dismisses it.
                    serviceDialog = new MyDailogBuilder(context).setCustomView(view, true).setWidth(0.86f).setCancelable(false).build().show();
                } else {
                    //显示微信号的Dialog
                    serviceDialog.show();
                }
            }
        });

        rivPackageWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an ad there is nothing to open.
                if (ads.size() == 0) {
                    return;
                }
                HashMap<String,String> map = new HashMap<String,String>();
                // Logs the banner click with the first ad's title, matching the ad whose link
                // packageUrl holds.
                map.put("bannerName",ads.get(0).getTitle());
                MobclickAgent.onEvent(context,"banner_click",map);
                Intent intent = new Intent(context, PackageWebActivity.class);
                Bundle bundle = new Bundle();
                // Opens the first ad's link as saved in loadHostData.
                bundle.putString("jump_url", packageUrl);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        ivPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExerciseOnceDayActivity.class);
                startActivity(intent);
            }
        });

        // Opens the tapped free course for full-screen playback, passing its pl_id, id, title and
        // image.
        rvTasteCourse.addOnItemTouchListener(new RecyclerItemClickListener(rvTasteCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The adapter position indexes freeCourses, which holds the list the adapter was
                // last updated with.
                int pos = vh.getAdapterPosition();
                Intent intent = new Intent(context, VideoFullActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("pl_id", freeCourses.get(pos).getPl_id());
                bundle.putString("shareId", freeCourses.get(pos).getId());
                bundle.putString("title", freeCourses.get(pos).getTitle());
                bundle.putString("picUrl", freeCourses.get(pos).getImg());
                intent.putExtras(bundle);
                // Without a connection only a toast shows. Wi-Fi plays at once. Any other network
                // plays only when CARD_NET_SWITCH is on, and otherwise offers a shortcut to settings.
                int cardNetwork = NetworkUtil.getNetworkType(context);

                // The switch is read on every tap, so a change made in settings applies to the
                // next tap.
                boolean cardNetSwitch = SharedPrefUtil.getBoolean(context, "CARD_NET_SWITCH");
                if (cardNetwork == NetworkUtil.NONE) {
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                } else if (cardNetwork == ConnectivityManager.TYPE_WIFI) {
                    startActivity(intent);
                } else {
                    //使用流量播放
                    if (cardNetSwitch) {
                        startActivity(intent);
                        Toast.makeText(context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                    } else {
                        // This branch never starts the playback intent; the positive button only
                        // opens SettingActivity and closes the prompt.
                        new MyDailogBuilder(context).setTitle("提示").setMessage("当前无wifi，是否允许用流量播放").setNegativeButton().
                                setPositiveButton("前往设置", new MyDailogBuilder.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(AlertDialog dialog) {
                                        Intent intent = new Intent(context,
                                                SettingActivity.class);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                }).build().show();
                    }
                }
            }
        });

        mlvHotCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                HostDataBean.HotsBean hotsBean = hotCourses.get(position);
                Intent intent = new Intent(context, VideoDetailActivity.class);
                // Only the course id is passed, as cid.
                bundle.putString("cid", hotsBean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * The first load shows the loading dialog and starts the round requests plus the last-video
     * and zero-price requests.
     */
    @Override
    public void loadData() {
        showLoadingDialog("正在加载中....");
        loadHostData();
        loadPersonalAndVip();
        loadLastVideoSee();
        // loadFreeChapter shows the loading dialog again and dismisses it when it finishes, apart
        // from the three-flag round.
        loadFreeChapter();
    }

    public void loadFreeChapter(){
        showLoadingDialog("正在加载中....");
        // The first-run flag is read before the request is sent, so the success callback uses the
        // value from that moment.
        isNotFirstRun = SharedPrefUtil.getBoolean(context, "IS_NOT_FIRST_RUN");
        apiService.getFreeChapter().enqueue(new HttpCallback<BaseResponse<List<ZeroPriceCourseBean.DataEntity>>>() {
            @Override
            public void onError(int code, String message) {
                Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<BaseResponse<List<ZeroPriceCourseBean.DataEntity>>> call, BaseResponse<List<ZeroPriceCourseBean.DataEntity>> response) {
                // A null body leaves the field null; the dialog button checks for null and only
                // shows a toast then.
                zeroPriceCourses = response.getData();
                if (zeroPriceCourses!=null&&!zeroPriceCourses.isEmpty()){
                    // Recounted from zero on each load, so repeated loads do not add up.
                    ownedCourseCount = 0;
                    for (ZeroPriceCourseBean.DataEntity entity : zeroPriceCourses) {
                        if (entity.getHave_buy() == 1) {
                            ownedCourseCount++;
                        }
                    }
                    // The flag is saved before the dialog opens, so the automatic opening happens
                    // on one load only.
                    if (!isNotFirstRun){
                        SharedPrefUtil.put(context, "IS_NOT_FIRST_RUN",true);
                        showZeroPriceDialog();
                    }
                }
                // Dismissed whether or not any courses came back.
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // Only becoming visible reloads; hiding does nothing.
        if (isVisible) {
            showLoadingDialog("正在加载中...");
            loadHostData();
            loadPersonalAndVip();
        }
    }

    /**
     * Sets the white, visible status bar when the view is created, the same as onHiddenChanged
     * does when the tab is shown again.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        ((MainActivity) context).setStatusBarVisible(true);
        ((MainActivity) context).setStatusBarColor(Color.WHITE);
        StatusBarUtil.setColor(getActivity().getWindow(), Color.WHITE);
        // Inflated without attaching; the container attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_host, container, false);
        return view;
    }

    @Override
    public void initViews(View view) {
        // The fragment receives the pull events through onRefresh.
        crlRefresh.setOnRefreshListener(this);
        // The adapters start on the empty field lists and get the server lists later through
        // updateData; taste courses scroll horizontally with 10 dp white gaps.
        tasteCourseAdapter = new RecycleTasteCourseAdapter(context, freeCourses);
        rvTasteCourse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvTasteCourse.addItemDecoration(new SpaceItemDecoration(context, LinearLayoutManager.HORIZONTAL, DensityUtil.dp2px(context, 10), Color.WHITE));
        rvTasteCourse.setAdapter(tasteCourseAdapter);
        hotCourseAdapter = new RecycleHotCourseAdapter(context, hotCourses);
        mlvHotCourse.setAdapter(hotCourseAdapter);
    }


    /**
     * 提交0元课订单
     */
    private void requestSubmitOrder(String course_id, final int pos) {
        // The loading dialog shown here is dismissed by the submit error path or by either path of
        // requestPayOrder.
        showLoadingDialog("正在加载中...");
        // The course is ordered with two empty string arguments; on success the order goes
        // straight to payment.
        apiService.postSubmitOrder(course_id, "", "").enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                int id = response.getData().getId();
                // The int order id goes to payment as a string, with payExtra 1 and a null
                // channel.
                requestPayOrder(String.valueOf(id), 1, null, pos);
            }
        });
    }

    /**
     * 订单支付接口
     */
    private void requestPayOrder(String id, final int payExtra, String channel, final int pos) {
        apiService.postPayOrderQuickly(id, payExtra, channel).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String message) {
                dismissLoadingDialog();
                Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // Marks that the user has completed a first purchase.
                if (!SharedPrefUtil.getBoolean(context, "firstBuy")) {
                    SharedPrefUtil.put(context, "firstBuy",true);
                }
                // Updates the tapped row locally instead of reloading the list. Example: 5
                // courses, 2 owned before the claim and 3 after, so the text now shows 2 to claim.
                zeroPriceCourses.get(pos).setHave_buy(1);
                zeroPriceAdapter.updateData(zeroPriceCourses);
                ownedCourseCount++;
                tvFreeCourseNum.setText("您有" + (zeroPriceCourses.size() - ownedCourseCount) + "个免费课程可领取");
                // The first claim can be what makes the owned-courses link appear.
                if (!tvMyZeroPriceCourse.isShown()) {
                    tvMyZeroPriceCourse.setVisibility(View.VISIBLE);
                }
                dismissLoadingDialog();
            }
        });

    }
}
