package com.ixrotor.main.repositries

import android.os.Bundle
import android.util.Log
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.enums.PropertyCategory
import com.ixrotor.main.managers.AppInitializer
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.models.ListTileData
import com.talrinia.browselisting.detail.enums.TransactionTypeEnum
import com.talrinia.browselisting.listing.model.ProjectUiModel
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.FirebaseScreensValue
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.ui.AdInfo

/**
 * The app's analytics entry point. Every event is kept on the device: it is written to the log
 * with its name and values, and nothing is sent anywhere. The two fields are filled again by
 * AppManagerRepositoryMembersInjector after construction.
 */
class AnalyticsEventLogger(
    @JvmField var appManager: AppInitializer,
    @JvmField var appUserManager: UserSessionManager
) {

    companion object {
        private const val TAG = "AnalyticsEventLogger"

        /** Adds the names and ids of the selected locations, joined with ';'. An empty list adds nothing. */
        @JvmStatic
        fun addLocationInfoToBundle(bundle: Bundle, locationList: List<LocationInfo>?) {
            if (locationList.isNullOrEmpty()) return
            bundle.putString(AnalyticsEventParam.LOC_NAME.value, locationList.joinToString(";") { it.titleLang1 ?: "" })
            bundle.putString(AnalyticsEventParam.LOCATION_ID.value, locationList.joinToString(";") { it.externalId ?: "" })
        }
    }

    private fun track(eventName: String, vararg values: Any?) {
        Log.d(TAG, eventName + " " + values.joinToString(", ") { if (it is Bundle) bundleText(it) else it.toString() })
    }

    private fun bundleText(bundle: Bundle): String =
        bundle.keySet().joinToString(", ", "{", "}") { it + "=" + bundle.get(it) }

    /** Base attributes: the page name, and where the results came from when known. */
    private fun Bundle.putBaseValues(pageName: String?, resultSource: Any? = null, isFromWeb: Any? = null) {
        if (pageName != null) putString(AnalyticsEventParam.LISTING_PAGETYPE.value, pageName)
        if (resultSource != null) putString(AnalyticsEventParam.RESULT_SOURCE.value, resultSource.toString())
        if (isFromWeb != null) putString(AnalyticsEventParam.IS_WEB.value, isFromWeb.toString())
    }

    fun inlineFilterImpression(bundle: Any?) {
        track("inlineFilterImpression", bundle)
    }

    fun inlineFilterSearch(bundle: Any?, flowType: String?) {
        track("inlineFilterSearch", bundle, flowType)
    }

    fun logActivityChangeEvent(pageSection: String?, value: String?) {
        track("logActivityChangeEvent", pageSection, value)
    }

    fun logAdClickEvent(flowType: String?) {
        track("logAdClickEvent", flowType)
    }

    fun logAdcbClickEvent(interactedFrom: String?) {
        track("logAdcbClickEvent", interactedFrom)
    }

    fun logAddPropertyMapEvent(eventName: String?) {
        track("logAddPropertyMapEvent", eventName)
    }

    fun logAgencyClearAllEvent(pageName: String?) {
        track("logAgencyClearAllEvent", pageName)
    }

    fun logAgencyEvent(cityTitleLang1: String?, purpose: AnalyticsEventParam?) {
        track("logAgencyEvent", cityTitleLang1, purpose)
    }

    fun logAgencyRemovedEvent(pageName: String?, filterType: String?, agencyName: Any?) {
        track("logAgencyRemovedEvent", pageName, filterType, agencyName)
    }

    fun logAgencySelectionEvent(filterType: String?, agencyName: Any?) {
        track("logAgencySelectionEvent", filterType, agencyName)
    }

    fun logAgentTabAgentCLickEvent(purpose: String?, agentName: String?, isSelected: Boolean?) {
        track("logAgentTabAgentCLickEvent", purpose, agentName, isSelected)
    }

    fun logAgentTabLocationCLickEvent(purpose: String?, locationName: String?) {
        track("logAgentTabLocationCLickEvent", purpose, locationName)
    }

    fun logAgentTabPurposeSelectedEvent(purpose: String?) {
        track("logAgentTabPurposeSelectedEvent", purpose)
    }

    fun logAgentTabSelectedEvent() {
        track("logAgentTabSelectedEvent")
    }

    fun logAllFiltersClickEvent(pageName: String?, param2: Any?, flowType: String?) {
        track("logAllFiltersClickEvent", pageName, param2, flowType)
    }

    fun logAppReviewBackPressEvent(rating: Int?) {
        track("logAppReviewBackPressEvent", rating)
    }

    fun logAppReviewContinueSearchEvent() {
        track("logAppReviewContinueSearchEvent")
    }

    fun logAppReviewDismissedEvent() {
        track("logAppReviewDismissedEvent")
    }

    fun logAppReviewImpressionEvent() {
        track("logAppReviewImpressionEvent")
    }

    fun logAppReviewRatePlayStoreEvent() {
        track("logAppReviewRatePlayStoreEvent")
    }

    fun logAppReviewRatingSelectEvent(rating: Int?) {
        track("logAppReviewRatingSelectEvent", rating)
    }

    fun logAppReviewSelectReasonEvent(rating: Int?, title: String?, title2: String?) {
        track("logAppReviewSelectReasonEvent", rating, title, title2)
    }

    fun logAppReviewSendFeedbackEvent(rating: Any?, titleForEvent: Any?) {
        track("logAppReviewSendFeedbackEvent", rating, titleForEvent)
    }

    fun logAppReviewSubmitReviewEvent(rating: Int?) {
        track("logAppReviewSubmitReviewEvent", rating)
    }

    fun logApplyPreviousAppliedFilters(flowType: String?) {
        track("logApplyPreviousAppliedFilters", flowType)
    }

    fun logApplyPreviousAppliedFiltersImpression(flowType: String?) {
        track("logApplyPreviousAppliedFiltersImpression", flowType)
    }

    fun logAreaQuickTileSelectedEvent(area: String?, screen: String?) {
        track("logAreaQuickTileSelectedEvent", area, screen)
    }

    fun logAreaRangeFromSeekbarEvent(fromCurrency: String?, toCurrency: String?, minMax: AnalyticsEventParam?) {
        track("logAreaRangeFromSeekbarEvent", fromCurrency, toCurrency, minMax)
    }

    fun logAreaRangeQuickFilterEvent(pageGroup: String?) {
        track("logAreaRangeQuickFilterEvent", pageGroup)
    }

    fun logAreaUnitSelectedEvent(area: String?, screen: String?) {
        track("logAreaUnitSelectedEvent", area, screen)
    }

    fun logBackClickEvent(pageNo: String?, pageType: String?, propertySearchQueryModel: PropertySearchQueryModel?, value: String?) {
        track("logBackClickEvent", pageNo, pageType, propertySearchQueryModel, value)
    }

    fun logBathRoomQuickFilterEvent(pageGroup: String?) {
        track("logBathRoomQuickFilterEvent", pageGroup)
    }

    fun logBathRoomSelectedEvent(selectedValues: String?, openFrom: String?) {
        track("logBathRoomSelectedEvent", selectedValues, openFrom)
    }

    fun logBedBathEvent(contentType: Any?, analyticsEventParam: AnalyticsEventParam?) {
        track("logBedBathEvent", contentType, analyticsEventParam)
    }

    fun logBedRoomSelectedEvent(selectedValues: String?, openFrom: String?) {
        track("logBedRoomSelectedEvent", selectedValues, openFrom)
    }

    fun logBedRoomsQuickFilterEvent(pageGroup: String?) {
        track("logBedRoomsQuickFilterEvent", pageGroup)
    }

    fun logBlogItemClickEvent() {
        track("logBlogItemClickEvent")
    }

    fun logBottomNavigationChangeEvent(pageNameHome: String?, selctedCityIndex: Any?) {
        track("logBottomNavigationChangeEvent", pageNameHome, selctedCityIndex)
    }

    fun logBottomSheetMaximise(listingType: Any?, listingPosition: Any?, info: Any?, flowType: Any?) {
        track("logBottomSheetMaximise", listingType, listingPosition, info, flowType)
    }

    fun logBrowsePropertyQuickSearchEvent(language: Any?, tileData: ListTileData?, searchQuery: PropertySearchQueryModel?, userRoleFirebaseEventName: Any?) {
        track("logBrowsePropertyQuickSearchEvent", language, tileData, searchQuery, userRoleFirebaseEventName)
    }

    fun logCancelDeletionFirstBSEvent(userRoleName: String?) {
        track("logCancelDeletionFirstBSEvent", userRoleName)
    }

    fun logCancelDeletionSecondBSEvent(userRoleName: String?) {
        track("logCancelDeletionSecondBSEvent", userRoleName)
    }

    fun logChangeAreaUnitQuickFilterEvent(interactedFrom: AnalyticsEventParam?, screenName: String?) {
        track("logChangeAreaUnitQuickFilterEvent", interactedFrom, screenName)
    }

    fun logChangeCurrencyEvent(interactedFrom: AnalyticsEventParam?, screenName: String?) {
        track("logChangeCurrencyEvent", interactedFrom, screenName)
    }

    fun logChangeFilterEvents(filterType: String?, value: String?, source: String?, openScreen: String?, city: String?, screenName: String?) {
        track("logChangeFilterEvents", filterType, value, source, openScreen, city, screenName)
    }

    fun logChangeLanguage(openFrom: String?, currentLanguage: String?) {
        track("logChangeLanguage", openFrom, currentLanguage)
    }

    fun logChangePurposeEvent(purposeName: String?, pageNamesEnum: PageNamesEnum?, param3: Any?, param4: String?) {
        track("logChangePurposeEvent", purposeName, pageNamesEnum, param3, param4)
    }

    fun logClearAllFilterEvent(flowType: String?) {
        track("logClearAllFilterEvent", flowType)
    }

    fun logClearLocationEventRev1(interactedFrom: String?, all: Boolean?, param3: Boolean?, param4: Any?) {
        track("logClearLocationEventRev1", interactedFrom, all, param3, param4)
    }

    fun logClickEventNoDataScreen(event: String?, flowType: String?) {
        track("logClickEventNoDataScreen", event, flowType)
    }

    fun logCommuteLocationASelectedEvent(locationName: String?) {
        track("logCommuteLocationASelectedEvent", locationName)
    }

    fun logCommuteLocationBSelectedEvent(locationName: String?) {
        track("logCommuteLocationBSelectedEvent", locationName)
    }

    fun logCommuteLocationCloseEvent() {
        track("logCommuteLocationCloseEvent")
    }

    fun logCommuteLocationScreenEvent(commuteLocation: String?) {
        track("logCommuteLocationScreenEvent", commuteLocation)
    }

    fun logCommuteLocationSelectionEvent(commuteLocation: String?, name: String?, type: String?) {
        track("logCommuteLocationSelectionEvent", commuteLocation, name, type)
    }

    fun logCommuteMapOpenEvent(commuteLocation: String?) {
        track("logCommuteMapOpenEvent", commuteLocation)
    }

    fun logCommuteSearchEnabledEvent(isEnable: Boolean?) {
        track("logCommuteSearchEnabledEvent", isEnable)
    }

    fun logCommuteSortChangeEvent(commuteSort: Any?) {
        track("logCommuteSortChangeEvent", commuteSort)
    }

    fun logCommuteTravelTimeEvent(time: Int?) {
        track("logCommuteTravelTimeEvent", time)
    }

    fun logCompletionStatusChangeEvent(value: String?, pageType: PageNamesEnum?, openedFrom: String?, pageGroup: Any?) {
        track("logCompletionStatusChangeEvent", value, pageType, openedFrom, pageGroup)
    }

    fun logConfirmDeletionFirstBSEvent(userRoleName: String?) {
        track("logConfirmDeletionFirstBSEvent", userRoleName)
    }

    fun logConfirmDeletionSecondBSEvent(userRoleName: String?) {
        track("logConfirmDeletionSecondBSEvent", userRoleName)
    }

    fun logConfirmFilterEvent(filterFiltersModel: PropertySearchQueryModel?, openedFrom: String?, interactedFrom: AnalyticsEventParam?, screenName: String?) {
        track("logConfirmFilterEvent", filterFiltersModel, openedFrom, interactedFrom, screenName)
    }

    fun logConfirmLocationEvent(firebaseEventsEnums: FirebaseEventsEnums?, locationIds: String?, isExclude: Boolean?) {
        track("logConfirmLocationEvent", firebaseEventsEnums, locationIds, isExclude)
    }

    fun logCurrencyUnitChangedEvent(currency: String?) {
        track("logCurrencyUnitChangedEvent", currency)
    }

    fun logDLDChartClickEvent(propertyInfo: PropertyInfo?, pageName: String?) {
        track("logDLDChartClickEvent", propertyInfo, pageName)
    }

    fun logDLDVerificationEvent(propertyInfo: PropertyInfo?, pageName: String?) {
        track("logDLDVerificationEvent", propertyInfo, pageName)
    }

    fun logDLDViewMoreLessEvent(propertyInfo: PropertyInfo?, pageName: String?, pageSection: String?) {
        track("logDLDViewMoreLessEvent", propertyInfo, pageName, pageSection)
    }

    fun logDeleteAccountEvent(userRoleName: String?) {
        track("logDeleteAccountEvent", userRoleName)
    }

    fun logDeleteNotificationEvent(isDeleteAll: Boolean?) {
        track("logDeleteNotificationEvent", isDeleteAll)
    }

    fun logDeleteSavedSearchEvent() {
        track("logDeleteSavedSearchEvent")
    }

    fun logDetailsRevision1BottomSheetEvent(info: PropertyInfo?, hasOpened: Boolean?) {
        track("logDetailsRevision1BottomSheetEvent", info, hasOpened)
    }

    fun logDevEvent(bundle: Bundle?, eventName: String?) {
        track("logDevEvent", bundle, eventName)
    }

    fun logDismissInAppUpdateEvent() {
        track("logDismissInAppUpdateEvent")
    }

    fun logDismissLocationEventRev1(isExclude: Boolean?, filterFiltersModel: PropertySearchQueryModel?, param3: Boolean?, param4: Any?) {
        track("logDismissLocationEventRev1", isExclude, filterFiltersModel, param3, param4)
    }

    fun logDistinctEventBookNow(propertyInfo: PropertyInfo?, logBundle: Any?) {
        track("logDistinctEventBookNow", propertyInfo, logBundle)
    }

    fun logDistinctEventCall(propertyInfo: PropertyInfo?, logBundle: Any?) {
        track("logDistinctEventCall", propertyInfo, logBundle)
    }

    fun logDistinctEventEmail(propertyInfo: PropertyInfo?, logBundle: Any?) {
        track("logDistinctEventEmail", propertyInfo, logBundle)
    }

    fun logDistinctEventSMS(propertyInfo: PropertyInfo?, logBundle: Any?) {
        track("logDistinctEventSMS", propertyInfo, logBundle)
    }

    fun logDistinctEventWhatsApp(propertyInfo: PropertyInfo?, logBundle: Any?) {
        track("logDistinctEventWhatsApp", propertyInfo, logBundle)
    }

    fun logEditSearchEvent(bundle: Bundle?) {
        track("logEditSearchEvent", bundle)
    }

    fun logEnableNotificationEvent() {
        track("logEnableNotificationEvent")
    }

    fun logEnableNotificationResultEvent(isEnabled: Boolean?) {
        track("logEnableNotificationResultEvent", isEnabled)
    }

    fun logEvent(bundle: Bundle?, event: Any?, pageName: String?) {
        track("logEvent", bundle, event, pageName)
    }

    fun logEventToFirebase(bundle: Any?, eventName: String?) {
        track("logEventToFirebase", bundle, eventName)
    }

    fun logEventToMoEngage(finalBundle: Any?, eventName: String?) {
        track("logEventToMoEngage", finalBundle, eventName)
    }

    fun logExcludeLocationsClicked() {
        track("logExcludeLocationsClicked")
    }

    fun logExploreMoreArticleClickEvent() {
        track("logExploreMoreArticleClickEvent")
    }

    fun logFatCardTestEvent(variant: String?) {
        track("logFatCardTestEvent", variant)
    }

    fun logFavoriteClickEvent(info: PropertyInfo?, position: Int?) {
        track("logFavoriteClickEvent", info, position)
    }

    fun logFavoriteEvent(info: PropertyInfo?, pageGroup: String?) {
        track("logFavoriteEvent", info, pageGroup)
    }

    fun logFiltersClickEvent(model: PropertySearchQueryModel?) {
        track("logFiltersClickEvent", model)
    }

    fun logFiltersEvent(purpose: String?, city: String?, pageGroup: String?) {
        track("logFiltersEvent", purpose, city, pageGroup)
    }

    fun logFindMyAgentAgencyCLickEvent(agencyName: String?) {
        track("logFindMyAgentAgencyCLickEvent", agencyName)
    }

    fun logFindMyAgentEntryEvent(params: Any?, pageNamesEnum: PageNamesEnum?) {
        track("logFindMyAgentEntryEvent", params, pageNamesEnum)
    }

    fun logFurnishingStatusChangeEvent(value: String?, pageType: PageNamesEnum?, pageGroup: Any?) {
        track("logFurnishingStatusChangeEvent", value, pageType, pageGroup)
    }

    fun logGalleryEvent(interactedFrom: AnalyticsEventParam?, contentTypeEnum: Any?, adInfo: AdInfo?) {
        track("logGalleryEvent", interactedFrom, contentTypeEnum, adInfo)
    }

    fun logGenericEvent(eventName: Any?, bundle: Bundle?) {
        track("logGenericEvent", eventName, bundle)
    }

    fun logGenericEventWithBaseAttributes(eventName: String?, bundle: Bundle?) {
        track("logGenericEventWithBaseAttributes", eventName, bundle)
    }

    fun logHistoryBadgeClickEvent(propertyInfo: PropertyInfo?, position: Int?, pageName: String?, data: String?, dataEnum: String?, param6: Any?) {
        track("logHistoryBadgeClickEvent", propertyInfo, position, pageName, data, dataEnum, param6)
    }

    fun logHistoryPurposeChangeEvent(info: Any?, transactionTypeEnum: TransactionTypeEnum?, listingPosition: Any?, flowType: Any?, listingType: Any?) {
        track("logHistoryPurposeChangeEvent", info, transactionTypeEnum, listingPosition, flowType, listingType)
    }

    fun logImagesRailScrollEvent(propertyInfo: PropertyInfo?) {
        track("logImagesRailScrollEvent", propertyInfo)
    }

    fun logInAppUpdateCompletedEvent() {
        track("logInAppUpdateCompletedEvent")
    }

    fun logInfoClickEvent(info: PropertyInfo?, infoType: String?, index: Int?) {
        track("logInfoClickEvent", info, infoType, index)
    }

    fun logInterceptionSelection(interception: String?, interceptionType: PropertyCategory?, flowType: String?) {
        track("logInterceptionSelection", interception, interceptionType, flowType)
    }

    fun logInterceptionsView(interceptionType: String?, flowType: String?) {
        track("logInterceptionsView", interceptionType, flowType)
    }

    fun logKeywordEvent(contentType: Any?, analyticsEventParam: AnalyticsEventParam?, input: String?) {
        track("logKeywordEvent", contentType, analyticsEventParam, input)
    }

    fun logLPVBannerInfoClickEvent(eventTrigger: String?) {
        track("logLPVBannerInfoClickEvent", eventTrigger)
    }

    fun logLastImageSwipeEvent(propertyInfo: PropertyInfo?, verticalCardPos: Int?, expandablePosition: Int?, pageSection: String?, flowType: String?) {
        track("logLastImageSwipeEvent", propertyInfo, verticalCardPos, expandablePosition, pageSection, flowType)
    }

    fun logLocationAccessEvent(eventName: String?, interactedFrom: String?, prompt: String?) {
        track("logLocationAccessEvent", eventName, interactedFrom, prompt)
    }

    fun logLocationAddedEventEnum(location: LocationInfo?, isExclude: String?, openedFrom: String?) {
        track("logLocationAddedEventEnum", location, isExclude, openedFrom)
    }

    fun logLocationEvent(cityTitleLang1: String?, eventParam: AnalyticsEventParam?) {
        track("logLocationEvent", cityTitleLang1, eventParam)
    }

    fun logLocationSharePromptEvent(propertySearchQueryModel: PropertySearchQueryModel?, value: String?) {
        track("logLocationSharePromptEvent", propertySearchQueryModel, value)
    }

    fun logLocationSuggestionOpenEvent(searchType: String?, isExclude: Boolean?, screenName: String?) {
        track("logLocationSuggestionOpenEvent", searchType, isExclude, screenName)
    }

    fun logLocationSuggestionSearchClose() {
        track("logLocationSuggestionSearchClose")
    }

    fun logLocationSuggestionSearchName(locationNames: Any?, param2: Boolean?, param3: Boolean?, param4: Any?, pageGroup: Any?) {
        track("logLocationSuggestionSearchName", locationNames, param2, param3, param4, pageGroup)
    }

    fun logLoginModuleEvent(firebaseEventsEnums: FirebaseEventsEnums?, contentTypeEnum: Any?, analyticsEventParam: AnalyticsEventParam?, language: String?) {
        track("logLoginModuleEvent", firebaseEventsEnums, contentTypeEnum, analyticsEventParam, language)
    }

    fun logMapAreaRangeAdjustEvent(eventName: String?) {
        track("logMapAreaRangeAdjustEvent", eventName)
    }

    fun logMapCTAPressedEvent(filterInfo: PropertySearchQueryModel?, ctaLabel: String?) {
        track("logMapCTAPressedEvent", filterInfo, ctaLabel)
    }

    fun logMapMarkerClickEvent(markerType: String?, propertySearchQueryModel: Any?) {
        track("logMapMarkerClickEvent", markerType, propertySearchQueryModel)
    }

    fun logMapPinSelectedEvent(querModel: PropertySearchQueryModel?, pageSource: PageNamesEnum?) {
        track("logMapPinSelectedEvent", querModel, pageSource)
    }

    fun logMapPropertyCardClickEvent(propertyInfo: PropertyInfo?) {
        track("logMapPropertyCardClickEvent", propertyInfo)
    }

    fun logMapViewClickEvent(pageGroup: String?) {
        track("logMapViewClickEvent", pageGroup)
    }

    fun logMenualAreaInputEvent(fromCurrency: String?, toCurrency: String?, minMax: AnalyticsEventParam?) {
        track("logMenualAreaInputEvent", fromCurrency, toCurrency, minMax)
    }

    fun logMinimizePreviousAppliedFiltersBottomSheet(flowType: String?) {
        track("logMinimizePreviousAppliedFiltersBottomSheet", flowType)
    }

    fun logMorePhotosEvent(propertyInfo: PropertyInfo?, index: Int?, fatCardVariant: Int?, dataEnum: String?, flowType: String?) {
        track("logMorePhotosEvent", propertyInfo, index, fatCardVariant, dataEnum, flowType)
    }

    fun logNewAgencyScreenOpenEvent() {
        track("logNewAgencyScreenOpenEvent")
    }

    fun logNewProjectsTabClickEvent() {
        track("logNewProjectsTabClickEvent")
    }

    fun logNewSearchEvent(bundle: Bundle?) {
        track("logNewSearchEvent", bundle)
    }

    fun logNextClickEvent(pageNo: String?, pageType: String?, propertySearchQueryModel: PropertySearchQueryModel?, value: String?) {
        track("logNextClickEvent", pageNo, pageType, propertySearchQueryModel, value)
    }

    fun logNoCommuteLocationSelectedEvent() {
        track("logNoCommuteLocationSelectedEvent")
    }

    fun logNoDataEvent(propertySearchQueryModel: Any?, item: Any?, flowType: String?) {
        track("logNoDataEvent", propertySearchQueryModel, item, flowType)
    }

    fun logNotificationsPayload(payload: Bundle?) {
        track("logNotificationsPayload", payload)
    }

    fun logOffPlanBadgeClickEvent(propertyInfo: PropertyInfo?, position: Int?, pageName: String?, data: String?, dataEnum: String?, param6: Any?) {
        track("logOffPlanBadgeClickEvent", propertyInfo, position, pageName, data, dataEnum, param6)
    }

    fun logOffPlanListingImpression(filterFiltersModel: PropertySearchQueryModel?, searchRequestId: String?, totalCount: Int?, apiDataList: List<*>?) {
        track("logOffPlanListingImpression", filterFiltersModel, searchRequestId, totalCount, apiDataList)
    }

    fun logOffPlanPropertyClick(propertyInfo: PropertyInfo?, filterFiltersModel: PropertySearchQueryModel?, offPlanItemIndex: Int?, index: String?) {
        track("logOffPlanPropertyClick", propertyInfo, filterFiltersModel, offPlanItemIndex, index)
    }

    fun logOffPlanPropertyImpression(projectDataBundle: Bundle?, propertyInfo: PropertyInfo?) {
        track("logOffPlanPropertyImpression", projectDataBundle, propertyInfo)
    }

    fun logOffPlanViewAllClick(filterFiltersModel: PropertySearchQueryModel?, totalCount: Int?, eventEventValue: String?, searchRequestId: String?) {
        track("logOffPlanViewAllClick", filterFiltersModel, totalCount, eventEventValue, searchRequestId)
    }

    fun logOffplanRailTestEvent(testName: String?, propertySearchQueryModel: PropertySearchQueryModel?) {
        track("logOffplanRailTestEvent", testName, propertySearchQueryModel)
    }

    fun logOnboardingScreensOpenEvent(pageNo: String?, pageType: String?, propertySearchQueryModel: PropertySearchQueryModel?) {
        track("logOnboardingScreensOpenEvent", pageNo, pageType, propertySearchQueryModel)
    }

    fun logOpenInAppUpdateFlexibleEvent() {
        track("logOpenInAppUpdateFlexibleEvent")
    }

    fun logOpenInAppUpdateImmediateEvent() {
        track("logOpenInAppUpdateImmediateEvent")
    }

    fun logOpenNotificationEvent(hasCTA: Boolean?) {
        track("logOpenNotificationEvent", hasCTA)
    }

    fun logPageViewEvent(bundle: Bundle?, param2: Any?) {
        track("logPageViewEvent", bundle, param2)
    }

    fun logPopularSearchClick() {
        track("logPopularSearchClick")
    }

    fun logPriceRangeFromSeekbarEvent(fromCurrency: String?, toCurrency: String?, minMax: AnalyticsEventParam?) {
        track("logPriceRangeFromSeekbarEvent", fromCurrency, toCurrency, minMax)
    }

    fun logPriceRangeMenualInputEvent(fromCurrency: String?, toCurrency: String?, minMax: AnalyticsEventParam?) {
        track("logPriceRangeMenualInputEvent", fromCurrency, toCurrency, minMax)
    }

    fun logPriceRangeQuickFilterEvent(pageGroup: String?) {
        track("logPriceRangeQuickFilterEvent", pageGroup)
    }

    fun logProfileUpdatedEvent(emailId: String?, whatsAppNo: String?, phone: String?) {
        track("logProfileUpdatedEvent", emailId, whatsAppNo, phone)
    }

    fun logProjectClickedEvent(value: com.talrinia.common.projects.data.ProjectModel?) {
        track("logProjectClickedEvent", value)
    }

    fun logProjectDPVWhatsAppEvent(model: ProjectUiModel?, listingSection: Any?, propertySection: Any?, flowType: String?, experimentGroup: String?) {
        track("logProjectDPVWhatsAppEvent", model, listingSection, propertySection, flowType, experimentGroup)
    }

    fun logProjectDPVWhatsAppEventFromStory(model: ProjectUiModel?, flowType: String?, experimentGroup: String?) {
        track("logProjectDPVWhatsAppEventFromStory", model, flowType, experimentGroup)
    }

    fun logProjectDetailInteractionEvent(section: String?, value: com.talrinia.common.projects.data.ProjectModel?) {
        track("logProjectDetailInteractionEvent", section, value)
    }

    fun logProjectInlineWhatsAppEvent(model: ProjectUiModel?) {
        track("logProjectInlineWhatsAppEvent", model)
    }

    fun logProjectLPVWhatsAppEvent(model: ProjectUiModel?, pageSection: String?, flowType: String?, experimentGroup: String?) {
        track("logProjectLPVWhatsAppEvent", model, pageSection, flowType, experimentGroup)
    }

    fun logProjectTabSelectedEvent() {
        track("logProjectTabSelectedEvent")
    }

    fun logProjectsImpression(eventBundle: Any?, searchQuery: Any?, filteredPropertyList: Any?) {
        track("logProjectsImpression", eventBundle, searchQuery, filteredPropertyList)
    }

    fun logPropertyHistoryBadgeEvent(propertyInfo: PropertyInfo?, imagePosition: Int?, pageNamesEnum: PageNamesEnum?, section: String?, param5: String?) {
        track("logPropertyHistoryBadgeEvent", propertyInfo, imagePosition, pageNamesEnum, section, param5)
    }

    fun logPropertyLocationViewEvent(info: PropertyInfo?, isRailOfferDetailEnabled: Boolean?) {
        track("logPropertyLocationViewEvent", info, isRailOfferDetailEnabled)
    }

    fun logPropertyType(contentType: Any?, analyticsEventParam: AnalyticsEventParam?) {
        track("logPropertyType", contentType, analyticsEventParam)
    }

    fun logPropertyVerificationDialogClick(info: PropertyInfo?) {
        track("logPropertyVerificationDialogClick", info)
    }

    fun logQuickFilterApplyEvent(filterName: String?, filterValue: String?, pageName: String?, param4: Any?, param5: String?, param6: Any?, pageGroup: Any?) {
        track("logQuickFilterApplyEvent", filterName, filterValue, pageName, param4, param5, param6, pageGroup)
    }

    fun logQuickFilterClickEvent(pageSection: String?, pageName: String?, param3: Any?, param4: Any?, param5: String?, pageGroup: Any?) {
        track("logQuickFilterClickEvent", pageSection, pageName, param3, param4, param5, pageGroup)
    }

    fun logQuickFilterResetFromBottomSheetEvent(pageSection: String?, pageName: String?, param3: Any?, param4: String?, pageGroup: Any?) {
        track("logQuickFilterResetFromBottomSheetEvent", pageSection, pageName, param3, param4, pageGroup)
    }

    fun logQuickWhatsAppItem(adInfo: AdInfo?) {
        track("logQuickWhatsAppItem", adInfo)
    }

    fun logRecentSearchClickEvent(model: PropertySearchQueryModel?, resultsCount: Int?) {
        track("logRecentSearchClickEvent", model, resultsCount)
    }

    fun logRecommendedProperties(listingId: String?, language: Any?, openedFrom: String?, recommendedFrom: String?) {
        track("logRecommendedProperties", listingId, language, openedFrom, recommendedFrom)
    }

    fun logRecommendedPropertiesEvent(listingIds: String?, language: Any?, analyticsEventParam: AnalyticsEventParam?, interactedFrom: String?, openedFrom: String?, recommendedFrom: String?) {
        track("logRecommendedPropertiesEvent", listingIds, language, analyticsEventParam, interactedFrom, openedFrom, recommendedFrom)
    }

    fun logRecommendedPropertiesItemClickEvent(variant: String?, index: Int?, listingId: String?) {
        track("logRecommendedPropertiesItemClickEvent", variant, index, listingId)
    }

    fun logRemarketingItemClick(info: PropertyInfo?) {
        track("logRemarketingItemClick", info)
    }

    fun logRemarketingPageImpression(content: String?, info: PropertyInfo?) {
        track("logRemarketingPageImpression", content, info)
    }

    fun logRemarketingSubItemClick(info: PropertyInfo?, openedFrom: String?) {
        track("logRemarketingSubItemClick", info, openedFrom)
    }

    fun logResetAddPropertyFormEvent() {
        track("logResetAddPropertyFormEvent")
    }

    fun logResetFilterEvent(name: String?, pageType: String?, screenName: String?, uniqueId: String?) {
        track("logResetFilterEvent", name, pageType, screenName, uniqueId)
    }

    fun logResetFiltersEvent(purpose: AnalyticsEventParam?, openedFrom: String?, screenName: String?) {
        track("logResetFiltersEvent", purpose, openedFrom, screenName)
    }

    fun logResetLocationEvent() {
        track("logResetLocationEvent")
    }

    fun logResetLocationEventRev1(isExclude: Boolean?, param2: Boolean?, param3: Any?) {
        track("logResetLocationEventRev1", isExclude, param2, param3)
    }

    fun logResidenceTypeChangeEvent(openFrom: String?, pageType: PageNamesEnum?, openedFrom: String?, uniqueId: String?) {
        track("logResidenceTypeChangeEvent", openFrom, pageType, openedFrom, uniqueId)
    }

    fun logRetryLoadNotificationsEvent(cause: Any?) {
        track("logRetryLoadNotificationsEvent", cause)
    }

    fun logSaveSearchTapEvent() {
        track("logSaveSearchTapEvent")
    }

    fun logSavedScreenViewEvent(fbEventContentType: Any?, fbEventInteractedFrom: Any?) {
        track("logSavedScreenViewEvent", fbEventContentType, fbEventInteractedFrom)
    }

    fun logSavedSearchEditEvent() {
        track("logSavedSearchEditEvent")
    }

    fun logSavedSearchUpdateEvent(title: String?, propertySearchQueryModel: Any?) {
        track("logSavedSearchUpdateEvent", title, propertySearchQueryModel)
    }

    fun logSavedSearchViewEvent(filterFiltersModel: PropertySearchQueryModel?) {
        track("logSavedSearchViewEvent", filterFiltersModel)
    }

    fun logSavedTabChangeEvent(oldTab: String?, newTab: String?) {
        track("logSavedTabChangeEvent", oldTab, newTab)
    }

    fun logScreenViewEvent(previousScreenName: String?) {
        track("logScreenViewEvent", previousScreenName)
    }

    fun logSearchCityEvent() {
        track("logSearchCityEvent")
    }

    fun logSearchLocationEvent() {
        track("logSearchLocationEvent")
    }

    fun logSearchSavedEvent() {
        track("logSearchSavedEvent")
    }

    fun logSelectCityEvent(result: LocationInfo?, contentTypeEnum: Any?) {
        track("logSelectCityEvent", result, contentTypeEnum)
    }

    fun logSelectCityEvent(analyticsEventParam: AnalyticsEventParam?, purposeName: String?, cityTitleLang1: String?, analyticsEventParam2: AnalyticsEventParam?) {
        track("logSelectCityEvent", analyticsEventParam, purposeName, cityTitleLang1, analyticsEventParam2)
    }

    fun logSelectItemEvent(pageNo: String?, pageType: String?, propertySearchQueryModel: PropertySearchQueryModel?, value: String?) {
        track("logSelectItemEvent", pageNo, pageType, propertySearchQueryModel, value)
    }

    fun logSendReportEvent(issue: String?, propertyInfo: PropertyInfo?) {
        track("logSendReportEvent", issue, propertyInfo)
    }

    fun logSimilarAdsBIEvent(info: PropertyInfo?, flowType: String?) {
        track("logSimilarAdsBIEvent", info, flowType)
    }

    fun logSkipClickEvent(pageNo: String?, pageType: String?, propertySearchQueryModel: PropertySearchQueryModel?, value: String?) {
        track("logSkipClickEvent", pageNo, pageType, propertySearchQueryModel, value)
    }

    fun logSmartShareFinalPropertiesSelectedEvent(size: Int?, smartShareRole: Any?, userId: Any?) {
        track("logSmartShareFinalPropertiesSelectedEvent", size, smartShareRole, userId)
    }

    fun logSmartShareGenerateLinkEvent(smartShareRole: Any?, userId: Any?) {
        track("logSmartShareGenerateLinkEvent", smartShareRole, userId)
    }

    fun logSmartShareHideUnhidePropertyEvent(propertyInfo: PropertyInfo?, status: String?, itemPosition: Int?, smartShareRole: Any?, userId: Any?) {
        track("logSmartShareHideUnhidePropertyEvent", propertyInfo, status, itemPosition, smartShareRole, userId)
    }

    fun logSmartShareHomePageViewEvent(smartShareRole: Any?, userId: Any?) {
        track("logSmartShareHomePageViewEvent", smartShareRole, userId)
    }

    fun logSmartShareLikeDislikePropertyEvent(propertyInfo: PropertyInfo?, status: String?, itemPosition: Int?, smartShareRole: Any?, userId: Any?) {
        track("logSmartShareLikeDislikePropertyEvent", propertyInfo, status, itemPosition, smartShareRole, userId)
    }

    fun logSmartShareLinkSelectionEvent(smartShareRole: Any?, userId: Any?, selection: String?) {
        track("logSmartShareLinkSelectionEvent", smartShareRole, userId, selection)
    }

    fun logSmartShareLoginFailureBottomSheetEvent() {
        track("logSmartShareLoginFailureBottomSheetEvent")
    }

    fun logSmartShareLoginFailureBottomSheetSelectionEvent(selection: String?) {
        track("logSmartShareLoginFailureBottomSheetSelectionEvent", selection)
    }

    fun logSmartShareRecommendedPropertiesEntryCountEvent(param1: Any?, smartShareRole: Any?, userId: Any?) {
        track("logSmartShareRecommendedPropertiesEntryCountEvent", param1, smartShareRole, userId)
    }

    fun logSmartShareSearchPageViewEvent(smartShareRole: Any?, userId: Any?) {
        track("logSmartShareSearchPageViewEvent", smartShareRole, userId)
    }

    fun logSmartShareSelectPageViewEvent(smartShareRole: Any?, userId: Any?) {
        track("logSmartShareSelectPageViewEvent", smartShareRole, userId)
    }

    fun logSnackBarTapEvent(analyticsEventParam: AnalyticsEventParam?) {
        track("logSnackBarTapEvent", analyticsEventParam)
    }

    fun logSortChangeEvent(sortType: Any?, flowType: String?) {
        track("logSortChangeEvent", sortType, flowType)
    }

    fun logSortResultsEvent(pageGroup: String?) {
        track("logSortResultsEvent", pageGroup)
    }

    fun logSortSelectedEvent(sortType: String?, pageGroup: String?) {
        track("logSortSelectedEvent", sortType, pageGroup)
    }

    fun logSwipeEvent(propertyInfo: PropertyInfo?, index: Int?, fatCardVariant: String?, position: Int?) {
        track("logSwipeEvent", propertyInfo, index, fatCardVariant, position)
    }

    fun logSwipeableOfferdetailTestEvent(flowType: String?) {
        track("logSwipeableOfferdetailTestEvent", flowType)
    }

    fun logSwitchLanguageEvent() {
        track("logSwitchLanguageEvent")
    }

    fun logTapOnGalleryImage(interactedFrom: PageNamesEnum?) {
        track("logTapOnGalleryImage", interactedFrom)
    }

    fun logToggleNotificationCenterEvent(openedFrom: String?, action: String?) {
        track("logToggleNotificationCenterEvent", openedFrom, action)
    }

    fun logToggleProjectListingsEvent(view: String?) {
        track("logToggleProjectListingsEvent", view)
    }

    fun logTrackingPermissionEvent(eventName: String?, interactedFrom: String?, prompt: String?) {
        track("logTrackingPermissionEvent", eventName, interactedFrom, prompt)
    }

    fun logTransactionFilterPageGroup(bundle: Bundle?, pageGroup: String?) {
        track("logTransactionFilterPageGroup", bundle, pageGroup)
    }

    fun logTruCheckBadgeClickEvent(propertyInfo: PropertyInfo?, position: Int?, pageName: String?, data: String?, dataEnum: String?, param6: Any?) {
        track("logTruCheckBadgeClickEvent", propertyInfo, position, pageName, data, dataEnum, param6)
    }

    fun logTrucheckFilterToggleEvent(isSelected: Boolean?, flowType: String?) {
        track("logTrucheckFilterToggleEvent", isSelected, flowType)
    }

    fun logTrucheckOnboardingImpression(flowType: String?) {
        track("logTrucheckOnboardingImpression", flowType)
    }

    fun logUniqueEventBookNow(propertyInfo: PropertyInfo?, logBundle: Any?) {
        track("logUniqueEventBookNow", propertyInfo, logBundle)
    }

    fun logUniqueEventCall(propertyInfo: PropertyInfo?, logBundle: Any?) {
        track("logUniqueEventCall", propertyInfo, logBundle)
    }

    fun logUniqueEventEmail(propertyInfo: PropertyInfo?, logBundle: Any?) {
        track("logUniqueEventEmail", propertyInfo, logBundle)
    }

    fun logUniqueEventSMS(propertyInfo: PropertyInfo?, logBundle: Any?) {
        track("logUniqueEventSMS", propertyInfo, logBundle)
    }

    fun logUniqueEventWhatsApp(propertyInfo: PropertyInfo?, logBundle: Any?) {
        track("logUniqueEventWhatsApp", propertyInfo, logBundle)
    }

    fun logUserActivityPageViewEvent(pageSection: String?) {
        track("logUserActivityPageViewEvent", pageSection)
    }

    fun logVerifiedEvent(enabled: Boolean?, analyticsEventParam: AnalyticsEventParam?, applyScreenName: String?) {
        track("logVerifiedEvent", enabled, analyticsEventParam, applyScreenName)
    }

    fun logVideoEvent(enabled: Boolean?, analyticsEventParam: AnalyticsEventParam?, applyScreenName: String?) {
        track("logVideoEvent", enabled, analyticsEventParam, applyScreenName)
    }

    fun logViewAllAmenities(info: AdInfo?, screen: String?, isDetails: Boolean?) {
        track("logViewAllAmenities", info, screen, isDetails)
    }

    fun logViewAllFavoritesEvent() {
        track("logViewAllFavoritesEvent")
    }

    fun logViewMoreEvent(pageNo: String?, pageType: String?, propertySearchQueryModel: PropertySearchQueryModel?) {
        track("logViewMoreEvent", pageNo, pageType, propertySearchQueryModel)
    }

    fun logViewNotificationCenterEvent() {
        track("logViewNotificationCenterEvent")
    }

    fun logViewPropertyDetailEvent(info: PropertyInfo?, index: Int?, value: String?, screenName: String?) {
        track("logViewPropertyDetailEvent", info, index, value, screenName)
    }

    fun logViewSavedSearchClickEvent() {
        track("logViewSavedSearchClickEvent")
    }

    fun logViewedContactedBadgeClickEvent(propertyInfo: PropertyInfo?, inititalPosOfVerticalCard: Int?, dataEnum: String?, param4: String?, param5: String?) {
        track("logViewedContactedBadgeClickEvent", propertyInfo, inititalPosOfVerticalCard, dataEnum, param4, param5)
    }

    fun logViewedContactedSheetMinimizeEvent(pageName: String?, dataEnum: String?, propertyInfo: PropertyInfo?, inititalPosOfVerticalCard: Int?, flowType: String?) {
        track("logViewedContactedSheetMinimizeEvent", pageName, dataEnum, propertyInfo, inititalPosOfVerticalCard, flowType)
    }

    fun logVirtualTourPlayClickEvent(info: PropertyInfo?, index: Int?, pageName: String?, isRailOfferDetailEnabled: Boolean?) {
        track("logVirtualTourPlayClickEvent", info, index, pageName, isRailOfferDetailEnabled)
    }

    fun logoutEvent(flowtype: String?) {
        track("logoutEvent", flowtype)
    }

    fun mapToggleEvent(bundle: Bundle?) {
        track("mapToggleEvent", bundle)
    }

    fun propertyCardClick(id: String?, name: String?, type: String?, attributes: Bundle?) {
        track("propertyCardClick", id, name, type, attributes)
    }

    fun propertyCardClick(propertyInfo: PropertyInfo?, position: Int?, dataEnum: String?, language: Any?, pageNumber: Any?, param6: String?, cardType: String?, application: Any?, screenName: Any?) {
        track("propertyCardClick", propertyInfo, position, dataEnum, language, pageNumber, param6, cardType, application, screenName)
    }

    fun propertyCardClick(propertyInfo: PropertyInfo?, index: Int?, pageSection: String?, language: Any?, city_id: Int?, interactedFrom: String?, locationName: String?, application: Any?, screenName: FirebaseScreensValue?, experimentGroup: String?) {
        track("propertyCardClick", propertyInfo, index, pageSection, language, city_id, interactedFrom, locationName, application, screenName, experimentGroup)
    }

    fun pushEvent(eventType: FirebaseEventsEnums?, name: String?, id: Any?, adInfo: Any?, screenName: String?) {
        track("pushEvent", eventType, name, id, adInfo, screenName)
    }

    fun pushEventDetails(firebaseEventsEnums: FirebaseEventsEnums?, contentType: String?, bundle: Any?, propertyInfo: Any?, param5: Any?) {
        track("pushEventDetails", firebaseEventsEnums, contentType, bundle, propertyInfo, param5)
    }

    fun pushScreenViewEvent(eventType: FcmEventsEnums?, pageNamesEnum: PageNamesEnum?, previousScreenName: String?) {
        track("pushScreenViewEvent", eventType, pageNamesEnum, previousScreenName)
    }

    fun selectContent(contentId: String?, contentName: String?, contentType: String?, attributes: Bundle?) {
        track("selectContent", contentId, contentName, contentType, attributes)
    }

    fun setAgentDetailPageBaseValues(bundle: Bundle?, pageName: String?) {
        bundle?.putBaseValues(pageName)
    }

    fun setBaseValues(finalBundle: Bundle?, pageName: String?) {
        finalBundle?.putBaseValues(pageName)
    }

    fun setBaseValues(baseBundle: Bundle?, pageName: String?, resultSource: Any?, isFromWeb: Any?) {
        baseBundle?.putBaseValues(pageName, resultSource, isFromWeb)
    }

    fun startSearch(whereToSearch: String?, magicLocationBundle: Bundle?) {
        track("startSearch", whereToSearch, magicLocationBundle)
    }
}
