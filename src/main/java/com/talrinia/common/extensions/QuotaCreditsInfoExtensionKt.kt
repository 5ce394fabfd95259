/*
 * JvmName fixes the Java facade class name, so Java calls these as
 * QuotaCreditsInfoExtensionKt.getHotCredits(info, context) and so on. The formatting functions
 * each take one credit bucket's available value, turn it into a string, pass it through
 * StringUtils.getDecimalString and insert the result into the R.string.avail_credits format.
 * isCreditsAvailable only looks at the refresh, super hot and hot buckets.
 */
@file:JvmName("QuotaCreditsInfoExtensionKt")

package com.talrinia.common.extensions

import android.content.Context
import com.talrinia.common.R
import com.talrinia.common.model.QuotaCreditsInfo
import com.talrinia.common.util.StringUtils

fun QuotaCreditsInfo.getFeatureCredits(context: Context): String {
    // When featureCredits is null, the safe call yields null and Kotlin's toString on null gives
    // the text "null", which is what reaches getDecimalString. The same holds for every function
    // below.
    return String.format(context.getString(R.string.avail_credits),
        StringUtils.getDecimalString(this.featureCredits?.available.toString()))
}

fun QuotaCreditsInfo.getSuperCredits(context: Context): String {
    return String.format(context.getString(R.string.avail_credits),
        StringUtils.getDecimalString(this.superHotCredits?.available.toString()))
}

fun QuotaCreditsInfo.getHotCredits(context: Context): String {
    return String.format(context.getString(R.string.avail_credits),
        StringUtils.getDecimalString(this.hotCredits?.available.toString()))
}

fun QuotaCreditsInfo.getVideographyRemainingCredits(context: Context): String {
    return String.format(context.getString(R.string.avail_credits),
        StringUtils.getDecimalString(this.videographyCredits?.available.toString())
    )
}

fun QuotaCreditsInfo.getPhotographyRemainingCredits(context: Context): String {
    return String.format(context.getString(R.string.avail_credits),
        StringUtils.getDecimalString(this.photographyCredits?.available.toString())
    )
}

fun QuotaCreditsInfo.getStoryRemainingCredits(context: Context): String {
    return String.format(context.getString(R.string.avail_credits),
        StringUtils.getDecimalString(this.storyCredits?.available.toString())
    )
}

fun QuotaCreditsInfo.getBoostCredits(context: Context): String {
    return String.format(context.getString(R.string.avail_credits),
        StringUtils.getDecimalString(this.boostCredits?.available.toString())
    )
}

fun QuotaCreditsInfo.getAvailableRefreshCredits(context: Context): String {
    return String.format(context.getString(R.string.avail_credits),
        StringUtils.getDecimalString(this.refreshCredits?.available.toString())
    )
}

fun QuotaCreditsInfo.isCreditsAvailable(): Boolean{
    // Elvis binds tighter than >, so each term reads as (available ?: 0.0) > 0.0, and a missing
    // bucket counts as zero. For example, with refresh null, super hot 0.0 and hot 2.0 the result
    // is true; feature, boost, story, photography and videography credits are never checked.
    return (this.refreshCredits?.available?:0.0 > 0.0
            || this.superHotCredits?.available?:0.0 > 0.0
            || this.hotCredits?.available?:0.0 > 0.0)
}
