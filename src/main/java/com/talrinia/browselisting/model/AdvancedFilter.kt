/*
 * Wraps the list of Bucket entries parsed for the advanced_filter aggregation.
 */
package com.talrinia.browselisting.model

data class AdvancedFilter(
        val buckets: List<Bucket>
)
