package com.talrinia.networking.elastic_search.models

/**
 * An elastic search object containing the name of the index.
 * @param index the elasticSearch reference index string
 */
data class EsIndex(val index: String)
