package com.easefun.polyvsdk.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Polyv SDK's player view, which is not served here and needs its native player.
 * It takes a video id and keeps the play state (playing or paused, and which video) but decodes
 * and draws nothing: the view shows black.
 */
public class PolyvVideoView extends FrameLayout {
    public String vid;
    public boolean playing;

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Loads this video and starts it, as the SDK's setVid does.
     */
    public void setVid(String vid) {
        this.vid = vid;
        playing = vid != null;
    }

    public String getCurrentVid() {
        return vid;
    }

    public void start() {
        playing = vid != null;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
