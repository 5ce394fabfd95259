package com.talrinia.pm.network.deserializers

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null with no defaults; id and title carry no SerializedName annotation and map by
 * property name.
 */
data class ListingPurpose(
    val id: Int,
    val title: String,
    @SerializedName("alternate_title")
    val alternateTitle: String,
    @SerializedName("title_l1")
    val titleL1: String,
    @SerializedName("slug")
    val slug: String
)
