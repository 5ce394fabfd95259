/*
 * Parcelable record of one advertised listing, so it can travel between Android components inside
 * a Bundle or Intent.
 */
package com.talrinia.browselisting.model.truestimate

import android.os.Parcelable
import com.talrinia.common.model.LocationInfo
import kotlinx.parcelize.Parcelize

/**
 * Only locationInfo is mutable and defaults to null, so location details can be attached after
 * construction.
 */
@Parcelize
data class AdvertisedPropertyModel(
    val listingId: String,
    val imageId: String?,
    val price: Double,
    val bedrooms: String,
    val area: Double,
    val locationId: String,
    val propertyTypeId: String,
    val datePosted: String,
    val listingUrl: String?,
    val bathrooms: String,
    var locationInfo: LocationInfo? = null
) : Parcelable
