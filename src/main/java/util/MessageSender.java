/*
 * Records each message as an analytics event named session, with the message under the key time,
 * reported against the context given at construction.
 */
package util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Hands a screen's session messages to analytics.
 */
public class MessageSender {
    public final Context context;

    public MessageSender(Context context) {
        this.context = context;
    }

    public void send(String message) {
        MobclickAgent.onEvent(context, "session", java.util.Collections.singletonMap("time", message));
    }
}
