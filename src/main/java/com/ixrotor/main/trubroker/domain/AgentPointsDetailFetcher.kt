/*
 * Turns the agent points response from the agents repository into a typed AgentPointsDetail.
 * Loading and error results pass through untouched. On success, each badge progress, activity
 * count and experience-points value is read from the response JSON by key, and the built object is
 * rewrapped with the original status code. No state is kept between calls.
 */
package com.ixrotor.main.trubroker.domain

import agent.AgentPointsDetail
import com.talrinia.browselisting.repository.AgentsRepository
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess

/**
 * Holds only the repository, so every call of invoke makes a fresh request and nothing is cached.
 */
class AgentPointsDetailFetcher(
    private val agentsRepository: AgentsRepository
) {

    /**
     * As an operator, an instance is called like a function, e.g. fetcher(), and callers branch on
     * loading, error and success just as on the repository result.
     */
    suspend operator fun invoke(): ApiResult<AgentPointsDetail> {
        // Only the success branch is converted; loading and error objects are returned as they
        // are, so any error content reaches the caller unchanged.
        return when (val apiResponse = agentsRepository.fetchAgentPointsDetail()) {

            is ApiLoading -> apiResponse

            is ApiError -> apiResponse

            is ApiSuccess -> {
                val data = apiResponse.data

                // Absent keys do not fail the mapping: optInt falls back to 0 and optDouble to
                // NaN, so a missing progress value shows up as NaN, not 0. The responsive-agent
                // flag is true only for the exact string "1"; "0", "true" or a missing key all
                // give false. The four claimed-transaction fields pass explicit fallbacks instead,
                // so a response lacking num_claimed_sale_transactions_frontend gives a count of 2,
                // and one lacking claimed_sale_transactions_xp_frontend gives 100 points.
                val pointsDetail = AgentPointsDetail(
                    qualityListerTruCheckCount =
                        data.optInt("progress_achieved_truchecked_quality_lister_badge"),

                    qualityListerCheckedCount =
                        data.optInt("progress_achieved_checked_quality_lister_badge"),

                    qualityListerBadgeProgress =
                        data.optDouble("progress_achieved_quality_lister_badge"),

                    responsiveBrokerBadgeProgress =
                        data.optDouble("progress_achieved_responsive_agent_badge"),

                    isEligibleForResponsiveBroker =
                        data.optString("is_responsive_agent_badge_eligible") == "1",

                    hotPropertiesCount =
                        data.optInt("num_hot_activations_overall"),

                    hotPropertiesPoints =
                        data.optInt("hot_activations_xp_overall"),

                    signaturePropertiesCount =
                        data.optInt("num_signature_activations_overall"),

                    signaturePropertiesPoints =
                        data.optInt("signature_activations_xp_overall"),

                    answeredPhoneCallsCount =
                        data.optInt("num_answered_phone_calls_overall"),

                    answeredPhoneCallsPoints =
                        data.optInt("call_answered_xp_overall"),

                    truCheckSaleCount =
                        data.optInt("num_truchecked_sale_ready_properties_overall"),

                    truCheckSalePoints =
                        data.optInt("truchecked_sale_ready_properties_xp_overall"),

                    truCheckRentCount =
                        data.optInt("num_truchecked_rent_properties_overall"),

                    truCheckRentPoints =
                        data.optInt("truchecked_rent_properties_xp_overall"),

                    truCheckOffPlanCount =
                        data.optInt("num_truchecked_sale_offplan_properties_overall"),

                    truCheckOffPlanPoints =
                        data.optInt("truchecked_sale_offplan_properties_xp_overall"),

                    whatsappResponseCount =
                        data.optInt("num_responded_whatsapp_msgs_overall"),

                    whatsappResponsePoints =
                        data.optInt("whatsapp_msg_responded_xp_overall"),

                    truEstimateReportCount =
                        data.optInt("num_distinct_truestimate_reports_generated_overall"),

                    truEstimateReportPoints =
                        data.optInt("truestimate_reports_generated_xp_overall"),

                    checkedPropertiesCount =
                        data.optInt("num_checked_properties_overall"),

                    checkedPropertiesPoints =
                        data.optInt("checked_listing_xp_overall"),

                    claimedSaleTransactionCount =
                        data.optInt("num_claimed_sale_transactions_frontend", 2),

                    claimedSaleTransactionPoints =
                        data.optInt("claimed_sale_transactions_xp_frontend", 100),

                    claimedRentTransactionCount =
                        data.optInt("num_claimed_rent_transactions_frontend", 2),

                    claimedRentTransactionPoints =
                        data.optInt("claimed_rent_transactions_xp_frontend", 100)
                )

                // A new success object is needed because the payload type changes from raw JSON to
                // AgentPointsDetail; copying statusCode keeps the server's status visible to
                // callers.
                ApiSuccess(
                    data = pointsDetail,
                    statusCode = apiResponse.statusCode
                )

            }
        }
    }
}
