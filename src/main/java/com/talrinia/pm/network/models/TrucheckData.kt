package com.talrinia.pm.network.models

import vl.c_2

/**
 * The image_ids key maps to images. The values are image ID strings, not URLs.
 */
data class TrucheckData(
    @c_2("latitude")  val latitude : Double?,
    @c_2("longitude") val longitude: Double?,
    @c_2("image_ids") val images: List<String>?
)
