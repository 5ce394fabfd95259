/*
 * Newsletter setting read by Gson, with a name, setting_id and string value; any missing key stays
 * null.
 */
package com.talrinia.networking.models.legion

import com.google.gson.annotations.SerializedName

data class Newsletter(
    @SerializedName("name")
    val name: String?,
    @SerializedName("setting_id")
    val settingId: Int?,
    @SerializedName("value")
    val value: String?
)
