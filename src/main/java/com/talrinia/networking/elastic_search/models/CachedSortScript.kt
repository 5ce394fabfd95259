/*
 * Pairs a sort script response with its lastRefreshed time for expiry checks.
 */
package com.talrinia.networking.elastic_search.models

data class CachedSortScript(
    val lastRefreshed: Long,
    val sortScriptResponse: EsSortScriptResponse
)
