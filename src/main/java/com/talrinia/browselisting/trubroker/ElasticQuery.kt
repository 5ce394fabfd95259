/*
 * Derives a bool query map from four transient clause lists, so field-based serialization writes
 * only bool.
 */
package com.talrinia.browselisting.trubroker

data class ElasticQuery(
    @Transient val must: List<TermType> = emptyList(),
    @Transient val should: List<TermType> = emptyList(),
    @Transient val mustNot: List<TermType> = emptyList(),
    @Transient val filter: List<TermType> = emptyList(),
    // Bool clause built only from the non-empty lists
    val bool: Map<String, List<TermType>> = mutableMapOf<String, List<TermType>>().apply {
        /**
         * Empty lists add no key, so must=[a] alone gives {must=[a]}; copy() reuses the old bool
         * even if the lists change.
         */
        if (filter.isNotEmpty()) {
            put("filter", filter)
        }
        if (must.isNotEmpty()) {
            put("must", must)
        }
        if (should.isNotEmpty()) {
            put("should", should)
        }
        if (mustNot.isNotEmpty()) {
            // The mustNot list is stored under the must_not key.
            put("must_not", mustNot)
        }
    }.toMap()
)
