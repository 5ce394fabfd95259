package com.talrinia.browselisting.model.truestimate

import vl.c_2

/**
 * As a data class with a ByteArray, equals and hashCode compare the array by reference, not by its
 * contents.
 */
data class GeneratePdfModel(
    @c_2("data")
    val byteArray: ByteArray
)
