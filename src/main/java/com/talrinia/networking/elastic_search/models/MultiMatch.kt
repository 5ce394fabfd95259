/*
 * Turns input strings into multi_match clauses, one per string, each searching all fields ("*");
 * keywords use fuzzy matching, locations get two passes.
 */
package com.talrinia.networking.elastic_search.models

data class MultiMatch(
    val query: String?,
    val fields: String,
    val type: String?,
    val fuzziness: String?
) {
    companion object {

        private fun buildMultiSearchQuery(
            list: List<String>?,
            type: String,
            fuzziness: String?
        ): List<MultiSearchQuery> {
            // A null list yields an empty list, not null.
            return list?.map { MultiSearchQuery(MultiMatch(it, "*", type, fuzziness)) }
                ?: arrayListOf()
        }

        fun buildMultiSearchQueryForKeywords(list: List<String>?): List<MultiSearchQuery> {
            return buildMultiSearchQuery(list, "most_fields", "AUTO")
        }

        fun buildMultiSearchQueryForLocation(list: List<String>?): List<MultiSearchQuery> {
            // Two clauses per location, all phrase_prefix first: ["a","b"] gives four.
            return ArrayList<MultiSearchQuery>().apply {
                addAll(buildMultiSearchQuery(list, "phrase_prefix", null))
                addAll(buildMultiSearchQuery(list, "most_fields", null))
            }
        }
    }
}
