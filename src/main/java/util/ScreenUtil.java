/*
 * Screen width in pixels from the display metrics, and the status bar height from StatusBarUtil,
 * which is 0 when the system dimension is absent.
 */
package util;

import android.content.Context;

import statusbar.StatusBarUtil;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }
}
