package com.ixrotor.main.trubroker.domain

import agent.AgentPointsDetail
import com.talrinia.browselisting.repository.AgentsRepository
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess

class AgentPointsDetailFetcher(
    private val agentsRepository: AgentsRepository
) {

    /**
     * Loading and error responses pass through unchanged. Only a success is mapped into
     * AgentPointsDetail.
     */
    suspend operator fun invoke(): ApiResult<AgentPointsDetail> {
        // The result is computed once and bound here, so every branch sees the same response.
        return when (val apiResponse = agentsRepository.fetchAgentPointsDetail()) {

            is ApiLoading -> apiResponse

            is ApiError -> apiResponse

            is ApiSuccess -> {
                val data = apiResponse.data

                // Missing keys take org.json's defaults: optInt gives 0 and optDouble gives NaN.
                // Both also accept numbers sent as strings. The eligibility flag is true only when
                // the value reads as the string "1", so an absent key or any other value gives
                // false. The four "frontend" fields use their own fallbacks instead of 0: 2 for
                // the counts and 100 for the XP values.
                val pointsDetail = AgentPointsDetail(
                    progressAchievedTruCheckedQualityListerBadge =
                        data.optInt("progress_achieved_truchecked_quality_lister_badge"),

                    progressAchievedCheckedQualityListerBadge =
                        data.optInt("progress_achieved_checked_quality_lister_badge"),

                    progressAchievedQualityListerBadge =
                        data.optDouble("progress_achieved_quality_lister_badge"),

                    progressAchievedResponsiveAgentBadge =
                        data.optDouble("progress_achieved_responsive_agent_badge"),

                    isResponsiveAgentBadgeEligible =
                        data.optString("is_responsive_agent_badge_eligible") == "1",

                    numHotActivationsOverall =
                        data.optInt("num_hot_activations_overall"),

                    hotActivationsXpOverall =
                        data.optInt("hot_activations_xp_overall"),

                    numSignatureActivationsOverall =
                        data.optInt("num_signature_activations_overall"),

                    signatureActivationsXpOverall =
                        data.optInt("signature_activations_xp_overall"),

                    numAnsweredPhoneCallsOverall =
                        data.optInt("num_answered_phone_calls_overall"),

                    callAnsweredXpOverall =
                        data.optInt("call_answered_xp_overall"),

                    numTruCheckedSaleReadyPropertiesOverall =
                        data.optInt("num_truchecked_sale_ready_properties_overall"),

                    truCheckedSaleReadyPropertiesXpOverall =
                        data.optInt("truchecked_sale_ready_properties_xp_overall"),

                    numTruCheckedRentPropertiesOverall =
                        data.optInt("num_truchecked_rent_properties_overall"),

                    truCheckedRentPropertiesXpOverall =
                        data.optInt("truchecked_rent_properties_xp_overall"),

                    numTruCheckedSaleOffplanPropertiesOverall =
                        data.optInt("num_truchecked_sale_offplan_properties_overall"),

                    truCheckedSaleOffplanPropertiesXpOverall =
                        data.optInt("truchecked_sale_offplan_properties_xp_overall"),

                    numRespondedWhatsAppMsgsOverall =
                        data.optInt("num_responded_whatsapp_msgs_overall"),

                    whatsAppMsgRespondedXpOverall =
                        data.optInt("whatsapp_msg_responded_xp_overall"),

                    numDistinctTruestimateReportsGeneratedOverall =
                        data.optInt("num_distinct_truestimate_reports_generated_overall"),

                    truestimateReportsGeneratedXpOverall =
                        data.optInt("truestimate_reports_generated_xp_overall"),

                    numCheckedPropertiesOverall =
                        data.optInt("num_checked_properties_overall"),

                    checkedListingXpOverall =
                        data.optInt("checked_listing_xp_overall"),

                    numClaimedSaleTransactionsFrontend =
                        data.optInt("num_claimed_sale_transactions_frontend", 2),

                    claimedSaleTransactionsXpFrontend =
                        data.optInt("claimed_sale_transactions_xp_frontend", 100),

                    numClaimedRentTransactionsFrontend =
                        data.optInt("num_claimed_rent_transactions_frontend", 2),

                    claimedRentTransactionsXpFrontend =
                        data.optInt("claimed_rent_transactions_xp_frontend", 100)
                )

                // The original status code is kept so callers see the same code as the raw
                // response.
                ApiSuccess(
                    data = pointsDetail,
                    statusCode = apiResponse.statusCode
                )

            }
        }
    }
}
