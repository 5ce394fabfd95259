/*
 * Builds a condition that matches one field against a list of allowed string values.
 */
package com.talrinia.networking.elastic_search.models

data class TermsQuery(
    val terms: Map<String, List<String>>
) {
    companion object {
        fun makeTermsQuery(field: String?, value: List<String>?): TermsQuery? {
            // A null or empty field, or a null list, yields null, but an empty list passes through
            // unchanged.
            if (field.isNullOrEmpty() || value == null) return null

            val termField = HashMap<String, List<String>>()
            termField[field] = value

            return TermsQuery(
                terms = termField
            )
        }
    }
}
