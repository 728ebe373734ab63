package com.qiyukf.unicorn.api;

/**
 * Stand-in for the customer-service SDK's unread-count callback.
 */
public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
