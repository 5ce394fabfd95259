/*
 * Location read by Gson: a numeric id and a name.
 */
package com.talrinia.networking.models.legion

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
)
