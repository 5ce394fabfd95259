/*
 * Holds the list of Bucket entries that a terms-style aggregation result returns.
 */
package com.talrinia.browselisting.model

data class CompletionStatus(val buckets: List<Bucket>)
