/*
 * Extends NumberPicker so that a string array alone sets the picker's range and labels, and hides
 * the picker while keeping its layout space.
 */
package com.valrira.psmt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;

/**
 * A wheel of text values; with nothing to pick it draws no content.
 */
public class NumberPickerView extends NumberPicker {
    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setDisplayedValues(String[] values) {
        // Clearing the old labels first lets the range change without the picker indexing an array
        // of the old length; for example, going from 3 labels to 5 sets max 4, which the old
        // 3-item array could not cover.
        super.setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        super.setDisplayedValues(values);
    }

    public void setNotDrawContent(boolean notDraw) {
        // INVISIBLE rather than GONE, so the picker keeps its space in the layout while drawing
        // nothing.
        setVisibility(notDraw ? View.INVISIBLE : View.VISIBLE);
    }
}
