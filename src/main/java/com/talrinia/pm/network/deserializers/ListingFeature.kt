package com.talrinia.pm.network.deserializers

import vl.c_2

/**
 * Only these non-null fields need a present value; title and features carry no c_2 annotation and
 * map by their own names.
 */
data class ListingFeature(
    @c_2("group_id")
    val groupId: Int,
    val title: String,
    @c_2("title_l1")
    val titleL1: String,
    val features: List<Feature>
)
