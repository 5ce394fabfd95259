/*
 * Gson model for one location record: snake_case JSON keys map to camelCase properties through
 * SerializedName, and the nested breadcrumb array becomes a list of Breadcrumb objects.
 */
package com.talrinia.pm.network.deserializers

import com.google.gson.annotations.SerializedName

data class Location2(
    val id: Long,
    @SerializedName("external_id")
    val externalID: String?,
    @SerializedName("olx_location_id")
    val olxLocationId: Any?,
    val title: String,
    @SerializedName("title_l1")
    val titleL1: String?,
    val longitude: Double,
    val latitude: Double,
    val level: Long,
    @SerializedName("location_key")
    val locationKey: String,
    @SerializedName("city_id")
    val cityId: String,
    @SerializedName("location_slug")
    val locationSlug: String,
    val breadcrumb: List<Breadcrumb>
)
