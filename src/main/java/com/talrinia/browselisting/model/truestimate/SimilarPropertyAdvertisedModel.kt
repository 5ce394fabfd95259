package com.talrinia.browselisting.model.truestimate

import vl.c_2

/**
 * Field names map to the JSON keys given in c_2. Price and area are Doubles; bedrooms and
 * bathrooms are Ints.
 */
data class SimilarPropertyAdvertisedModel(
    @c_2("similar_bayut_listing_id")
    val listingId: String,
    @c_2("purpose_sk")
    val purposeSk: String,
    @c_2("date_posted_nk")
    val datePosted: String,
    @c_2("listing_image_url")
    val imageUrl: String,
    @c_2("geography_name_en")
    val locationNameEN: String,
    @c_2("num_bedrooms")
    val bedrooms: Int,
    @c_2("num_bathrooms")
    val bathrooms: Int,
    @c_2("asking_price")
    val price: Double,
    @c_2("area_sqft")
    val area: Double,
    @c_2("geography_backend_id")
    val locationId: String,
    @c_2("property_type_sk")
    val propertyTypeSk: String
)
