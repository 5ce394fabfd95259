package com.talrinia.pm.network.models

import vl.c_2

/**
 * All three fields are non-null. A response missing any of them does not fit this type.
 */
data class PriceCheckLegion(
    @c_2("status")      val status: String,
    @c_2("classification") val classification: String,
    @c_2("message")    val message: String
)
