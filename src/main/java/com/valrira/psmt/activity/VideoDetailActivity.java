/*
 * Plays the videos of one chapter and shows them as a horizontal index the user can tap. initViews
 * builds the index list and hands the player to the controller. initData fetches the chapter by
 * the intent's cid and vid, fills videos and indexItems, and starts the chosen video.
 * initListeners wires the back button, index taps and the VIP button. play is where the video
 * switches, and it keeps playing in step with each index item's selected flag.
 */
package com.valrira.psmt.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.valrira.psmt.R;
import com.valrira.psmt.adapter.RecycleVideoIndexAdapter;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.ChapterDetailBean;
import com.valrira.psmt.callback.HttpCallback;
import com.valrira.psmt.utils.MediaController;
import com.valrira.psmt.view.AttachButton;
import com.valrira.psmt.view.TabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 视频详情：播放章节（cid）中的视频（vid，缺省为第一个），视频目录中点选其他视频播放
 */
public class VideoDetailActivity extends BaseActivity {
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
    public MediaController mediaController;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_value)
    public TextView tvValue;
    @BindView(R.id.layout_change)
    public LinearLayout layoutChange;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_replay)
    public ImageView ivReplay;
    @BindView(R.id.ll_replay)
    public LinearLayout llReplay;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.tv_video_share)
    public TextView tvVideoShare;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;
    @BindView(R.id.tv_do_video_exercise)
    public TextView tvDoVideoExercise;
    @BindView(R.id.ll_do_exercise)
    public LinearLayout llDoExercise;
    @BindView(R.id.ll_video_container)
    public LinearLayout llVideoContainer;
    @BindView(R.id.tv_waite_time)
    public TextView tvWaiteTime;
    @BindView(R.id.tv_video_name)
    public TextView tvVideoName;
    @BindView(R.id.tv_play)
    public TextView tvPlay;
    @BindView(R.id.rl_next_video)
    public RelativeLayout rlNextVideo;
    @BindView(R.id.layout_video)
    public RelativeLayout layoutVideo;
    @BindView(R.id.tl_tab)
    public TabLayout tlTab;
    @BindView(R.id.vp_container)
    public ViewPager vpContainer;
    @BindView(R.id.btn_open_vip)
    public Button btnOpenVip;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_old_price)
    public TextView tvOldPrice;
    @BindView(R.id.ll_old_price)
    public LinearLayout llOldPrice;
    @BindView(R.id.tv_old_price_line)
    public TextView tvOldPriceLine;
    @BindView(R.id.fl_to_buy_container)
    public FrameLayout flToBuyContainer;
    @BindView(R.id.layout_btn)
    public LinearLayout layoutBtn;
    @BindView(R.id.ll_container)
    public RelativeLayout llContainer;
    @BindView(R.id.ll_rootview)
    public RelativeLayout rootView;
    @BindView(R.id.iv_to_invite)
    public ImageView ivToInvite;
    @BindView(R.id.iv_videodetail_contract)
    public AttachButton ivVideoDetailContract;
    @BindView(R.id.view_mask_top)
    public View viewMaskTop;
    @BindView(R.id.view_mask_middle)
    public View viewMaskMiddle;
    @BindView(R.id.rl_mask3)
    public RelativeLayout rlMask3;
    @BindView(R.id.tv_mask3_confirm)
    public TextView tvMaskConfirm;

    /**
     * These come from the intent extras cid and vid. When vid is missing or matches no video, the
     * first video is played.
     */
    public String chapterId;
    public String videoId;
    public RecyclerView rvVideoIndex;
    public RecycleVideoIndexAdapter indexAdapter;
    /**
     * Final because the adapter was given this same list; it is filled in place and the adapter
     * notified, never replaced.
     */
    public final List<RecycleVideoIndexAdapter.VideoIndexItem> indexItems = new ArrayList<>();
    /**
     * Replaced by the chapter's list on success. Its positions match indexItems one to one, so a
     * tapped index position picks the same video.
     */
    public List<ChapterDetailBean.VideoBean> videos = new ArrayList<>();
    /**
     * Position of the video now in the player, or -1 before the first play; play compares against
     * it to skip a repeated selection.
     */
    public int playing = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initViews() {
        mediaController.setVideoView(videoview);
        // The index list is built in code and added to llVideoContainer. BaseActivity runs
        // initViews before initListeners, so the adapter exists when its listener is set.
        rvVideoIndex = new RecyclerView(context);
        rvVideoIndex.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indexAdapter = new RecycleVideoIndexAdapter(context, indexItems);
        rvVideoIndex.setAdapter(indexAdapter);
        llVideoContainer.addView(rvVideoIndex);
    }

    @Override
    public void initData() {
        chapterId = getIntent().getStringExtra("cid");
        videoId = getIntent().getStringExtra("vid");
        // The answer arrives later, so the index stays empty and nothing plays until onSuccess
        // runs.
        apiService.getVideoDetail(chapterId, videoId).enqueue(new HttpCallback<BaseResponse<ChapterDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ChapterDetailBean>> call, BaseResponse<ChapterDetailBean> response) {
                ChapterDetailBean chapter = response.getData();
                videos = chapter.getVideos();
                tvPrice.setText("¥" + chapter.getPrice());
                tvOldPrice.setText("¥" + chapter.getYprice());
                // first ends at the last video whose id equals videoId, or 0 when none does; for
                // example, ids a, b, c with vid b give 1.
                int first = 0;
                for (int i = 0; i < videos.size(); i++) {
                    // VideoIndexItem is an inner class of the adapter, so each item is created
                    // through the adapter instance.
                    RecycleVideoIndexAdapter.VideoIndexItem item = indexAdapter.new VideoIndexItem();
                    item.setText(videos.get(i).getTitle());
                    indexItems.add(item);
                    if (videos.get(i).getId().equals(videoId)) {
                        first = i;
                    }
                }
                // play sets the selected flags before notifyDataSetChanged, so the new items are
                // drawn already marked. For a chapter with no videos, play returns at once and
                // nothing plays.
                play(first);
                indexAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure only a toast appears; videos and the index stay empty, so there is
                // nothing to tap.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        indexAdapter.setOnIndexSelectedListener(new RecycleVideoIndexAdapter.OnIndexSelectedListener() {
            @Override
            public void onIndexSelected(RecycleVideoIndexAdapter.ViewHolder holder) {
                // before is kept so the request below goes out only when play really switched
                // video. A tap on the playing item, or a position of -1, leaves playing unchanged.
                int before = playing;
                play(holder.getAdapterPosition());
                if (playing != before) {
                    // The detail call records the chosen video as the one last watched.
                    apiService.getVideoDetail(chapterId, videos.get(playing).getId()).enqueue(new HttpCallback<BaseResponse<ChapterDetailBean>>() {
                        // The answer and any error are ignored.
                        @Override
                        public void onSuccess(Call<BaseResponse<ChapterDetailBean>> call, BaseResponse<ChapterDetailBean> response) {
                        }

                        @Override
                        public void onError(int code, String msg) {
                        }
                    });
                }
            }
        });
        btnOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, VipOpenCenterActivity.class));
            }
        });
    }

    /**
     * Plays the video at this index and marks it as the selected one of the index.
     */
    public void play(int index) {
        // Skips out-of-range positions, such as -1 from a holder no longer in the adapter, and
        // skips restarting the video already playing.
        if (index < 0 || index >= videos.size() || index == playing) {
            return;
        }
        playing = index;
        // Exactly one item ends up selected. Only the flags change here; play itself does not
        // notify the adapter.
        for (int i = 0; i < indexItems.size(); i++) {
            indexItems.get(i).setSelected(i == index);
        }
        // The player takes the video's pl_id, while id serves only to match vid and to build the
        // detail request.
        videoview.setVid(videos.get(index).getPl_id());
        mediaController.setTitle(videos.get(index).getTitle());
        mediaController.update();
    }

    @Override
    public void onPause() {
        // Playback stops whenever the screen leaves the foreground, and update refreshes the
        // controller to match.
        videoview.pause();
        mediaController.update();
        super.onPause();
    }
}
