package com.talrinia.networking.models.legion

import vl.c_2

/**
 * All fields are nullable, so callers must handle any of them being absent.
 */
data class AreaUnit(
    @c_2("id")
    val id: Int?,
    @c_2("slug")
    val slug: String?,
    @c_2("title")
    val title: String?
)
