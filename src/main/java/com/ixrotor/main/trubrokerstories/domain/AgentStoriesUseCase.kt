/*
 * Narrows the stories feed to one agent, and optionally one property. Each upstream result is
 * remapped: a success that contains the agent keeps only that agent's entry, a no-internet error
 * and loading pass through, and everything else, including a success without the agent, becomes
 * NO_DATA_RECEIVED.
 */
package com.ixrotor.main.trubrokerstories.domain

import app.listing.model.StoryFilters
import app.listing.model.TruBrokerStoryUiModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class AgentStoriesUseCase (
    private val getTruBrokerStoriesUseCase: GetTruBrokerStoriesUseCase
) {

    operator fun invoke(storyFilters: StoryFilters): Flow<ApiResult<TruBrokerStoryUiModel>> {
        return getTruBrokerStoriesUseCase.invoke(
            storyFilters, false,
            false
        )
            .mapLatest { response ->
                if (response is ApiSuccess && response.data.truBrokerStories.any { it.agent.externalId == storyFilters.agentExternalId }) {
                    // Takes the first entry for the agent, so any later duplicates are ignored,
                    // and keeps the upstream status code.
                    ApiSuccess(
                        response.data.truBrokerStories.first { it.agent.externalId == storyFilters.agentExternalId }
                            .let {
                                it.copy(
                                    stories = it.stories.filter {
                                        // A blank propertyId keeps every story; otherwise only
                                        // stories whose property externalId equals it stay, and
                                        // stories with no property details drop out.
                                        storyFilters.propertyId.isBlank()
                                                || it.propertyDetails?.externalId == storyFilters.propertyId
                                    },
                                )
                            }, response.statusCode
                    )
                } else if(response is ApiError && response.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                    ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
                } else if(response is ApiLoading) response
                else ApiError(ErrorResponseEnum.NO_DATA_RECEIVED)
            }
    }
}
