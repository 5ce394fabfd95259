package com.talrinia.browselisting.model.truestimate

import vl.c_2

/**
 * One non-null string per language code: en, ar, zh and ru. All four must be present.
 */
data class PDF(
    @c_2("en")
    val en: String,
    @c_2("ar")
    val ar: String,
    @c_2("zh")
    val zh: String,
    @c_2("ru")
    val ru: String
)
