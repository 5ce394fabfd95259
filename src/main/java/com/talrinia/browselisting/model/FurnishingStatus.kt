/*
 * Wraps a list of Bucket entries, the shape of terms-aggregation output.
 */
package com.talrinia.browselisting.model

data class FurnishingStatus(val buckets: List<Bucket>)
