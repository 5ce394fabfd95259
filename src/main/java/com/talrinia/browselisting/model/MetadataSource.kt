package com.talrinia.browselisting.model

import json.JsonName

/**
 * Location metadata whose child and nearest lists arrive as raw JSON strings, still undecoded
 * here.
 */
data class MetadataSource(
    @field:JsonName("child_locations_json")
    val childLocationsJson: String,
    @field:JsonName("nearest_locations_json")
    val nearbyLocationsJson: String,
    @field:JsonName("location_id")
    val selectedLocationId: String,
    @field:JsonName("location_level")
    val selectedLocationLevel: String
)
