package com.valrira.psmt.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.psmt.R;
import com.valrira.psmt.utils.MediaController;
import com.valrira.psmt.view.AttachButton;
import com.valrira.psmt.view.TabLayout.TabLayout;
import com.easefun.polyvsdk.video.PolyvVideoView;

import h.i_2;
import h.u0_2;

import y0.e_2;

/**
 * Binds the views of VideoDetailActivity's layout to its fields and clears them again in unbind.
 * One instance serves one activity, and after unbind it cannot be used again.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  public VideoDetailActivity target;

  @u0_2
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Uses the window's decor view as the root, so every id below is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @u0_2
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    target.videoview = e_2.c(source, R.id.videoview, "field 'videoview'", PolyvVideoView.class);
    target.flDanmu = e_2.c(source, R.id.fl_danmu, "field 'flDanmu'", FrameLayout.class);
    target.progressBar = e_2.c(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imageLogo = e_2.c(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    target.layoutProgress = e_2.c(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    // The id keeps the player prefix while the field is named mediaController, so a search by one
    // name will not find the other.
    target.mediaController = e_2.c(source, R.id.polyv_player_media_controller, "field 'mediaController'", MediaController.class);
    target.tvType = e_2.c(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvValue = e_2.c(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.layoutChange = e_2.c(source, R.id.layout_change, "field 'layoutChange'", LinearLayout.class);
    target.ivBack = e_2.c(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivReplay = e_2.c(source, R.id.iv_replay, "field 'ivReplay'", ImageView.class);
    target.llReplay = e_2.c(source, R.id.ll_replay, "field 'llReplay'", LinearLayout.class);
    target.ivShare = e_2.c(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvVideoShare = e_2.c(source, R.id.tv_video_share, "field 'tvVideoShare'", TextView.class);
    target.llShare = e_2.c(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.tvDoVideoExercise = e_2.c(source, R.id.tv_do_video_exercise, "field 'tvDoVideoExercise'", TextView.class);
    target.llDoExercise = e_2.c(source, R.id.ll_do_exercise, "field 'llDoExercise'", LinearLayout.class);
    target.llVideoContainer = e_2.c(source, R.id.ll_video_container, "field 'llVideoContainer'", LinearLayout.class);
    target.tvWaiteTime = e_2.c(source, R.id.tv_waite_time, "field 'tvWaiteTime'", TextView.class);
    target.tvVideoName = e_2.c(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.tvPlay = e_2.c(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    target.rlNextVideo = e_2.c(source, R.id.rl_next_video, "field 'rlNextVideo'", RelativeLayout.class);
    target.layoutVideo = e_2.c(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    target.tlTab = e_2.c(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpContainer = e_2.c(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    target.btnOpenVip = e_2.c(source, R.id.btn_open_vip, "field 'btnOpenVip'", Button.class);
    target.tvPrice = e_2.c(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = e_2.c(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.llOldPrice = e_2.c(source, R.id.ll_old_price, "field 'llOldPrice'", LinearLayout.class);
    target.tvOldPriceLine = e_2.c(source, R.id.tv_old_price_line, "field 'tvOldPriceLine'", TextView.class);
    target.flToBuyContainer = e_2.c(source, R.id.fl_to_buy_container, "field 'flToBuyContainer'", FrameLayout.class);
    target.layoutBtn = e_2.c(source, R.id.layout_btn, "field 'layoutBtn'", LinearLayout.class);
    target.llContainer = e_2.c(source, R.id.ll_container, "field 'llContainer'", RelativeLayout.class);
    // The field name differs from its id here, so renaming either one needs care.
    target.rootView = e_2.c(source, R.id.ll_rootview, "field 'rootView'", RelativeLayout.class);
    target.ivToInvite = e_2.c(source, R.id.iv_to_invite, "field 'ivToInvite'", ImageView.class);
    target.ivVideoDetailContract = e_2.c(source, R.id.iv_videodetail_contract, "field 'ivVideoDetailContract'", AttachButton.class);
    // These two calls pass no class argument, unlike the other lookups.
    target.viewMaskTop = e_2.a(source, R.id.view_mask_top, "field 'viewMaskTop'");
    target.viewMaskMiddle = e_2.a(source, R.id.view_mask_middle, "field 'viewMaskMiddle'");
    target.rlMask3 = e_2.c(source, R.id.rl_mask3, "field 'rlMask3'", RelativeLayout.class);
    target.tvMaskConfirm = e_2.c(source, R.id.tv_mask3_confirm, "field 'tvMaskConfirm'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    // Copying the target into a local lets this.target be cleared first. A second unbind then
    // stops at the check below instead of clearing the fields again.
    VideoDetailActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the activity with no references to these views after unbinding.
    // Any field added to the constructor needs a matching line here.
    target.videoview = null;
    target.flDanmu = null;
    target.progressBar = null;
    target.imageLogo = null;
    target.layoutProgress = null;
    target.mediaController = null;
    target.tvType = null;
    target.tvValue = null;
    target.layoutChange = null;
    target.ivBack = null;
    target.ivReplay = null;
    target.llReplay = null;
    target.ivShare = null;
    target.tvVideoShare = null;
    target.llShare = null;
    target.tvDoVideoExercise = null;
    target.llDoExercise = null;
    target.llVideoContainer = null;
    target.tvWaiteTime = null;
    target.tvVideoName = null;
    target.tvPlay = null;
    target.rlNextVideo = null;
    target.layoutVideo = null;
    target.tlTab = null;
    target.vpContainer = null;
    target.btnOpenVip = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.llOldPrice = null;
    target.tvOldPriceLine = null;
    target.flToBuyContainer = null;
    target.layoutBtn = null;
    target.llContainer = null;
    target.rootView = null;
    target.ivToInvite = null;
    target.ivVideoDetailContract = null;
    target.viewMaskTop = null;
    target.viewMaskMiddle = null;
    target.rlMask3 = null;
    target.tvMaskConfirm = null;
  }
}
