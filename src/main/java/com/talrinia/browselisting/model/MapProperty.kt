/*
 * Holds one listing's map coordinates, price, rooms, area, scores and statuses as an immutable
 * data class.
 */
package com.talrinia.browselisting.model

/**
 * Bed and bath counts are strings, so they must be parsed before any numeric comparison.
 */
data class MapProperty(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val price: Long,
    val rentFrequency: String,
    val bedCount: String,
    val bathCount: String,
    val area: Double,
    val locationHierarchy: String,
    val categoryId: Long,
    val score: Long,
    val scoreL1: Long,
    val productScore: Long,
    val verifiedScore: Long,
    val createdAt: Long,
    val completionStatus: String,
    val furnishingStatus: String
) {
    /**
     * Latitude and longitude joined as "latitude,longitude"
     */
    val location: String
        get() = "$latitude,$longitude"
}
