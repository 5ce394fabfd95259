/*
 * Area unit read by Gson from JSON; any key missing from the JSON leaves its field null.
 */
package com.talrinia.networking.models.legion

import com.google.gson.annotations.SerializedName

data class AreaUnit(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("title")
    val title: String?
)
