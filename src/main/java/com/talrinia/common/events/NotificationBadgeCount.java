package com.talrinia.common.events;

/**
 * Sticky event-bus event carrying the count shown on the notification badge.
 */
public class NotificationBadgeCount {

    private final int count;

    public NotificationBadgeCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
