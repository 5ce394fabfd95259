package com.talrinia.browselisting.listing.viewmodel

import android.app.Application
import android.content.Context
import android.location.Address
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.model.AdModel
import com.talrinia.browselisting.listing.model.InlineAdvancedFilterModel
import com.talrinia.browselisting.listing.model.InlineAreaFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlineBathsFiltersModel
import com.talrinia.browselisting.listing.model.InlineBedsFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlineCompletionStatusFiltersModel
import com.talrinia.browselisting.listing.model.InlineFurnishingStatusFiltersModel
import com.talrinia.browselisting.listing.model.InlineLocationsFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlinePriceFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlineRentalFrequencyFiltersModel
import com.talrinia.browselisting.listing.model.QuickFilter
import com.talrinia.browselisting.listing.model.StoryAdsModel
import com.talrinia.browselisting.model.InlineFilterUIModel
import com.talrinia.browselisting.model.MapProperty
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Configuration
import com.talrinia.networking.keycloak.KeyCloakHelper
import java.util.Locale

open class SearchResultsViewModelBase(application: Application) : BaseViewModel(application) {
    private lateinit var ingestMetricsLiveData: MutableLiveData<Any>
    @JvmField
    val propertySearchQueryModel: MutableLiveData<PropertySearchQueryModel> = MutableLiveData()
    private var isNoResultFound: Boolean = false
    private var isFromHome: Boolean = false
    private var isFromSaveSearch: Boolean = false
    private var isToClearStoriesData: Boolean = false
    private var isFetchingIsochrones: Boolean = false
    private var isDealOfTheWeekEnabled = false
    private var isDeveloperListingsEnabled = false
    private var isFiltersRevision: Boolean = false
    private var initialZoom: Double? = null
    private var initialLatitude: Double? = null
    private var initialLongitude: Double? = null
    private var isToOpenRecommendedScreen: Boolean = false
    private var isToOpenResultScreen: Boolean = false
    private var recommendedPropertiesIds: ArrayList<Double>? = null
    private var isBuyAllSelectedFromHome: Boolean = false
    private var isSavedSearchSelected: Boolean = false
    private var isFiltersApplied: Boolean = false
    private var isSmartShareFlow: Boolean = false
    private var isLandingOnLastSearchEnabled: Boolean = false
    private var propertyType: String? = null
    private var isToAllowOpenFilter: Boolean = false
    private var isSelectionBold: Boolean = false
    private var isCommuteMappingRequired: Boolean = false
    private var isFromWeb: String? = null
    private val isNewKeywords = false
    private var sortedCommuteData: ArrayList<MapProperty> = ArrayList()
    private var inlineFurnishingFilterModel: InlineFurnishingStatusFiltersModel? = null
    private var inlineCompletionFilterModel: InlineCompletionStatusFiltersModel? = null
    private var inlineFrequencyFilterModel: InlineRentalFrequencyFiltersModel? = null
    private var inlineAdvancedFilterModel: InlineAdvancedFilterModel? = null
    private val isCompletionStatusEnabled = false

    private var inlinePriceFiltersModelRevision1: InlinePriceFiltersModelRevision1? = null
    private var inlineBedsFiltersModelRevision1: InlineBedsFiltersModelRevision1? = null
    private var inlineBathsFiltersModel: InlineBathsFiltersModel? = null
    private var inlineAreaFiltersModelRevision1: InlineAreaFiltersModelRevision1? = null
    private var inlineLocationsFiltersModelRevision1: InlineLocationsFiltersModelRevision1? = null

    fun initInlineModels(inlineModel: InlineFilterUIModel) {
        //Initialize each filter model
        inlineFurnishingFilterModel =
            InlineFurnishingStatusFiltersModel(inlineModel.furnishingStatus)
        inlineCompletionFilterModel =
            InlineCompletionStatusFiltersModel(inlineModel.completionStatus)
        inlineFrequencyFilterModel = InlineRentalFrequencyFiltersModel(inlineModel.rentFrequency)

        //revision filters
        inlineAdvancedFilterModel = InlineAdvancedFilterModel(inlineModel.advancedFilter)
        inlinePriceFiltersModelRevision1 = InlinePriceFiltersModelRevision1(inlineModel.priceMax)
        inlineBedsFiltersModelRevision1 = InlineBedsFiltersModelRevision1(inlineModel.beds)
        inlineBathsFiltersModel = InlineBathsFiltersModel(inlineModel.baths)
        inlineAreaFiltersModelRevision1 =
            InlineAreaFiltersModelRevision1(inlineModel.areaMin, inlineModel.areaMax)
        // Location chips only include locations not already in the query's location list; if the
        // query has no locations, all pass. The result is capped at the first 10 after filtering,
        // so 12 new locations give 10 chips.
        inlineLocationsFiltersModelRevision1 = InlineLocationsFiltersModelRevision1(
            inlineModel.locations.filter { location ->
                //Ignore locations already set previously
                getPropertySearchQueryModel()?.locationList.isNullOrEmpty() || getPropertySearchQueryModel()?.locationList?.none { it.locationId == location.locationId }==true
            }.take(10)
        )
    }

    private lateinit var propertyInfoList: MutableLiveData<Any>
    private lateinit var propertyStoriesList: MutableLiveData<Any>

    private val storyAdsModel: StoryAdsModel = StoryAdsModel()
    private var isToClearLastLoadedContent = false

    private lateinit var noOfPropertiesLiveData: LiveData<Int>
    private lateinit var isShowTapTarget: MutableLiveData<Boolean>
    private lateinit var keyCloakHelper: KeyCloakHelper
    private lateinit var nativeAd: MutableLiveData<AdModel>
    private var isDataReceived = false
    private var currentPropertiesCount = 0
    private lateinit var isCommuteEnabledLiveData: MutableLiveData<Boolean>

    @JvmField
    var quickFilters: ArrayList<QuickFilter> = ArrayList()

    private var storiesPropertyCount = 0

    /**
     * Requires nativeAd to be assigned before this call, otherwise the lateinit access throws.
     * Each call resets the value to an empty AdModel.
     */
    fun initializeAds(): MutableLiveData<AdModel> {
        nativeAd.value = AdModel()
        return nativeAd
    }

    fun isShowingResidentialQuickFilters(): Boolean {
        var isShowingResidentialQuickFilters = false
        quickFilters.forEach { quickFilter ->
            if (quickFilter.quickFilterEnum == QuickFilterEnum.FILTER_BED_ROOM || quickFilter.quickFilterEnum == QuickFilterEnum.FILTER_BATH_ROOM) {
                isShowingResidentialQuickFilters = true
                return@forEach
            }
        }
        return isShowingResidentialQuickFilters
    }

    /**
     * Publishes the loading state first so observers show progress before results arrive. Same
     * lateinit precondition as the ads.
     */
    fun initializeMultiPageRequest(): MutableLiveData<Any> {
        propertyInfoList.value = ApiLoading
        return propertyInfoList
    }

    /**
     * Resets stories to an empty list on every call.
     */
    fun initializeStories(): MutableLiveData<Any> {
        propertyStoriesList.value = ArrayList<Any>()
        return propertyStoriesList
    }

    fun isLastPageLoaded(): Boolean {
        val propertyCount = noOfPropertiesLiveData.value ?: 0
        // Treated as last page when nothing has loaded yet (count 0 or negative) or when the
        // loaded count reaches the total. A total of 0 or null never ends paging on its own, so 5
        // loaded with an unknown total is not last.
        return currentPropertiesCount <= 0 || (propertyCount != 0 && currentPropertiesCount >= propertyCount)
    }

    fun isLastPageStories(): Boolean {
        // Stories are complete only when a non-zero total is known, some stories are loaded and
        // the loaded size has reached that total, e.g. total 8 with 8 loaded gives true, total 0
        // always gives false.
        return if (storiesPropertyCount != 0 && storyAdsModel.propertyInfoList.isNotEmpty() && storiesPropertyCount <= storyAdsModel.propertyInfoList.size)
            true
        else
            false
    }

    init {
        recommendedPropertiesIds = ArrayList()
    }

    fun isFiltersApplied(): Boolean {
        return isFiltersApplied
    }

    fun isBuyAllSelectedFromHome(): Boolean {
        return isBuyAllSelectedFromHome
    }

    fun isNoResultFound(): Boolean {
        return isNoResultFound
    }

    fun isFromHome(): Boolean {
        return isFromHome
    }

    fun isFromSaveSearch(): Boolean {
        return isFromSaveSearch
    }

    fun isFetchingIsochrones(): Boolean {
        return isFetchingIsochrones
    }

    fun isDealOfTheWeekEnabled(): Boolean {
        return isDealOfTheWeekEnabled
    }

    open fun isFiltersRevision(): Boolean {
        return isFiltersRevision
    }

    protected open fun isCompletionStatusEnabled() = isCompletionStatusEnabled

    fun loadRecommendedProperties(): Boolean {
        // True only when the id list exists and holds at least one id.
        return !(recommendedPropertiesIds == null || recommendedPropertiesIds!!.isEmpty())
    }

    fun isSmartShareFlow(): Boolean {
        return isSmartShareFlow
    }

    fun isToAllowOpenFilter(): Boolean {
        return isToAllowOpenFilter
    }

    fun isToClearLastLoadedContent(): Boolean {
        return isToClearLastLoadedContent
    }

    fun isToClearStoriesData(): Boolean {
        return isToClearStoriesData
    }

    fun isToOpenRecommendedScreen(): Boolean {
        return isToOpenRecommendedScreen
    }

    fun isToOpenResultScreen(): Boolean {
        return isToOpenResultScreen
    }

    fun isSavedSearchSelected() = isSavedSearchSelected
    fun isTruCheckEnabled() = getApplication<Application>().resources.getBoolean(R.bool.is_trucheck_filter_enabled)

    open fun isShowAlert(): Boolean {
        return getShowAlertButton()
    }

    open fun isSwipeableDetailViewEnabled(): Boolean {
        // Enabled only when the remote value equals the variant value exactly; any other string,
        // including empty, disables it.
        return firebaseRemoteConfig().getString("swipeable_offerdetail") == GADataLayerEnums.VARIANT.value
    }

    /**
     * Observers bound to the given owner are removed; the lateinit field must already be assigned.
     */
    fun invalidateIngestMetricsLiveData(lifecycleOwner: LifecycleOwner) {
        ingestMetricsLiveData.removeObservers(lifecycleOwner)
    }

    fun isShowTapTarget(): MutableLiveData<Boolean> {
        return isShowTapTarget
    }

    fun populateDefaultCity(): Address {
        // The default city uses the device locale for the Address, with a fixed locality string
        // and the configured default country code.
        val address = Address(Locale.getDefault())
        address.locality = getApplication<Application>().resources.getString(R.string.city_lhr_default_str)
        address.countryCode = Configuration.DEFAULT_COUNTRY_CODE
        return address
    }

    fun isMapEnabled(context: Context) = context.resources.getBoolean(R.bool.is_show_map_search)

    fun loadInitialMapValues(bundle: Bundle?) {
        if (bundle != null) {
            // Checking the key first keeps a missing key from overwriting the value with
            // getDouble's default of 0.0.
            if (bundle.containsKey("map_zoom")) {
                initialZoom = bundle.getDouble("map_zoom")
            }
            if (bundle.containsKey("map_latitude")) {
                initialLatitude = bundle.getDouble("map_latitude")
            }
            if (bundle.containsKey("map_longitude")) {
                initialLongitude = bundle.getDouble("map_longitude")
            }

            //Reset map keys
            bundle.remove("map_zoom")
            bundle.remove("map_latitude")
            bundle.remove("map_longitude")
        }
    }

    fun isOffPlanRailEnabled(): Boolean {
        return firebaseRemoteConfig().getBoolean("offplan_rail")
    }

    fun isParentTypeIdCommercial(): Boolean {
        // With no query model the search is not treated as commercial.
        val propertySearchQueryModel = getPropertySearchQueryModel() ?: return false
        // Commercial either by parent type or by the selected property type
        return propertySearchQueryModel.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(getApplication<Application>()) ||
            propertySearchQueryModel.propertyType?.typeId == PropertyTypeEnum.COMMERCIAL.getTypeId(getApplication<Application>())
    }

    fun isKeyCloakEnabled() = keyCloakHelper.isKeyCloakEnabled
    open fun offPlanRailRemoteConfig(): String =
        firebaseRemoteConfig().getString("offplan_rail_v2")

    fun isLandingOnLastSearchEnabled() = isLandingOnLastSearchEnabled

    /**
     * Left-to-right is assumed only when the stored language is the primary language.
     */
    open fun isLtr() = preferenceHandler.language == Configuration.PRIMARY_LANGUAGE
    open fun isFromWeb(): String? = isFromWeb

    open fun isNewKeywords() = isNewKeywords

    open fun isShowLeadsButton() = firebaseRemoteConfig().getBoolean("is_leads_on_listing_card_enabled")

    open fun isSelectionBold() = isSelectionBold
    fun isDeveloperListingsEnabled()  = isDeveloperListingsEnabled
    protected fun isCommuteMappingRequired() = isCommuteMappingRequired

    /**
     * Commute search needs the flag on and at least one of the two commute locations set; a null
     * query model gives false.
     */
    fun isCommuteBasedSearchDataReady() = getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled==true&&(getPropertySearchQueryModel()?.commuteLocationA != null||getPropertySearchQueryModel()?.commuteLocationB != null)

    fun isCommuteLastPageLoaded(propertyCount: Int) : Boolean {
        // A count of 0 or less is treated as last page. Otherwise it is last only once the count
        // reaches the sorted commute list size, so an empty commute list never ends paging for a
        // positive count.
        return (propertyCount<=0||(sortedCommuteData.isNotEmpty()&&propertyCount>=sortedCommuteData.size))
    }

    fun isCommuteEnabledLiveData() = isCommuteEnabledLiveData

    /**
     * Map data is cleared when the view model is destroyed so it does not outlive the screen.
     */
    override fun onCleared() {
        super.onCleared()
        clearMapData()
    }

    fun isDataReceived(): Boolean {
        return isDataReceived
    }
}
