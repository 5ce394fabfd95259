package com.talrinia.browselisting.listing.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.BR
import com.talrinia.browselisting.listing.model.InlineAdvancedFilterModel
import com.talrinia.browselisting.listing.model.InlineAreaFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlineBathsFiltersModel
import com.talrinia.browselisting.listing.model.InlineBedsFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlineCompletionStatusFiltersModel
import com.talrinia.browselisting.listing.model.InlineFurnishingStatusFiltersModel
import com.talrinia.browselisting.listing.model.InlineLocationsFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlinePriceFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlineRentalFrequencyFiltersModel
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.browselisting.repository.PropertySearchQueryRepository
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.Isochrone
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.StringUtils
import com.talrinia.locations.model.RecentLocationsModel
import com.mapbox.geojson.Feature
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

open class SearchResultsViewModelBase(
    application: Application?,
    private val listingRepository: ListingRepository,
    private val propertySearchQueryRepository: PropertySearchQueryRepository
) : BaseViewModel(application) {
    /* ---------------- Fields ---------------- */
    private var commutePageNumber: Int = 0
    private var currentPropertiesCount: Int = 0
    private var errorResponse: ErrorResponse? = null
    private var experimentGroupType: String? = null
    private var filterAggregateJob: Job? = null
    private var initialLatitude: Double? = null
    private var initialLongitude: Double? = null
    private var initialZoom: Double? = null
    private var interceptionVariant: String? = null
    private var isBuyAllSelectedFromHome: Boolean = false
    private var isCommuteMappingRequired: Boolean = false
    private var isDataReceived: Boolean = false
    private var isFetchingIsochrones: Boolean = false
    private var isFiltersApplied: Boolean = false
    private var isFromHome: Boolean = false
    private var isFromSaveSearch: Boolean = false
    private var isLandingOnLastSearchEnabled: Boolean = false
    private var isNoResultFound: Boolean = false
    private var mMapLocationFetchJob: Job? = null
    private var mMapSearchFetchDataTask: Job? = null
    private var newProjectsInlineRequest: Deferred<*>? = null
    private var noOfDevListingsAdded: Int = 0
    private var showInterceptionsOnboarding: Boolean = false
    private val propertyStoriesList = MutableLiveData<ArrayList<PropertyInfo>>()
    @JvmField
    val propertySearchQueryModel = MutableLiveData<PropertySearchQueryModel>()
    private var featuresWithPropertyCount: ArrayList<Feature> = ArrayList()
    private val _noOfPropertiesLiveData = MutableLiveData<Int>()
    private var isToClearStoriesData: Boolean = false
    /**
     * The inline filter models are lateinit and must be set through their setters before they are
     * read. Reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var inlineFurnishingFilterModel: InlineFurnishingStatusFiltersModel
    private lateinit var inlineCompletionFilterModel: InlineCompletionStatusFiltersModel
    private lateinit var inlineFrequencyFilterModel: InlineRentalFrequencyFiltersModel
    private lateinit var inlineAdvancedFilterModel: InlineAdvancedFilterModel
    private lateinit var inlinePriceFiltersModelRevision1: InlinePriceFiltersModelRevision1
    private lateinit var inlineBedsFiltersModelRevision1: InlineBedsFiltersModelRevision1
    private lateinit var inlineBathsFiltersModel: InlineBathsFiltersModel
    private lateinit var inlineAreaFiltersModelRevision1: InlineAreaFiltersModelRevision1
    private lateinit var inlineLocationsFiltersModelRevision1: InlineLocationsFiltersModelRevision1
    /**
     * -1 means no hash has been recorded yet; resetMapHashCode restores this state.
     */
    private var purposeCategoryHashCode: Int = -1
    private var allFilterExceptPurposeCategoryHashCode: Int = -1
    private var ingestMetricsRev1LiveData: MutableLiveData<*> = MutableLiveData<Any>()
    private var adCountPerPage: Int = 0
    private var flowType: String = ""
    private var numberOfCommutePropertiesLiveData: MutableLiveData<*> = MutableLiveData<Any>()
    private var isochronesA: ArrayList<Isochrone> = ArrayList()
    private var isochronesB: ArrayList<Isochrone> = ArrayList()
    private var pageSectionForActivityLog: String = ""
    private var itemCount: Int = 0
    private var currentLevel: String = ""
    private var keywordsList: List<String> = ArrayList()
    private var adCurrentPosition: Int = 0
    private var numberOfPropertiesLiveData: MutableLiveData<*> = MutableLiveData<Any>()
    private var isFromWeb: String = ""
    private var isDealOfTheWeekEnabled: Boolean = false
    private var isDeveloperListingsEnabled: Boolean = false
    /* ---------------- Use-cases ---------------- */

    fun processStoriesRequest(isSearchRequest: Boolean, isNetworkRequest: Boolean) {
        // A network search request fetches stories only while more story pages remain. When this
        // branch does not apply, a search request still goes through if the stories list is
        // flagged for clearing, so the clear is not skipped.
        if (isSearchRequest && isNetworkRequest && !isLastPageStories()) {
            getListingRepository().storiesRequest(
                this,
                getPropertySearchQueryModel(),
                propertyStoriesList,
                isToClearStoriesData,
                isNetworkRequest
            )

        } else if (isSearchRequest && isToClearStoriesData) {
            // Reached for a search request that is either not a network request or is on the last
            // stories page, but only when the stories data must be cleared, so the repository can
            // empty the list.
            getListingRepository().storiesRequest(
                this,
                getPropertySearchQueryModel(),
                propertyStoriesList,
                isToClearStoriesData,
                isNetworkRequest
            )
        }
    }

    fun reloadRecentlyViewedProperties() = getRecentlyViewedHelper().reloadViewedProperties(
        getListingRepository()
    )


    /**
     * Removes only the first occurrence of the language segment. Later duplicates stay in place.
     */
    open fun removeLanguageFromPathPattern(
        pathSegments: MutableList<String>,
        language: String
    ) {
        pathSegments.remove(language)
    }

    /*
    * Resets the completion status to all if it is set to off plan
    * */
    fun resetCompletionStatusIfOffPlan() {
        val model: PropertySearchQueryModel? = getPropertySearchQueryModel()
        // The comparison is made with equals on a nullable receiver, so a null model or a null
        // completion status simply leaves the model unchanged.
        if (model?.completionStatus.equals(CompletionStatusEnum.OFF_PLAN.getValue()))
            getPropertySearchQueryModel()?.completionStatus = CompletionStatusEnum.ALL.getValue()
    }

    /**
     * -1 marks "no hash recorded", so the next comparison against a real filter hash always counts
     * as a change.
     */
    fun resetMapHashCode() {
        purposeCategoryHashCode = -1
        allFilterExceptPurposeCategoryHashCode = -1
    }

    /*
    * Resets the minimum and maximum price
    * */
    fun resetPriceOnRentalFrequencyChanged() {
        // Zero for both bounds clears the price range, since prices from one rental frequency do
        // not carry over to another.
        val model: PropertySearchQueryModel? = getPropertySearchQueryModel()
        model?.priceMin = 0
        model?.priceMax = 0
    }


    /*
      * Resets the search query model to its defaults
      * */
    fun resetPropertySearchQueryModel(context: Context) {
        propertySearchQueryModel.value = getDefaultPropertySearchQueryModel(context)
    }

    /**
     * Resets the search query model to its defaults for off-plan projects for sale
     */
    fun resetPropertySearchQueryModelForProjects(context: Context) {
        // Starts from the defaults and then forces the purpose to sale and the completion status
        // to off-plan before publishing. The observers therefore see a single update rather than
        // an intermediate default state.
        val newModel = getDefaultPropertySearchQueryModel(context)
        newModel.purpose = PurposeEnum.for_sale.value
        newModel.completionStatus = CompletionStatusEnum.OFF_PLAN.value
        this.propertySearchQueryModel.value = newModel
    }

    fun saveLastSearch(
        cityId: Int, firstLocationHasGeometry: Boolean,
        isToFetchSaved: Boolean,
        isToShowAlert: Boolean
    ) {
        val model = getPropertySearchQueryModel()
        // When no model is present, nothing is saved, neither the recent locations nor the query.
        model?.let {
            saveRecentLocations(it, cityId)
            // The guest user id is set after the recent locations are saved and before the query
            // is persisted, so the stored query always carries it.
            model.userId = Configuration.GUEST_USER_ID.toString()
            propertySearchQueryRepository.saveOrUpdatePropertySearchQueryDao(
                it,
                firstLocationHasGeometry,
                isToFetchSaved,
                isToShowAlert
            )

        }
    }

    fun saveRecentLocations(model: PropertySearchQueryModel?, cityId: Int) {
        // Both the included and the excluded location lists must be non-null. If either is null,
        // nothing is recorded, even when the other list has entries.
        if ((model != null && model.getExcludedLocationsList() != null) && model.getLocationList() != null) {
            // Copies are taken so that mapping works on a snapshot and does not touch the lists
            // held by the model.
            val includeLocations: ArrayList<LocationInfo> =
                ArrayList(model.getLocationList()) as ArrayList<LocationInfo>
            val excludeLocations: ArrayList<LocationInfo> =
                ArrayList(model.getExcludedLocationsList()) as ArrayList<LocationInfo>

            // With no included and no excluded locations, the repository is not called at all, so
            // existing recent locations are left untouched.
            if (includeLocations.isEmpty() && excludeLocations.isEmpty()) {
                return
            }
            // Included locations are added before excluded ones, and each entry is tagged with its
            // type and the current time.
            val allLocations: ArrayList<RecentLocationsModel> = ArrayList<RecentLocationsModel>()
            if (!includeLocations.isEmpty()) {
                allLocations.addAll(
                    includeLocations.map {
                        RecentLocationsModel(
                            it.cityId,
                            it.locationId,
                            Date(System.currentTimeMillis()),
                            RecentLocationsModel.LOCATION_TYPE_ADD
                        )
                    })
            }
            if (!excludeLocations.isEmpty()) {
                allLocations.addAll(
                    excludeLocations.map {
                        RecentLocationsModel(
                            it.cityId,
                            it.locationId,
                            Date(System.currentTimeMillis()),
                            RecentLocationsModel.LOCATION_TYPE_EXCLUDE
                        )
                    })
            }

            getLocationsRepository().saveOrUpdateRecentLocations(
                allLocations,
                cityId
            )
        }
    }

    /**
     * Synchronized so that two concurrent saves cannot interleave the recent-location, agency and
     * query writes for the shared model.
     */
    @Synchronized
    open fun saveSearchQuery(cityId: Int, isToShowAlert: Boolean) {
        val model = getPropertySearchQueryModel()
        model?.let {
            saveRecentLocations(it, cityId)
            saveRecentAgencies(it)
            // The query is always stored under the guest user id, whatever user id the model
            // carried before.
            it.userId = Configuration.GUEST_USER_ID.toString()
            propertySearchQueryRepository.saveOrUpdatePropertySearchQueryDao(
                it, isToShowAlert,
                false,
                false
            )
        }
    }

    fun saveUserSelectedPurpose() {
        getPropertySearchQueryModel()?.let {
            preferenceHandler.saveUserSelectedPurpose(it.purpose)
        }
    }

    /**
     * For each selection, the displayed value replaces the key only when it contains "+", for
     * example an open-ended option such as "5+". Otherwise the key is used. An Int value is
     * treated as a string resource id and resolved first.
     */
    fun selectedValueMap(selectedKeyValueList: List<KeyValueModel<*>>): List<String> {
        val selectedValueMap = ArrayList<String>()
        var mId: Int
        selectedKeyValueList.forEach {
            if (it.value is Int) {
                mId = it.value as Int
                // The resource string is looked up twice, once for the check and once to add it.
                // Both lookups resolve the same id.
                if (StringUtils.getStringFromId(getApplication(), mId).contains("+"))
                    selectedValueMap.add(StringUtils.getStringFromId(getApplication(), mId))
                else
                    selectedValueMap.add(it.key)
            } else {
                if (it.value.toString().contains("+")) {
                    selectedValueMap.add(it.value.toString())
                } else {
                    selectedValueMap.add(it.key)
                }
            }
        }
        return selectedValueMap
    }

    /*
 * Sets the action bar title without a context
 * */
    fun setActionBarTitle(actionBarTitle: String) {
        setActionBarTitle(actionBarTitle, null)
    }

    open fun setAdCountPerPage(adCountPerPage: Int) {
        this.adCountPerPage = adCountPerPage
    }

    fun setAdCurrentPosition(position: Int) {
        this.adCurrentPosition = position
    }

    /**
     * When no model is present, the post-update job still runs, as it does in setBaths and
     * setBeds.
     */
    fun setAdvancedFilter(key: String) {
        val model = propertySearchQueryModel.value
        if (model != null) {
            model.advancedFilter = key
        }
        updatePostPropertySearchQueryModelJob()
    }

    fun setAllFilterExceptPurposeCategoryHashCode(allFilterHashCode: Int) {
        allFilterExceptPurposeCategoryHashCode = allFilterHashCode
    }

    fun setBaths(selectedKeyValueList: List<KeyValueModel<*>>) {
        val model = propertySearchQueryModel.value
        if (model != null) {
            // Stores a fresh list built from the display values, so later changes to the selection
            // list passed in do not affect the model.
            model.setBaths(java.util.ArrayList(selectedValueMap(selectedKeyValueList)))
        }
        updatePostPropertySearchQueryModelJob()
    }

    fun setBeds(selectedKeyValueList: List<KeyValueModel<*>>) {
        val model = propertySearchQueryModel.value
        if (model != null) {
            model.setBeds(java.util.ArrayList(selectedValueMap(selectedKeyValueList)))
        }
        updatePostPropertySearchQueryModelJob()
    }

    fun setBuyAllSelectedFromHome(flag: Boolean) {
        isBuyAllSelectedFromHome = flag
    }

    protected fun setCommuteMappingRequired(commuteMappingRequired: Boolean) {
        this.isCommuteMappingRequired = commuteMappingRequired
    }

    fun setCommutePageNumber(commutePageNumber: Int) {
        this.commutePageNumber = commutePageNumber
    }

    fun setCurrentLevel(currentLevel: String) {
        this.currentLevel = currentLevel
    }

    /**
     * Accumulates across pages: a non-zero count is added to the running total, while passing 0
     * resets the total to 0. For example, calls with 20, 20 and then 0 leave 20, 40 and then 0.
     */
    fun setCurrentPropertiesCount(currentPropertiesCount: Int) {
        this.currentPropertiesCount =
            if (currentPropertiesCount != 0) (this.currentPropertiesCount + currentPropertiesCount) else currentPropertiesCount
    }

    fun setDataReceived(dataReceived: Boolean) {
        isDataReceived = dataReceived
        // Clearing the received flag also resets the first-run trigger, so the next data arrival
        // counts as a first run again.
        if (!isDataReceived)
            isFirstRunTriggered("firstRunTrigger", false)
    }

    fun setDealOfTheWeekEnabled(dealOfTheWeekEnabled: Boolean) {
        this.isDealOfTheWeekEnabled = dealOfTheWeekEnabled
    }

    fun setDeveloperListingsEnabled(developerListingsEnabled: Boolean) {
        this.isDeveloperListingsEnabled = developerListingsEnabled
    }

    override fun setErrorResponse(errorResponse: ErrorResponse?) {
        // Notifying through data binding refreshes any views bound to the error response.
        this.errorResponse = errorResponse
        notifyPropertyChanged(BR.errorResponse)
    }

    fun setExperimentGroupType(experimentGroupType: String?) {
        this.experimentGroupType = experimentGroupType
    }

    fun setFavoritesPushed(b: Boolean) {
        preferenceHandler.setFavoritesPushed(b)
    }

    fun setFeaturesWithPropertyCount(featuresWithPropertyCount: ArrayList<Feature>) {
        this.featuresWithPropertyCount = featuresWithPropertyCount
    }

    fun setFetchingIsochrones(fetchingIsochrones: Boolean) {
        this.isFetchingIsochrones = fetchingIsochrones
    }

    fun setFilterAggregateJob(filterAggregateJob: Job?) {
        this.filterAggregateJob = filterAggregateJob
    }

    fun setFiltersApplied(filtersApplied: Boolean) {
        this.isFiltersApplied = filtersApplied
    }

    fun setFlowType(flowType: String) {
        this.flowType = flowType
    }

    fun setFromHome(fromHome: Boolean) {
        this.isFromHome = fromHome
    }

    fun setFromSaveSearch(fromSaveSearch: Boolean) {
        isFromSaveSearch = fromSaveSearch
    }

    open fun setFromWeb(fromWeb: String) {
        isFromWeb = fromWeb
    }

    fun setIngestMetricsRev1LiveData(liveData: MutableLiveData<*>) {
        this.ingestMetricsRev1LiveData = liveData
    }

    fun setInitialLatitude(initialLatitude: Double?) {
        this.initialLatitude = initialLatitude
    }

    fun setInitialLongitude(initialLongitude: Double?) {
        this.initialLongitude = initialLongitude
    }

    fun setInitialZoom(initialZoom: Double?) {
        this.initialZoom = initialZoom
    }

    fun setInlineAdvancedFilterModel(model: InlineAdvancedFilterModel) {
        this.inlineAdvancedFilterModel = model
    }

    fun setInlineAreaFiltersModelRevision1(model: InlineAreaFiltersModelRevision1) {
        this.inlineAreaFiltersModelRevision1 = model
    }

    fun setInlineBathsFiltersModel(inlineBathsFiltersModel: InlineBathsFiltersModel) {
        this.inlineBathsFiltersModel = inlineBathsFiltersModel
    }

    fun setInlineBedsFiltersModelRevision1(model: InlineBedsFiltersModelRevision1) {
        this.inlineBedsFiltersModelRevision1 = model
    }

    fun setInlineCompletionFilterModel(model: InlineCompletionStatusFiltersModel) {
        this.inlineCompletionFilterModel = model
    }

    fun setInlineFrequencyFilterModel(model: InlineRentalFrequencyFiltersModel) {
        this.inlineFrequencyFilterModel = model
    }

    fun setInlineFurnishingFilterModel(model: InlineFurnishingStatusFiltersModel) {
        this.inlineFurnishingFilterModel = model
    }

    fun setInlineLocationsFiltersModelRevision1(model: InlineLocationsFiltersModelRevision1) {
        this.inlineLocationsFiltersModelRevision1 = model
    }

    fun setInlinePriceFiltersModelRevision1(model: InlinePriceFiltersModelRevision1) {
        this.inlinePriceFiltersModelRevision1 = model
    }

    fun setInterceptionVariant(interceptionVariant: String?) {
        this.interceptionVariant = interceptionVariant
    }

    /**
     * One-way flag: once onboarding is enabled here, this method never turns it off.
     */
    fun setInterceptionsOnBoarding() {
        if (!showInterceptionsOnboarding)
            showInterceptionsOnboarding = true
    }

    open fun setIsochronesA(isochronesA: ArrayList<Isochrone>) {
        this.isochronesA = isochronesA
    }

    open fun setIsochronesB(isochronesB: ArrayList<Isochrone>) {
        this.isochronesB = isochronesB
    }

    fun setItemCount(count: Int) {
        this.itemCount = count
    }

    fun setKeywordsList(keywordsList: List<String>) {
        this.keywordsList = keywordsList
    }

    fun setLandingOnLastSearchEnabled(landingOnLastSearchEnabled: Boolean) {
        isLandingOnLastSearchEnabled = landingOnLastSearchEnabled
    }

    fun setMMapLocationFetchJob(mMapLocationFetchJob: Job?) {
        this.mMapLocationFetchJob = mMapLocationFetchJob
    }

    fun setMMapSearchFetchDataTask(mMapSearchFetchDataTask: Job?) {
        this.mMapSearchFetchDataTask = mMapSearchFetchDataTask
    }

    protected fun setNewProjectsInlineRequest(newProjectsInlineRequest: Deferred<*>?) {
        this.newProjectsInlineRequest = newProjectsInlineRequest
    }

    fun setNoOfDevListingsAdded(noOfDevListingsAdded: Int) {
        this.noOfDevListingsAdded = noOfDevListingsAdded
    }

    fun setNoOfProperties(value: Int) {
        // The value is set directly instead of posted, so this must be called on the main thread.
        _noOfPropertiesLiveData.value = value
    }

    fun setNoResultFound(noResultFound: Boolean) {
        this.isNoResultFound = noResultFound
    }

    fun setNumberOfCommutePropertiesLiveData(liveData: MutableLiveData<*>) {
        this.numberOfCommutePropertiesLiveData = liveData
    }

    fun setNumberOfPropertiesLiveData(liveData: MutableLiveData<*>) {
        this.numberOfPropertiesLiveData = liveData
    }

    fun setPageSectionForActivityLog(pageSectionForActivityLog: String) {
        this.pageSectionForActivityLog = pageSectionForActivityLog
    }
}
