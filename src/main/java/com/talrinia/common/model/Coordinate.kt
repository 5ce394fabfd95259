package com.talrinia.common.model

/**
 * A point of an isochrone or of a listing on the map, in degrees.
 */
data class Coordinate(
    val latitude: Double,
    val longitude: Double
)
