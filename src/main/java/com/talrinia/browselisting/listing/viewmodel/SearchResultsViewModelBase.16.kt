package com.talrinia.browselisting.listing.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.interfaces.UpdateUICallback
import com.talrinia.browselisting.model.MapProperty
import com.talrinia.browselisting.repository.FavouritesRepository
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api7.CategoriesModel
import com.talrinia.common.util.Configuration
import com.talrinia.networking.models.api6.SavedSearchInfo
import kotlinx.coroutines.Job
import ads.AdRequestBuilderHolder
import kotlinx.coroutines.launch

open class SearchResultsViewModelBase : BaseViewModel() {
    private var searchRequest: Job? = null
    private var totalPropertiesApi7Call: Job? = null
    private var propertiesInClickJob: Job? = null
    lateinit var recentlyViewedHelper: RecentlyViewedHelper
    var storiesPropertyCount: Int = 0
    private var updateUICallback: UpdateUICallback? = null
    var isSavedSearchSelected = false
    private var savedSearchInfo: SavedSearchInfo? = null
    private var previousSearchQueryModel: PropertySearchQueryModel? = null
    private var previousPageNumber = 0
    @JvmField
    val propertySearchQueryModel = MutableLiveData<PropertySearchQueryModel?>()
    private var propertyType: String? = null
    private var isToOpenResultScreen = false
    private var isToAllowOpenFilter = false
    private var isToOpenRecommendedScreen = false

    private var publisherAdRequest: AdRequestBuilderHolder? = null

    private var propertyContourMapTaskA: Job? = null
    private var propertyContourMapTaskB: Job? = null
    private var propertyContourFilterSortTask: Job? = null

    private lateinit var listingRepository: ListingRepository
    private lateinit var favouritesRepository: FavouritesRepository
    var isToClearLastLoadedContent = false
    private var showAlertButton = false

    private val initialPropertiesInClick = MutableLiveData<ArrayList<PropertyInfo>>()

    private var isToClearStoriesData = false
    private var showInterceptionsOnboarding = false
    private var isSmartShareFlow = false
    private var smartShareProperty: PropertyInfo? = null

    private var recommendedPropertiesIds: ArrayList<Double>? = null
    /**
     * Read before setRecommendedPropertiesSort or setRecommendedSort has run, this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recommendedSort: String

    private lateinit var propertyStatusBaseHelper: PropertyStatusBaseHelper

    private val mapPropertyLiveData = MutableLiveData<ArrayList<MapProperty?>?>()
    private var purposeCategoryHashCode = 0


    /**
     * The lateinit fields in this class must be set through their setters before they are read.
     */
    private lateinit var storyId: String

    private val isCommuteEnabledLiveData = MutableLiveData<Boolean?>()
    private lateinit var sortedCommuteData: ArrayList<MapProperty?>

    private lateinit var remarketingPropertyId: String
    private lateinit var resultSource: String

    private lateinit var usedDeveloperListings: List<PropertyInfo>
    private lateinit var unusedDevListings: List<PropertyInfo>
    private var isDealOfTheWeekEnabled = false

    fun setPreviousPageNumber(previousPageNumber: Int) {
        this.previousPageNumber = previousPageNumber
    }

    fun setPreviousSearchQueryModel(model: PropertySearchQueryModel?) {
        this.previousSearchQueryModel = model
    }

    fun setPropertiesInClickJob(job: Job?) {
        propertiesInClickJob = job
    }

    /**
     * The contour and search Job setters keep a reference so that the same job can be cancelled
     * later when the search or commute state changes.
     */
    open fun setPropertyContourFilterSortTask(task: Job?) {
        this.propertyContourFilterSortTask = task
    }

    open fun setPropertyContourMapTaskA(task: Job?) {
        this.propertyContourMapTaskA = task
    }

    open fun setPropertyContourMapTaskB(task: Job?) {
        this.propertyContourMapTaskB = task
    }


    protected fun setSearchRequest(request: Job?) {
        this.searchRequest = request
    }


    /**
     * Setting a new query resets the in-click properties and map properties to empty lists so
     * nothing from the previous search is shown. The commute flag LiveData is refreshed from the
     * new model.
     */
    fun setPropertySearchQueryModel(searchQueryModel: PropertySearchQueryModel) {
        propertySearchQueryModel.value = searchQueryModel
        initialPropertiesInClick.setValue(ArrayList<PropertyInfo>())

        mapPropertyLiveData.setValue(ArrayList<MapProperty?>())
        isCommuteEnabledLiveData.setValue(searchQueryModel.isCommuteBasedSearchEnabled())
    }

    fun setSavedSearchInfo(savedSearchInfo: SavedSearchInfo?) {
        this.savedSearchInfo = savedSearchInfo
    }

    fun setPropertyType(propertyType: String?) {
        this.propertyType = propertyType
    }

    fun setToOpenResultScreen(toOpenResultScreen: Boolean) {
        isToOpenResultScreen = toOpenResultScreen
    }

    fun setToAllowOpenFilter(toOpenFilters: Boolean) {
        this.isToAllowOpenFilter = toOpenFilters
    }

    fun setToOpenRecommendedScreen(toOpenRecommendedScreen: Boolean) {
        this.isToOpenRecommendedScreen = toOpenRecommendedScreen
    }

    fun setUpdateUICallback(updateUICallback: UpdateUICallback?) {
        this.updateUICallback = updateUICallback
    }

    open fun setPublisherAdRequest(publisherAdRequest: AdRequestBuilderHolder?) {
        this.publisherAdRequest = publisherAdRequest
    }

    fun setUsedDeveloperListings(usedDeveloperListings: List<PropertyInfo>) {
        this.usedDeveloperListings = usedDeveloperListings
    }

    fun setUnusedDevListings(unusedDevListings: List<PropertyInfo>) {
        this.unusedDevListings = unusedDevListings
    }

    fun setPurposeCategoryHashCode(purposeCategoryHashCode1: Int) {
        purposeCategoryHashCode = purposeCategoryHashCode1
    }


    fun setToClearStoriesData(toClearStoriesData: Boolean) {
        isToClearStoriesData = toClearStoriesData
    }


    fun setShowInterceptionsOnboarding(showOnBoarding: Boolean) {
        showInterceptionsOnboarding = showOnBoarding
    }

    fun setSmartShareFlow(smartShareFlow: Boolean) {
        isSmartShareFlow = smartShareFlow
    }

    fun setSmartShareProperty(smartShareProperty: PropertyInfo?) {
        this.smartShareProperty = smartShareProperty
    }

    fun setRecommendedPropertiesIds(recommendedPropertiesIds: ArrayList<Double>?) {
        this.recommendedPropertiesIds = recommendedPropertiesIds
    }

    /**
     * Unrecognised values fall back to popularity. Both "trubroker" and "trubroker_score" map to
     * the same sort.
     */
    fun setRecommendedPropertiesSort(queryParamValue: String) {
        when (queryParamValue) {
            "price_asc" -> this.recommendedSort = Configuration.PRICE_LOW_TO_HIGH
            "price_desc" -> this.recommendedSort = Configuration.PRICE_HIGH_TO_LOW
            "date_desc" -> this.recommendedSort = Configuration.DATE_HIGH_TO_LOW
            "verified" -> this.recommendedSort = Configuration.TRUCHECK_SORT
            "trubroker" -> this.recommendedSort = Configuration.TRU_BROKER_SORT
            "trubroker_score" -> this.recommendedSort = Configuration.TRU_BROKER_SORT
            else -> this.recommendedSort = Configuration.POPULARITY
        }
    }

    fun setRecommendedSort(sortType :String){
        this.recommendedSort  = sortType
    }

    open fun setPropertyStatusBaseHelper(propertyStatusBaseHelper: PropertyStatusBaseHelper) {
        this.propertyStatusBaseHelper = propertyStatusBaseHelper
    }


    fun setStoryId(storyId: String) {
        this.storyId = storyId
    }

    protected fun setSortedCommuteData(sortedCommuteData: ArrayList<MapProperty?>) {
        this.sortedCommuteData = sortedCommuteData
    }

    open fun setRemarketingPropertyId(remarketingPropertyId: String) {
        this.remarketingPropertyId = remarketingPropertyId
    }

    open fun setResultSource(resultSource: String) {
        this.resultSource = resultSource
    }

    open fun setShowAlertButton(showAlertButton: Boolean) {
        this.showAlertButton = showAlertButton
    }

    /**
     * Returns false when there is no query model. Otherwise the filter is hidden while
     * commute-based search is on.
     */
    open fun shouldShowTruCheckFilter(): Boolean {
        getPropertySearchQueryModel()?.let {
            return !it.isCommuteBasedSearchEnabled()
        }
        return false
    }


    open fun startPropertyContourFilterSortTask() {
    }


    /**
     * Returns a fresh LiveData on every call. The caller must observe it to get the result, which
     * is posted once when the coroutine finishes and stays null until then.
     */
    open fun toggleFavorite(externalID: String, isFavorite: Boolean):
            MutableLiveData<ApiResult<*>?> {
        val favoritesMutableLiveData = MutableLiveData<ApiResult<*>?>()
        viewModelScope.launch {
            var result: ApiResult<Boolean?>? = null
            // Guests keep favourites locally; signed-in users sync them with their account
            if (getUserManager().getUserId() == null) {
                result = getFavouritesRepository().toggleFavoritesLocal(
                        externalID,
                        isFavorite
                )
            } else {
                result = getFavouritesRepository().toggleFavorites(
                        externalID,
                        isFavorite, getUserManager().getUserId()
                )
            }

            favoritesMutableLiveData.value = result
        }
        return favoritesMutableLiveData
    }

    /**
     * The flag is written to both the query model and the LiveData so observers and later requests
     * agree. Commute tasks are cancelled only when disabling; enabling starts nothing here.
     */
    fun toggleCommuteSearch(toEnabledCommuteSearch: Boolean) {
        getPropertySearchQueryModel()?.setCommuteBasedSearchEnabled(toEnabledCommuteSearch)
        isCommuteEnabledLiveData.value = toEnabledCommuteSearch

        if (!toEnabledCommuteSearch) {
            cancelCommuteBasedTasks(false)
        }
    }

    /**
     * Requires a non-empty list, the rail enabled, and no remarketing campaign. It also skips rent
     * searches and queries already filtered to off-plan, where the rail would repeat the results.
     */
    fun shouldLoadOffPlanData(listingItems: List<Any>): Boolean {
        return (isOffPlanRailEnabled() && !listingItems.isEmpty() && !isRemarketingCampaign()
                && getPropertySearchQueryModel()?.getPurpose()?.getSlug() != PurposeEnum.to_rent.getSlug() &&
                getPropertySearchQueryModel()?.getCompletionStatus() != CompletionStatusEnum.OFF_PLAN.value)
    }

    /**
     * Only checked on a fresh load, when isToClearLastLoadedContent is set, and only for location
     * levels deeper than two.
     */
    protected open fun shouldFetchDealOfTheWeek(): Boolean {
        return (isDealOfTheWeekEnabled && Configuration.LOAD_DEAL_OF_WEEK && isToClearLastLoadedContent &&
                isLocLevelGreaterThanTwo(getPropertySearchQueryModel()))
    }


    private var shouldLogOffPlanImpression = false

    fun setShouldLogOffPlanImpression(log: Boolean) {
        this.shouldLogOffPlanImpression = log
    }

    /**
     * Fetches the total property count for the current purpose, category and location.
     * algoliaPropertyCount is used only when the response lacks the matching category.
     */
    fun totalPropertyCountCall(algoliaPropertyCount: Int) {
        // Cancelling the previous count request first keeps an older response from overwriting the
        // count for the current query when searches change quickly.
        totalPropertiesApi7Call?.cancel()
        val model = getPropertySearchQueryModel()

        // Shared reset used when there is no query model to count against; the count shown becomes
        // zero instead of a stale value.
        val resetCount: (() -> Unit) = {
            setNoOfProperties(0)
        }

        if (model == null) {
            resetCount()
        } else {
            totalPropertiesApi7Call = viewModelScope.launch {
                val response = getListingRepository().getTotalPropertiesCount(
                        model.getPurpose().getSlug(),
                        getCategoryForPropertyCount(),
                        getLocationSlugForPropertyCount()
                )

                if (response is ApiSuccess) {
                    // The query model is read again inside the coroutine rather than reusing
                    // model, so the category check uses the property type current when the
                    // response arrives.
                    val item = getPropertySearchQueryModel()?.getPropertyType()
                    // A success whose data is not a CategoriesModel is ignored and leaves the
                    // current count unchanged.
                    val data = response.data as? CategoriesModel

                    // Top-level types use the parent category count, sub-types their own;
                    // the passed-in count is the fallback when the category is missing
                    data?.let {
                        // A parentId of null or 0 both mean a top-level type. For example a type
                        // with parentId 0 takes the parent category's adActiveCount, while one
                        // with parentId 5 looks up its child category by getHtaccessLang1().
                        if (item?.parentId == null || item.parentId == 0) {
                            setNoOfProperties(it.getParentCatory()?.adActiveCount ?: algoliaPropertyCount)
                        } else {
                            setNoOfProperties(
                                    it.getChildCategory(item.getHtaccessLang1())?.adActiveCount
                                            ?: algoliaPropertyCount
                            )
                        }
                    }
                } else {
                    // Only two error kinds are handled: a failed request zeroes the count, and no
                    // connection is reported through the property list LiveData so the list screen
                    // can show it. Any other error, or a non-ApiError failure, leaves the count as
                    // it was.
                    when ((response as? ApiError)?.error) {
                        ErrorResponseEnum.API_REQUEST_FAILURE -> {
                            setNoOfProperties(0)
                        }
                        ErrorResponseEnum.NO_INTERNET_CONNECTION -> {
                            getPropertyInfoList().postValue(ApiError(
                                    ErrorResponseEnum.NO_INTERNET_CONNECTION
                            ))
                        }
                        else -> {
                        }
                    }

                }
            }

        }
    }
}
