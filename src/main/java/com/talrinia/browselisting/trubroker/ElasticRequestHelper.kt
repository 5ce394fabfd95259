package com.talrinia.browselisting.trubroker

fun buildRequest(
    from: Int = 0,
    trackTotalHits: Boolean = false,
    collapseField: String = "",
    source: List<String>,
    size: Int,
    query: ElasticQuery,
    sort: List<Pair<String, SortEnum>>? = null
): Map<String, Any> {
    val request: MutableMap<String, Any> = mutableMapOf(
        "from" to from,
        "size" to size,
        "_source" to source,
        "track_total_hits" to trackTotalHits,
        "query" to query
    )
    // An empty collapseField means no collapse, so the key is left out entirely.
    if (collapseField.isNotEmpty()) {
        request["collapse"] = mapOf("field" to collapseField)
    }
    sort?.let {
        // Each pair becomes its own map, keeping the sort order of the list.
        request["sort"] = it.map { (field, sortEnum) -> mapOf(field to mapOf("order" to sortEnum.sortKey)) }
    }
    return request.toMap()
}

/**
 * Request paged with search_after instead of from/size offsets. The preference id pins the search
 * to the same shard copies between pages, so the sort order stays stable; an empty searchAfter
 * starts at the first page.
 */
fun buildRequest(
    from: Int = 0,
    source: Boolean,
    searchAfter: List<Any>,
    sort: List<Pair<String, SortEnum>>,
    query: ElasticQuery,
    preferenceId: Int,
    size: Int? = null
): Map<String, Any> {
    val request: MutableMap<String, Any> = mutableMapOf(
        "from" to from,
        "_source" to source,
        "query" to query,
        "preference" to preferenceId.toString()
    )
    size?.let { request["size"] = it }
    if (searchAfter.isNotEmpty()) {
        request["search_after"] = searchAfter
    }
    request["sort"] = sort.map { (field, sortEnum) -> mapOf(field to mapOf("order" to sortEnum.sortKey)) }
    return request.toMap()
}
