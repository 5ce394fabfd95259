/*
 * Builds one NotificationListItem from the name "CLIENT_TELEMETRY" and the number 1 when the class
 * loads, and exposes it singly and as a one-element array.
 */
package com.google.android.gms.internal.base;

import common.NotificationListItem;

public final class zaf {

    public static final NotificationListItem zaa;
    public static final NotificationListItem[] zab;

    static {
        NotificationListItem notificationListItem;
        notificationListItem = new NotificationListItem("CLIENT_TELEMETRY", 1L);
        zaa = notificationListItem;
        // The array holds the same instance as zaa, so both fields refer to one object.
        zab = (new NotificationListItem[]{
                notificationListItem
        });
    }

}
