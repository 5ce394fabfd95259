/*
 * Enumerates three notification item kinds: a header, an item and a divider.
 */
package com.ixrotor.main.notifications;

public enum NotificationItemType {
    HEADER,
    ITEM,
    DIVIDER
}
