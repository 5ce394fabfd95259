package com.talrinia.networking.models.legion

import com.google.gson.annotations.SerializedName

/**
 * Value is a String, so callers parse it before any flag-like use.
 */
data class EmailNotification(
    @SerializedName("name")
    val name: String?,
    @SerializedName("setting_id")
    val settingId: Int?,
    @SerializedName("value")
    val value: String?
)
