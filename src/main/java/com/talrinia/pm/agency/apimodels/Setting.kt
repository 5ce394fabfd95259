/*
 * Gson maps JSON keys setting_id, name and value; the value is always held as text.
 */
package com.talrinia.pm.agency.apimodels

import com.google.gson.annotations.SerializedName

data class Setting(
    @SerializedName("setting_id") val settingId: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("value") val value: String?
)
