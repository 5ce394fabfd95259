package com.talrinia.common.model.ui

import android.text.TextUtils

import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.LocationBreadCrumb
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.StringUtils

import java.util.Date

import kotlin.math.roundToInt

fun AdInfo.buildLocationStr(
    languageEnum: LanguageEnum,
    maxCount: Int,
): String {
    //take the first maxCount locations from breadcrumbs
    var location = ""
    // subList is capped at the breadcrumb count, so a maxCount larger than the list does not
    // throw. A negative maxCount would throw.
    location += TextUtils.join(",", locationBreadCrumbs.map { it.getTitle(languageEnum.value) }.subList(0, locationBreadCrumbs.size.coerceAtMost(maxCount)))
    return location
}

fun AdInfo?.canRefreshInAfterHours(): Int {
    // A missing or non-numeric value becomes 0. The fraction is dropped, so 2.9 becomes 2.
    return StringUtils.toDouble(this?.timeToMarkRefresh, 0.0).toInt()
}

val AdInfo?.createdHoursAgo: Int
    get() {
        return if (this?.date == null) {
            0
        } else {
            val dateTimeServer = Date(System.currentTimeMillis())
            // The pattern uses a 12-hour clock with an AM/PM marker. A date string that cannot be
            // parsed makes the !! throw instead of returning 0.
            val dateTimePost = DateUtils.convertStringTODate(this.date!!, "yyyy-MM-dd hh:mm a")!!
            // This holds the difference in milliseconds
            val difference = dateTimeServer.time - dateTimePost.time
            // Whole-hour truncation comes first because the divisions before the Float divisor run
            // on Long; only the final step is fractional. Example: 5400000 ms gives 1 hour as a
            // Long, then 1.0f, and it rounds to 1.
            val hoursAgo = difference / 1000 / 60 / 60f // in hours

            // round to the nearest hour
            hoursAgo.roundToInt()
        }
    }

/**
 * Was the ad posted on Olx platform
 */
val AdInfo?.isPostedOnOlx: Boolean
    get() {
        // The substring match means any platform name containing "olx" counts, and only the first
        // such platform is used.
        return this?.platforms?.firstOrNull { it.platform?.contains("olx") == true } != null
    }


/**
 * Is the ad visible on Olx platform
 */
val AdInfo?.isActiveOnOlx: Boolean
    get() {
        val platform = this?.platforms?.firstOrNull { it.platform?.contains("olx") == true }
        // The status check runs before the null check, but equals on a null String? returns false,
        // so a missing platform still yields false.
        return platform?.status.equals("active", ignoreCase = true) && platform != null
    }


val AdInfo?.olxPlatform: AdPlatform?
    get() {
        val platform = this?.platforms?.firstOrNull { it.platform?.contains("olx") == true }
        return platform
    }

/**
 * Status of the ad on Olx platform
 */
val AdInfo?.olxPlatformStatus: String?
    get() {
        return this?.platforms?.firstOrNull { it.platform?.contains("olx") == true }?.status
    }

/**
 * Is the ad boosted
 */
val AdInfo?.isBoostedOnOlx: Boolean
    get() {
        // A missing boostedUpto date is passed on as null, and the ad is boosted only when the
        // hours left are above zero.
        return DateUtils.calculateHoursLeft(olxPlatform?.boostedUpto, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX") > 0
    }

/**
 * Is the ad deleted from OLX
 */
val AdInfo?.isDeletedFromOlx: Boolean
    get() {
        return olxPlatformStatus.equals(
            PropertyStatusBaseHelper.PROPERTY_STATUS_DELETED, ignoreCase = true
        )
    }

/**
 * Is the ad featured
 */
val AdInfo?.isFeaturedOnOlx: Boolean
    get() {
        return DateUtils.calculateHoursLeft(olxPlatform?.featuredUpto, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX") > 0
    }

/**
 * Was the ad posted on Zameen platform
 */
val AdInfo?.isPostedOnZameen: Boolean
    get() {
        return this?.platforms?.firstOrNull { it.platform?.contains("zameen") == true } != null
    }


/**
 * Is the ad visible on Zameen platform
 */
val AdInfo?.isActiveOnZameen: Boolean
    get() {
        val platform = this?.platforms?.firstOrNull { it.platform?.contains("zameen") == true }
        return platform?.status.equals("on", ignoreCase = true) && platform != null
    }


val AdInfo?.zameenPlatform: AdPlatform?
    get() {
        val platform = this?.platforms?.firstOrNull { it.platform?.contains("zameen") == true }
        return platform
    }

/**
 * Status of the ad on Zameen platform
 */
val AdInfo?.zameenPlatformStatus: String?
    get() {
        return this?.platforms?.firstOrNull { it.platform?.contains("zameen") == true }?.status
    }


/**
 * Is the ad deleted from Zameen
 */
val AdInfo?.isDeletedFromZameen: Boolean
    get() {
        // Both the deleted status and the pDELETED status count as removed from Zameen.
        return zameenPlatformStatus.equals(
            PropertyStatusBaseHelper.PROPERTY_STATUS_DELETED, ignoreCase = true
        ) || zameenPlatformStatus.equals(
            PropertyStatusBaseHelper.PROPERTY_STATUS_pDELETED, ignoreCase = true
        )
    }

/**
 * Is the ad featured
 */
val AdInfo?.isFeaturedOnZameen: Boolean
    get() {
        // Any non-null hot value counts as featured, whatever that value holds.
        if (this.zameenPlatform?.hot != null) {
            return true
        }
        if (this.zameenPlatform?.superHot != null) {
            return true
        }
        return isRefreshed
    }

/**
 * Is the ad refreshed
 */
val AdInfo?.isRefreshed: Boolean
    get() {
        // True only when a refresh delay is set and the ad is older than that delay. Example: a
        // delay of 24 and an age of 30 hours gives true, while a delay of 0 always gives false.
        return canRefreshInAfterHours() > 0 && createdHoursAgo > canRefreshInAfterHours()
    }

fun KeyWordModel.makeApiRequestKeyword(): ApiRequestKeyword {
    return ApiRequestKeyword(
        KeyWordModelApi(
            this.id.toString(),
            this.keyword
        )
    )
}
