/*
 * Builds and runs the home tab: a banner of ads, a horizontal row of free trial courses, and a
 * view pager of course modules with one tab per module. initViews creates the pager, banner and
 * course adapters with empty lists. initData then starts the profile, home data and last-video
 * requests in parallel and registers the unread-count listener. The home data callback fills the
 * shared ads, freeCourses, fragments and tabTitles lists and rebinds the adapters, so initViews
 * must have run before it arrives. The click listeners set in initListeners read those same fields
 * at tap time, so they always act on the most recently loaded data.
 */
package com.valrira.psmt.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.psmt.R;
import com.valrira.psmt.activity.AIStatisticsActivity;
import com.valrira.psmt.activity.AIStudyFirstInActivity;
import com.valrira.psmt.activity.MainActivity;
import com.valrira.psmt.activity.PackageDetailActivity;
import com.valrira.psmt.activity.SettingActivity;
import com.valrira.psmt.activity.VideoDetailActivity;
import com.valrira.psmt.activity.VideoFullActivity;
import com.valrira.psmt.activity.WebDisActivity;
import com.valrira.psmt.adapter.RvTasteCourseAdapter;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.ActivityDialogInfoBean;
import com.valrira.psmt.bean.HomeDataBean;
import com.valrira.psmt.bean.IsFirstPracticeBean;
import com.valrira.psmt.bean.LastVideoSeeData;
import com.valrira.psmt.bean.PersonalBean;
import com.valrira.psmt.bean.SubjectData;
import com.valrira.psmt.callback.HttpCallback;
import com.valrira.psmt.utils.dialog.DialogHelper;
import com.valrira.psmt.utils.dialog.MyDailogBuilder;
import com.valrira.psmt.view.NumberPickerView;
import com.valrira.psmt.view.RoundImageView;
import com.valrira.psmt.view.TabLayout.TabLayout;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import pager.HostPagerAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseFragment;

import retrofit2.Call;

import callback.FragmentCallback;

import listener.RecyclerItemClickListener;

import statusbar.StatusBarUtil;

import util.AppUtil;
import util.DateUtil;
import app.ui.DensityUtil;
import util.NetworkUtil;
import util.ScreenUtil;
import util.SpaceItemDecoration;

import prefs.SharedPrefUtil;

/**
 * The fragment is its own pull-to-refresh and scroll listener, both registered on crlRefresh in
 * initViews. Through FragmentCallback it also receives profile-change and cashback show or hide
 * calls.
 */
public class NewHostFragment extends BaseFragment implements CanRefreshLayout.OnRefreshListener, FragmentCallback, CanRefreshLayout.OnScrollListener {
    @BindView(R.id.iv_to_ai_study)
    public ImageView ivToAiStudy;
    @BindView(R.id.iv_customer_service)
    public ImageView ivService;
    @BindView(R.id.iv_customer_service_num)
    public TextView tvCustomServiceNum;
    @BindView(R.id.iv_cashback)
    public ImageView ivCashback;
    @BindView(R.id.pic_grade_course)
    public ImageView pic_grade_course;
    // 广告
    @BindView(R.id.cb_fragment_my_index)
    public ConvenientBanner banner;
    /**
     * Holds the banner pages; the banner click listener indexes into this list by page position.
     * It is replaced, not cleared, on each successful load.
     */
    public List<HomeDataBean.AdsEntity> ads = new ArrayList();
    @BindView(R.id.rv_taste_course)
    public RecyclerView rvTasteCourse;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    @BindView(R.id.can_refresh_header)
    public CjktRefreshView canRefreshHeader;
    @BindView(R.id.cl_snackbar)
    public CoordinatorLayout clSnackbar;
    // 课程列表所需
    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tab_course)
    public TabLayout tabCourse;
    @BindView(R.id.can_scroll_view)
    public ViewPager vpCourse;
    /**
     * Holds the free trial courses; the row's item click looks up its extras here by adapter
     * position. It is replaced only when a load returns a non-null list.
     */
    public List<HomeDataBean.FreesEntity> freeCourses = new ArrayList();
    public RvTasteCourseAdapter tasteAdapter;
    public CBViewHolderCreator bannerAdapter;
    public HostPagerAdapter pagerAdapter;
    public AlertDialog activityDialog;
    public int selectedTab = -1;
    public int lastTab = -1;

    /**
     * Holds the last successful home response, which buildCourseTabs reads its modules from.
     */
    public HomeDataBean homeData;
    /**
     * Built on the first tap of the service icon and reused on every later tap, so its contents
     * are fixed at first build.
     */
    public AlertDialog serviceDialog;
    /**
     * topMargin, itemSpacing and sideMargin are pixel values converted from dp in initData.
     */
    public int topMargin;
    public int itemSpacing;
    public int sideMargin;
    public int reserved;
    public AlertDialog versionDialog;

    /**
     * versions and gradeLists are read by showVersionPicker; both must be set, and gradeLists must
     * have at least one entry, before it is called.
     */
    public String[] versions;
    public List<String[]> gradeLists;
    public int defaultGrade = 9;
    /**
     * Holds the position of the tab last selected in the course TabLayout.
     */
    public int gradeIndex;
    /**
     * Created once and reused, so the same instance is both added and later removed from Unicorn.
     */
    public UnreadCountChangeListener unreadListener;
    /**
     * Set by tab selection and appended as the id query value of the grade course page. It stays 0
     * until one of tabs 0 to 5 is selected.
     */
    public int gradeId;

    /**
     * Asks the server whether this is the first practice. A status of 1 opens the first-entry
     * screen, and any other status opens the statistics screen. Null data or an error does
     * nothing.
     */
    private void checkFirstPractice() {
        apiService.isFirstPractice().enqueue(new HttpCallback<BaseResponse<IsFirstPracticeBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<IsFirstPracticeBean>> call, BaseResponse<IsFirstPracticeBean> response) {
                IsFirstPracticeBean bean = response.getData();
                if(bean!=null){
                    int status = bean.getStatus();
                    // The status is stored before navigating, so the stored value always matches
                    // the screen that was opened.
                    SharedPrefUtil.putInt(context,"ai_practice_times",status);
                    if(status == 1){
                        startActivity(new Intent(context,AIStudyFirstInActivity.class));
                    }else{
                        startActivity(new Intent(context,AIStatisticsActivity.class));
                    }

                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    // 主页动态拼装数据
    private void loadHomeData() {
        // Every outcome of the first request below dismisses this dialog. The dialog request that
        // follows does not touch it.
        showLoadingDialog("正在加载中....");
        // The fixed argument is passed through unchanged. The answer drives the banner, the free
        // course row and the course tabs.
        apiService.getNewHostDataInfo(463).enqueue(new HttpCallback<BaseResponse<HomeDataBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<HomeDataBean>> call, BaseResponse<HomeDataBean> response) {
                // An answer without data ends the load and keeps the page as it is.
                if (response.getData() == null) {
                    crlRefresh.refreshComplete();
                    dismissLoading();
                    return;
                }
                // Kept in the field because buildCourseTabs reads it from there instead of taking
                // a parameter.
                homeData = response.getData();
                // 处理广告轮播部分
                ads = homeData.getAds() != null ? homeData.getAds() : new ArrayList<HomeDataBean.AdsEntity>();
                // An empty ad list gets one blank entity so the banner still has a page. Its id is
                // null, so AdBannerHolder shows the placeholder image for it. Looping stays off
                // for zero or one page and is turned on only for two or more, and setPointViewVisible gets
                // the same flag.
                if(ads.size() == 0){
                    // 如果没有数据，那么空创建一个且直接加入该位置
                    HomeDataBean.AdsEntity tempAdBean = new HomeDataBean.AdsEntity();
                    ads.add(tempAdBean);
                    banner.setCanLoop(false);
                    banner.setPointViewVisible(false);
                }else if(ads.size() == 1){
                    banner.setCanLoop(false);
                    banner.setPointViewVisible(false);
                }else{
                    banner.setCanLoop(true);
                    banner.setPointViewVisible(true);

                }
                // Pages are set after the loop flags, so the rebuilt banner uses the flags chosen
                // for this list.
                banner.setPages(bannerAdapter, ads);

                // 处理免费体验试课部分
                // Only a non-null list replaces freeCourses and is pushed to the adapter. Otherwise
                // both keep what the row already shows.
                if(homeData.getFrees()!=null){
                    freeCourses = homeData.getFrees();
                    tasteAdapter.setData(freeCourses);
                }

                // 处理百万网课部分
                buildCourseTabs();

                // Ends the pull-to-refresh animation. The error path does the same, so the header
                // never stays stuck.
                crlRefresh.refreshComplete();
                dismissLoading();
            }

            @Override
            public void onError(int code, String msg) {
                crlRefresh.refreshComplete();
                dismissLoading();
                // The server's message is shown as is.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });

        // This request runs in parallel with the home data request and does not depend on its
        // result.
        apiService.getActionImageUrl().enqueue(new HttpCallback<BaseResponse<ActivityDialogInfoBean>>() {

            @Override
            public void onSuccess(Call<BaseResponse<ActivityDialogInfoBean>> call, BaseResponse<ActivityDialogInfoBean> response) {
                ActivityDialogInfoBean data = response.getData();
                if(data!=null){
                    ActivityDialogInfoBean.DialogBean dialog = data.getDialog();
                    if(dialog!=null){
                        // LAST_ACTION_NAME stores the id of the last dialog shown, so each id is
                        // shown only once. Example: stored "a" and server "b" shows the dialog and
                        // stores "b"; the next load returns "b" and shows nothing. An empty id is
                        // never shown.
                        String lastDialogUrl = SharedPrefUtil.getString(context,"LAST_ACTION_NAME");
                        String currentDialogUrl = dialog.getId();
                        if(!TextUtils.isEmpty(currentDialogUrl)){
                            if(!currentDialogUrl.equals(lastDialogUrl)){
                                showActivityDialog(dialog);
                                // The id is saved right after showing, so a dialog the user closes
                                // is not shown again on refresh.
                                SharedPrefUtil.putString(context, "LAST_ACTION_NAME", currentDialogUrl);

                            }

                        }
                    }
                }

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * 处理百万网课部分
     */
    private void buildCourseTabs() {
        // Builds one CourseListItemFragment per module and adds its name to tabTitles, so
        // fragments and titles stay index-for-index in step.
        List<HomeDataBean.ModuleEntity> modules = homeData.getModule();
        // These are the same list objects handed to HostPagerAdapter in initViews, so clearing and
        // refilling them in place changes what the adapter serves.
        fragments.clear();
        tabTitles.clear();
        for(HomeDataBean.ModuleEntity module:modules){
            CourseListItemFragment courseFragment =  new CourseListItemFragment();
            SubjectData.ModulesBean modulesBean = new SubjectData.ModulesBean();
            // The module id arrives as a string and is parsed to int. A non-numeric id throws
            // NumberFormatException here.
            modulesBean.setId(Integer.parseInt(module.getId()));
            modulesBean.setName(module.getName());

            List<SubjectData.ModulesBean.ChaptersBean> chaptersBeans = new LinkedList<>();
            for(HomeDataBean.ModuleEntity.ChaptersEntity sub:module.getChapters()){
                SubjectData.ModulesBean.ChaptersBean dbBean = new SubjectData.ModulesBean.ChaptersBean();
                // Each chapter field is copied across one by one. Author, img, like and visit are
                // set to empty strings, and buyers is converted from a number to a string.
                dbBean.setId(sub.getId());
                dbBean.setAuthor("");
                dbBean.setBuyers(String.valueOf(sub.getBuyers()));
                dbBean.setCid(sub.getCid());
                dbBean.setDesc(sub.getDesc());
                dbBean.setHave_buy(sub.getHave_buy());
                dbBean.setImg("");
                dbBean.setImg2(sub.getImg2());
                dbBean.setIn_cart(sub.getIn_cart());
                dbBean.setLike("");
                dbBean.setMid(sub.getMid());
                dbBean.setPic_url(sub.getPic_url());
                dbBean.setPosts(sub.getPosts());
                dbBean.setPrice(sub.getPrice());
                dbBean.setQ_num(sub.getQ_num());
                dbBean.setSid(sub.getSid());
                dbBean.setTitle(sub.getTitle());
                dbBean.setTotal_videos(sub.getTotal_videos());
                dbBean.setVersion(sub.getVersion());
                dbBean.setVideos(sub.getVideos());
                dbBean.setVisit("");
                dbBean.setYprice(sub.getYprice());
                chaptersBeans.add(dbBean);
            }

            modulesBean.setChapters(chaptersBeans);
            courseFragment.setModule(modulesBean);
            fragments.add(courseFragment);
            tabTitles.add(modulesBean.getName());
        }
        //设置适配器
        vpCourse.setAdapter(pagerAdapter);
        tabCourse.setIndicatorAutoFitText(true);
        tabCourse.setNoDivider(true);
        float screenWidth = ScreenUtil.getScreenWidth(context);
        int padding = DensityUtil.dp2px(context, 32);
        // Each tab gets a quarter of the screen width less 32 dp, so four tabs fill the row.
        // Example: a 1080 px screen at density 3 has 96 px of padding, giving (1080 - 96) / 4 =
        // 246 px.
        float tabWidth = (screenWidth-padding)/4;
        // The width is converted px to dp and back, so the result equals tabWidth apart from
        // rounding in the conversions.
        tabCourse.setRequestedTabMinWidth(DensityUtil.dp2px(context,DensityUtil.px2dp(context,tabWidth)));
        tabCourse.setGravityForText(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        tabCourse.setMyCustomViewId(R.layout.layout_my_tab_item);
        // setupWithViewPager is called after all tab settings, so the tabs it creates use the
        // custom layout, gravity and minimum width.
        tabCourse.setupWithViewPager(vpCourse);

        // The caller also dismisses the loading dialog after this method, so it is dismissed twice
        // on success.
        dismissLoading();
    }


    /**
     * 设置版本选择弹窗
     */
    private void showVersionPicker() {
        // Shows a bottom dialog at full screen width with two NumberPickerViews: one for versions
        // and one for the first grade list.
        versionDialog = new AlertDialog.Builder(context, R.style.dialog_common)
                .setCancelable(false)
                .create();
        Window dialogWindow = versionDialog.getWindow();
        // The custom layout is set after show(), because AlertDialog installs its own content when
        // it is first shown and would replace a layout set earlier.
        versionDialog.show();
        dialogWindow.setContentView(R.layout.dialog_version_pick);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(context);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        TextView tvCancel = dialogWindow.findViewById(R.id.tv_cancel);
        NumberPickerView npvVersion = dialogWindow.findViewById(R.id.npv_version);
        NumberPickerView npvGrade = dialogWindow.findViewById(R.id.npv_grade);
        // An empty array leaves the picker drawing nothing instead of receiving an empty list of
        // values. Only gradeLists.get(0) is ever shown.
        if(versions.length == 0){

            npvVersion.setNotDrawContent(true);
        }else{
            npvVersion.setDisplayedValues(versions);
        }
        if (gradeLists.get(0).length == 0){
            npvGrade.setNotDrawContent(true);
        }else{
            npvGrade.setDisplayedValues(gradeLists.get(0));
        }

        // Cancel only dismisses the dialog; nothing here reads a picked value.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 4200, any result other than canceled hides the unread dot. The cast
        // assumes the host activity is MainActivity.
        if (requestCode == 4200) {
            if (resultCode != Activity.RESULT_CANCELED)
                ((MainActivity) getActivity()).hideUnreadDot();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing false removes the same listener instance that initData added.
        registerUnreadListener(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Banner calls are guarded by banner.isTurning(), so each branch acts only on a state change. On
        // show, the 3000 ms value matches initViews, and the status bar is set back to visible and
        // white as in createView.
        if(hidden){
            if(banner.isTurning()){
                banner.stopTurning();
            }
        }else{
            if(!banner.isTurning()){
                banner.startTurning(3000L);
            }
            ((MainActivity) context).setStatusBarVisible(true);
            StatusBarUtil.setStatusBarColor(getActivity(), ContextCompat.getColor(context, R.color.white));

        }

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads only the home data and activity dialog, not the profile or the
        // last-video prompt.
        loadHomeData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Adds the listener when isRegister is true and removes it when false. The listener is created
     * on first use. A count of 0 hides the badge; any other count shows it, for example 3 shows
     * "3".
     */
    private void registerUnreadListener(boolean isRegister) {
        if (unreadListener == null) {
            unreadListener = new UnreadCountChangeListener() {
                @Override
                public void onUnreadCountChange(int i) {
                    if (i == 0) {
                        tvCustomServiceNum.setVisibility(View.GONE);
                    } else {
                        tvCustomServiceNum.setVisibility(View.VISIBLE);
                        tvCustomServiceNum.setText(i + "");
                    }
                }
            };
        }
        Unicorn.addUnreadCountChangeListener(unreadListener, isRegister);
    }

    /**
     * 加载「上一次看到」数据
     */
    private void loadLastVideo() {
        // Offers a resume snackbar only when the server reports a last video (have is non-zero)
        // with a non-zero position. Null data or an error does nothing.
        apiService.getLastVideoSee().enqueue(new HttpCallback<BaseResponse<LastVideoSeeData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LastVideoSeeData>> call, BaseResponse<LastVideoSeeData> response) {
                final LastVideoSeeData lastVideo = response.getData();
                if (lastVideo == null) {
                    return;
                }
                if (lastVideo.getHave() != 0) {
                    if (lastVideo.getPosition() != 0) {
                        // The snackbar is anchored to the CoordinatorLayout. Its action opens the
                        // video detail screen with the chapter and video ids passed as strings.
                        Snackbar snackbar = Snackbar.make(clSnackbar, "您上次退出时正在观看《" + lastVideo.getVideo_title() + "》，继续观看?", Snackbar.LENGTH_LONG)
                                .setAction("继续", new View.OnClickListener() //设置 显示的动作
                                {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, VideoDetailActivity.class);
                                        Bundle b = new Bundle();
                                        b.putString("cid", String.valueOf(lastVideo.getChapter_id()));
                                        b.putString("vid", String.valueOf(lastVideo.getVideo_id()));
                                        intent.putExtras(b);
                                        startActivity(intent);
                                    }
                                });
                        // The snackbar's own view is recolored with snk_bg before showing.
                        View view = snackbar.getView();
                        view.setBackgroundResource(R.color.snk_bg);
                        snackbar.show();
                    }
                } else {
                    final LastVideoSeeData.AdBean ad = lastVideo.getAd();
                    if (ad != null) {
                        if (ad.getImg() != null) {
                            ad.getLinkurl();
                        }
                    }
                }

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void onPersonalChanged(boolean isChanged) {
        // Only a true flag reloads the profile; false does nothing.
        if (isChanged)
            loadPersonalInfo();
    }

    /**
     * Fetches the profile, stores it under USER_DATA, and may show a task-finished dialog. It then
     * shows or hides the unread dot in MainActivity.
     */
    private void loadPersonalInfo() {
        // 请求接口获得该用户信息
        apiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                PersonalBean personalBean = response.getData();
                // 将用户个人信息暂存本地
                SharedPrefUtil.putObject(context, "USER_DATA", personalBean);

                // 如果完成任务数量大于1，则提醒用户
                PersonalBean.TaskBean taskBean = personalBean.getTask();
                // The task count and credits arrive as strings and are parsed. Example: count "3"
                // is above 1, so the dialog may show; count "1" never does.
                if (taskBean != null && Integer.parseInt(taskBean.getCount()) > 1) {
                    // 如果今日提醒过任务完成的弹窗就不再弹了
                    int lastDay = SharedPrefUtil.getInt(context, "SHOW_TASKSUC_DIALOG_LASTDAY");
                    // The last day shown is stored as an int from DateUtil.today(), so the dialog
                    // appears at most once per day. Writing the new day right after showing stops
                    // a second call that day.
                    if (DateUtil.today() != lastDay) {
                        DialogHelper helper = new DialogHelper(context);
                        helper.showTaskFinishedDialog(Integer.parseInt(taskBean.getCount()), Integer.parseInt(taskBean.getCredits()));
                        SharedPrefUtil.putInt(context, "SHOW_TASKSUC_DIALOG_LASTDAY", DateUtil.today());
                    }
                }
                // Any non-zero unread count shows the dot, and zero hides it.
                if (personalBean.getUnread() != 0) {
                    ((MainActivity) getActivity()).showUnreadDot();
                } else {
                    ((MainActivity) getActivity()).hideUnreadDot();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void showCashback() {
        // showCashback and hideCashback both forward to animateCashback, with true and false.
        animateCashback(true);
    }

    @Override
    public void hideCashback() {
        animateCashback(false);
    }

    /**
     * Slides ivCashback horizontally over 800 ms. Its hidden offset is the screen width minus the
     * icon's center x. Example: screen 1080, left 960, width 100 gives center 1010 and offset 70.
     * Each direction starts only from the exact opposite rest position, so a call made mid-slide
     * is ignored.
     */
    public void animateCashback(boolean b) {
        int screenWidth = ScreenUtil.getScreenWidth(context);
        int cashbackRight = ivCashback.getLeft() + ivCashback.getWidth() / 2;
        int distance = screenWidth - cashbackRight;
        if (b) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(ivCashback
                    , "translationX", 0f);
            anim.setDuration(800);
            if (ivCashback.getTranslationX() == distance) {
                anim.start();
            }
        } else {
            ObjectAnimator anim = ObjectAnimator.ofFloat(ivCashback
                    , "translationX", distance);
            anim.setDuration(800);
            if (ivCashback.getTranslationX() == 0) {
                anim.start();
            }
        }
    }

    /**
     * 广告图片展示弹窗
     */
    private void showAdDialog(final LastVideoSeeData.AdBean adBean) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_center).create();
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialog.show();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(context);
        dialogWindow.setAttributes(lp);
        // As in showVersionPicker, the content is set after show() so the custom layout is kept.
        dialogWindow.setContentView(R.layout.alertdialog_advertisement);

        ImageView close = dialogWindow.findViewById(R.id.iv_close);
        ImageView adBg = dialogWindow.findViewById(R.id.iv_ad_bg);
        int bgWidth = lp.width - DensityUtil.dp2px(context, 50);
        ViewGroup.LayoutParams params = adBg.getLayoutParams();
        params.height = (int) (0.75 * bgWidth);
        imageLoader.loadFitWidthImage(adBean.getImg(), adBg, bgWidth);
        final String adLink = adBean.getLinkurl();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        adBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A web URL opens in WebDisActivity. Otherwise a link of the form "type/value" is
                // split, for example "packagedetail/12" gives type "packagedetail" and sid "12".
                // Any other link leaves the dialog open.
                if (URLUtil.isValidUrl(adLink) || Patterns.WEB_URL.matcher(adLink).matches()) {
                    Intent intent = new Intent(context, WebDisActivity.class);
                    Bundle b = new Bundle();
                    b.putString("jump_url", adLink);
                    intent.putExtras(b);
                    startActivity(intent);
                    dialog.dismiss();
                } else if (adLink.split("/").length == 2) {
                    String[] linkType = adLink.split("/");
                    Intent intent = new Intent();
                    if (linkType[0].equals("packagedetail")) {
                        intent.setClass(context, PackageDetailActivity.class);
                        Bundle b = new Bundle();
                        b.putString("sid", linkType[1]);
                        intent.putExtras(b);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }


            }
        });
    }

    @Override
    public void initListeners() {
        // Maps tab positions 0 to 5 to a grade image and a gradeId. A selected position above 5
        // keeps the previous image and gradeId.
        tabCourse.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                gradeIndex = tab.getPosition();
                if(gradeIndex == 0){
                    pic_grade_course.setImageResource(R.drawable.pic_first_grade);
                    gradeId = 338;
                }else if(gradeIndex == 1){
                    pic_grade_course.setImageResource(R.drawable.pic_second_grade);
                    gradeId = 339;
                }else if(gradeIndex == 2){
                    pic_grade_course.setImageResource(R.drawable.pic_third_grade);
                    gradeId = 340;
                }else if(gradeIndex == 3){
                    pic_grade_course.setImageResource(R.drawable.pic_fourth_grade);
                    gradeId = 341;
                }else if(gradeIndex == 4){
                    pic_grade_course.setImageResource(R.drawable.pic_fifth_grade);
                    gradeId = 343;
                }else if(gradeIndex == 5){
                    pic_grade_course.setImageResource(R.drawable.pic_sixth_grade);
                    gradeId = 344;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
      //年级课程表点击事件
        pic_grade_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle b = new Bundle();
                intent.setClass(context, WebDisActivity.class);
                b.putString("jump_url", "http://page.courses.example/#/?id="+gradeId);
                intent.putExtras(b);
                startActivity(intent);
            }
        });
        // Opens a fixed activity page in WebDisActivity.
        ivCashback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebDisActivity.class);
                Bundle b = new Bundle();
                b.putString("jump_url", "https://activity.courses.example/shareRebates/#/");
                intent.putExtras(b);
                startActivity(intent);
            }
        });
        ivToAiStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1.先要判断是否第一次点击进入
                checkFirstPractice();
            }
        });
        // Builds the player extras from the tapped course's entry in freeCourses. The current
        // network then decides whether to play, warn, or offer settings.
        rvTasteCourse.addOnItemTouchListener(new RecyclerItemClickListener(rvTasteCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                //获得当前条目的索引
                int position = vh.getAdapterPosition();
                Intent intent = new Intent(context, VideoFullActivity.class);
                Bundle b = new Bundle();
                b.putString("pl_id",freeCourses.get(position).getPl_id());
                b.putString("shareId",freeCourses.get(position).getId());
                b.putString("title",freeCourses.get(position).getTitle());
                b.putString("picUrl",freeCourses.get(position).getImg());

                intent.putExtras(b);

                // No network shows the no-connection toast, and Wi-Fi starts playback directly.
                // Any other network needs the CARD_NET_SWITCH setting. If that is off, a dialog
                // offers to open settings instead of playing.
                int networkType = NetworkUtil.getNetworkType(context);
                // CARD_NET_SWITCH is read even on Wi-Fi or with no network, but only the default
                // branch uses it.
                boolean mobileNetwork = SharedPrefUtil.getBoolean(context, "CARD_NET_SWITCH");
                switch (networkType) {
                    case NetworkUtil.NONE:
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                        break;
                    case NetworkUtil.WIFI:
                        startActivity(intent);
                        break;
                    default:
                        if (mobileNetwork) {
                            startActivity(intent);
                            Toast.makeText(context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                        } else {
                            new MyDailogBuilder(context).setTitle("提示").setMessage("当前无wifi，是否允许用流量播放").addCancelButton().setPositiveButton("前往设置", new MyDailogBuilder.OnButtonClickListener() {
                                @Override
                                public void onClick(AlertDialog alertDialog) {
                                    Intent intent = new Intent(context, SettingActivity.class);
                                    startActivity(intent);
                                    alertDialog.dismiss();
                                }
                            }).build().show();
                        }
                        break;
                }
            }
        });
        // The first tap builds the dialog and keeps it in serviceDialog, and later taps only show
        // it again. The WeChat id captured at build time is therefore reused even if the stored
        // wx_id changes later.
        ivService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceDialog == null) {
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
                    ImageView ivClose = dialogView.findViewById(R.id.iv_close);
                    TextView tvWechatId = dialogView.findViewById(R.id.tv_wechat_id);
                    final String wxId;
                    // A stored value of "0" means no id is set, so the fixed fallback id is used
                    // instead.
                    if (!SharedPrefUtil.getString(context, "wx_id").equals("0")) {
                        wxId = SharedPrefUtil.getString(context, "wx_id");
                    } else {
                        wxId = "STUDY-002";
                    }
                    tvWechatId.setText("微信号 " + wxId + " 已复制");
                    TextView tvCopy = dialogView.findViewById(R.id.tv_copy);
                    // Paint.setFlags replaces all paint flags, so underline and anti-alias are the
                    // only flags left on these labels.
                    tvCopy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
                    TextView tvJump = dialogView.findViewById(R.id.tv_jump);
                    tvJump.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            serviceDialog.dismiss();
                        }
                    });
                    tvCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            //将文本内容放到系统剪贴板里。
                            cm.setPrimaryClip(ClipData.newPlainText("Label", wxId));
                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                            serviceDialog.dismiss();
                        }
                    });
                    tvJump.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The chat intent is sent only if at least one of the two checked
                            // packages is installed. The dialog closes whether or not the chat
                            // opens.
                            if (!AppUtil.isInstalled(context, "com.tencent.mobileqq") && !AppUtil.isInstalled(context, "com.tencent.tim")) {
                                Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
                                context.startActivity(intent);
                            }
                            serviceDialog.dismiss();
                        }
                    });
                    // The dialog is 86 percent of the screen width and can't be cancelled by back
                    // or outside taps; only its three controls close it.
                    serviceDialog = new MyDailogBuilder(context).setView(dialogView, true).setWidthRatio(0.86f).setCancelable(false).build().show();
                } else {
                    serviceDialog.show();
                }
            }
        });
        // Dispatches a banner tap on the ad's type: chapter and package open detail screens with
        // the ad id, and webpage resolves the link. Any other type does nothing.
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                Bundle b = new Bundle();
                String type = ads.get(position).getType();
                // The blank entity of an empty ad list has no type, and its tap does nothing.
                if (type == null) {
                    return;
                }
                switch (type) {
                    case "chapter":
                        // 广告条目是课程
                        intent.setClass(getActivity(), VideoDetailActivity.class);
                        b.putString("cid", ads.get(position).getId());
                        intent.putExtras(b);
                        startActivity(intent);
                        break;
                    case "package":
                        // 广告条目是套餐
                        intent.setClass(getActivity(), PackageDetailActivity.class);
                        b.putString("sid", ads.get(position).getId());
                        intent.putExtras(b);
                        startActivity(intent);
                        break;
                    case "webpage":
                        // 广告条目是应用内网页
                        if (URLUtil.isValidUrl(ads.get(position).getLinkurl()) || Patterns.WEB_URL.matcher(ads.get(position).getLinkurl()).matches()) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("bannerName", ads.get(position).getTitle());
                            MobclickAgent.onEvent(context, "banner_click", map);
                            intent.setClass(context, WebDisActivity.class);
                            b.putString("jump_url", ads.get(position).getLinkurl());
                            intent.putExtras(b);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(ads.get(position).getLinkurl());
                                jsonObject = jsonObject.getJSONObject("Android");
                                String className = jsonObject.getString("className");
                                // The class name is resolved by reflection; an unknown name is
                                // caught below and the tap does nothing.
                                Class toActivity = Class.forName(className);
                                intent.setClass(context, toActivity);
                                startActivity(intent);
                            } catch (JSONException e) {
                                // If the link is not JSON, it is split as "type/value". Example:
                                // "coursedetail/45" opens VideoDetailActivity with cid "45", and
                                // "packagedetail/12" opens the package screen with sid "12".
                                String linkType[] = ads.get(position).getLinkurl().split("/");
                                if (linkType.length == 2) {
                                    if (linkType[0].equals("packagedetail")) {
                                        intent.setClass(context, PackageDetailActivity.class);
                                        b.putString("sid", linkType[1]);
                                        intent.putExtras(b);
                                        startActivity(intent);
                                    } else if (linkType[0].equals("coursedetail")) {
                                        intent.setClass(context, VideoDetailActivity.class);
                                        b.putString("cid", linkType[1]);
                                        intent.putExtras(b);
                                        startActivity(intent);
                                    }
                                }

                            } catch (ClassNotFoundException e) {
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Converts the layout spacing from dp to pixels. Example: at density 2, 15 dp becomes 30
        // px.
        sideMargin = DensityUtil.dp2px(context, 15);
        topMargin = DensityUtil.dp2px(context, 35);
        itemSpacing = DensityUtil.dp2px(context, 8);
        // The three requests are sent one after another without waiting, so their callbacks may
        // arrive in any order.
        loadPersonalInfo();
        loadHomeData();
        loadLastVideo();
        // 注册消息未读数监听
        registerUnreadListener(true);

    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        ((MainActivity) context).setStatusBarVisible(true);
        ((MainActivity) context).setStatusBarColor(Color.WHITE);
        StatusBarUtil.setWindowColor(getActivity().getWindow(), Color.WHITE);
        return inflater.inflate(R.layout.fragment_host_new, container, false);
    }

    @Override
    public void initViews(View view) {
        fragments.clear();
        //设置适配器
        pagerAdapter = new HostPagerAdapter(getChildFragmentManager(), fragments,tabTitles);
        ScreenUtil.getScreenWidth(context);
        // The banner starts turning every 3000 ms with white and blue indicator dots centered
        // horizontally, before any ads have loaded.
        banner.setPointViewVisible(true).startTurning(3000L).setPageIndicator(new int[]{R.drawable.dot_white, R.drawable.dot_blue}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        bannerAdapter = new CBViewHolderCreator() {
            @Override
            public AdBannerHolder createHolder() {
                return new AdBannerHolder();
            }
        };
        // The first setPages gets the empty ads list; loadHomeData sets the pages again once data
        // arrives.
        banner.setPages(bannerAdapter, ads);
        tasteAdapter = new RvTasteCourseAdapter(context, freeCourses);
        rvTasteCourse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Adds 10 dp of white spacing between the horizontal course cards.
        rvTasteCourse.addItemDecoration(new SpaceItemDecoration(context, LinearLayoutManager.HORIZONTAL, DensityUtil.dp2px(context, 10), Color.WHITE));
        rvTasteCourse.setAdapter(tasteAdapter);
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnScrollListener(this);
        canRefreshHeader.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_f1f1f1));
    }

    /**
     * Shows a full-width, non-cancelable dialog with an activity image scaled to the screen width
     * less 50 dp. Tapping the image opens its link in WebDisActivity; tapping close only
     * dismisses.
     */
    public void showActivityDialog(ActivityDialogInfoBean.DialogBean dialogBean) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_dialog_layout, null, false);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ImageView ivActivity = contentView.findViewById(R.id.iv_activity);
        int screenWidth = ScreenUtil.getScreenWidth(context);
        int width = screenWidth - DensityUtil.dp2px(context, 50);
        imageLoader.loadFitWidthImage(dialogBean.getImg(), ivActivity, width);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // activityDialog is assigned at the end of this method, before any tap can happen,
                // so the click handlers see the dialog built here.
                activityDialog.dismiss();
            }
        });
        ivActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,WebDisActivity.class);
                // The link goes straight into the intent's extras under jump_url, the same key the
                // Bundle-based calls use.
                intent.putExtra("jump_url",dialogBean.getLinkurl());
                startActivity(intent);
                activityDialog.dismiss();
            }
        });
        activityDialog = new MyDailogBuilder(context).setView(contentView, true).setWidthRatio(1.0f).setCancelable(false).build().show();
    }

    /**
     * As an inner class it uses the fragment's imageLoader and banner, so each page image is sized
     * to the banner's current width and height.
     */
    public class AdBannerHolder implements Holder<HomeDataBean.AdsEntity> {
        public RoundImageView imageView;

        @Override
        public View createView(Context context) {
            // The radius comes from 0 dp, so all eight radius values are 0 and the corners are
            // square.
            int px = DensityUtil.dp2px(NewHostFragment.this.context, 0);
            float radius = px;
            imageView = new RoundImageView(context, new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, HomeDataBean.AdsEntity data) {
            // A null id marks the blank entity added for an empty ad list, which gets the
            // placeholder drawable instead of a network image.
            if (data.getId() != null) {
                imageLoader.loadImage(data.getImg(), imageView, banner.getWidth(), banner.getHeight());
            } else {
                int holderRes = R.drawable.img_holder_rect;
                imageLoader.loadResImage(holderRes, imageView);
            }
        }
    }
}
