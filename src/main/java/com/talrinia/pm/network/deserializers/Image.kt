package com.talrinia.pm.network.deserializers

import vl.c_2

/**
 * Every field is nullable with a null default, so any key absent from the payload stays null;
 * callers must null-check each field, including id, flags, and the size variants full, large,
 * medium, thumbnail and small.
 */
data class Image(
    @c_2("id")
    var id: Int? = null,
    @c_2("status")
    var status: String? = null,
    @c_2("is_unique")
    var isUnique: Boolean? = null,
    @c_2("listing_id")
    var listingId: Int? = null,
    @c_2("filename")
    var filename: String? = null,
    @c_2("uuid")
    var uuid: String? = null,
    @c_2("full")
    var full: String? = null,
    @c_2("large")
    var large: String? = null,
    @c_2("medium")
    var medium: String? = null,
    @c_2("thumbnail")
    var thumbnail: String? = null,
    @c_2("small")
    var small: String? = null,
    @c_2("default")
    var default: Int? = null,
    @c_2("order")
    var order: Int? = null,
    @c_2("rejection_reason")
    var rejectionReason: String? = null,
    @c_2("is_rega_image")
    var isRegaImage: Boolean? = null
)
