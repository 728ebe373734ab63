/*
 * Splash ad screen with a countdown. A Handler reposts tick every second, and tick updates the
 * skip label. The countdown ending and a tap on skip both call goNext, and the left flag lets it
 * run only once. Every extra this screen received is passed on to the next screen.
 */
package com.valrira.psmt.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;

/**
 * 启动广告页：倒计时结束或点击跳过后，带着收到的启动信息打开 nextActivity 指定的页面
 */
public class GuideAdsActivity extends BaseActivity {
    @BindView(R.id.iv_ad)
    public ImageView ivAd;
    @BindView(R.id.tv_skip)
    public TextView tvSkip;
    public int countdown = 3;
    public boolean left;
    public final Handler handler = new Handler();

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Starting from 3, the label shows 跳过 2 after one second and 跳过 1 after two. The third
            // tick, at about three seconds, calls goNext.
            countdown--;
            if (countdown <= 0) {
                goNext();
            } else {
                tvSkip.setText("跳过 " + countdown);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_ads;
    }

    @Override
    public void initViews() {
        setResumeBlocked(true);
        tvSkip.setText("跳过 " + countdown);
    }

    @Override
    public void initData() {
        handler.postDelayed(tick, 1000);
    }

    @Override
    public void initListeners() {
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });
    }

    /**
     * Opens the screen that nextActivity names (a class of this package) with the extras this
     * screen got, once.
     */
    public void goNext() {
        if (left) {
            return;
        }
        left = true;
        // Stops any further ticks when skip is tapped before the countdown ends.
        handler.removeCallbacks(tick);
        String next = getIntent().getStringExtra("nextActivity");
        Intent intent = new Intent();
        try {
            // next is a simple class name in this package. With no extra, MainActivity is used,
            // and an unknown name also falls back to MainActivity.
            intent.setClass(context, Class.forName(GuideAdsActivity.class.getPackage().getName() + "." + (next == null ? "MainActivity" : next)));
        } catch (ClassNotFoundException e) {
            intent.setClass(context, MainActivity.class);
        }
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        // Keeps a pending tick from touching the views after the screen is destroyed.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
