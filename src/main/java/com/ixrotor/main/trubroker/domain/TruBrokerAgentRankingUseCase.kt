/*
 * Turns a TruBroker filter into a one-agent ranking query and converts the returned rank into a
 * page or group number. Both invoke overloads map the filter's purpose, the category for that
 * purpose and the completion status to query slugs. They then request page 1 with page size 1 from
 * the injected TruBrokerRankingFetcher and read the ranking string of the first returned agent.
 * Error and loading results are returned unchanged, and only success results are transformed. The
 * divider overload sends no spoken languages, while the pair overload forwards the filter's
 * language keys.
 */
package com.ixrotor.main.trubroker.domain

import com.ixrotor.main.trubroker.presentation.models.TruBrokerFilterModel
import com.ixrotor.main.trubroker.presentation.models.enums.PurposeType
import com.talrinia.browselisting.repository.Range
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess

class TruBrokerAgentRankingUseCase(private val getTruBrokerAgentsUseCase: TruBrokerRankingFetcher) {

    /**
     * The divider must be non-zero, since both % and floorDiv throw ArithmeticException on zero.
     */
    suspend operator fun invoke(divider: Int, filter: TruBrokerFilterModel): ApiResult<Int> {
        val mode = filter.purpose.querySlug
        val type = when (filter.purpose) {
            PurposeType.BUY -> filter.categoryTypeBuy.querySlug
            PurposeType.RENT -> filter.categoryTypeRent.querySlug
        }
        val completionStatus = when (filter.completionStatus) {
            CompletionStatusEnum.ALL -> "any"
            CompletionStatusEnum.READY -> "completed"
            CompletionStatusEnum.OFF_PLAN -> "under_construction"
        }
        val pagination = Range(1, null)
        // Page 1 with size 1 means only the top agent's ranking is read. Only the first selected
        // agent's external id is sent, and spoken languages are always empty in this overload.
        val result = getTruBrokerAgentsUseCase(
            page = 1,
            pageSize = 1,
            purpose = mode,
            category = type,
            completionStatus = completionStatus,
            range1 = pagination,
            sortBy = null,
            agentId = filter.agents.firstOrNull()?.externalId,
            location = filter.locations.map { it.locationId },
            spokenLanguages = emptyList(),
        )
        return when (result) {
            is ApiError -> result
            ApiLoading -> ApiLoading
            is ApiSuccess -> ApiSuccess(
                // Rank divided by divider, rounded up; -1 when the rank is unknown
                result.data.agents.firstOrNull()?.ranking?.let { rank ->
                    rank.toIntOrNull()?.let {
                        // Example: rank 25 with divider 10 gives 25 % 10 = 5, so the result is 2 +
                        // 1 = 3, while rank 20 divides exactly and gives 2.
                        if (it % divider == 0) it.floorDiv(divider) else it.floorDiv(divider) + 1
                    }
                } ?: -1
            )
        }
    }

    suspend operator fun invoke(filter: TruBrokerFilterModel): ApiResult<Pair<Int, Int>> {
        val mode = filter.purpose.querySlug
        val type = when (filter.purpose) {
            PurposeType.BUY -> filter.categoryTypeBuy.querySlug
            PurposeType.RENT -> filter.categoryTypeRent.querySlug
        }
        val completionStatus = when (filter.completionStatus) {
            CompletionStatusEnum.ALL -> "any"
            CompletionStatusEnum.READY -> "completed"
            CompletionStatusEnum.OFF_PLAN -> "under_construction"
        }
        val pagination = Range(1, null)
        val result = getTruBrokerAgentsUseCase(
            page = 1,
            pageSize = 1,
            purpose = mode,
            category = type,
            completionStatus = completionStatus,
            range1 = pagination,
            sortBy = null,
            agentId = filter.agents.firstOrNull()?.externalId,
            location = filter.locations.map { it.locationId },
            spokenLanguages = filter.languages.map { it.key },
        )
        return when (result) {
            is ApiError -> result
            ApiLoading -> ApiLoading
            is ApiSuccess -> ApiSuccess(
                // Group size is 10 when the rank's last digit is 3..8, else 17; (-1, -1) when the rank is unknown
                result.data.agents.firstOrNull()?.ranking?.toIntOrNull()?.let { rank ->
                    if (rank % 10 in 3 until 9) {
                        Pair(rank.floorDiv(10) + 1, 10)
                    } else {
                        Pair(rank.floorDiv(17) + 1, 17)
                    }
                } ?: Pair(-1, -1)
            )
        }
    }
}
