package com.talrinia.pm.network.deserializers

import com.google.gson.annotations.SerializedName

/**
 * Same shape as ListingPurpose without slug, plus alternate_title_l1; every field but
 * alternateTitleL1 is non-null, with no default to fall back on.
 */
data class ListingType(
    val id: Int,
    val title: String,
    @SerializedName("alternate_title")
    val alternateTitle: String,
    @SerializedName("title_l1")
    val titleL1: String,
    @SerializedName("alternate_title_l1")
    val alternateTitleL1: String?
)
