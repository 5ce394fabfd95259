/*
 * Fetches view metrics for a list of story ids and turns them into a UI-facing result. The
 * repository call runs on the IO dispatcher. Loading and error results are returned as they are.
 * Only a success has its MetricsResponse rewrapped as a StoryMetricsUiModel.
 */
package com.ixrotor.main.trubrokerstories.domain

import app.listing.model.StoryMetricsUiModel
import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository
import com.talrinia.browselisting.trubrokerstories.data.model.MetricsResponse
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetStoryMetricsUseCase(
    private val truBrokerStoryRepository: TruBrokerStoryRepository
) {
    suspend operator fun invoke(
        storyIds: List<String>
    ): ApiResult<StoryMetricsUiModel> = withContext(Dispatchers.IO) {
        when (val response =
            truBrokerStoryRepository.getStoryMetrics(storyIds)) {
            is ApiLoading -> response
            is ApiError -> response
            is ApiSuccess<MetricsResponse> -> response.map {
                // The success payload keeps only the metrics field, so nothing else from
                // MetricsResponse reaches the UI model.
                StoryMetricsUiModel(
                    metrics = it.metrics
                )
            }
        }
    }
}
