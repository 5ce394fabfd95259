/*
 * Holds the state of a property search results screen and runs its map, commute and project work
 * on viewModelScope. Fetched map properties pass through a cluster filter that applies the search
 * query and groups matches into location marker features. With commute search on, contour maps are
 * then built per location from isochrones A and B and used to filter, sort and page commute
 * results 24 at a time. Each stage keeps its Job, so a new run cancels the old one, and readiness
 * checks on those jobs gate the next stage. It also switches between listings and projects views
 * and builds project UI models, analytics bundles and off-plan quick filters.
 */
package com.ixrotor.main.browselisting.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.ExtendedListingAdapter
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository
import com.ixrotor.main.enums.AmenityDrawableMap
import com.ixrotor.main.enums.PropertyCategory
import com.ixrotor.main.managers.AlgoliaSearchManager
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.models.ListTileData
import com.ixrotor.main.repositries.AlgoliaLocationsRepository
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.utils.AnalyticsBundles
import com.ixrotor.main.utils.PropertyContourFilter
import com.ixrotor.main.utils.constant.AdManagerConstants
import com.ixrotor.main.utils.filtercomparator.basic.SearchEventTracker
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.ListingContactManager
import com.talrinia.browselisting.detail.enums.AmenityDrawableMapBase
import com.talrinia.browselisting.enums.SearchResultsViewEnum
import com.talrinia.browselisting.enums.SearchTypeEnum
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.listing.PropertyInfoResponse
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.model.ProjectResponse
import com.talrinia.browselisting.listing.model.ProjectUiModel
import com.talrinia.browselisting.listing.model.QuickFilterItem
import com.talrinia.browselisting.listing.model.SimpleQuickFilterItem
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.model.MapProperty
import com.talrinia.browselisting.model.ProjectDetailResponse
import com.talrinia.browselisting.repository.AgencyRepository
import com.talrinia.browselisting.repository.DLDRepository
import com.talrinia.browselisting.repository.EmailAlertRepository
import com.talrinia.browselisting.repository.FavouritesRepository
import com.talrinia.browselisting.repository.PropertySearchQueryRepository
import com.talrinia.browselisting.stories.ui.activity.StoryAdDetailActivity
import com.talrinia.browselisting.transactions.model.TransactionItemModel
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.browselisting.utils.PropertyTypeManager
import com.talrinia.browselisting.utils.ranges.RangeGeneratorBase
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirebaseScreensValue
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.MediaModelEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.filter.enums.SaleTypeEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.HandoverDate
import com.talrinia.common.model.Isochrone
import com.talrinia.common.model.ListingRow
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.projects.data.ProjectModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.talrinia.common.util.executeAsyncTask
import com.talrinia.locations.interfaces.OnSelectCityBottomSheetCallback
import com.talrinia.locations.model.CommuteLocationEnum
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository
import app.listing.AvailableUnit
import app.listing.Room
import app.listing.RoomType
import analytics.ContentTypeEnum
import com.talrinia.browselisting.listing.usecase.RecommendedPropertiesUseCase
import com.talrinia.browselisting.listing.usecase.SimilarPropertiesUseCase
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.CancellationException
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.talrinia.browselisting.model.ProjectUnit
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.util.Logger
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.jvm.internal.Ref
import java.util.Collections

/**
 * Passes its repositories and use cases on to SearchResultsViewModelBase and keeps its own
 * references only to those it uses directly. The user session manager, the feedback repository and
 * the analytics logger are not passed to the base; the logger is a public property.
 */
open class BrowseListingViewModel(
    application: Application,
    propertyTypeManager: PropertyTypeManager,
    listingContactManager: ListingContactManager,
    communicationManager: CommunicationManager,
    propertyTypesRepository: PropertyTypesRepository,
    emailAlertRepository: EmailAlertRepository,
    private val listingRepository: AlgoliaListingRepository,
    propertySearchQueryRepository: PropertySearchQueryRepository,
    private val locationsRepository: AlgoliaLocationsRepository,
    favouritesRepository: FavouritesRepository,
    agencyRepository: AgencyRepository,
    ovationRepository: OvationRepository,
    private val algoliaManager: AlgoliaSearchManager,
    recommenderRepository: RecommenderRepository,
    private val appUserManager: UserSessionManager,
    private val generalRepository: UserFeedbackRepository,
    val firebaseEventsRepository: AnalyticsEventLogger,
    dldRepository: DLDRepository,
    leadsUseCase: GetLeadsUseCase,
    keyCloakHelper: KeyCloakHelper,
    recommendedPropertiesUseCase: RecommendedPropertiesUseCase,
    similarPropertiesUseCase: SimilarPropertiesUseCase,
) : SearchResultsViewModelBase(
    application,
    propertyTypeManager,
    listingContactManager,
    communicationManager,
    propertyTypesRepository,
    emailAlertRepository,
    listingRepository,
    propertySearchQueryRepository,
    locationsRepository,
    favouritesRepository,
    agencyRepository,
    ovationRepository,
    algoliaManager,
    recommenderRepository,
    dldRepository,
    leadsUseCase,
    keyCloakHelper,
    recommendedPropertiesUseCase,
    similarPropertiesUseCase,
) {
    // Search type string sent with search tracking events; set from a SearchTypeEnum value or a
    // raw string, and changed from landed to user generated by updateUserSearchType.
    private var searchType: String = ""
    // Page type for tracking events; when it is empty, the tracking calls fall back to the search
    // results or projects page name for the current view.
    private var listingPagetype: String = ""
    private var searchTrackingFlowType: String = ""
    // Page group attached to many analytics events; it stays null until setPageGroup is called and
    // is passed on as is.
    private var pageGroup: String? = null
    // Must be assigned before listingSearchId, sendNewSearchEvent, the search tracking methods or
    // setSelectedProject by id read it, or Kotlin throws UninitializedPropertyAccessException.
    lateinit var basicFiltersComparator: SearchEventTracker
    override var resultSource: String = ""
    override var isFromWeb: String = ""
    // With no replay and a one-slot buffer that drops the oldest value, emit never suspends. A
    // collector that subscribes late misses earlier values, and a slow collector only sees the
    // newest one.
    private val _inlineTransactionsShareFlow = MutableSharedFlow<Any>(
        replay = 0, extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val inlineTransactionsSharedFlow = _inlineTransactionsShareFlow.asSharedFlow()

    // Default shared flow with no buffer: emit suspends until every current subscriber has taken
    // the value, and a value emitted while there are no subscribers is lost.
    private val _truBrokerData = MutableSharedFlow<Any>()
    val truBrokerData = _truBrokerData.asSharedFlow()

    // Job of the current fetch for this flow; subclasses manage it through the protected getter
    // and setter further down.
    private var truBrokerDataFetchJob: Job? = null

    // Jobs of the commute pipeline: one filter-and-sort task, plus one contour map task for each
    // commute location. Each start method cancels the stored job before replacing it.
    override var propertyContourFilterSortTask: Job? = null
    override var propertyContourMapTaskA: Job? = null
    override var propertyContourMapTaskB: Job? = null
    // Job of the last cluster filter run; isMapFilteredDataReady requires it to have completed
    // without cancellation.
    private var clusterFilterTask: Job? = null
    // Helper that builds contour maps, filters properties against contours and sorts commute
    // results; it can be replaced through setCommuteBasedSearchHelper.
    private var commuteBasedSearchHelper = PropertyContourFilter()
    // List that getPropertyDetail searches by hash code.
    private val propertyArrayList = ArrayList<Property>()
    // The setter stores a copy, so later changes to the caller's list do not reach this one.
    // Clearing through the getter, as removeCommuteLocationA does, acts on the stored copy.
    override var isochronesA: ArrayList<Isochrone> = ArrayList()
        set(value) {
            field = ArrayList(value)
        }
    override var isochronesB: ArrayList<Isochrone> = ArrayList()
        set(value) {
            field = ArrayList(value)
        }
    // Contour results per commute location. They are cleared when a contour map task starts and
    // replaced by a copy when it finishes; when both are empty, there is nothing to filter commute
    // results against.
    override var propertyContoursA: HashMap<String, Int> = HashMap()
    override var propertyContoursB: HashMap<String, Int> = HashMap()

    // Starts on the listings view and changes only through openListingsView, openProjectsView and
    // toggleListingsAndProjectsView; each change feeds projectToggleLiveData.
    protected val _searchResultsView = MutableLiveData(SearchResultsViewEnum.LISTINGS)
    val searchResultsView: LiveData<SearchResultsViewEnum> = _searchResultsView

    // Projects loaded so far across pages, filled only by the projectsLiveData mapping.
    // convertToProjectUiModel reads positions from it, and findProject and getProject search it.
    val projects = arrayListOf<ProjectModel>()
    protected val _projectsLiveData = MutableLiveData<ApiResult<ProjectResponse>>()
    // LiveData.map only runs while projectsLiveData has an active observer, so projects only grows
    // while the UI observes it. On success, page 0 replaces the list and later pages append to it,
    // and then each new project is converted.
    val projectsLiveData: LiveData<ApiResult<List<ProjectUiModel>>> =
        _projectsLiveData.map {
            when (it) {
                is ApiLoading -> ApiLoading
                is ApiError -> ApiError(it.error)
                is ApiSuccess -> {
                    if (projectsPageNumber == 0) {
                        projects.clear()
                    }
                    projects.addAll(it.data.data)
                    // Projects are added before conversion so that listingPosition counts within
                    // the full list. Example: with 20 projects held from page 0, a page-1 result
                    // is appended first, so its first item gets listingPosition 21.
                    ApiSuccess(it.data.data.map { project -> convertToProjectUiModel(project) })
                }
            }
        }

    // Total project count; canLoadMoreProjects compares against it, and a change re-evaluates the
    // projects toggle.
    protected val _projectsCountLiveData = MutableLiveData<ApiResult<Int>>()
    val projectsCountLiveData: LiveData<ApiResult<Int>> = _projectsCountLiveData

    protected val _selectedProject = MutableLiveData<ProjectModel?>()
    val selectedProject: LiveData<ProjectModel?> = _selectedProject

    private val _projectDetailsLiveData = MutableLiveData<ApiResult<ProjectDetailResponse>>()
    val projectDetailsLiveData: LiveData<ApiResult<ProjectDetailResponse>> =
        _projectDetailsLiveData

    // Starts false and is recomputed from shouldShowToggleProjectsFab whenever any of the five
    // sources added in init emits.
    val projectToggleLiveData = MediatorLiveData(false)

    private val _isDirectFromDeveloperEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val isDirectFromDeveloperEnabled: LiveData<Boolean> = _isDirectFromDeveloperEnabled

    // MediatorLiveData only forwards source changes while it has an active observer, so the toggle
    // is not recomputed while nothing observes it.
    init {
        // Re-evaluates the projects toggle whenever one of its inputs changes
        projectToggleLiveData.addSource(searchResultsView) {
            projectToggleLiveData.value = shouldShowToggleProjectsFab()
        }
        projectToggleLiveData.addSource(propertySearchQueryModel) {
            projectToggleLiveData.value = shouldShowToggleProjectsFab()
        }
        projectToggleLiveData.addSource(selectedProject) {
            projectToggleLiveData.value = shouldShowToggleProjectsFab()
        }
        projectToggleLiveData.addSource(projectsCountLiveData) {
            projectToggleLiveData.value = shouldShowToggleProjectsFab()
        }
        projectToggleLiveData.addSource(isCommuteEnabledLiveData) {
            projectToggleLiveData.value = shouldShowToggleProjectsFab()
        }
    }

    // Runs on the main thread at the end of a contour map coroutine. It stores a copy of the
    // result for its location, then checks both locations. If neither has contours, the commute
    // results are cleared to an empty list with count 0; otherwise the filter-and-sort task
    // starts. The completion handler also starts that task on success, and since each start
    // cancels the running sort task, the later call is the one that finishes.
    private fun postExecuteFetchPropertyContourMap(
        result: HashMap<String, Int>,
        commuteLocationEnum: CommuteLocationEnum
    ) {
        if (commuteLocationEnum == CommuteLocationEnum.A) {
            propertyContoursA = HashMap(result)
        } else {
            propertyContoursB = HashMap(result)
        }
        if (propertyContoursA.isEmpty() && propertyContoursB.isEmpty()) {
            sortedCommuteData.clear()
            commutePropertyLiveData.value = ApiSuccess(arrayListOf<PropertyInfo>())
            numberOfCommutePropertiesLiveData.postValue(ApiSuccess(0))
        } else {
            startPropertyContourFilterSortTask()
        }
    }

    // Clears the old contours for this location before they are recomputed and moves both commute
    // outputs to loading. The checks avoid re-sending ApiLoading to observers that already hold
    // it.
    private fun preExecuteFetchPropertyContourMap(commuteLocationEnum: CommuteLocationEnum) {
        if (commuteLocationEnum == CommuteLocationEnum.A) {
            propertyContoursA.clear()
        } else {
            propertyContoursB.clear()
        }
        if (numberOfCommutePropertiesLiveData.value !is ApiLoading) {
            numberOfCommutePropertiesLiveData.value = ApiLoading
        }
        if (commutePropertyLiveData.value !is ApiLoading) {
            commutePropertyLiveData.value = ApiLoading
        }
    }

    // Order matters. The running sort task is cancelled first because it reads the contour maps
    // this call is about to replace. Then the old map task for the location is cancelled, and only
    // after that is a new one launched.
    override fun startPropertyContourMapTask(commuteLocationEnum: CommuteLocationEnum) {
        cancelPropertyContourFilterSortTask()
        cancelPropertyContourMapTask(commuteLocationEnum)
        propertyContourMapCoroutine(commuteLocationEnum)
    }

    override fun cancelPropertyContourMapTask(commuteLocationEnum: CommuteLocationEnum) {
        if (commuteLocationEnum == CommuteLocationEnum.A) {
            propertyContourMapTaskA?.cancel()
        } else {
            propertyContourMapTaskB?.cancel()
        }
    }

    private fun cancelMapSearchFetchDataTask() {
        mMapSearchFetchDataTask?.cancel()
    }

    private fun cancelClusterFilterTask() {
        clusterFilterTask?.cancel()
    }

    // A location with no task yet counts as ready. A task that is still running or was cancelled
    // makes the whole check fail, so one pending location blocks sorting for both.
    override fun isPropertyContourDataReady(): Boolean {
        propertyContourMapTaskA?.let { propertyContourMapTask ->
            if (!propertyContourMapTask.isCompleted || propertyContourMapTask.isCancelled) {
                return false
            }
        }
        propertyContourMapTaskB?.let { propertyContourMapTaskB ->
            if (!propertyContourMapTaskB.isCompleted || propertyContourMapTaskB.isCancelled) {
                return false
            }
        }
        return true
    }

    // Ready once no isochrone fetch is running and at least one location has isochrones; with both
    // lists empty, no contour map is built.
    override fun isIsochroneDataReady(): Boolean =
        !isFetchingIsochrones() && (isochronesA.isNotEmpty() || isochronesB.isNotEmpty())

    // A null job, meaning no map search has started, gives false; a job that completed by
    // cancellation is also not ready.
    override fun isMapDataReady(): Boolean {
        return mMapSearchFetchDataTask?.isCompleted == true && mMapSearchFetchDataTask?.isCancelled == false
    }

    // Needs both the map fetch and the cluster filter job to have finished without cancellation,
    // because the filter works on the fetched data.
    override fun isMapFilteredDataReady(): Boolean {
        return isMapDataReady() && clusterFilterTask?.isCompleted == true && clusterFilterTask?.isCancelled == false
    }

    // Builds contour maps only for locations that have isochrones. Each call still checks map and
    // isochrone readiness and does nothing when either check fails.
    override fun generatePropertyContourMap() {
        if (isochronesA.isNotEmpty()) {
            generatePropertyContourMap(CommuteLocationEnum.A)
        }
        if (isochronesB.isNotEmpty()) {
            generatePropertyContourMap(CommuteLocationEnum.B)
        }
    }

    override fun generatePropertyContourMap(commuteLocationEnum: CommuteLocationEnum) {
        if (isMapDataReady() && isIsochroneDataReady()) {
            startPropertyContourMapTask(commuteLocationEnum)
        }
    }

    // Runs the contour filter and sort through executeAsyncTask on viewModelScope with pre, fetch
    // and post callbacks. shouldFilter true filters the given map properties against the contours;
    // false re-sorts the stored sortedCommuteData and ignores mapProperties.
    override fun startPropertyContourFilterSortTask(
        mapProperties: List<MapProperty>,
        shouldFilter: Boolean,
    ) {
        cancelPropertyContourFilterSortTask()
        propertyContourFilterSortTask = executeAsyncTask(
            coroutineScope = viewModelScope,
            preExecuteFunc = { preFetchPropertyContourFilterSortTask() },
            fetchDataFun = { fetchPropertyContourFilterSortTask(mapProperties, shouldFilter) },
            postExecuteFun = { searchResult -> postFetchPropertyContourFilterSortTask(searchResult) }
        )
    }

    // Loads the current commute page of up to 24 ids, starting at commutePageNumber * 24. Example:
    // page 2 over 60 sorted properties takes indexes 48 to 59, which is 12 ids. Page 3 starts at
    // 72, finds none and sends no request, so commutePropertyLiveData keeps its old value. The
    // repository receives both contour maps along with the ids and writes into
    // commutePropertyLiveData.
    override fun getCommutePropertiesByFeatureList(mapProperties: List<MapProperty>) {
        // Loads one page of 24 commute properties
        val firstIndex = commutePageNumber * 24
        var filteredFeatureList: ArrayList<Double> = arrayListOf()
        var index = 0
        for (i in firstIndex until mapProperties.size) {
            if (index == 24) break
            filteredFeatureList.add(mapProperties[i].id.toDouble())
            index++
        }
        if (filteredFeatureList.size > 0) {
            listingRepository.getCommutePropertiesByObjectIdsFromAlgolia(
                this,
                filteredFeatureList,
                propertyContoursA,
                propertyContoursB,
                commutePropertyLiveData as MutableLiveData<ApiResult<List<PropertyInfo>>>
            )
        }
    }

    // Returns an empty list when there are no features or the query has no travel time. Each
    // location is filtered only when the query has that commute location set, with the travel time
    // as maxContour; a null helper result becomes an empty list.
    private fun filterPropertyAgainstContour(
        features: List<MapProperty>
    ): List<MapProperty> {
        if (features.isEmpty()) return arrayListOf()
        val commuteSearchTravelTime = getPropertySearchQueryModel()?.travelTime ?: return arrayListOf()
        return commuteBasedSearchHelper.filterDataBasedOnContour(
            mapProperties = features,
            filterA = getPropertySearchQueryModel()?.commuteLocationA != null,
            contoursA = propertyContoursA,
            filterB = getPropertySearchQueryModel()?.commuteLocationB != null,
            contoursB = propertyContoursB,
            maxContour = commuteSearchTravelTime
        ) ?: arrayListOf()
    }

    // Builds the contour map for one location from that location's isochrones. It runs on the IO
    // dispatcher from propertyContourMapCoroutine and reads isochronesA or isochronesB at call
    // time.
    internal suspend fun fetchPropertyContourMap(
        commuteLocationEnum: CommuteLocationEnum,
        propertiesFeatures: List<MapProperty>
    ): HashMap<String, Int> {
        val isochrones = if (commuteLocationEnum == CommuteLocationEnum.A) isochronesA else isochronesB
        return commuteBasedSearchHelper.generatePropertyContourMap(
            isochrones = isochrones,
            mapProperties = propertiesFeatures
        )
    }

    // In filter mode, an empty contour map for both locations or an empty feature list gives an
    // empty list before any filtering; otherwise the filtered copy is sorted. In sort mode, the
    // current sortedCommuteData is copied and re-sorted.
    private fun fetchPropertyContourFilterSortTask(features: List<MapProperty>, isFilterData: Boolean): List<MapProperty> {
        val returnFeatures = if (isFilterData) {
            if ((propertyContoursA.isEmpty() && propertyContoursB.isEmpty()) || features.isEmpty()) {
                arrayListOf()
            }
            else ArrayList(filterPropertyAgainstContour(features))
        } else {
            ArrayList(sortedCommuteData)
        }
        return sortCommuteProperties(returnFeatures)
    }

    // The count only moves to loading when contours exist, because
    // postFetchPropertyContourFilterSortTask publishes a count only in that case, and loading
    // would otherwise never end.
    private fun preFetchPropertyContourFilterSortTask() {
        if ((propertyContoursA.isNotEmpty() || propertyContoursB.isNotEmpty()) && numberOfCommutePropertiesLiveData.value !is ApiLoading) {
            numberOfCommutePropertiesLiveData.value = ApiLoading
        }
        if (commutePropertyLiveData.value !is ApiLoading) {
            commutePropertyLiveData.value = ApiLoading
        }
    }

    // Resets to page 0 because the list is replaced, so paging restarts at the first 24 items. The
    // total count is published only when some contours exist. Then the first page is requested, or
    // an empty list is posted when nothing matched.
    private fun postFetchPropertyContourFilterSortTask(result: List<MapProperty>) {
        resetCommutePageNumber()
        sortedCommuteData.clear()
        sortedCommuteData.addAll(result)
        if (propertyContoursA.isNotEmpty() || propertyContoursB.isNotEmpty()) {
            numberOfCommutePropertiesLiveData.postValue(ApiSuccess(result.size))
        }
        if (sortedCommuteData.isNotEmpty()) {
            getCommutePropertiesByFeatureList()
        } else {
            commutePropertyLiveData.postValue(ApiSuccess(arrayListOf<PropertyInfo>()))
        }
    }

    // Runs only when the map data, the cluster filter, the isochrones and both contour map tasks
    // are ready; otherwise it does nothing, and the contour task completion handlers call it
    // again. With contours, it filters every property from all location groups; with none, it
    // publishes count 0 and an empty list.
    override fun startPropertyContourFilterSortTask() {
        if (isMapFilteredDataReady() && isIsochroneDataReady() && isPropertyContourDataReady()) {
            if (propertyContoursA.isNotEmpty() || propertyContoursB.isNotEmpty()) {
                startPropertyContourFilterSortTask(mapPropertiesAgainstLatLng.values.flatten(), true)
            } else {
                numberOfCommutePropertiesLiveData.value = ApiSuccess(0)
                commutePropertyLiveData.value = ApiSuccess(arrayListOf<PropertyInfo>())
            }
        }
    }

    override fun cancelPropertyContourFilterSortTask() {
        propertyContourFilterSortTask?.cancel()
    }

    // Passing true also stops both contour map tasks, and every caller in this class passes true;
    // false only stops the filter-and-sort task.
    override fun cancelCommuteBasedTasks(shouldCancelSearchIsochrone: Boolean) {
        if (shouldCancelSearchIsochrone) {
            cancelPropertyContourMapTask(CommuteLocationEnum.A)
            cancelPropertyContourMapTask(CommuteLocationEnum.B)
        }
        cancelPropertyContourFilterSortTask()
    }

    // An empty input returns at once. A null or empty commuteSort falls back to the balanced sort,
    // and the helper also receives the user's language.
    private fun sortCommuteProperties(features: List<MapProperty>): List<MapProperty> {
        if (features.isEmpty()) return arrayListOf()
        var sort = getPropertySearchQueryModel()?.commuteSort
        if (sort.isNullOrEmpty()) sort = Configuration.COMMUTE_SORT_BALANCED
        return commuteBasedSearchHelper.sortData(
            mapProperties = features,
            contoursA = propertyContoursA,
            contoursB = propertyContoursB,
            sort = sort ?: "",
            language = preferenceHandler.getLanguage()
        )
    }

    // Exposes the helper used by every contour operation in this class.
    fun getCommuteBasedSearchHelper(): PropertyContourFilter {
        return commuteBasedSearchHelper
    }

    fun setCommuteBasedSearchHelper(commuteBasedSearchHelper: PropertyContourFilter) {
        this.commuteBasedSearchHelper = commuteBasedSearchHelper
    }

    // Moves the map features and commute results to loading. The commute count goes to loading
    // when a commute location is set, or to ApiSuccess(-1) when none is; other methods here also
    // write -1 in that case.
    private fun preExecuteMapClusterFilterTask() {
        if (_mapFeatureLiveData.value !is ApiLoading) {
            _mapFeatureLiveData.value = ApiLoading
        }
        if (getPropertySearchQueryModel()?.commuteLocationA != null || getPropertySearchQueryModel()?.commuteLocationB != null) {
            if (numberOfCommutePropertiesLiveData.value !is ApiLoading) {
                numberOfCommutePropertiesLiveData.value = ApiLoading
            }
        } else {
            numberOfCommutePropertiesLiveData.value = ApiSuccess(-1)
        }
        if (commutePropertyLiveData.value !is ApiLoading) {
            commutePropertyLiveData.value = ApiLoading
        }
    }

    // Publishes the clustered marker features, then continues the commute pipeline only when
    // commute search is enabled and a location is set. If contour mapping is flagged as required,
    // the flag is cleared and the contour maps are rebuilt. Otherwise, the existing contours are
    // used for filtering.
    private fun postExecuteMapClusterFilterTask() {
        _mapFeatureLiveData.value = ApiSuccess(featuresWithPropertyCount)
        val showCommuteResults =
            (getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled == true) && (getPropertySearchQueryModel()?.commuteLocationA != null || getPropertySearchQueryModel()?.commuteLocationB != null)
        if (showCommuteResults) {
            if (isCommuteMappingRequired()) {
                setCommuteMappingRequired(false)
                generatePropertyContourMap()
            } else {
                startPropertyContourFilterSortTask()
            }
        }
    }

    // Builds the multi-view adapter from the given arguments and always passes false as its last
    // constructor argument.
    override fun getMultiViewListAdapter(
        context: Context,
        propertyInfoList: List<PropertyInfo>,
        mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase,
        currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository,
        propertySearchQueryModel: PropertySearchQueryModel?,
        areaUnitConstraints: BaseFilterConstraints?,
        onClickListener: MultiViewListingAdapter.OnClickListener,
        viewType: ListingAdapterViewTypeEnum,
        shouldShowAgentImages: Boolean,
        stringResourceFormatter: BaseStringResourceFormatter,
        resultSource: Boolean
    ): MultiViewListingAdapter {
        return MultiViewListingAdapter(
            context,
            propertyInfoList,
            mapBoxStaticImageGenerator,
            currencyUtils,
            areaUtils,
            propertySearchQueryModel,
            areaUnitConstraints,
            onClickListener,
            viewType,
            shouldShowAgentImages,
            stringResourceFormatter,
            resultSource,
            false
        )
    }

    // Returns the ExtendedListingAdapter subtype and passes the last three arguments by name.
    override fun getListingAdapter(
        activity: FragmentActivity,
        mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase,
        currencyRepository: CurrencyRepository,
        areaRepository: AreaRepository,
        listingRow: ListingRow,
        listingAdapterListener: ListingAdapter.OnClickListener,
        propertySearchQueryModel: PropertySearchQueryModel?,
        recentlyViewedHelper: RecentlyViewedHelper,
        areaUnitConstraints: BaseFilterConstraints,
        shouldShowAmenities: Boolean,
        showCrossButton: Boolean,
        shouldShowAgentImages: Boolean,
        rangeGeneratorBase: RangeGeneratorBase,
        stringResourceFormatter: BaseStringResourceFormatter,
        flowType: String,
    ): ListingAdapter {
        return ExtendedListingAdapter(
            activity,
            mapBoxStaticImageGenerator,
            currencyRepository,
            areaRepository,
            listingRow,
            listingAdapterListener,
            propertySearchQueryModel,
            recentlyViewedHelper,
            areaUnitConstraints,
            shouldShowAmenities,
            showCrossButton,
            shouldShowAgentImages,
            rangeGeneratorBase = rangeGeneratorBase,
            stringResourceFormatter = stringResourceFormatter,
            flowType = flowType,
        )
    }

    // Returns an empty bundle when no project is selected. Price is included only when above zero,
    // and the payment plan only when either handover sum is non-zero; otherwise a null value is
    // stored under that key. The handover entry comes from completionDate in seconds times 1000: a
    // quarter of 3 in year Y gives "Q3 Y".
    override fun getProjectImpressionBundle(): Bundle {
        val project = _selectedProject.value ?: return Bundle()
        return bundleOf(
            AnalyticsEventParam.PROJECT_ID.value to project.externalID,
            AnalyticsEventParam.PROJECT_NAME.value to project.title,
            AnalyticsEventParam.DEVELOPER_NAME.value to project.developerName,
            AnalyticsEventParam.PRICE_STARTING_FROM.value to if (project.price > 0) getShortPrice(project.price).replace(".0", "") else null,
            AnalyticsEventParam.PAYMENT_PLAN.value to if (project.preHandoverSum != 0 || project.postHandoverSum != 0) getPaymentPlanString(project) else null,
            FiltersNameEnum.HANDOVER_DATE.value to DateUtils.getQuarterWithYearFromMillis((project.completionDate) * 1000).let { q -> "Q${q.first} ${q.second}" },
        ).apply {
            if (project.completionPercentage > 0) {
                putInt(AnalyticsEventParam.COMPLETION_PERCENTAGE.value, project.completionPercentage)
            }
            putString(AnalyticsEventParam.PROPERTY_TYPES.value, getProjectPropertyTypes(project))
            putString(AnalyticsEventParam.PROJECT_URL_SLUG.value, project.location.locationSlug)
        }
    }

    // Joins plural titles in the user's language. An empty list falls back to the single
    // propertyType or an empty string. Two types give "Villas & Apartments", and three or more
    // give "Villas, Apartments & Townhouses".
    fun getProjectPropertyTypes(projectModel: ProjectModel): String {
        return if (projectModel.propertyTypes.isEmpty()) {
            projectModel.propertyType?.getPluralTitle(LanguageEnum.fromString(preferenceHandler.getLanguage())) ?: ""
        } else if (projectModel.propertyTypes.size <= 2) {
            projectModel.propertyTypes.joinToString(separator = " & ") { it.getPluralTitle(LanguageEnum.fromString(preferenceHandler.getLanguage())) }
        } else {
            projectModel.propertyTypes.dropLast(1).joinToString(separator = ", ") { it.getPluralTitle(LanguageEnum.fromString(preferenceHandler.getLanguage())) } + " & ${projectModel.propertyTypes.last().getPluralTitle(LanguageEnum.fromString(preferenceHandler.getLanguage()))}"
        }
    }

    // Clears propertyInfoHashMapTemp, then marks each id of the requested page with a null entry
    // before asking the repository for those ids. Example: page 1 over 30 map properties runs from
    // 24 to 30, giving six ids. Page 2 starts at 48, past the end, so no request is made and the
    // temp map stays empty.
    override fun getPropertiesByMapPropertyList(mapProperties: List<MapProperty>, page: Int) {
        propertyInfoHashMapTemp.clear()
        // Loads one page of 24 properties
        val from = page * 24
        val to = min(from + 24, mapProperties.size)
        val propertyIds = if (from < mapProperties.size) {
            ArrayList(mapProperties.subList(from, to).map {
                propertyInfoHashMapTemp[it.id] = null
                it.id.toDouble()
            })
        } else arrayListOf()
        if (propertyIds.isNotEmpty()) {
            listingRepository.getPropertiesByObjectIdsFromAlgolia(
                this,
                propertyIds,
                mapPropertyLiveData
            )
        }
    }

    fun getPageGroup(): String? {
        return pageGroup
    }

    fun setPageGroup(pageGroup: String?) {
        this.pageGroup = pageGroup
    }

    // Stores the enum's string value in the same field that setSearchType writes and
    // listingSearchType reads.
    override fun setListingSearchType(searchTypeEnum: SearchTypeEnum) {
        searchType = searchTypeEnum.value
    }

    override val listingSearchType: String
        get() = searchType

    override val listingSearchId: String
        get() = basicFiltersComparator.searchId

    fun setSearchType(searchType: String) {
        this.searchType = searchType
    }

    fun getSearchType(): String {
        return searchType
    }

    fun setListingPagetype(listingPagetype: String) {
        this.listingPagetype = listingPagetype
    }

    fun getListingPagetype(): String {
        return listingPagetype
    }

    fun setSearchTrackingFlowType(searchTrackingFlowType: String) {
        this.searchTrackingFlowType = searchTrackingFlowType
    }

    fun getSearchTrackingFlowType(): String {
        return searchTrackingFlowType
    }

    // Delegates to the id overload with the listing's externalID.
    open fun createListingCardBundle(propertyInfo: PropertyInfo, position: Int, promotedAd: Boolean, variant: String): Bundle {
        return createListingCardBundle(propertyInfo.externalID, position, promotedAd, variant)
    }

    // The bundle is built only from the language, the search results screen value, the position
    // and the application context.
    open fun createListingCardBundle(listingId: String, position: Int, promotedAd: Boolean, variant: String): Bundle {
        val bundle = AnalyticsBundles.createBundleListingCardItem(
            preferenceHandler.getLanguage(),
            FirebaseScreensValue.search_results,
            position,
            getApplication<Application>()
        )
        return bundle
    }

    // Hook for filterMapProperties. Returning true lets every property into the location groups; a
    // subclass can override it to restrict which properties enter them.
    protected open fun isMapPropertyWithinBounds(mapProperty: MapProperty): Boolean {
        return true
    }

    // @Synchronized keeps concurrent calls from saving at the same time. Nothing is saved while a
    // saved search is selected. The flags passed are whether more than two properties were found,
    // whether the flow is my activity, and whether any property was found.
    @Synchronized
    override fun saveSearchQuery(position: Int, isUserSearch: Boolean) {
        if (!isSavedSearchSelected())
            saveLastSearch(
                position, (getNoOfProperties() > 2), flowType == PageNamesEnum.MY_ACTIVITY.value,
                (getNoOfProperties() > 0)
            )
    }

    // By default lists every SaleTypeEnum value; subclasses may narrow the list.
    open fun getSaleTypeQuickFilterValues(): List<SaleTypeEnum> {
        return SaleTypeEnum.values().toList()
    }

    // An unset, empty or ALL sale type shows the filter title and is not selected. Any other name
    // is looked up with SaleTypeEnum.valueOf, which throws for a name not in the enum. Selection
    // is decided by comparing string resource ids.
    private fun getSaleTypeQuickFilter(context: Context): QuickFilterItem {
        val filterValue = getPropertySearchQueryModel()?.let { search ->
            if (search.saleType.isNullOrEmpty() || search.saleType == SaleTypeEnum.ALL.name) {
                QuickFilterEnum.FILTER_SALE_TYPE.title
            } else SaleTypeEnum.valueOf(search.saleType).nameStrRes
        } ?: QuickFilterEnum.FILTER_SALE_TYPE.title
        return SimpleQuickFilterItem(
            displayValue = context.getString(filterValue),
            isSelected = filterValue != QuickFilterEnum.FILTER_SALE_TYPE.title,
            type = QuickFilterEnum.FILTER_SALE_TYPE
        )
    }

    // Shows by_handover with the handover display value when one is set, or the plain filter title
    // otherwise; the filter is selected whenever handoverDate is non-null.
    private fun getHandOverQuickFilter(context: Context): QuickFilterItem {
        val filterName = getPropertySearchQueryModel()?.let { search ->
            search.handoverDate?.displayValue?.let { context.getString(R.string.by_handover, it) }
                ?: context.getString(QuickFilterEnum.FILTER_HANDOVER_DATE.title)
        } ?: context.getString(QuickFilterEnum.FILTER_HANDOVER_DATE.title)
        return SimpleQuickFilterItem(
            displayValue = filterName,
            isSelected = getPropertySearchQueryModel()?.handoverDate != null,
            type = QuickFilterEnum.FILTER_HANDOVER_DATE
        )
    }

    // An unset maximum is read as 100 here, and both 100 and 0 show the plain title. Example: a
    // maximum of 40 shows the selected-value string with "40" and is selected, while 100 or 0 is
    // not. For isSelected, an unset maximum is read as 0, which gives the same outcome.
    private fun getPaymentPlanQuickFilter(context: Context): QuickFilterItem {
        val filterValue = getPropertySearchQueryModel()?.let { search ->
            if ((search.paymentPlanMax ?: 100) == 100) {
                context.getString(QuickFilterEnum.FILTER_PAYMENT_PLAN.title)
            } else {
                if ((search.paymentPlanMax ?: 100) == 0) {
                    context.getString(QuickFilterEnum.FILTER_PAYMENT_PLAN.title)
                } else context.getString(
                    R.string.str_payment_plan_selected_value,
                    search.paymentPlanMax.toString()
                )
            }
        } ?: context.getString(QuickFilterEnum.FILTER_PAYMENT_PLAN.title)

        return SimpleQuickFilterItem(
            displayValue = filterValue,
            isSelected = (getPropertySearchQueryModel()?.paymentPlanMax ?: 0) != 100 && (getPropertySearchQueryModel()?.paymentPlanMax ?: 0) != 0,
            type = QuickFilterEnum.FILTER_PAYMENT_PLAN
        )
    }

    // A set completion range shows its min and max in the applied string and marks the filter
    // selected; otherwise the plain title is shown.
    private fun getCompletionPercentageFilter(context: Context): QuickFilterItem {
        val filterValue = getPropertySearchQueryModel()?.completionPercentage?.let { model ->
            context.getString(
                R.string.applied_completion_percentage,
                model.min.toString(),
                model.max.toString()
            )
        } ?: context.getString(QuickFilterEnum.FILTER_COMPLETION_PERCENTAGE.title)
        return SimpleQuickFilterItem(
            displayValue = filterValue,
            isSelected = getPropertySearchQueryModel()?.completionPercentage != null,
            type = QuickFilterEnum.FILTER_COMPLETION_PERCENTAGE
        )
    }

    // Adds nothing when there is no query, when the search is not off-plan, or when off-plan
    // filters are hidden. Otherwise it appends in a fixed order: sale type, only in the listings
    // view and when allowed, then handover, payment plan and completion.
    override fun addOffPlanQuickFilters(list: ArrayList<QuickFilterItem>, context: Context) {
        getPropertySearchQueryModel()?.let {
            if (!it.isOffPlan || !showOffPlanFilters()) {
                return
            }
            if (isListingsView() && shouldAddSaleTypeQuickFilter()) {
                list.add(getSaleTypeQuickFilter(context))
            }
            list.add(getHandOverQuickFilter(context))
            list.add(getPaymentPlanQuickFilter(context))
            list.add(getCompletionPercentageFilter(context))
        }
    }

    // Only assigns when the view differs, because setting a LiveData value notifies observers even
    // when the value is unchanged.
    fun openListingsView() {
        if (_searchResultsView.value != SearchResultsViewEnum.LISTINGS) {
            _searchResultsView.value = SearchResultsViewEnum.LISTINGS
        }
    }

    fun openProjectsView() {
        if (_searchResultsView.value != SearchResultsViewEnum.PROJECTS) {
            _searchResultsView.value = SearchResultsViewEnum.PROJECTS
        }
    }

    override fun isListingsView(): Boolean {
        return searchResultsView.value == SearchResultsViewEnum.LISTINGS
    }

    override fun isProjectsView(): Boolean {
        return searchResultsView.value == SearchResultsViewEnum.PROJECTS
    }

    // Does nothing until the map fetch has finished. Otherwise it cancels the previous cluster run
    // and all commute tasks, which read the grouped data this run rebuilds, then filters on IO.
    // The completion handler skips cancellation, so a superseded run publishes nothing; any other
    // completion calls postExecuteMapClusterFilterTask. With no search query, the filter step is
    // skipped.
    override fun startClusterFilterTask(data: HashMap<String, MapProperty>) {
        if (isMapDataReady()) {
            cancelClusterFilterTask()
            cancelCommuteBasedTasks(true)
            clusterFilterTask = viewModelScope.launch {
                preExecuteMapClusterFilterTask()
                withContext(Dispatchers.IO) {
                    getPropertySearchQueryModel()?.let { searchQuery ->
                        getFilteredFeaturesWithSearchQuery(searchQuery, data)
                    }
                }
            }
            clusterFilterTask?.invokeOnCompletion {
                if (it is CancellationException) return@invokeOnCompletion
                postExecuteMapClusterFilterTask()
            }
        }
    }

    // searchResult is a local var captured by both the coroutine and the completion handler, and
    // the handler reads it only after the coroutine has ended. Data is processed only when the job
    // ended normally with ApiSuccess. A cancelled or failed fetch, or an ApiError result, leaves
    // the map outputs in loading.
    override fun startMapSearchFetchDataTask(purpose: String, categoryId: Int) {
        var searchResult: ApiResult<*> = ApiLoading
        preExecuteMapSearchDataTask()
        mMapSearchFetchDataTask = viewModelScope.launch {
            if (_mapFeatureLiveData.value !is ApiLoading) {
                _mapFeatureLiveData.value = ApiLoading
            }
            searchResult = listingRepository.getMapBaseSearchResult(purpose, categoryId)
        }
        mMapSearchFetchDataTask?.invokeOnCompletion {
            val result = searchResult
            if (it == null && result is ApiSuccess<*>) {
                @Suppress("UNCHECKED_CAST")
                postExecuteMapSearchDataTask(result.data as HashMap<String, MapProperty>)
            }
        }
    }

    // Stops every earlier map, cluster and commute job before clearing the map data, so none of
    // them acts on the new search. The commute count follows the same loading or -1 rule as the
    // cluster step.
    private fun preExecuteMapSearchDataTask() {
        cancelMapSearchFetchDataTask()
        cancelClusterFilterTask()
        cancelCommuteBasedTasks(true)
        clearMapData()
        if (getPropertySearchQueryModel()?.commuteLocationA != null || getPropertySearchQueryModel()?.commuteLocationB != null) {
            if (numberOfCommutePropertiesLiveData.value !is ApiLoading) {
                numberOfCommutePropertiesLiveData.value = ApiLoading
            }
        } else {
            numberOfCommutePropertiesLiveData.value = ApiSuccess(-1)
        }
        if (commutePropertyLiveData.value !is ApiLoading) {
            commutePropertyLiveData.value = ApiLoading
        }
    }

    // True only when commute search is enabled; a null query gives false.
    override fun shouldShowDotsAnimation(): Boolean {
        return getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled == true
    }

    override fun cancelPropertyContourMapTask(
        currentTask: Job?,
        commuteLocationEnum: CommuteLocationEnum
    ) {
        // The stored task of the given location is cancelled; the passed task is not used
        if (commuteLocationEnum == CommuteLocationEnum.A) {
            cancelPropertyContourMapTask(CommuteLocationEnum.A)
        } else {
            cancelPropertyContourMapTask(CommuteLocationEnum.B)
        }
    }

    // Launches on Main so the pre and post steps can set LiveData values directly, while the
    // contour computation runs on IO over every property in the location groups. On normal
    // completion, the filter-and-sort task starts. On cancellation, the other location's contours
    // are still used if that location is set; otherwise the commute results are cleared to empty
    // with count 0.
    private fun propertyContourMapCoroutine(
        contourPropertiesTaskType: CommuteLocationEnum
    ) {
        if (contourPropertiesTaskType == CommuteLocationEnum.A) {
            propertyContourMapTaskA = viewModelScope.launch(Dispatchers.Main) {
                preExecuteFetchPropertyContourMap(contourPropertiesTaskType)
                val result = withContext(Dispatchers.IO) {
                    fetchPropertyContourMap(contourPropertiesTaskType, mapPropertiesAgainstLatLng.values.flatten())
                }
                postExecuteFetchPropertyContourMap(result, contourPropertiesTaskType)
            }
            propertyContourMapTaskA?.invokeOnCompletion {
                if (it == null) {
                    startPropertyContourFilterSortTask()
                } else if (it is CancellationException) {
                    if (getPropertySearchQueryModel()?.commuteLocationB != null) startPropertyContourFilterSortTask()
                    else {
                        sortedCommuteData.clear()
                        commutePropertyLiveData.value = ApiSuccess(arrayListOf<PropertyInfo>())
                        numberOfCommutePropertiesLiveData.value = ApiSuccess(0)
                    }
                }
            }
        } else {
            // Same as the A branch with the roles swapped: on cancellation it checks whether
            // location A is set.
            propertyContourMapTaskB = viewModelScope.launch(Dispatchers.Main) {
                preExecuteFetchPropertyContourMap(contourPropertiesTaskType)
                val result = withContext(Dispatchers.IO) {
                    fetchPropertyContourMap(contourPropertiesTaskType, mapPropertiesAgainstLatLng.values.flatten())
                }
                postExecuteFetchPropertyContourMap(result, contourPropertiesTaskType)
            }
            propertyContourMapTaskB?.invokeOnCompletion {
                if (it == null) {
                    startPropertyContourFilterSortTask()
                } else if (it is CancellationException) {
                    if (getPropertySearchQueryModel()?.commuteLocationA != null) startPropertyContourFilterSortTask()
                    else {
                        sortedCommuteData.clear()
                        commutePropertyLiveData.postValue(ApiSuccess(arrayListOf<PropertyInfo>()))
                        numberOfCommutePropertiesLiveData.postValue(ApiSuccess(0))
                    }
                }
            }
        }
    }

    // Replaces the stored map properties with the fetched map before the cluster filter runs on
    // it.
    private fun postExecuteMapSearchDataTask(featureHashMap: HashMap<String, MapProperty>) {
        mapPropertiesList.clear()
        mapPropertiesList.putAll(featureHashMap)
        startClusterFilterTask(featureHashMap)
    }

    // Example: sums of 60 and 40 give "60 / 40"; both zero give an empty string.
    private fun getPaymentPlanString(project: ProjectModel): String {
        return if (project.preHandoverSum != 0 || project.postHandoverSum != 0)
            "${project.preHandoverSum} / ${project.postHandoverSum}"
        else ""
    }

    // Converts from the default to the selected currency, then formats the value as a float; a
    // null price gives an empty string.
    fun getShortPrice(price: Double?): String {
        return price?.let {
            val convertedPrice = ConversionUtils.getConvertedPrice(
                currencyRepository.getDefaultCurrencyUnit(),
                currencyRepository.getSelectedCurrencyUnit(),
                price,
                0
            )
            ConversionUtils.getFormattedValue(convertedPrice.toFloat())
        } ?: ""
    }

    // Zero beds gives the studio string. Otherwise the count is followed by the numberOfBeds
    // quantity string chosen for that count.
    private fun getRoomTitle(context: Context, bedsNumber: Int): String {
        return if (bedsNumber == 0)
            context.getString(com.talrinia.login.R.string.STR_STUDIO)
        else "$bedsNumber ${context.resources.getQuantityString(
            R.plurals.numberOfBeds,
            bedsNumber,
            bedsNumber
        )}"
    }

    // Converts like getShortPrice but skips formatting; a null price gives an empty string.
    private fun getConvertedPrice(price: Double?): String {
        return price?.let {
            val convertedPrice = ConversionUtils.getConvertedPrice(
                currencyRepository.getDefaultCurrencyUnit(),
                currencyRepository.getSelectedCurrencyUnit(),
                price,
                0
            )
            convertedPrice
        } ?: ""
    }

    // Converts from the default area unit to the selected one, drops everything after the decimal
    // point and comma-formats the rest; a converted "1234.56" is formatted as 1234. A part that
    // does not parse becomes 0, and a null area gives an empty string.
    private fun getConvertedArea(area: Double?): String {
        return if (area != null) {
            val convertedArea = ConversionUtils.getConvertedArea(
                areaRepository.stratDefaultAreaUnit,
                areaRepository.getDefaultSelectedAreaUnit(),
                area,
                0
            )
            ConversionUtils.getCommaFormattedNumber(convertedArea.substringBefore(".").toDoubleOrNull() ?: 0.0).toString()
        } else {
            ""
        }
    }

    // Prefixes the short price with the selected currency's bank code in the user's language; null
    // gives an empty string.
    fun getShortPriceWithUnit(price: Double?): String {
        return price?.let {
            val currencyUnit = currencyRepository.getSelectedCurrencyUnit()
            "${currencyUnit.getBankCode(LanguageEnum.fromString(preferenceHandler.getLanguage()))} ${getShortPrice(price)}"
        } ?: ""
    }

    // Parses the converted price string; a result that does not parse as a number is formatted as
    // 0.
    private fun getRoomTypeStartingPrice(price: Double?): String {
        val formattedPrice = getConvertedPrice(price).toDoubleOrNull()
        return ConversionUtils.getCommaFormattedNumber(formattedPrice ?: 0.0)
    }

    // Joins the titles of the non-null selected locations. None gives an empty string, one gives
    // its title, and three give "X, Y & Z".
    fun getProjectLocationTitle(): String {
        val selectedLocations = getPropertySearchQueryModel()?.locationList?.filterNotNull() ?: emptyList()
        return when {
            selectedLocations.isEmpty() -> {
                ""
            }

            selectedLocations.size == 1 -> {
                selectedLocations.first().titleLang1
            }

            else -> {
                val formattedList =
                    selectedLocations.dropLast(1).joinToString(", ") { it.titleLang1 } + " & ${
                        selectedLocations.last().titleLang1
                    }"
                formattedList
            }
        }
    }

    override val customAdUnitId: String
        get() = AdManagerConstants.CUSTOM_AD_UNIT_ID_LPV

    // A for-sale purpose maps to the sale ad unit; any other purpose, or none, falls back to the
    // rent ad unit.
    override val purposeBasedAdUnit: String
        get() {
        return when (getPropertySearchQueryModel()?.purpose?.slug) {
            PurposeEnum.for_sale.slug -> AdManagerConstants.AD_UNIT_FOR_SALE_LPV
            else -> AdManagerConstants.AD_UNIT_FOR_RENT_LPV
        }
    }

    // More projects can load while the total count is at least itemPosition and no page is
    // loading. Example: a count of 20 allows position 20 (20 > 19) but not 21. A missing or
    // non-success count reads as 0.
    fun canLoadMoreProjects(itemPosition: Int): Boolean {
        return ((projectsCountLiveData.value as? ApiSuccess<Int>)?.data ?: 0) > itemPosition - 1 &&
            _projectsLiveData.value !is ApiLoading
    }

    fun onNewProjectsTabClick() {
        firebaseEventsRepository.logNewProjectsTabClickEvent()
    }

    // Publishes the project, or null to clear it; only a non-null project triggers a detail fetch
    // with its external id and location id.
    fun setSelectedProject(project: ProjectModel?) {
        _selectedProject.value = project
        project ?: return
        fetchProjectDetails(projectID = project.externalID, locationID = project.location.locationId)
    }

    // Looks the project up, selects it and fetches its details. If the query already has exactly
    // one location equal to the project's, the search is left as it is. Otherwise the locations
    // are replaced with the project's location, the tracker's filters are updated, and the changed
    // query is posted through updatePostPropertySearchQueryModelJob.
    fun setSelectedProject(externalID: String) {
        val project = findProject(externalID)
        setSelectedProject(project)
        val locationList = getPropertySearchQueryModel()?.locationList
        if (!locationList.isNullOrEmpty() && locationList.size <= 1 &&
            locationList.first().locationId == project?.location?.locationId
        ) {
            return
        }
        getPropertySearchQueryModel()?.locationList?.clear()
        getPropertySearchQueryModel()?.locationList?.add(project?.location)
        getPropertySearchQueryModel()?.let { basicFiltersComparator.updateFilters(it) }
        updatePostPropertySearchQueryModelJob()
    }

    fun getSelectedProjectUiModel(): ProjectUiModel? {
        return _selectedProject.value?.let { project ->
            convertToProjectUiModel(project)
        }
    }

    // The image URL joins the configured base, the cover photo id, the 400x300 size value and the
    // image extension. The location keeps the first two comma-separated parts of the breadcrumb,
    // the price drops ".0", the handover moves from seconds to milliseconds, and listingPosition
    // is the 1-based index in projects, or "0" when the project is not in that list.
    fun convertToProjectUiModel(projectModel: ProjectModel): ProjectUiModel {
        return ProjectUiModel(
            externalID = projectModel.externalID,
            imageURL = Configuration.API7_IMAGE_URL + projectModel.coverPhotoID + "-" + Api7ImageSizeEnums.SIZE_400x300.value + ApiUtilsBase.IMAGE_EXTENSION,
            title = projectModel.title,
            propertyType = projectModel.propertyType ?: PropertyTypeInfo(),
            propertyTypeName = getProjectPropertyTypes(projectModel),
            locationName = projectModel.location.locationBreadCrumbMapLang1.split(",").take(2)
                .joinToString(separator = ", "),
            price = getShortPrice(projectModel.price).replace(".0", ""),
            currency = currencyRepository.getSelectedCurrencyUnit().getCurrencyTitle(preferenceHandler.getLanguage()),
            paymentPlan = getPaymentPlanString(projectModel),
            handoverDate = (projectModel.completionDate * 1000L),
            photoIDs = projectModel.photoIDs,
            location = projectModel.location,
            enableWhatsAppLead = enableProjectsWhatsAppLead(projectModel),
            developerId = projectModel.developerId,
            developerName = projectModel.developerName,
            neighborhoodId = projectModel.neighborhoodId,
            neighborhoodName = projectModel.neighborhoodName,
            beds = projectModel.beds,
            baths = projectModel.baths,
            area = getConvertedArea(projectModel.area),
            completionStatus = projectModel.completionStatus,
            listingPosition = (projects.indexOf(projectModel) + 1).toString()
        )
    }

    // Default hook; a subclass returns true to allow the WhatsApp lead for a project.
    open fun enableProjectsWhatsAppLead(projectModel: ProjectModel): Boolean = false

    // Adds the result source and web flag only when a result source is set. A missing query is
    // replaced by an empty model, and a new list built from projects is passed so later page loads
    // do not change the logged list.
    fun logProjectsImpressionEvent() {
        firebaseEventsRepository.logProjectsImpression(
            eventBundle = getProjectImpressionBundle().apply {
                if (resultSource.isNotEmpty()) {
                    putString(AnalyticsEventParam.RESULT_SOURCE.value, resultSource)
                    putString(AnalyticsEventParam.IS_WEB.value, isFromWeb)
                }
            },
            searchQuery = getPropertySearchQueryModel() ?: PropertySearchQueryModel(),
            filteredPropertyList = ArrayList(projects)
        )
    }

    fun logProjectClickedEvent() {
        firebaseEventsRepository.logProjectClickedEvent(_selectedProject.value)
    }

    fun logProjectDetailInteractionEvent(section: String) {
        firebaseEventsRepository.logProjectDetailInteractionEvent(section, _selectedProject.value)
    }

    // Sets loading synchronously so observers see it before the request, then posts whatever
    // result the repository returns.
    fun fetchProjectDetails(projectID: String? = null, locationID: String) {
        _projectDetailsLiveData.value = ApiLoading

        viewModelScope.launch {
            val response = listingRepository.fetchProjectDetails(
                projectID = projectID,
                locationID = locationID
            )
            _projectDetailsLiveData.postValue(response)

        }
    }

    // The inline project state is checked first and wins when its id matches. Otherwise the loaded
    // projects list is searched, and the result is null when neither holds the id.
    private fun findProject(externalID: String): ProjectModel? {
        val projectFromInline =
            (_inlineProjectStateFlow.value as? ApiSuccess<*>)?.data as? ProjectModel
        val projectFromProjectList = projects.find { it.externalID == externalID }
        return if (projectFromInline.isSameProject(externalID)) {
            projectFromInline
        } else {
            projectFromProjectList
        }
    }

    private fun ProjectModel?.isSameProject(externalID: String): Boolean {
        return this?.externalID == externalID
    }

    // Unlike findProject, this ignores the inline project and throws NoSuchElementException when
    // no loaded project has the id.
    fun getProject(externalID: String): ProjectModel {
        return projects.first { it.externalID == externalID }

    }

    override fun hasSelectedProject(): Boolean {
        return _selectedProject.value != null
    }

    // Turns a raw handover timestamp into one of the generated options: the first option, in list
    // order, whose end is at or after it. Null or zero leaves handoverDate unchanged, and a
    // timestamp past the last option's end sets it to null.
    override fun parseRawHandoverDate() {
        val search = getPropertySearchQueryModel() ?: return
        val rawHandoverDate = search.rawHandoverDate
        if (rawHandoverDate != null && rawHandoverDate != 0L) {
            val handoverDateList = createHandoverDateDataList()
            val matchedHandoverDate = handoverDateList.firstOrNull { it.end >= rawHandoverDate }
            search.handoverDate = matchedHandoverDate
        }
    }

    // Builds the option list in order: a leading entry with an empty display value, the remaining
    // quarters of this year, all quarters of next year, then the five years after that. Each year
    // entry ends at the UTC start of the following year, in epoch seconds; in year Y they cover
    // Y+2 to Y+6. Ids are set to list positions, so they shift as quarters pass.
    fun createHandoverDateDataList(): ArrayList<HandoverDate> {
        val handoverDateList = ArrayList<HandoverDate>()
        val currentYear = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.YEAR)
        handoverDateList.add(HandoverDate(displayValue = ""))
        handoverDateList.addAll(createMonthQuarterHandoverDates(currentYear))
        handoverDateList.addAll(createMonthQuarterHandoverDates(currentYear + 1))
        val futureYears = (2..6).map { currentYear + it }.map { year ->
            HandoverDate(
                displayValue = "$year",
                end = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                    set(year + 1, 0, 1, 0, 0, 0)
                }.timeInMillis / 1000
            )
        }
        handoverDateList.addAll(futureYears)
        handoverDateList.forEachIndexed { index, handoverDate ->
            handoverDate.id = index
        }
        return handoverDateList
    }

    // Quarter ends that have already passed are dropped, and labels keep their real quarter number
    // through startIndex. Example: in May of year Y, the first end after now is the start of July
    // at index 1, giving Q2 Y, Q3 Y and Q4 Y. When no end is after now, indexOfFirst returns -1
    // and all four quarters are kept.
    private fun createMonthQuarterHandoverDates(year: Int): List<HandoverDate> {
        val quarterRanges = createQuarterRanges(year)
        val currentTimeInSeconds = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000
        val startIndex = quarterRanges.indexOfFirst { it > currentTimeInSeconds }
            .takeIf { it >= 0 } ?: 0

        return if (startIndex > quarterRanges.size) emptyList()
        else quarterRanges.subList(startIndex, quarterRanges.size).mapIndexed { index, end ->
            HandoverDate(
                displayValue = "Q${index + 1 + startIndex} $year",
                end = end,
            )
        }
    }

    // Each value is the UTC start of the following quarter in epoch seconds and serves as the end
    // of quarters 1 to 4. set() leaves the millisecond field at its current value, and the
    // division by 1000 drops it.
    private fun createQuarterRanges(year: Int): List<Long> = listOf(
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            set(year, Calendar.APRIL, 1, 0, 0, 0)
        }.timeInMillis / 1000,
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            set(year, Calendar.JULY, 1, 0, 0, 0)
        }.timeInMillis / 1000,
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            set(year, Calendar.OCTOBER, 1, 0, 0, 0)
        }.timeInMillis / 1000,
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            set(year + 1, Calendar.JANUARY, 1, 0, 0, 0)
        }.timeInMillis / 1000
    )

    fun getFormattedProjectCount(projectCount: Int): String {
        return ConversionUtils.getCommaFormattedNumber(projectCount)
    }

    // Commute paging restarts from the first 24 sorted results.
    override fun resetCommutePageNumber() {
        setCommutePageNumber(0)
    }

    override fun increaseCommutePageNumber() {
        setCommutePageNumber(commutePageNumber + 1)
    }

    // Removes location A from the query together with its isochrones and contours, so readiness
    // checks and filters stop using it; running tasks are not cancelled here.
    override fun removeCommuteLocationA() {
        getPropertySearchQueryModel()?.commuteLocationA = null
        isochronesA.clear()
        propertyContoursA.clear()
    }

    override fun removeCommuteLocationB() {
        getPropertySearchQueryModel()?.commuteLocationB = null
        isochronesB.clear()
        propertyContoursB.clear()
    }

    // Cancels every commute task first, then clears both locations, their isochrones and contours,
    // and the sorted results. It then puts the outputs back to their starting state: results
    // loading, count -1 and the balanced sort.
    override fun resetCommuteData() {
        cancelCommuteBasedTasks(true)
        getPropertySearchQueryModel()?.commuteLocationA = null
        getPropertySearchQueryModel()?.commuteLocationB = null
        isochronesA.clear()
        isochronesB.clear()
        propertyContoursA.clear()
        propertyContoursB.clear()
        sortedCommuteData.clear()
        commutePropertyLiveData.value = ApiLoading
        numberOfCommutePropertiesLiveData.value = ApiSuccess(-1)
        getPropertySearchQueryModel()?.commuteSort = Configuration.COMMUTE_SORT_BALANCED
    }

    // Returns the repository's LiveData cast to LiveData<Any>.
    override fun fetchIsochronesAgainstLocation(
        latitude: Double,
        longitude: Double,
    ): LiveData<Any> {
        return listingRepository.getIsochronesAgainstLocation(latitude, longitude) as LiveData<Any>

    }

    // Passes the IO scope into filterMapProperties so that ensureActive there sees cancellation of
    // the cluster filter job that started it.
    internal suspend fun getFilteredFeaturesWithSearchQuery(
        searchQuery: PropertySearchQueryModel,
        featureHashMap: HashMap<String, MapProperty>
    ) {
        withContext(Dispatchers.IO) {
            filterMapProperties(
                coroutineScope = this,
                propertySearchQuery = searchQuery,
                hashMapData = featureHashMap
            )
        }
    }

    // By default keeps the projects toggle hidden; projectToggleLiveData recomputes any override
    // whenever one of its sources changes.
    protected open fun shouldShowToggleProjectsFab(): Boolean {
        return false
    }

    // Flips between the two views and logs the new view's enum name; the value was just assigned,
    // so the !! read is not null.
    fun toggleListingsAndProjectsView() {
        _searchResultsView.value = if (_searchResultsView.value == SearchResultsViewEnum.LISTINGS) {
            SearchResultsViewEnum.PROJECTS
        } else {
            SearchResultsViewEnum.LISTINGS
        }
        logToggleProjectListingsEvent(_searchResultsView.value!!.name)
    }

    private fun logToggleProjectListingsEvent(view: String) {
        firebaseEventsRepository.logToggleProjectListingsEvent(view)
    }

    open fun eventMapToggle(bundle: Bundle?) {
        firebaseEventsRepository.mapToggleEvent(bundle)
    }

    override fun getAlgoliaManager(): AlgoliaSearchManager {
        return algoliaManager
    }

    override fun getLocationsRepository(): AlgoliaLocationsRepository {
        return locationsRepository
    }

    override fun getListingRepository(): AlgoliaListingRepository {
        return listingRepository
    }

    fun getGeneralRepository(): UserFeedbackRepository {
        return generalRepository
    }

    // Loads the current page from the sorted commute results.
    override fun getCommutePropertiesByFeatureList() {
        getCommutePropertiesByFeatureList(sortedCommuteData)
    }

    override fun makeSearchQueryFilters(
        context: Context,
        model: PropertySearchQueryModel?,
        areaUnit: AreaUnitInfo?,
        currency: CurrencyInfo?
    ): String {
        return algoliaManager.makeAlgoliaSearchQuery(context, model, areaUnit, currency, false, false)
    }

    override fun makeSearchQueryFiltersWithoutPrice(
        context: Context,
        model: PropertySearchQueryModel?,
        areaUnit: AreaUnitInfo?,
        currency: CurrencyInfo?
    ): String {
        return algoliaManager.makeAlgoliaSearchQueryWithoutPrice(context, model, areaUnit, currency, false, false, true, true)
    }

    fun sendNewSearchEvent() {
        basicFiltersComparator.sendNewSearchEvent()
    }

    fun getAppUserManager(): UserSessionManager {
        return appUserManager
    }

    override fun getStoryAdDetailActivityClassName(): Class<out StoryAdDetailActivity<*>> {
        return StoryAdDetailActivity::class.java
    }

    fun getAmenitiesDrawableMap(): AmenityDrawableMapBase {
        return AmenityDrawableMap()
    }

    // Only a landed search becomes user generated; other types stay as they are.
    fun updateUserSearchType() {
        if (searchType == SearchTypeEnum.LANDED_SEARCH.value) {
            searchType = SearchTypeEnum.USER_GENERATED.value
        }
    }

    // Each call returns a new LiveData that is filled once from an IO coroutine with postValue,
    // since setValue cannot be called off the main thread.
    override fun getPropertyAgainstIdFromAlgolia(propertyId: String): LiveData<Any> {
        val remarketingMutableLiveData: MutableLiveData<ApiResult<*>> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            val propertyInfoResponse = listingRepository.getPropertyAgainstID(
                propertyId,
                getApplication<Application>()
            )
            remarketingMutableLiveData.postValue(propertyInfoResponse)
        }
        return remarketingMutableLiveData as LiveData<Any>
    }

    // Launches the query for the current remarketing page and writes the result to
    // propertyInfoList. The hit count and page size are updated only when properties came back or
    // this is not the first page, so an empty first page keeps the old numbers. A request failure
    // resets currentPropertiesCount to 0. propertyInfoList is returned at once, before the result
    // arrives.
    override fun getRecommendedProperties(propertyInfo: PropertyInfo): MutableLiveData<List<PropertyInfo>> {
        viewModelScope.launch {
            val result = listingRepository.getRecommendedPropertiesAgainstQueryParams(
                getPropertySearchQueryModel() ?: PropertySearchQueryModel(),
                propertyInfo,
                currentRemarketingPageNumber,
                getApplication<Application>()
            )
            if (result is ApiSuccess) {
                val properties = result.data.propertyInfoList
                val numberOfHits = result.data.numberOfHits
                if (properties.isNotEmpty() || currentPageNumber != 0) {
                    setNoOfProperties(numberOfHits)
                    currentPropertiesCount = properties.size
                }
            } else if (result is ApiError && result.error == ErrorResponseEnum.API_REQUEST_FAILURE) {
                currentPropertiesCount = 0
            }
            propertyInfoList.value = result
        }
        return propertyInfoList as MutableLiveData<List<PropertyInfo>>
    }

    // Default hooks like this one return false, 0, -1, null or an empty value, so the related
    // features stay off unless a subclass overrides them.
    open suspend fun isDirectFromDeveloperAvailable(): Boolean = false

    fun isNbsEnabled(): Boolean {
        return firebaseRemoteConfig().getBoolean("is_nbs_enabled")
    }

    // A null error becomes API_REQUEST_FAILURE; flag does not change the result here.
    open fun getErrorForNoTruBrokerProperties(errorResponse: ErrorResponseEnum?, flag: Boolean): ErrorResponseEnum {
        return errorResponse ?: ErrorResponseEnum.API_REQUEST_FAILURE
    }

    open fun getMessageForNoTruBrokerProperties(flag: Boolean): ErrorResponseEnum {
        return ErrorResponseEnum.API_REQUEST_FAILURE
    }

    // Nothing is logged when no city is selected.
    open fun logLocationEvent(eventParam: AnalyticsEventParam?) {
        val city = getPropertySearchQueryModel()?.selectedCity ?: return
        firebaseEventsRepository.logLocationEvent(city.cityTitleLang1, eventParam)
    }

    open fun logSortSelectedEvent(sortType: String?) {
        firebaseEventsRepository.logSortSelectedEvent(sortType, pageGroup)
    }

    open fun logFavoriteEvent(info: PropertyInfo?) {
        firebaseEventsRepository.logFavoriteEvent(info, pageGroup)
    }

    open fun logSaveSearchTapEvent() {
        firebaseEventsRepository.logSaveSearchTapEvent()
    }

    open fun logMapViewClickEvent() {
        firebaseEventsRepository.logMapViewClickEvent(pageGroup)
    }
    open fun logPriceRangeQuickFilterEvent() {
        firebaseEventsRepository.logPriceRangeQuickFilterEvent(pageGroup)
    }

    open fun logPriceRangeFromSeekbarEvent(fromCurrency: String?, toCurrency: String?, minMax: AnalyticsEventParam?) {
        firebaseEventsRepository.logPriceRangeFromSeekbarEvent(fromCurrency, toCurrency, minMax)
    }
    open fun logPriceRangeManualInputEvent(fromCurrency: String?, toCurrency: String?, minMax: AnalyticsEventParam?) {
        firebaseEventsRepository.logPriceRangeMenualInputEvent(fromCurrency, toCurrency, minMax)
    }

    open fun logManualAreaInputEvent(fromCurrency: String?, toCurrency: String?, minMax: AnalyticsEventParam?) {
        firebaseEventsRepository.logMenualAreaInputEvent(fromCurrency, toCurrency, minMax)
    }

    open fun logAreaRangeFromSeekbarEvent(fromCurrency: String?, toCurrency: String?, minMax: AnalyticsEventParam?) {
        firebaseEventsRepository.logAreaRangeFromSeekbarEvent(fromCurrency, toCurrency, minMax)
    }
    // Property type events, like the bed/bath and keyword events below, are passed FILTER_SCREEN
    // as their source.
    open fun logPropertyType(contentType: ContentTypeEnum?) {
        firebaseEventsRepository.logPropertyType(contentType, AnalyticsEventParam.FILTER_SCREEN)
    }

    open fun logBathRoomQuickFilterEvent() {
        firebaseEventsRepository.logBathRoomQuickFilterEvent(pageGroup)
    }

    open fun logAreaRangeQuickFilterEvent() {
        firebaseEventsRepository.logAreaRangeQuickFilterEvent(pageGroup)
    }

    open fun logBedBathEvent(contentType: ContentTypeEnum?) {
        firebaseEventsRepository.logBedBathEvent(contentType, AnalyticsEventParam.FILTER_SCREEN)
    }

    open fun logKeywordEvent(contentType: ContentTypeEnum?, input: String) {
        firebaseEventsRepository.logKeywordEvent(contentType, AnalyticsEventParam.FILTER_SCREEN, input)
    }

    open fun logBedRoomsQuickFilterEvent() {
        firebaseEventsRepository.logBedRoomsQuickFilterEvent(pageGroup)
    }

    // Uses listingPagetype or, when it is empty, the search results or projects page name for the
    // current view. A previous page number of 0 is sent as 1, and previousPageNumber is set back
    // to 1 after logging.
    fun logNewSearchEvent() {
        getPropertySearchQueryModel()?.let { searchQuery ->
            basicFiltersComparator.logNewSearchEvent(
                listingPagetype.ifEmpty {
                    if (searchResultsView.value == SearchResultsViewEnum.LISTINGS) PageNamesEnum.PAGE_SEARCH_RESULTS.value else PageNamesEnum.PAGE_PROJECTS.value
                },
                searchTrackingFlowType,
                searchType,
                searchQuery,
                ArrayList(),
                if (previousPageNumber == 0) 1 else previousPageNumber
            )
            previousPageNumber = 1
        }
    }

    // Follows the same page type and page number rules as logNewSearchEvent, and also passes the
    // given results.
    fun logSearchTrackingEvents(propertyInfoList: ArrayList<PropertyInfo>) {
        getPropertySearchQueryModel()?.let { searchQuery ->
            basicFiltersComparator.logSearchEvents(
                listingPagetype.ifEmpty {
                    if (searchResultsView.value == SearchResultsViewEnum.LISTINGS) PageNamesEnum.PAGE_SEARCH_RESULTS.value else PageNamesEnum.PAGE_PROJECTS.value
                },
                searchTrackingFlowType,
                searchType,
                searchQuery,
                propertyInfoList,
                if (previousPageNumber == 0) 1 else previousPageNumber
            )
            previousPageNumber = 1
        }

    }

    // Does nothing when there is no query. The bundle is built inside a coroutine with page 1 and
    // an empty list, and it is logged with two empty strings.
    fun sendEditSearchEvent() {
        val propertySearchQueryModel = getPropertySearchQueryModel() ?: return
        viewModelScope.launch {
            with(basicFiltersComparator) {
                val bundle = createSearchEventBundle(listingPagetype.ifEmpty {
                    if (searchResultsView.value == SearchResultsViewEnum.LISTINGS) PageNamesEnum.PAGE_SEARCH_RESULTS.value else PageNamesEnum.PAGE_PROJECTS.value
                },
                    searchType,
                    searchTrackingFlowType,
                    propertySearchQueryModel,
                    arrayListOf(),
                    1,)
                basicFiltersComparator.logEditSearchEvent(
                    "",
                    "",
                    bundle
                )
            }
        }
    }
    // Protected access for subclasses that start and track this fetch job.
    protected fun getTruBrokerDataFetchJob() = truBrokerDataFetchJob

    // The open hooks from here on mostly return fixed defaults, such as 3, -1, false, 0.0, null or
    // an empty string, or do nothing, so the related widgets and events stay off unless a subclass
    // overrides them.
    open fun projectsLocationLevel(): Int {
        return 3
    }

    open fun getTruEstimateListingPosition(): Int = -1

    open fun shouldShowTruEstimateWidget(): Boolean = false

    open fun logTruEstimateClickOnLPVEvent(propertySearchQueryModel: PropertySearchQueryModel) {}

    open fun logTruEstimateAppearanceOnLPVEvent(propertySearchQueryModel: PropertySearchQueryModel) {}

    open fun getTruEstimateBottomBarConfigValue() = ""

    open fun openTruEstimateActivity(context: Context, flowType: String) {}

    open fun isTruEstimateBottomNavEnabled() = false

    open fun shouldFireMapViewClickEvent(): Boolean = false

    open fun logAgencySelectedEvent(model: PropertySearchQueryModel?, enums: GADataLayerEnums?) {

    }

    open fun logFiltersClickEvent(model: PropertySearchQueryModel?) {
        firebaseEventsRepository.logFiltersClickEvent(model)
    }

    open fun logAgencyFilterEvent(model: PropertySearchQueryModel?, enums: AnalyticsEventParam?) {

    }

    open fun propertyCardVariant(shouldLogPrimeScreen: Boolean) = ""

    open fun shouldShowCompletionStatusRadioGroup(): Boolean = false

    open fun shouldAddSaleTypeQuickFilter(): Boolean = true





    // These protected accessors hand the mutable holders to subclasses, so values they publish
    // reach the read-only views exposed above.
    protected fun get_isDirectFromDeveloperEnabled(): MutableLiveData<Boolean> = _isDirectFromDeveloperEnabled

    protected fun get_inlineTransactionsShareFlow(): MutableSharedFlow<Any> = _inlineTransactionsShareFlow

    protected fun get_truBrokerData(): MutableSharedFlow<Any> = _truBrokerData


    open fun shouldShowSearchTypeTabs(): Boolean = false

    protected fun setTruBrokerDataFetchJob(job: Job?) {
        truBrokerDataFetchJob = job
    }

    open fun isTransactionsBottomNavEnabled(): Boolean =false

    open fun getInlineTransactionsPosition(): Int? = null

    open fun fetchTransactionsData() {}

    open fun isOffPlanSearchWhatsAppEnabled(): Boolean = false

    open fun isOffPlanPurposeSelected(): Boolean = false
    open fun logTransactionInlineTestEvent() {}

    open fun canShowProjectWhatsAppLead(): Boolean = false


    open fun isDownPaymentFilterEnabled(): Boolean = false

    open fun getDownPaymentInputPriceMin(): Double = 0.0

    open fun getDownPaymentInputPriceMax(): Double = 0.0

    open fun calculateDownPaymentMaxPrice(): Double = 0.0

    open fun convertDownPaymentPriceToDefaultUnit(value: Double): Double = 0.0

    open fun getGptWidgetPosition(): Int = -1

    open fun shouldShowInlineTransactions(): Boolean = false

    open fun shouldShowGptWidget(): Boolean = false

    open fun isLocationFromAssociateCountry(location: Location?): Boolean = false

    // Reads the widget position as a long from remote config and narrows it to Int.
    fun getTruBrokerLpvWidgetPosition(): Int = firebaseRemoteConfig().getLong("tru_broker_lpv_widget").toInt()

    open fun onTransactionsClick(context: Context) {}

    open fun openDubaiTransactionsActivity(context: Context, position: Int, itemModel: TransactionItemModel) {}

    open fun openCityActivity(activity: Activity?, fragment: Fragment?, keyName: Class<*>?, keyValue: String?, onSelectCityBottomSheetCallback: OnSelectCityBottomSheetCallback, requestCode: Int) {}

    open fun openGptActivity(context: Context, keyCloakHeader: String?) {}

    open fun logTransactionCardClickEvent(adapterPosition: Int, item: TransactionItemModel) {}

    open fun logClickPrimeListingEvent(propertyInfo: PropertyInfo) {}

    open fun logTransactionInlineImpressionEvent() {}

    open fun swipeEvent(propertyInfo: PropertyInfo, adapterPosition: Int, fatCardVariant: String, bestPrimePosition: Int) {}

    open fun logLastImageSwipeEvent(propertyInfo: PropertyInfo, adapterPosition: Int, variant: Int) {}

    open fun logAreaPrimeSlotImpressionEvent(propertyInfo: PropertyInfo) {}

    open fun logMorePhotosEvent(propertyInfo: PropertyInfo, adapterPosition: Int, variant: Int) {}

    open fun logTransactionInlineViewAllEvent() {}

    open fun logProjectInlineClickEvent(projectModel: ProjectUiModel) {}

    open fun logMapCTAPressedEvent(searchQueryModel: PropertySearchQueryModel?, trigger: String?) {}

    fun logInfoIconCLickEvent(eventTrigger: String) {
        firebaseEventsRepository.logLPVBannerInfoClickEvent(eventTrigger)
    }

    open fun isTruBrokerActivity(activity: Activity?) =false

    open fun openTruBrokerProfile(context: Context, externalId: String) {}

    open fun openTruBrokerActivity(context: Context, url: String) {}

    open fun logListingsRankingTestEvent() {}

    open fun logProjectInlineImpressionEvent(projectModel: ProjectUiModel) {}

    open fun logInlineGptImpressionEvent() {}

    // Builds an inline filter bundle from type and value; the search event also carries flowType.
    open fun logInlineFilterSearchEvent(type: String?, value: String?) {
        firebaseEventsRepository.inlineFilterSearch(AnalyticsBundles.createInlineFilterBundle(type, value), flowType)
    }

    open fun inlineFilterImpression(type: String?, value: String?) {
        firebaseEventsRepository.inlineFilterImpression(AnalyticsBundles.createInlineFilterBundle(type, value))
    }

    open fun logInlineFilterClickRevisionEvent(position: String, filterName: String, filterValue: String) {}

    open fun logAdClickEvent() {
        firebaseEventsRepository.logAdClickEvent(flowType)
    }

    open fun logSortResultsEvent() {
        firebaseEventsRepository.logSortResultsEvent(pageGroup)
    }

    // Adds the user's language and the role event name from the session manager.
    open fun logBrowsePropertyQuickSearchEvent(tileData: ListTileData?, searchQuery: PropertySearchQueryModel?) {
        firebaseEventsRepository.logBrowsePropertyQuickSearchEvent(preferenceHandler.getLanguage(), tileData, searchQuery, appUserManager.getUserRoleFirebaseEventName())
    }

    open fun logSortChangeEvent(sortType: String) {
        firebaseEventsRepository.logSortChangeEvent(sortType, flowType)
    }

    // Logs only when both a query and a selected city exist.
    open fun logFiltersEvent() {
        getPropertySearchQueryModel()?.let { query ->
            query.selectedCity?.let { selectedCity ->
                firebaseEventsRepository.logFiltersEvent(
                    purpose = query.purpose.slug,
                    city = selectedCity.cityTitleLang1,
                    pageGroup = pageGroup
                )
            }
        }
    }

    // The default impression bundle is empty; subclasses can add fields.
    open fun getSearchResultImpressionBundle(): Bundle {
        return Bundle()
    }

    open fun getSearchResultImpressionExperimentGroup() = ""

    override fun logNoCommuteLocationSelectedEvent() {
        firebaseEventsRepository.logNoCommuteLocationSelectedEvent()
    }
    override fun logCommuteTravelTimeSelectedEvent(time: Int) {
        firebaseEventsRepository.logCommuteTravelTimeEvent(time)
    }
    // Each commute location has its own event.
    override fun logCommuteLocationSelectedEvent(commuteLocationEnum: CommuteLocationEnum, locationName: String) {
        if (commuteLocationEnum == CommuteLocationEnum.A) {
            firebaseEventsRepository.logCommuteLocationASelectedEvent(locationName)
        } else {
            firebaseEventsRepository.logCommuteLocationBSelectedEvent(locationName)
        }
    }
    override fun logCommuteSearchEnabledEvent(isEnable: Boolean) {
        firebaseEventsRepository.logCommuteSearchEnabledEvent(isEnable)
    }

    override fun logCommuteSortChangedEvent() {
        firebaseEventsRepository.logCommuteSortChangeEvent(getPropertySearchQueryModel()!!.commuteSort)
    }

    // Marker type 1 is logged as a cluster click; every other value is logged as a property click.
    override fun logMapMarkerClickEvent(markerType: Int) {
        firebaseEventsRepository.logMapMarkerClickEvent(
            if (markerType == 1) "map_cluster" else "property",
            getPropertySearchQueryModel()
        )
    }

    // The leads button is shown for every result in this class.
    override fun isShowLeadsButton(): Boolean {
        return true
    }

    // Builds the available units view from the last project details, read as an ApiSuccess. Units
    // sorted by minimum price are grouped by the slug of their last category. Each slug is looked
    // up as a property type to get its drawable and plural title. Any exception inside the try
    // block is logged and gives an empty list.
    fun getAvailableUnitsUIList(context: Context): List<AvailableUnit> {
        val availableUnits = _projectDetailsLiveData.value.let {
                (it as ApiSuccess<ProjectDetailResponse>).data.availableUnits
            }

        try {
            val sortedUnits = availableUnits.sortedBy { it.priceMin }
            return sortedUnits.groupBy { unit ->
                unit.categories.last().slug
            }.map { (propertySlug, units) ->
                val propertyType = propertyTypesRepository.getPropertyTypeBySlug(propertySlug)!!
                val parentType = getPropertyTypeDrawableUtils().getDrawableResource(propertyType.typeId.toInt())
                val propertyTypeName = propertyType.getPluralTitle(
                    LanguageEnum.fromString(
                        preferenceHandler.getLanguage()
                    )
                )
                // Within each type, units are grouped by bed count. A flag is set when every unit
                // in the group lacks a positive area, a positive price or a floor plan photo, and
                // the group and its rooms then hide that part. Non-commercial types title the
                // group by beds, while commercial ones use the unit types label; the starting
                // price is the lowest priceMin, or 0.
                val roomTypes = units.groupBy { it.beds }
                    .map { (bedCount, roomUnits) ->
                        val isStudioCategory = !propertyType.isCommercial
                        val noArea = roomUnits.all { unit -> (unit.areaMin ?: 0.0) <= 0.0 }
                        val noPrice = roomUnits.all { unit -> (unit.priceMin ?: 0.0) <= 0.0 }
                        val noMedia = roomUnits.all { unit ->
                            unit.photos?.any { photo ->
                                photo.type == MediaModelEnum.FLOOR_PLAN.imageType
                            } != true
                        }
                        val priceTitle =
                            if (isStudioCategory) getRoomTitle(context, bedCount ?: 0) else context.getString(
                                R.string.lbl_unit_types
                            )
                        val startPrice = getRoomTypeStartingPrice(
                            roomUnits.mapNotNull { it.priceMin }.minOrNull() ?: 0.0
                        )
                        // Rooms are ordered by minimum price, then minimum area. A missing max
                        // area or max price becomes an empty string, and floor plan photos become
                        // their ids as strings.
                        val rooms = roomUnits.sortedWith(compareBy({ it.priceMin }, { it.areaMin }))
                            .map { unit ->
                                Room(
                                    title = unit.name,
                                    areaMin = getConvertedArea(unit.areaMin),
                                    areaMax = if (unit.areaMax != null) getConvertedArea(unit.areaMax) else "",
                                    hideArea = noArea,
                                    priceMin = getShortPrice(unit.priceMin),
                                    priceMax = if (unit.priceMax != null) getShortPrice(unit.priceMax) else "",
                                    hidePrice = noPrice,
                                    floorPlanImageIds = unit.photos.orEmpty()
                                        .filter { it.type == MediaModelEnum.FLOOR_PLAN.imageType }
                                        .map { "${it.id}" },
                                    hideFloorPlan = noMedia
                                )
                            }

                        // roomCount needs a non-null bed count. After building, the groups are
                        // ordered by bed count.
                        RoomType(
                            title = priceTitle,
                            roomCount = bedCount!!,
                            startingPrice = startPrice,
                            rooms = rooms,
                            areaUnit = areaRepository.getDefaultSelectedAreaUnit().getShortTitle(LanguageEnum.fromString(preferenceHandler.getLanguage())),
                            hideArea = noArea,
                            currencyUnit = currencyRepository.getSelectedCurrencyUnit().getBankCode(
                                LanguageEnum.fromString(preferenceHandler.getLanguage()
                                )),
                            hidePrice = noPrice,
                            hideFloorPlan = noMedia
                        )
                    }.sortedBy { it.roomCount }

                AvailableUnit(parentType, propertyTypeName, roomTypes)
            }
        } catch (e: Exception) {
            Log.d("AVAILABLE_UNIT_ERROR", e.message.orEmpty())
            return emptyList()
        }
    }

    open fun logInterceptionSelectionEvent(
        interception: String?,
        interceptionType: PropertyCategory,
        flowType: String
    ) {
        firebaseEventsRepository.logInterceptionSelection(interception, interceptionType, flowType)
    }

    open fun logInterceptionsViewEvent(
        interceptionType: String?,
        flowType: String
    ) {
        firebaseEventsRepository.logInterceptionsView(interceptionType, flowType)
    }

    // Watches a map search job whose result is written into the shared Ref. When the job ends
    // without cancellation, an ApiError result is posted to the map features; under commute search
    // it also sets the commute count to -1 and the commute results to an error. An ApiSuccess map
    // goes through postExecuteMapSearchDataTask, as the internal fetch does.
    fun observeMapSearchResult(job: Job, result: Ref.ObjectRef<Any?>) {
        job.invokeOnCompletion { throwable ->
            if (throwable !is CancellationException) {
                val searchResult = result.element
                if (searchResult is ApiError) {
                    _mapFeatureLiveData.postValue(ApiError((result.element as ApiError).error))
                    if (getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled == true) {
                        numberOfCommutePropertiesLiveData.value = ApiSuccess(-1)
                        commutePropertyLiveData.postValue(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, ""))
                    }
                } else if (searchResult is ApiSuccess<*>) {
                    @Suppress("UNCHECKED_CAST")
                    postExecuteMapSearchDataTask((searchResult as ApiSuccess<HashMap<String, MapProperty>>).data)
                }
            }
        }
    }

    // Units with a null priceMin sort first, since sortedBy places nulls before other values.
    fun sortProjectUnitsByPrice(projectUnits: List<ProjectUnit>): List<ProjectUnit> =
        projectUnits.sortedBy { it.priceMin }

    // Missing prices and areas count as zero
    fun sortProjectUnits(projectUnits: List<ProjectUnit>): List<ProjectUnit> =
        projectUnits.sortedWith(compareBy<ProjectUnit>({ it.priceMin ?: 0.0 }, { it.areaMin ?: 0.0 }))

    fun sortRoomTypesByCount(roomTypes: List<RoomType>): List<RoomType> =
        roomTypes.sortedBy { it.roomCount }

    // Joins with the default ", " separator.
    fun getLocationTitles(locations: List<LocationInfo>): String =
        locations.joinToString { it.titleLang1 }

    // Rebuilds the location groups and marker features from scratch. Price bounds are converted
    // from the selected to the default currency unit before comparison, while area bounds are used
    // as given. Both shared outputs are cleared before the loop, and featuresWithPropertyCount is
    // filled only after the loop ends, so a cancelled run leaves no features.
    private suspend fun filterMapProperties(
        coroutineScope: CoroutineScope,
        propertySearchQuery: PropertySearchQueryModel?,
        hashMapData: HashMap<String, MapProperty>
    ) {
        if (propertySearchQuery == null || hashMapData.isEmpty()) return

        val areaMin = propertySearchQuery.areaMin
        val areaMax = propertySearchQuery.areaMax
        val priceMin = ConversionUtils.getConvertedPrice(
            currencyRepository.selectedCurrencyUnit,
            currencyRepository.defaultCurrencyUnit,
            propertySearchQuery.priceMin.toLong().toDouble(),
            9
        ).toDouble()
        val priceMax = ConversionUtils.getConvertedPrice(
            currencyRepository.selectedCurrencyUnit,
            currencyRepository.defaultCurrencyUnit,
            propertySearchQuery.priceMax.toLong().toDouble(),
            9
        ).toDouble()

        featuresWithPropertyCount.clear()
        mapPropertiesAgainstLatLng.clear()

        val featuresMap = HashMap<String, Feature>()
        val properties = Collections.synchronizedCollection(hashMapData.values)

        try {
            for (mapData in properties) {
                coroutineScope.ensureActive() // Ensures cancellation takes effect

                if (mapData == null) continue

                // A property whose check throws is logged by id and treated as not matching, so
                // one bad record does not stop the loop.
                val isPropertyValid = try {
                    isPropertyMatching(mapData, propertySearchQuery, priceMin, priceMax, areaMin, areaMax)
                } catch (e: Exception) {
                    Logger.d("FEATURE_EXCEPTION", "Exception occurred for property: ${mapData.id}")
                    false
                }

                // Properties with the same location string share one group and one marker.
                val similarKey = mapData.location

                // A property inside the bounds always creates its location group, even when it
                // does not match, so mapPropertiesAgainstLatLng can hold empty lists. Only
                // matching properties are added to a group and counted on its marker.
                if (isMapPropertyWithinBounds(mapData)) {
                    val mapDataBySimilarList = mapPropertiesAgainstLatLng[similarKey] ?: arrayListOf()
                    if (isPropertyValid) {
                        mapDataBySimilarList.add(mapData)
                    }
                    mapPropertiesAgainstLatLng[similarKey] = mapDataBySimilarList

                    if (isPropertyValid) {
                        val markerFeature = featuresMap[similarKey]
                        if (markerFeature == null) {
                            // A new marker sits at the property's longitude and latitude with
                            // count 1, and each further match at the same location adds 1.
                            // Example: three matching properties at one location give a single
                            // feature with property_count 3.
                            val newMarkerFeature = Feature.fromGeometry(Point.fromLngLat(mapData.longitude, mapData.latitude)).apply {
                                addNumberProperty("property_count", 1)
                                addStringProperty("location_hierarchy", mapData.locationHierarchy)
                                addStringProperty("loc", similarKey)
                            }
                            featuresMap[similarKey] = newMarkerFeature
                        } else {
                            val previousCount = markerFeature.getNumberProperty("property_count").toInt()
                            markerFeature.addNumberProperty("property_count", previousCount + 1)
                            featuresMap[similarKey] = markerFeature
                        }
                    }
                }
            }

            featuresMap.values.forEach { featuresWithPropertyCount.add(it) }
            featuresMap.clear()
        } catch (e: CancellationException) {
            // On cancellation the partial features are dropped and the exception is rethrown, so
            // the job still ends as cancelled and the completion handler skips posting.
            featuresMap.clear()
            throw e
        }
    }

    // Starts valid and turns false on any failed rule; later rules still run. A query price or
    // area bound of 0 or less means no limit on that side. Rent searches check frequency, skipped
    // when empty or "any", and furnishing, skipped when empty or ALL. Sale searches check
    // completion status, skipped when empty or ALL. Beds and baths are checked only for
    // non-commercial types with a non-empty selection.
    private fun isPropertyMatching(
        mapData: MapProperty,
        propertySearchQuery: PropertySearchQueryModel,
        priceMin: Double,
        priceMax: Double,
        areaMin: Double,
        areaMax: Double
    ): Boolean {
        var isPropertyValid = true

        // Price filtering
        if (propertySearchQuery.priceMin.toLong() > 0 && mapData.price < priceMin) {
            isPropertyValid = false
        }
        if (propertySearchQuery.priceMax.toLong() > 0 && mapData.price > priceMax) {
            isPropertyValid = false
        }

        // Area filtering
        if (areaMin > 0 && mapData.area < areaMin) {
            isPropertyValid = false
        }
        if (areaMax > 0 && mapData.area > areaMax) {
            isPropertyValid = false
        }

        // Rent filtering
        if (PurposeEnum.to_rent.slug.equals(propertySearchQuery.purpose.slug, ignoreCase = true)) {
            if (propertySearchQuery.frequency.isNullOrEmpty().not() &&
                propertySearchQuery.frequency != "any" &&
                !mapData.rentFrequency.equals(propertySearchQuery.frequency, ignoreCase = true)
            ) {
                isPropertyValid = false
            }

            if (propertySearchQuery.furnishingStatus.isNullOrEmpty().not() &&
                propertySearchQuery.furnishingStatus != FurnishingStatus.ALL.furnishingStatus &&
                propertySearchQuery.furnishingStatus != mapData.furnishingStatus
            ) {
                isPropertyValid = false
            }
        }

        // Sale filtering
        else if (PurposeEnum.for_sale.slug.equals(propertySearchQuery.purpose.slug, ignoreCase = true)) {
            if (propertySearchQuery.completionStatus.isNullOrEmpty().not() &&
                propertySearchQuery.completionStatus != CompletionStatusEnum.ALL.value &&
                propertySearchQuery.completionStatus != mapData.completionStatus
            ) {
                isPropertyValid = false
            }
        }

        val isCommercial = isParentTypeIdCommercial()

        val beds = if (!isCommercial && propertySearchQuery.beds.isNullOrEmpty().not()) propertySearchQuery.beds else null
        beds?.let {
            if (!countMatches(it, mapData.bedCount)) {
                isPropertyValid = false
            }
        }

        val baths = if (!isCommercial && propertySearchQuery.baths.isNullOrEmpty().not()) propertySearchQuery.baths else null
        baths?.let {
            if (!countMatches(it, mapData.bathCount)) {
                isPropertyValid = false
            }
        }

        return isPropertyValid
    }

    // A value matches when it appears in the comma-joined selection, or when the highest value in
    // string order ends in + and its number is at most the property's count. Example: the
    // selection ["1","3+"] joins to "1,3+" with 3 as the open bound, so "4" matches by the bound,
    // "1" matches by text, and "2" does not match.
    private fun countMatches(values: List<String>, mapVal: String): Boolean {
        val filteredRooms = Collections.synchronizedList(ArrayList<String>())
        filteredRooms.addAll(values)

        // Sort the selected values
        val sortedRooms = filteredRooms.sorted()

        // Take the highest value, only if it contains "+"
        val highestRoomTypeVal = sortedRooms.lastOrNull()?.takeIf {
            it.contains("+")
        }?.replace("+", "")

        val singleValue = filteredRooms.joinToString(",")
        var isValidCount = false

        // Check if roomType exists in filteredRooms
        if (singleValue.contains(mapVal)) {
            isValidCount = true
        } else if (highestRoomTypeVal != null && highestRoomTypeVal.toInt() <= mapVal.toInt()) {
            isValidCount = true
        }

        return isValidCount
    }

    // Looks up by hash code and prefers an entry with a non-empty uuid and no videos. Otherwise it
    // returns an entry with a null or empty uuid and the same hash code, or null.
    private fun getPropertyDetail(hashCode: Int): Property? {
        val itemSearch = propertyArrayList.find { it.hashCode.equals(hashCode) }

        if (itemSearch != null && itemSearch.uuid?.isNotEmpty() == true && itemSearch.videoList.isNullOrEmpty()) {
            return itemSearch
        }
        val item = propertyArrayList.find {
            !(it.uuid?.isNotEmpty() ?: false) && it.hashCode == hashCode
        }
        return item
    }
}
