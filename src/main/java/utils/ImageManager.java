/*
 * Each load writes its URL into the view's tag, downloads and decodes on a shared pool, and posts
 * the bitmap to the main thread. There the bitmap is set only if the tag still holds that URL.
 * loadResImage clears the tag, so a pending download cannot replace the resource. A failed
 * download leaves the view as it was.
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from their URLs off the main thread and sets them on their views. A view that has
 * been handed another URL meanwhile keeps the newer one.
 */
public class ImageManager {
    public static ImageManager instance;
    /**
     * At most two downloads run at once; the rest wait in the pool's queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    /**
     * placeholder: a drawable shown until the image arrives, or -1 for none.
     */
    public void loadImage(String url, ImageView view, int placeholder) {
        if (placeholder != -1) {
            view.setImageResource(placeholder);
        }
        // Zero width and height mean the image is decoded at full size.
        fetch(url, view, 0, 0);
    }

    public void loadImage(String url, ImageView view) {
        loadImage(url, view, -1);
    }

    /**
     * Decoded no larger than needed for width x height pixels.
     */
    public void loadImage(String url, ImageView view, int width, int height) {
        fetch(url, view, width, height);
    }

    public void loadFitWidthImage(String url, ImageView view, int width) {
        view.setAdjustViewBounds(true);
        view.setMaxWidth(width);
        // Only the width limits the decode. Height 0 sets no limit, and adjustViewBounds lets the
        // view's height follow the image's aspect ratio.
        fetch(url, view, width, 0);
    }

    public void loadResImage(int resId, ImageView view) {
        // With the tag cleared, any download still running for this view fails the tag check in
        // fetch and leaves this resource in place.
        view.setTag(null);
        view.setImageResource(resId);
    }

    public void fetch(final String url, final ImageView view, final int width, final int height) {
        // The tag is set before the URL check, so an empty or non-http URL still discards an
        // earlier pending download for this view, without starting a new one.
        view.setTag(url);
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url, width, height);
                if (bitmap == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A later fetch on the same view changes the tag. For example, if a
                        // recycled row is given URL A, then URL B, and A finishes last, the tag
                        // reads B and A's bitmap is dropped.
                        if (url.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    public static Bitmap download(String url, int width, int height) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // An HTTP error status makes getInputStream throw, which ends below as a null result.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            byte[] data = bytes.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // This bounds-only pass reads the size without allocating pixels. If the bytes are not
            // an image, the sizes stay unset, the loop does not run, and the final decode returns
            // null.
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            // Doubles while either limited side would still reach its target after one more
            // halving. For example, a 1600 px width with target 300: 800 and 400 both reach 300,
            // but 200 does not, so sample is 4 and the bitmap decodes 400 px wide.
            while ((width > 0 && options.outWidth / (sample * 2) >= width) || (height > 0 && options.outHeight / (sample * 2) >= height)) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            // Any network, stream or decode failure returns null, which fetch treats as no image.
            return null;
        }
    }
}
