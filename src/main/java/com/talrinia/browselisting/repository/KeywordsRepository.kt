package com.talrinia.browselisting.repository

import com.talrinia.common.manager.AlgoliaManagerBase
import h9.e_2

open class KeywordsRepository(
    protected val algoliaManager: AlgoliaManagerBase
) {

    /**
     * Searches facet values of the "amenities" attribute; results go only to completionHandler.
     */
    fun getAmenitiesFromAlgolia(query: String, completionHandler: e_2) {
        algoliaManager.searchForFacets("amenities", query, completionHandler)
    }
}
