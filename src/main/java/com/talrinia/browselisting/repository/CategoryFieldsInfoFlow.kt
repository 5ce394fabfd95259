package com.talrinia.browselisting.repository

import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Flow of the category fields request: an optional loading state, then one success or error.
 * Query entries without a value are not sent.
 */
class CategoryFieldsInfoFlow(
    utils: NetworkUtils,
    loadingOnStart: Boolean,
    propertyRepository: ListingRepository,
    queryMap: Map<String, String?>?
) : Flow<Any> by flow({
    val params = HashMap<String, String>()
    queryMap?.forEach { (key, value) -> if (value != null) params[key] = value }
    getCategoryFieldsInfoFlow(utils, loadingOnStart, propertyRepository, params)
})
