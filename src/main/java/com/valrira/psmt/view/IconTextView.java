package com.valrira.psmt.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view in the app's icon font (assets/iconfont/iconfont.ttf), so icon characters draw as
 * icons.
 */
public class IconTextView extends AppCompatTextView {
    public static Typeface iconFont;

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (iconFont == null) {
            iconFont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        }
        setTypeface(iconFont);
    }
}
