package com.talrinia.networking.models.legion

import vl.c_2

/**
 * Both id and name may be null, so neither identifies a location reliably.
 */
data class Location(
    @c_2("id")
    val id: Int?,
    @c_2("name")
    val name: String?
)
