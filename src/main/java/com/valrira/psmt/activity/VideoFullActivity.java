/*
 * Plays one video full screen from intent extras: pl_id selects the video, title labels the
 * controller, and shareId and picUrl are kept in fields for sharing. It relies on BaseActivity's
 * order, since initViews hands the player to the controller before initData sets the video and
 * title and refreshes the controller. Back finishes the screen, and leaving the foreground pauses
 * playback.
 */
package com.valrira.psmt.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.utils.MediaController;

/**
 * 全屏播放免费课程：播放 pl_id 视频并显示标题（title），shareId 与 picUrl 用于分享
 */
public class VideoFullActivity extends BaseActivity {
    @BindView(R.id.videoview)
    public PolyvVideoView videoview;
    @BindView(R.id.fl_danmu)
    public FrameLayout flDanmu;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.image_logo)
    public ImageView imageLogo;
    @BindView(R.id.layout_progress)
    public LinearLayout layoutProgress;
    @BindView(R.id.polyv_player_media_controller)
    public MediaController polyvPlayerMediaController;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_value)
    public TextView tvValue;
    @BindView(R.id.layout_change)
    public LinearLayout layoutChange;
    @BindView(R.id.iv_back)
    public ImageView imageBack;
    @BindView(R.id.iv_replay)
    public ImageView ivReplay;
    @BindView(R.id.iv_share_after_play)
    public ImageView ivShareAfterPlay;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.rl_after_play)
    public RelativeLayout rlAfterPlay;
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;
    @BindView(R.id.container)
    public LinearLayout container;

    /**
     * All four are read from the intent in initData; a missing extra leaves its field null.
     */
    public String plId;
    public String shareId;
    public String title;
    public String picUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_full;
    }

    @Override
    public void initViews() {
        polyvPlayerMediaController.setVideoView(videoview);
    }

    @Override
    public void initData() {
        plId = getIntent().getStringExtra("pl_id");
        shareId = getIntent().getStringExtra("shareId");
        title = getIntent().getStringExtra("title");
        picUrl = getIntent().getStringExtra("picUrl");
        // The video is set straight from the extra, with no server request.
        videoview.setVid(plId);
        polyvPlayerMediaController.setTitle(title);
        polyvPlayerMediaController.update();
    }

    @Override
    public void initListeners() {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        // Pauses on every move to the background; update then redraws the controller's play state.
        videoview.pause();
        polyvPlayerMediaController.update();
        super.onPause();
    }
}
