package com.talrinia.pm.network.deserializers

import vl.c_2

/**
 * All fields are non-null with no defaults; id and title carry no c_2 annotation and map by
 * property name.
 */
data class ListingPurpose(
    val id: Int,
    val title: String,
    @c_2("alternate_title")
    val alternateTitle: String,
    @c_2("title_l1")
    val titleL1: String,
    @c_2("slug")
    val slug: String
)
