/*
 * Parcelable project summary holding ids, image id, developer name, location and reference number.
 */
package com.talrinia.browselisting.trubrokerstories.data.model

import android.os.Parcelable
import com.talrinia.common.model.LocationInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProjectDetail(
    val externalId: String,
    val imageId: String,
    val developerName: String,
    val location: LocationInfo,
    val referenceNumber: String
) : Parcelable
