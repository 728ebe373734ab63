package com.canyinghao.canrefresh.cjktloading;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Stand-in for the pull-to-refresh header, which is not served here: a line of text that tells
 * the pull's state.
 */
public class CjktRefreshView extends AppCompatTextView {
    public CjktRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        onPull(false);
    }

    public void onPull(boolean farEnough) {
        setText(farEnough ? "松开刷新" : "下拉刷新");
    }

    public void onRefreshing() {
        setText("正在刷新...");
    }
}
