package util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

import com.valrira.psmt.R;

import statusbar.StatusBarUtil;

/**
 * The title colour of a theme, and the night look of a screen.
 */
public class ThemeHelper {
    public static int getThemeColor(Resources.Theme theme) {
        TypedValue value = new TypedValue();
        theme.resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    public static void applyTheme(boolean night, Activity activity) {
        StatusBarUtil.setStatusBarColor(activity, activity.getResources().getColor(night ? R.color.title_night : R.color.theme_blue));
    }
}
