/*
 * A suspend use case called like a function that fetches one page of an agent's reviews. On
 * success it turns the JSON payload into an AgentReviewResponse and wraps it in a new success
 * result.
 */
package com.ixrotor.main.trubroker.domain

import agent.AgentReviewResponse
import com.ixrotor.main.trubroker.presentation.models.AgentReview
import com.talrinia.browselisting.repository.AgentsRepository
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.google.gson.GsonBuilder
import org.json.JSONArray

/**
 * Reads paginated agent reviews from [AgentsRepository.fetchAgentReviews] and maps each
 * raw `results[]` entry to domain [AgentReview] via Gson. Loading and error results are
 * passed through unchanged.
 */
class AgentReviewsFetcher(
    private val agentsRepository: AgentsRepository
) {

    /**
     * One Gson instance with default settings is reused for every entry, so each JSON entry maps
     * onto AgentReview as that class declares its fields.
     */
    private val gson = GsonBuilder().create()

    suspend operator fun invoke(page: Int, pageSize: Int, agentExternalID: String): ApiResult<AgentReviewResponse> {
        return when (val result = agentsRepository.fetchAgentReviews(page, pageSize, agentExternalID)) {
            is ApiLoading, is ApiError -> {
                result
            }

            is ApiSuccess -> {
                val jsonData = result.data
                // A missing or non-array results key gives an empty array, so the review list is
                // empty rather than failing. A missing count falls back to 0.
                val resultsArray = jsonData.optJSONArray("results") ?: JSONArray()
                val count = jsonData.optInt("count", 0)

                val reviews = buildList(resultsArray.length()) {
                    for (i in 0 until resultsArray.length()) {
                        // Each entry is turned back into a string so Gson can parse it.
                        // getJSONObject throws JSONException if an entry is not an object, and
                        // that exception is not caught here.
                        val rawJson = resultsArray.getJSONObject(i).toString()
                        this += gson.fromJson(rawJson, AgentReview::class.java)
                    }
                }

                // nbHits carries the server's total count, not reviews.size. For example, count 37
                // with a page of 10 gives nbHits 37 and ten reviews, and the original status code
                // is kept.
                ApiSuccess(
                    AgentReviewResponse(nbHits = count, reviews = reviews),
                    statusCode = result.statusCode
                )
            }
        }
    }
}
