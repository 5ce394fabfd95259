/*
 * Builds one NotificationListItem from the name "moduleinstall" and the number 7 when the class
 * loads, and exposes it singly and as a one-element array.
 */
package com.google.android.gms.internal.base;

import common.NotificationListItem;

public final class zav {

    public static final NotificationListItem zaa;
    public static final NotificationListItem[] zab;

    static {
        NotificationListItem notificationListItem;
        notificationListItem = new NotificationListItem("moduleinstall", 7L);
        zaa = notificationListItem;
        // The array holds the same instance as zaa, so both fields refer to one object.
        zab = (new NotificationListItem[]{
                notificationListItem
        });
    }

}
