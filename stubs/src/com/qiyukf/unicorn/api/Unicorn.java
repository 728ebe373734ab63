package com.qiyukf.unicorn.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Qiyu customer-service SDK, which is not served here. No service is reached:
 * it keeps the user record and the unread count, and tells the registered listeners of each
 * change of that count (a listener hears the current count when it registers).
 */
public class Unicorn {
    public static final List<UnreadCountChangeListener> listeners = new ArrayList<>();
    public static int unreadCount;
    public static YSFUserInfo userInfo;
    public static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean register) {
        if (register) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
            listener.onUnreadCountChange(unreadCount);
        } else {
            listeners.remove(listener);
        }
    }

    public static void setUserInfo(YSFUserInfo info) {
        userInfo = info;
    }

    /**
     * Messages arrived or were read: the count that the listeners hear.
     */
    public static void setUnreadCount(int count) {
        unreadCount = count;
        for (UnreadCountChangeListener listener : new ArrayList<>(listeners)) {
            listener.onUnreadCountChange(count);
        }
    }
}
