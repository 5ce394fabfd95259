/*
 * Gson model of one named setting, keeping its id and its value as a string.
 */
package com.talrinia.networking.models.legion

import com.google.gson.annotations.SerializedName

data class Setting(
    @SerializedName("name")
    val name: String?,
    @SerializedName("setting_id")
    val settingId: Int?,
    @SerializedName("value")
    val value: String?
)
