package com.talrinia.browselisting.model.truestimate

import com.google.gson.annotations.SerializedName

/**
 * Field names map to the JSON keys given in SerializedName. Price and area are Doubles; bedrooms and
 * bathrooms are Ints.
 */
data class SimilarPropertyAdvertisedModel(
    @SerializedName("similar_bayut_listing_id")
    val listingId: String,
    @SerializedName("purpose_sk")
    val purposeSk: String,
    @SerializedName("date_posted_nk")
    val datePosted: String,
    @SerializedName("listing_image_url")
    val imageUrl: String,
    @SerializedName("geography_name_en")
    val locationNameEN: String,
    @SerializedName("num_bedrooms")
    val bedrooms: Int,
    @SerializedName("num_bathrooms")
    val bathrooms: Int,
    @SerializedName("asking_price")
    val price: Double,
    @SerializedName("area_sqft")
    val area: Double,
    @SerializedName("geography_backend_id")
    val locationId: String,
    @SerializedName("property_type_sk")
    val propertyTypeSk: String
)
