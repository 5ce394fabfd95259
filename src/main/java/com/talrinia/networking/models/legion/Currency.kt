/*
 * Currency setting read by Gson: name, setting_id and a value held as a string.
 */
package com.talrinia.networking.models.legion

import com.google.gson.annotations.SerializedName

data class Currency(
    @SerializedName("name")
    val name: String?,
    @SerializedName("setting_id")
    val settingId: Int?,
    @SerializedName("value")
    val value: String?
)
