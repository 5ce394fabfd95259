package com.talrinia.pm.trubroker.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Response shape of one earned-points entry, keyed by the JSON names in each SerializedName. Every
 * field is nullable so a missing key leaves null; the _l1 fields hold the secondary-language text.
 */
data class EarnedTruPointDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("title_l1")
    val titleL1: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("description_l1")
    val descriptionL1: String?,
    @SerializedName("points")
    val points: Int?
)
