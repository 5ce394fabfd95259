package com.talrinia.pm.network.deserializers

import com.google.gson.annotations.SerializedName

/**
 * Only these non-null fields need a present value; title and features carry no SerializedName annotation and
 * map by their own names.
 */
data class ListingFeature(
    @SerializedName("group_id")
    val groupId: Int,
    val title: String,
    @SerializedName("title_l1")
    val titleL1: String,
    val features: List<Feature>
)
