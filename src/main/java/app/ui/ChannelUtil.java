package app.ui;

import android.content.Context;

import com.umeng.analytics.AnalyticsConfig;

/**
 * The distribution channel the build was made for, as analytics reads it from the manifest.
 */
public class ChannelUtil {
    public static String getChannel(Context context) {
        return AnalyticsConfig.getChannel(context);
    }
}
