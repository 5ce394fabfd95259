/*
 * Setting entry read by Gson, pairing a name and setting_id with a value kept as a string.
 */
package com.talrinia.networking.models.legion

import com.google.gson.annotations.SerializedName

data class AutomatedReports(
    @SerializedName("name")
    val name: String?,
    @SerializedName("setting_id")
    val settingId: Int?,
    @SerializedName("value")
    val value: String?
)
