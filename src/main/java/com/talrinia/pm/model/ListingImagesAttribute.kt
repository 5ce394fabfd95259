package com.talrinia.pm.model

import vl.c_2

/**
 * isMainImage is an Int flag read from "is_main_image"; id may be absent, name is required.
 */
data class ListingImagesAttribute(

    val id: String? = null,
    val name: String,
    @c_2("is_main_image")
    val isMainImage: Int
) {}
