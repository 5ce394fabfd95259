/*
 * Holds title, description and key strings plus a mutable enabled flag.
 */
package com.ixrotor.main.models

data class NotificationCenterItemModel(
    val title: String,
    val description: String,
    val key: String,
    var isEnabled: Boolean
)
