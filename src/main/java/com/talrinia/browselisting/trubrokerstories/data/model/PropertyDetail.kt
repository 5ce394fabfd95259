/*
 * Parcelable listing summary holding price with a hide flag, rent frequency, room counts, area,
 * location and reference number.
 */
package com.talrinia.browselisting.trubrokerstories.data.model

import android.os.Parcelable
import com.talrinia.common.model.LocationInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class PropertyDetail(
    val externalId: String,
    val purpose: String,
    val imageId: String,
    val price: Double,
    val hidePrice: Boolean,
    val rentFrequency: String,
    val propertyTypeId: String,
    val location: LocationInfo,
    val bedCount: Int,
    val bathCount: Int,
    val area: Double,
    val referenceNumber: String
) : Parcelable
