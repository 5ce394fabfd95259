/*
 * Four language variants of a PDF string, keyed en, ar, zh and ru.
 */
package com.talrinia.browselisting.model.truestimate

import com.google.gson.annotations.SerializedName

/**
 * Gson can still leave any of these non-null fields null when its key is absent.
 */
data class PDF(
    @SerializedName("en")
    val en: String,
    @SerializedName("ar")
    val ar: String,
    @SerializedName("zh")
    val zh: String,
    @SerializedName("ru")
    val ru: String
)
