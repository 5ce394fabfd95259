package com.talrinia.browselisting.listing.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import com.talrinia.browselisting.enums.SearchTypeEnum
import com.talrinia.browselisting.listing.model.AdModel
import com.talrinia.browselisting.model.MapProperty
import com.talrinia.browselisting.stories.ui.activity.StoryAdDetailActivity
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Agency
import com.talrinia.common.model.Location
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.PurposeModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.api7.InlineLocationObjectModel
import com.talrinia.locations.model.CommuteLocationEnum
import java.util.HashMap

/**
 * Base view model for search results, open so that variants can override what they need. Each
 * member here has a fixed default: a no-op, false, true, an empty string, zero or null. Overriding
 * a member changes only that variant's behaviour.
 */
open class SearchResultsViewModelBase : BaseViewModel() {
    /**
     * Not open, so subclasses cannot change it, and it always returns an empty string.
     */
    val locationPurpose: String
        get() = ""


    open val listingSearchType: String
        get() = ""

    open val listingSearchId: String
        get() = ""

    open val purposeBasedAdUnit: String
        get() = ""
    open val customAdUnitId: String
        get() = ""

    open fun increaseCommutePageNumber() {

    }

    open fun resetCommutePageNumber() {

    }

    open fun isExcludeLocationAlertToBeShown(): Boolean {
        return false
    }

    /**
     * Not open and a no-op, so this base class never records that the alert was shown.
     * isExcludeLocationAlertToBeShown still returns false by default.
     */
    fun setExcludedLocationAlertShown() {

    }

    open fun logRTBpurposeSearchEvent() {

    }

    open fun logRTBpropertyTypeSearchEvent() {

    }

    open fun logRTBfirstLaunchSearch() {

    }

    open fun logPropertySaveSearchEvent(title: String) {

    }

    open fun logPurposeEvent() {

    }

    protected open fun shouldFetchAreaPrimeSlot(): Boolean {
        return false
    }

    open fun performClick(assetName: String, adModel: AdModel?) {

    }

    open fun startMapSearchFetchDataTask(purpose: String, locationId: Int) {

    }

    /**
     * The default is true, so the base reports map data as ready. The filtered, isochrone and
     * contour flags below default to false.
     */
    open val isMapDataReady: Boolean
        get() = true

    open val isMapFilteredDataReady: Boolean
        get() = false

    open val isIsochroneDataReady: Boolean
        get() = false

    open val isPropertyContourDataReady: Boolean
        get() = false

    open fun startPropertyContourMapTask(commuteLocationEnum: CommuteLocationEnum) {

    }

    open fun cancelCommuteBasedTasks(resetPageNumber: Boolean) {

    }

    open fun resetCommuteData() {

    }

    open fun logNoCommuteLocationSelectedEvent() {

    }

    open fun logCommuteTravelTimeSelectedEvent(selectedTimeIndex: Int) {

    }

    open fun logCommuteSearchEnabledEvent(isPointEvent: Boolean) {

    }

    open fun logTravelTimeInfoClickedEvent() {

    }

    open fun removeCommuteLocationA() {

    }

    open fun removeCommuteLocationB() {

    }

    open fun startClusterFilterTask(data: HashMap<String, MapProperty>) {

    }

    open fun logNoDataReceivedEvent() {

    }

    open fun logClickEventOnNoDataReceived(event: String, flowType: String) {

    }

    open fun cancelPropertyContourFilterSortTask() {

    }

    open fun logLocationSelectionEvent() {

    }

    open fun logAllFiltersClickEvent() {

    }

    open fun logTrucheckFilterToggleEvent(checked: Boolean) {

    }

    open fun logClickFilterEvent(purposeModel: PurposeModel?) {

    }

    open fun logClearAllFilterEvent() {

    }

    open fun logAgencyClearAllEvent() {

    }

    open fun logAgencyRemovedEvent(agency: Agency) {

    }

    open fun logAgencySelectionEvent() {

    }

    open fun logInlineFilterTestEvent() {

    }

    open fun logDuplicateItemRemovedTestEvent(objectRemoved: String) {

    }

    open fun logInlineFilterSearchEventRevision1(filterScreenType: Int, filterName: String, filterValues: String) {

    }

    open fun logSwipeableOfferdetailTestEvent(flowType: String) {

    }

    open fun logInlineFilterImpressionEventRevision1(filterScreenType: Int, filterName: String) {

    }

    open fun logNewAgencyScreenOpenEvent() {

    }

    open fun logOffplanRailTestEvent(filterKey: String?, propertySearchQueryModel: PropertySearchQueryModel?) {

    }

    open fun logMapPropertyCardClick(propertyInfo: PropertyInfo) {

    }
    open fun logHistoryBadgeEvent(propertyInfo: PropertyInfo, position: Int, pageNamesEnum: PageNamesEnum, dataSourceName: String?) {

    }

    open fun logPaymentInfoClickedEvent(propertyInfo: PropertyInfo) {

    }

    open fun logPaymentBottomSheetDismissEvent(propertyInfo: PropertyInfo) {

    }

    open fun logMapMarkerClickEvent(markerClickCount: Int) {

    }

    open fun logApplyPreviousAppliedFilters(flowType: String) {

    }
    open fun logDismissPreviousAppliedFiltersBottomSheet(flowType:String) {

    }
    open fun logPreviousAppliedFilterImpressionEvent(flowType: String) {

    }

    open fun logQuickFilterClickedEvent(pageSection:String) {

    }

    open fun logQuickFilterApplyEvent(filterName: String, sourceName: String?) {

    }

    open fun logQuickFilterResetFromBottomSheetEvent(pageSection: String) {

    }

    /**
     * The default is true, so the dots animation shows unless a subclass returns false.
     */
    open fun shouldShowDotsAnimation(): Boolean {
        return true
    }

    open fun logCompletionStatusChangeEvent(value: String, pageType: PageNamesEnum) {

    }

    open fun logFurnishingStatusChangeEvent(value: String, pageType: PageNamesEnum) {

    }

    open fun logResidenceTypeChangeEvent(value: String, pageType: PageNamesEnum) {

    }

    /**
     * By default this class behaves as a listings view and not a projects view.
     */
    open fun isListingsView(): Boolean {
        return true
    }

    open fun isProjectsView(): Boolean {
        return false
    }

    open fun isDailyRentalPurposeEnabled(context: Context?): Boolean {
        return false
    }

    open fun isDailyRentalPurposeSelected(): Boolean {
        return false
    }

    open fun isDailyRentalPurposeChecked(context: Context?): Boolean {
        return false
    }

    open fun isOffPlanInlineCardEnabled(): Boolean {
        return false
    }

    open fun showOffPlanFilters(): Boolean {
        return false
    }

    open fun parseRawHandoverDate() {

    }

    open fun setNoOfPropertiesFromCriteria() {

    }

    open fun logSavedSearchEditEvent() {

    }

    open fun logSavedSearchUpdateEvent(title: String) {

    }

   /**
    * Both query-filter builders return an empty string by default, whatever model, unit or
    * currency is passed in.
    */
   open fun makeSearchQueryFiltersWithoutPrice(context: Context , model: PropertySearchQueryModel?,
                                               unitInfo: AreaUnitInfo?, currencyInfo: CurrencyInfo?): String {

        return ""
    }

    open fun makeSearchQueryFilters(context: Context , model: PropertySearchQueryModel?,
                                    unitInfo: AreaUnitInfo?, currencyInfo: CurrencyInfo?): String {
        return ""
    }

    open fun validatePriceValue() {

    }

    open fun validateAreaValue() {

    }

    open fun shouldHideErrorView(): Boolean {
        return false
    }

    open fun shouldUseRevision1EmailActivity(): Boolean {
        return false
    }

    open fun isCommuteCardAnimationEnabled(): Boolean {
        return false
    }

    open fun setCitiesLastSyncTime(citiesLastSyncTime: Long) {

    }

    /**
     * Returns 0 by default, and setCitiesLastSyncTime stores nothing, so a value that is set is
     * never read back here.
     */
    open fun getCitiesLastSyncTime(): Long {
        return 0
    }

    open fun postOnFavouriteProperty(propertyInfo: PropertyInfo) {

    }

    open fun postOnUnFavouriteProperty(propertyInfo: PropertyInfo) {

    }

    open fun setListingSearchType(searchTypeEnum: SearchTypeEnum) {

    }

    open fun logCommuteLocationSelectedEvent(commuteLocationEnum: CommuteLocationEnum, locationName: String) {

    }

    open fun hasSelectedProject(): Boolean {
        return false
    }

    open fun isShowDeveloperListings(): Boolean {
        return false
    }

    open fun processProjectsRequest(shouldRefresh: Boolean) {

    }

    open fun populateQueryModel(propertyInfo: PropertyInfo?, position: Int) {

    }

    open fun saveRecentAgencies(model: PropertySearchQueryModel?) {

    }

    open fun getPropertiesByMapPropertyList(
        mapProperties: List<MapProperty>,
        viewType: Int
    ) {
    }

    open fun resetPriceOnPurposeChange(): Boolean {
        return false
    }

    /**
     * Defaults to true, unlike resetPriceOnPurposeChange, which defaults to false.
     */
    open fun updatePriceRangeOnRentFrequencyChange(): Boolean {
        return true
    }

    // tru broker
    open fun fetchTruBrokerData() {

    }

    open fun logTrubrokerToggleEvent(isChecked: Boolean) {

    }

    open fun canShowTruBrokerFirstSort(isSearchingInMultipleLocations: Boolean): Boolean {
        return false
    }

    open fun truBrokerFirstSortEnabled(): Boolean {
        return false
    }

    open fun getInlineFilterFlowType(): String? {
        return null
    }

    /**
     * isInlineFilterVariantEnabled and isShowInlineFilters are final and always false, so no
     * subclass can turn them on.
     */
    val isInlineFilterVariantEnabled: Boolean
        get() = false

    fun isShowInlineFilters(): Boolean {
        return false
    }

    /**
     * Final and always true, so story ads stay enabled for every subclass.
     */
    val isShowStoryAds: Boolean
        get() = true

    //ProjectDeltaSort
    open fun isProjectDeltaSortEnabled(): Boolean {
        return false
    }

    open fun setProjectDeltaSortEnabled(isEnabled: Boolean) {

    }

    open fun fetchProjectDeltaSort(): String {
        return ""
    }

    open fun fetchProjectDeltaSortEventValue(): String {
        return ""
    }

    open fun isBookNowEnabled(): Boolean {
        return false
    }

    open fun logTruCheckBadgeClickedEvent(
        propertyInfo: PropertyInfo,
        index: Int,
        isDualBottomSheetOpen: Boolean,
        dataSourceName: String?
    ){
    }

    open fun logOffPlanBadgeClickedEvent(
        propertyInfo: PropertyInfo,
        position: Int,
        dataSourceName: String?
    ){
    }

    open fun logViewedContactedBadgeClickedEvent(
        propertyInfo: PropertyInfo,
        position: Int,
        dataSourceName: String?
    ){        
    }
    open fun logViewedContactedBottomSheetMinimizeEvent(
        propertyInfo: PropertyInfo,
        position: Int
    ){        
    }

    open fun logCbsResultOnboardingOpenEvent(){
        
    }
    open fun logCbsResultOnboardingCloseEvent(pageSection: String, index: Int) {
        
    }

    open fun logCbsFilterOnboardingOpenEvent() {
        }

    open fun logCbsFilterOnboardingCloseEvent(pageSection: String, index: Int) {
        }

    open fun logCbsFilterOnboardingClickEvent(pageSection: String, index: Int) {
        }

    open fun logCbsResultOnboardingClickEvent(pageSection: String, index: Int) {
        }

    open fun isRemarketingCampaign(): Boolean {
        return false
    }

    open fun logCommuteSortChangedEvent() {
        }

    open fun isAdvancedFiltersEnabled(): Boolean {
        return false
    }

    /**
     * Defaults to true, while hiding the keyboard on done defaults to false.
     */
    open fun scrollToBottomAfterAddingKeywords(): Boolean {
        return true
    }

    open fun hideKeyboardOnKeywordDone(): Boolean {
        return false
    }

    open fun isResidenceTypeFilterEnabled(): Boolean {
        return false
    }

    open fun isShowTruCheckFilter(): Boolean {
        return false
    }

    open fun logTruCheckOnboardingDoneEvent() {

    }

    open fun logTrucheckOnboardingImpression() {

    }

    /**
     * Despite the "is" prefix, this takes a key and value and returns nothing.
     * getFirstRunTriggered returns false by default for every key.
     */
    open fun isFirstRunTriggered(key:String, value: Boolean) {}

    open fun getFirstRunTriggered(key: String): Boolean {
        return false
    }

    open fun isUserLocationRequiredOnMap(): Boolean {
        return false
    }

    open val firstSelectedLocationLevel: Int
        get() = 0

    open fun trackSearchInteractionForRecommendationOnQueryChange(): Boolean {
        return false
    }

    open fun loadAds() {

    }

    open fun setUserSelectedAreaUnit(isUnitSquareMeter: Boolean) {

    }

    /**
     * Defaults to true, and setUserSelectedAreaUnit is a no-op here.
     */
    open fun updateAreaValues(): Boolean {
        return true
    }

    /**
     * The LiveData members default to null rather than an empty LiveData, so callers must check
     * for null.
     */
    open val favouritesRequest: LiveData<*>?
        get() = null

    open fun hasValidPreviousFilters() :Boolean
    {
        return false
    }
    open fun getLocationsByIds(locationIds: List<String>) {

    }

    open val excludedLocationsCountLiveData: LiveData<*>?
        get() = null

    open fun excludedLocationsCount(): Int {
        return 0
    }

    open fun setExcludedLocationsCount(excludedLocationsCount: Int) {

    }

    open val favsForLoggedOutUser: LiveData<List<PropertyInfo?>>?
        get() = null

    /**
     * Both location lookups return null by default for any array or index, including a null array.
     */
    open fun getLocationTitleFromProperty(item: Array<Location>?, index: Int) : String?
    {
        return null
    }

    open fun getLocationIdFromProperty(item: Array<Location>?, index: Int) : String? {
        return null
    }

    open fun createCustomAd(context: Context?) {}

    /**
     * Defaults to true, so the save button shows unless a subclass returns false.
     */
    open fun shouldShowSaveButton(): Boolean {
        return true
    }

    open fun isQuickFiltersEnabled(): Boolean {
        return false
    }

    open fun showNewTagOnSelectLocations(): Boolean{
        return false
    }

    open fun showChipSets(): Boolean {
        return false
    }

    open fun useNewNumberPropertiesObserver(): Boolean {
        return false
    }

    /**
     * Final and returns the same list it receives, unchanged and unsorted.
     */
    fun sortAndTrimVideos(responseList: List<InlineLocationObjectModel>): List<InlineLocationObjectModel> {
        return responseList
    }

    open fun shouldShowDeveloperFirstSort(): Boolean {
        return false
    }

    open fun isOffPlanInterceptionShown(): Boolean {
        return false
    }

    open fun setOffPlanInterceptionShown() {}

    open fun reloadRecentViewedStories() {}

    /**
     * Subclasses may return a subtype of StoryAdDetailActivity. The base returns the class itself.
     */
    open fun getStoryAdDetailActivityClassName(): Class<out StoryAdDetailActivity<*>> {
        return StoryAdDetailActivity::class.java
    }

    open val userSelectedCity: LiveData<*>?
        get() = null

    open fun saveUserSelectedCity(locationInfo: LocationInfo) {}

    /**
     * Returns null by default, so no browse-by-category data is loaded.
     */
    open fun loadBrowseByCategoryData(context: Context): LiveData<*>? {
        return null
    }

    // Short suffix for trillions, billions, millions and thousands
    open fun getValueMultiplierUnit(value: Long) : String {
        // Checks run from the largest threshold down, so the first match wins: 2,500,000 gives
        // "M", not "K". Each bound is inclusive, so exactly 1000 gives "K" and 999 gives "". Zero
        // and negative values fall through to "", because a negative number never reaches a bound.
        return when {
            value >= 1000000000000L -> "T"
            value >= 1000000000L -> "B"
            value >= 1000000L -> "M"
            value >= 1000L -> "K"
            else -> ""
        }
    }

    companion object
}
