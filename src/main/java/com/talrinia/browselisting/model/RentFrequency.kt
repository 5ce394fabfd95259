/*
 * Holds Bucket entries; Gson reads the buckets key by field name.
 */
package com.talrinia.browselisting.model

data class RentFrequency(
    val buckets: List<Bucket>
)
