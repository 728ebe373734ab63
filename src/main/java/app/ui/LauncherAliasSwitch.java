/*
 * Switches the app's launcher entry between two components through PackageManager, enabling one
 * and disabling the other. Both methods choose the package name from the channel ChannelUtil
 * reports: two named store channels use one package name and every other channel uses another,
 * while the component class names stay the same.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class LauncherAliasSwitch {
    /**
     * Turns NewActivity1 on and DefaultAlias off. DONT_KILL_APP keeps the running process alive
     * through the change, and repeating the call just reapplies the same states.
     */
    public static void enableNewLauncher(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (ChannelUtil.getChannel(context).equals("MiStore") || ChannelUtil.getChannel(context).equals("OppoStore")) {
            packageManager.setComponentEnabledSetting(new ComponentName("com.valrira.psmthinking", "com.valrira.psmt.activity.DefaultAlias"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName("com.valrira.psmthinking", "com.valrira.psmt.activity.NewActivity1"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } else {
            packageManager.setComponentEnabledSetting(new ComponentName("com.valrira.psmt", "com.valrira.psmt.activity.DefaultAlias"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName("com.valrira.psmt", "com.valrira.psmt.activity.NewActivity1"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * The reverse of enableNewLauncher. Here the enable comes before the disable, so the two
     * entries are never both off during the switch.
     */
    public static void enableDefaultLauncher(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (ChannelUtil.getChannel(context).equals("MiStore") || ChannelUtil.getChannel(context).equals("OppoStore")) {
            packageManager.setComponentEnabledSetting(new ComponentName("com.valrira.psmthinking", "com.valrira.psmt.activity.DefaultAlias"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName("com.valrira.psmthinking", "com.valrira.psmt.activity.NewActivity1"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        } else {
            packageManager.setComponentEnabledSetting(new ComponentName("com.valrira.psmt", "com.valrira.psmt.activity.DefaultAlias"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(new ComponentName("com.valrira.psmt", "com.valrira.psmt.activity.NewActivity1"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }
}
