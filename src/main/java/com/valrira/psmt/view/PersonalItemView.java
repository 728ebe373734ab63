/*
 * Inflates the settings-row layout into itself, takes its title from the itemTitle XML attribute
 * and makes the whole row clickable.
 */
package com.valrira.psmt.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrira.psmt.R;

/**
 * A tappable row of a settings list: its name (the itemTitle attribute) and an arrow.
 */
public class PersonalItemView extends RelativeLayout {
    public TextView tvTitle;

    public PersonalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_personal_item, this, true);
        tvTitle = findViewById(R.id.tv_item_title);
        // The TypedArray is pooled, so it is recycled as soon as the title has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PersonalItemView);
        // A row with no itemTitle attribute gets null, which the TextView shows as empty text.
        tvTitle.setText(a.getString(R.styleable.PersonalItemView_itemTitle));
        a.recycle();
        setClickable(true);
    }
}
