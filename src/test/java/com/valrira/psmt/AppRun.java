package com.valrira.psmt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.valrira.psmt.testing.Screens;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Runs the app as a phone would start it: Robolectric opens the manifest's launcher activity,
 * the user agrees to the policy, the start-up delays pass, and each screen the app opens is
 * opened in turn. It prints every screen it reaches with its visible texts. The app talks to the
 * server that -Dpsmt.baseUrl names (the stub server, see README).
 */
public class AppRun {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void run() throws Exception {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
            String target = launcher.activityInfo.targetActivity != null ? launcher.activityInfo.targetActivity : launcher.activityInfo.name;
            Intent next = new Intent().setClassName(RuntimeEnvironment.getApplication(), target);
            for (int hop = 0; next != null && hop < 5; hop++) {
                Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
                Screens.settle();
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_confirm) != null) {
                    System.out.println("Dialog: " + Screens.texts(dialog.getWindow().getDecorView()));
                    dialog.findViewById(R.id.tv_confirm).performClick();
                    System.out.println("  (agreed)");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
                Screens.settle();
                System.out.println("Screen: " + screen.getClass().getSimpleName() + " " + Screens.texts(screen));
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
    }
}
