package com.talrinia.pm.network.deserializers

import vl.c_2

/**
 * The JSON key "name" is read into title, so renaming either breaks parsing.
 */
data class Status(
    @c_2("id")
    val id: Int?,

    @c_2("name")
    val title: String?,

    @c_2("slug")
    val slug: String?

)
