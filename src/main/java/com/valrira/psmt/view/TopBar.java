package com.valrira.psmt.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrira.psmt.R;

/**
 * A screen's title bar: a back button on the left and the title (the topTitle attribute).
 */
public class TopBar extends RelativeLayout {
    public TextView tvLeft;
    public TextView tvTitle;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_topbar, this, true);
        tvLeft = findViewById(R.id.tv_topbar_left);
        tvTitle = findViewById(R.id.tv_topbar_title);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
        tvTitle.setText(a.getString(R.styleable.TopBar_topTitle));
        a.recycle();
        if (context instanceof Activity) {
            // Unless a screen sets its own, the left button goes back as the back key does.
            setLeftOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) getContext()).onBackPressed();
                }
            });
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }
}
