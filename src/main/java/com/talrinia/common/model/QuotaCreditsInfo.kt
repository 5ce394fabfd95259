/*
 * Holds quota and credit counters for listings and paid features as mutable nullable fields. Each
 * counter is an allocated, available and used triple. The class also builds the refresh credits
 * text shown to the user.
 */
package com.talrinia.common.model

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import com.talrinia.common.R

import com.talrinia.common.util.StringUtils

class QuotaCreditsInfo {
    var listingQuota: QuotaInfo? = null
    var olxListingQuota: QuotaInfo? = null
    var refreshCredits: CreditsInfo? = null
    var boostCredits: CreditsInfo? = null
    var superHotCredits: CreditsInfo? = null
    var hotCredits: CreditsInfo? = null
    var featureCredits: CreditsInfo? = null
    /**
     * When this is non-empty, getRefreshListingCredits shows the wait time in red instead of the
     * allocated refresh count.
     */
    var timeToEnableRefreshProperty :String? = null
    var photographyCredits: CreditsInfo? = null
    var videographyCredits : CreditsInfo? = null
    var storyCredits : CreditsInfo? = null

    data class QuotaInfo(val allocated: Double, val available: Double, val used: Double)

    data class CreditsInfo(val allocated: Double, val available: Double, val used: Double)

    fun getRefreshListingCredits(context: Context): Spannable {
        val refreshCredit = String.format(
            context.getString(R.string.refresh_credits_available),
            StringUtils.getDecimalString(refreshCredits?.allocated.toString())
        )
        return if (TextUtils.isEmpty(timeToEnableRefreshProperty)) {
            SpannableString(refreshCredit)
        } else {
            val beSureRefresh = context.getString(R.string.refresh_available_in)
            val beSureRefreshUpperCase = beSureRefresh.uppercase()
            val sureRefresh = "$beSureRefreshUpperCase $timeToEnableRefreshProperty"
            val mainRefresh = SpannableString(sureRefresh)
            val span = ForegroundColorSpan(Color.RED)
            // The red span starts at the label's length and runs one past the time's length, so it
            // covers the space and the time. For example, a 12-character label and the time "3h"
            // give a 15-character text and a span of 12..15. Because the span uses
            // SPAN_EXCLUSIVE_INCLUSIVE, text appended at its end would also be red.
            mainRefresh.setSpan(
                span,
                beSureRefresh.length,
                beSureRefresh.length + (timeToEnableRefreshProperty?.length
                    ?: 0) + 1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            mainRefresh
        }
    }
}
