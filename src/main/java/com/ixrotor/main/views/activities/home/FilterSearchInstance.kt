package com.ixrotor.main.views.activities.home

import androidx.fragment.app.Fragment
import com.talrinia.browselisting.listing.ui.fragment.FilterSearchBaseFragment
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.networking.models.api6.SavedSearchInfo

/**
 * The search tab's forms of FilterSearchBaseFragment.getInstance, which also carry the saved
 * search being opened and the home screen's search flags. The arguments the base form knows go
 * through it in the same order; the others are added to the fragment's arguments under their
 * own names.
 */
fun FilterSearchBaseFragment.Companion.getInstance(
    propertySearchQueryModel: PropertySearchQueryModel?,
    isLoginNeeded: Boolean,
    isRedirect: Boolean,
    shouldResetData: Boolean,
    savedSearchInfo: SavedSearchInfo?,
    activityName: String?,
    addToBackStack: Boolean,
    flowType: String?,
    updatePopularLocationTypeId: Boolean,
    fragment: Fragment,
    lastPropertySearchQueryModel: PropertySearchQueryModel?,
    ignoreSCError: Boolean,
    secondSearch: Boolean = false,
    isFromOnBoarding: Boolean = false,
    isOffPlanSR: Boolean = false,
    searchType: String? = null,
    pageType: String? = null,
    scrollToDefaultListingWhenLoaded: Boolean = false,
    isFromOpenDetailCard: Boolean = false
): Fragment? {
    val instance = getInstance(
        propertySearchQueryModel, isLoginNeeded, isRedirect, shouldResetData, savedSearchInfo,
        activityName, addToBackStack, flowType, updatePopularLocationTypeId, fragment, isFromOnBoarding,
        searchType = searchType, pageType = pageType
    )
    instance?.arguments?.apply {
        putParcelable("last_property_search_query_model", lastPropertySearchQueryModel)
        putBoolean("ignore_sc_error", ignoreSCError)
        putBoolean("second_search", secondSearch)
        putBoolean("is_off_plan_sr", isOffPlanSR)
        putBoolean("scroll_to_default_listing_when_loaded", scrollToDefaultListingWhenLoaded)
        putBoolean("is_from_open_detail_card", isFromOpenDetailCard)
    }
    return instance
}

fun FilterSearchBaseFragment.Companion.getInstance(
    propertySearchQueryModel: PropertySearchQueryModel?,
    isLoginNeeded: Boolean,
    isRedirect: Boolean,
    shouldResetData: Boolean,
    savedSearchInfo: SavedSearchInfo?,
    activityName: String?,
    addToBackStack: Boolean,
    flowType: String?,
    updatePopularLocationTypeId: Boolean,
    fragment: Fragment,
    isFromOnBoarding: Boolean,
    searchType: String? = null,
    pageType: String? = null
): Fragment? {
    val instance = getInstance(
        propertySearchQueryModel, isLoginNeeded, isRedirect, shouldResetData, null,
        activityName, addToBackStack, flowType, updatePopularLocationTypeId, fragment, isFromOnBoarding,
        searchType = searchType, listingPageType = pageType
    )
    instance?.arguments?.putParcelable("saved_search_info", savedSearchInfo)
    return instance
}
