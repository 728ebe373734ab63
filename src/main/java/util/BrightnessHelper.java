package util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Sets a screen's own brightness: 0 to 1, or a negative value to follow the system's.
 */
public class BrightnessHelper {
    public static void setWindowBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness;
        activity.getWindow().setAttributes(lp);
    }
}
