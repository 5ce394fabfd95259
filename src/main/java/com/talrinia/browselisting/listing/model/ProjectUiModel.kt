/*
 * Flattens one project into display-ready fields, mostly strings, plus a numeric handover date and
 * photo IDs.
 */
package com.talrinia.browselisting.listing.model

import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.api6.PropertyTypeInfo

/**
 * Only imagePosition and enableWhatsAppLead are mutable, defaulting to -1 and false, so they can
 * change on an existing instance.
 */
data class ProjectUiModel(
    val externalID: String,
    val imageURL: String,
    val title: String,
    val propertyType: PropertyTypeInfo,
    val propertyTypeName: String,
    val locationName: String,
    val location: LocationInfo,
    val price: String,
    val currency: String,
    val paymentPlan: String,
    val handoverDate: Long,
    val photoIDs: List<String>,
    var imagePosition: Int = -1,
    var enableWhatsAppLead: Boolean = false,
    val developerId: String,
    val neighborhoodId: String,
    val neighborhoodName: String,
    val developerName: String,
    val beds: Int,
    val baths: Int,
    val area: String,
    val completionStatus: String,
    val listingPosition: String
)
