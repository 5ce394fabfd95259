/*
 * Fills an Android Bundle with analytics event parameters taken from a property listing, a search
 * query, a closed deal card, or a pair of agent and agency ids. Each public extension writes
 * string values under keys from AnalyticsEventParam, and one key from GADataLayerEnums. Each
 * public extension returns the same Bundle, so calls can be chained. The search path hands its
 * location keys to addLocationParams, which, like the bed and bath lists, uses
 * joinToStringForEvent to wrap values as ";a;b;". A null input object leaves the Bundle untouched,
 * while null fields are still passed to putString as null values.
 */
package com.ixrotor.main.utils

import android.os.Bundle
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.trubroker.presentation.models.ClosedDealCard
import com.ixrotor.main.trubroker.presentation.models.enums.PurposeType
import com.ixrotor.main.utils.constant.AppConstants
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel

/**
 * Parsed once with toInt and used as a zero-based index into split breadcrumb lists, so a
 * non-numeric constant would throw.
 */
private val cityLevel = AppConstants.CITY_LEVEL.toInt()

/**
 * Writes both ids as given, replacing any earlier values under those keys.
 */
fun Bundle.addAgentInfoToBundle(agentId: String,agencyId: String):Bundle
{
    this.putString(AnalyticsEventParam.AGENT_IDS.value,agentId)
    this.putString(AnalyticsEventParam.AGENCY_ID.value,agencyId)
    return this
}
/**
 * Only called from addSearchQueryParams. An empty list writes nothing, so any location keys
 * already in the Bundle stay as they were.
 */
private fun Bundle.addLocationParams(locationList: List<LocationInfo>)
{
    if (locationList.isNotEmpty()) {
        this.putString(
            AnalyticsEventParam.LOC_ID.value,
            locationList.joinToStringForEvent { it.locationId })
        this.putString(
            AnalyticsEventParam.LOC_NAME.value,
            locationList.joinToStringForEvent { it.titleLang1 })
        // City ids and city names are deduplicated separately, so two locations in city 5 give
        // ";5;" rather than ";5;5;".
        this.putString(
            AnalyticsEventParam.LOC_CITY_ID.value,
            locationList.distinctBy { it.cityId }.joinToStringForEvent { it.cityId })
        this.putString(
            AnalyticsEventParam.LOC_CITY_NAME.value,
            locationList.distinctBy { it.cityTitleLang1 }.joinToStringForEvent { it.cityTitleLang1 })
        // The neighbourhood is the breadcrumb entry at the configured city level
        locationList.firstOrNull()?.let {
            // Only the first location is read. Its id breadcrumb is split on ";" and empty parts
            // are dropped, so ";1;5;9;" becomes [1, 5, 9], and a cityLevel of 2 gives "9". A
            // shorter list gives null through getOrNull. The name breadcrumb is split on ","
            // instead.
            this.putString(AnalyticsEventParam.LOC_NEIGHBOURHOOD_ID.value,it.breadCrumb?.split(";")?.filter { it.isNotEmpty() }?.getOrNull(cityLevel))
            this.putString(AnalyticsEventParam.LOC_NEIGHBOURHOOD_NAME.value,it.locationBreadCrumbMapLang1?.split(",")?.filter{ it.isNotEmpty() }?.getOrNull(cityLevel))
        }
        // Joined with "|" and no prefix or postfix, unlike the ";"-wrapped keys above.
        this.putString(
            AnalyticsEventParam.LOC_BREADCRUB.value,
            locationList.joinToString(separator = "|") { location: LocationInfo -> location.locationIdBreadCrumbForGA })
    }

}
fun Bundle.addPropertyInfoParams(propertyInfo: PropertyInfo?): Bundle {
    propertyInfo?.let {
        this.putString(AnalyticsEventParam.LISTING_ID.value, it.externalID)
        this.putString(AnalyticsEventParam.TRUCHECK_ENABLED.value, it.isTruCheck.toString())
        // Writes the raw purpose string, whereas the search path writes the purpose's gaName.
        it.purpose?.apply {
            this@addPropertyInfoParams.putString(
                AnalyticsEventParam.PURPOSE.value,
                this
            )
        }
        // Category name comes from the parentId. Inside apply, it still refers to the
        // PropertyInfo, so the property type is the listing's own typeSlug.
        it.propertyTypeInfo?.apply {
            this@addPropertyInfoParams.putString(
                AnalyticsEventParam.CATEGORY_1_NAME.value,
                PropertyTypeEnum.RESIDENTIAL.getNameFromId(this.parentId.toInt())
            )
            this@addPropertyInfoParams.putString(
                AnalyticsEventParam.PROPERTY_TYPE.value,
                it.typeSlug
            )

        }
        // Prefers the listing's agentId and falls back to the nested agent's externalId.
        this@addPropertyInfoParams.putString(
            AnalyticsEventParam.AGENT_IDS.value,
            it.agentId ?: it.agent?.externalId
        )
        this@addPropertyInfoParams.putString(
            GADataLayerEnums.AGENCY_IDS.value,
            it.agency?.externalID
        )
        // Stores the string form of whatever getRooms returns, with no ";" wrapping.
        this@addPropertyInfoParams.putString(
            AnalyticsEventParam.PROPERTY_BEDS_LIST.value,
            it.getRooms().toString()
        )
        this@addPropertyInfoParams.putString(
            AnalyticsEventParam.PROPERTY_BATHS_LIST.value,
            it.getBaths().toString()
        )
        this@addPropertyInfoParams.putString(
            AnalyticsEventParam.PROPERTY_AREA.value,
            it.area.toString()
        )
        this@addPropertyInfoParams.putString(
            AnalyticsEventParam.PROPERTY_PRICE.value,
            it.price.toString()
        )
        // Purpose is matched by slug here. Rent listings get a frequency, sale listings get a
        // completion status, and any other purpose gets neither.
        if (it.purpose == PurposeEnum.to_rent.value.slug) {
            this@addPropertyInfoParams.putString(
                AnalyticsEventParam.RENT_FREQUENCY.value,
                it.rentFrequency.toString()
            )
        } else if (it.purpose == PurposeEnum.for_sale.value.slug) {
            this@addPropertyInfoParams.putString(
                AnalyticsEventParam.COMPLETION_STATUS.value,
                CompletionStatusHelper.getCompletionStatusValue(it.completionStatus)
            )

        }
        // Location keys are written only when the listing has locations. City name goes under
        // CITY_NAME here, not LOC_CITY_NAME as in the search path.
        if (it.location.isNotEmpty()) {
            this@addPropertyInfoParams.putString(
                AnalyticsEventParam.LOC_ID.value,
                it.lastLevelLocationId
            )
            this@addPropertyInfoParams.putString(
                AnalyticsEventParam.LOC_NAME.value,
                it.getLastLevelLocation(LanguageEnum.PRIMARY_LANGUAGE)
            )
            this@addPropertyInfoParams.putString(
                AnalyticsEventParam.LOC_CITY_ID.value,
                CompletionStatusHelper.getCityId(it.location)
            )
            this@addPropertyInfoParams.putString(
                AnalyticsEventParam.CITY_NAME.value,
                CompletionStatusHelper.getCityName(it.location)
            )
            this@addPropertyInfoParams.putString(
                AnalyticsEventParam.LOC_NEIGHBOURHOOD_ID.value,
                CompletionStatusHelper.getNeighbourId(it.location)
            )
            this@addPropertyInfoParams.putString(
                AnalyticsEventParam.LOC_NEIGHBOURHOOD_NAME.value,
                CompletionStatusHelper.getNeighbourName(it.location)
            )
            this@addPropertyInfoParams.putString(
                AnalyticsEventParam.LOC_BREADCRUB.value,
                it.locationBreadCrumbIds
            )
        }

    }
    return this
}

/**
 * A null model leaves the Bundle unchanged.
 */
fun Bundle.addSearchQueryParams(model: PropertySearchQueryModel?): Bundle
{
    model?.let {
        this@addSearchQueryParams.putString(AnalyticsEventParam.PURPOSE.value,model.purpose?.gaName)
        this@addSearchQueryParams.putString(AnalyticsEventParam.PROPERTY_TYPE.value,model.propertyType?.titleLang1)
        this@addSearchQueryParams.putString(AnalyticsEventParam.PROPERTY_BEDS_LIST.value,model.beds.joinToStringForEvent())
        this@addSearchQueryParams.putString(AnalyticsEventParam.PROPERTY_BATHS_LIST.value,model.baths.joinToStringForEvent())
        // Only the minimum price is sent as the price.
        this@addSearchQueryParams.putString(AnalyticsEventParam.PROPERTY_PRICE.value,model.priceMin.toString())
        // Purpose is matched by id here, unlike the slug match used for listings.
        if (PurposeEnum.to_rent.value.id == model.purpose?.id)
        {
            this.putString(AnalyticsEventParam.RENT_FREQUENCY.value, model.frequency)
        }
        if (PurposeEnum.for_sale.value.id == model.purpose?.id)
        {
            this.putString(AnalyticsEventParam.COMPLETION_STATUS.value, model.completionStatus)
        }
        this@addSearchQueryParams.putString(AnalyticsEventParam.TRUCHECK_ENABLED.value,model.isTrucheckEnabled.toString())
        // Location keys are added last. With an empty list, none are written.
        this@addSearchQueryParams.addLocationParams(model.locationList)
    }
    return this
}
/**
 * A null card leaves the Bundle unchanged.
 */
fun Bundle.addTransactionAnalyticsParams(dealCard: ClosedDealCard?): Bundle
{
    dealCard?.let {
        // An exact, case-sensitive "Sales" maps to BUY. Any other value, including null, maps to
        // RENT.
        if (it.dealPurpose == "Sales")
            this@addTransactionAnalyticsParams.putString(AnalyticsEventParam.PURPOSE.value, PurposeType.BUY.eventValue)
        else
            this@addTransactionAnalyticsParams.putString(AnalyticsEventParam.PURPOSE.value, PurposeType.RENT.eventValue)
        this@addTransactionAnalyticsParams.putString(AnalyticsEventParam.PROPERTY_TYPE.value,it.category)
        this@addTransactionAnalyticsParams.putString(AnalyticsEventParam.PROPERTY_BEDS_LIST.value,it.beds.toString())
        this@addTransactionAnalyticsParams.putString(AnalyticsEventParam.PROPERTY_PRICE.value,it.dealAmount.toString())
        this@addTransactionAnalyticsParams.putString(AnalyticsEventParam.PROPERTY_AREA.value,it.area.toString())

    }

    return this
}
/**
 * Returns null for a null or empty list, so the caller's putString stores null. Otherwise every
 * item is wrapped in ";", so [1, 2] becomes ";1;2;".
 */
private fun <T> List<T>?.joinToStringForEvent(transform: ((T) -> CharSequence)? = null): String? {
    return if (!isNullOrEmpty()) {
        this.joinToString(separator =  ";", prefix = ";", postfix = ";") {
            // Without a transform, each item's toString is used.
            transform?.invoke(it) ?: it.toString()
        }
    } else {
        null
    }
}
