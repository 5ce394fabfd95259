package com.talrinia.networking.models.legion

import vl.c_2

/**
 * Property slug is read from the "value" key, not "slug".
 */
data class Disposition(
    @c_2("id")
    val id: Int?,
    @c_2("name")
    val name: String?,
    @c_2("value")
    val slug: String?
)
