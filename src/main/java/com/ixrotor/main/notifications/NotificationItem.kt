/*
 * Notification entry row; isRead is mutable, so its read state can change after it is created.
 */
package com.ixrotor.main.notifications

class NotificationItem(
    id: Long,
    date: String,
    val relativeDate: String,
    val message: String,
    val imageUrl: String?,
    val deepLink: String?,
    var isRead: Boolean
) : BaseNotificationItem(id, date, NotificationItemType.ITEM)
