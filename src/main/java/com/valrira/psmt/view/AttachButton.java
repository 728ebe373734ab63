package com.valrira.psmt.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * A floating button that stays beside the video.
 */
public class AttachButton extends AppCompatImageView {
    public AttachButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
