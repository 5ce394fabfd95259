/*
 * Passes the story filters straight to the shared stories use case with all three flags set,
 * returning the full multi-agent model with no filtering or remapping.
 */
package com.ixrotor.main.trubrokerstories.domain

import app.listing.model.StoryFilters
import app.listing.model.TruBrokerStoriesUiModel
import com.talrinia.common.model.ApiResult
import kotlinx.coroutines.flow.Flow

class CompleteStoriesUseCase (
    private val getTruBrokerStoriesUseCase: GetTruBrokerStoriesUseCase
) {

    operator fun invoke(storyFilters: StoryFilters): Flow<ApiResult<TruBrokerStoriesUiModel>> {
        return getTruBrokerStoriesUseCase.invoke(
             storyFilters, true,
             true,
             true
        )
    }
}
