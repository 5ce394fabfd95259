/*
 * Date header row; its date is the key that clearing passes on.
 */
package com.ixrotor.main.notifications

class NotificationHeaderItem(
    id: Long,
    date: String
) : BaseNotificationItem(id, date, NotificationItemType.HEADER)
