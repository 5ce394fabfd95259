/*
 * Carries the push notification preference as one string under the JSON key push_notifications.
 */
package com.talrinia.common.model.legion

import com.google.gson.annotations.SerializedName

data class PushNotificationPreferences(
    @SerializedName("push_notifications")
    val pushNotifications: String
)
