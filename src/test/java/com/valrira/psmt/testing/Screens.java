/*
 * Test helpers that run app screens under Robolectric. They start activities, wait until OkHttp
 * calls and the main looper are idle, tap views and list rows, and read back started intents,
 * toasts, dialogs and shown texts. settle is the common wait: both start overloads, click, tapItem
 * and later all end with it, so a test sees what the network calls caused by a tap produced. reset
 * clears static state before each test so listeners, counts and results from one test do not reach
 * the next.
 */
package com.valrira.psmt.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.qiyukf.unicorn.api.Unicorn;
import com.valrira.psmt.net.RetrofitClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ui.ToastUtil;
import bus.EventBus;

/**
 * Drives screens as a user would: starts them, waits for their network calls, taps views and
 * reads what they show.
 */
public class Screens {
    /** Clears what the app keeps in static fields between tests. */
    public static void reset() {
        // These fields are static and outlive a test, so they are cleared here: unread listeners
        // and count, the event bus, the video SDK client, the last toast, and the payment results.
        Unicorn.listeners.clear();
        Unicorn.unreadCount = 0;
        EventBus.instance = null;
        PolyvSDKClient.instance = null;
        ToastUtil.lastMessage = null;
        com.alipay.sdk.app.PayTask.nextResultStatus = null;
        com.alipay.sdk.app.PayTask.lastOrderInfo = null;
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() drives the activity to resumed and visible, then settle waits for the loads the
        // screen started.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Waits until no network call is running and the main looper has nothing due. */
    public static void settle() {
        // The wait fails the test after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        // quiet counts consecutive idle checks, 10 ms apart. Three in a row are needed because a
        // finished response posts work to the looper, and that work may start another call.
        int quiet = 0;
        while (quiet < 3) {
            assertTrue("network did not settle", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // Busy while the OkHttp dispatcher has calls running or queued; a null client counts
            // as idle.
            boolean busy = RetrofitClient.client != null
                    && RetrofitClient.client.dispatcher().runningCallsCount() + RetrofitClient.client.dispatcher().queuedCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever the last checks' callbacks posted to the looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's clock run on, then settles. */
    public static void later(long millis) {
        // idleFor advances the looper clock, so delayed posts up to that time run before settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        // performClick returns false when the view has no click listener, so a tap on an inert
        // view fails the test.
        assertTrue("cannot tap " + view, view.performClick());
        settle();
    }

    /** Taps the row at this position of a laid-out list, as a finger would. */
    public static void tapItem(android.support.v7.widget.RecyclerView list, int position) {
        // Touches the row's centre with a down and an up 50 ms apart, so the list's own touch
        // handling turns them into a click.
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The row view at this position, after laying the list out on a phone-sized area. */
    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        // Measures the list 1080 wide and at most 1920 high, then lays it out so rows are bound. A
        // row outside that area gives null, and tapItem then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The screen the app asked to start last, or null. */
    public static Intent started() {
        // Takes the next intent from Robolectric's queue of started activities and removes it;
        // null when the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static AlertDialog alert() {
        // The cast fails when the latest dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The texts shown under this view, depth first. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static void collect(View view, List<String> out) {
        // Views that are not visible are skipped, and so is everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
