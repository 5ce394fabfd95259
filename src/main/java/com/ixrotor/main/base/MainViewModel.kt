/*
 * Serves as a shared Android ViewModel that screens use to send analytics events, read
 * remote-config flags and run a few account tasks: favourites sync, push-notification
 * subscription, language switching and in-app updates. Most methods pass their arguments straight
 * to the analytics logger or the tracking controller. Some first build an attributes Bundle
 * holding the interaction source and an optional unique id. Favourites sync runs through
 * FavouritesSyncManager, which calls back into syncFavouritesCall; that coroutine then publishes
 * its result to the LiveData handed back to the caller. preferenceHandler, userManager and
 * firebaseRemoteConfig() are not declared in this class and come from BaseViewModel.
 */
package com.ixrotor.main.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bayut.bayuteg.R
import com.ixrotor.main.FavouritesSyncManager
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.browselisting.ui.BrowseListingFilterFragment
import com.ixrotor.main.managers.InAppUpdateManager
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.models.FragmentTrackingInfo
import com.ixrotor.main.repositories.GptChatRepository
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.ContactUsRepository
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.repositries.UserRepository
import com.ixrotor.main.utils.DefaultCityHandler
import com.ixrotor.main.utils.FavouritesJsonMapper
import com.ixrotor.main.utils.MoEngageUtils
import com.talrinia.browselisting.detail.enums.TransactionTypeEnum
import com.talrinia.browselisting.detail.model.OffPlanItem
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.FirebaseScreensValue
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.filter.enums.SaleTypeEnum
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DefaultCityHandlerBase
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import analytics.ContentTypeEnum
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale

/**
 * Takes the session manager, tracking controller, repositories and favourites store through the
 * constructor, while three helpers are assigned later as lateinit fields. The class is open, so
 * subclasses can fill in hooks such as reflectLanguageChange and the FragmentTrackingInfo overload
 * of logScreenViewEvent, and replace syncFavouritesCall.
 */
open class MainViewModel(
    application: Application,
    val appUserManager: UserSessionManager,
    val trackingController: TrackingController,
    val userRepository: UserRepository,
    val generalRepository: UserFeedbackRepository,
    val generalRepositoryRevision1: ContactUsRepository,
    val firebaseEventsRepository: AnalyticsEventLogger,
    open val favouritesRepository: ConsumerFavouritesRepository
) :
    BaseViewModel(application) {

    /**
     * Only clearGptData reads this field. It must be assigned before that coroutine runs, or the
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var gptRepository: GptChatRepository

    /**
     * Adds the current language enum, read from preferences, and the Application context to the
     * caller's data before forwarding. pageSection moves to the fourth position in the logger
     * call. experimentGroup and pageSection default to empty strings.
     */
    fun eventPropertyCardClick(
        propertyInfo: PropertyInfo?, index: Int, city_id: Int, interactedFrom: String?,
        locationName: String?,
        screenName: FirebaseScreensValue,
        experimentGroup: String = "",
        pageSection: String = ""
    ) {
        firebaseEventsRepository.propertyCardClick(
            propertyInfo,
            index, pageSection, Configuration.getLanguageEnum(preferenceHandler),
            city_id,
            interactedFrom, locationName, getApplication(), screenName, experimentGroup
        )
    }

    /**
     * Reads the remote-config value as a Long and narrows it to Int. When the key is missing, the
     * result is whatever default remote config supplies.
     */
    private fun getAppUpdatePriority(): Int {
        return (firebaseRemoteConfig().getLong("in_app_update_priority_android")).toInt()
    }

    /**
     * Used only after shouldShowInAppUpdate passes, so it can stay unassigned in setups where the
     * priority gate never opens.
     */
    lateinit var inAppUpdateManager: InAppUpdateManager
    /**
     * Read in syncFavouritesCall to choose which server push overload to call, so it must be
     * assigned before a favourites sync runs.
     */
    lateinit var keyCloakHelper: KeyCloakHelper

    /**
     * Reads the priority twice, once for the log line and once for the decision. The gate opens
     * only for priority 0 or 1. For example, a remote value of 1 gives true, while 2 or -1 gives
     * false.
     */
    private fun shouldShowInAppUpdate(): Boolean {
        Log.d(
            "inAppUpdate",
            "priority: ${getAppUpdatePriority()}"
        )
        val appUpdatePriority = getAppUpdatePriority()

        return appUpdatePriority == 0 || appUpdatePriority == 1
    }

    /**
     * Open accessor, so a subclass can supply a different session manager than the constructor
     * field.
     */
    open fun appUserManager(): UserSessionManager {
        return appUserManager
    }


    /**
     * Returns the repository's LiveData unchanged. Callers observe it for the authentication
     * outcome.
     */
    fun authenticateWithFirebase(): MutableLiveData<*> {
        return generalRepository.authenticateUser()
    }

    fun captureDLDChartClickEvent(propertyInfo: PropertyInfo?, pageName: String?) {
        firebaseEventsRepository.logDLDChartClickEvent(propertyInfo, pageName)
    }

    /**
     * Does its work only when no user is logged in. It resets the stored chat session id first and
     * then removes all saved messages. Because both steps run in viewModelScope, they are
     * cancelled if the ViewModel is cleared first.
     */
    fun clearGptData() {
        if (!appUserManager.isUserLoggedIn()) {
            viewModelScope.launch {
                preferenceHandler.resetGptSessionId()
                gptRepository.removeAllMessages()
            }
        }
    }

    /**
     * Overload for callers that already hold a raw id, name, type and attributes Bundle. Nothing
     * is added to these values before forwarding.
     */
    fun eventPropertyCardClick(id: String?, name: String?, type: String?, attributes: Bundle?) {
        firebaseEventsRepository.propertyCardClick(id, name, type, attributes)
    }

    fun eventSelectContent(contentId: String?, contentName: String?, contentType: String?, attributes: Bundle?) {
        firebaseEventsRepository.selectContent(contentId, contentName, contentType, attributes)
    }

    /**
     * Builds a new handler on every call. Nothing is cached between calls.
     */
    fun getDefaultCityHandler(): DefaultCityHandlerBase {
        return DefaultCityHandler()
    }


    /**
     * Returns an empty string when no pseudo id has been stored yet.
     */
    fun getGaUserPseudoId(): String {
        return preferenceHandler.getString(PreferenceHandler.PSEUDO_USER_ID, "")
    }

    /**
     * Compares the stored saleType with each enum name lowercased in the root locale, checking in
     * the order NEW, RESALE, DIRECT_FROM_DEVELOPER, ALL. For example, "resale" returns
     * RESALE.saleTypeEventValue. Only the enum side is lowercased, so a stored "Resale" matches
     * nothing. A null or unknown sale type gives "".
     */
    fun getPropertySaleType(propertyInfo: PropertyInfo): String {
        return if (propertyInfo.saleType == SaleTypeEnum.NEW.name.lowercase(Locale.ROOT))
            SaleTypeEnum.NEW.saleTypeEventValue
        else if (propertyInfo.saleType == SaleTypeEnum.RESALE.name.lowercase(Locale.ROOT))
            SaleTypeEnum.RESALE.saleTypeEventValue
        else if (propertyInfo.saleType == SaleTypeEnum.DIRECT_FROM_DEVELOPER.name.lowercase(
                Locale.ROOT
            )
        )
            SaleTypeEnum.DIRECT_FROM_DEVELOPER.saleTypeEventValue
        else if (propertyInfo.saleType == SaleTypeEnum.ALL.name.lowercase(Locale.ROOT))
            SaleTypeEnum.ALL.saleTypeEventValue else ""
    }

    fun getRecommenderNotificationEnabled(): Boolean {
        return userRepository.getRecommenderNotification()
    }

    /**
     * Builds the JSON body shared by subscribeDeviceNotifications and
     * unsubscribeDeviceForNotifications. userID is the unique user id from userManager, and
     * appType is always "mobile".
     */
    fun getSubscriptionRequestBody(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("userID", userManager.getUniqueUserId(preferenceHandler))
        jsonObject.addProperty("appType", "mobile")
        return jsonObject
    }

    /**
     * The variant value is returned only when the remote string equals it exactly. Every other
     * remote string, including an empty one, ends at the final return "".
     */
    fun getTruEstimateBottomBarConfigValue(): String {
        if (firebaseRemoteConfig().getString("truestimate_bottom_bar_enabled") == AnalyticsEventParam.VARIANT.value) {
            return AnalyticsEventParam.VARIANT.value
        } else if (firebaseRemoteConfig().getString("truestimate_bottom_bar_enabled") == AnalyticsEventParam.CONTROL.value) {
            // the control group falls through to an empty value
            AnalyticsEventParam.CONTROL.value
        }
        return ""
    }


    /**
     * Falls back to an empty string when userManager is null, so callers such as the
     * push-subscription helpers always receive a non-null id.
     */
    fun getUniqueUserId(): String {
        return if (userManager != null)
            userManager.getUniqueUserId(preferenceHandler)
        else
            ""
    }

    /**
     * Maps a roleID of "1" to the individual user type and any other non-null roleID to the agency
     * type. When there is no logged-in user, no profile or no roleID, the result is "". The login
     * user is read twice, once for the null check and once for the comparison.
     */
    fun getUserRoleString(): String {
        return if (appUserManager.getLoginUser()?.profile?.roleID != null) {
            if (appUserManager.getLoginUser().profile.roleID == "1") {
                AnalyticsEventParam.USER_TYPE_INDIVIDUAL.value
            } else {
                AnalyticsEventParam.USER_TYPE_AGENCY.value
            }
        } else {
            ""
        }
    }

    /**
     * Passes an empty HashSet as the fallback. The result is true only when the stored cookie set
     * has at least one entry.
     */
    fun isCookiesAvailable(): Boolean {
        return !preferenceHandler.getCookies(HashSet()).isEmpty()
    }

    fun logAdcbClickEvent(interactedFrom: String?) {
        firebaseEventsRepository.logAdcbClickEvent(interactedFrom)
    }

    /**
     * Logs only when the model exists and has a selected city. In that case, the city title in
     * language 1 is sent together with the purpose.
     */
    fun logAgencyEvent(filterFiltersModel: PropertySearchQueryModel?, purpose: AnalyticsEventParam?) {
        if (filterFiltersModel?.getSelectedCity() != null)
            firebaseEventsRepository.logAgencyEvent(
                filterFiltersModel.getSelectedCity().getCityTitleLang1(),
                purpose
            )
    }

    fun logAreaQuickTileSelectedEvent(area: String?, screen: String? = null) {
        firebaseEventsRepository.logAreaQuickTileSelectedEvent(area, screen)
    }

    fun logAreaUnitSelectedEvent(area: String?, screen: String? = null) {
        firebaseEventsRepository.logAreaUnitSelectedEvent(area, screen)
    }

    fun logBathRoomSelectedEvent(
        selectedValues: String,
        openFrom: String?
    ) {
        firebaseEventsRepository.logBathRoomSelectedEvent(selectedValues, openFrom)
    }

    fun logBedRoomSelectedEvent(selectedValues: String, openFrom: String?) {
        firebaseEventsRepository.logBedRoomSelectedEvent(selectedValues, openFrom)
    }

    fun logChangeAreaUnitQuickFilterEvent(
        interactedFrom: AnalyticsEventParam,
        screenName: String? = null
    ) {
        firebaseEventsRepository.logChangeAreaUnitQuickFilterEvent(interactedFrom, screenName)
    }

    fun logChangeCurrencyEvent(interactedFrom: AnalyticsEventParam?, screenName: String? = null) {
        firebaseEventsRepository.logChangeCurrencyEvent(interactedFrom, screenName)
    }

    /**
     * Forwards with fixed trailing arguments false and null, which the logger receives for every
     * call from this wrapper.
     */
    fun logClearLocationEventRev1(interactedFrom: String?, all: Boolean) {
        firebaseEventsRepository.logClearLocationEventRev1(interactedFrom, all, false, null)
    }

    fun logCompletionStatusChangeEvent(
        status: String?,
        pageType: PageNamesEnum,
        openedFrom: String?,
        listingId: String? = null,
    ) {
        firebaseEventsRepository.logCompletionStatusChangeEvent(
            status,
            pageType,
            openedFrom, listingId

        )
    }

    fun logConfirmFilterEvent(
        filterFiltersModel: PropertySearchQueryModel?,
        openedFrom: String?
        , interactedFrom: AnalyticsEventParam,
        screenName: String?
    ) {
        firebaseEventsRepository.logConfirmFilterEvent(
            filterFiltersModel,
            openedFrom,
            interactedFrom,
            screenName
        )
    }

    /**
     * A null or empty list logs nothing. Otherwise the non-null locationIds are collected in list
     * order and joined with commas; entries that are null, or have a null id, are skipped. For
     * example, ids "12", null and "45" produce "12,45". If every id is null, an empty string is
     * logged.
     */
    fun logConfirmLocationEvent(locations: ArrayList<LocationInfo>?, isExclude: Boolean) {
        if (!locations.isNullOrEmpty()) {
            val ids = ArrayList<String>()
            locations?.forEachIndexed { index, _ ->
                val locationList = locations[index]
                locationList?.locationId?.let { ids.add(it) }
            }
            firebaseEventsRepository.logConfirmLocationEvent(
                FirebaseEventsEnums.EVENT_LOCATION_CONFIRM,
                TextUtils.join(",", ids), isExclude
            )
        }
    }


    fun logCurrencyUnitChangedEvent(currency: String?, screen: String? = null) {
        firebaseEventsRepository.logCurrencyUnitChangedEvent(currency)
    }

    /**
     * Forwards the property and page name to the DLD verification event with no changes.
     */
    fun logDLDVerificationEvent(propertyInfo: PropertyInfo?, pageName: String?) {
        firebaseEventsRepository.logDLDVerificationEvent(propertyInfo, pageName)
    }

    fun logDLDViewMoreLessEvent(propertyInfo: PropertyInfo?, pageName: String?, pageSection: String) {
        firebaseEventsRepository.logDLDViewMoreLessEvent(propertyInfo, pageName, pageSection)
    }

    fun logDeleteSavedSearchEvent() {
        firebaseEventsRepository.logDeleteSavedSearchEvent()
    }

    fun logDetailsRevision1BottomSheetEvent(info: PropertyInfo?, hasOpened: Boolean) {
        firebaseEventsRepository.logDetailsRevision1BottomSheetEvent(info, hasOpened)
    }

    /**
     * Open so subclasses can change the behaviour. The base version always passes false and null
     * as the last two logger arguments.
     */
    open fun logDismissLocationEventRev1(isExclude: Boolean, filterFiltersModel: PropertySearchQueryModel?) {
        firebaseEventsRepository.logDismissLocationEventRev1(isExclude, filterFiltersModel, false, null)
    }

    fun logExcludeLocationsClickEvent() {
        firebaseEventsRepository.logExcludeLocationsClicked()
    }

    /**
     * Sends this event through the tracking controller rather than the event logger, together with
     * the interaction source, filters and property.
     */
    fun logFacebookEvent(
        interactedFrom: String?,
        obezyFiltersModel: PropertySearchQueryModel?,
        propertyInfo: PropertyInfo?
    ) {
        trackingController.logFacebookEvent(interactedFrom, obezyFiltersModel, propertyInfo)
    }

    fun logFatCardTestEvent(variant: String?) {
        firebaseEventsRepository.logFatCardTestEvent(variant)
    }

    fun logFilterChangedEvent(
        filterType: String?,
        value: String?,
        source: String?,
        openScreen: String?,
        city: String?,
        screenName: String? = null
    ) {
        firebaseEventsRepository.logChangeFilterEvents(
            filterType, value, source, openScreen, city, screenName
        )
    }

    fun logFurnishingStatusChangeEvent(openFrom: String?, pageType: PageNamesEnum, openedFrom: String? = null) {
        firebaseEventsRepository.logFurnishingStatusChangeEvent(
            openFrom, pageType, openedFrom
        )
    }

    /**
     * Always tags the event with the image-gallery content type. The caller supplies only the
     * interaction source and the ad.
     */
    fun logGalleryEvent(interactedFrom: AnalyticsEventParam?, adInfo: AdInfo?) {
        firebaseEventsRepository.logGalleryEvent(
            interactedFrom,
            ContentTypeEnum.CONTENT_TYPE_IMAGE_GALLERY,
            adInfo
        )
    }

    fun logHistoryPurposeChangedEvent(
        propertyInfo: PropertyInfo?,
        transactionTypeEnum: TransactionTypeEnum,
        index: Int,
        locationName: String?, pagesNamesEnum: String
    ) {
        firebaseEventsRepository.logHistoryPurposeChangeEvent(
            propertyInfo,
            transactionTypeEnum,
            index,
            locationName,
            pagesNamesEnum
        )
    }

    fun logImagesRailScrollEvent(propertyInfo: PropertyInfo?) {
        firebaseEventsRepository.logImagesRailScrollEvent(propertyInfo)
    }


    fun logLanguageChangeEvent(openFrom: String?, currentLanguage: String?) {
        firebaseEventsRepository.logChangeLanguage(openFrom, currentLanguage)
    }

    /**
     * The event name is always LOCATION_ACCESS. The caller supplies the interaction source and
     * which prompt was shown.
     */
    fun logLocationAccessEvent(interactedFrom: String?, prompt: String?) {
        firebaseEventsRepository.logLocationAccessEvent(
            GADataLayerEnums.LOCATION_ACCESS.value,
            interactedFrom,
            prompt
        )
    }


    fun logLocationAddedEventEnum(
        location: LocationInfo?,
        isExclude: String?,
        openedFrom: String?
    ) {
        firebaseEventsRepository.logLocationAddedEventEnum(location, isExclude, openedFrom)
    }


    /**
     * Follows the same guard as logAgencyEvent: nothing is logged unless a selected city exists,
     * and its language-1 title is the value sent.
     */
    fun logLocationEvent(filterFiltersModel: PropertySearchQueryModel?, purpose: AnalyticsEventParam?) {
        if (filterFiltersModel?.getSelectedCity() != null) {
            firebaseEventsRepository.logLocationEvent(
                filterFiltersModel.getSelectedCity().getCityTitleLang1(), purpose
            )
        }
    }

    fun logLocationSuggestionOpenEvent(
        searchType: String?,
        isExclude: Boolean,
        screenName: String? = null
    ) {
        firebaseEventsRepository.logLocationSuggestionOpenEvent(
            searchType, isExclude, screenName
        )
    }

    /**
     * Forwards the search filters, request id, total count and the loaded off-plan items for one
     * impression event.
     */
    fun logOffPlanListingImpression(
        filterFiltersModel: PropertySearchQueryModel?,
        searchRequestId: String?,
        totalCount: Int,
        apiDataList: List<OffPlanItem?>?
    ) {
        firebaseEventsRepository.logOffPlanListingImpression(
            filterFiltersModel,
            searchRequestId,
            totalCount,
            apiDataList
        )
    }

    fun logOffPlanPropertyClick(
        propertyInfo: PropertyInfo?,
        filterFiltersModel: PropertySearchQueryModel?,
        offPlanItemIndex: Int,
        index: String?
    ) {
        firebaseEventsRepository.logOffPlanPropertyClick(
            propertyInfo, filterFiltersModel, offPlanItemIndex, index
        )
    }

    fun logOffPlanViewAllClick(
        filterFiltersModel: PropertySearchQueryModel?,
        totalCount: Int,
        eventEventValue: String?,
        searchRequestId: String?
    ) {
        firebaseEventsRepository.logOffPlanViewAllClick(
            filterFiltersModel,
            totalCount,
            eventEventValue,
            searchRequestId
        )
    }

    fun logProfileUpdatedEvent(emailId: String?, whatsAppNo: String?, phone: String?) {
        firebaseEventsRepository.logProfileUpdatedEvent(emailId, whatsAppNo, phone)
    }


    /**
     * Attaches the current rail_offerdetail_enabled remote flag, so the event records which layout
     * was active.
     */
    fun logPropertyLocationViewEvent(info: PropertyInfo?) {
        firebaseEventsRepository.logPropertyLocationViewEvent(
            info,
            firebaseRemoteConfig().getBoolean("rail_offerdetail_enabled")
        )
    }

    fun logPropertyVerificationDialogEvent(info: PropertyInfo?) {
        firebaseEventsRepository.logPropertyVerificationDialogClick(info)
    }

    fun logQuickWhatsAppItemSelected(adInfo: AdInfo?) {
        firebaseEventsRepository.logQuickWhatsAppItem(adInfo)
    }


    /**
     * The logger takes variant before index, so the arguments are reordered here. A caller passing
     * (index, variant, listingId) needs no change.
     */
    fun logRecommendedPropertiesItemClickEvent(
        index: Int,
        variant: String,
        listingId: String
    ) {
        firebaseEventsRepository.logRecommendedPropertiesItemClickEvent(
            variant, index, listingId
        )
    }

    /**
     * Adds the current preference language. The logger takes openedFrom before recommendedFrom,
     * which is the reverse of this method's parameter order.
     */
    fun logRecommendedPropertiesView(
        listingId: String?,
        recommendedFrom: String?,
        openedFrom: String?
    ) {
        firebaseEventsRepository.logRecommendedProperties(
            listingId, preferenceHandler.language, openedFrom, recommendedFrom
        )
    }

    /**
     * Open for subclasses. The base version adds the current language and always uses
     * RECOMMENDED_PROPERTIES as the event parameter.
     */
    open fun logRecommendedPropertiesViewEvent(
        listingIds: String?,
        interactedFrom: String?,
        openedFrom: String?,
        recommendedFrom: String?
    ) {
        firebaseEventsRepository.logRecommendedPropertiesEvent(
            listingIds,
            preferenceHandler.language,
            AnalyticsEventParam.RECOMMENDED_PROPERTIES,
            interactedFrom,
            openedFrom,
            recommendedFrom
        )
    }

    fun logRemarketingItemClick(info: PropertyInfo?) {
        firebaseEventsRepository.logRemarketingItemClick(info)
    }

    fun logRemarketingPageImpression(content: String?, info: PropertyInfo?) {
        firebaseEventsRepository.logRemarketingPageImpression(content, info)

    }

    fun logRemarketingSubItemClick(info: PropertyInfo?, openedFrom: String?) {
        firebaseEventsRepository.logRemarketingSubItemClick(info, openedFrom)
    }

    fun logResetAddPropertyFormEvent() {
        firebaseEventsRepository.logResetAddPropertyFormEvent()
    }

    /**
     * Overload keyed by purpose. It forwards purpose, openedFrom and the optional screen name in
     * that order.
     */
    fun logResetFilterEvent(
        purpose: AnalyticsEventParam?,
        openedFrom: String?, screenName: String? = null
    ) {
        firebaseEventsRepository.logResetFiltersEvent(
            purpose,
            openedFrom, screenName
        )
    }

    /**
     * Always reports FILTER_SCREEN as the purpose and null as openedFrom. The caller's value goes
     * into the screen-name slot.
     */
    fun logResetFiltersEvent(from: String?) {
        firebaseEventsRepository.logResetFiltersEvent(
            AnalyticsEventParam.FILTER_SCREEN,
            null,
            from
        )
    }

    open fun logResetLocationEvent() {
        firebaseEventsRepository.logResetLocationEvent()
    }

    /**
     * Open for subclasses. The base version always passes false and null as the trailing logger
     * arguments.
     */
    open fun logResetLocationEventRev1(isExclude: Boolean) {
        firebaseEventsRepository.logResetLocationEventRev1(isExclude, false, null)
    }

    fun logResidenceTypeChangeEvent(
        openFrom: String?,
        pageType: PageNamesEnum,
        openedFrom: String?,
        uniqueId: String? = null,
    ) {
        firebaseEventsRepository.logResidenceTypeChangeEvent(
            openFrom,
            pageType,
            openedFrom, uniqueId
        )
    }


    open fun logSavedSearchViewEvent(filterFiltersModel: PropertySearchQueryModel?) {
        firebaseEventsRepository.logSavedSearchViewEvent(filterFiltersModel)
    }

    /**
     * Empty hook. Base instances log nothing here, and subclasses override it to report their tab
     * or screen.
     */
    open fun logScreenViewEvent(favouriteSavedTabModel: FragmentTrackingInfo) {}

    fun logSearchCityEvent() {
        firebaseEventsRepository.logSearchCityEvent()
    }

    fun logSearchLocationEvent() {
        firebaseEventsRepository.logSearchLocationEvent()
    }

    fun logSearchSavedEvent() {
        firebaseEventsRepository.logSearchSavedEvent()
    }

    /**
     * Tags the chosen city with the select-city content type.
     */
    fun logSelectCityEvent(locationInfo: LocationInfo?) {
        firebaseEventsRepository.logSelectCityEvent(
            locationInfo,
            ContentTypeEnum.CONTENT_TYPE_SELECT_CITY
        )
    }

    /**
     * Both arguments are non-null, so a report event always names an issue and a property.
     */
    fun logSendReportEvent(
        issue: String,
        propertyInfo: PropertyInfo
    ) {
        firebaseEventsRepository.logSendReportEvent(issue, propertyInfo)
    }

    fun logSnackBarTap() {
        firebaseEventsRepository.logSnackBarTapEvent(AnalyticsEventParam.SNACK_BAR)
    }

    fun logTapOnGalleryImage(interactedFrom: PageNamesEnum) {
        firebaseEventsRepository.logTapOnGalleryImage(interactedFrom)
    }

    fun logTermsAndConditionsClickEvent() {
        // Logs a screen view with the terms-and-policy content type, the signup email screen as
        // context and the current language enum value.
        firebaseEventsRepository.logLoginModuleEvent(
            FirebaseEventsEnums.EVENT_SCREEN_VIEW,
            ContentTypeEnum.CONTENT_TYPE_TERM_AND_POLICY,
            AnalyticsEventParam.SIGNUP_EMAIL_SCREEN,
            Configuration.getLanguageEnum(preferenceHandler).value
        )
    }

    fun logToggleNotificationCenterEvent(openedFrom: String?, action: String?) {
        firebaseEventsRepository.logToggleNotificationCenterEvent(openedFrom, action)
    }

    fun logTrackingPermissionEvent(interactedFrom: String?, prompt: String?) {
        firebaseEventsRepository.logTrackingPermissionEvent(
            GADataLayerEnums.TRACKING_ACCESS.value,
            interactedFrom,
            prompt
        )
    }

    /**
     * Reports FILTER_SCREEN only when openedFrom equals the canonical class name of
     * BrowseListingFilterFragment. Any other string, including that class's simple name, reports
     * SEARCH_RESULTS.
     */
    fun logVerifiedEvent(
        enabled: Boolean,
        openedFrom: String,
        applyScreenName: String? = null
    ) {
        if (openedFrom == BrowseListingFilterFragment::class.java.canonicalName)
            firebaseEventsRepository.logVerifiedEvent(
                enabled,
                AnalyticsEventParam.FILTER_SCREEN,
                applyScreenName
            )
        else
            firebaseEventsRepository.logVerifiedEvent(
                enabled,
                AnalyticsEventParam.SEARCH_RESULTS,
                applyScreenName
            )
    }

    /**
     * Uses the same source rule as logVerifiedEvent: the filter fragment's canonical name maps to
     * FILTER_SCREEN, and everything else maps to SEARCH_RESULTS.
     */
    fun logVideoEvent(
        enabled: Boolean,
        openedFrom: String,
        applyScreenName: String? = null
    ) {
        if (openedFrom == BrowseListingFilterFragment::class.java.canonicalName)
            firebaseEventsRepository.logVideoEvent(
                enabled,
                AnalyticsEventParam.FILTER_SCREEN,
                applyScreenName
            )
        else
            firebaseEventsRepository.logVideoEvent(
                enabled,
                AnalyticsEventParam.SEARCH_RESULTS,
                applyScreenName
            )
    }

    fun logViewAllAmenities(info: AdInfo?, screen: String?, isDetails: Boolean) {
        firebaseEventsRepository.logViewAllAmenities(info, screen, isDetails)
    }

    fun logViewNotificationCenterEvent() {
        firebaseEventsRepository.logViewNotificationCenterEvent()
    }


    /**
     * Always reports SEARCH_RESULTS as the interaction source, whichever screen calls it.
     * screenName is optional.
     */
    fun logViewPropertyDetailEvent(info: PropertyInfo?, index: Int, screenName: String? = null) {
        firebaseEventsRepository.logViewPropertyDetailEvent(
            info,
            index,
            AnalyticsEventParam.SEARCH_RESULTS.value, screenName
        )
    }


    /**
     * Attaches the rail_offerdetail_enabled remote flag, as logPropertyLocationViewEvent does.
     */
    fun logVirtualPlayClickEvent(info: PropertyInfo?, index: Int, pageName: String?) {
        firebaseEventsRepository.logVirtualTourPlayClickEvent(
            info, index, pageName,
            firebaseRemoteConfig().getBoolean("rail_offerdetail_enabled")
        )
    }

    /**
     * Clears the user state through the repository's reset.
     */
    fun logout() {
        userRepository.reset()
    }


    /**
     * Calls super first and then removeObserver, so the base cleanup runs before observers are
     * detached.
     */
    override fun onCleared() {
        super.onCleared()
        removeObserver()
    }

    fun onInfoClickEvent(
        info: PropertyInfo?,
        infoType: String, index: Int
    ) {
        firebaseEventsRepository.logInfoClickEvent(info, infoType, index)
    }

    /**
     * Writes interactedFrom into the caller's own Bundle, changing it in place, but only when both
     * the bundle and interactedFrom are non-null. A null bundle is forwarded as null.
     */
    fun pushEvent(
        eventType: FirebaseEventsEnums,
        name: String?,
        id: Bundle?,
        adInfo: AdInfo?,
        interactedFrom: String?,
        screenName: String?
    ) {
        id?.let { if (interactedFrom != null) id.putString(AnalyticsEventParam.INTERACTED_FROM.value, interactedFrom) }

        firebaseEventsRepository.pushEvent(
            eventType, name, id, adInfo, screenName
        )
    }

    /**
     * Returns an empty LiveData at once; syncFavouritesCall fills it later. The callback is set
     * before the push starts, so the sync manager holds it when it reports back.
     */
    fun pushLocalFavoritesToServer(): MutableLiveData<ApiResult<*>> {
        val liveData = MutableLiveData<ApiResult<*>>()
        FavouritesSyncManager.setFavouritesCallback { syncFavouritesCall(liveData) }
        FavouritesSyncManager.pushLocalFavoritesToServer()

        return liveData
    }

    fun pushOpenScreenEvent(
        eventType: FcmEventsEnums, pageNamesEnum: PageNamesEnum,
        previousScreenName: String?
    ) {
        firebaseEventsRepository.pushScreenViewEvent(eventType, pageNamesEnum, previousScreenName)

    }

    /**
     * Registers the install-state listener only when the priority gate passes. Otherwise
     * inAppUpdateManager is not touched.
     */
    fun registerUpdateInstallStateListener() {
        if (shouldShowInAppUpdate()) inAppUpdateManager.registerInstallStateListener()
    }

    fun saveShownTapTargets(status:Boolean) {
        preferenceHandler.saveTapTargetShown(status)
    }


    /**
     * Saves a true flag under "app_tracking_requested". Nothing here ever sets it back to false.
     */
    fun saveTrackingPermissionRequested() {
        preferenceHandler.preference.saveBooleanFlagInPreference(
            "app_tracking_requested",
            true
        )
    }

    fun setRecommenderNotificationEnabled(openingStatus: Boolean) {
        userRepository.setRecommenderNotificationEnabled(openingStatus)
    }

    /**
     * Read-modify-write: loads the feedback stats, adds one session and saves them back.
     * Concurrent callers could overwrite each other's count.
     */
    fun setSessionForFeedback() {
        val feedbackStatus = generalRepository.getFeedbackStats()
        feedbackStatus.increaseSessionCount()
        generalRepository.setFeedbackStatus(feedbackStatus)
    }

    /**
     * Casts the repository's LiveData to a list-of-strings type. The cast is unchecked, so a
     * different element type would fail only when an element is read.
     */
    fun subscribeDeviceNotifications(): MutableLiveData<MutableList<String>> {
        return userRepository.subscribeDeviceNotifications(this, getSubscriptionRequestBody()) as MutableLiveData<MutableList<String>>
    }

    /**
     * A null or empty list does nothing. Otherwise the current language is stored and recommender
     * notifications are turned on. When the is_set_moengage_params resource is true, the language,
     * unique user id and pseudo id are appended in that order to the caller's list, which is
     * changed in place, before the attributes are sent.
     */
    fun subscribeToPushNotifications(attributesToSet: MutableList<String>?) {
        if (!attributesToSet.isNullOrEmpty()) {
            preferenceHandler.setString(
                "current_language",
                preferenceHandler.getLanguage()
            )
            setRecommenderNotificationEnabled(true)
            if (appUserManager.getContext().resources.getBoolean(R.bool.is_set_moengage_params)) {
                attributesToSet.add(preferenceHandler.getLanguage())
                attributesToSet.add(getUniqueUserId())
                attributesToSet.add(getGaUserPseudoId())
                MoEngageUtils.setCustomAttributesForMoEngage(
                    appUserManager.getContext(),
                    attributesToSet
                )
            }

        }

    }

    /**
     * Applies the stored language first, so the Activity hook and the event see the new setting.
     * The hook runs only for a non-null activity, and the event is always logged with the home
     * page name.
     */
    fun switchLanguage(activity: Activity?) {
        Configuration.setLanguage(
            getApplication(),
            preferenceHandler,
            preferenceHandler.getLanguage()
        )
        activity?.let { reflectLanguageChange(it) }
        logLanguageChangeEvent(
            PageNamesEnum.PAGE_HOME.value,
            Configuration.getLanguageEnum(preferenceHandler).value
        )
    }

    /**
     * Empty hook. Subclasses override it to refresh the given Activity after a language change.
     */
    open fun reflectLanguageChange(activity: Activity) {}

    /**
     * Reads local favourites saved under user id "0". It pushes them only when the list is
     * non-empty and a user is logged in. When KeyCloak is enabled, the overload that takes the
     * profile's externalId is used. In every other case the LiveData gets ApiSuccess(false).
     * viewModelScope runs on the main dispatcher, so setting value directly is allowed.
     */
    open fun syncFavouritesCall(favoritesMutableLiveData: MutableLiveData<ApiResult<*>>): Job = viewModelScope.launch {
        val localFavourites = favouritesRepository.getFavouritesListByUserId("0")
        if (localFavourites.isNotEmpty() && appUserManager.isUserLoggedIn()) {
            if (keyCloakHelper.isKeyCloakEnabled()) {
                favoritesMutableLiveData.value = favouritesRepository.pushLocalFavoritesToServer(
                    appUserManager.getLoginUser().profile.externalId,
                    FavouritesJsonMapper.getJsonObjectFromFavoriteModels(localFavourites),
                    getApplication<Application>().getString(
                        R.string.no_internet_connection_found
                    )
                )
            } else {
                favoritesMutableLiveData.value = favouritesRepository.pushLocalFavoritesToServer(
                    FavouritesJsonMapper.getJsonObjectFromFavoriteModels(localFavourites),
                    getApplication<Application>().getString(R.string.no_internet_connection_found)
                )
            }

        } else {
            favoritesMutableLiveData.value = ApiSuccess(false)
        }
    }

    /**
     * Mirrors subscribeDeviceNotifications, with the same request body and the same unchecked
     * cast.
     */
    fun unsubscribeDeviceForNotifications(): MutableLiveData<MutableList<String>> {
        return userRepository.unsubscribeDeviceForNotifications(this, getSubscriptionRequestBody()) as MutableLiveData<MutableList<String>>
    }

    fun unsubscribeToPushNotifications(tagsToRemove: MutableList<String>?) {
        if (!tagsToRemove.isNullOrEmpty()) {
            tagsToRemove.add(preferenceHandler.getLanguage())
            tagsToRemove.add(getUniqueUserId())
            if (appUserManager.getContext().resources.getBoolean(R.bool.is_set_moengage_params)) {
                tagsToRemove.add(preferenceHandler.getLanguage())
                tagsToRemove.add(getUniqueUserId())

            }

        }
    }

    /**
     * Open for subclasses. The base version asks the manager to update only when the gate passes,
     * and passes the current remote priority.
     */
    open fun updateIfRequired(activity: Activity) {
        if (shouldShowInAppUpdate()) {
            inAppUpdateManager.updateIfRequired(activity, getAppUpdatePriority())
        }
    }

    /**
     * The same read-modify-write as setSessionForFeedback, but it raises the lead count.
     */
    fun updateLeadCriticalActionCount() {
        val feedbackStatus = generalRepository.getFeedbackStats()
        feedbackStatus.increaseLeadCount()
        generalRepository.setFeedbackStatus(feedbackStatus)
    }

    fun logSendFeedbackEvent() {

    }

    fun resetPropertyInfoModelInCache() {

    }

    /**
     * String-based overload. It forwards the name, page type, screen name and an optional unique
     * id to a differently named logger method.
     */
    fun logResetFilterEvent(
        name: String,
        pageType: String, screenName: String?, uniqueId: String? = null
    ) {
        firebaseEventsRepository.logResetFilterEvent(
            name,
            pageType, screenName, uniqueId
        )
    }

    fun logScreenViewEvent(previousScreenName: String?) {
        firebaseEventsRepository.logScreenViewEvent(previousScreenName)
    }

    /**
     * Forwards to the tracking controller with a null attributes Bundle.
     */
    fun pushEvent(
        eventType: FcmEventsEnums,
        name: PageNamesEnum?,
        gaUniqueId: PropertySearchQueryModel?,
        previousScreenName: Any?
    ) {
        trackingController.pushEvent(eventType, name, gaUniqueId, previousScreenName, null)
    }

    /**
     * Logs nothing for a null model. Otherwise it sends the purpose's gaName and the selected
     * city's language-1 title, or "" when no city is selected, with FILTER_SCREEN as the source.
     */
    fun logSelectCityEvent(searchInput: PropertySearchQueryModel?) {
        if (searchInput != null) {
            val selectedCity = searchInput.getSelectedCity()
            firebaseEventsRepository.logSelectCityEvent(
                AnalyticsEventParam.SELECT_CITY,
                searchInput.getPurpose().gaName,
                selectedCity?.getCityTitleLang1() ?: "",
                AnalyticsEventParam.FILTER_SCREEN
            )
        }
    }

    /**
     * Copies the caller's bundle into a new Bundle, so the caller's Bundle is not changed; a null
     * bundle gives an empty one.
     */
    fun pushEvent(
        eventType: FcmEventsEnums,
        name: PageNamesEnum?,
        gaUniqueId: PropertySearchQueryModel?,
        previousScreenName: Any?,
        bundle: Bundle?
    ) {
        val attributes = Bundle()
        if (bundle != null) {
            attributes.putAll(bundle)
        }
        trackingController.pushEvent(eventType, name, gaUniqueId, previousScreenName, attributes)
    }

    /**
     * Always writes interactedFrom, even when it is null, so the key is present in every Bundle
     * sent from here.
     */
    fun pushEvent(
        eventType: FcmEventsEnums,
        name: PageNamesEnum?,
        gaUniqueId: PropertySearchQueryModel?,
        previousScreenName: Any?,
        interactedFrom: String?
    ) {
        val attributes = Bundle()
        attributes.putString(AnalyticsEventParam.INTERACTED_FROM.value, interactedFrom)

        trackingController.pushEvent(eventType, name, gaUniqueId, previousScreenName, attributes)
    }

    /**
     * The caller's entries are copied first, so an INTERACTED_FROM key already in the bundle is
     * replaced by the interactedFrom argument.
     */
    fun pushEvent(
        event: FcmEventsEnums?,
        name: PageNamesEnum?,
        gaUniqueId: PropertySearchQueryModel?,
        previousScreenName: Any?,
        interactedFrom: String?,
        bundle: Bundle?
    ) {
        val attributes = Bundle()
        if (bundle != null) {
            attributes.putAll(bundle)
        }
        attributes.putString(AnalyticsEventParam.INTERACTED_FROM.value, interactedFrom)

        trackingController.pushEvent(event, name, gaUniqueId, previousScreenName, attributes)
    }

    /**
     * Adds the unique id only when it is non-null and not blank. For example, "  " or "" is left
     * out, while "abc" is stored.
     */
    fun pushEvent(
        event: FcmEventsEnums?,
        name: PageNamesEnum?,
        gaUniqueId: PropertySearchQueryModel?,
        previousScreenName: Any?,
        interactedFrom: String?,
        uniqueId: String?
    ) {
        val attributes = Bundle()
        attributes.putString(AnalyticsEventParam.INTERACTED_FROM.value, interactedFrom)
        if (uniqueId != null && !uniqueId.isBlank()) {
            attributes.putString(AnalyticsEventParam.EVENT_UNIQUE_ID.value, uniqueId)

        }
        trackingController.pushEvent(event, name, gaUniqueId, previousScreenName, attributes)
    }

    /**
     * Combines both rules: the caller's bundle is copied, then INTERACTED_FROM is set, then a
     * non-blank unique id is set. Later puts win over copied keys with the same name.
     */
    fun pushEvent(
        eventType: FcmEventsEnums,
        name: PageNamesEnum?,
        gaUniqueId: PropertySearchQueryModel?,
        previousScreenName: Any?,
        interactedFrom: String?,
        uniqueId: String?,
        bundle: Bundle?
    ) {
        val attributes = Bundle()
        if (bundle != null) {
            attributes.putAll(bundle)
        }
        attributes.putString(AnalyticsEventParam.INTERACTED_FROM.value, interactedFrom)
        if (uniqueId != null && !uniqueId.isBlank()) {
            attributes.putString(AnalyticsEventParam.EVENT_UNIQUE_ID.value, uniqueId)

        }
        trackingController.pushEvent(eventType, name, gaUniqueId, previousScreenName, attributes)
    }

    /**
     * The Bundle parameter named previousScreenName is passed as the attributes argument. The
     * search model and previous screen name are passed as null.
     */
    fun pushEvent(
        eventType: FcmEventsEnums,
        name: PageNamesEnum?,
        previousScreenName: Bundle?
    ) {
        trackingController.pushEvent(eventType, name, null, null, previousScreenName)
    }


    /**
     * Builds a new Bundle and adds INTERACTED_FROM only when it is non-null, unlike the Fcm
     * overloads, which always write it.
     */
    fun pushEvent(
        eventType: FirebaseEventsEnums,
        eventName: String?,
        searchQueryModel: PropertySearchQueryModel?,
        interactedFrom: String?,
        screenName: String?
    ) {
        val attributesBundle = Bundle()
        interactedFrom?.let {
            attributesBundle.putString(
                AnalyticsEventParam.INTERACTED_FROM.value,
                interactedFrom
            )
        }

        firebaseEventsRepository.pushEvent(
            eventType, eventName,
            searchQueryModel, attributesBundle, screenName
        )
    }

    /**
     * Three-argument overload, used when only the page and the previous screen are known.
     */
    fun pushEvent(
        eventType: FcmEventsEnums,
        pageName: PageNamesEnum,
        previousScreenName: String?
    ) {
        trackingController.pushEvent(eventType, pageName, previousScreenName)
    }

    fun isShowDialog(engagedEvent: String?, incrementCount: Int): Boolean {
        return false
    }


    /**
     * Sends any event with a prepared Bundle through the generic logger, with nothing added.
     */
    fun pushEvent(
        eventName: FcmEventsEnums,
        bundle: Bundle
    ) {
        firebaseEventsRepository.logGenericEvent(eventName, bundle)
    }


    /**
     * Page-only overload. It passes null as the previous screen name.
     */
    fun pushEvent(
        eventType: FcmEventsEnums,
        pageName: PageNamesEnum
    ) {
        trackingController.pushEvent(eventType, pageName, null)
    }
}
