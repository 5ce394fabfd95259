package com.talrinia.pm.model

import vl.c_2

/**
 * Data class equality and hashCode cover every constructor property, including the three vars, so
 * changing one after storing a listing in a hash-based set or map breaks lookup. The image, video
 * and feature lists can be null, and so can any of their entries, so readers must check both. Only
 * redirectionLink has a default; every other property must be passed, even when nullable.
 */
data class Listing(

    @c_2("purpose_id")
    val purposeId: Int,

    @c_2("type_id")
    val typeId: Int,

    val latitude: Double,

    val longitude: Double,

    @c_2("plot_no")
    val plotNo: String,

    val title: String,

    @c_2("title_l1")
    val titleL1: String,

    val description: String,

    @c_2("description_l1")
    val descriptionL1: String,

    @c_2("is_furnished")
    val furnished: String,

    val land: Double,

    val area: Double,

    @c_2("area_unit_id")
    val areaUnitId: Int?,

    val source: String,

    val bath: String,

    val beds: String,

    val mail: String,

    val mobile: String,


    @c_2("listing_images_attributes")
    val listingImagesAttributes: List<ListingImagesAttribute?>?,

    @c_2("listing_videos_attributes")
    val listingVideosAttributes: List<ListingVideosAttribute?>?,


    @c_2("listing_features_attributes")
    val listingFeaturesAttributes: List<ListingFeature?>?,

    @c_2("rent_frequency_id")
    val rentFrequencyId: Int?,

    @c_2("price")
    val price: Int?,

    @c_2("city_id")
    val cityId: String?,

    @c_2("is_autorenewal_on")
    val isAutoRenewalOn: Boolean?,

    @c_2("location_id")
    val locationId: Int?,

    @c_2("national_address")
    val nationalAddress: String?,

    @c_2("residence_type")
    val residenceType: Int?,

    @c_2("posted_on_bayut")
    val isPostOnBayut: Int,

    @c_2("location_external_id")
    val locationExternalId: String,

    @c_2("redirection_link")
    var redirectionLink: String? = null,

    @c_2("title_translation_enabled")
    var isTitleTranslationEnabled: Boolean,

    @c_2("description_translation_enabled")
    var isDescriptionTranslationEnabled: Boolean
)
