/*
 * Loads an agent's points detail into a state flow and turns it into display data: month names,
 * the badge end date, lists of how points are earned and what was earned, and the quality-lister
 * badge status, progress, options and text. fetchPointsDetail feeds the flow;
 * hasAchievedQualityListerBadge, howQualityListerEarned and getQualityListerOptions read the
 * flow's current value and force it non-null, so they need a finished successful fetch first. The
 * other helpers take an AgentPointsDetail as an argument. Any emirate string other than the Dubai
 * key is treated as ABU_DHABI, and dates are formatted in the locale of the current app language.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import android.app.Application
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewModelScope
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.domain.AgentPointsDetailFetcher
import com.ixrotor.main.trubroker.presentation.models.EarnedTruPoint
import com.ixrotor.main.trubroker.presentation.models.TruBrokerEarnBadgeOption
import com.ixrotor.main.trubroker.presentation.models.enums.Emirate
import com.ixrotor.main.trubroker.presentation.models.enums.ListingTier
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.LanguageConfigurationUtils
import agent.AgentPointsDetail
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.min

class AgentPointsViewModel(
    application: Application,
    private val getAgentPointsDetailUseCase: AgentPointsDetailFetcher
) : BaseViewModel(application) {

    /**
     * Starts as ApiLoading, so collectors see a loading state before the first fetch completes.
     */
    private val _agentPointsDetail = MutableStateFlow<ApiResult<AgentPointsDetail>>(ApiLoading)
    val agentPointsDetail: StateFlow<ApiResult<AgentPointsDetail>> = _agentPointsDetail.asStateFlow()

    /**
     * Holds the running fetch so that a repeat call cancels it, and only the latest request writes
     * its result into the flow.
     */
    private var fetchPointsDetailJob: Job? = null
    /**
     * Publishes ApiLoading first, then replaces it with whatever result the fetcher returns,
     * success or not.
     */
    fun fetchPointsDetail() {
        fetchPointsDetailJob?.cancel()
        fetchPointsDetailJob = viewModelScope.launch {
            _agentPointsDetail.update { ApiLoading }
            _agentPointsDetail.update { getAgentPointsDetailUseCase() }
        }
    }

    /**
     * Full name of the current month, e.g. "April".
     */
    fun getCurrentMonth(): String {
        val monthFormat = SimpleDateFormat("MMMM", Locale(LanguageConfigurationUtils().getLanguageEnum().value))
        return monthFormat.format(Calendar.getInstance().time)
    }

    /**
     * Name of next month. MONTH wraps from December to January through the % 12 while the year
     * stays unchanged, which is harmless because only the month name is formatted. Setting the day
     * to 1 before the time is read means a date such as 31 January yields February instead of
     * rolling over into March.
     */
    fun getBadgeDisplayStartDate(): String {
        val monthFormat = SimpleDateFormat("MMMM", Locale(LanguageConfigurationUtils().getLanguageEnum().value))
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MONTH, (calendar.get(Calendar.MONTH) + 1) % 12)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return monthFormat.format(calendar.time)
    }

    /**
     * Returns the last day of the current month and that month's name as a pair, e.g. ("30th",
     * "April") in the primary language, or ("30", month name) in any other language.
     */
    fun getTruBrokerBadgeEndDate(): Pair<String, String> {
        // Adds an ordinal suffix to the day only when the primary language is selected
        fun appendSuffix(day: String): String {
            if (preferenceHandler.language != LanguageEnum.PRIMARY_LANGUAGE.value) {
                return day
            }

            // The "d" pattern has no leading zero, so 11, 12 and 13 fall through to "th", e.g.
            // "22" gives "22nd" and "12" gives "12th".
            val suffix = when (day) {
                "1", "01", "21", "31" -> "st"
                "2", "02", "22" -> "nd"
                "3", "03", "23" -> "rd"
                else -> "th"
            }
            return "$day$suffix"
        }
        val monthFormat = SimpleDateFormat("d MMMM", Locale(LanguageConfigurationUtils().getLanguageEnum().value))
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        // Index 0 is the day and index 1 the month name, which relies on the "d MMMM" output being
        // split by a single space.
        val finalDate = monthFormat.format(calendar.time).split(" ")
        return Pair(appendSuffix(finalDate[0]), finalDate[1])
    }

    /**
     * Fixed catalogue of point values with every count set to 0. Dubai gets the TruEstimate row
     * worth 70 and any other emirate gets the Checked row worth 20. The hot and signature rows
     * pass 0 for icon and text.
     */
    fun generateHowToEarnPointsList(emirate: String): List<EarnedTruPoint> = run {
        val truBrokerLocation = if (emirate == Emirate.DUBAI.emirateKey) Emirate.DUBAI else Emirate.ABU_DHABI
        mutableListOf<EarnedTruPoint>().apply {
            add(EarnedTruPoint(ListingTier.SIMPLE, R.drawable.ic_tru_point_phone, R.string.earn_tru_points_phone, 0, 10))
            add(EarnedTruPoint(ListingTier.SIMPLE, R.drawable.ic_tru_point_whatsapp, R.string.earn_tru_points_whatsapp, 0, 10))
            if (truBrokerLocation == Emirate.DUBAI)
                add(EarnedTruPoint(ListingTier.SIMPLE, R.drawable.ic_tru_point_tru_estimate, R.string.earn_tru_points_tru_estimate, 0, 70))
            if (truBrokerLocation == Emirate.ABU_DHABI)
                add(EarnedTruPoint(ListingTier.SIMPLE, R.drawable.ic_tru_point_checked, R.string.earn_tru_points_checked, 0, 20))
            add(EarnedTruPoint(ListingTier.SIMPLE, R.drawable.ic_tru_point_tru_check, R.string.earn_tru_points_tru_check_sale, 0, 20))
            add(EarnedTruPoint(ListingTier.SIMPLE, R.drawable.ic_tru_point_tru_check, R.string.earn_tru_points_tru_check_rent, 0, 15))
            add(EarnedTruPoint(ListingTier.SIMPLE, R.drawable.ic_tru_point_tru_check, R.string.earn_tru_points_tru_check_offplan, 0, 10))
            add(EarnedTruPoint(ListingTier.SIMPLE, R.drawable.tru_points_order_approve, R.string.earned_tru_points_sale_transaction_successfully, 0, 50))
            add(EarnedTruPoint(ListingTier.SIMPLE, R.drawable.tru_points_order_approve, R.string.earned_tru_points_rent_transaction_successfully, 0, 20))
            add(EarnedTruPoint(ListingTier.HOT, 0, 0, 0, 10))
            add(EarnedTruPoint(ListingTier.SIGNATURE, 0, 0, 0, 20))
        }
    }

    /**
     * Builds one row per activity from the fetched counts and points, drops rows worth 0 points
     * and sorts the rest by points, highest first. The claim rows use the singular string only
     * when their count is exactly 1.
     */
    fun generateEarnedPoints(agentPointsDetail: AgentPointsDetail): List<EarnedTruPoint> = run {
        listOf(
            EarnedTruPoint(ListingTier.HOT, 0, 0, agentPointsDetail.hotPropertiesCount, agentPointsDetail.hotPropertiesPoints),
            EarnedTruPoint(ListingTier.SIGNATURE, 0, 0, agentPointsDetail.signaturePropertiesCount, agentPointsDetail.signaturePropertiesPoints),
            EarnedTruPoint(ListingTier.SIMPLE, R.drawable.ic_tru_point_phone, R.string.earned_tru_points_phone, agentPointsDetail.answeredPhoneCallsCount, agentPointsDetail.answeredPhoneCallsPoints),
            EarnedTruPoint(ListingTier.SIMPLE, R.drawable.ic_tru_point_whatsapp, R.string.earned_tru_points_whatsapp, agentPointsDetail.whatsappResponseCount, agentPointsDetail.whatsappResponsePoints),
            EarnedTruPoint(ListingTier.SIMPLE, R.drawable.ic_tru_point_tru_estimate, R.string.earned_tru_points_tru_estimate, agentPointsDetail.truEstimateReportCount, agentPointsDetail.truEstimateReportPoints),
            EarnedTruPoint(ListingTier.SIMPLE, R.drawable.ic_tru_point_checked, R.string.earned_tru_points_checked, agentPointsDetail.checkedPropertiesCount, agentPointsDetail.checkedPropertiesPoints),
            EarnedTruPoint(ListingTier.SIMPLE, R.drawable.ic_tru_point_tru_check, R.string.earned_tru_points_tru_check_sale, agentPointsDetail.truCheckSaleCount, agentPointsDetail.truCheckSalePoints),
            EarnedTruPoint(ListingTier.SIMPLE, R.drawable.ic_tru_point_tru_check, R.string.earned_tru_points_tru_check_rent, agentPointsDetail.truCheckRentCount, agentPointsDetail.truCheckRentPoints),
            EarnedTruPoint(ListingTier.SIMPLE, R.drawable.ic_tru_point_tru_check, R.string.earned_tru_points_tru_check_offplan, agentPointsDetail.truCheckOffPlanCount, agentPointsDetail.truCheckOffPlanPoints),
            EarnedTruPoint(ListingTier.SIMPLE, R.drawable.tru_points_order_approve, if (agentPointsDetail.claimedSaleTransactionCount == 1) R.string.earned_tru_points_single_sale_claim_transaction else R.string.earned_tru_points_sale_claim_transaction, agentPointsDetail.claimedSaleTransactionCount, agentPointsDetail.claimedSaleTransactionPoints),
            EarnedTruPoint(ListingTier.SIMPLE, R.drawable.tru_points_order_approve, if (agentPointsDetail.claimedRentTransactionCount == 1) R.string.earned_tru_points_single_rent_claim_transaction else R.string.earned_tru_points_rent_claim_transaction, agentPointsDetail.claimedRentTransactionCount, agentPointsDetail.claimedRentTransactionPoints),
        ).filter { it.points != 0 }.sortedByDescending { it.points }
    }

    /**
     * In Dubai, 4 or more TruChecks qualify. Elsewhere, 2 TruChecks qualify, or 1 TruCheck plus at
     * least 5 checked listings, so 1 TruCheck with 4 checked gives false.
     */
    fun isQualityLister(emirate: String, agentPointsDetail: AgentPointsDetail): Boolean {
        val location = if (emirate == Emirate.DUBAI.emirateKey) Emirate.DUBAI else Emirate.ABU_DHABI
        return if (location == Emirate.DUBAI) {
            agentPointsDetail.qualityListerTruCheckCount >= 4
        } else {
            agentPointsDetail.qualityListerTruCheckCount >= 2 ||
                    (agentPointsDetail.qualityListerTruCheckCount >= 1 && agentPointsDetail.qualityListerCheckedCount >= 5)
        }
    }

    /**
     * The local shadows the flow property. The !! throws unless the flow currently holds an
     * ApiSuccess with data.
     */
    fun hasAchievedQualityListerBadge(emirate: String): Boolean {
        val data = (agentPointsDetail.value as? ApiSuccess)?.data
        val agentPointsDetail = data!!
        return isQualityLister(emirate, agentPointsDetail)
    }

    /**
     * Percentage from 0 to 100. In Dubai each TruCheck adds 25, capped at 100, e.g. 3 gives 75.
     */
    fun getQualityListerBadgeProgress(emirate: String, agentPointsDetail: AgentPointsDetail): Int {
        val location = if (emirate == Emirate.DUBAI.emirateKey) Emirate.DUBAI else Emirate.ABU_DHABI
        return if (location == Emirate.DUBAI) {
            min(100, agentPointsDetail.qualityListerTruCheckCount * 25)
        } else if (isQualityLister(emirate, agentPointsDetail)) {
            100
        } else {
            // Until the badge is earned each half caps at 50, e.g. 3 checked and no TruCheck give
            // 30 + 0 = 30.
            min(50, agentPointsDetail.qualityListerCheckedCount * 10) +
                    min(50, agentPointsDetail.qualityListerTruCheckCount * 25)
        }
    }

    /**
     * Needs a successful fetch, as the !! below shows. Dubai uses the threshold "4". Elsewhere,
     * more than one TruCheck selects the two-TruCheck wording, and otherwise the 1 TruCheck plus 5
     * checked wording is used. The string is parsed as HTML.
     */
    fun howQualityListerEarned(context: Context, location: Emirate): Spanned {
        val data = (agentPointsDetail.value as? ApiSuccess)?.data
        val agentPointsDetail = data!!
        return HtmlCompat.fromHtml(
            if (location == Emirate.DUBAI) {
                context.getString(R.string.how_you_have_earned_this_badge_dubai, "4")
            } else if (agentPointsDetail.qualityListerTruCheckCount > 1) {
                context.getString(R.string.how_you_have_earned_this_badge_abu_dhabi_option_2, "2")
            } else {
                context.getString(R.string.how_you_have_earned_this_badge_abu_dhabi_option_1, "1", "5")
            },
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }

    /**
     * Lists what is still missing for each way of earning the badge. In Dubai the single option
     * needs 4 minus the current TruChecks. Elsewhere, with more than 5 checked, one TruCheck is
     * offered. Otherwise two routes are offered: 1 TruCheck plus 5 checked, and 2 TruChecks, each
     * reduced by current counts; for example, 1 TruCheck and 3 checked give (0, 2) and (1, 0).
     */
    fun getQualityListerOptions(truBrokerLocation: Emirate): List<TruBrokerEarnBadgeOption> {
        val data = (agentPointsDetail.value as? ApiSuccess)?.data
        val agentPointsDetail = data!!
        // Options needing nothing, or a negative number in Dubai once 4 TruChecks are reached, are
        // removed by the filter below.
        return mutableListOf<TruBrokerEarnBadgeOption>().apply {
            if (truBrokerLocation == Emirate.DUBAI) {
                add(TruBrokerEarnBadgeOption(truCheckCount = 4 - agentPointsDetail.qualityListerTruCheckCount, checkedCount = 0))
            } else {
                if (agentPointsDetail.qualityListerCheckedCount > 5) {
                    add(TruBrokerEarnBadgeOption(truCheckCount = 1, checkedCount = 0))
                } else {
                    add(TruBrokerEarnBadgeOption(truCheckCount = maxOf(0, 1 - agentPointsDetail.qualityListerTruCheckCount), checkedCount = 5 - agentPointsDetail.qualityListerCheckedCount))
                    add(TruBrokerEarnBadgeOption(truCheckCount = maxOf(0, 2 - agentPointsDetail.qualityListerTruCheckCount), checkedCount = 0))
                }
            }
        }.filter { it.truCheckCount > 0 || it.checkedCount > 0 }
    }

    /**
     * Shows the TruCheck text and the checked text, joined by ", " when both counts are positive.
     * When both counts are 0, the builder is still empty, so it falls back to the learn-more
     * string, which comes from another module's resources.
     */
    fun generateLearnMoreDisplayText(context: Context, agentPointsDetail: AgentPointsDetail): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            if (agentPointsDetail.qualityListerTruCheckCount > 0) {
                val truCheckText = HtmlCompat.fromHtml(context.getString(R.string.quality_lister_tru_check_count, agentPointsDetail.qualityListerTruCheckCount.toString()), HtmlCompat.FROM_HTML_MODE_COMPACT)
                append(truCheckText)
            }
            if (agentPointsDetail.qualityListerCheckedCount > 0) {
                if (this.isNotEmpty()) {
                    this.append(", ")
                }
                val checkedText = HtmlCompat.fromHtml(context.getString(R.string.quality_lister_checked_count, agentPointsDetail.qualityListerCheckedCount.toString()), HtmlCompat.FROM_HTML_MODE_COMPACT)
                this.append(checkedText)
            }
            if (this.isEmpty()) {
                this.append(HtmlCompat.fromHtml(context.getString(com.talrinia.pm.R.string.learn_more), HtmlCompat.FROM_HTML_MODE_COMPACT))
            }
        }
    }
}
