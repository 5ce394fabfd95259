/*
 * Divider row in the notification list, always typed DIVIDER.
 */
package com.ixrotor.main.notifications

class NotificationDividerItem(
    id: Long,
    date: String
) : BaseNotificationItem(id, date, NotificationItemType.DIVIDER)
