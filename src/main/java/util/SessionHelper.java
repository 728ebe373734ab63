package util;

import android.app.Activity;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Times a screen's visits: from each resume to the following pause, after which its listeners
 * get a message naming the screen and the seconds spent.
 */
public class SessionHelper {
    public interface Callback {
        void onMessage(String s);
    }

    public final String screen;
    public final List<Callback> listeners = new ArrayList<>();
    public long resumedAt = -1;

    public SessionHelper(String screen) {
        this.screen = screen;
    }

    public static SessionHelper of(Activity activity) {
        return new SessionHelper(activity.getClass().getSimpleName());
    }

    public void addListener(Callback callback) {
        listeners.add(callback);
    }

    public void resume() {
        resumedAt = SystemClock.elapsedRealtime();
    }

    public void pause() {
        if (resumedAt < 0) {
            return;
        }
        long seconds = (SystemClock.elapsedRealtime() - resumedAt) / 1000;
        resumedAt = -1;
        for (Callback callback : listeners) {
            callback.onMessage(screen + ":" + seconds);
        }
    }
}
