package com.talrinia.pm.network.deserializers

import vl.c_2

/**
 * Same shape as ListingPurpose without slug; every field is non-null, with no default to fall back
 * on.
 */
data class ListingType(
    val id: Int,
    val title: String,
    @c_2("alternate_title")
    val alternateTitle: String,
    @c_2("title_l1")
    val titleL1: String
)
