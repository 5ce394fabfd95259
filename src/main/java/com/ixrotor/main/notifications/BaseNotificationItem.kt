/*
 * Shared base of notification rows, holding id, date and row type.
 */
package com.ixrotor.main.notifications

import java.util.UUID

abstract class BaseNotificationItem(
    val id: Long,
    val date: String,
    var itemType: NotificationItemType
) {
    /**
     * Random per instance, so it is not derived from id and changes for every new object.
     */
    val itemId = UUID.randomUUID().toString()
}
