/*
 * Leaf clauses for ElasticQuery lists; each variant wraps one map property named after its clause.
 */
package com.talrinia.browselisting.trubroker

sealed interface TermType {
    data class Terms(val terms: Map<String, List<String>>) : TermType
    data class Term(val term: Map<String, String>) : TermType
    data class Range(
        val range:
        Map<String, Map<String, String>>
    ) : TermType
}
