package com.talrinia.pm.model

import java.io.Serializable
import vl.c_2

/**
 * Serializable because it is held inside BookingResponse; Status and Disposition must be
 * serializable too.
 */
data class BookingResponseListing(
    @c_2("id")
    val id: Long,
    @c_2("status")
    val status: Status,
    @c_2("disposition")
    val disposition: Disposition
) : Serializable
