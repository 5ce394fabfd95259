package com.talrinia.pm.network.deserializers

import vl.c_2

/**
 * Both fields stay null when the response omits their keys.
 */
data class ResidenceTypeModel(
    @c_2("id")
    val id: Int?,
    @c_2("slug")
    val slug: String?

)
