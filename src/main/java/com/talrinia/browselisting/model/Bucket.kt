package com.talrinia.browselisting.model

import com.google.gson.annotations.SerializedName

/**
 * One bucket of a terms aggregation: the term, which may join several values with commas, and the
 * number of documents that carry it.
 */
data class Bucket(
        val key: String,
        @SerializedName("doc_count") val docCount: Int
)
