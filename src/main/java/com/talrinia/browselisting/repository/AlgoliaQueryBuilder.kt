package com.talrinia.browselisting.repository

import com.algolia.search.saas.Query

object AlgoliaQueryBuilder {

    /**
     * Counts the listings within the radius (meters) of a point: no hits are fetched, only nbHits
     * is read from the answer.
     */
    fun getQueryForCountFromLatLng(radius: String): Query =
        Query().setAroundRadius(radius.toInt()).setHitsPerPage(0)
}
