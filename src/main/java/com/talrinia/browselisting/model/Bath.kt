/*
 * Wraps the list of Bucket entries parsed under the bath aggregation key.
 */
package com.talrinia.browselisting.model

data class Bath(
        val buckets: List<Bucket>
)
