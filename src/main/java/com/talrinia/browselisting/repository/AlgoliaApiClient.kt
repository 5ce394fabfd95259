package com.talrinia.browselisting.repository

import com.algolia.search.saas.AbstractQuery
import com.algolia.search.saas.Query

/**
 * Builds the request part of the direct index calls: the object ids of a look-up, or the query of
 * a search around a point.
 */
object AlgoliaApiClient {

    /**
     * The object ids to fetch, each once, in the order given.
     */
    fun getPropertiesByIdsRequestOptions(ids: List<String>): List<String> = ids.distinct()

    /**
     * Centres the query on "latitude,longitude", e.g. "25.2,55.3".
     */
    fun getSearchIndexRequestOption(query: Query, center: String): Query {
        val latLng = center.split(",").map { it.trim().toDouble() }
        return query.setAroundLatLng(AbstractQuery.LatLng(latLng[0], latLng[1]))
    }
}
