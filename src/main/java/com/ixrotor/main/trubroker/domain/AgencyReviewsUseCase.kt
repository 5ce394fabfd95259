/*
 * Fetches one page of an agency's reviews from the agents repository and turns the raw JSON reply
 * into a typed result. Loading and error results pass through unchanged. On success, each element
 * of the "results" array is mapped to an AgencyReview with Gson and paired with the "count" total.
 */
package com.ixrotor.main.trubroker.domain

import com.talrinia.browselisting.repository.AgentsRepository
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.ixrotor.main.trubroker.presentation.models.AgencyReview
import agent.AgencyReviewsResult
import com.google.gson.GsonBuilder
import org.json.JSONArray

class AgencyReviewsUseCase(private val agentsRepository: AgentsRepository){

    private val gson = GsonBuilder().create()
    suspend operator fun invoke(
        page: Int,
        pageSize: Int,
        agencyId: String,
    ): ApiResult<AgencyReviewsResult> {
        val result = agentsRepository.fetchAgencyReviews(page, pageSize, agencyId)
        return when (result) {
            is ApiLoading, is ApiError -> result

            is ApiSuccess -> {
                val data = result.data
                // A missing "results" array gives an empty review list, and a missing or
                // non-numeric "count" reads as 0.
                val array = data.optJSONArray("results") ?: JSONArray()
                val count = data.optInt("count")
                val reviews = List(array.length()) { i ->
                    gson.fromJson(array.getJSONObject(i).toString(), AgencyReview::class.java)
                }
                ApiSuccess(
                    AgencyReviewsResult(
                        nbHits = count,
                        reviews = reviews
                    ),
                    result.statusCode
                )
            }
        }

    }
}
