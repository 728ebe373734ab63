/*
 * Shows a toast unless it repeats the last message within 2000 ms of that message last being
 * shown. The static fields hold this state across all calls.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static long lastToastTime;
    public static String lastMessage;

    public static void showToast(Context context, String message, int length) {
        if (!message.equals(lastMessage)) {
            Toast.makeText(context, message, length).show();
            lastToastTime = System.currentTimeMillis();
        } else if (System.currentTimeMillis() - lastToastTime > 2000) {
            Toast.makeText(context, message, length).show();
            lastToastTime = System.currentTimeMillis();
        }
        lastMessage = message;
    }
}
