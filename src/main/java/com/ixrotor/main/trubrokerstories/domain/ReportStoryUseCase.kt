/*
 * Forwards a story report to the repository and returns its ApiResult unchanged.
 */
package com.ixrotor.main.trubrokerstories.domain

import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository
import com.talrinia.common.model.ApiResult

class ReportStoryUseCase(private val truBrokerStoriesRepository: TruBrokerStoryRepository) {
    /**
     * Arguments are passed by position, so their order must match reportStory's parameter list. No
     * dispatcher switch happens here, so the call runs in the caller's context.
     */
    suspend operator fun invoke(
        name: String,
        email: String,
        reason: String,
        storyId: String,
        comments: String,
        userId: String,
    ): ApiResult<Unit> =
        truBrokerStoriesRepository.reportStory(
            name,
            email,
            reason,
            storyId,
            comments,
            userId
        )
}
