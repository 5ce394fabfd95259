/*
 * Holds one project's listing data as a data class whose constructor values are read-only; only
 * isDetailAvailable can change after creation.
 */
package com.talrinia.common.projects.data

import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.api6.PropertyTypeInfo

data class ProjectModel(
    val id: String,
    val externalID: String,
    val title: String,
    val description: String,
    val location: LocationInfo,
    val propertyTypes: List<PropertyTypeInfo>,
    val propertyType: PropertyTypeInfo?,
    val price: Double,
    val developerName: String,
    val coverPhotoID: String,
    val completionDate: Long,
    val preHandoverSum: Int,
    val postHandoverSum: Int,
    val completionStatus: String,
    val completionPercentage: Int,
    val developerId: String,
    val neighborhoodId: String,
    val neighborhoodName: String,
    val photoIDs: List<String>,
    val beds: Int,
    val baths: Int,
    val area: Double
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString; two models
     * that differ only here compare equal.
     */
    var isDetailAvailable = false
}
