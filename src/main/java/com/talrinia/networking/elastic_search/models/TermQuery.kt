/*
 * Builds a single exact-value condition that maps one field name to one string.
 */
package com.talrinia.networking.elastic_search.models

data class TermQuery(
    val term: Map<String, String>
) {

    companion object {
        fun makeTermQuery(field: String?, value: String?): TermQuery? {
            // A null or empty field, or a null value, yields null, but an empty value string is
            // still kept.
            if (field.isNullOrEmpty() || value == null) return null

            val termField = HashMap<String, String>()
            termField[field] = value

            return TermQuery(
                term = termField
            )
        }
    }
}
