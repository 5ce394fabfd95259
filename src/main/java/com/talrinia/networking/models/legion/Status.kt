/*
 * Gson model of a status; the JSON value field is stored in slug.
 */
package com.talrinia.networking.models.legion

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("value")
    val slug: String?
)
