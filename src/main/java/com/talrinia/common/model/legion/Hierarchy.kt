/*
 * Gson model of one named location in a hierarchy, with its id and location type.
 */
package com.talrinia.common.model.legion

import com.google.gson.annotations.SerializedName

data class Hierarchy(
    @SerializedName("id")
    val id: Int,
    @SerializedName("location_type")
    val locationType: String,
    @SerializedName("name")
    val name: String
)
