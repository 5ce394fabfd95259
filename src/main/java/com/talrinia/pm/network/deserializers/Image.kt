/*
 * Holds one image record that Gson fills from JSON, binding each property to the key named in its
 * SerializedName annotation; the five size fields, full through small, are plain strings.
 */
package com.talrinia.pm.network.deserializers

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so Kotlin also generates a no-argument
 * constructor, and a key missing from the JSON leaves its field null; default and order are Int
 * values, not Booleans.
 */
data class Image(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("is_unique")
    var isUnique: Boolean? = null,
    @SerializedName("listing_id")
    var listingId: Int? = null,
    @SerializedName("filename")
    var filename: String? = null,
    @SerializedName("uuid")
    var uuid: String? = null,
    @SerializedName("full")
    var full: String? = null,
    @SerializedName("large")
    var large: String? = null,
    @SerializedName("medium")
    var medium: String? = null,
    @SerializedName("thumbnail")
    var thumbnail: String? = null,
    @SerializedName("small")
    var small: String? = null,
    @SerializedName("default")
    var default: Int? = null,
    @SerializedName("order")
    var order: Int? = null,
    @SerializedName("rejection_reason")
    var rejectionReason: String? = null,
    @SerializedName("is_rega_image")
    var isRegaImage: Boolean? = null
)
