/*
 * Models one property listing that Gson turns to and from JSON. Each @SerializedName gives the
 * snake_case JSON key, and fields without it use their Kotlin name as the key. The image, video
 * and feature lists may be null and may hold null items.
 */
package com.talrinia.pm.model

import com.google.gson.annotations.SerializedName

/**
 * Only redirectionLink has a default, so Kotlin callers must pass every other argument. Of all the
 * fields, only redirectionLink and the two translation flags are var and can change after
 * construction. The generated equals, hashCode and copy cover every constructor field, including
 * the three lists.
 */
data class Listing(

    @SerializedName("purpose_id")
    val purposeId: Int,

    @SerializedName("type_id")
    val typeId: Int,

    val latitude: Double,

    val longitude: Double,

    @SerializedName("plot_no")
    val plotNo: String,

    val title: String,

    @SerializedName("title_l1")
    val titleL1: String,

    val description: String,

    @SerializedName("description_l1")
    val descriptionL1: String,

    @SerializedName("is_furnished")
    val furnished: String,

    val land: Double,

    val area: Double,

    @SerializedName("area_unit_id")
    val areaUnitId: Int?,

    val source: String,

    val bath: String,

    val beds: String,

    val mail: String,

    val mobile: String,


    @SerializedName("listing_images_attributes")
    val listingImagesAttributes: List<ListingImagesAttribute?>?,

    @SerializedName("listing_videos_attributes")
    val listingVideosAttributes: List<ListingVideosAttribute?>?,


    @SerializedName("listing_features_attributes")
    val listingFeaturesAttributes: List<ListingFeature?>?,

    @SerializedName("rent_frequency_id")
    val rentFrequencyId: Int?,

    @SerializedName("price")
    val price: Int?,

    @SerializedName("city_id")
    val cityId: String?,

    @SerializedName("is_autorenewal_on")
    val isAutoRenewalOn: Boolean?,

    @SerializedName("location_id")
    val locationId: Int?,

    @SerializedName("national_address")
    val nationalAddress: String?,

    @SerializedName("residence_type")
    val residenceType: Int?,

    @SerializedName("posted_on_bayut")
    val isPostOnBayut: Int,

    @SerializedName("location_external_id")
    val locationExternalId: String,

    @SerializedName("redirection_link")
    var redirectionLink: String? = null,

    @SerializedName("title_translation_enabled")
    var isTitleTranslationEnabled: Boolean,

    @SerializedName("description_translation_enabled")
    var isDescriptionTranslationEnabled: Boolean
)
