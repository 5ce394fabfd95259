/*
 * Fetches similar listings in two steps: it asks the recommender repository for object ids keyed
 * by the configured client id, then asks the listing repository for listings against those ids and
 * the sort. Both steps run on the IO dispatcher inside one cold flow that emits a single
 * ApiResult. Failures in the first step are reduced to either NO_INTERNET_CONNECTION or
 * NO_DATA_RECEIVED.
 */
package com.talrinia.browselisting.listing.usecase

import android.app.Application
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.Configuration
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

open class SimilarPropertiesUseCase(
    val listingRepository: ListingRepository,
    val recommenderRepository: RecommenderRepository,
    val application: Application
) {
    private fun fetchSimilarPropertiesIds(): Flow<ApiResult<*>> {
        return flow {
            emit(recommenderRepository.getSimilarPropertiesIds(clientID = Configuration.gaClientId))
        }.flowOn(Dispatchers.IO)
    }

    fun getSimilarListingsByObjectIds(sort: String): Flow<ApiResult<*>> {
        return flow {
            // first() takes the single result of the id flow, so the listing request waits until
            // the ids have arrived.
            fetchSimilarPropertiesIds().first().let {
                if (it is ApiSuccess) {
                    // Data that is not a List becomes an empty list and so takes the
                    // NO_DATA_RECEIVED path below.
                    val objectIds = it.data as? List<Double> ?: emptyList()

                    if (objectIds.isEmpty()) {
                        emit(ApiError(ErrorResponseEnum.NO_DATA_RECEIVED))
                        // Leaves the let block, so no listing request is made for an empty id
                        // list.
                        return@let
                    }

                    val apiResponse = listingRepository.getSimilarPropertiesAgainstObjectIds(
                        objectIds,
                        sort,
                        application
                    )

                    emit(apiResponse)

                } else {
                    // Any other ApiError reason, and any result that is neither a success nor an
                    // ApiError, is reported as NO_DATA_RECEIVED.
                    if ((it as? ApiError)?.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                        emit(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION))
                    } else {
                        emit(ApiError(ErrorResponseEnum.NO_DATA_RECEIVED))
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
