/*
 * Gson-mapped reply to a push notification toggle. Both message and success are nullable.
 */
package com.talrinia.common.model.legion

import com.google.gson.annotations.SerializedName

class TogglePushNotification (

        @SerializedName("message")
        var message: String? = null,

        @SerializedName("success")
        var success: Boolean? = null
)
