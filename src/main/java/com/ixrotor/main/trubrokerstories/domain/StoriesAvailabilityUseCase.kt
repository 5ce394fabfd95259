/*
 * Checks whether stories exist for the filtered locations and widens the location until content is
 * found. Each call sends the last breadcrumb segment of every location, shortened by the attempt
 * count, and recurses on a 404 or a missing or false hasContent. Success carries the attempt that
 * found content.
 */
package com.ixrotor.main.trubrokerstories.domain

import app.listing.model.StoryFilters
import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import org.json.JSONObject

class StoriesAvailabilityUseCase (
    private val truBrokerStoryRepository: TruBrokerStoryRepository
) {

    suspend operator fun invoke(storyFilters: StoryFilters, attempt: Int = 0): ApiResult<Int> {
        // At most three queries run, for attempts 0, 1 and 2.
        if (attempt > 2) return ApiError(ErrorResponseEnum.NO_DATA_RECEIVED)

        // Each retry moves one level up the location breadcrumb
        val breadcrumbList = storyFilters.locations.map {
            // Example: ;a;b;c;d; becomes [a, b, c, d], giving d on attempt 0 and c on attempt 1;
            // on attempt 2, [a, b] is under three parts and is dropped.
            it.breadCrumb.trim(';').split(';').dropLast(attempt)
        }.filter { it.size >= 3 }.map {
            it.last()
        }
        if (breadcrumbList.isEmpty()) return ApiError(ErrorResponseEnum.NO_DATA_RECEIVED)

        val result = truBrokerStoryRepository.checkStoriesAvailability(
            storyFilters.purpose,
            storyFilters.categoryExternalId,
            breadcrumbList,
            storyFilters.completionStatus,
            storyFilters.beds,
            storyFilters.agentExternalId,
            storyFilters.agencySlug
        )

        return when(result) {
            is ApiError -> {
                // Any other error stops the retries and keeps only the error enum.
                if (result.code == 404)
                    invoke(storyFilters, attempt + 1)
                else ApiError(result.error)
            }
            else -> {
                if (!(result as ApiSuccess<JSONObject>).data.optBoolean("hasContent", false))
                    invoke(storyFilters, attempt + 1)
                else ApiSuccess(attempt)
            }
        }
    }
}
