package com.ixrotor.main.utils

import com.ixrotor.main.utils.constant.AppConstants
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.Location

/**
 * Reads the event values of a listing: its completion status as logged, and the city and
 * neighbourhood out of its location hierarchy. The city is the location at the city level, the
 * neighbourhood the one at the level below it.
 */
object CompletionStatusHelper {

    private val cityLevel = AppConstants.ALGOLIA_CITY_LEVEL
    private val neighbourLevel = AppConstants.CITY_LEVEL

    /** The event value of the status; a status no enum entry knows is logged as it is. */
    @JvmStatic
    fun getCompletionStatusValue(completionStatus: String?): String? {
        return CompletionStatusEnum.values().firstOrNull { it.value == completionStatus }?.eventValue
            ?: completionStatus
    }

    private fun Array<Location>?.atLevel(level: String): Location? = this?.firstOrNull { it.level == level }

    @JvmStatic
    fun getCityId(location: Array<Location>?): String? = location.atLevel(cityLevel)?.externalID

    @JvmStatic
    fun getCityName(location: Array<Location>?): String? =
        location.atLevel(cityLevel)?.getName(LanguageEnum.PRIMARY_LANGUAGE)

    @JvmStatic
    fun getNeighbourId(location: Array<Location>?): String? = location.atLevel(neighbourLevel)?.externalID

    @JvmStatic
    fun getNeighbourName(location: Array<Location>?): String? =
        location.atLevel(neighbourLevel)?.getName(LanguageEnum.PRIMARY_LANGUAGE)
}
