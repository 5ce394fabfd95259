/*
 * Turns one saved-search JSON string into a SavedSearchInfo. Gson first maps the string to
 * SaveSearchesResponseStrat, then the private converter flattens that response's info block into
 * the flat string fields the model holds. List filters become comma-joined strings, missing
 * numeric bounds become "0", and the verified, video and photo flags are merged into one
 * classification string. The object keeps only constants, so calls share no state.
 */
package com.talrinia.networking.deserializers

import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.ResidenceTypeEnum
import com.talrinia.networking.models.api6.SavedSearchInfo
import com.talrinia.networking.models.strat.SaveSearchesResponseStrat
import com.talrinia.networking.utils.ConfigurationNW
import com.google.gson.Gson

object SaveSearchParser {
    /**
     * Stored for any missing min or max of area and price, so an absent bound reads as "0".
     */
    private const val RANGE_EMPTY_VALUE = "0"
    private const val RESIDENCE_TYPE_ALL = "all"
    private const val IS_VERIFIED = "verified"
    private const val IS_VIDEOS = "having_videos"
    private const val IS_PHOTOS = "having_photos"

    /**
     * Maps a purpose slug to its enum id, and gives null whenever the lookup returns null.
     */
    private fun getPurposeId(purposeSlug: String?): String? {
        return PurposeEnum.getPurposeFromSlug(purposeSlug)?.id
    }


    private fun parseSaveSearchInfoStratToSaveSearchInfo(response: SaveSearchesResponseStrat): SavedSearchInfo {
        val savedSearchInfoVal = SavedSearchInfo()
        savedSearchInfoVal.searchId = response.id
        savedSearchInfoVal.name = response.name

        //BATHS
        var bathsIn = ""
        val isBathsEmpty = response.info?.baths?.isEmpty() ?: true
        if (!isBathsEmpty) {
            val size = response.info?.baths?.size ?: 0
            // Joins the values with commas and no trailing separator, so baths [1, 2, 3] gives
            // "1,2,3". An empty or missing list leaves the empty string.
            for (i in 0 until size) {
                val value =
                    if (i != size - 1) response.info?.baths?.get(i).toString() + "," else {
                        response.info?.baths?.get(i)
                    }
                bathsIn += value
            }
        }

        //BEDS
        var bedsIn = ""
        // Uses the same comma joining as baths, so beds [2, 4] becomes "2,4".
        if (response.info?.beds?.isNotEmpty() == true) {
            val size = response.info?.beds?.size ?: 0
            for (i in 0 until size) {
                val value =
                    if (i != size - 1 )response.info?.beds?.get(i).toString() + "," else response.info?.beds?.get(i)
                bedsIn += value
            }
        }

        //KEYWORDS
        var keyword = ""
        if (response.info?.keywords?.isNotEmpty() == true) {
            val size = response.info?.keywords?.size ?: 0
            for (i in 0 until size) {
                val value =
                    if (i != size - 1) response.info?.keywords?.get(i)?.plus(",") else response.info?.keywords?.get(
                        i
                    )
                keyword += value
            }
        }

        //AGENCIES AND AGENTS CASE HANDLE IN ONE PARAM
        var agentId = ""
        // Agency ids are joined into agentId, so agencies and agents share one comma-separated
        // field.
        if (response.info?.agencies?.isNotEmpty() == true) {
            val size = response.info?.agencies?.size ?: 0
            for (i in 0 until size) {
                val value =
                    if (i != size - 1) response.info?.agencies?.get(i)?.plus(",") else response.info?.agencies?.get(
                        i
                    )
                agentId += value
            }

        }

        //LOCATIONS
        var category = ""
        // Locations are joined into the category field, while propertyType is filled from
        // info.category further down.
        if (response.info?.locations?.isNotEmpty() == true) {
            val size = response.info?.locations?.size ?: 0
            for (i in 0 until size) {
                val value =
                    if (i != size - 1) response.info?.locations?.get(i)?.plus(",") else response.info?.locations?.get(
                        i
                    )
                category += value
            }
        }

        //set values
        savedSearchInfoVal.rentFrequency = response.info?.frequency
        savedSearchInfoVal.category = category
        savedSearchInfoVal.bathsIn = bathsIn
        savedSearchInfoVal.bedsIn = bedsIn
        savedSearchInfoVal.keyword = keyword
        savedSearchInfoVal.agentId = agentId
        // Each bound is converted with toString when present. Otherwise it falls back to
        // RANGE_EMPTY_VALUE, including when the whole area or price object is missing.
        savedSearchInfoVal.areaFrom =
            if (response.info?.area?.min != null) response.info!!.area!!.min.toString() else RANGE_EMPTY_VALUE
        savedSearchInfoVal.areaTo =
            if (response.info?.area?.max != null) response.info!!.area!!.max.toString() else RANGE_EMPTY_VALUE
        savedSearchInfoVal.priceFrom =
            if (response.info?.price?.min != null) response.info!!.price!!.min.toString() else RANGE_EMPTY_VALUE
        savedSearchInfoVal.priceTo =
            if (response.info?.price?.max != null) response.info!!.price!!.max.toString() else RANGE_EMPTY_VALUE
        // A missing category falls back to ConfigurationNW.DEFAULT_PROPERTY_TYPE.
        savedSearchInfoVal.propertyType =
            response.info?.category ?: ConfigurationNW.DEFAULT_PROPERTY_TYPE

        //Since verified is a part of classification so has been added here separately
        var isPhotosVideosVerified = ""
        if (response.info?.isVerified == true) {
            isPhotosVideosVerified += IS_VERIFIED
        }
        // The elvis binds before the comparison, so a missing minimum counts as 0 and fails the
        // check against 1.
        if (response.info?.videos?.min ?: 0 >= 1) {
            isPhotosVideosVerified +=
                if (isPhotosVideosVerified.isEmpty()) IS_VIDEOS else ",$IS_VIDEOS"
            savedSearchInfoVal.advancedFilters = "videoCount"
        }
        // advancedFilters holds a single value, and each later check overwrites the earlier one.
        // If videos, panoramas and floor plans are all requested, only "floorPlanID" remains.
        if (response.info?.panoramaCount?.min ?: 0 >= 1) {
            savedSearchInfoVal.advancedFilters = "panoramaCount"
        }
        if (response.info?.floorPlan?.min ?: 0 >= 1) {
            savedSearchInfoVal.advancedFilters = "floorPlanID"
        }

        // Classification is written on both branches. With verified and photos set but no videos,
        // the result is "verified,having_photos", and with none set it is the empty string.
        if (response.info?.photos?.min ?: 0 >= 1) {
            isPhotosVideosVerified +=
                if (isPhotosVideosVerified.isEmpty()) IS_PHOTOS else ",$IS_PHOTOS"
            savedSearchInfoVal.classification = isPhotosVideosVerified
        } else {
            savedSearchInfoVal.classification = isPhotosVideosVerified
        }

        savedSearchInfoVal.purposeId = getPurposeId(response.info?.purpose)
        savedSearchInfoVal.completionStatus = response.info?.completionStatus
        val residenceType = response.info?.residenceType
        // Either "all" or the enum's ALL value is normalized to ResidenceTypeEnum.ALL.value. Any
        // other value, including null, passes through unchanged.
        savedSearchInfoVal.residenceType =
            if (
                (residenceType != null && residenceType == RESIDENCE_TYPE_ALL) ||
                (residenceType.equals(ResidenceTypeEnum.ALL.value))
            ) {
                ResidenceTypeEnum.ALL.value
            } else {
                residenceType
            }
        return savedSearchInfoVal
    }

    /**
     * Parse the JSON object to SaveSearches Model
     *
     * @return the SaveSearches Model
     */
    fun parseJsonToSaveSearchInfoModel(jsonStr: String): SavedSearchInfo {
        // A fresh Gson is created on each call, and the mapped response then goes through the
        // converter above.
        val g = Gson()
        val saveSearchStrat = g.fromJson(jsonStr, SaveSearchesResponseStrat::class.java)
        return parseSaveSearchInfoStratToSaveSearchInfo(saveSearchStrat)
    }
}
