/*
 * Holds the generated PDF bytes from the JSON "data" field.
 */
package com.talrinia.browselisting.model.truestimate

import com.google.gson.annotations.SerializedName

/**
 * The data-class equality compares this array by reference, not by content.
 */
data class GeneratePdfModel(
    @SerializedName("data")
    val byteArray: ByteArray
)
