/*
 * Disposition record read by Gson from JSON.
 */
package com.talrinia.networking.models.legion

import com.google.gson.annotations.SerializedName

data class Disposition(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("value")
    val slug: String?
)
