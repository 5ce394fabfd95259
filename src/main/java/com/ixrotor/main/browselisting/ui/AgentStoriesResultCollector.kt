/*
 * Turns one agent stories result into the fragment's story chip and info views. The screen changes
 * only on success, or on NO_DATA_RECEIVED when the listing's agent is the current user; other
 * errors do nothing.
 */
package com.ixrotor.main.browselisting.ui

import app.listing.model.TruBrokerStoryUiModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess

internal class AgentStoriesResultCollector(
    private val fragment: BrowseListingFragment
) : suspend (ApiResult<TruBrokerStoryUiModel>) -> Unit {

    override suspend fun invoke(result: ApiResult<TruBrokerStoryUiModel>) {
        if (result is ApiError) {
            if (result.error == ErrorResponseEnum.NO_DATA_RECEIVED) {
                // The user's own listing still gets a chip with no stories, using the agent image
                // looked up by imageId.
                if (fragment.viewModel.isItMe(fragment.viewModel.propertyInfo?.agentId)) {
                    fragment.showAgentChip(emptyList(), true)
                    fragment.addTruBrokerStoryChip(
                        false,
                        true,
                        fragment.viewModel.getAgentImage(fragment.viewModel.propertyInfo?.agent?.imageId),
                        true
                    )
                    fragment.addAgentV2StoryInfo()
                }
            }
        }

        if (result is ApiSuccess) {
            val agentStories = result.data.stories
            fragment.showAgentChip(agentStories, fragment.viewModel.isItMe(result.data.agent.externalId))

            val storiesReceived = agentStories.isNotEmpty()
            // An empty list gives storiesReceived false but seenAllStories true, because all()
            // holds for no elements; three stories with one unseen give true and false.
            val seenAllStories = agentStories.all { it.isSeen }

            fragment.addTruBrokerStoryChip(
                storiesReceived,
                seenAllStories,
                result.data.agent.profileImage,
                fragment.viewModel.isItMe(result.data.agent.externalId)
            )
            fragment.addAgentV2StoryInfo()
        }
    }
}
