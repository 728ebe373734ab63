/*
 * Connects VideoDetailActivity's view fields to the views in its layout, and later releases them.
 * Both constructors store the activity and fill each field by looking up its id under a root view.
 * The single-argument form uses the window's decor view as that root. Each lookup goes through
 * ButterKnife's Utils, which throws if the id is absent or the view is not of the requested class,
 * and names the field in the message. unbind undoes the work by clearing the stored target and
 * then every field, so it may run only once per binding.
 */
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

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  public VideoDetailActivity target;

  /**
   * Use this form once the activity's content is set. The decor view is the window's top-level
   * view, so every id in the activity layout lies beneath it.
   */
  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field is assigned in one pass, so a single missing or mistyped view aborts construction
   * with an exception and leaves the later fields unset.
   */
  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class.
    // The quoted string is used only in the error message.
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", PolyvVideoView.class);
    target.flDanmu = Utils.findRequiredViewAsType(source, R.id.fl_danmu, "field 'flDanmu'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    // The controller is looked up by the player's id and must be an instance of the app's own
    // MediaController class.
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mediaController'", MediaController.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.layoutChange = Utils.findRequiredViewAsType(source, R.id.layout_change, "field 'layoutChange'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivReplay = Utils.findRequiredViewAsType(source, R.id.iv_replay, "field 'ivReplay'", ImageView.class);
    target.llReplay = Utils.findRequiredViewAsType(source, R.id.ll_replay, "field 'llReplay'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvVideoShare = Utils.findRequiredViewAsType(source, R.id.tv_video_share, "field 'tvVideoShare'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.tvDoVideoExercise = Utils.findRequiredViewAsType(source, R.id.tv_do_video_exercise, "field 'tvDoVideoExercise'", TextView.class);
    target.llDoExercise = Utils.findRequiredViewAsType(source, R.id.ll_do_exercise, "field 'llDoExercise'", LinearLayout.class);
    target.llVideoContainer = Utils.findRequiredViewAsType(source, R.id.ll_video_container, "field 'llVideoContainer'", LinearLayout.class);
    target.tvWaiteTime = Utils.findRequiredViewAsType(source, R.id.tv_waite_time, "field 'tvWaiteTime'", TextView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    target.rlNextVideo = Utils.findRequiredViewAsType(source, R.id.rl_next_video, "field 'rlNextVideo'", RelativeLayout.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    target.btnOpenVip = Utils.findRequiredViewAsType(source, R.id.btn_open_vip, "field 'btnOpenVip'", Button.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.llOldPrice = Utils.findRequiredViewAsType(source, R.id.ll_old_price, "field 'llOldPrice'", LinearLayout.class);
    target.tvOldPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_old_price_line, "field 'tvOldPriceLine'", TextView.class);
    target.flToBuyContainer = Utils.findRequiredViewAsType(source, R.id.fl_to_buy_container, "field 'flToBuyContainer'", FrameLayout.class);
    target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_rootview, "field 'rootView'", RelativeLayout.class);
    target.ivToInvite = Utils.findRequiredViewAsType(source, R.id.iv_to_invite, "field 'ivToInvite'", ImageView.class);
    // The view must be an AttachButton or a subclass of it, or the cast here fails.
    target.ivVideoDetailContract = Utils.findRequiredViewAsType(source, R.id.iv_videodetail_contract, "field 'ivVideoDetailContract'", AttachButton.class);
    // findRequiredView does no cast, so these two mask fields take whatever View class the layout
    // declares.
    target.viewMaskTop = Utils.findRequiredView(source, R.id.view_mask_top, "field 'viewMaskTop'");
    target.viewMaskMiddle = Utils.findRequiredView(source, R.id.view_mask_middle, "field 'viewMaskMiddle'");
    target.rlMask3 = Utils.findRequiredViewAsType(source, R.id.rl_mask3, "field 'rlMask3'", RelativeLayout.class);
    target.tvMaskConfirm = Utils.findRequiredViewAsType(source, R.id.tv_mask3_confirm, "field 'tvMaskConfirm'", TextView.class);
  }

  /**
   * CallSuper means a subclass that overrides this method must still call it, so this clearing
   * always runs.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before the view fields are cleared.
    // A second call then finds null and throws instead of clearing twice.
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any read of these fields through the activity returns null, and the
    // binding no longer holds references to the views.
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
