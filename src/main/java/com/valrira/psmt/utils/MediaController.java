/*
 * Builds a horizontal control row in code: a play/pause text button followed by the title,
 * centered vertically. A click switches the attached PolyvVideoView between playing and paused,
 * then relabels the button. setVideoView attaches the player and sets the first label.
 */
package com.valrira.psmt.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * The player's controls: the video's title and a play / pause button for its video view.
 */
public class MediaController extends LinearLayout {
    public final TextView tvTitle;
    public final TextView tvPlayPause;
    public PolyvVideoView videoView;

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        tvPlayPause = new TextView(context);
        // These paddings are in pixels, not dp.
        tvPlayPause.setPadding(16, 8, 16, 8);
        addView(tvPlayPause);
        tvTitle = new TextView(context);
        addView(tvTitle);
        tvPlayPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // videoView is used without a null check here, so setVideoView must be called
                // before the button can be tapped.
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
                // The label is refreshed from the player's state after the toggle rather than
                // flipped blindly.
                update();
            }
        });
    }

    public void setVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
        update();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void update() {
        // With no player attached, or a player that is not playing, the label reads 播放; while
        // playing it reads 暂停.
        tvPlayPause.setText(videoView != null && videoView.isPlaying() ? "暂停" : "播放");
    }
}
