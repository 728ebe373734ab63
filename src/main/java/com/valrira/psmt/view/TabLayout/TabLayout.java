package com.valrira.psmt.view.TabLayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The design TabLayout with each tab drawn from a custom layout whose TextView (android:id/text1)
 * shows the page title, a minimum tab width, the text's gravity, an indicator as wide as the
 * title, and no dividers.
 */
public class TabLayout extends android.support.design.widget.TabLayout {
    public int customViewId;
    public int requestedTabMinWidth;
    public int gravityForText = Gravity.CENTER;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyCustomViewId(int layoutId) {
        customViewId = layoutId;
    }

    public void setRequestedTabMinWidth(int width) {
        requestedTabMinWidth = width;
    }

    public void setGravityForText(int gravity) {
        gravityForText = gravity;
    }

    /**
     * The indicator spans the title's width rather than the whole tab.
     */
    public void setIndicatorAutoFitText(boolean autoFit) {
        setTabIndicatorFullWidth(!autoFit);
    }

    public void setNoDivider(boolean noDivider) {
        View strip = getChildAt(0);
        if (strip instanceof LinearLayout) {
            ((LinearLayout) strip).setShowDividers(noDivider ? LinearLayout.SHOW_DIVIDER_NONE : LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (customViewId != 0) {
                View view = LayoutInflater.from(getContext()).inflate(customViewId, null, false);
                TextView text = view.findViewById(android.R.id.text1);
                text.setText(tab.getText());
                text.setGravity(gravityForText);
                tab.setCustomView(view);
            }
            if (tab.getCustomView() != null && tab.getCustomView().getParent() != null) {
                ((View) tab.getCustomView().getParent()).setMinimumWidth(requestedTabMinWidth);
            }
        }
    }
}
