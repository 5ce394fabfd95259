/*
 * Gson model for one feature entry (ids, two titles, format, value and slug), all declared
 * non-null.
 */
package com.talrinia.pm.network.deserializers

import com.google.gson.annotations.SerializedName

data class Feature(
    val id: Int,
    @SerializedName("feature_id") val featureId: Int,
    val title: String,
    @SerializedName("title_l1") val titleL1: String,
    val format:String,
    val value: String,
    val slug:String,
)
