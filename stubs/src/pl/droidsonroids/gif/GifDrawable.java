package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for android-gif-drawable's GifDrawable, whose native decoder no JVM loads. It shows
 * the GIF's first frame and keeps the animation's timing: the loop lasts the sum of the frames'
 * delays read from the file, and the listeners hear the end of each loop until the loop count is
 * reached (0: loop for ever).
 */
public class GifDrawable extends BitmapDrawable {
    public final List<AnimationListener> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long loopDuration;
    public int loopCount;
    public int loopsDone;

    public final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            loopsDone++;
            for (AnimationListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationCompleted(loopsDone);
            }
            if (loopCount == 0 || loopsDone < loopCount) {
                handler.postDelayed(this, loopDuration);
            }
        }
    };

    public GifDrawable(Resources res, int id) throws IOException {
        this(res, readAll(res.openRawResource(id)));
    }

    public GifDrawable(Resources res, byte[] gif) {
        super(res, BitmapFactory.decodeByteArray(gif, 0, gif.length));
        loopDuration = totalDelay(gif);
        handler.postDelayed(loopEnd, loopDuration);
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /**
     * The sum of the Graphic Control Extensions' delays (hundredths of a second), in ms; 100 ms a
     * frame where a file gives none.
     */
    public static long totalDelay(byte[] gif) {
        long total = 0;
        for (int i = 0; i + 5 < gif.length; i++) {
            if ((gif[i] & 0xff) == 0x21 && (gif[i + 1] & 0xff) == 0xf9 && gif[i + 2] == 4) {
                int delay = (gif[i + 4] & 0xff) | (gif[i + 5] & 0xff) << 8;
                total += delay == 0 ? 100 : delay * 10L;
            }
        }
        return total == 0 ? 100 : total;
    }
}
