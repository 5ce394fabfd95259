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
