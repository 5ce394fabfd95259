/*
 * Request body that holds one PushNotificationPreferences under the field name preferences.
 */
package com.talrinia.common.model.legion

data class TogglePushNotificationRequest(
    val preferences: PushNotificationPreferences
)
