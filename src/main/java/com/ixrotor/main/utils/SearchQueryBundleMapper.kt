/*
 * Flattens a property search query into an analytics Bundle of string values keyed by
 * AnalyticsEventParam. Purpose, Trucheck flag, completion status and sorting type are always
 * written. Every other filter is added only when set, so an absent key means no selection.
 */
package com.ixrotor.main.utils

import android.os.Bundle
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Configuration

object SearchQueryBundleMapper
{
    fun convertToBundle(propertySearchQueryModel: PropertySearchQueryModel): Bundle {
        val bundle = Bundle()
        bundle.putString(
            AnalyticsEventParam.PURPOSE.value,
            propertySearchQueryModel.purpose.slug
        )
        // Property type prefers the chosen type's titleLang1, falls back to a fixed label for the
        // residential or commercial parent id, and is omitted otherwise.
        if (propertySearchQueryModel.propertyType != null) {
            bundle.putString(
                AnalyticsEventParam.PROPERTY_TYPE.value,
                propertySearchQueryModel.propertyType!!.titleLang1
            )
        } else if (propertySearchQueryModel.typeParentId == PropertyTypeEnum.RESIDENTIAL.typeId) {
            bundle.putString(AnalyticsEventParam.PROPERTY_TYPE.value, "Residential")
        } else if (propertySearchQueryModel.typeParentId == PropertyTypeEnum.COMMERCIAL.typeId) {
            bundle.putString(AnalyticsEventParam.PROPERTY_TYPE.value, "Commercial")
        }
        AnalyticsEventLogger.addLocationInfoToBundle(
            bundle,
            propertySearchQueryModel.locationList
        )
        val selectedBeds = propertySearchQueryModel.beds
        // Multi-select values are joined with semicolons, e.g. beds [1, 2] becomes "1;2", and
        // empty selections are left out.
        if (selectedBeds.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.PROPERTY_BEDS_LIST.value, selectedBeds.joinToString(";"))
        }
        val selectedBaths = propertySearchQueryModel.baths
        if (selectedBaths.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.PROPERTY_BATHS_LIST.value, selectedBaths.joinToString(";"))
        }
        // Zero or negative bounds are left out; min and max go under separate keys, so a query
        // with only a maximum reports no minimum.
        if (propertySearchQueryModel.areaMin > 0) {
            bundle.putString(
                AnalyticsEventParam.PROPERTY_AREA.value,
                propertySearchQueryModel.areaMin.toString()
            )
        }
        if (propertySearchQueryModel.areaMax > 0) {
            bundle.putString(
                AnalyticsEventParam.PROPERTY_AREA_MAX.value,
                propertySearchQueryModel.areaMax.toString()
            )
        }
        if (propertySearchQueryModel.priceMin > 0) {
            bundle.putString(
                AnalyticsEventParam.PROPERTY_PRICE.value,
                propertySearchQueryModel.priceMin.toString()
            )
        }
        if (propertySearchQueryModel.priceMax > 0) {
            bundle.putString(
                AnalyticsEventParam.PROPERTY_PRICE_MAX.value,
                propertySearchQueryModel.priceMax.toString()
            )
        }
        bundle.putString(
            AnalyticsEventParam.TRUCHECK_ENABLED.value,
            propertySearchQueryModel.isTrucheckEnabled.toString()
        )
        // Frequency is written only for rent searches, so it is dropped for other purposes even
        // when set.
        if (propertySearchQueryModel.frequency != null &&
            propertySearchQueryModel.purpose.slug == PurposeEnum.to_rent.slug
        ) {
            bundle.putString(
                AnalyticsEventParam.RENT_FREQUENCY.value,
                propertySearchQueryModel.frequency
            )
        }
        bundle.putString(
            AnalyticsEventParam.COMPLETION_STATUS.value,
            AnalyticsBundles.getCompletionStatusValue(propertySearchQueryModel.completionStatus)
        )

        if (!propertySearchQueryModel.furnishingStatus.isNullOrBlank()) {
            bundle.putString(
                AnalyticsEventParam.FURNISHING_STATUS.value,
                propertySearchQueryModel.furnishingStatus
            )
        }

        val selectedKeywords = propertySearchQueryModel.keywords
        if (selectedKeywords.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.KEYWORD.value, selectedKeywords.joinToString(";"))
        }

        bundle.putString(AnalyticsEventParam.SORTING_TYPE.value,
            getSortingType(propertySearchQueryModel))
        return bundle
    }

    private fun getSortingType(model: PropertySearchQueryModel): String {
        // A null sort reports the popular label.
        val sort = model.sort ?: return Configuration.SORT_STRING_POPULAR

        // Matching uses substring containment in this fixed order, so the first token found wins;
        // any unmatched sort string also reports popular.
        return when {
            sort.contains(Configuration.DATE_HIGH_TO_LOW) -> Configuration.SORT_STRING_NEWEST
            sort.contains(Configuration.PRICE_HIGH_TO_LOW) -> Configuration.SORT_STRING_PRICE_HIGH
            sort.contains(Configuration.PRICE_LOW_TO_HIGH) -> Configuration.SORT_STRING_PRICE_LOW
            sort.contains(Configuration.TRUCHECK_SORT) -> Configuration.SORT_STRING_TRUCHECK
            sort.contains(Configuration.TRU_BROKER_SORT) -> Configuration.SORT_STRING_TRU_BROKER
            else -> Configuration.SORT_STRING_POPULAR
        }
    }
}
