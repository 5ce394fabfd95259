/*
 * Wraps the list of Bucket entries parsed under the child_locations aggregation key.
 */
package com.talrinia.browselisting.model

data class ChildLocations(
        val buckets: List<Bucket>
)
