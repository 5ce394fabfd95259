/*
 * Gson fills these fields from snake_case JSON keys; child and nearest locations arrive as JSON
 * text that still needs its own parse.
 */
package com.talrinia.browselisting.model

import com.google.gson.annotations.SerializedName

data class MetadataSource(
    @field:SerializedName("child_locations_json")
    val childLocationsJson: String,
    @field:SerializedName("nearest_locations_json")
    val nearbyLocationsJson: String,
    @field:SerializedName("location_id")
    val selectedLocationId: String,
    @field:SerializedName("location_level")
    val selectedLocationLevel: String
)
