package com.talrinia.pm.model

import java.io.Serializable
import vl.c_2

/**
 * Serializable, so it can be passed in a Bundle or Intent; every field must stay serializable.
 */
data class BookingResponse(
    @c_2("message")
    val message: String,
    @c_2("listing")
    val listing: BookingResponseListing,
    @c_2("success")
    val success: Boolean
) : Serializable
