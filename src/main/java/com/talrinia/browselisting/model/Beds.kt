/*
 * Wraps the list of Bucket entries parsed under the beds aggregation key.
 */
package com.talrinia.browselisting.model

data class Beds(
        val buckets: List<Bucket>
)
