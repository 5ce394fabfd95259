/*
 * Wraps a list of Bucket values under the field buckets.
 */
package com.talrinia.browselisting.model

data class PropertyIdList(val buckets: List<Bucket>)
