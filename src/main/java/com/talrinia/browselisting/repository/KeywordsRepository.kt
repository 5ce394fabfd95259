/*
 * Looks up amenity facet values matching a query through the Algolia manager. The results reach
 * the caller through the given completion handler.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.manager.AlgoliaManagerBase
import com.algolia.search.saas.CompletionHandler

open class KeywordsRepository(
    protected val algoliaManager: AlgoliaManagerBase
) {

    fun getAmenitiesFromAlgolia(query: String, completionHandler: CompletionHandler) {
        algoliaManager.searchForFacets("amenities", query, completionHandler)
    }
}
