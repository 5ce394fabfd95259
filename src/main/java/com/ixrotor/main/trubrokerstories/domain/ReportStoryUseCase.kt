package com.ixrotor.main.trubrokerstories.domain

import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository
import com.talrinia.common.model.ApiResult

/**
 * Forwards a story report with the user's reason and contact details straight to the repository,
 * returning its result unchanged.
 */
class ReportStoryUseCase(private val truBrokerStoriesRepository: TruBrokerStoryRepository) {
    suspend operator fun invoke(
        storyId: String,
        reasonId: String,
        reason: String,
        name: String,
        email: String,
        comments: String,
    ): ApiResult<Unit> =
        truBrokerStoriesRepository.reportStory(
            storyId,
            reasonId,
            reason,
            name,
            email,
            comments
        )
}
