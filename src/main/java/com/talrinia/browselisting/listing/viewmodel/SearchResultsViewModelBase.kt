/*
 * Backs the property search results screen. It keeps the active PropertySearchQueryModel in
 * LiveData and derives from it the listing page requests, quick-filter chips and their labels,
 * inline filter cards, native ad views, map feature data and metric uploads. Setters change the
 * held query model in place and then call updatePostPropertySearchQueryModelJob, which
 * re-publishes the same object after a 300 ms debounce so that observers rerun the search.
 * processSearchListingsRequest cancels and restarts the side requests (deal of the week, area
 * prime slot, developer listings, inline projects), loads one page, splices the side results into
 * that page in a fixed order, and only then posts it to propertyInfoList. currentPropertiesCount
 * is shared state that sets the next page number, which inline filter cards are due and whether
 * the last page is loaded, while unusedDevListings and usedDeveloperListings form a pool that
 * developer cards rotate through across pages.
 */
package com.talrinia.browselisting.listing.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.ListingContactManager
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.interfaces.UpdateUICallback
import com.talrinia.browselisting.listing.model.InlineAdvancedFilterModel
import com.talrinia.browselisting.listing.model.InlineAreaFiltersModel
import com.talrinia.browselisting.listing.model.InlineAreaFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlineBathsFiltersModel
import com.talrinia.browselisting.listing.model.InlineBedsFiltersModel
import com.talrinia.browselisting.listing.model.InlineBedsFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlineCompletionStatusFiltersModel
import com.talrinia.browselisting.listing.model.InlineFilterModel
import com.talrinia.browselisting.listing.model.InlineFurnishingStatusFiltersModel
import com.talrinia.browselisting.listing.model.InlineLocationsFiltersModel
import com.talrinia.browselisting.listing.model.InlineLocationsFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlinePriceFiltersModel
import com.talrinia.browselisting.listing.model.InlinePriceFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlineRentalFrequencyFiltersModel
import com.talrinia.browselisting.listing.model.QuickFilter
import com.talrinia.browselisting.listing.model.QuickFilterItem
import com.talrinia.browselisting.listing.model.StoryAdsModel
import com.talrinia.browselisting.listing.usecase.RecommendedPropertiesUseCase
import com.talrinia.browselisting.listing.usecase.SimilarPropertiesUseCase
import com.talrinia.browselisting.model.MapProperty
import com.talrinia.browselisting.repository.AgencyRepository
import com.talrinia.browselisting.repository.DLDRepository
import com.talrinia.browselisting.repository.EmailAlertRepository
import com.talrinia.browselisting.repository.FavouritesRepository
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.browselisting.repository.PropertySearchQueryRepository
import com.talrinia.browselisting.utils.PropertyTypeManager
import com.talrinia.browselisting.utils.ranges.RangeGeneratorBase
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.Isochrone
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.model.filter.FilterPriceModel
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import android.content.res.Resources
import java.text.DecimalFormat
import com.talrinia.common.util.Logger
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.locations.LocationsRepository
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.networking.models.api6.SavedSearchInfo
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository
import com.mapbox.geojson.Feature
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.algolia.search.saas.AlgoliaException
import com.talrinia.browselisting.AdManagerConstantsBase
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.model.SimpleQuickFilterItem
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.math.log10
import kotlin.math.roundToInt
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.model.ProjectResponse
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.projects.data.ProjectModel
import com.talrinia.common.util.ConversionUtils
import kotlinx.coroutines.async
import java.util.Locale
import android.net.Uri
import com.talrinia.common.enums.PropertyPackageEnum
import kotlinx.coroutines.Dispatchers
import kotlin.Pair
import com.talrinia.browselisting.listing.viewmodel.generateFeatureListFromHashMap as generateFeatureListFromHashMapBody
import com.talrinia.browselisting.listing.viewmodel.fetchFilterAggregateForPreviousAppliedFilters as previousAppliedFiltersAggregate
import com.talrinia.browselisting.listing.viewmodel.priceScalingJob as priceScalingJobBlock
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.talrinia.browselisting.databinding.LayoutFilterPropertyTypeTabsBinding
import com.talrinia.browselisting.detail.enums.OffPlanTypeEnum
import com.talrinia.browselisting.detail.model.OffPlanItem
import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import com.talrinia.browselisting.model.FilterResponseModel
import com.talrinia.browselisting.model.InlineFilterUIModel
import com.talrinia.browselisting.model.SeoLinkDataModel
import com.talrinia.browselisting.parser.FilterResponseParser
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.RentalFrequencyEnum
import com.talrinia.locations.model.CommuteLocationEnum
import com.google.android.material.tabs.TabLayout
import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.api7.InlineLocationObjectModel
import java.util.Collections
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withTimeout
import android.view.View
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.talrinia.browselisting.ConfigurationBL
import com.talrinia.browselisting.listing.model.TabQuickFilterItem
import com.talrinia.common.filter.enums.SaleTypeEnum
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.util.DefaultCityHandlerBase
import androidx.fragment.app.FragmentActivity
import com.talrinia.browselisting.MapSearchQueryHelperBase
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.model.ListingRow
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.locations.ui.activity.AddLocationActivityRevision1
import android.os.Bundle
import com.talrinia.browselisting.listing.model.OffPlanListingsModel
import com.talrinia.common.enums.analytics.GADataLayerEnums.CONTROL
import com.talrinia.common.enums.analytics.GADataLayerEnums.VARIANT_1
import com.talrinia.common.enums.analytics.GADataLayerEnums.VARIANT_2
import com.talrinia.common.enums.analytics.GADataLayerEnums.VARIANT_3
import com.talrinia.common.enums.analytics.GADataLayerEnums.VARIANT_4
import com.talrinia.common.enums.analytics.GADataLayerEnums.VARIANT_5
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.browsebycategory.PopularAreaRangeItem
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfoBuilder
import com.talrinia.browselisting.listing.ui.bottomsheet.PropertyTypeBottomSheet
import com.talrinia.common.enums.ResidenceTypeEnum
import com.talrinia.common.util.PropertyTypeDrawableUtilsBase
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.talrinia.common.model.ApiResult
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import android.location.Address
import androidx.lifecycle.LifecycleOwner
import com.talrinia.browselisting.listing.model.AdModel
import com.talrinia.browselisting.listing.PropertyInfoResponse
import com.talrinia.common.enums.ErrorResponseEnum
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import com.talrinia.browselisting.BR
import com.talrinia.locations.model.RecentLocationsModel
import java.util.ArrayList
import java.util.Date
import com.talrinia.common.model.api7.CategoriesModel
import com.talrinia.browselisting.listing.enums.QuickFilterEnum.FILTER_BATH_ROOM
import com.talrinia.browselisting.listing.enums.QuickFilterEnum.FILTER_BED_ROOM
import com.talrinia.browselisting.listing.enums.QuickFilterEnum.FILTER_COMMUTE
import com.talrinia.browselisting.listing.enums.QuickFilterEnum.FILTER_EXCLUDED_LOCATION
import com.talrinia.browselisting.listing.enums.QuickFilterEnum.FILTER_FURNISHING
import com.talrinia.browselisting.listing.enums.QuickFilterEnum.FILTER_LOCATION
import com.talrinia.browselisting.listing.enums.QuickFilterEnum.FILTER_MORE
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.browselisting.utils.DeepLinkHelper
import com.talrinia.common.enums.DataSyncEnums
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import com.talrinia.browselisting.enums.SearchTypeEnum
import com.talrinia.browselisting.stories.ui.activity.StoryAdDetailActivity
import com.talrinia.common.model.Location
import com.talrinia.common.model.PurposeModel
import com.talrinia.common.model.api6.CurrencyInfo
import java.util.HashMap

/**
 * Collaborators arrive through the constructor. Some calls reach them through the open getters
 * further down (getListingRepository, getLocationsRepository, getAlgoliaManager, getDldRepository,
 * getFavouritesRepository) and others use the fields directly, so overriding a getter changes only
 * the calls that go through it. dldRepository may be null, in which case fetchFilterAggregate
 * launches a job that does nothing.
 */
open class SearchResultsViewModelBase(
    application: Application,
    val propertyTypeManager: PropertyTypeManager,
    private val listingContactManager: ListingContactManager,
    private val communicationManager: CommunicationManager,
    val propertyTypesRepository: PropertyTypesRepository,
    val emailAlertRepository: EmailAlertRepository,
    private val listingRepository: ListingRepository,
    private val propertySearchQueryRepository: PropertySearchQueryRepository,
    private val locationsRepository: LocationsRepository,
    private val favouritesRepository: FavouritesRepository,
    val agencyRepository: AgencyRepository,
    private val ovationRepository: OvationRepository,
    private val algoliaManager: AlgoliaManagerBase,
    private val recommenderRepository: RecommenderRepository,
    private val dldRepository: DLDRepository?,
    val leadsUseCase: GetLeadsUseCase,
    private val keyCloakHelper: KeyCloakHelper,
    val recommendedPropertiesUseCase: RecommendedPropertiesUseCase,
    val similarPropertiesUseCase: SimilarPropertiesUseCase
) : BaseViewModel(application) {
    /**
     * Job that rescales the price histogram. fetchPriceAggregateAlgoliaResult cancels the previous
     * job before it stores the new one, so an older rescale is stopped when a newer price result
     * arrives.
     */
    protected var updatePriceJob: Job? = null
    /**
     * When true, the next processSearchListingsRequest asks for page 0 and resets
     * currentPropertiesCount before adding the new page. It is also a precondition for fetching
     * the deal of the week and developer listings, so those inserts only happen on a fresh result
     * list, never on a later page.
     */
    private var isToClearLastLoadedContent: Boolean = false

    /**
     * Running total of properties loaded across pages. setCurrentPropertiesCount adds to it and
     * only a zero resets it. It feeds currentPageNumber (25 per page), isLastPageLoaded and
     * getInlineModelList, which releases an inline filter card once this count passes the card's
     * position.
     */
    @JvmField
    var currentPropertiesCount: Int = 0
    var experimentGroupType: String? = null
    private var filterAggregateJob: Job? = null
    /**
     * Camera start values read from a bundle by loadInitialMapValues. hasInitialValues needs all
     * three, and getMapBaseSearchResult clears them whenever it starts a fresh map fetch.
     */
    var initialLatitude: Double? = null
    var initialLongitude: Double? = null
    var initialZoom: Double? = null
    private var interceptionVariant: String? = null
    /**
     * Set to true when getMapBaseSearchResult starts a fresh map fetch; reachable by overrides
     * through isCommuteMappingRequired and setCommuteMappingRequired.
     */
    private var isCommuteMappingRequired: Boolean = false
    private var isFetchingIsochrones: Boolean = false
    private var isLandingOnLastSearchEnabled: Boolean = false
    private var isSavedSearchSelected: Boolean = false
    var isSelectionBold: Boolean = false
    private var isSmartShareFlow: Boolean = false
    private var isToAllowOpenFilter: Boolean = false
    private var mMapLocationFetchJob: Job? = null
    @JvmField
    protected var mMapSearchFetchDataTask: Job? = null
    var previousSearchQueryModel: PropertySearchQueryModel? = null
    var projectsPageNumber: Int = 0
    private var propertiesInClickJob: Job? = null
    open var propertyContourFilterSortTask: Job? = null
    open var propertyContourMapTaskA: Job? = null
    open var propertyContourMapTaskB: Job? = null
    private var propertyType: String? = null
    /**
     * Shared ad request used by both ad view builders. While it is null the created views get no
     * loadAd call, so no onAdLoaded arrives for them and adCurrentPosition is not advanced.
     */
    var publisherAdRequest: AdManagerAdRequest? = null
    lateinit var recentlyViewedHelper: RecentlyViewedHelper
    var savedSearchInfo: SavedSearchInfo? = null
    private var searchRequest: Job? = null
    private var shouldLogOffPlanImpression: Boolean = false
    private var showInterceptionsOnboarding: Boolean = false
    var smartShareProperty: PropertyInfo? = null
    var storiesPropertyCount: Int = 0
    /**
     * Job of the latest total-count request; totalPropertyCountCall cancels it before starting
     * another one.
     */
    private var totalPropertiesApi7Call: Job? = null
    /**
     * Debounce job behind updatePostPropertySearchQueryModelJob; replacing it cancels a republish
     * that has not yet passed its 300 ms delay.
     */
    private var updatePropertySearchQueryModelJob: Job? = null
    /**
     * Optional UI callback. When set, its getStringById supplies the 'any' label for open-ended
     * price and area chips; otherwise the application resources are used.
     */
    private var updateUICallback: UpdateUICallback? = null

    val isCompletionStatusEnabled: Boolean = true

    /**
     * Receives the parsed InlineFilterUIModel only after processInlineFilterData has resolved its
     * locations and rebuilt inlineFilters on the main thread.
     */
    val inlineFilterModelLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()

    /**
     * Holds ApiLoading while a search runs and then the raw ApiResult of the page request.
     * getPropertyInfoList reads the list only from an ApiSuccess whose data is a
     * PropertyInfoResponse, and totalPropertyCountCall may post a NO_INTERNET_CONNECTION error
     * here as well.
     */
    @JvmField
    val propertyInfoList: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val propertyStoriesList: MutableLiveData<Any?> = MutableLiveData<Any?>()
    var createAlert: MutableLiveData<Any> = MutableLiveData<Any>()
    /**
     * The active search query. Many setters change the held object in place and then assign the
     * same object again, directly or through the debounced job, because observers only learn of a
     * change when value is set.
     */
    @JvmField
    val propertySearchQueryModel: MutableLiveData<PropertySearchQueryModel> = MutableLiveData()

    val popularAreaRangeModelMutableLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    /**
     * Map pins grouped under a string key. The annotation synchronizes reading the property
     * reference only; code that iterates or changes the map does so outside that lock.
     * getAllMapProperties flattens it into one list.
     */
    @get:Synchronized
    val mapPropertiesAgainstLatLng: HashMap<String, ArrayList<MapProperty>> =
        HashMap<String, ArrayList<MapProperty>>()
    /**
     * Features shown on the map. clearMapData empties this list, while
     * setFeaturesWithPropertyCount replaces the list object itself.
     */
    @JvmField
    protected var featuresWithPropertyCount: ArrayList<Feature> = ArrayList<Feature>()
    /**
     * Total number of matching properties, starting at 0. processSearchListingsRequest and
     * totalPropertyCountCall both write it; the count call can finish later and override the
     * page-based value.
     */
    private val _noOfPropertiesLiveData: MutableLiveData<Int> = MutableLiveData<Int>(0)
    val noOfPropertiesLiveData: LiveData<Int> = _noOfPropertiesLiveData
    protected open var showAlertButton: Boolean = true

    var recommendedPropertiesObserver: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val initialPropertiesInClick: MutableLiveData<List<MapProperty>> = MutableLiveData<List<MapProperty>>()
    val isShowTapTarget: MutableLiveData<Any?> = MutableLiveData<Any?>()

    companion object {
        const val FIRST_RUN_TRIGGER: String = "firstRunTrigger"
        const val INITIAL_POSITION: Int = -1
        private const val MAX_INDEX: Int = 15
        private const val STEP: Int = 4
        private const val TAB_POSITION_COMMERCIAL: Int = 2
        private const val TAB_POSITION_PLOT: Int = 1
        private const val TAB_POSITION_RESIDENTIAL: Int = 0
    }

    var isFiltersApplied: Boolean = false
    val actionBarTitle: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val bedList: List<KeyValueModel<*>> = Configuration.bedList
    val bathList: List<KeyValueModel<*>> = Configuration.bathList
    private var isFromSaveSearch: Boolean = false
    var isFromPropertyDetail: Boolean = false
    var isUpdateHomeScreenSliderDisabled: Boolean = false
    private var isToClearStoriesData: Boolean = true
    val onCityChanged: MutableLiveData<Any?> = MutableLiveData<Any?>()
    /**
     * Listing ids from a recommendation deep link. clearRecommendedPropertiesIds sets it to null,
     * which makes loadRecommendedProperties false and makes setRecommendedPropertiesIds(Uri) add
     * nothing.
     */
    @JvmField
    var recommendedPropertiesIds: ArrayList<Double>? = ArrayList<Double>()
    /**
     * Set by setRecommendedPropertiesSort from a deep-link query value; unknown values give
     * POPULARITY.
     */
    var recommendedSort: String = ""
    /**
     * Pins keyed by string. getMapBaseSearchResult hands startClusterFilterTask a copy, so the
     * task works on a snapshot that later changes to this map do not reach.
     */
    val mapPropertiesList: HashMap<String, MapProperty> = HashMap<String, MapProperty>()

    /**
     * Inline filter models. The first four are never replaced; the rest are swapped wholesale by
     * initInlineModels or the setters below, and createInlineFilterModelList chooses among the
     * replaceable ones.
     */
    private val inlineLocationsFiltersModel: InlineLocationsFiltersModel = InlineLocationsFiltersModel()
    private val inlinePriceFiltersModel: InlinePriceFiltersModel = InlinePriceFiltersModel()
    private val inlineAreaFiltersModel: InlineAreaFiltersModel = InlineAreaFiltersModel()
    private val inlineBedsFiltersModel: InlineBedsFiltersModel = InlineBedsFiltersModel()
    private var inlineFurnishingFilterModel: InlineFurnishingStatusFiltersModel = InlineFurnishingStatusFiltersModel(emptyList())
    private var inlineCompletionFilterModel: InlineCompletionStatusFiltersModel = InlineCompletionStatusFiltersModel(emptyList())
    private var inlineFrequencyFilterModel: InlineRentalFrequencyFiltersModel = InlineRentalFrequencyFiltersModel(emptyList())
    private var inlineAdvancedFilterModel: InlineAdvancedFilterModel = InlineAdvancedFilterModel(emptyList())
    private var inlinePriceFiltersModelRevision1: InlinePriceFiltersModelRevision1 = InlinePriceFiltersModelRevision1(0.0)
    private var inlineBedsFiltersModelRevision1: InlineBedsFiltersModelRevision1 = InlineBedsFiltersModelRevision1(emptyList())
    private var inlineBathsFiltersModel: InlineBathsFiltersModel = InlineBathsFiltersModel(emptyList())
    private var inlineAreaFiltersModelRevision1: InlineAreaFiltersModelRevision1 = InlineAreaFiltersModelRevision1(0.0, 0.0)
    /**
     * Holds at most ten suggested locations that are not already in the query, as built by
     * initInlineModels; processInlineFilterData then narrows it to the locations the lookup
     * returns.
     */
    internal var inlineLocationsFiltersModelRevision1: InlineLocationsFiltersModelRevision1 = InlineLocationsFiltersModelRevision1(emptyList())

    val storyAdsModel: StoryAdsModel = StoryAdsModel()

    val mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase = MapBoxStaticImageGeneratorBase()
    private val nativeAd: MutableLiveData<AdModel> = MutableLiveData<AdModel>()
    val nativeAds: MutableStateFlow<Any?> = MutableStateFlow<Any?>(null)
    val projectNativeAds: MutableStateFlow<Any?> = MutableStateFlow<Any?>(null)
    var quickFilters: ArrayList<QuickFilter> = ArrayList<QuickFilter>()
    val quickFilterItems: ArrayList<QuickFilterItem> = ArrayList<QuickFilterItem>()
    private var propertyStatusBaseHelper: PropertyStatusBaseHelper = PropertyStatusBaseHelper()
    val mapPropertyLiveData: MutableLiveData<List<PropertyInfo>> = MutableLiveData<List<PropertyInfo>>()
    protected val _mapFeatureLiveData: MutableLiveData<ApiResult<List<Feature>>?> = MutableLiveData<ApiResult<List<Feature>>?>()
    val mapFeatureLiveData: LiveData<ApiResult<List<Feature>>?> = _mapFeatureLiveData
    val clickedClusterMapProperties: ArrayList<MapProperty> = ArrayList<MapProperty>()
    /**
     * Last seen purpose/category hash and all-other-filters hash of the query model, -1 before
     * any. getMapBaseSearchResult compares against them, and resetMapHashCode puts both back to
     * -1.
     */
    private var purposeCategoryHashCode: Int = -1
    private var allFilterExceptPurposeCategoryHashCode: Int = -1
    val propertyInfoHashMapTemp: LinkedHashMap<String, PropertyInfo?> = LinkedHashMap<String, PropertyInfo?>()
    private val ingestMetricsLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    var ingestMetricsRev1LiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()

    /**
     * Chips for the filters currently applied. getAppliedFiltersAdapterList fills it only while it
     * is empty, and updateQuickFilterTabsState reads it to mark tabs as selected.
     */
    private val appliedQuickFiltersList: ArrayList<QuickFilter> = ArrayList<QuickFilter>()
    /**
     * Number of native ad views built per createNativeAd or createProjectNativeAd call. Each call
     * flips it between 3 and 2 (any other value becomes 3), and both calls share it.
     */
    open var adCountPerPage: Int = 3
    val rangeGenerator: RangeGeneratorBase = RangeGeneratorBase()

    var isNoResultFound: Boolean = false
    private var isDataReceived: Boolean = false

    var isFromHome: Boolean = false
    /**
     * Compared by hasInterceptionFlowTypeExists against the four off-plan interception flow
     * values.
     */
    var flowType: String = FlowTypeEnum.FLOW_TYPE_LISTING.value
    private var storyId: String = ""

    val commutePropertyLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    /**
     * Starts null, so observers see no commute state until setPropertySearchQueryModel or
     * toggleCommuteSearch sets it.
     */
    @JvmField val isCommuteEnabledLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>(null)
    var numberOfCommutePropertiesLiveData: MutableLiveData<ApiResult<Int>> = MutableLiveData<ApiResult<Int>>()
    /**
     * Commute-sorted pins; getCommuteData, getCommuteDataSize and isCommuteLastPageLoaded read it.
     */
    protected var sortedCommuteData: ArrayList<MapProperty> = ArrayList<MapProperty>()

    /**
     * Isochrones and per-property contour values for the two commute locations, A and B.
     */
    open var isochronesA: ArrayList<Isochrone> = ArrayList<Isochrone>()
    open val propertyContoursA: HashMap<String, Int> = HashMap<String, Int>()
    open var isochronesB: ArrayList<Isochrone> = ArrayList<Isochrone>()
    open val propertyContoursB: HashMap<String, Int> = HashMap<String, Int>()
    private val baseStringResourceFormatter: BaseStringResourceFormatter = BaseStringResourceFormatter()

    /**
     * Public mutable price state for the filters revision; fetchPriceAggregateAlgoliaResult resets
     * it to a default FilterPriceModel when no price data is found.
     */
    val _filterPriceState: MutableStateFlow<FilterPriceModel> = MutableStateFlow(FilterPriceModel())
    val filterPriceState: StateFlow<FilterPriceModel> = _filterPriceState.asStateFlow()

    var pageSectionForActivityLog: String = ""
    open var isFromWeb: String = ""
    /**
     * Page number that currentPageNumber uses only while isFromPropertyDetail is true; -1 until
     * set.
     */
    var pageNumber: Int = -1
    var previousPageNumber: Int = 1
    open var resultSource: String = ""
    val propertyInfoListFromDetail: ArrayList<PropertyInfo> = ArrayList<PropertyInfo>()
    val propertyInfoListFromDetailForCommute: ArrayList<PropertyInfo> = ArrayList<PropertyInfo>()
    val propertyInfoListForMap: ArrayList<PropertyInfo> = ArrayList<PropertyInfo>()
    private var itemCount: Int = -1
    open var remarketingPropertyId: String = ""
    @JvmField
    protected var currentLevel: String? = ""
    val isNewKeywords: Boolean = true
    var keywordsList: List<String> = ArrayList<String>()
    @JvmField protected var commutePageNumber: Int = 0

    val _priceBarsLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val priceBarsLiveData: LiveData<Any?> = _priceBarsLiveData

    /**
     * Result of fetchFilterAggregateForPreviousAppliedFilters; it becomes ApiError with code 408
     * when that call times out after 15 seconds.
     */
    internal val _filterModelForPreviousFiltersState: MutableStateFlow<ApiResult<FilterResponseModel>> = MutableStateFlow(ApiLoading)
    val filterModelForPreviousFiltersState: StateFlow<ApiResult<FilterResponseModel>> = _filterModelForPreviousFiltersState.asStateFlow()

    /**
     * Each SEO deep-link result is wrapped in a SingleShotEvent, so a collector can consume it
     * once.
     */
    private var _seoLinkResponseFlow: MutableStateFlow<SingleShotEvent<ApiResult<SeoLinkDataModel?>>> = MutableStateFlow(SingleShotEvent(ApiLoading))
    val seoLinkResponseFlow: StateFlow<SingleShotEvent<ApiResult<SeoLinkDataModel?>>> = _seoLinkResponseFlow.asStateFlow()

    private val _mapLocationLiveData: MutableLiveData<ApiResult<List<LocationInfo>>> = MutableLiveData<ApiResult<List<LocationInfo>>>()
    val mapLocationLiveData: LiveData<ApiResult<List<LocationInfo>>> = _mapLocationLiveData

    /**
     * Slot index of the last requested ad. It starts at -1 so the first ad view built gets slot 0;
     * setAdCurrentPosition can rewind it.
     */
    private var adCurrentPosition: Int = -1
    var numberOfPropertiesLiveData: MutableLiveData<ApiResult<Int>> = MutableLiveData<ApiResult<Int>>()

    /**
     * Side requests started by processSearchListingsRequest before the page request. They run
     * alongside it, are awaited after it returns, and are cancelled and replaced on the next
     * search.
     */
    private var areaPrimeSlotRequest: Deferred<*>? = null
    private var developersListingRequest: Deferred<List<PropertyInfo>>? = null
    private var dealOfTheWeekRequest: Deferred<PropertyInfo?>? = null
    private var newProjectsInlineRequest: Deferred<ProjectModel?>? = null
    private var noOfDevListingsAdded: Int = 0
    /**
     * Developer listings pool. A listing moves from unused to used when it is inserted; once
     * unused is empty and used is not, addDevelopersListingsToPropertyInfoList moves everything
     * back, so developer cards rotate across pages.
     */
    private var unusedDevListings: MutableList<PropertyInfo> = ArrayList<PropertyInfo>()
    private var usedDeveloperListings: MutableList<PropertyInfo> = ArrayList<PropertyInfo>()
    var isFiltersRevision: Boolean = false
    private var isToOpenRecommendedScreen: Boolean = false
    private var isToOpenResultScreen: Boolean = false
    private var isBuyAllSelectedFromHome: Boolean = false

    /**
     * Inline project card state. It is set to ApiLoading at each search and replaced only when an
     * inline project request exists, so with no request it stays ApiLoading.
     */
    protected val _inlineProjectStateFlow: MutableStateFlow<Any?> = MutableStateFlow<Any?>(ApiLoading)
    val inlineProjectStateFlow: StateFlow<Any?> = _inlineProjectStateFlow.asStateFlow()

    private val _areaPrimeSlotFlow: MutableStateFlow<Any?> = MutableStateFlow<Any?>(ApiLoading)
    val areaPrimeSlotFlow: StateFlow<Any?> = _areaPrimeSlotFlow.asStateFlow()

    /**
     * Inline filter cards in display order, rebuilt by createInlineFilterModelList. Each carries
     * the listing position it appears at and an isAdded flag set once getInlineModelList has
     * handed it out.
     */
    protected val inlineFilters: ArrayList<InlineFilterModel> = ArrayList<InlineFilterModel>()
    private var isDealOfTheWeekEnabled: Boolean = true
    private var isDeveloperListingsEnabled: Boolean = true
    /**
     * Listing positions for the first four off-plan rails in getOffplanModelList; rails after the
     * fourth get -1.
     */
    open val offPlanSectionPositions: IntArray = intArrayOf(8, 12, 17, 22)

    /**
     * Seeds chip items: the leading placeholder, marked active, then the all-filters and reset
     * chips.
     */
    private fun addDefaultQuickFilterItems(arrayList: ArrayList<QuickFilterItem>) {
        arrayList.apply {
            add(SimpleQuickFilterItem("", true, QuickFilterEnum.FILTER_ITEM_DUMMY))
            add(SimpleQuickFilterItem("", false, QuickFilterEnum.FILTER_ALL))
            add(SimpleQuickFilterItem("", false, QuickFilterEnum.FILTER_RESET_ALL))
        }
    }

    /**
     * Same three entries as addDefaultQuickFilterItems, built as QuickFilter objects.
     */
    private fun addDefaultQuickFilters(arrayList: ArrayList<QuickFilter>) {
        arrayList.apply {
            add(QuickFilter(QuickFilterEnum.FILTER_ITEM_DUMMY))
            add(QuickFilter(QuickFilterEnum.FILTER_ALL))
            add(QuickFilter(QuickFilterEnum.FILTER_RESET_ALL))
        }
    }

    private fun addDeveloperObjToSearchResultList(
        developerObj: PropertyInfo?,
        list: MutableList<PropertyInfo>,
        index: Int
    ) {
        // A null listing leaves everything unchanged. Otherwise it is marked as not organic,
        // inserted right after the first of the two neighbours it was matched for, and moved from
        // the unused pool to the used pool; the externalID check keeps repeats out of the used
        // pool.
        developerObj?.also {
            it.isOrganicDevListing = false
            list.add(index + 1, it)
            unusedDevListings.remove(it)
            if (!usedDeveloperListings.any { usedListing -> usedListing.externalID == it.externalID })
                usedDeveloperListings.add(it)
        }
    }

    private fun addDevelopersListingsToPropertyInfoList(list: MutableList<PropertyInfo>) {
        // Refills the unused pool from the used one once it runs dry, so rotation continues. If
        // both pools are empty, no listing can be found and nothing is inserted.
        if (unusedDevListings.isEmpty() && usedDeveloperListings.isNotEmpty()) {
            unusedDevListings.addAll(usedDeveloperListings)
            usedDeveloperListings.clear()
        }
        // Reads list[0], so the list must not be empty. A deal-of-the-week entry at the top moves
        // the first checked pair to start at index 2.
        val startIndex = if (list[0].isDealOfTheWeek) 2 else 1

        // The index range is fixed when the loop starts, so each insert shifts the later pairs by
        // one. With 25 items and no deal, pairs are checked at 1, 5, 9 and 13: after inserting at
        // 2, the pair at 5 is original items 4 and 5, so each insert follows three original items,
        // and 17 is past the cap.
        for (index in (startIndex until list.size step 4)) { // we will start adding after second entry
            // developer listings are only placed within the first entries
            if (index > 15) break

            val nextIndex = index + 1
            // The last pair can be incomplete; that index is skipped.
            if (nextIndex >= list.size) continue

            val firstPropertyInfo = list[index]
            val secondPropertyInfo = list[nextIndex]

            val developerPropertyObject =
                findMatchingDeveloperListing(Pair(firstPropertyInfo, secondPropertyInfo), list)

            addDeveloperObjToSearchResultList(developerPropertyObject, list, index)
        }
    }

    private fun canAddDealOfTheWeek(list: List<PropertyInfo>, dealOfTheWeek: PropertyInfo?): Boolean {
        // True unless the deal is already the first entry. Reads list[0], so the list must not be
        // empty.
        return list[0].externalID != dealOfTheWeek?.externalID
    }

    private fun canAddDeveloperListings(list: List<PropertyInfo>): Boolean {
        // Developer listings are added only while listings labelled 'default' outnumber those
        // labelled 'developer'. For example, 20 against 3 allows it and 5 against 5 does not.
        val shouldAdd =
            (list.count { it.productLabel == "default" } > list.count { it.productLabel == "developer" })
        return shouldAdd
    }

    private fun canAddMapProperty(item: MapProperty?, item2:
    MapProperty, lang: String, isFeatured: Boolean): Boolean {
        // Returns whether item ranks ahead of item2, in the same order fetchSortedMapProperties
        // uses: lower product score first, then lower verifiedScore, then the higher language
        // score (score in the primary language, scoreL1 otherwise), then the newer createdAt. A
        // null item never ranks ahead.
        if (item == null) {
            return false
        }
        val scoreItem = getListingProductScoreForSort(item, isFeatured)
        val scoreItem2 = getListingProductScoreForSort(item2, isFeatured)
        return if (scoreItem != scoreItem2 ) {
            scoreItem < scoreItem2
        }
        else{
            val verifyScoreItem = item.verifiedScore
            val verifyScoreItem2 = item2.verifiedScore
            if (verifyScoreItem != verifyScoreItem2){
                verifyScoreItem < verifyScoreItem2
            }
            else{
                val listingScore = item.score.takeIf { lang == Configuration.PRIMARY_LANGUAGE } ?: item.scoreL1
                val listingScoreItem2 = item2.score.takeIf { lang == Configuration.PRIMARY_LANGUAGE } ?: item2.scoreL1
                if (listingScore != listingScoreItem2){
                    listingScore > listingScoreItem2
                }
                else{
                    item.createdAt > item2.createdAt
                }

            }

        }

    }

    private fun comparePropertyInfoIds(sorting: Pair<String, String>, propertyInfoId: String): Boolean =
        propertyInfoId != sorting.first && propertyInfoId != sorting.second

    private fun createAdManagerAdView(application: Context) {
        // Builds one medium-rectangle view per call with the listing ad unit.
        val adView = AdManagerAdView(application).apply {
            adSize = AdSize.MEDIUM_RECTANGLE
            adUnitId = getAdUnitID()
        }

        // Each load bumps adCurrentPosition and writes it into the shared request's
        // custom-targeting bundle before loadAd, so each view is requested with its own slot
        // index: 0, then 1, 2 and so on.
        publisherAdRequest?.also { builderHolder ->
            adCurrentPosition += 1
            val bundle = builderHolder.customTargeting
            bundle.putString(AdManagerConstantsBase.SLOT_INDEX, adCurrentPosition.toString())
            adView.loadAd(builderHolder)
        }

        // Only a successful load reaches the emitter, launched in viewModelScope; a failed load
        // emits nothing.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                viewModelScope.launch { emitAdManagerAdView(adView) }
            }
        }
    }

    /** Code For Projects Ad **/

    private fun createProjectsAdManagerAdView(application: Context) {
        // Same as createAdManagerAdView, except that the ad unit always gets the new-projects
        // suffix and loaded views go to emitProjectAdManagerAdView. Both share adCurrentPosition,
        // so slot indexes continue across the two kinds.
        val adView = AdManagerAdView(application).apply {
            adSize = AdSize.MEDIUM_RECTANGLE
            adUnitId = getAdUnitID(true)
        }
        publisherAdRequest?.also { builderHolder ->
            adCurrentPosition += 1
            val bundle = builderHolder.customTargeting
            bundle.putString(AdManagerConstantsBase.SLOT_INDEX, adCurrentPosition.toString())
            adView.loadAd(builderHolder)
        }

        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                viewModelScope.launch { emitProjectAdManagerAdView(adView) }
            }
        }
    }

    internal fun fetchInitialPropertiesFromList(
        list: List<MapProperty>, lang: String,
        isFeatured: Boolean
    ): List<MapProperty> {
        // Up to 24 pins are fully sorted. Larger lists keep only the best 24, built by insertion:
        // each pin goes in before the first kept pin it ranks ahead of, and a 25th entry is
        // dropped. For 100 pins this compares each pin with at most 24 kept ones instead of
        // sorting all 100.
        if (list.size <= 24){
            return fetchSortedMapProperties (list, lang, isFeatured)
        }
        val listFull = arrayListOf<MapProperty>()
        for (item in list){
            var index = 0
            for (mapProperty in listFull){
                if (canAddMapProperty(item, mapProperty, lang,isFeatured )){
                    break
                }
                index += 1
            }
            // A pin that ranks behind all 24 kept pins lands at index 24 and is not added.
            if (index < 24){
                listFull.add(index, item)
            }
            if (listFull.size > 24){
                listFull.removeAt(24)
            }
        }
        return listFull
    }

    private fun fetchPriceAggregateAlgoliaResult(
        it: SearchResultsViewModelBase,
        filterString: String,
        keywords: String, resultJSONObj: JSONObject?, e: AlgoliaException?
    ) {
        // Both a JSON result and no error are needed; otherwise the price state is left as it was.
        resultJSONObj?.let { json ->
            if (e == null) {
                val nbHits = json.optInt("nbHits")
                val hitsJsonArray = json.optJSONArray("hits")
                // Index of the hit that gives the maximum price: round(log10(nbHits + 1)). 0 hits
                // give index 0, 9 give 1, 999 give 3 and 99,999 give 5; a missing hit at that
                // index yields 0.0.
                val offset = log10(
                    (nbHits + 1).toDouble()
                ).roundToInt()

                val minPrice = hitsJsonArray?.optJSONObject(0)?.optDouble("price", 0.0) ?: 0.0
                val maxPrice =
                    hitsJsonArray?.optJSONObject(offset)?.optDouble("price", 0.0) ?: 0.0

                // The minimum comes from the first hit. A zero or missing first price resets the
                // state to a default FilterPriceModel and skips the distribution request.
                if (minPrice == 0.0) { // No data found for the filters
                    it._filterPriceState.value = FilterPriceModel()
                    return
                }

                // The distribution request is bounded by maxPrice and uses the same filter string
                // and keywords. Inside the callback, the inner `it` names the results array, while
                // `it.updatePriceJob` after that block again means the view model passed in.
                it.algoliaManager.getPriceDistribution(
                    maxPrice.toFloat(),
                    filterString, { jsonObject, searchError ->
                        if (jsonObject != null && searchError == null) {
                            //cancel any previous job if exist (sanity)
                            it.updatePriceJob?.cancel()
                            // One hit count per sub-result, in response order; a missing entry
                            // counts as 0. The list and the two prices go to priceScalingJob,
                            // maxPrice as the second argument and minPrice as the third.
                            val resultList = mutableListOf<Int>()
                            val multiSearchResultArray = jsonObject.optJSONArray("results")
                            multiSearchResultArray?.let {
                                for (index in 0 until it.length()) {
                                    val item = it.optJSONObject(index)
                                    val hitsCount = item?.optInt("nbHits") ?: 0
                                    resultList.add(hitsCount)
                                }
                            }
                            it.updatePriceJob = it.priceScalingJob(
                                resultList,
                                maxPrice,
                                minPrice
                            )
                        }
                    }, keywords
                )
            }
        }
    }

    /**
     * Sort order: lower product score first, lower verifiedScore first, then higher score (primary
     * language) or higher scoreL1 (other languages), then newer createdAt first.
     * shouldUseCityLevelScoring only decides whether a product score of 0 counts as 1.
     */
    internal fun fetchSortedMapProperties(list: List<MapProperty>, language: String, shouldUseCityLevelScoring: Boolean): List<MapProperty> {
        return  list.sortedWith (
            Comparator { item, item2 ->
                if (item == null || item2 == null){
                        0
                    }
                    else if (getListingProductScoreForSort(item, shouldUseCityLevelScoring) != getListingProductScoreForSort(item2, shouldUseCityLevelScoring)){
                        (getListingProductScoreForSort(item, shouldUseCityLevelScoring) - getListingProductScoreForSort(item2, shouldUseCityLevelScoring))
                    }
                    else if (item.verifiedScore != item2.verifiedScore){
                        (item.verifiedScore - item2.verifiedScore).toInt()
                    }
                    else if (language == Configuration.PRIMARY_LANGUAGE && item.score != item2.score) {
                        compareValues(item2.score, item.score)
                    }
                    else if (language != Configuration.PRIMARY_LANGUAGE && item.scoreL1 != item2.scoreL1) {
                        item2.scoreL1.compareTo(item.scoreL1)
                    }
                    else{
                        (item2.createdAt - item.createdAt).toInt()
                }
            }
        )
    }

    private fun findMatchingDeveloperListing(
        sorting: Pair<PropertyInfo, PropertyInfo>,
        existingSortedPropertyList: List<PropertyInfo>,
    ): PropertyInfo? {
        // Picks a developer listing to place between two neighbours, based on their product types
        // (getProductType: 1 SIGNATURE, 2 HOT, 3 PREMIUM, 4 BASIC). Two type-1 neighbours accept
        // only type 1, any mix of types 1 and 2 accepts 1 then 2, and every other pair tries 1 to
        // 4. Each ladder searches the unused pool before the used pool.
        val productType1 = sorting.first.product
        val productType2 = sorting.second.product

        val matchingDeveloperObj = when {
            productType1 == getProductType(1) && productType2 == getProductType(1) -> { // product type super hot & super hot
                handleSuperHotProductCase(Pair(
                    sorting.first.externalID,
                    sorting.second.externalID
                ), existingSortedPropertyList)
            }

            productType1 == getProductType(1) && productType2 == getProductType(2) || // product type super hot & hot
                    productType1 == getProductType(2) && productType2 == getProductType(1) ||
                    productType1 == getProductType(2) && productType2 == getProductType(2) // product type hot & hot
            -> {
                handleHotProductCase(Pair(
                    sorting.first.externalID,
                    sorting.second.externalID
                ), existingSortedPropertyList)
            }
            else -> { // product type premium or basic
                handlePremiumBasicProductCase(Pair(
                    sorting.first.externalID,
                    sorting.second.externalID
                ), existingSortedPropertyList)
            }
        }

        return matchingDeveloperObj
    }

    /**
     * Searches the used pool for a listing of the given type that is neither neighbour and is not
     * already shown on this page as a non-organic developer entry, then picks one at random; null
     * when none qualify.
     */
    private fun findMatchingListingInUsedDevListing(
        sorting: Pair<String, String>,
        productType: String,
        properties: List<PropertyInfo>
    ): PropertyInfo? {
        val matchingObjectsList = mutableListOf<PropertyInfo>()

        for (item in usedDeveloperListings) {
            val externalId = item.externalID
            if (comparePropertyInfoIds(
                    sorting, externalId
                ) && item.product == productType
            ) {
                if (!properties.any { it.externalID == item.externalID && !it.isOrganicDevListing }) {
                    matchingObjectsList.add(item)
                }
            }
        }
        return matchingObjectsList.randomOrNull()
    }

    /**
     * Random pick among unused listings of the given type whose id differs from both neighbours;
     * null when none match.
     */
    private fun findMatchingPropertyInUnusedDevListing(
        sorting: Pair<String, String>,
        productType: String
    ): PropertyInfo? {
        val matchingObjectsList = mutableListOf<PropertyInfo>()
        for (item in unusedDevListings) {
            val externalId = item.externalID
            if (comparePropertyInfoIds(sorting, externalId) && item.product == productType) {
                matchingObjectsList.add(item)
            }
        }
        return matchingObjectsList.randomOrNull()
    }

    private fun getAdUnitID(isProjects: Boolean = false): String {
        // The base unit and the purpose part are both empty strings here. The new-projects suffix
        // is appended for the projects view, for a selected project, or when asked for explicitly.
        var adUnitId =
            customAdUnitId + purposeBasedAdUnit
        if (isProjectsView() ||
            (hasSelectedProject() || isProjects))
            adUnitId = "$adUnitId${AdManagerConstantsBase.AD_UNIT_NEW_PROJECTS}"
        return adUnitId
    }

    private fun getAreaRangeQuickFilterItem(context: Context): QuickFilterItem {
        // Both bounds 0 means there is no area filter, which gives the inactive default chip.
        if (getPropertySearchQueryModel()?.areaMin == 0.0 && getPropertySearchQueryModel()?.areaMax == 0.0) {
            return SimpleQuickFilterItem(
                context.getString(QuickFilterEnum.FILTER_AREA_RANGE_NEW.title),
                false,
                QuickFilterEnum.FILTER_AREA_RANGE_NEW
            )
        } else {

            // Bounds are converted from the stored unit to the display unit before formatting.
            // Because the both-zero case returned above, equal bounds here are non-zero.
            val areaUnit = areaRepository.areaUnit
            getPropertySearchQueryModel()?.let { data ->
                val areaMin = data.areaMin
                val areaMax = data.areaMax
                val convertedAreaMin =
                    ConversionUtils.getConvertedArea(
                        areaRepository.stratDefaultAreaUnit,
                        data.areaInfo, areaMin, 1
                    ).toDouble()
                val convertedAreaMax =
                    ConversionUtils.getConvertedArea(
                        areaRepository.stratDefaultAreaUnit,
                        data.areaInfo, areaMax, 1
                    ).toDouble()
                val areaMinInt = convertedAreaMin.toInt()
                val areaMaxInt = convertedAreaMax.toInt()
                // whole number when positive, otherwise the converted decimal value
                val areaMinVal = (areaMinInt.takeIf { it > 0 } ?: convertedAreaMin).toString()
                // Label cases: equal bounds show one value, a 0 minimum shows '0 - max unit', a 0
                // maximum shows 'min unit - Any', and otherwise both whole parts are shown. For
                // example, 0 and 2000 give '0 - <2000 formatted> <unit>'.
                val areaText: String = when {
                    areaMin == areaMax -> {
                        "$areaMinVal $areaUnit"
                    }

                    areaMin == 0.0 -> {
                        String.format(
                            "0 - %s %s",
                            ConversionUtils.getCommaFormattedNumber(convertedAreaMax),
                            areaUnit
                        )
                    }

                    areaMax == 0.0 -> {
                        String.format(
                            "%s %s - %s",
                            ConversionUtils.getCommaFormattedNumber(convertedAreaMin),
                            areaUnit,
                            context.getString(R.string.STR_ANY)
                        )
                    }

                    else -> {
                        String.format(
                            "%s - %s %s",
                            ConversionUtils.getCommaFormattedNumber(areaMinInt),
                            ConversionUtils.getCommaFormattedNumber(areaMaxInt),
                            areaUnit
                        )
                    }
                }

                return SimpleQuickFilterItem(
                    areaText,
                    true,
                    QuickFilterEnum.FILTER_AREA_RANGE_NEW
                )
            }
            // Reached only when there is no query model at this point.
            return SimpleQuickFilterItem(
                context.getString(QuickFilterEnum.FILTER_AREA_RANGE_NEW.title),
                false,
                QuickFilterEnum.FILTER_AREA_RANGE_NEW
            )
        }
    }

    private fun getBathQuickFilterItem(context: Context): QuickFilterItem {
        // Bath chip text is the selected values joined with commas plus a plural label picked by
        // how many values are selected: ['1','2'] gives '1,2 ' followed by the plural form for 2.
        // An empty or missing list gives the inactive default.
        getPropertySearchQueryModel()?.let { data ->
            if (data.baths.isNullOrEmpty()) {
                return SimpleQuickFilterItem(
                    context.getString(QuickFilterEnum.FILTER_BATH_ROOM_NEW.title),
                    false,
                    QuickFilterEnum.FILTER_BATH_ROOM_NEW
                )
            } else {
                val bathsStringBuilder = StringBuilder()
                data.baths?.toMutableList()?.let { bathsModel ->
                    val numberOfBaths: String? =
                        java.util.Collections.synchronizedList(bathsModel)
                            .joinToString(separator = ",")
                    if (!numberOfBaths.isNullOrEmpty()) {
                        bathsStringBuilder.append(numberOfBaths)
                    }
                }
                bathsStringBuilder.append(" ")
                bathsStringBuilder.append(
                    context.resources.getQuantityString(
                        R.plurals.numberOfBaths,
                        data.baths?.size!!
                    )
                )
                return SimpleQuickFilterItem(
                    bathsStringBuilder.toString(),
                    true,
                    QuickFilterEnum.FILTER_BATH_ROOM_NEW
                )
            }
        }
        return SimpleQuickFilterItem(
            context.getString(QuickFilterEnum.FILTER_BATH_ROOM_NEW.title),
            false,
            QuickFilterEnum.FILTER_BATH_ROOM_NEW
        )
    }

    private fun getBedQuickFilterItem(context: Context): QuickFilterItem {
        // Bed chip text is the values sorted as strings, with a leading '0' shown as the studio
        // label, then a plural label. ['2','0','3'] gives 'Studio,2,3' plus the plural for 2,
        // because the studio entry is removed before counting; a lone studio gets no plural
        // suffix.
        getPropertySearchQueryModel()?.let { data ->
            if (data.beds.isNullOrEmpty()) {
                return SimpleQuickFilterItem(
                    context.getString(QuickFilterEnum.FILTER_BED_ROOM_NEW.title),
                    false,
                    QuickFilterEnum.FILTER_BED_ROOM_NEW
                )
            } else {
                val bedsStringBuilder = StringBuilder()
                data.beds?.toMutableList()?.let { bedsModel ->
                    bedsModel.sort()
                    val numberOfBeds: String? =
                        java.util.Collections.synchronizedList(bedsModel)
                            .joinToString(separator = ",")
                    if (!numberOfBeds.isNullOrEmpty()) {
                        bedsStringBuilder.append(
                            if (numberOfBeds.startsWith("0")) {
                                numberOfBeds.replace(
                                    "0",
                                    context.getString(R.string.STR_STUDIO)
                                )
                            } else {
                                numberOfBeds
                            }
                        )
                    }
                    // Skipped only for a lone studio selection. removeAt(0) relies on the sort
                    // having put '0' first.
                    if (bedsModel.size != 1 || !bedsModel.contains("0")) {
                        if (bedsModel.contains("0")) {
                            bedsModel.removeAt(0)
                        }
                        bedsStringBuilder.append(" ")
                        bedsStringBuilder.append(getBedsQuantityString(context, bedsModel))
                    }
                }
                return SimpleQuickFilterItem(
                    bedsStringBuilder.toString(),
                    true,
                    QuickFilterEnum.FILTER_BED_ROOM_NEW
                )
            }
        }
        return SimpleQuickFilterItem(
            context.getString(QuickFilterEnum.FILTER_BED_ROOM_NEW.title),
            false,
            QuickFilterEnum.FILTER_BED_ROOM_NEW
        )
    }

    private fun getBedsQuantityString(context: Context, bedsModel: MutableList<String>): String {
        // One value: its number picks the plural, and a value with '+' is counted as 8. Several
        // values: their count picks it.
        return if (bedsModel.size == 1) {
            context.resources.getQuantityString(
                R.plurals.numberOfBeds,
                if (bedsModel[0].contains("+")) 8 else bedsModel[0].toInt()
            )
        } else {
            context.resources.getQuantityString(
                R.plurals.numberOfBeds,
                bedsModel.size
            )
        }
    }

    private fun getCategoryForPropertyCount(): String {
        // Category for the count request: the selected type's htaccessLang1 slug, else the name of
        // the parent type, with any parent other than plots or commercial treated as residential.
        return getPropertySearchQueryModel()?.propertyType?.htaccessLang1
            ?: when (getPropertySearchQueryModel()?.typeParentId) {
                PropertyTypeEnum.PLOTS.getTypeId(getApplication()) -> PropertyTypeEnum.PLOTS.getTypeName(
                    getApplication()
                )

                PropertyTypeEnum.COMMERCIAL.getTypeId(getApplication()) -> PropertyTypeEnum.COMMERCIAL.getTypeName(
                    getApplication()
                )

                else -> PropertyTypeEnum.RESIDENTIAL.getTypeName(getApplication())
            }
    }

    private fun getDealOfTheWeekPropertyRequest(): Deferred<PropertyInfo?> {
        // async starts at once, so the deal request runs while the page request is in flight; the
        // query model is read inside the coroutine.
        return viewModelScope.async {
            listingRepository.getDealOfTheWeekProperty(
                getApplication(),
                getPropertySearchQueryModel()
            )
        }
    }

    private fun getIdsList(list: List<String>): List<Double> {
        // Non-numeric entries are dropped: ['12','x','34'] gives [12.0, 34.0].
        return list.mapNotNull { it.toDoubleOrNull() }
    }

    private fun getInlineProjectPropertyRequest(): Deferred<ProjectModel?> {
        return viewModelScope.async {
            // Asks for the project on the next page number (currentPageNumber + 1). Empty bed or
            // bath lists are sent as null rather than an empty string. Only the first project of a
            // successful response is used, and any failure gives null.
            val bedsData = getPropertySearchQueryModel()?.beds
            val bathsData = getPropertySearchQueryModel()?.baths
            val apiResponse = listingRepository.fetchInlineProjectDetails(
                currentPageNumber + 1,
                0,
                bedsData?.takeIf { it.isNotEmpty() }?.joinToString(separator = ","),
                bathsData?.takeIf { it.isNotEmpty() }?.joinToString(separator = ","),
                getPropertySearchQueryModel()?.locationIds
                    ?: "", getPropertySearchQueryModel()?.propertyType?.typeId
            )
            if (apiResponse is ApiSuccess<*>) {
                (apiResponse.data as ProjectResponse?)?.data?.firstOrNull()
            } else {
                null
            }
        }
    }

    private fun getListingProductScoreForSort(
        listingPin: MapProperty,
        isPropertyTypeForSale: Boolean
    ): Int {
        // Product score as an integer. In the for-sale mode (isPropertyTypeForSale) a score of 0
        // is treated as 1, so it ranks with score-1 pins instead of ahead of them.
        var listingProductScore: Int? = listingPin.productScore.toInt()
        if (isPropertyTypeForSale && listingProductScore == 0) {
            listingProductScore = null
        }
        return listingProductScore ?: 1
    }

    private fun getLocationIdsFromAlgolia(locationInfoList: List<LocationInfo>): List<LocationInfo> {
        // Blocking lookup of the given ids at DEFAULT_CITY_LEVEL; it is called from the IO
        // coroutine in processInlineFilterData.
        return locationsRepository.getLocationsByIdsFromAlgoliaSync(
            locationInfoList.map { it.locationId },
            Configuration.DEFAULT_CITY_LEVEL
        )
    }

    private fun getLocationQuickFilterItem(context: Context): QuickFilterItem {
        // Title of the last selected location, with '+N' for the others: three locations give
        // '<last title> +2', the number formatted in the primary or secondary language locale.
        // With no locations the chip shows the generic location title and is inactive.
        var locationItemTitle = ""

        getPropertySearchQueryModel()?.let { data ->
            locationItemTitle = data.locationList?.lastOrNull()?.getTitle(
                preferenceHandler.lastSelectedSort
            ) ?: ""

            data.locationList?.let { locationList ->
                if (locationList.size > 1) {
                    val lang =
                        if (preferenceHandler.language == Configuration.PRIMARY_LANGUAGE) Configuration.PRIMARY_LANGUAGE else Configuration.SECONDARY_LANGUAGE
                    locationItemTitle =
                        String.format(
                            Locale(lang),
                            "%s +%s", locationItemTitle,
                            locationList.size - 1
                        )
                }
            }
        }

        if (locationItemTitle.isEmpty()) {
            locationItemTitle = context.getString(QuickFilterEnum.FILTER_LOCATION.title)
        }

        val locationList = getPropertySearchQueryModel()?.locationList

        val isActive = locationList != null && locationList.isNotEmpty()

        return SimpleQuickFilterItem(
            locationItemTitle,
            isActive,
            QuickFilterEnum.FILTER_LOCATION
        )
    }

    // Slug of the single selected location unless a pin map location is set, else of the selected city
    private fun getLocationSlugForPropertyCount(): String {
        // hasPinMapLocation() == false also rules out a null query. With neither source the result
        // is ''.
        return if (getPropertySearchQueryModel()?.locationList?.size == 1 &&
            getPropertySearchQueryModel()?.hasPinMapLocation() == false
        ) {
            getPropertySearchQueryModel()?.locationList!!.first().locationSlug
        } else if (getPropertySearchQueryModel()?.selectedCity != null) {
            getPropertySearchQueryModel()?.selectedCity!!.locationSlug
        } else {
            ""
        }
    }

    private fun getPriceQuickFilterItem(context: Context): QuickFilterItem {
        val minPrice = getPropertySearchQueryModel()?.priceMin
        val maxPrice = getPropertySearchQueryModel()?.priceMax
        // Both bounds 0 means no price filter and gives the inactive chip; a missing query model
        // does not match this check.
        if (minPrice == 0L && maxPrice == 0L) {
            return SimpleQuickFilterItem(
                context.getString(QuickFilterEnum.FILTER_PRICE_NEW.title),
                false,
                QuickFilterEnum.FILTER_PRICE_NEW
            )
        }
        // In the secondary language the amount comes first and the currency title after it. In any
        // other language currencyTitle is null, so each `currencyTitle ?: label` falls back to the
        // label and the currency comes first.
        val showSecondaryLangIfSet = Configuration.SECONDARY_LANGUAGE == preferenceHandler.language
        val currentCurrency: String? =
            currencyRepository.getSelectedCurrencyUnit()
                .getCurrencyTitle(preferenceHandler.language)
        val currencyTitle =
            if (showSecondaryLangIfSet) currentCurrency else null


        val searchQueryModel = getPropertySearchQueryModel()
        // Labels lose '.0', so a label such as '2.0M' becomes '2M'. A missing query model gives
        // empty labels.
        val minPriceLabel = searchQueryModel?.let {
            ConversionUtils.getConvertedPriceLabel(
                it.priceMin,
                currencyRepository
            ).replace(".0", "")
        } ?: ""
        val maxPriceLabel = searchQueryModel?.let {
            ConversionUtils.getConvertedPriceLabel(
                it.priceMax,
                currencyRepository
            ).replace(".0", "")
        } ?: ""

        // Equal labels show one amount, a '0' maximum label gives an open range ending in 'Any', a
        // '0' minimum gives a range starting at '0', and otherwise both amounts are shown. In the
        // primary language, a minimum of 1M with no maximum gives '<currency> 1M - Any'.
        val label = if (minPriceLabel == maxPriceLabel) {
            String.format(
                "%s %s",
                if (showSecondaryLangIfSet) minPriceLabel else currentCurrency,
                currencyTitle ?: minPriceLabel
            )
        } else if (maxPriceLabel == "0") {
            String.format(
                "%s %s - %s",
                if (showSecondaryLangIfSet) minPriceLabel else currentCurrency,
                currencyTitle ?: minPriceLabel,
                context.getString(R.string.STR_ANY)
            )
        } else if (minPriceLabel == "0") {
            String.format(
                "%s - %s %s",
                minPriceLabel,
                if (showSecondaryLangIfSet) maxPriceLabel else currentCurrency,
                currencyTitle ?: maxPriceLabel
            )
        } else {
            String.format(
                "%s %s - %s %s",
                if (showSecondaryLangIfSet) minPriceLabel else currentCurrency,
                currencyTitle ?: minPriceLabel,
                if (showSecondaryLangIfSet) maxPriceLabel else currentCurrency,
                currencyTitle ?: maxPriceLabel
            )
        }

        return SimpleQuickFilterItem(label, true, QuickFilterEnum.FILTER_PRICE_NEW)
    }

    private fun getProductType(type: Int): String {
        // Maps an index to the package value used by the developer-listing ladders; any other
        // index gives an empty string.
        return when (type) {
            1 -> PropertyPackageEnum.SIGNATURE.value
            2 -> PropertyPackageEnum.HOT.value
            3 -> PropertyPackageEnum.PREMIUM.value
            4 -> PropertyPackageEnum.BASIC.value
            else -> ""
        }
    }

    private fun getRentalFrequencyQuickFilterItem(context: Context): QuickFilterItem {
        // Always active; an empty or missing frequency shows the configured default.
        val defaultFrequency = Configuration.defaultRentalFrequency
        val frequency =
            getPropertySearchQueryModel()?.frequency?.takeIf { it.isNotEmpty() }
                ?: defaultFrequency
        val title =
            getRentalFrequencyTitle(
                context,
                frequency
            )
        return SimpleQuickFilterItem(title, true, QuickFilterEnum.FILTER_RENTAL_FREQUENCY)
    }

    private fun getRentalFrequencyTitle(context: Context, code: String): String {
        // Unknown codes fall back to the first frequency entry, whose value is used as a string
        // resource id.
        val model =
            Configuration.frequencyList.firstOrNull { it.key == code } ?: Configuration.frequencyList.first()
        return context.getString(model.value as Int)
    }

    private fun getUriBuilder(): Uri.Builder {
        // Share and SEO links all start from this base URL.
        return Uri.parse(Configuration.PROPERTY_SHARE_BASE_URL).buildUpon()
    }

    private fun handleHotProductCase(
        marker: Pair<String, String>,
        propertyResults: List<PropertyInfo>
    ): PropertyInfo? {
        // Type 1 then type 2 from the unused pool, then the same two from the used pool; the first
        // hit wins.
        var foundListing =
            findMatchingPropertyInUnusedDevListing(marker, getProductType(1))
        if (foundListing == null) {
            foundListing =
                findMatchingPropertyInUnusedDevListing(
                    marker,
                    getProductType(2)
                )
        }
        if (foundListing == null) {
            foundListing =
                findMatchingListingInUsedDevListing(
                    marker,
                    getProductType(1),
                    propertyResults
                )
        }
        if (foundListing == null) {
            foundListing =
                findMatchingListingInUsedDevListing(
                    marker,
                    getProductType(2),
                    propertyResults
                )
        }
        return foundListing
    }

    private fun handlePremiumBasicProductCase(
        marker: Pair<String, String>,
        propertyResults: List<PropertyInfo>
    ): PropertyInfo? {
        // The full ladder: types 1 to 4 from the unused pool, then 1 to 4 from the used pool; the
        // first hit wins.
        var foundListing =
            findMatchingPropertyInUnusedDevListing(marker, getProductType(1))
        if (foundListing == null) {
            foundListing =
                findMatchingPropertyInUnusedDevListing(
                    marker,
                    getProductType(2)
                )
        }
        if (foundListing == null) {
            foundListing =
                findMatchingPropertyInUnusedDevListing(
                    marker,
                    getProductType(3)
                )
        }
        if (foundListing == null) {
            foundListing =
                findMatchingPropertyInUnusedDevListing(
                    marker,
                    getProductType(4)
                )
        }
        if (foundListing == null) {
            foundListing =
                findMatchingListingInUsedDevListing(
                    marker,
                    getProductType(1),
                    propertyResults
                )
        }
        if (foundListing == null) {
            foundListing =
                findMatchingListingInUsedDevListing(
                    marker,
                    getProductType(2),
                    propertyResults
                )
        }
        if (foundListing == null) {
            foundListing =
                findMatchingListingInUsedDevListing(
                    marker,
                    getProductType(3),
                    propertyResults
                )
        }
        if (foundListing == null) {
            foundListing =
                findMatchingListingInUsedDevListing(
                    marker,
                    getProductType(4),
                    propertyResults
                )
        }
        return foundListing
    }

    private fun handleSuperHotProductCase(
        marker: Pair<String, String>,
        propertyResults: List<PropertyInfo>
    ): PropertyInfo? {
        // Only type 1: unused pool first, then used pool.
        return findMatchingPropertyInUnusedDevListing(marker, getProductType(1))
            ?: findMatchingListingInUsedDevListing(marker, getProductType(1), propertyResults)
    }

    private fun isLocLevelGreaterThanTwo(
        propertySearchQueryModel: PropertySearchQueryModel?
    ): Boolean {
        // True when any selected location sits more than two levels deep by getBreadCrumbSize. For
        // example, a breadcrumb ';a;b;c;d;' gives 3 and qualifies, while ';a;b;c;' gives 2 and
        // does not. No query or no locations gives false.
        return propertySearchQueryModel?.locationList?.any { getBreadCrumbSize(it) > 2 }
            ?: false
    }

    private fun priceScalingJob(
        stepArray: MutableList<Int>,
        mapZoom: Double,
        mapBottomPadding: Double
    ): Job {
        // The scaling runs on the Default dispatcher; the returned job lets the next price result
        // cancel it.
        return viewModelScope.launch(Dispatchers.Default) {
            this@SearchResultsViewModelBase.priceScalingJobBlock(this,
                stepArray,
                mapZoom,
                mapBottomPadding
            )
        }
    }

    private fun processDevelopersListingsRequest(): Deferred<List<PropertyInfo>> {
        // A null repository result becomes an empty list.
        return viewModelScope.async {
            listingRepository.getDevelopersListings(
                getApplication(),
                getPropertySearchQueryModel()
            ) ?: emptyList()
        }
    }

    fun processInlineFilterData(filterResponseModel: FilterResponseModel, searchQueyData: PropertySearchQueryModel) {
        // Parses the aggregate into a UI model and fills the inline models at once, on the calling
        // thread.
        var filterUIModel = FilterResponseParser(searchQueyData).convertToFilterUiModel(filterResponseModel)
        initInlineModels(filterUIModel)
        viewModelScope.launch(Dispatchers.IO) {
            val filterList = getLocationIdsFromAlgolia(inlineLocationsFiltersModelRevision1.data)
            // Keeps only looked-up locations that are in the inline model, then restores the
            // inline model's order by each id's index there, so the lookup's own order does not
            // matter.
            val matching = filterList.filter { filterItem ->
                inlineLocationsFiltersModelRevision1.data.any { pegasusItem ->
                    pegasusItem.locationId == filterItem.locationId
                }
            }
            val filteredSet = matching.sortedWith(compareBy<LocationInfo> { location ->
                inlineLocationsFiltersModelRevision1.data.indexOfFirst { it.locationId == location.locationId }
            })
            inlineLocationsFiltersModelRevision1.data = ArrayList()
            inlineLocationsFiltersModelRevision1.data = filteredSet
            filterUIModel.locations.clear()
            filterUIModel.locations.addAll(filteredSet)
            // inlineFilters is rebuilt on the main thread first, so the card positions are set
            // before observers receive the UI model posted next.
            withContext(Dispatchers.Main) { createInlineFilterModelList() }
            inlineFilterModelLiveData.postValue(filterUIModel)
        }

    }

    private fun shouldAddAdvancedInlineFilter(): Boolean {
        // Each shouldAdd check offers a card only when the user has not set that filter and the
        // aggregate has data for it. For advanced filters, that means no advanced filter is chosen
        // yet.
        return getPropertySearchQueryModel()?.advancedFilter.isNullOrEmpty() && inlineAdvancedFilterModel.data.isNotEmpty()
    }

    private fun shouldAddAreaInlineFilter(): Boolean {
        // Area: both bounds 0 and a positive aggregate maximum.
        return getPropertySearchQueryModel()?.areaMin == 0.0 && getPropertySearchQueryModel()?.areaMax == 0.0 && inlineAreaFiltersModelRevision1.areaMax > 0.0
    }

    private fun shouldAddBathsInlineFilter(): Boolean {
        // Baths and beds are never offered for commercial searches.
        return getPropertySearchQueryModel()?.baths.isNullOrEmpty() && inlineBathsFiltersModel.baths.isNotEmpty() && !isParentTypeIdCommercial()
    }

    private fun shouldAddBedsInlineFilter(): Boolean {
        return getPropertySearchQueryModel()?.beds.isNullOrEmpty() && inlineBedsFiltersModelRevision1.beds.isNotEmpty() && !isParentTypeIdCommercial()
    }

    private fun shouldAddCompletionInlineFilter(): Boolean {
        // Completion status is offered only for sale, and only while it is empty or ALL.
        if (getPropertySearchQueryModel()?.purpose?.slug != PurposeEnum.for_sale.slug) {
            return false
        }
        if (!getPropertySearchQueryModel()?.completionStatus.isNullOrEmpty() && getPropertySearchQueryModel()?.completionStatus != CompletionStatusEnum.ALL.value) {
            return false
        }
        if (inlineCompletionFilterModel.data.isEmpty()) return false
        return true
    }

    private fun shouldAddFurnishingInlineFilter(): Boolean {
        // Furnishing is offered while it is empty or ALL.
        if (!getPropertySearchQueryModel()?.furnishingStatus.isNullOrEmpty() && getPropertySearchQueryModel()?.furnishingStatus != FurnishingStatus.ALL.furnishingStatus) {
            return false
        }
        if (inlineFurnishingFilterModel.data.isEmpty()) {
            return false
        }
        return true
    }

    private fun shouldAddLocationInlineFilter(): Boolean {
        // Location cards are offered while fewer than five locations are selected; a missing list
        // counts as 0.
        return getPropertySearchQueryModel()?.locationList?.size ?: 0 < 5 && inlineLocationsFiltersModelRevision1.data.isNotEmpty()
    }

    private fun shouldAddPriceInlineFilter(): Boolean {
        // Price: both bounds 0 and a positive aggregate maximum.
        return getPropertySearchQueryModel()?.priceMin == 0L && getPropertySearchQueryModel()?.priceMax == 0L && inlinePriceFiltersModelRevision1.priceMax > 0.0
    }

    private fun shouldAddRentFrequencyInlineFilter(): Boolean {
        // Rent frequency is offered only for rent, and only while it is empty or still YEARLY.
        if (getPropertySearchQueryModel()?.purpose?.slug != PurposeEnum.to_rent.slug) {
            return false
        }
        if (!getPropertySearchQueryModel()?.frequency.isNullOrEmpty() && getPropertySearchQueryModel()?.frequency != RentalFrequencyEnum.YEARLY.key) {
            return false
        }
        if (inlineFrequencyFilterModel.data.isEmpty()) {
            return false
        }
        return true
    }

    private fun shouldFetchDevelopersListings(): Boolean {
        // Developer listings are fetched only for a fresh for-sale search sorted by popularity,
        // with a location more than two levels deep.
        if (getPropertySearchQueryModel()?.sort == Configuration.POPULARITY && isLocLevelGreaterThanTwo(propertySearchQueryModel.value) && getPropertySearchQueryModel()?.purpose?.slug == PurposeEnum.for_sale.slug && isToClearLastLoadedContent) {
            return true
        }
        return false
    }

    fun addDefaultPath(): Uri {
        // Fixed rent path on the share base URL.
        return getUriBuilder().appendEncodedPath("to-rent/property/uae/").build()
    }

    open fun addMainOffPlanCard(
        propertyInfoList: List<PropertyInfo>,
        offplanItems: MutableList<OffPlanItem>,
        label: String?
    ) {
        // One main off-plan card per property, each tagged with the given label.
        for (property in propertyInfoList) {
            offplanItems.add(OffPlanItem(OffPlanTypeEnum.MAIN_TYPE_OFFPLAN, property, label))
        }
    }

    fun addPropertyTypeTabs(context: Context, tabLayout: TabLayout) {
        // Tabs are inserted at 0, 1 and 2 in this order (homes, plots, commercial), matching
        // getPropertyTypeEnumFromTabPosition and getTabPositionOfPropertyType. Calling this on a
        // layout that already has tabs adds a second set.
        var tab = tabLayout.newTab()
        val tabView = DataBindingUtil.inflate<LayoutFilterPropertyTypeTabsBinding>(LayoutInflater.from(context), R.layout.layout_filter_property_type_tabs, null, false)
        tabView.tabText = context.getString(R.string.browsebycategory_lbl_homes)
        tabLayout.addTab(tab.setCustomView(tabView.root), 0)

        tab = tabLayout.newTab()
        val plotTabView = DataBindingUtil.inflate<LayoutFilterPropertyTypeTabsBinding>(LayoutInflater.from(context), R.layout.layout_filter_property_type_tabs, null, false)
        plotTabView.tabText = context.getString(R.string.browsebycategory_lbl_plots)
        tabLayout.addTab(tab.setCustomView(plotTabView.root), 1)

        tab = tabLayout.newTab()
        val commercialTabView = DataBindingUtil.inflate<LayoutFilterPropertyTypeTabsBinding>(LayoutInflater.from(context), R.layout.layout_filter_property_type_tabs, null, false)
        commercialTabView.tabText = context.getString(R.string.browsebycategory_lbl_commercial)
        tabLayout.addTab(tab.setCustomView(commercialTabView.root), 2)
    }

    fun addQueryParamsToSeoLinks(data: SeoLinkDataModel?): Uri {
        val uriBuilder = getUriBuilder()
        // drop(1) removes the first character of the redirect path, so '/to-rent/x' becomes
        // 'to-rent/x'. A blank sort or frequency, zero prices and an empty keyword list are left
        // out of the query, and keywords are joined with commas. A null model yields the bare base
        // URL.
        data?.let { data ->
            uriBuilder.appendEncodedPath(data.redirectURL.drop(1))
            if (!data.sortBy.isBlank()) {
                uriBuilder.appendQueryParameter("sort", data.sortBy)
            }
            if (data.priceMin != 0.0) {
                uriBuilder.appendQueryParameter("price_min", "${data.priceMin}")
            }
            if (data.priceMax != 0.0) {
                uriBuilder.appendQueryParameter("price_max", "${data.priceMax}")
            }
            if (data.keywords.isNotEmpty()) {
                uriBuilder.appendQueryParameter("keywords", data.keywords.joinToString(","))
            }
            if (!data.rentFrequency.isBlank()) {
                uriBuilder.appendQueryParameter("rent_frequency", data.rentFrequency)
            }
        }
        return uriBuilder.build()
    }

    open fun addToViewedProperties(propertyInfo: PropertyInfo) {
        // Stores the listing as contacted, with its update time and 0 for the remaining numeric
        // fields.
        listingRepository.addContactedFromCardProperty(RecentlyViewedProperty(0, propertyInfo.externalID, propertyInfo.updatedAt, 0L, PropertyViewedStatusEnum.CONTACTED.viewedStatus))
    }

    open fun cancelPropertyContourMapTask(commuteLocationEnum: CommuteLocationEnum) {

    }

    fun clearInitialMapValues() {
        initialZoom = null
        initialLatitude = null
        initialLongitude = null
    }

    fun clearMapData() {
        // Also run from onCleared. Setting the feature LiveData uses setValue, so this must be
        // called on the main thread.
        mapPropertiesAgainstLatLng.clear()
        featuresWithPropertyCount.clear()
        mapPropertiesList.clear()
        _mapFeatureLiveData.value = null
        clickedClusterMapProperties.clear()
    }

    fun clearRecommendedPropertiesIds() {
        recommendedPropertiesIds = null
    }

    fun collectPropertyObjects(listingItems: List<Any>): List<PropertyInfo> {
        // Keeps only PropertyInfo entries, dropping ads and other row types mixed into the
        // listing.
        val properties = arrayListOf<PropertyInfo>()
        for (properyItem in listingItems) {
            if (properyItem is PropertyInfo) {
                properties.add(properyItem)
            }
        }
        return properties
    }

    fun getAdCurrentPosition(): Int {
        return adCurrentPosition
    }

    fun getAdvancedQuickFilter(): QuickFilter? {
        var quickFilter: QuickFilter? = null
        // Null unless an advanced filter is set; the chip then carries the filter key as its
        // value.
        getPropertySearchQueryModel()?.let { propertySearchQueryModel ->
            if (!propertySearchQueryModel.advancedFilter.isNullOrEmpty()) {
                quickFilter = QuickFilter(QuickFilterEnum.FILTER_ADVANCED)
                quickFilter?.setSelectedValue(propertySearchQueryModel.advancedFilter)
            }
        }
        return quickFilter
    }

    fun fetchFilterAggregate(context: Context?, searchQueryModel: PropertySearchQueryModel) {
        // Cancels the previous aggregate request. With no DLD repository or a null flow nothing
        // happens; flow errors are logged, and each emission goes to
        // FetchFilterAggregateCollector.
        filterAggregateJob?.cancel()
        filterAggregateJob = viewModelScope.launch(IO) {
            getDldRepository()?.apply {
                val flow = fetchFilterAggregate(searchQueryModel) ?: return@launch
                flow.catch { logFetchFilterAggregateError(it) }
                    .collect(FetchFilterAggregateCollector(context, this@SearchResultsViewModelBase,searchQueryModel))
            }
        }
    }

    fun fetchFilterAggregateForPreviousAppliedFilters(
        locId: String, purpose: String,
        selectedFilterHasSingleSelection: String?
    ) {
        viewModelScope.launch(IO) {
            try {
                // Gives up after 15 seconds and reports a 408 error; other exceptions are not
                // caught here.
                withTimeout(15 * 1000) {
                    previousAppliedFiltersAggregate(locId, purpose)
                }
            } catch (exception: TimeoutCancellationException) {
                _filterModelForPreviousFiltersState.value = ApiError(code = 408)
            }
        }
    }

    fun createInlineFilterModelList() {
        // Cards are added in a fixed order and then placed: the first at listing position 7, the
        // second at 13, and each later one 5 further on. Four cards get 7, 13, 18 and 23.
        inlineFilters.clear()
        if (shouldAddLocationInlineFilter()){
            inlineFilters.add(inlineLocationsFiltersModelRevision1)
        }
        if (shouldAddPriceInlineFilter()){
            inlineFilters.add(inlinePriceFiltersModelRevision1)
        }
        if (shouldAddAreaInlineFilter()){
            inlineFilters.add(inlineAreaFiltersModelRevision1)
        }
        if (shouldAddRentFrequencyInlineFilter()){
            inlineFilters.add(inlineFrequencyFilterModel)
        }
        if (shouldAddBedsInlineFilter()){
            inlineFilters.add(inlineBedsFiltersModelRevision1)
        }
        if (shouldAddBathsInlineFilter()){
            inlineFilters.add(inlineBathsFiltersModel)
        }
        if (shouldAddFurnishingInlineFilter()){
            inlineFilters.add(inlineFurnishingFilterModel)
        }
        if (shouldAddCompletionInlineFilter()){
            inlineFilters.add(inlineCompletionFilterModel)
        }
        if (shouldAddAdvancedInlineFilter()){
            inlineFilters.add(inlineAdvancedFilterModel)
        }

        inlineFilters.getOrNull(0)?.apply { filterPosition = 7 }
        inlineFilters.getOrNull(1)?.apply { filterPosition = 13 }
        // For fewer than two cards, size - 2 is negative, which gives an empty range.
        for (index in 0 until inlineFilters.size-2){
            inlineFilters.getOrNull(index+2)?.apply {
                filterPosition = 13 + 5 * (index + 1)
            }
        }

    }

    open fun getAdvancedFiltersList(): List<AdvancedFilterEnum> {
        return listOf(
            AdvancedFilterEnum.FLOOR_PLANS,
            AdvancedFilterEnum.VIDEOS,
            AdvancedFilterEnum.VIRTUAL_TOURS
        )
    }

    fun getAdvancedFilterEvent(advanceFilter: String): String{
        // Maps an advanced filter key to its analytics value; unknown keys give an empty string.
        return when (advanceFilter) {
            AdvancedFilterEnum.VIRTUAL_TOURS.key -> GADataLayerEnums.ADV_FILTER_VIRTUAL_360.value
            AdvancedFilterEnum.VIDEOS.key -> GADataLayerEnums.ADV_FILTER_VIDEO.value
            AdvancedFilterEnum.FLOOR_PLANS.key -> GADataLayerEnums.ADV_FILTER_FLOORPLAN.value
            else -> ""
        }
    }

    fun createNativeAd(context: Context?) {
        // A null context builds nothing and leaves adCountPerPage unchanged. buildPublishRequest
        // runs before the views are built, so they use the request it leaves in place.
        if(context != null) {
            buildPublishRequest()
            for (n in 0 until adCountPerPage) {
                createAdManagerAdView(context)
            }
            // Successive calls build 3, then 2, then 3 views; any other starting value becomes 3.
            adCountPerPage = if (adCountPerPage == 3) 2 else 3
        }
    }

    fun createProjectNativeAd(context: Context?) {
        // Shares adCountPerPage and adCurrentPosition with createNativeAd, so the 3/2 alternation
        // and the slot numbering run across both kinds of ad.
        if(context != null) {
            buildPublishRequest()
            for (n in 0 until adCountPerPage) {
                createProjectsAdManagerAdView(context)
            }
            adCountPerPage = if (adCountPerPage == 3) 2 else 3
        }
    }

    fun fetchPriceAggregateAlgolia(context: Context?) {
        // Runs only for the filters revision.
        if (!isFiltersRevision) return

        if (context != null) {
            // Pending distribution and aggregate requests are cancelled before the new one starts.
            algoliaManager.cancellablePriceDistributionRequest?.cancel()
            algoliaManager.cancellablePriceAggregateRequest?.cancel()
            val currency = currencyRepository.getDefaultCurrencyUnit()
            // Without a default currency the filter string is empty.
            val filter = if (currency == null) ""
            else makeSearchQueryFiltersWithoutPrice(
                context,
                propertySearchQueryModel.value,
                getAreaUnitForSearch(),
                currency
            ) ?: ""

            // Keywords are joined with spaces to form the search text.
            var keywords = ""
            propertySearchQueryModel.value?.keywords?.let {
                keywords = it.joinToString(" ")
            }

            algoliaManager.getPriceAggregate({ jsonObject, e ->
                fetchPriceAggregateAlgoliaResult(this, filter, keywords, jsonObject, e)
            }, filter, keywords)
        }
    }

    /**
     * The body comes from getRecommendedPropertiesRequestBody; a null query model sends an empty
     * JSON object.
     */
    fun fetchRecommendedPropertiesIds() =recommenderRepository.getRecommendedPropertiesIds(
            this,
            getRecommendedPropertiesRequestBody(getPropertySearchQueryModel())
        )

    fun getAgencyIds(agencyList : List <Agency>) : String{
        // Ids wrapped and separated by ';': agencies 4 and 9 give ';4;9;', and an empty list gives
        // ';;'.
        val agencyIds = ";${agencyList.joinToString(";") { it.id.toString() }};"
        return agencyIds
    }

    fun generateFeatureListFromHashMap(features: List<Feature>) {
        // Cancels the previous grouping job and runs the new one on the Default dispatcher.
        propertiesInClickJob?.cancel()
        propertiesInClickJob = viewModelScope.launch(Default) {
            this@SearchResultsViewModelBase.generateFeatureListFromHashMapBody(features)
        }
    }

    open fun generatePropertyContourMap(){

    }

    fun convertValueToIds(
        selectedValues: List<String>,
        keyValueModelList: List<KeyValueModel<*>>
    ): List<Int> {
        // '+' is removed before matching, so '7+' matches key '7'. The result follows the order of
        // keyValueModelList, not the order of the selection.
        return keyValueModelList.filter { keyValueModel ->
            selectedValues.any { it.replace("+","") == keyValueModel.key }
        }.map {
            it.id
        }
    }

    fun convertNewValueToIds(selectedValues: List<String>, keyValueModelList: List<KeyValueModel<*>>): List<Int> {
        // Wraps both lists in synchronized views before delegating to convertValueToIds.
        val selectedValues = Collections.synchronizedList(selectedValues)
        val keyValueModelList = Collections.synchronizedList(keyValueModelList)
        return convertValueToIds(selectedValues, keyValueModelList)
    }

    open fun createAlert(context: Context): MutableLiveData<Any> {
        // The repository writes its result into createAlert and returns it.
        return emailAlertRepository.createAlert(this, createAlert, getPropertySearchQueryModel(), context)
    }

    fun extractLocationSlugs(locationsList: List<InlineLocationObjectModel>, list: PropertySearchQueryModel?, limit: Int): List<InlineLocationObjectModel> {
        val result = arrayListOf<InlineLocationObjectModel>()
        // A positive limit caps the result at five entries; otherwise every location is taken
        val targetSize = if (limit > 0) minOf(5, locationsList.size) else locationsList.size
        // Locations already in the query, matched by a non-null locationKey, are skipped until
        // targetSize results are collected. Without a query location list, the first targetSize
        // entries are taken as they are. With the limit used by getLocationsListAgainstSlugs (0
        // here), no cap applies.
        val locationList = list?.locationList
        if (locationList != null) {
            for (location in locationsList) {
                if (!locationList.any { it.locationKey != null && it.locationKey == location.locationInfo.locationKey })
                    result.add(location)
                if (result.size == targetSize)
                    break
            }
        } else {
            result.addAll(locationsList.subList(0, targetSize))
        }
        return result
    }

    /**
     * Returns a LiveData that never emits here.
     */
    open fun fetchIsochronesAgainstLocation(lat: Double, lng: Double): LiveData<Any> = MutableLiveData()

    open fun flowTypeOffplanRailEvent(): String {
        // Maps the rail variant from remote config to its event value; an unknown variant gives
        // ''.
        return when (offPlanRailRemoteConfig()) {
            GADataLayerEnums.CONTROL.value -> {
                GADataLayerEnums.OFFPLAN_RAIL_CONTROL.value
            }
            GADataLayerEnums.VARIANT_1.value -> {
                GADataLayerEnums.OFFPLAN_RAIL_VARIANT_1.value
            }
            GADataLayerEnums.VARIANT_2.value -> {
                GADataLayerEnums.OFFPLAN_RAIL_VARIANT_2.value
            }
            GADataLayerEnums.VARIANT_3.value -> {
                GADataLayerEnums.OFFPLAN_RAIL_VARIANT_3.value
            }
            GADataLayerEnums.VARIANT_4.value -> {
                GADataLayerEnums.OFFPLAN_RAIL_VARIANT_4.value
            }
            GADataLayerEnums.VARIANT_5.value -> {
                GADataLayerEnums.OFFPLAN_RAIL_VARIANT_5.value
            }
            else -> ""
        }
    }

    fun getAgencyQuickFilter(appliedQuickFilters: List<QuickFilter>): List<QuickFilter>? {
        val propertySearchQueryModel = this.getPropertySearchQueryModel()
        // Null when no agencies are selected. Agencies already present as a chip value are left
        // out, so passing the chips built so far avoids repeats.
        if (propertySearchQueryModel?.agencyList.isNullOrEmpty()) return null
        return propertySearchQueryModel?.agencyList
            ?.filter { agency -> appliedQuickFilters.none { it.selectedValue == agency } }
            ?.map {
                QuickFilter(QuickFilterEnum.FILTER_AGENCY).apply {
                    selectedValue = it
                }
            }
    }

    fun getAllKeywordAppliedQuickFilters(): MutableList<QuickFilter> {
        // One keyword chip per query keyword, in query order.
        val mutableListOf = mutableListOf<QuickFilter>()
        getPropertySearchQueryModel()?.let { searchQueryModel ->
            searchQueryModel.keywords.forEach {
                val quickFilter = QuickFilter(QuickFilterEnum.FILTER_KEYWORD)
                quickFilter.selectedValue = it
                mutableListOf.add(quickFilter)
            }
        }
        return mutableListOf
    }

    /**
     * Returns a new list, so callers may change it without touching the map.
     */
    fun getAllMapProperties(): List<MapProperty> {
        // keep all the elements
        return ArrayList(mapPropertiesAgainstLatLng.values.flatten())
    }

    fun getAppliedFiltersAdapterList(context: Context): ArrayList<QuickFilter> {
        // Built once and then reused. While the query has no filters the list stays empty, so it
        // is rebuilt on every call.
        if (appliedQuickFiltersList.isEmpty()) {
            appliedQuickFiltersList.addAll(getNewAppliedFilters(context))
        }

        return appliedQuickFiltersList
    }

    fun getAppliedFiltersCount(): Int {
        // Starts at 1. A rent search adds 1 for the purpose and 1 more when a frequency is set; a
        // sale search adds 1 for a completion status. For example, rent with a location, a
        // frequency and beds gives 1+1+1+1+1 = 5. No query model gives 1.
        var filtersCount = 1

        getPropertySearchQueryModel()?.let { propertySearchQueryModel ->

            // location
            if (propertySearchQueryModel.getLocationList()?.isNotEmpty() == true) filtersCount++

            // trucheck
            if (propertySearchQueryModel.isTrucheckEnabled()) filtersCount++

            // Frequency
            if (PurposeEnum.to_rent.id == propertySearchQueryModel.getPurpose()?.id) {
                filtersCount++
                if (propertySearchQueryModel.frequency?.isNotEmpty() == true) filtersCount++
            } else if (PurposeEnum.for_sale.id == propertySearchQueryModel.getPurpose()?.id) {
                if (propertySearchQueryModel.completionStatus?.isNotEmpty() == true) filtersCount++
            }

            // price range
            if (propertySearchQueryModel.getPriceMin() != 0L || propertySearchQueryModel.getPriceMax() != 0L) filtersCount++

            // beds
            if (propertySearchQueryModel.getBeds()?.isNotEmpty() == true) filtersCount++

            // baths
            if (propertySearchQueryModel.getBaths()?.isNotEmpty() == true) filtersCount++

            // areaRange
            if (propertySearchQueryModel.areaMin != 0.0 || propertySearchQueryModel.areaMax != 0.0) filtersCount++
        }
        return filtersCount
    }

    open fun getAppliedQuickFilterItems(context: Context): ArrayList<QuickFilterItem> {
        // Builds chips for the current query, then sorts them by their type's place in
        // getNewQuickFiltersOrder.
        val arrayList: ArrayList<QuickFilterItem> = arrayListOf()

        arrayList.add(
            SimpleQuickFilterItem(
                "",
                true,
                type = QuickFilterEnum.FILTER_ITEM_DUMMY
            )
        )

        // Purpose, completion status (sale only) and residence type (residential only, when
        // enabled) are listing-view chips.
        if (isListingsView()) {
            arrayList.add(getPurposeQuickFilterItem(context))
            if (isCompletionStatusEnabled)
                if (getPropertySearchQueryModel()?.purpose?.slug == PurposeEnum.for_sale.slug)
                    arrayList.add(getCompletionStatusQuickFilterItem(context))
            if (isResidenceTypeFilterEnabled()) {
                if (getPropertySearchQueryModel()?.getTypeParentId() == PropertyTypeEnum.RESIDENTIAL.getTypeId(
                        context
                    )
                ) {
                    arrayList.add(getResidenceTypeQuickFilterItem(context))
                }
            }

        }

        // The location chip appears only for searches opened from a saved search.
        if (isFromSaveSearch) {
            arrayList.add(getLocationQuickFilterItem(context))
        }
        arrayList.add(getPropertyTypeQuickFilterItem(context))
        if (getPropertySearchQueryModel()?.purpose?.slug == PurposeEnum.to_rent.slug) {
            // if to_rent
            arrayList.add(getRentalFrequencyQuickFilterItem(context))
        }

        if (!isParentTypeIdCommercial()) {
            arrayList.add(getBedQuickFilterItem(context))
        }

        arrayList.add(getPriceQuickFilterItem(context))
        arrayList.add(getAreaRangeQuickFilterItem(context))

        if (!isParentTypeIdCommercial()) {
            arrayList.add(getBathQuickFilterItem(context))
        }
        arrayList.add(SimpleQuickFilterItem("", type = QuickFilterEnum.FILTER_ALL))
        arrayList.add(SimpleQuickFilterItem("", type = QuickFilterEnum.FILTER_RESET_ALL))
        addOffPlanQuickFilters(arrayList, context)
        // Items are ordered by the position of their type in the quick filters order
        return arrayList.sortedWith { o1, o2 ->
            if (o1 == null || o2 == null) return@sortedWith 0
            // A type missing from the order gets -1 and sorts first. sortedWith is stable, so
            // chips of the same type keep the order they were added in.
            val index1 = getNewQuickFiltersOrder().indexOfFirst { it == o1.type }
            val index2 = getNewQuickFiltersOrder().indexOfFirst { it == o2.type }
            index1 - index2
        }
            .toCollection(ArrayList())

    }

    /**
     * Null here, so processSearchListingsRequest has no prime-slot request to await.
     */
    protected open fun getAreaPrimeSlotRequest(): Deferred<*>? = null

    fun getAreaRangeQuickFilter(): QuickFilter? {
        // Null when no area unit is set or both bounds are 0.
        val resources = getApplication<Application>().resources
        val isRTL =
            resources != null && resources.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val propertySearchQueryModel = getPropertySearchQueryModel() ?: return null
        val areaUnitInfo = propertySearchQueryModel.areaInfo
        areaUnitInfo ?: return null
        val areaMin = propertySearchQueryModel.areaMin
        val areaMax = propertySearchQueryModel.areaMax
        if (areaMin == 0.0 && areaMax == 0.0) {
            return null
        }
        val quickFilter = QuickFilter(
            if (isQuickFiltersEnabled()) QuickFilterEnum.FILTER_AREA_RANGE_NEW else QuickFilterEnum.FILTER_AREA_RANGE
        )
        val shortForm = areaRepository.getAreaUnit().takeIf { isQuickFiltersEnabled() }
            ?: areaUnitInfo.getShortTitle(Configuration.getLanguageEnum(preferenceHandler))
        val convertedMinArea =
            ConversionUtils.getConvertedArea(areaRepository.stratDefaultAreaUnit, areaUnitInfo, areaMin, 1).toDouble()
        val convertedMaxArea =
            ConversionUtils.getConvertedArea(areaRepository.stratDefaultAreaUnit, areaUnitInfo, areaMax, 1).toDouble()
        // Converted values drop their decimals when the whole part is positive: 1000.4 shows
        // '1000', while 0.5 stays '0.5'.
        val convertedMinAreaString =
            ((if (convertedMinArea.toInt() > 0) convertedMinArea.toInt() else null) ?: convertedMinArea).toString()
        val convertedMaxAreasString =
            ((if (convertedMaxArea.toInt() > 0) convertedMaxArea.toInt() else null) ?: convertedMaxArea).toString()
        // Equal bounds show one value, and a 0 bound gives an open range, worded from a resource
        // template unless quick filters are on. In right-to-left layouts the final case takes its
        // two values in the other order.
        quickFilter.selectedValue =
            when {
                areaMin == areaMax -> "${convertedMinAreaString} $shortForm"
                areaMin == 0.0 -> String.format(
                    if (isQuickFiltersEnabled()) "0 - %s %s" else StringUtils.getStringFromId(
                        getApplication(),
                        R.string.lbl_area_range_less_upto
                    ),
                    ConversionUtils.getCommaFormattedNumber(convertedMaxArea)
                        .takeIf { isQuickFiltersEnabled() } ?: convertedMaxAreasString,
                    shortForm
                )
                areaMax == 0.0 -> String.format(
                    if (isQuickFiltersEnabled()) "%s %s - " + (updateUICallback?.getStringById(R.string.STR_ANY)
                        ?: StringUtils.getStringFromId(
                            getApplication(),
                            R.string.STR_ANY
                        )) else StringUtils.getStringFromId(
                        getApplication(),
                        R.string.lbl_area_range_starting_from
                    ),
                    ConversionUtils.getCommaFormattedNumber(convertedMinArea)
                        .takeIf { isQuickFiltersEnabled() } ?: convertedMinAreaString,
                    shortForm
                )
                else -> String.format(
                    "%s - %s %s",
                    if (isRTL) (ConversionUtils.getCommaFormattedNumber(convertedMinArea.toInt())
                        .takeIf { isQuickFiltersEnabled() } ?: convertedMaxAreasString)
                    else (ConversionUtils.getCommaFormattedNumber(convertedMinArea.toInt())
                        .takeIf { isQuickFiltersEnabled() } ?: convertedMinAreaString),
                    if (isRTL) (ConversionUtils.getCommaFormattedNumber(convertedMaxArea.toInt())
                        .takeIf { isQuickFiltersEnabled() } ?: convertedMinAreaString)
                    else (ConversionUtils.getCommaFormattedNumber(convertedMaxArea.toInt())
                        .takeIf { isQuickFiltersEnabled() } ?: convertedMaxAreasString),
                    shortForm
                )
            }
        return quickFilter
    }

    open fun getAreaUnitConstraints(): BaseFilterConstraints {
        return BaseFilterConstraints()
    }

    open fun getAreaUnitForSearch(): AreaUnitInfo? {
        // The query's area unit, else the default selected unit.
        return getPropertySearchQueryModel()?.areaInfo ?: areaRepository.getDefaultSelectedAreaUnit()
    }

    fun getAreaUnitList(languageEnum: LanguageEnum): MutableList<KeyValueModel<*>> {
        // Rewrites the shared Configuration.areaUnitList in place. Each entry whose title matches
        // a known unit gets that unit as its value and a key of its title, plus its short title in
        // brackets when the title differs from the code. Later calls still match, because a value
        // that already holds a unit is compared by its titleLang1.
        val commonAreaUnitList = areaRepository.areaUnitList
        Configuration.areaUnitList.forEach { areaUnitValue ->
            val areaUnit = commonAreaUnitList.find {
                ((areaUnitValue.value as? AreaUnitInfo)?.titleLang1 ?: areaUnitValue.value) == it.titleLang1
            }
            areaUnit?.let {
                areaUnitValue.value = areaUnit
                areaUnitValue.key =
                    "${it.getTitle(languageEnum)}${if (!it.getTitle(languageEnum).equals(
                            it.getCode(
                                languageEnum
                            ), true
                        )
                    ) " (${it.getShortTitle(languageEnum).lowercase()})" else ""}"
            }
        }
        return Configuration.areaUnitList as MutableList<KeyValueModel<*>>
    }

    open fun getAreaUnitTitle(areaUnit: AreaUnitInfo): String {
        return areaUnit.getTitle(Configuration.getLanguageEnum(preferenceHandler))
    }

    open fun getBackgroundColor() =
        if (isShowLeadsButton()) R.color.background_color_3 else R.color.white

    fun getBottomSheetBedsList(beds: List<String>): String {
        // Example: ['0','2'] gives ';-1;2;', and an empty list gives ';'.
        val bedString = StringBuilder()

        Collections.synchronizedList(ArrayList(beds)).forEach {
            // a studio ("0" beds) is sent as "-1"
            val bed = if (it == "0") "-1" else it
            bedString.append(bed).append(";")
        }

        return ";$bedString"
    }

    fun getBottomSheetBathsList(baths: List<String>): String {
        // ['1','2'] gives ';1;2;', and an empty list gives ';'.
        val bathString = StringBuilder()

        Collections.synchronizedList(ArrayList(baths)).forEach {
            bathString.append(it).append(";")
        }

        return ";$bathString"
    }

    val bedRoomQuickFilter: QuickFilter?
        get() {
            // Legacy bed chip: values in stored order (unsorted), every '0' replaced by the studio
            // label, then a plural suffix unless only a studio is chosen, with the studio left out
            // of the count. ['0','2'] gives '<studio>,2' plus the plural for 1.
            if (getPropertySearchQueryModel() == null)
                return null

            if (getPropertySearchQueryModel()!!.beds == null || getPropertySearchQueryModel()!!.beds.isEmpty())
                return null

            var beds = getPropertySearchQueryModel()!!.beds.joinToString(separator = ",")
            if (beds.contains("0"))
                beds = beds.replace(
                    "0",
                    StringUtils.getStringFromId(
                        getApplication(),
                        R.string.lbl_quick_filter_lbl_studio
                    ),
                    false
                )


            if ((getPropertySearchQueryModel()!!.beds.size != 1 || !getPropertySearchQueryModel()!!.beds.contains(
                    "0"
                )) && getPropertySearchQueryModel()!!.beds.size >= 1
            )
                run {
                    beds = String.format(
                        "%s %s",
                        beds,
                        getApplication<Application>().resources.getQuantityString(
                            R.plurals.numberOfBeds,
                            getPropertySearchQueryModel()!!.beds.size - if (getPropertySearchQueryModel()!!.beds.contains(
                                    "0"
                                )
                            ) 1 else 0
                        )
                    )
                }

            return QuickFilter(if (isQuickFiltersEnabled()) QuickFilterEnum.FILTER_BED_ROOM_NEW else QuickFilterEnum.FILTER_BED_ROOM).apply {
                selectedValue = beds
            }
        }

    /**
     * Joined with ';' and wrapped: ['1','2'] gives ';1;2;', and an empty list gives ';;'. The
     * baths version below works the same way.
     */
    fun getBedsCommaSeparatedList(beds: List<String>) = Collections.synchronizedList(ArrayList(beds))
        .joinToString(separator = ";",
            prefix = ";",
            postfix = ";",
            transform = {
                return@joinToString it
            })

    fun getBathsCommaSeparatedList(baths: List<String>) =
        Collections.synchronizedList(ArrayList(baths)).joinToString(
            separator = ";",
            prefix = ";",
            postfix = ";"
        )

    val bathRoomQuickFilter: QuickFilter?
        get() {
            // Null without a query or a bath selection; otherwise the values joined by commas,
            // followed by a plural for their count.
            if (getPropertySearchQueryModel() == null)
                return null

            if (getPropertySearchQueryModel()!!.baths == null || getPropertySearchQueryModel()!!.baths.isEmpty())
                return null

            return QuickFilter(if (isQuickFiltersEnabled()) QuickFilterEnum.FILTER_BATH_ROOM_NEW else QuickFilterEnum.FILTER_BATH_ROOM).apply {
                selectedValue = "${
                    getPropertySearchQueryModel()!!.baths.joinToString(
                        separator = ","
                    )
                } ${
                    getApplication<Application>().resources.getQuantityString(
                        R.plurals.numberOfBaths,
                        getPropertySearchQueryModel()!!.baths.size
                    )
                }"
            }
        }

    val furnishingStatusList: List<FurnishingStatus>
        get() {
            return listOf(
                FurnishingStatus.ALL,
                FurnishingStatus.FURNISHED,
                FurnishingStatus.UNFURNISHED
            )
        }

    fun getCompletionStatusQuickFilterItem(context: Context): QuickFilterItem {
        // Tab index: READY is 1, OFF_PLAN is 2 and anything else is 0 (All), the inverse of
        // getSelectedQuickFilterCompletionStatus for 0 to 2.
        return TabQuickFilterItem(
            listOf(
                context.getString(R.string.listing_filter_lbl_all),
                context.getString(R.string.listing_filter_lbl_ready),
                context.getString(R.string.listing_filter_lbl_off_plan)
            ),
            when (getPropertySearchQueryModel()?.completionStatus) {
                CompletionStatusEnum.READY.value -> 1
                CompletionStatusEnum.OFF_PLAN.value -> 2
                else -> 0
            },
            QuickFilterEnum.FILTER_COMPLETION_STATUS
        )
    }

    val completionStatusList: List<CompletionStatusEnum>
        get() {
            return listOf(
                CompletionStatusEnum.ALL,
                CompletionStatusEnum.READY,
                CompletionStatusEnum.OFF_PLAN
            )
        }

    fun getBreadCrumbSize(location: LocationInfo): Int {
        // Levels below the root: ';a;b;c;' trims to 'a;b;c', splits into 3 parts and gives 2. A
        // null breadcrumb gives 0.
        return if (location.breadCrumb != null) location.breadCrumb.trim(';').split(";").size - 1 else 0
    }

    open fun getCitiesFromAlgolia(): LiveData<Any> = MutableLiveData()

    open fun getCommuteCardVisibility(): Boolean {
        val propertySearchQueryModel = getPropertySearchQueryModel()
        // Shown only when a query exists and commute search is off.
        return propertySearchQueryModel != null && !propertySearchQueryModel.isCommuteBasedSearchEnabled
    }

    fun getCommuteData(): List<MapProperty> = sortedCommuteData

    fun getCommuteDataSize(): Int = sortedCommuteData.size

    open fun getCommutePropertiesByFeatureList() {}

    @Suppress("UNCHECKED_CAST")
    fun getCurrencyList(languageEnum: LanguageEnum): List<KeyValueModel<*>> {
        val currencyInfos = Configuration.currencyInfos
        // Copies the list but not its entries, so the shared Configuration.currencyList entries
        // are rewritten: a value matching a known bank code becomes that CurrencyInfo, and its key
        // becomes the localized title.
        val currencyList = ArrayList<KeyValueModel<*>>(Configuration.currencyList)
        for (model in currencyList as ArrayList<KeyValueModel<Any?>>) {
            currencyInfos?.firstOrNull { model.value == it.bankCode }?.let { currencyInfo ->
                model.value = currencyInfo
                model.key = currencyInfo.getTitle(languageEnum)
            }
        }
        return currencyList
    }

    // 25 properties are loaded per page
    val currentPageNumber: Int
        get() = if (isFromPropertyDetail) pageNumber
        else if (currentPropertiesCount % 25 == 0) currentPropertiesCount / 25
        else currentPropertiesCount.floorDiv(25)

    /**
     * Same page math as currentPageNumber but without the property-detail override: 60 loaded
     * gives 2, and 50 gives 2.
     */
    val currentRemarketingPageNumber: Int
        get() = if (currentPropertiesCount % 25 == 0) currentPropertiesCount / 25
        else currentPropertiesCount.floorDiv(25)

    open fun getDailyRentalPropertyTypes(): List<PropertyTypeInfo> = emptyList()

    open fun getDefaultCityHandler(): DefaultCityHandlerBase = DefaultCityHandlerBase()

    val defaultParentLocationSlug: String
        get() = ConfigurationBL.DEFAULT_PARENT_SLUG

    fun getDefaultPropertySearchQueryModel(context: Context): PropertySearchQueryModel {

        // Resets the current model in place and returns the same instance, so the caller must set
        // it again to notify observers. A query model must exist. Without quick filters, locations
        // are cleared; with them, locations are kept and purpose, completion, furnishing and
        // TruCheck are reset instead.
        val propertySearchQueryModel = getPropertySearchQueryModel()!!

        if (!isQuickFiltersEnabled()) {
            propertySearchQueryModel.locationList?.clear()
            propertySearchQueryModel.excludedLocationsList?.clear()
        } else {
            // The default purpose comes from a resource flag.
            propertySearchQueryModel.purpose =
                if (context.resources.getBoolean(R.bool.IS_PURPOSE_BUY_DEFAULT))
                    PurposeEnum.for_sale.value
                else
                    PurposeEnum.to_rent.value

            propertySearchQueryModel.completionStatus = CompletionStatusEnum.ALL.value

            propertySearchQueryModel.furnishingStatus = ""

            propertySearchQueryModel.isTrucheckEnabled = false
        }
        propertySearchQueryModel.agencyList?.clear()
        propertySearchQueryModel.areaMin = 0.0
        propertySearchQueryModel.areaMax = 0.0
        propertySearchQueryModel.priceMin = 0
        propertySearchQueryModel.priceMax = 0
        propertySearchQueryModel.beds = arrayListOf()
        propertySearchQueryModel.baths = arrayListOf()
        propertySearchQueryModel.agencyTier = null
        propertySearchQueryModel.isVerifiedEnabled = false
        propertySearchQueryModel.isVideoAdsEnabled = false
        propertySearchQueryModel.keywords?.clear()
        propertySearchQueryModel.propertyType = null
        propertySearchQueryModel.typeParentId = getDefaultParentPropertyTypeId(context)
        propertySearchQueryModel.frequency = Configuration.defaultRentalFrequency
        propertySearchQueryModel.advancedFilter = ""
        propertySearchQueryModel.sort = Configuration.POPULARITY
        propertySearchQueryModel.paymentPlanMax = 100
        propertySearchQueryModel.handoverDate = null
        propertySearchQueryModel.completionPercentage = null
        propertySearchQueryModel.saleType = SaleTypeEnum.ALL.name
        propertySearchQueryModel.projectStatuses = arrayListOf()
        propertySearchQueryModel.roi = arrayListOf()
        propertySearchQueryModel.shouldExcludeAgencyProperties = false
        propertySearchQueryModel.downPaymentMin = 0
        propertySearchQueryModel.downPaymentMax = 0

        return propertySearchQueryModel
    }

    open fun getDefaultParentPropertyTypeId(context: Context) =
        PropertyTypeEnum.RESIDENTIAL.getTypeId(getApplication())

    open fun getDldRepository(): DLDRepository? = dldRepository


    open fun getFavoriteStrings(): List<String> = ArrayList()

    open fun getFavouritesRepository(): FavouritesRepository = favouritesRepository

    open fun getFiltersStrings(): List<String> = ArrayList()

    /**
     * First configured frequency key, or '' when there is none.
     */
    val frequency: String
        get() = getFrequencyList().firstOrNull()?.key ?: ""

    open fun getFrequencyList(): List<KeyValueModel<*>> = Configuration.frequencyList

    open fun getInitialSelectionPropertyTypeId() =
        getPropertySearchQueryModel()?.typeParentId ?: 0

    fun getInlineFiltersLocations(model: PropertySearchQueryModel?) =
        listingRepository.getInlineFilterLocations(this, defaultParentLocationSlug, model)

    fun getInlineOffPlanListings(model: PropertySearchQueryModel): MutableLiveData<List<PropertyInfo>> {
        return listingRepository.getOffPlanProperties(this, model) as MutableLiveData<List<PropertyInfo>>
    }

    open fun getLocationAgainstId(propertyId: String): LiveData<Any> {
        return MutableLiveData<Any>()
    }

    fun getLocationsListAgainstSlugs(
        list: List<InlineLocationObjectModel>,
        model: PropertySearchQueryModel?
    ): LiveData<Any> {
        // Uses firstSelectedLocationLevel as the limit; at 0, every location not yet selected is
        // looked up.
        return  locationsRepository.getLocationsListAgainstSlugs(extractLocationSlugs(list, model,firstSelectedLocationLevel))
    }
    fun getLeadButtonView(context: Context): LeadsButtonViewMain {
      return  LeadsButtonViewMain(context, getLeadsButtonResourceLayout())
    }

    fun getLeadsButtonResourceLayout(): Int {
        return R.layout.fragment_lead_buttons
    }

    fun getInlineModelList(): List<InlineFilterModel> {
        val inlineMassages= ArrayList<InlineFilterModel>()

        for (inlineMessageModel in inlineFilters) {
            // Hands out each inline card once, when the loaded count passes its position. With 10
            // loaded and cards at 7 and 13, only the first is returned; after 35 are loaded, the
            // second follows. Cards are marked added only after collection, and a marked card is
            // never returned again.
            if (!inlineMessageModel.isAdded && inlineMessageModel.filterPosition < currentPropertiesCount) {

                inlineMessageModel.let {
                    inlineMessageModel.let {
                            inlineMassages.add(it)

                    }
                }
            }
        }
        for (inlineMessageModel in inlineMassages) {
            inlineMessageModel.isAdded =true
        }

        return inlineMassages
    }
    open fun getListingAdapter(
        context: FragmentActivity,
        easyWaySuggestionHelper: MapBoxStaticImageGeneratorBase,
        currencyRepository: CurrencyRepository,
        areaRepository: AreaRepository,
        listingRow: ListingRow,
        OnClickListener: ListingAdapter.OnClickListener,
        propertySearchModel: PropertySearchQueryModel?,
        recentlyViewedHelper: RecentlyViewedHelper,
        areaUnitConstraints: BaseFilterConstraints,
        enableLeadsButtonOnListings: Boolean,
        isWhatsAppLeadEnabled: Boolean,
        isRemarketingCampaign: Boolean,
        rangeGenerator: RangeGeneratorBase,
        stringResourceFormatter: BaseStringResourceFormatter,
        flowTypeOffplanRailEvent: String
        ): ListingAdapter {
        return ListingAdapter(
            context,
            easyWaySuggestionHelper,
            currencyRepository,
            areaRepository,
            listingRow,
            OnClickListener,
            propertySearchModel, recentlyViewedHelper, areaUnitConstraints,enableLeadsButtonOnListings,isWhatsAppLeadEnabled,isRemarketingCampaign,rangeGenerator,stringResourceFormatter,flowTypeOffplanRailEvent)
    }

    fun getLocName(locations: List<LocationInfo>?): String {
        // Names joined as ';a;b;', or ';' for a null list.
        return locations?.joinToString(";", ";", ";", transform = LocationNameSelector) ?: ";"
    }

    fun getLocationTypesToShow():List<Int>{
        return AddLocationActivityRevision1.LocationTypeEnum.allLocationTypeList
    }

    open fun getLocationsFromIds(ids: List<String>) {
        // Loading is set synchronously, so call this from the main thread; the blocking lookup
        // runs on IO and its result is posted back.
        _mapLocationLiveData.setValue(ApiLoading)

        viewModelScope.launch ( Dispatchers.IO) {
            _mapLocationLiveData.postValue(
                ApiSuccess(
                locationsRepository.getLocationsByIdsFromAlgoliaSync(
                    ids,
                    Configuration.ALGOLIA_CITY_LEVEL
                )))
        }
    }

    @Synchronized
    open fun getMapBaseSearchResult(isRequiresLoading: Boolean) {
        // Synchronized on this view model. Nothing happens without a query model, or when neither
        // a property type nor a parent type id is set.
        getPropertySearchQueryModel()?.let {
            val purpose = it.purpose.slug
            val propertyTypeId = it.propertyType?.typeId ?: it.typeParentId

            if (propertyTypeId != 0) {
                val purposeHashCodeChanged =
                this.purposeCategoryHashCode != it.purposeCategoryHashCode

                val filtersHashCodeChanged =
                    this.allFilterExceptPurposeCategoryHashCode != it.allFilterExceptPurposeCategoryHashCode

                // The new hash codes are stored before acting, so a repeat call with an unchanged
                // model does nothing.
                this.purposeCategoryHashCode = it.purposeCategoryHashCode
                this.allFilterExceptPurposeCategoryHashCode = it.allFilterExceptPurposeCategoryHashCode

                // A purpose or category change, or a forced load, starts a full map fetch and
                // drops the initial camera values. A change to other filters only reclusters the
                // existing pins.
                if (purposeHashCodeChanged || isRequiresLoading) {
                    isCommuteMappingRequired = true
                    clearInitialMapValues()
                    startMapSearchFetchDataTask(purpose, propertyTypeId)
                    return
                }

                if (filtersHashCodeChanged) {
                    startClusterFilterTask(HashMap(this.mapPropertiesList))
                }

            }
        }
    }

    open fun getMapSearchQueryHelper(): MapSearchQueryHelperBase {
        return MapSearchQueryHelperBase()
    }

    fun getMapFeatures(): List<Feature> {
        // Features from the last successful result; any other state, including null, gives an
        // empty list.
        return when (val res = _mapFeatureLiveData.value) {
            is ApiSuccess<*> -> res.data as List<Feature>? ?: arrayListOf()
            else -> arrayListOf()
        }
    }

    fun getNewAppliedLocationFilters(appliedLocationsList: List<LocationInfo?>?): List<QuickFilter> {
        // Chips for included locations and then excluded ones, skipping those in
        // appliedLocationsList. A null appliedLocationsList yields no chips at all;
        // getNewAppliedFilters passes an empty list, so every location gets one.
        val newAppliedLocationsList: MutableList<QuickFilter> = java.util.ArrayList<QuickFilter>()
        val propertySearchQueryModel =
            getPropertySearchQueryModel()
        if (propertySearchQueryModel != null) {
            val locationsList = propertySearchQueryModel.locationList
            if (locationsList != null) {
                for (locationInfo in locationsList) {
                    if (appliedLocationsList != null && !appliedLocationsList.contains(locationInfo)) {
                        val locationsQuickFilter =
                            QuickFilter(QuickFilterEnum.FILTER_LOCATION)
                        locationsQuickFilter.setSelectedValue(locationInfo)
                        newAppliedLocationsList.add(locationsQuickFilter)
                    }
                }
            }
        }

        val propertySearchQueryModel2 =
            getPropertySearchQueryModel()
        if (propertySearchQueryModel2 != null) {
            val excludedLocationsList = propertySearchQueryModel2.excludedLocationsList
            if (excludedLocationsList != null) {
                for (locationInfo in excludedLocationsList) {
                    if (appliedLocationsList != null && !appliedLocationsList.contains(locationInfo)) {
                        val locationsQuickFilter =
                            QuickFilter(QuickFilterEnum.FILTER_EXCLUDED_LOCATION)
                        locationsQuickFilter.setSelectedValue(locationInfo)
                        newAppliedLocationsList.add(locationsQuickFilter)
                    }
                }
            }
        }

        return newAppliedLocationsList
    }

    fun getNewAppliedMoreFilters(): List<QuickFilter> {
        // One 'more' chip per enabled option, in this order: verified, video, image ads.
        val appliedFilters = ArrayList<QuickFilter>()

        val propertySearchQueryModel =
            getPropertySearchQueryModel()
        if (propertySearchQueryModel != null) {
            val isAgencyAds: Boolean = propertySearchQueryModel.isVerifiedEnabled
            val isVideoAds: Boolean = propertySearchQueryModel.isVideoAdsEnabled
            val isAdsWithImage: Boolean = propertySearchQueryModel.isAdsWithImagesFilterEnabled

            if (isAgencyAds) {
                val moreQuickFilter =
                    QuickFilter(QuickFilterEnum.FILTER_MORE)
                moreQuickFilter.selectedValue = getApplication<Application>().resources.getString(R.string.lbl_quick_chip_verified_ads)
                appliedFilters.add(moreQuickFilter)
            }

            if (isVideoAds) {
                val moreQuickFilter =
                    QuickFilter(QuickFilterEnum.FILTER_MORE)
                moreQuickFilter.selectedValue = getApplication<Application>().resources.getString(R.string.lbl_quick_chip_video_ads)
                appliedFilters.add(moreQuickFilter)
            }

            if (isAdsWithImage) {
                val moreQuickFilter =
                    QuickFilter(QuickFilterEnum.FILTER_MORE)
                moreQuickFilter.selectedValue  = getApplication<Application>().resources.getString(R.string.lbl_quick_chip_image_ads)
                appliedFilters.add(moreQuickFilter)
            }
        }


        return appliedFilters
    }

    fun getNewAppliedFilters(context: Context?): List<QuickFilter> {
        // Chip order: locations, price, area, beds, baths, more, property type, agencies,
        // keywords. Agencies come after the others so that getAgencyQuickFilter can skip values
        // already present.
        val appliedFilters = java.util.ArrayList<QuickFilter>()
        appliedFilters.addAll(getNewAppliedLocationFilters(ArrayList<LocationInfo?>()))

        val priceQuickFilter = getPriceQuickFilter()
        if (priceQuickFilter != null) {
            appliedFilters.add(priceQuickFilter)
        }

        val areaRangeQuickFilter = getAreaRangeQuickFilter()
        if (areaRangeQuickFilter != null) {
            appliedFilters.add(areaRangeQuickFilter)
        }

        val bedRoomQuickFilter = bedRoomQuickFilter
        if (bedRoomQuickFilter != null) {
            appliedFilters.add(bedRoomQuickFilter)
        }

        val bathRoomQuickFilter = bathRoomQuickFilter
        if (bathRoomQuickFilter != null) {
            appliedFilters.add(bathRoomQuickFilter)
        }

        val moreFilters = getNewAppliedMoreFilters()
        appliedFilters.addAll(moreFilters)

        val propertyTypeQuickFilter = getPropertyTypeQuickFilter(context)
        if (propertyTypeQuickFilter != null) {
            appliedFilters.add(propertyTypeQuickFilter)
        }

        val agencyList = getAgencyQuickFilter(appliedFilters)
        if (agencyList != null) {
            appliedFilters.addAll(agencyList)
        }


        val allKeywordAppliedQuickFilters = getAllKeywordAppliedQuickFilters()
        appliedFilters.addAll(allKeywordAppliedQuickFilters)

        return appliedFilters
    }

    open fun getMapZoom(level: String): Double {

        // Zoom by level string: '1' gives 10.5, '2' 12.5, '3' 14.5, '4' 16.5, '5' and '6' both
        // 18.5, and anything else 8.0.
        var zoomValue = 8.0 // Default zoom level for unknown values
        val minZoom = 10.5
        val globalZoom = 2.0

        // Determine the zoom value based on the input level string
        val baseZoom = when (level) {
            "1" -> minZoom
            "2" -> minZoom + (1 * globalZoom)
            "3" -> minZoom + (2 * globalZoom)
            "4" -> minZoom + (3 * globalZoom)
            "5" -> minZoom + (4 * globalZoom)
            "6" -> minZoom + (4 * globalZoom)
            else -> zoomValue
        }

        // Set the zoom value to the base zoom level
        zoomValue = baseZoom

        return zoomValue
    }

    open fun getMultiViewListAdapter(
        context: Context,
        propertyInfoList: List<PropertyInfo>,
        mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase,
        currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository,
        propertySearchQueryModel: PropertySearchQueryModel?,
        areaUnitConstraints: BaseFilterConstraints?,
        onClickListener: MultiViewListingAdapter.OnClickListener,
        viewType: ListingAdapterViewTypeEnum,
        recentlyViewed: Boolean,
        stringResourceFormatter: BaseStringResourceFormatter,
        isPurposeSearchRent: Boolean,
    ) : MultiViewListingAdapter  {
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
            recentlyViewed,
            stringResourceFormatter,
            isPurposeSearchRent,
            false
        )
    }

    open fun getNewQuickFiltersOrder(): List<QuickFilterEnum> {
        // Ranking used to sort quick-filter chips in getAppliedQuickFilterItems.
        return listOf(
            QuickFilterEnum.FILTER_ITEM_DUMMY,
            QuickFilterEnum.FILTER_PURPOSE,
            QuickFilterEnum.FILTER_COMPLETION_STATUS,
            QuickFilterEnum.FILTER_RESIDENCE_TYPE,
            QuickFilterEnum.FILTER_LOCATION,
            QuickFilterEnum.FILTER_PROPERTY_TYPE,
            QuickFilterEnum.FILTER_SALE_TYPE,
            QuickFilterEnum.FILTER_RENTAL_FREQUENCY,
            QuickFilterEnum.FILTER_BED_ROOM_NEW,
            QuickFilterEnum.FILTER_PRICE_NEW,
            QuickFilterEnum.FILTER_AREA_RANGE_NEW,
            QuickFilterEnum.FILTER_BATH_ROOM_NEW,
            QuickFilterEnum.FILTER_HANDOVER_DATE,
            QuickFilterEnum.FILTER_PAYMENT_PLAN,
            QuickFilterEnum.FILTER_COMPLETION_PERCENTAGE,
            QuickFilterEnum.FILTER_ALL,
            QuickFilterEnum.FILTER_RESET_ALL
        )
    }

    open fun getNewQuickFiltersTabList(forceTab: Boolean): ArrayList<QuickFilter> {
        // Always rebuilds the shared quickFilters list. The property type chip starts with the
        // residential name, and bed and bath chips are left out for commercial searches.
        quickFilters.clear()
        quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_ITEM_DUMMY))
        quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_PURPOSE))
        if (isFromSaveSearch) {
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_LOCATION))
        }
        val propertyTypeFilter = QuickFilter(QuickFilterEnum.FILTER_PROPERTY_TYPE)
        propertyTypeFilter.selectedValue =
            PropertyTypeEnum.RESIDENTIAL.getTypeName(
                getApplication())
        quickFilters.add(propertyTypeFilter)
        quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_RENTAL_FREQUENCY))
        if (!isParentTypeIdCommercial()) {
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_BED_ROOM_NEW))
        }
        quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_PRICE_NEW))
        quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_AREA_RANGE_NEW))
        if (!isParentTypeIdCommercial()) {
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_BATH_ROOM_NEW))
        }

        quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_ALL))
        quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_RESET_ALL))
        return quickFilters
    }

    fun getNoOfProperties(): Int {
        // 0 when the count LiveData holds nothing.
        var noOfProperties = 0
        val properties = noOfPropertiesLiveData.value
        if (properties != null) {
            noOfProperties = properties
        }
        return noOfProperties
    }

    open fun getOffPlanItemsList(displayedOffplanProperties: List<PropertyInfo>): List<OffPlanItem> {
        // Rail layout by remote-config variant: 1 gives cards then view-all; 2 gives an info card
        // then cards; 3 gives info, cards and view-all; 4 gives info-with-button then cards; 5
        // gives info-with-button, cards and view-all; any other value gives cards only, labelled
        // CONTROL.
        val offPlanItemList: MutableList<OffPlanItem> = kotlin.collections.ArrayList()

        when {
            offPlanRailRemoteConfig() == VARIANT_1.value -> {
                addMainOffPlanCard(displayedOffplanProperties, offPlanItemList, VARIANT_1.value)
                //then add last view all card
                offPlanItemList.add(OffPlanItem(OffPlanTypeEnum.VIEW_ALL_OFFPLAN, null, VARIANT_1.value))
            }

            offPlanRailRemoteConfig() == VARIANT_2.value -> {
                //add info card first
                offPlanItemList.add(OffPlanItem(OffPlanTypeEnum.INFO_OFFPLAN, null, VARIANT_2.value))
                //view all card ignore
                addMainOffPlanCard(displayedOffplanProperties, offPlanItemList, VARIANT_2.value)
            }

            offPlanRailRemoteConfig() == VARIANT_3.value -> {
                //add info card first
                offPlanItemList.add(OffPlanItem(OffPlanTypeEnum.INFO_OFFPLAN, null, VARIANT_3.value))
                addMainOffPlanCard(displayedOffplanProperties, offPlanItemList, VARIANT_3.value)
                //then add last view all card
                offPlanItemList.add(OffPlanItem(OffPlanTypeEnum.VIEW_ALL_OFFPLAN, null, VARIANT_3.value))
            }

            offPlanRailRemoteConfig() == VARIANT_4.value -> {
                //add info with button card first
                offPlanItemList.add(OffPlanItem(OffPlanTypeEnum.INFO_WITH_BUTTON_OFFPLAN, null, VARIANT_4.value))
                //view all card ignore
                addMainOffPlanCard(displayedOffplanProperties, offPlanItemList, VARIANT_4.value)
            }

            offPlanRailRemoteConfig() == VARIANT_5.value -> {
                //add info with button card first
                offPlanItemList.add(OffPlanItem(OffPlanTypeEnum.INFO_WITH_BUTTON_OFFPLAN, null, VARIANT_5.value))
                addMainOffPlanCard(displayedOffplanProperties, offPlanItemList, VARIANT_5.value)
                //then add last view all card
                offPlanItemList.add(OffPlanItem(OffPlanTypeEnum.VIEW_ALL_OFFPLAN, null, VARIANT_5.value))
            }

            else -> {
                //for control only the off plan cards are added
                addMainOffPlanCard(displayedOffplanProperties, offPlanItemList, CONTROL.value)
            }
        }
        return offPlanItemList
    }

    fun getOffplanModelList(listingData: List<Any>, offPlanList: List<PropertyInfo>): List<OffPlanListingsModel> {
        // Counts only real properties, so ads and other rows do not move rail positions.
        val propertyObjects: List<PropertyInfo> = collectPropertyObjects(listingData)
        val offplanModelList: MutableList<OffPlanListingsModel> = kotlin.collections.ArrayList()
        var sectionIndex = 0
        val offPlanItemRowSize = 12

        // The range stops before offPlanList.size, so every pass takes a non-empty sublist. With
        // 25 items the passes start at 0, 12 and 24, giving rails of 12,
        // 12 and 1 items.
        for (railPosition in 0 until offPlanList.size step offPlanItemRowSize) {
            val offPlanListingsModel = OffPlanListingsModel()
            offPlanListingsModel.railPosition = sectionIndex + 1

            //preparing offPlan List
            val subOffPlan = offPlanList.subList(railPosition,
                (railPosition + offPlanItemRowSize).coerceAtMost(offPlanList.size))

            offPlanListingsModel.offPlanListingList = getOffPlanItemsList(subOffPlan)

            //positioning
            offPlanListingsModel.filterPosition = when {
                // With 2 or fewer properties every rail goes to position 1, and with exactly 3
                // every rail goes to position 2. Otherwise rail n uses
                // offPlanSectionPositions[n-1], and rails after the fourth get -1.
                propertyObjects.size <= 2 -> {
                    1
                }

                propertyObjects.size == 3 -> {
                    2
                }

                sectionIndex < offPlanSectionPositions.size -> {
                    val filterPositionID = offPlanSectionPositions[sectionIndex]
                    // A position past the property count ends the method with the rails built so
                    // far: 10 properties and 25 off-plan items give only the first rail, at
                    // position 8.
                    if (filterPositionID > propertyObjects.size) return offplanModelList
                    filterPositionID
                }

                else -> {
                    -1
                }
            }
            offplanModelList.add(offPlanListingsModel)
            sectionIndex = sectionIndex.inc()

            // This is set once any rail is built.
            shouldLogOffPlanImpression = true
        }

        return offplanModelList
    }

    /**
     *  Builds the ovation metric info for an ad
     */
    protected open fun getOvationInfoBuilder(
        clientId: String,
        clientSessionId: String,
        clientUserExternalId: String?,
        metricEntity: MetricEntityEnum?,
        metricSource: MetricSourceEnum?,
        timeStamp: Long,
        phone: String?,
        adInfo: PropertyInfo?
    ): OvationMetricInfoBuilder {
        // The third argument becomes the ad external id, while the user external id comes from
        // userManager. adInfo adds ad details, and userManager adds extra user details.
        return OvationMetricInfoBuilder()
            .setClientDeviceId(clientId)
            .setClientSessionId(clientSessionId)
            .setClientUserExternalId(userManager.externalId)
            .setAdExternalId(clientUserExternalId)
            .setTimeStamp(timeStamp)
            .setMetricEntity(metricEntity?.value)
            .setMetricSource(metricSource?.value)
            .setPhone(phone)
            .setAdDetails(adInfo)
            .setExtraUserDetails(userManager)
    }

    fun getPageNameForLeadEvent(): PageNamesEnum? {
        return PageNamesEnum.PAGE_SEARCH_RESULTS
    }

    fun getPriceQuickFilter(): QuickFilter? {
        // Null without a query or a currency, or when both bounds are 0.
        val isSecondaryLanguage: Boolean =
            Configuration.SECONDARY_LANGUAGE == preferenceHandler.language
        val propertySearchQueryModel: PropertySearchQueryModel? = getPropertySearchQueryModel()

        if (propertySearchQueryModel != null && propertySearchQueryModel.currencyInfo != null) {
            //Check for value should not be 0 on both min and max
            if (propertySearchQueryModel.priceMin != null && propertySearchQueryModel.priceMin == 0L
                && propertySearchQueryModel.priceMax != null && propertySearchQueryModel.priceMax == 0L) {
                return null
            }

            var priceText: String?

            val quickFilter = if (isQuickFiltersEnabled()) {
                QuickFilter(QuickFilterEnum.FILTER_PRICE_NEW)
            } else {
                QuickFilter(QuickFilterEnum.FILTER_PRICE)
            }

            var priceMin = ""
            var priceMax = ""
            val currencyCode =
                propertySearchQueryModel.currencyInfo!!.getCurrencyTitle(preferenceHandler.language)

            // For bank code PKR, the numbers are spelled out by convertPriceDigitToName; with
            // quick filters they become short labels without '.0'; otherwise they are raw digits.
            if (propertySearchQueryModel.currencyInfo!!.bankCode == "PKR") {
                priceMin = ConversionUtils.convertPriceDigitToName(
                    getApplication(), propertySearchQueryModel.priceMin.toString())
                priceMax = ConversionUtils.convertPriceDigitToName(
                    getApplication(), propertySearchQueryModel.priceMax.toString())
            } else if (isQuickFiltersEnabled()) {
                val convertedPriceLabelMin =
                    ConversionUtils.getConvertedPriceLabel(
                        propertySearchQueryModel.priceMin,
                        currencyRepository
                    )
                priceMin = convertedPriceLabelMin.replace(".0", "")
                val convertedPriceLabelMax =
                    ConversionUtils.getConvertedPriceLabel(
                        propertySearchQueryModel.priceMax,
                        currencyRepository
                    )
                priceMax = convertedPriceLabelMax.replace(".0", "")
            } else {
                priceMin = propertySearchQueryModel.priceMin.toString()
                priceMax = propertySearchQueryModel.priceMax.toString()
            }

            if (propertySearchQueryModel.priceMin == propertySearchQueryModel.priceMax) {
                priceText = if (isQuickFiltersEnabled()) {
                    // secondary language puts the price before the currency, otherwise the currency comes first
                    String.format("%s %s",
                        if (isSecondaryLanguage) priceMin else currencyCode,
                        currencyCode.takeIf { isSecondaryLanguage } ?: priceMin
                    )
                } else {
                    "${StringUtils.getStringFromId(getApplication(),
                        R.string.lbl_price_range_in)} $priceMin $currencyCode"
                }
            } else if (propertySearchQueryModel.priceMax == 0L) {
                priceText = if (isQuickFiltersEnabled()) {
                    // secondary language puts the price before the currency, otherwise the currency comes first
                    String.format("%s %s - %s",
                        if (isSecondaryLanguage) priceMin else currencyCode,
                        currencyCode.takeIf { isSecondaryLanguage } ?: priceMin,
                        updateUICallback?.getStringById(R.string.STR_ANY)
                            ?: StringUtils.getStringFromId(getApplication(), R.string.STR_ANY))
                } else {
                    String.format(StringUtils.getStringFromId(getApplication(),
                        R.string.lbl_price_range_starting_from), priceMin, currencyCode)
                }
            } else if (propertySearchQueryModel.priceMin == 0L) {
                priceText = if (isQuickFiltersEnabled()) {
                    // secondary language puts the price before the currency, otherwise the currency comes first
                    String.format("%s - %s %s",
                        priceMin,
                        if (isSecondaryLanguage) priceMax else currencyCode,
                        currencyCode.takeIf { isSecondaryLanguage } ?: priceMax)
                } else {
                    // Legacy format: a minimum of 0 and a maximum of 500000 give '0 - 500000
                    // <code>'.
                    String.format("%s - %s %s", priceMin, priceMax, currencyCode)
                }
            } else {
                priceText = if (isQuickFiltersEnabled()) {
                    // secondary language puts the price before the currency, otherwise the currency comes first
                    String.format("%s %s - %s %s",
                        if (isSecondaryLanguage) priceMin else currencyCode,
                        currencyCode.takeIf { isSecondaryLanguage } ?: priceMin,
                        if (isSecondaryLanguage) priceMax else currencyCode,
                        currencyCode.takeIf { isSecondaryLanguage } ?: priceMax)
                } else {
                    String.format("%s - %s %s", priceMin, priceMax, currencyCode)
                }
            }
            quickFilter.selectedValue = priceText
            return quickFilter
        }

        return null
    }

    open fun getProductTypeParam(shouldIncludeItem: Boolean): Bundle {
        return Bundle()
    }

    open fun getProjectImpressionBundle(): Bundle {
        return Bundle()
    }

    open fun getPropertyAgainstIdFromAlgolia(propertyId: String): LiveData<Any> {
        return MutableLiveData()
    }

    open fun getPropertyAreaList(
        context: Context,
        propertyTypeId: Int,
        hashMap: HashMap<String, ArrayList<PopularAreaRangeItem>>
    ): java.util.ArrayList<PopularAreaRangeItem>? {
        var areaList: java.util.ArrayList<PopularAreaRangeItem>? = null
        // Popular ranges are keyed by the type id as a string; a type other than residential,
        // plots or commercial gives null.
        if (PropertyTypeEnum.RESIDENTIAL.getTypeId(getApplication()) == propertyTypeId) {
            areaList = hashMap[PropertyTypeEnum.RESIDENTIAL.getTypeId(getApplication())
                .toString()]
        } else if (PropertyTypeEnum.PLOTS.getTypeId(context) == propertyTypeId) {
            areaList = hashMap[PropertyTypeEnum.PLOTS.getTypeId(context).toString()]
        } else if (PropertyTypeEnum.COMMERCIAL.getTypeId(getApplication()) == propertyTypeId) {
            areaList = hashMap[PropertyTypeEnum.COMMERCIAL.getTypeId(getApplication())
                .toString()]
        }
        return areaList
    }

    fun getPropertySearchQueryModel(): PropertySearchQueryModel? {
        return propertySearchQueryModel.value
    }

    open fun getPropertyText(): String? {
        return propertySearchQueryModel.value?.propertyType?.getPluralTitle(
            Configuration.getLanguageEnum(
                preferenceHandler
            )
        )
    }

    open fun getSaveSearchStrings(): List<String> {
        val list = ArrayList<String>()
        return list
    }

    fun getRecommendedPropertiesRequestBody(model: PropertySearchQueryModel?): JsonObject {
        // An empty JSON object when model is null.
        val requestBody = JsonObject()
        if (model != null) {
            requestBody.addProperty("clientID", Configuration.gaClientId)
            requestBody.addProperty("sessionID", userManager.getUniqueUserId(preferenceHandler))
            requestBody.addProperty("purpose", model.purpose.slug)

            val location = JsonArray()
            // The location array lists the hierarchy of the first selected location only; slug and
            // slug_l1 both carry locationKey.
            model.locationList?.firstOrNull()?.apply {
                hierarchy?.forEach { hierarchy: LocationInfo ->
                    val result = JsonObject()
                    result.addProperty("externalID", hierarchy.locationId)
                    result.addProperty("id", hierarchy.originalId)
                    result.addProperty("level", hierarchy.level)

                    // The title key is 'name' in the primary language, else 'name_' plus the
                    // configured language; it always holds titleLang1.
                    result.addProperty(
                        if (languageConfigurationUtils.getLanguageEnum() == LanguageEnum.PRIMARY_LANGUAGE)
                            "name"
                        else
                            "name_" + Configuration.LANGUAGE_CONFIGURATION
                        , hierarchy.titleLang1
                    )
                    result.addProperty("slug", hierarchy.locationKey)
                    result.addProperty("slug_l1", hierarchy.locationKey)
                    result.addProperty("type", hierarchy.type)
                    location.add(result)
                }
            }
            requestBody.add("location", location)

            val category = JsonArray()
            val categoryResult = JsonObject()

            // The category id is the selected type, else the parent type id; the fixed name fields
            // follow, with compact name and slug only when a type is selected.
            categoryResult.addProperty(
                "externalID",
                model.propertyType?.typeId ?: model.typeParentId
            )
            categoryResult.addProperty("name", "Properties")
            categoryResult.addProperty("nameSingularWithPreposition", "a property")
            categoryResult.addProperty("parent", "null")

            model.propertyType?.let {
                categoryResult.addProperty("nameCompact", it.titleLang1)
                categoryResult.addProperty("slug", it.htaccessLang1)
            }
            category.add(categoryResult)
            requestBody.add("category", category)
        }
        return requestBody
    }

    open fun getRecommendedProperties(propertyInfo: PropertyInfo): MutableLiveData<List<PropertyInfo>> {
        return MutableLiveData()
    }

    fun getSEODeepLinkFilters(slug: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on IO; the result is wrapped so that a collector handles it once.
            _seoLinkResponseFlow.value = SingleShotEvent(listingRepository.getSeoDeepLinkFilters(slug))
        }
    }

    open fun getPropertyTypeTextVisibility(): Int {
        // GONE for sale searches or when nothing is found; getPropertyCountVisibility uses
        // INVISIBLE in the same cases, so its space in the layout is kept.
        return if (propertySearchQueryModel.value?.purpose?.slug?.equals(PurposeEnum.for_sale.value.slug) == true
            || getNoOfProperties() == 0
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    open fun getPropertyCountVisibility(): Int {
        return if (propertySearchQueryModel.value?.purpose?.slug?.equals(PurposeEnum.for_sale.value.slug) == true
            || getNoOfProperties() == 0
        ) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    open fun getPropertyViewedStatus(propertyId: String): PropertyViewedStatusEnum? {
        return listingRepository.getPropertyViewedStatusById(propertyId)
    }

    open fun getPropertyTypeDrawableUtils(): PropertyTypeDrawableUtilsBase {
        return PropertyTypeDrawableUtilsBase()
    }

    fun getPropertyTypeEnumFromTabPosition(position: Int): PropertyTypeEnum {
        // Inverse of the tab order set in addPropertyTypeTabs; unknown positions give residential.
        return when (position) {
            1 -> PropertyTypeEnum.PLOTS
            2 -> PropertyTypeEnum.COMMERCIAL
            else -> PropertyTypeEnum.RESIDENTIAL
        }
    }

    open fun getPropertyTypesByParentId(parentTypeId: Int): List<PropertyTypeInfo> {
        return propertyTypesRepository.getPropertyTypeByParentTypeId(parentTypeId)
    }

    open fun getPropertyTypeByParentId(parentId: Int): List<PropertyTypeInfo> {
        return propertyTypeManager.getPropertyTypeByParentId(parentId).orEmpty()
    }

    fun getPropertyTypeByTypeId(typeId: Int): PropertyTypeInfo? {
        return propertyTypesRepository.getPropertyTypeByTypeId(typeId)
    }

    fun getPropertyTypeBySlug(slug: String): PropertyTypeInfo? {
        return propertyTypesRepository.getPropertyTypeBySlug(slug)
    }

    open fun getPropertyTypeBottomSheet(): PropertyTypeBottomSheet {
        return PropertyTypeBottomSheet()
    }

    open fun getPurposeQuickFilterItem(context: Context): QuickFilterItem {
        // A sale search shows off-plan only when the completion status is OFF_PLAN and the
        // resource flag allows it; rent and a missing query both show rent.
        val result = propertySearchQueryModel.value?.let {
            if (it.purpose.slug.equals(PurposeEnum.for_sale.slug, true)) {
                if (CompletionStatusEnum.OFF_PLAN.value == it.completionStatus && context.resources.getBoolean(
                        R.bool.is_off_plan_purpose_enabled
                    )
                ) context.getString(R.string.STR_OFF_PLAN)
                else context.getString(PurposeEnum.for_sale.stringSingleRef)
            } else context.getString(PurposeEnum.to_rent.stringSingleRef)
        }
            ?: context.getString(PurposeEnum.to_rent.stringSingleRef)
        return SimpleQuickFilterItem(result, true, QuickFilterEnum.FILTER_PURPOSE)
    }

    open fun getQuickFiltersTabList(refresh: Boolean): ArrayList<QuickFilter> {
        // Rebuilt only when empty or on refresh. Bed and bath chips are added only for a
        // residential parent type, and updateQuickFilterTabsState then marks the selected tabs.
        if (quickFilters.isEmpty() || refresh) {
            quickFilters.clear()
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_ITEM_DUMMY))
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_SORT))
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_LOCATION))
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_PROPERTY_TYPE))
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_PRICE))
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_AREA_RANGE))
            // Bedroom and bathroom filters only apply to residential searches
            if (getPropertySearchQueryModel()?.let {
                    PropertyTypeEnum.RESIDENTIAL.getTypeId(getApplication()) == it.typeParentId
                } == true
            ) {
                quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_BED_ROOM))
                quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_BATH_ROOM))
            }
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_MORE))
            updateQuickFilterTabsState()
        }
        return quickFilters
    }

    open fun getPropertyTypeQuickFilter(context: Context?): QuickFilter? {
        // Without a specific type: the commercial or residential label by parent id, using the
        // context when given, else the application. With a type: its title from the repository,
        // which may be null.
        val result: String?
        propertySearchQueryModel.value?.let {
            if (it.propertyType == null) {
                result =
                    if (it.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(getApplication())) {
                        (context ?: getApplication()).resources.getString(R.string.STR_COMMERCIAL)
                    } else {
                        (context ?: getApplication()).resources.getString(R.string.STR_RESIDENTIAL)
                    }
                val quickFilterItem = QuickFilter(QuickFilterEnum.FILTER_PROPERTY_TYPE)
                quickFilterItem.selectedValue = result
                return quickFilterItem
            } else {
                val title: String? =
                    propertyTypesRepository.getPropertyTypeByTypeId(it.propertyType.typeId)?.title
                val quickFilterItem = QuickFilter(QuickFilterEnum.FILTER_PROPERTY_TYPE)
                quickFilterItem.selectedValue = title
                return quickFilterItem
            }
        }
        return null
    }

    open fun getPropertyTypeQuickFilterItem(context: Context): QuickFilterItem {
        var result: String
        // With a specific type, the repository must know its id, or the '!!' throws. No query
        // model gives the inactive default chip.
        propertySearchQueryModel.value?.let {
            if (it.propertyType == null) {
                result = if (it.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(context)) {
                    context.getString(R.string.STR_COMMERCIAL)
                } else {
                    context.getString(R.string.STR_RESIDENTIAL)
                }
                return SimpleQuickFilterItem(
                    result,
                    true,
                    QuickFilterEnum.FILTER_PROPERTY_TYPE
                )
            } else {
                result =
                    propertyTypesRepository.getPropertyTypeByTypeId(it.propertyType.typeId)!!.title
            }
            return SimpleQuickFilterItem(result, true, QuickFilterEnum.FILTER_PROPERTY_TYPE)
        } ?: run {
            return SimpleQuickFilterItem(
                context.getString(QuickFilterEnum.FILTER_PROPERTY_TYPE.title),
                false,
                QuickFilterEnum.FILTER_PROPERTY_TYPE
            )
        }
    }

    open fun getResultHeadingTitle(
        context: Context,
        resultCount: String,
        locationInfo: LocationInfo?
    ): String {
        // locationInfo plays no part here; only the count, passed through getDelimeterString,
        // fills the template.
        return String.format(
            context.getString(R.string.search_listing_action_bar_result_count_lbl),
            StringUtils.getDelimeterString(resultCount)
        )
    }

    fun getResidenceTypeList(): List<ResidenceTypeEnum> {
        return listOf(ResidenceTypeEnum.ALL, ResidenceTypeEnum.FAMILY, ResidenceTypeEnum.SINGLES)
    }

    fun getResidenceTypeQuickFilterItem(context: Context): QuickFilterItem {
        // Tab index: FAMILY is 1, SINGLES is 2 and anything else is 0.
        return TabQuickFilterItem(
            listOf(
                context.getString(R.string.listing_filter_lbl_all),
                context.getString(R.string.listing_filter_lbl_family),
                context.getString(R.string.listing_filter_lbl_singles)
            ),
            if (propertySearchQueryModel.value?.residenceType == ResidenceTypeEnum.FAMILY.value)
                1
            else
                if (propertySearchQueryModel.value?.residenceType == ResidenceTypeEnum.SINGLES.value)
                    2
                else
                    0,
            QuickFilterEnum.FILTER_RESIDENCE_TYPE
        )
    }

    fun getSearchInteractionRequestBody(searchRequestModel: PropertySearchQueryModel?): JsonObject {
        // Search summary for the recommender: purpose; area and price objects only when a bound is
        // positive; rent frequency for rent only; beds and baths with '+' removed; client and
        // session ids; an optional email; the first location id and the type id. A null model
        // gives an empty object.
        val jsonBody = JsonObject()

        val gson = Gson()

        searchRequestModel?.run {
            jsonBody.addProperty("purpose", purpose.slug)

            if (areaMin > 0 || areaMax > 0) {
                val areaObject = JsonObject()
                areaObject.addProperty("min", areaMin)
                areaObject.addProperty("max", areaMax)
                jsonBody.add("area", areaObject)
            }

            if (priceMin.toLong() > 0 || priceMax.toLong() > 0) {
                val pricObject = JsonObject()
                pricObject.addProperty("min", priceMin)
                pricObject.addProperty("max", priceMax)
                jsonBody.add("price", pricObject)
            }

            if (purpose.slug == PurposeEnum.to_rent.slug) {
                jsonBody.addProperty("rentFrequency", frequency)
            }

            beds?.run {
                // Works on a copy, so the query's bed values keep their '+'.
                val bedsTemp = Collections.synchronizedList(ArrayList<String>())
                bedsTemp.addAll(this)
                bedsTemp.forEachIndexed { index, item ->
                    bedsTemp[index] = item.replace("+", "")
                }
                val bedsArray = gson.toJsonTree(bedsTemp)
                jsonBody.add("beds", bedsArray)
            }
            baths?.run {
                val bathTemp = Collections.synchronizedList(ArrayList<String>())
                bathTemp.addAll(this)
                bathTemp.forEachIndexed { index, item ->
                    bathTemp[index] = item.replace("+", "")
                }
                val bathArray = gson.toJsonTree(bathTemp)
                jsonBody.add("baths", bathArray)
            }
            jsonBody.addProperty("clientID", Configuration.gaClientId)
            jsonBody.addProperty(
                "sessionID",
                userManager.getUniqueUserId(preferenceHandler)
            )
            userManager.getEmail()?.run { jsonBody.addProperty("userEmail", this) }
            locationList?.firstOrNull()?.let {
                jsonBody.addProperty("locationID", it.locationId)
            }
            propertyType?.let {
                jsonBody.addProperty("categoryID", it.typeId)
            }
        }
        return jsonBody
    }

    open fun ingestMetrics(
        searchResults: List<PropertyInfo>?,
        source: MetricSourceEnum,
        listIndex: Long
    ) {
        // A null list sends nothing; an empty list still sends an empty metrics array.
        searchResults?.run {
            val list = ArrayList<OvationMetricInfo>()
            val uniqueUserId = userManager.getUniqueUserId(preferenceHandler)
            val clientSessionId =
                Configuration.getClientSessionId(getApplication())

            for (item: PropertyInfo in this) {
                // listIndex fills the time-stamp slot of each metric.
                val ovationInfoBuilder = getOvationInfoBuilder(
                    uniqueUserId,
                    clientSessionId,
                    item.externalID,
                    MetricEntityEnum.AD,
                    source,
                    listIndex,
                    null,
                    null
                )
                list.add(element = ovationInfoBuilder.build())
            }

            // Converted to a JsonElement through a lenient Gson round trip before the IO upload;
            // the LiveData gets ApiLoading and then the result.
            val gson = GsonBuilder().setLenient().create()
            val conversionType = object : TypeToken<List<OvationMetricInfo>>() {}.type
            val jsonMetricInfo = gson.toJson(list, conversionType)
            val jsonBody: JsonElement = gson.fromJson(jsonMetricInfo, JsonElement::class.java)
            viewModelScope.launch(Dispatchers.IO) {
                ingestMetricsRev1LiveData.postValue(ApiLoading)
                val ingestMetricsRev1Result: ApiResult<*> = ovationRepository.ingestMetrics(jsonBody)
                ingestMetricsRev1LiveData.postValue(ingestMetricsRev1Result)
            }
        }
    }

    open fun ingestMetricsDOTW(
        propertyInfo: PropertyInfo,
        source: MetricSourceEnum,
        listIndex: Long
    ) {
        // Single-metric version of ingestMetrics for a deal-of-the-week listing; the body is one
        // object rather than an array.
        val uniqueUserId = userManager.getUniqueUserId(preferenceHandler)
        val clientSessionId =
            Configuration.getClientSessionId(getApplication())

        val ovationInfoBuilder = getOvationInfoBuilder(
            uniqueUserId,
            clientSessionId,
            propertyInfo.externalID,
            MetricEntityEnum.AD,
            source,
            listIndex,
            null,
            null
        )

        val gson = GsonBuilder().setLenient().create()
        val jsonMetricInfo = gson.toJson(ovationInfoBuilder.build(), OvationMetricInfo::class.java)
        val jsonBody: JsonElement = gson.fromJson(jsonMetricInfo, JsonElement::class.java)
        viewModelScope.launch(Dispatchers.IO) {
            ingestMetricsRev1LiveData.postValue(ApiLoading)
            val ingestMetricsRev1Result: ApiResult<*> = ovationRepository.ingestMetrics(jsonBody)
            ingestMetricsRev1LiveData.postValue(ingestMetricsRev1Result)
        }
    }

    fun getStringAgainstParentID(parentID: Int): String {
        // Uses typeId, not the context-based getTypeId used elsewhere; unknown ids give ''.
        return when (parentID) {
            PropertyTypeEnum.RESIDENTIAL.typeId -> "Residential"
            PropertyTypeEnum.COMMERCIAL.typeId -> "Commercial"
            else -> ""
        }

    }

    fun getStoriesPageNumber(): Int {
        // 25 stories per page: 60 loaded stories give page 2.
        return storyAdsModel.propertyInfoList.size / 25
    }

    fun getTabPositionOfPropertyType(categoryId: Int): Int {
        // Inverse of addPropertyTypeTabs: commercial is 2, plots is 1, and residential or unknown
        // is 0.
        return when (categoryId) {
            PropertyTypeEnum.COMMERCIAL.getTypeId(getApplication()) -> 2
            PropertyTypeEnum.RESIDENTIAL.getTypeId(getApplication()) -> 0
            PropertyTypeEnum.PLOTS.getTypeId(getApplication()) -> 1
            else -> 0
        }

    }

    open fun getSearchTextString(actualValue: Number): String =
        ConversionUtils.getCommaFormattedNumber(actualValue)

    fun getSortString(filterType: String?): String {
        // Display sort string for a sort key; null or an unknown key gives the popular string.
        var comparisonString: String? = null

        when {

            filterType == null -> {
                comparisonString = Configuration.SORT_STRING_POPULAR
            }
            filterType.equals(Configuration.DATE_HIGH_TO_LOW) -> {

                comparisonString = Configuration.SORT_STRING_NEWEST
            }

            filterType.equals(Configuration.PRICE_HIGH_TO_LOW) -> {

                comparisonString = Configuration.SORT_STRING_PRICE_HIGH
            }

            filterType.equals(Configuration.PRICE_LOW_TO_HIGH) -> {
                comparisonString = Configuration.SORT_STRING_PRICE_LOW
            }
            filterType.equals(Configuration.TRUCHECK_SORT) -> {
                comparisonString = Configuration.SORT_STRING_TRUCHECK
            }

            filterType.equals(Configuration.TRU_BROKER_SORT) -> {
                comparisonString = Configuration.SORT_STRING_TRU_BROKER
            }

            else -> {
                comparisonString = Configuration.SORT_STRING_POPULAR
            }
        }

        return comparisonString ?: Configuration.SORT_STRING_POPULAR
    }

    open fun getShimmerResource(): Int {
        return R.layout.layout_listing_shimmer_2
    }

    fun getSelectedQuickFilterResidenceType(position: Int): String {
        // Tab position to residence value; positions past 2 also give SINGLES.
        return when (position) {
            0 -> ResidenceTypeEnum.ALL.value
            1 -> ResidenceTypeEnum.FAMILY.value
            2 -> ResidenceTypeEnum.SINGLES.value
            else -> ResidenceTypeEnum.SINGLES.value
        }
    }

    fun getSelectedQuickFilterCompletionStatus(position: Int): String {
        // Tab position to completion value; positions past 2 also give OFF_PLAN.
        return when (position) {
            0 -> CompletionStatusEnum.ALL.value
            1 -> CompletionStatusEnum.READY.value
            2 -> CompletionStatusEnum.OFF_PLAN.value
            else -> CompletionStatusEnum.OFF_PLAN.value
        }

    }
    fun getSelectedCompletionStatusEventValue(position: Int): String {
        // Same mapping as above, returning the analytics event value.
        return when (position) {
            0 -> CompletionStatusEnum.ALL.eventValue
            1 -> CompletionStatusEnum.READY.eventValue
            2 -> CompletionStatusEnum.OFF_PLAN.eventValue
            else -> CompletionStatusEnum.OFF_PLAN.eventValue
        }

    }

    open fun getSelectedFrequencyId(): Int {
        // Frequency id for the current query.
        return getSelectedFrequencyId(propertySearchQueryModel.value)
    }

    fun getSelectedCity(): LocationInfo? {
        return getPropertySearchQueryModel()?.selectedCity
    }

    fun getTitle() = actionBarTitle

    open fun getStringResourceFormatter(): BaseStringResourceFormatter? {
        return BaseStringResourceFormatter()
    }

    fun hasInitialValues() = initialZoom != null && initialLatitude != null && initialLongitude != null

    fun hasInterceptionFlowTypeExists(): Boolean {
        // True for any of the four off-plan interception flow types.
        return flowType == FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_ALL.value
                || flowType == FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_READY.value
                || flowType == FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_OFFPLAN.value
                || flowType == FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_NEW_PROJECTS.value
    }

    fun getShowInterceptionsOnboarding() = showInterceptionsOnboarding
    fun getStoryId() = storyId
    fun getShouldLogOffPlanImpression() = shouldLogOffPlanImpression

    fun getUnusedDevListings() = unusedDevListings
    fun getUsedDeveloperListings() = usedDeveloperListings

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
        // Location suggestions skip ids already in the query and are capped at ten.
        inlineLocationsFiltersModelRevision1 = InlineLocationsFiltersModelRevision1(
            inlineModel.locations.filter { location ->
                //Ignore locations already set previously
                getPropertySearchQueryModel()?.locationList.isNullOrEmpty() || getPropertySearchQueryModel()?.locationList?.none { it.locationId == location.locationId }==true
            }.take(10)
        )
    }

    fun initializeAds(): MutableLiveData<AdModel> {
        // Starts a fresh AdModel each time and returns the same LiveData.
        nativeAd.value = AdModel()
        return nativeAd
    }

    fun isShowingResidentialQuickFilters(): Boolean {
        // return@forEach only moves on to the next element, so every chip is visited; the result
        // is the same.
        var isShowingResidentialQuickFilters = false
        quickFilters.forEach { quickFilter ->
            if (quickFilter.quickFilterEnum == QuickFilterEnum.FILTER_BED_ROOM || quickFilter.quickFilterEnum == QuickFilterEnum.FILTER_BATH_ROOM) {
                isShowingResidentialQuickFilters = true
                return@forEach
            }
        }
        return isShowingResidentialQuickFilters
    }

    fun initializeMultiPageRequest(): MutableLiveData<Any?> {
        // Marks the list as loading synchronously and returns it for observing.
        propertyInfoList.value = ApiLoading
        return propertyInfoList
    }

    fun initializeStories(): MutableLiveData<Any?> {
        propertyStoriesList.value = ArrayList<Any>()
        return propertyStoriesList
    }

    fun isLastPageLoaded(): Boolean {
        // True when nothing has loaded (count 0 or less) or the count has reached a known total. A
        // total of 60 with 50 loaded is false and with 75 loaded is true; a total of 0 with items
        // loaded is false.
        val propertyCount = noOfPropertiesLiveData.value ?: 0
        return currentPropertiesCount <= 0 || (propertyCount != 0 && currentPropertiesCount >= propertyCount)
    }

    fun isLastPageStories(): Boolean {
        // True once a known story total is reached by the loaded stories; an unknown total (0) or
        // no stories gives false.
        return if (storiesPropertyCount != 0 && storyAdsModel.propertyInfoList.isNotEmpty() && storiesPropertyCount <= storyAdsModel.propertyInfoList.size)
            true
        else
            false
    }

    /**
     * Runs after the property initializers declared above it and before those declared below it.
     */
    init {
        recommendedPropertiesIds = ArrayList()
    }

    fun isBuyAllSelectedFromHome(): Boolean {
        return isBuyAllSelectedFromHome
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

    fun loadRecommendedProperties(): Boolean {
        // True only for a non-null, non-empty id list.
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

    fun setToClearLastLoadedContent(toClearLastLoadedContent: Boolean) {
        isToClearLastLoadedContent = toClearLastLoadedContent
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

    fun setSavedSearchSelected(savedSearchSelected: Boolean) {
        isSavedSearchSelected = savedSearchSelected
    }
    fun isTruCheckEnabled() = getApplication<Application>().resources.getBoolean(R.bool.is_trucheck_filter_enabled)

    open fun isShowAlert(): Boolean {
        return showAlertButton
    }

    open fun isSwipeableDetailViewEnabled(): Boolean {
        // Remote-config string compared with the VARIANT value.
        return firebaseRemoteConfig().getString("swipeable_offerdetail") == GADataLayerEnums.VARIANT.value
    }

    fun invalidateIngestMetricsLiveData(lifecycleOwner: LifecycleOwner) {
        ingestMetricsLiveData.removeObservers(lifecycleOwner)
    }

    fun populateDefaultCity(): Address {
        // Default locality from resources, with the configured country code.
        val address = Address(Locale.getDefault())
        address.locality = getApplication<Application>().resources.getString(R.string.city_lhr_default_str)
        address.countryCode = Configuration.DEFAULT_COUNTRY_CODE
        return address
    }

    fun isMapEnabled(context: Context) = context.resources.getBoolean(R.bool.is_show_map_search)

    fun loadInitialMapValues(bundle: Bundle?) {
        // Reads each key only if present, then removes all three, so reusing the same bundle does
        // not apply the camera again.
        if (bundle != null) {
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
        // Commercial by parent type id or by the selected type's id.
        val propertySearchQueryModel = getPropertySearchQueryModel() ?: return false
        // Commercial either by parent type or by the selected property type
        return propertySearchQueryModel.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(getApplication<Application>()) ||
            propertySearchQueryModel.propertyType?.typeId == PropertyTypeEnum.COMMERCIAL.getTypeId(getApplication<Application>())
    }

    fun isKeyCloakEnabled() = keyCloakHelper.isKeyCloakEnabled()
    open fun offPlanRailRemoteConfig(): String =
        firebaseRemoteConfig().getString("offplan_rail_v2")

    fun isLandingOnLastSearchEnabled() = isLandingOnLastSearchEnabled

    open fun isLtr() = preferenceHandler.language == Configuration.PRIMARY_LANGUAGE

    open fun isShowLeadsButton() = firebaseRemoteConfig().getBoolean("is_leads_on_listing_card_enabled")

    fun isDeveloperListingsEnabled()  = isDeveloperListingsEnabled
    protected fun isCommuteMappingRequired() = isCommuteMappingRequired

    /**
     * Commute search is on and at least one of the two commute locations is set.
     */
    fun isCommuteBasedSearchDataReady() = getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled==true&&(getPropertySearchQueryModel()?.commuteLocationA != null||getPropertySearchQueryModel()?.commuteLocationB != null)

    fun isCommuteLastPageLoaded(propertyCount: Int) : Boolean {
        // A non-positive count counts as the last page; with data, the last page is reached once
        // the count equals or passes the sorted commute list size.
        return (propertyCount<=0||(sortedCommuteData.isNotEmpty()&&propertyCount>=sortedCommuteData.size))
    }

    fun isCommuteEnabledLiveData() = isCommuteEnabledLiveData

    override fun onCleared() {
        // Map caches are emptied when the view model is cleared.
        super.onCleared()
        clearMapData()
    }

    fun isDataReceived(): Boolean {
        return isDataReceived
    }

    // Cancels the pending request jobs, starts new ones, then launches the search
    // coroutine that loads the results and the inline cards in turn.
    fun processSearchListingsRequest() {

        // Each side request is cancelled and replaced. async starts immediately, so these run
        // alongside the page request and are awaited only after it returns.
        dealOfTheWeekRequest?.cancel()
        dealOfTheWeekRequest =
            if (shouldFetchDealOfTheWeek()) getDealOfTheWeekPropertyRequest() else null
        
        areaPrimeSlotRequest?.cancel()
        areaPrimeSlotRequest =
            if (shouldFetchAreaPrimeSlot()) getAreaPrimeSlotRequest() else null

        // When developer listings are not shown, the previous request is kept as it is.
        if (isShowDeveloperListings()) {
            developersListingRequest?.cancel()
            developersListingRequest =
                if (shouldFetchDevelopersListings()) processDevelopersListingsRequest() else null
        }

        newProjectsInlineRequest?.cancel()

        _inlineProjectStateFlow.update { ApiLoading }
        // The inline project card is requested only for sale searches with a location in one fixed
        // city id; otherwise the state stays ApiLoading.
        newProjectsInlineRequest =
            if (isOffPlanInlineCardEnabled() &&
                getPropertySearchQueryModel()?.purpose?.slug == PurposeEnum.for_sale.slug &&
                getPropertySearchQueryModel()?.locationList?.any { it.cityId == "5002" } == true
            ) {
                getInlineProjectPropertyRequest()
            } else {
                null
            }

        searchRequest?.cancel()
        isNoResultFound = false
        // Captured before the LiveData turns to ApiLoading; on a no-internet error, the total is
        // zeroed only if no list was shown before.
        val previousPropertyInfoList = getPropertyInfoList()
        propertyInfoList.value = ApiLoading

        numberOfPropertiesLiveData.value = ApiLoading


        // A fresh search asks for page 0; otherwise the page after those already loaded.
        var currentPrimitivePage: Int? = currentPageNumber
        if (isToClearLastLoadedContent) currentPrimitivePage = null

        val currentPage = currentPrimitivePage ?: 0

        searchRequest =
            viewModelScope.launch {
                val result = getListingRepository().searchResultRequest(
                    getPropertySearchQueryModel()!!,
                    currentPage,
                    getApplication<Application>(),
                    isProjectDeltaSortEnabled()
                )
                // Reset before the new page's size is added, so a fresh search counts only its own
                // page.
                if (isToClearLastLoadedContent()) {
                    setCurrentPropertiesCount(0)
                }
                if (result is ApiSuccess<*>) {

                    val currentPropertyInfoList =
                        (result.data as? PropertyInfoResponse)?.propertyInfoList
                    val numberOfHits = (result.data as? PropertyInfoResponse)?.numberOfHits ?: 0

                    if (!currentPropertyInfoList.isNullOrEmpty()) {
                        // Only a non-empty page updates the counts; the property-detail flag is
                        // consumed here.
                        if (isFromPropertyDetail) {
                            propertyInfoListFromDetail.addAll(currentPropertyInfoList)
                        }
                        isFromPropertyDetail = false
                        setNoOfProperties(numberOfHits)
                        setCurrentPropertiesCount(currentPropertyInfoList.size)
                    }
                    numberOfPropertiesLiveData.postValue(ApiSuccess(numberOfHits))
                    // The hit count becomes the total when Algolia counts are shown or the query
                    // has a pin location (or no query). Otherwise, on page 0, a short page (fewer
                    // than 25) sets the total to its size, and totalPropertyCountCall fetches the
                    // real count, which may arrive later and replace it.
                    if (getAlgoliaManager().isShowAlgoliaCount(getPropertySearchQueryModel()) || (getPropertySearchQueryModel()?.hasPinMapLocation() != false)) {
                        setNoOfProperties(numberOfHits)
                    } else if (currentPage == 0) {
                        if ((currentPropertyInfoList?.size ?: 0) < 25)
                            setNoOfProperties(currentPropertyInfoList?.size ?: 0)
                        if (getPropertySearchQueryModel() == null)
                            setNoOfProperties(0)
                        totalPropertyCountCall(currentPropertyInfoList?.size ?: 0)
                    }

                    // add the developer listings to the loaded property list
                    if (getUnusedDevListings().isNotEmpty() || getUsedDeveloperListings().isNotEmpty()) {
                        if (canAddDeveloperListings((result.data as PropertyInfoResponse?)?.propertyInfoList!!)) {
                            addDevelopersListingsToPropertyInfoList(
                                (result.data as PropertyInfoResponse?)?.propertyInfoList!!
                            )
                        }
                    }
                } else if (result is ApiError) {
                    when (result.error) {
                        ErrorResponseEnum.NO_INTERNET_CONNECTION -> {
                            if (previousPropertyInfoList.isNullOrEmpty()) {
                                setNoOfProperties(0)
                            }
                            numberOfPropertiesLiveData.postValue(ApiError())
                        }

                        ErrorResponseEnum.API_REQUEST_FAILURE -> {
                            setNoOfProperties(0)
                            setCurrentPropertiesCount(0)
                            numberOfPropertiesLiveData.postValue(ApiError())
                        }

                        else -> {
                            /* Do Nothing */
                        }
                    }
                }
                // Side results are merged after the page arrives, in order. The deal goes to the
                // top if the page is non-empty, the total is positive and the deal is not already
                // first; then the prime slot goes to index 0 ahead of it; then developer listings.
                // Page [A, B] with deal D and prime P becomes [P, D, A, B] before developer
                // listings are placed.
                dealOfTheWeekRequest?.let { localJob ->
                    val dealOfTheWeekProperty: PropertyInfo? =
                        withContext(Dispatchers.IO) { localJob.await() }
                    if (dealOfTheWeekProperty != null) {
                        if (!((result as? ApiSuccess<*>)?.data as PropertyInfoResponse?)?.propertyInfoList
                                .isNullOrEmpty() && getNoOfProperties() > 0 && canAddDealOfTheWeek(
                                ((result as? ApiSuccess<*>)?.data as PropertyInfoResponse?)?.propertyInfoList!!,
                                dealOfTheWeekProperty
                            )
                        ) {
                            ((result as? ApiSuccess<*>)?.data as PropertyInfoResponse?)?.propertyInfoList?.add(
                                0,
                                dealOfTheWeekProperty
                            )
                        }
                    }
                }
                areaPrimeSlotRequest?.let { localJob ->
                    val areaPrimeSlotProperty =
                        (withContext(Dispatchers.IO) {
                            localJob.await()
                        } as? ApiSuccess<*>)?.data as PropertyInfo?
                    if (areaPrimeSlotProperty != null) {
                        if (!((result as? ApiSuccess<*>)?.data as PropertyInfoResponse?)?.propertyInfoList
                                .isNullOrEmpty() && getNoOfProperties() > 0)
                            ((result as? ApiSuccess<*>)?.data as PropertyInfoResponse?)?.propertyInfoList
                                ?.let { currentPropertyInfoList ->
                                    areaPrimeSlotProperty.isPrimeSlotListing = true
                                    currentPropertyInfoList.add(0, areaPrimeSlotProperty)
                                }
                    }
                }
                // Fresh developer listings replace the unused pool only when the total exceeds
                // their number and defaults outnumber developer labels.
                developersListingRequest?.let { localJob ->
                    val developersListings: List<PropertyInfo>? =
                        (withContext(Dispatchers.IO) { localJob.await() })
                    if (developersListings != null) {
                        if (!((result as? ApiSuccess<*>)?.data as PropertyInfoResponse?)?.propertyInfoList
                                .isNullOrEmpty() && getNoOfProperties() > developersListings.size) {
                            if (canAddDeveloperListings(((result as? ApiSuccess<*>)?.data as PropertyInfoResponse?)?.propertyInfoList!!)) {
                                setUnusedDevListings(developersListings as MutableList<PropertyInfo>)
                                addDevelopersListingsToPropertyInfoList(
                                    ((result as? ApiSuccess<*>)?.data as PropertyInfoResponse?)?.propertyInfoList!!
                                )
                            }
                        }
                    }
                }
                // Posted only after all inserts, so observers never see a partial list; the inline
                // project result follows afterwards.
                propertyInfoList.value = result
                newProjectsInlineRequest?.let { localJob ->
                    val inlineProjects: ProjectModel? =
                        (withContext(Dispatchers.IO) { localJob.await() })
                    // No project gives NO_DATA_RECEIVED.
                    _inlineProjectStateFlow.update {
                        if (inlineProjects != null) {
                            ApiSuccess(inlineProjects)
                        } else {
                            ApiError(ErrorResponseEnum.NO_DATA_RECEIVED)
                        }
                    }
                }
            }
    }

    /* ---------------- Use-cases ---------------- */

    fun processStoriesRequest(isSearchRequest: Boolean, isNetworkRequest: Boolean) {
        // Network story requests stop once the last story page is loaded. A search with the clear
        // flag still reaches the repository, through the field rather than getListingRepository.
        if (isSearchRequest && isNetworkRequest && !isLastPageStories()) {
            getListingRepository().storiesRequest(
                this,
                getPropertySearchQueryModel(),
                propertyStoriesList,
                isToClearStoriesData,
                isNetworkRequest
            )

        } else if (isSearchRequest && isToClearStoriesData) {
            listingRepository.storiesRequest(
                this,
                getPropertySearchQueryModel(),
                propertyStoriesList,
                isToClearStoriesData,
                isNetworkRequest
            )
        }
    }

    /**
     * recentlyViewedHelper is lateinit; calling this before it is set throws.
     */
    fun reloadRecentlyViewedProperties() = recentlyViewedHelper.reloadViewedProperties(
        listingRepository
    )

    open fun removeLanguageFromPathPattern(
        pathSegments: MutableList<String>,
        language: String
    ) {
        // Removes only the first matching segment.
        pathSegments.remove(language)
    }

    /*
    * Resets the completion status to all if it is set to off plan
    * */
    fun resetCompletionStatusIfOffPlan() {
        val model: PropertySearchQueryModel? = getPropertySearchQueryModel()
        if (model?.completionStatus.equals(CompletionStatusEnum.OFF_PLAN.value))
            getPropertySearchQueryModel()?.completionStatus = CompletionStatusEnum.ALL.value
    }

    fun resetMapHashCode() {
        purposeCategoryHashCode = -1
        allFilterExceptPurposeCategoryHashCode = -1
    }

    /*
    * Resets the minimum and maximum price
    * */
    fun resetPriceOnRentalFrequencyChanged() {
        val model: PropertySearchQueryModel? = getPropertySearchQueryModel()
        // Does not republish; callers must notify observers themselves.
        model?.priceMin = 0
        model?.priceMax = 0
    }

    /*
      * Resets the search query model to its defaults
      * */
    fun resetPropertySearchQueryModel(context: Context) {
        // The same instance, now reset, is set again to notify observers.
        propertySearchQueryModel.value = getDefaultPropertySearchQueryModel(context)
    }

    /**
     * Resets the search query model to its defaults for off-plan projects for sale
     */
    fun resetPropertySearchQueryModelForProjects(context: Context) {
        val newModel = getDefaultPropertySearchQueryModel(context)
        // The default query turned into a for-sale, off-plan search.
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
        // Records recent locations, marks the model as the guest user's, then stores it; the
        // userId change stays on the live model.
        model?.let {
            saveRecentLocations(it, cityId)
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
        // Both the included and excluded lists must be non-null, and both being empty saves
        // nothing. Included locations are recorded as added and excluded ones as excluded, each
        // with the current time.
        if ((model != null && model.getExcludedLocationsList() != null) && model.getLocationList() != null) {
            val includeLocations: ArrayList<LocationInfo> =
                ArrayList(model.getLocationList()) as ArrayList<LocationInfo>
            val excludeLocations: ArrayList<LocationInfo> =
                ArrayList(model.getExcludedLocationsList()) as ArrayList<LocationInfo>

            if (includeLocations.isEmpty() && excludeLocations.isEmpty()) {
                return
            }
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

    @Synchronized
    open fun saveSearchQuery(cityId: Int, isToShowAlert: Boolean) {
        // Synchronized on this view model. cityId goes to saveRecentLocations, isToShowAlert is
        // passed as the second repository argument (the slot saveLastSearch fills with
        // firstLocationHasGeometry), and the last two arguments are false.
        val model = getPropertySearchQueryModel()
        model?.let {
            saveRecentLocations(it, cityId)
            saveRecentAgencies(it)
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

    fun selectedValueMap(selectedKeyValueList: List<KeyValueModel<*>>): List<String> {
        val selectedValueMap = ArrayList<String>()
        var mId: Int
        // Int values are string resources: a resource text containing '+' (such as '7+') is used
        // as is, else the key. Other values are used as text when they contain '+', else the key.
        selectedKeyValueList.forEach {
            if (it.value is Int) {
                mId = it.value as Int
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
        // No context, so the application's resources are used.
        setActionBarTitle(actionBarTitle, null)
    }

    fun setAdCurrentPosition(position: Int) {
        this.adCurrentPosition = position
    }

    fun setAdvancedFilter(key: String) {
        // Changes the live model in place, then republishes through the 300 ms debounce. setBaths
        // and setBeds below follow the same pattern.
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

    fun setBuyAllSelectedFromHome(selected: Boolean) {
        isBuyAllSelectedFromHome = selected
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

    fun setCurrentPropertiesCount(currentPropertiesCount: Int) {
        // Adds to the running total, and only 0 resets it: 25 then 25 gives 50, and 0 after that
        // gives 0.
        this.currentPropertiesCount =
            if (currentPropertiesCount != 0) (this.currentPropertiesCount + currentPropertiesCount) else currentPropertiesCount
    }

    fun setDataReceived(dataReceived: Boolean) {
        // Clearing the flag also resets the first-run trigger through isFirstRunTriggered, which
        // does nothing here.
        isDataReceived = dataReceived
        if (!isDataReceived)
            isFirstRunTriggered("firstRunTrigger", false)
    }

    fun setDealOfTheWeekEnabled(dealOfTheWeekEnabled: Boolean) {
        this.isDealOfTheWeekEnabled = dealOfTheWeekEnabled
    }

    fun setDeveloperListingsEnabled(developerListingsEnabled: Boolean) {
        this.isDeveloperListingsEnabled = developerListingsEnabled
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

    fun setFromSaveSearch(fromSaveSearch: Boolean) {
        isFromSaveSearch = fromSaveSearch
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

    fun getInterceptionVariant(): String? = interceptionVariant

    fun setInterceptionsOnBoarding() {
        // Only ever switches on; setShowInterceptionsOnboarding can turn it off again.
        if (!showInterceptionsOnboarding)
            showInterceptionsOnboarding = true
    }

    fun setItemCount(count: Int) {
        this.itemCount = count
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

    protected fun setNewProjectsInlineRequest(newProjectsInlineRequest: Deferred<ProjectModel?>?) {
        this.newProjectsInlineRequest = newProjectsInlineRequest
    }

    fun setNoOfDevListingsAdded(noOfDevListingsAdded: Int) {
        this.noOfDevListingsAdded = noOfDevListingsAdded
    }

    fun setNoOfProperties(value: Int) {
        // Uses setValue, so call it on the main thread only.
        _noOfPropertiesLiveData.value = value
    }

    fun setPropertiesInClickJob(job: Job?) {
        propertiesInClickJob = job
    }

    protected fun setSearchRequest(request: Job?) {
        this.searchRequest = request
    }

    fun setPropertySearchQueryModel(searchQueryModel: PropertySearchQueryModel) {
        // Replaces the query, clears the clicked-pin and map property lists, then mirrors the
        // commute flag.
        propertySearchQueryModel.value = searchQueryModel
        initialPropertiesInClick.setValue(ArrayList<MapProperty>())

        mapPropertyLiveData.setValue(ArrayList<PropertyInfo>())
        isCommuteEnabledLiveData.setValue(searchQueryModel.isCommuteBasedSearchEnabled())
    }

    fun getPropertyType(): String? = propertyType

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

    fun setUsedDeveloperListings(usedDeveloperListings: MutableList<PropertyInfo>) {
        this.usedDeveloperListings = usedDeveloperListings
    }

    fun setUnusedDevListings(unusedDevListings: MutableList<PropertyInfo>) {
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

    fun setRecommendedPropertiesIds(recommendedPropertiesIds: ArrayList<Double>?) {
        this.recommendedPropertiesIds = recommendedPropertiesIds
    }

    fun setRecommendedPropertiesSort(queryParamValue: String) {
        // Maps a deep-link sort value to a sort key. Both TruBroker values give TRU_BROKER_SORT,
        // and unknown values give POPULARITY.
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

    open fun setPropertyStatusBaseHelper(propertyStatusBaseHelper: PropertyStatusBaseHelper) {
        this.propertyStatusBaseHelper = propertyStatusBaseHelper
    }

    fun setStoryId(storyId: String) {
        this.storyId = storyId
    }

    open fun shouldShowTruCheckFilter(): Boolean {
        // Hidden during commute search and when there is no query.
        getPropertySearchQueryModel()?.let {
            return !it.isCommuteBasedSearchEnabled()
        }
        return false
    }

    open fun startPropertyContourFilterSortTask() {
    }

    open fun toggleFavorite(externalID: String, isFavorite: Boolean):
            MutableLiveData<ApiResult<*>?> {
        // The LiveData is returned at once; its value is set when the toggle finishes.
        val favoritesMutableLiveData = MutableLiveData<ApiResult<*>?>()
        viewModelScope.launch {
            var result: ApiResult<Boolean?>? = null
            // Guests keep favourites locally; signed-in users sync them with their account
            if (userManager.userId == null) {
                result = getFavouritesRepository().toggleFavoritesLocal(
                        externalID,
                        isFavorite
                )
            } else {
                result = getFavouritesRepository().toggleFavorites(
                        externalID,
                        isFavorite, userManager.getUserId()
                )
            }

            favoritesMutableLiveData.value = result
        }
        return favoritesMutableLiveData
    }

    fun toggleCommuteSearch(toEnabledCommuteSearch: Boolean) {
        // Turning commute search off also cancels commute tasks without resetting the page number.
        getPropertySearchQueryModel()?.setCommuteBasedSearchEnabled(toEnabledCommuteSearch)
        isCommuteEnabledLiveData.value = toEnabledCommuteSearch

        if (!toEnabledCommuteSearch) {
            cancelCommuteBasedTasks(false)
        }
    }

    fun shouldLoadOffPlanData(listingItems: List<Any>): Boolean {
        // Off-plan rails need the rail flag, a non-empty listing, no remarketing, a purpose other
        // than rent, and a completion status other than OFF_PLAN.
        return (isOffPlanRailEnabled() && !listingItems.isEmpty() && !isRemarketingCampaign()
                && getPropertySearchQueryModel()?.getPurpose()?.getSlug() != PurposeEnum.to_rent.getSlug() &&
                getPropertySearchQueryModel()?.getCompletionStatus() != CompletionStatusEnum.OFF_PLAN.value)
    }

    protected open fun shouldFetchDealOfTheWeek(): Boolean {
        // Only on a fresh result list, with the feature on and a location more than two levels
        // deep.
        return (isDealOfTheWeekEnabled && Configuration.LOAD_DEAL_OF_WEEK && isToClearLastLoadedContent &&
                isLocLevelGreaterThanTwo(getPropertySearchQueryModel()))
    }

    fun setShouldLogOffPlanImpression(log: Boolean) {
        this.shouldLogOffPlanImpression = log
    }

    fun totalPropertyCountCall(algoliaPropertyCount: Int) {
        // Cancels the previous count request. Without a query, the total becomes 0.
        totalPropertiesApi7Call?.cancel()
        val model = getPropertySearchQueryModel()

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
                    val item = getPropertySearchQueryModel()?.getPropertyType()
                    // A response whose data is not a CategoriesModel leaves the total unchanged.
                    val data = response.data as? CategoriesModel

                    // Top-level types use the parent category count, sub-types their own;
                    // the passed-in count is the fallback when the category is missing
                    data?.let {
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
                    // A request failure zeroes the total, while no internet is reported through
                    // propertyInfoList instead.
                    when ((response as? ApiError)?.error) {
                        ErrorResponseEnum.API_REQUEST_FAILURE -> {
                            setNoOfProperties(0)
                        }
                        ErrorResponseEnum.NO_INTERNET_CONNECTION -> {
                            propertyInfoList.postValue(ApiError(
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

    /**
     * Does nothing here, so publisherAdRequest keeps whatever value it already had.
     */
    open fun buildPublishRequest(){

    }
    open fun getSelectedFrequencyId(propertySearchQueryModel: PropertySearchQueryModel?) :Int{
        // Case-insensitive match on the frequency key, else the first entry; an empty frequency
        // list throws.
        return (Configuration.frequencyList.find { it.key.equals(propertySearchQueryModel?.getFrequency(), true) }
            ?: Configuration.frequencyList.first()).id
    }

    open fun addPropertyForUniqueLead(
        propertyInfo: PropertyInfo, leadsButtonEnum: LeadButton.LeadButtonsEnum,
        pageNamesEnum: PageNamesEnum
    ) {

    }

    open fun trackPropertyInteractionForRecommendation(propertyInfo: PropertyInfo?) {
        // Null properties are ignored.
        propertyInfo?.let {
            recommenderRepository.trackPropertyInteractionForRecommendation(
                this,
                propertyInfo.getPropertyInteractionRequestBody(preferenceHandler, userManager, true)
            )
        }
    }

    open fun setActionBarTitle(location: String?, context: Context? = null) {
        // Needs a selected city; otherwise the title is left unchanged. The template receives the
        // city then the location, or the location then the city in right-to-left mode; a null
        // location sets an empty title.
        val resources = context ?: this.getApplication<Application>();
        getPropertySearchQueryModel()?.selectedCity ?: return

        actionBarTitle.value = if (location != null) String.format(
            resources.getString(R.string.search_listing_action_bar_lbl),
            if (Configuration.isRTL(preferenceHandler)) location else getPropertySearchQueryModel()?.selectedCity?.getCityTitle(
                preferenceHandler.language
            ),
            if (Configuration.isRTL(preferenceHandler)) getPropertySearchQueryModel()?.selectedCity?.getCityTitle(
                preferenceHandler.language
            ) else location
        ) else ""
    }

    fun setRecommendedPropertiesIds(deepLink: Uri?) {
        // Takes the first query part containing 'listing_ids', splits the text after its first '='
        // on commas, and appends the numeric ids: 'listing_ids=12,34' adds 12.0 and 34.0. A
        // matching part without '=' throws. The two screen flags are set even when the id list is
        // null.
        deepLink?.query?.split("&")
            ?.firstOrNull { it.contains("listing_ids") }
            ?.let {
                recommendedPropertiesIds?.addAll(
                    getIdsList(it.split("=")[1].split(","))
                )
                isToOpenResultScreen = true
                isToAllowOpenFilter = true
            }
    }

    open fun trackSearchInteractionForRecommendation() {
        // Sent only while connected.
        if (this.isConnectedToInternet()) {
            recommenderRepository.trackSearchInteractionForRecommendation(
                this,
                getSearchInteractionRequestBody(getPropertySearchQueryModel())
            )
        }

    }

    open fun translateDeeplink(pathSegments: List<String>) {
        DeepLinkHelper.translateDeepLink(pathSegments)
    }

    fun updateResidenceType(residenceType: String) {
        // Sets the value at once, without the debounce and sort normalization that
        // updateFilterResidenceTypeStatus goes through.
        propertySearchQueryModel.value?.let {
            val propertySearchQueryModel = it as PropertySearchQueryModel
            propertySearchQueryModel.setResidenceType(residenceType)
        }
        val value = propertySearchQueryModel.value
        propertySearchQueryModel.value = value
    }

    fun updateCompletionStatus(completionStatus: String) {
        propertySearchQueryModel.value?.let {
            val propertySearchQueryModel = it as PropertySearchQueryModel
            propertySearchQueryModel.setCompletionStatus(completionStatus)
        }
        val value = propertySearchQueryModel.value
        propertySearchQueryModel.value = value
    }

    fun updatePropertySearchQueryModel(propertySearchQueryModel: PropertySearchQueryModel?) {
        // A null model is ignored.
        propertySearchQueryModel?.let {
            this.propertySearchQueryModel.value = it
        }
    }

    /**
     * Copies a deep link's query-string filters onto the current search query model.
     */
    fun applyFilters(uri: Uri) {
        getPropertySearchQueryModel()?.let {
            // Fills the live model in place from the URI's query string; there is no republish
            // here.
            getMapSearchQueryHelper().mapSearchQueryModelForQueryString(getApplication(), currencyRepository, areaRepository, it, getLocationsRepository(), agencyRepository, getAreaUnitConstraints(), uri, preferenceHandler.language)
        }
    }

    /**
     * Takes the location picker's answer (300): its added and excluded locations become the
     * query's, which is published again.
     */
    fun applyPickedLocations(data: Intent) {
        getPropertySearchQueryModel()?.apply {
            // A missing extra keeps the previous list.
            locationList = data.getParcelableArrayListExtra<LocationInfo>("added_locations") ?: locationList
            excludedLocationsList = data.getParcelableArrayListExtra<LocationInfo>("excluded_locations") ?: excludedLocationsList
        }
        updatePostPropertySearchQueryModelJob()
    }

    // Restarts a short debounce, then normalizes the sort options and re-publishes the query model.
    fun updatePostPropertySearchQueryModelJob(): Job? {
        // Calls within 300 ms of each other collapse into one republish. A TruBroker sort is set
        // back to popularity when canShowTruBrokerFirstSort(true) is false, which is always the
        // case here, and TruCheck stays on only with the TruCheck sort.
        updatePropertySearchQueryModelJob?.cancel()
        updatePropertySearchQueryModelJob = viewModelScope.launch {
            delay(300)
            ensureActive()
            if (!canShowTruBrokerFirstSort(true) && getPropertySearchQueryModel()?.getSort() == Configuration.TRU_BROKER_SORT) {
                getPropertySearchQueryModel()?.setSort(Configuration.POPULARITY)
            }
            if (getPropertySearchQueryModel()?.getSort() != Configuration.TRUCHECK_SORT) {
                getPropertySearchQueryModel()?.setTrucheckEnabled(false)
            }
            propertySearchQueryModel.value = propertySearchQueryModel.value
        }
        return updatePropertySearchQueryModelJob
    }

    fun updateFilterFurnishingStatus(furnishingStatus: String) {
        propertySearchQueryModel.value?.let {
            val propertySearchQueryModel = it as PropertySearchQueryModel
            propertySearchQueryModel.setFurnishingStatus(furnishingStatus)
        }
        updatePostPropertySearchQueryModelJob()
        // The search is saved immediately, before the debounced republish has normalized the sort.
        if (!firebaseRemoteConfig().getBoolean("is_bottom_navigation_enabled")) {
            saveSearchQuery(Configuration.RECENT_LOCATIONS_LIMIT, true)
        }
    }

    fun updateFilterCompletionStatus(completionStatus: String) {
        propertySearchQueryModel.value?.let {
            val propertySearchQueryModel = it as PropertySearchQueryModel
            propertySearchQueryModel.setCompletionStatus(completionStatus)
        }
        updatePostPropertySearchQueryModelJob()

        if (!firebaseRemoteConfig().getBoolean("is_bottom_navigation_enabled")) {
            saveSearchQuery(Configuration.RECENT_LOCATIONS_LIMIT, true)
        }
    }

    fun updateFilterResidenceTypeStatus(residenceType: String) {
        propertySearchQueryModel.value?.let {
            val propertySearchQueryModel = it as PropertySearchQueryModel
            propertySearchQueryModel.setResidenceType(residenceType)
        }
        updatePostPropertySearchQueryModelJob()
    }

    fun updateFavoritesPushedTime() {
        preferenceHandler.setLastSyncTime(DataSyncEnums.FAVOURITE_SYNC)
    }

    open fun updatePropertyViewedStatusToContacted(propertyId: String) {
        listingRepository.updateViewedPropertyStatus(
            propertyId,
            PropertyViewedStatusEnum.CONTACTED
        )
    }

    open fun updateQuickFilterList(isToAddItem: Boolean) {
        // Removing drops the commute, furnishing, bed, bath and more chips. Adding appends bed and
        // bath, removes commute and furnishing, then appends more.
        if (!isToAddItem) quickFilters.removeAll {
            it.quickFilterEnum == FILTER_COMMUTE ||
                    it.quickFilterEnum == FILTER_FURNISHING ||
                    it.quickFilterEnum == FILTER_BED_ROOM ||
                    it.quickFilterEnum == FILTER_BATH_ROOM ||
                    it.quickFilterEnum == FILTER_MORE
        } else {
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_BED_ROOM))
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_BATH_ROOM))
            quickFilters.removeAll {
                it.quickFilterEnum == FILTER_COMMUTE ||
                        it.quickFilterEnum == FILTER_FURNISHING
            }
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_MORE))
        }
    }

    fun updateQuickFilterTabAccordingToPropertyType(): Boolean {
        // Plots always lose the residential chips. Commercial toggles them, removing them when
        // shown and adding them when not. Other parents change nothing, and the method always
        // returns true.
        val isResidential = isShowingResidentialQuickFilters()
        getPropertySearchQueryModel()?.let { propertySearchQueryModel ->
            when (propertySearchQueryModel.getTypeParentId()) {
                PropertyTypeEnum.PLOTS.getTypeId(this.getApplication<Application>().applicationContext) -> {
                    updateQuickFilterList(false)
                }
                PropertyTypeEnum.COMMERCIAL.getTypeId(this.getApplication()) -> {
                    if (isResidential) {
                        updateQuickFilterList(false)
                    } else {
                        updateQuickFilterList(true)
                    }
                }
            }
        }
        return true
    }

    fun updateNumberOfCommuteProperties() {
        numberOfCommutePropertiesLiveData?.value = ApiSuccess(-1)
    }

    open fun getCommutePropertiesByFeatureList(mapProperties: List<MapProperty>) {

    }

    fun updateQuickFilterTabsState() {
        // Every chip is first deselected. TruCheck follows the query flag, and the sort chip is
        // selected for any non-empty sort other than popularity. Other chips are selected when an
        // applied chip has the same type, and the location chip also when an excluded location is
        // applied. A matching applied chip can also select TruCheck.
        quickFilters.forEach { quickFilter ->
            quickFilter.isSelected = false
            if (quickFilter.getQuickFilterEnum() == QuickFilterEnum.FILTER_TRUCHECK) {
                quickFilter.isSelected = getPropertySearchQueryModel()?.isTrucheckEnabled() ?: false
            }
            if (quickFilter.getQuickFilterEnum() == QuickFilterEnum.FILTER_SORT && (!getPropertySearchQueryModel()?.getSort()
                    .isNullOrEmpty() && Configuration.POPULARITY != getPropertySearchQueryModel()?.getSort())
            ) {
                quickFilter.isSelected = true
            } else {
                for (appliedQuickFilter in appliedQuickFiltersList) {
                    if (quickFilter.getQuickFilterEnum() == FILTER_LOCATION && appliedQuickFilter.getQuickFilterEnum() == FILTER_EXCLUDED_LOCATION) {
                        quickFilter.isSelected = true
                        break
                    }

                    if (quickFilter.getQuickFilterEnum() == appliedQuickFilter.getQuickFilterEnum()) {
                        quickFilter.isSelected = true
                        break
                    }
                }
            }

        }
    }

    open fun startPropertyContourFilterSortTask(
        mapProperties: List<MapProperty>,
        isComposeEnabled: Boolean
    ) {

    }

    open fun generatePropertyContourMap(commuteLocationEnum: CommuteLocationEnum) {

    }

    fun cancelPropertyContourMapTask(calculatePropertyContourFilterSortJob: Job?) {
        // A null job is ignored.
        calculatePropertyContourFilterSortJob?.let { job ->
            job.cancel()
        }
    }

    open fun ingestMetrics(
        propertyInfo: PropertyInfo,
        metricEntity: MetricEntityEnum,
        source: MetricSourceEnum,
        timeSpentOnPage: Long,
        deeplink: String? = null
    ) {
        // Single-metric upload through the repository's LiveData variant; timeSpentOnPage fills
        // the time-stamp slot, and deeplink fills the phone slot.
        val clientId = userManager.getUniqueUserId(preferenceHandler)
        val clientSessionId = Configuration.getClientSessionId(this.getApplication())
        val ovationInfo = getOvationInfoBuilder(
            clientId,
            clientSessionId,
            propertyInfo.externalID,
            metricEntity,
            source,
            timeSpentOnPage,
            deeplink,
            propertyInfo
        ).build()

        val gson = Gson()
        val jsonString = gson.toJson(ovationInfo, OvationMetricInfo::class.java)
        val json = gson.fromJson(jsonString, JsonElement::class.java)
        ovationRepository.ingestMetrics(this, ingestMetricsLiveData, json)
    }

    open fun ingestMetrics(
        propertyInfo: PropertyInfo,
        metricEntity: MetricEntityEnum,
        source: MetricSourceEnum,
        timeSpentOnPage: Long,
    ) {
        // A call with four arguments resolves to this overload, which passes a null deeplink.
        ingestMetrics(propertyInfo, metricEntity, source, timeSpentOnPage, null)
    }

    open fun cancelPropertyContourMapTask(
        generateContourJob: Job?,
        commuteLocationEnum: CommuteLocationEnum
    ) {

    }

    protected open fun addOffPlanQuickFilters(
        list: ArrayList<QuickFilterItem>,
        context: Context
    ) {

    }

    /**
     * Null unless the last result is an ApiSuccess holding a PropertyInfoResponse; Java sees this
     * as getPropertyInfoListData.
     */
    @JvmName("getPropertyInfoListData")
    fun getPropertyInfoList(): List<PropertyInfo>? {
        return ((propertyInfoList.value as? ApiSuccess<*>)?.data as? PropertyInfoResponse)?.propertyInfoList
    }

    val locationPurpose: String
        get() = ""

    open val listingSearchType: String
        get() = ""

    /**
     * Used by processSearchListingsRequest, totalPropertyCountCall and network story requests;
     * other calls use the listingRepository field directly.
     */
    open fun getListingRepository(): ListingRepository = listingRepository

    open fun getLocationsRepository(): LocationsRepository = locationsRepository

    open fun getAlgoliaManager(): AlgoliaManagerBase = algoliaManager

    open val listingSearchId: String
        get() = ""

    /**
     * Both ad unit parts are empty here, so getAdUnitID gives '' or just the new-projects suffix.
     */
    open val purposeBasedAdUnit: String
        get() = ""
    open val customAdUnitId: String
        get() = ""

    /**
     * Commute paging methods; neither changes commutePageNumber here.
     */
    open fun increaseCommutePageNumber() {

    }

    open fun resetCommutePageNumber() {

    }

    /**
     * No exclude-location alert is shown here.
     */
    open fun isExcludeLocationAlertToBeShown(): Boolean {
        return false
    }

    fun setExcludedLocationAlertShown() {

    }

    /**
     * The log methods from here on do nothing in this class.
     */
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

    /**
     * False, so no area prime-slot request is started.
     */
    protected open fun shouldFetchAreaPrimeSlot(): Boolean {
        return false
    }

    open fun performClick(assetName: String, adModel: AdModel?) {

    }

    /**
     * Empty here, so a full map fetch started by getMapBaseSearchResult loads nothing in this
     * class.
     */
    open fun startMapSearchFetchDataTask(purpose: String, locationId: Int) {

    }

    /**
     * Map data always counts as ready here; filtered, isochrone and contour data never do.
     */
    open fun isMapDataReady(): Boolean = true

    open fun isMapFilteredDataReady(): Boolean = false

    open fun isIsochroneDataReady(): Boolean = false

    open fun isPropertyContourDataReady(): Boolean = false

    open fun startPropertyContourMapTask(commuteLocationEnum: CommuteLocationEnum) {

    }

    /**
     * Empty here; toggleCommuteSearch calls it when commute search is switched off.
     */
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

    /**
     * Empty here; getMapBaseSearchResult calls it when only non-purpose filters change.
     */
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
     * The listing view is assumed, so getAppliedQuickFilterItems adds the purpose and completion
     * chips.
     */
    open fun isListingsView(): Boolean {
        return true
    }

    /**
     * Not the projects view, so only an explicit request or a selected project adds the
     * new-projects ad suffix.
     */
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

    /**
     * False, so processSearchListingsRequest never asks for an inline project and the project
     * state stays ApiLoading.
     */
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
    * Both filter builders return '', so fetchPriceAggregateAlgolia passes an empty filter string.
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

    /**
     * False, so processSearchListingsRequest never replaces the developer listings request here.
     */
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

    open fun updatePriceRangeOnRentFrequencyChange(): Boolean {
        return true
    }

    // tru broker
    open fun fetchTruBrokerData() {

    }

    open fun logTrubrokerToggleEvent(isChecked: Boolean) {

    }

    /**
     * False here, so the debounced republish always turns TRU_BROKER_SORT back into popularity.
     */
    open fun canShowTruBrokerFirstSort(isSearchingInMultipleLocations: Boolean): Boolean {
        return false
    }

    open fun truBrokerFirstSortEnabled(): Boolean {
        return false
    }

    open fun getInlineFilterFlowType(): String? {
        return null
    }

    val isInlineFilterVariantEnabled: Boolean
        get() = false

    fun isShowInlineFilters(): Boolean {
        return false
    }

    val isShowStoryAds: Boolean
        get() = true

    //ProjectDeltaSort
    open fun isProjectDeltaSortEnabled(): Boolean {
        // False, so the page request never asks for project delta sorting.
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

    /**
     * No remarketing here, so this check never blocks shouldLoadOffPlanData.
     */
    open fun isRemarketingCampaign(): Boolean {
        return false
    }

    open fun logCommuteSortChangedEvent() {
        }

    open fun isAdvancedFiltersEnabled(): Boolean {
        return false
    }

    open fun scrollToBottomAfterAddingKeywords(): Boolean {
        return true
    }

    open fun hideKeyboardOnKeywordDone(): Boolean {
        return false
    }

    /**
     * Residence type chips are off here.
     */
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
     * No-op; setDataReceived(false) calls it.
     */
    open fun isFirstRunTriggered(key:String, value: Boolean) {}

    open fun getFirstRunTriggered(key: String): Boolean {
        return false
    }

    open fun isUserLocationRequiredOnMap(): Boolean {
        return false
    }

    /**
     * 0, so getLocationsListAgainstSlugs never caps its slugs.
     */
    open val firstSelectedLocationLevel: Int
        get() = 0

    open fun trackSearchInteractionForRecommendationOnQueryChange(): Boolean {
        return false
    }

    open fun loadAds() {

    }

    open fun setUserSelectedAreaUnit(isUnitSquareMeter: Boolean) {

    }

    open fun updateAreaValues(): Boolean {
        return true
    }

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

    open fun getLocationTitleFromProperty(item: Array<Location>?, index: Int) : String?
    {
        return null
    }

    open fun getLocationIdFromProperty(item: Array<Location>?, index: Int) : String? {
        return null
    }

    open fun createCustomAd(context: Context?) {}

    open fun shouldShowSaveButton(): Boolean {
        return true
    }

    /**
     * False, so the older chip types (FILTER_PRICE, FILTER_AREA_RANGE and so on) and resource
     * templates are used, and getDefaultPropertySearchQueryModel clears the selected locations.
     */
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

    open fun getStoryAdDetailActivityClassName(): Class<out StoryAdDetailActivity<*>> {
        return StoryAdDetailActivity::class.java
    }

    open val userSelectedCity: LiveData<*>?
        get() = null

    open fun saveUserSelectedCity(locationInfo: LocationInfo) {}

    open fun loadBrowseByCategoryData(context: Context): LiveData<*>? {
        return null
    }

    /**
     * Set while saved filter info from an intent is being applied; the filter price slider then
     * leaves the query model's prices alone.
     */
    var processSavedFilterInfoIntentHandler: Job? = null

    /**
     * Whether the commute travel time onboarding has been seen.
     */
    var shareCommuteTravelTimeOnboardingSeen: Boolean = false

    /**
     * Price step of the filter price slider.
     */
    val step: Int
        get() = filterPriceState.value.stepSize

    /**
     * Each new price state of the filters revision, after which the price slider and area tiles
     * are rebuilt.
     */
    val filtersRevision: StateFlow<FilterPriceModel>
        get() = filterPriceState

    /**
     * True while the filter screen shows the loading shimmer.
     */
    val shimmerDataLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Sorts developer listings first while the switch is on, otherwise by popularity, and
     * refreshes the search.
     */
    open fun updateDeveloperFirstState(isDeveloperFirst: Boolean) {
        // Changes the live model, then republishes after the debounce.
        getPropertySearchQueryModel()?.sort =
            if (isDeveloperFirst) Configuration.DEVELOPER_FIRST else Configuration.POPULARITY
        updatePostPropertySearchQueryModelJob()
    }

    /**
     * The price and area ranges last picked on the unit sliders, each logged under the given tag.
     */
    open fun setPriceUnitTags(priceFrom: Number, priceTo: Number, tag: String) {
        // Only logs at debug level under the tag; nothing is stored. The rental, commercial and
        // area variants below do the same.
        Logger.d(tag, "price $priceFrom - $priceTo")
    }

    open fun setRentalPriceUnitTags(priceFrom: Double, priceTo: Double, tag: String) {
        Logger.d(tag, "rental price $priceFrom - $priceTo")
    }

    open fun setCommercialRentalPriceUnitTags(priceFrom: Double, priceTo: Double, tag: String, isCommercial: Boolean, isAmountOnRequest: Boolean) {
        Logger.d(tag, "commercial rental price $priceFrom - $priceTo, commercial $isCommercial, amount on request $isAmountOnRequest")
    }

    open fun setCommercialSalePriceUnitTags(priceFrom: Double, priceTo: Double, tag: String, isCommercial: Boolean) {
        Logger.d(tag, "commercial sale price $priceFrom - $priceTo, commercial $isCommercial")
    }

    open fun setAreaUnitTags(areaFrom: Int, areaTo: Int, tag: String) {
        Logger.d(tag, "area $areaFrom - $areaTo")
    }

    fun showShimmerData() {
        // Uses setValue, as does hideShimmerData, so call both on the main thread.
        shimmerDataLiveData.value = true
    }

    fun hideShimmerData() {
        shimmerDataLiveData.value = false
    }

    // Short suffix for trillions, billions, millions and thousands
    open fun getValueMultiplierUnit(value: Long) : String {
        // Thresholds are checked from the largest down: 1,500,000 gives 'M', and 999 gives ''.
        return when {
            value >= 1000000000000L -> "T"
            value >= 1000000000L -> "B"
            value >= 1000000L -> "M"
            value >= 1000L -> "K"
            else -> ""
        }
    }

    /**
     * Filter screen flags kept for the session; the commute onboarding counts as shown once it is
     * finished or skipped.
     */
    class FilterHistory(var isCBSOnBoardingFirstTimeShow: Boolean = true)

    /**
     * Starts with the commute onboarding still to be shown.
     */
    val filterHistoryLiveData: MutableLiveData<FilterHistory> = MutableLiveData(FilterHistory())

    /**
     * True when the price filter is limited to listings whose price is given on request.
     */
    var isAmountOnRequest: Boolean = false

    /**
     * The price unit the user picked last, or -1 before any pick.
     */
    var frequentPriceUnit: Int = -1

    open fun updateIsFrequentPriceUnit(priceUnit: Int) {
        frequentPriceUnit = priceUnit
    }

    /**
     * Hooks for screens that page area unit and popular area ranges or check the map boundary;
     * the base view model has none of them.
     */
    open fun checkBoundaryCall() {
    }

    open fun onLoadAreaUnitItems(pageSize: Int, isFromHotButtons: Boolean) {
    }

    open fun onLoadPopularAreaItems(pageSize: Int, isFromHotButtons: Boolean) {
    }

    /**
     * Slug of the purpose selected on the query model, for example "for-rent"; null while there
     * is no query model.
     */
    open fun getSelectedPurposeInput(): String? = getPropertySearchQueryModel()?.purpose?.slug

    /**
     * False without a query.
     */
    fun isCommuteBasedSearchEnabled(): Boolean = getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled == true

    /**
     * True when the query carries typed parts (locations or keywords) that the clear button can
     * take away.
     */
    open fun isQueryModelTextStyle(): Boolean {
        // False without a query model.
        val model = getPropertySearchQueryModel() ?: return false
        return !model.locationList.isNullOrEmpty() || !model.keywords.isNullOrEmpty()
    }

    /**
     * End margin of the search button in pixels, growing with the longer of the reset and clear
     * labels so the three buttons keep their share of the row.
     */
    open fun getWeightMarginEnd(resetTextLength: Int, clearTextLength: Int): Float {
        // The longer label's length times 4 dp, in system display pixels: labels of 10 and 6
        // characters at density 2 give 80 px.
        return maxOf(resetTextLength, clearTextLength) * 4f * Resources.getSystem().displayMetrics.density
    }

    /**
     * Rent frequency goes back to the default for every purpose, when any frequencies are known.
     */
    open fun setFrequencySelectedForAllPurpose() {
        // Skipped when no frequencies are configured.
        if (Configuration.frequencyList.isNotEmpty()) {
            getPropertySearchQueryModel()?.frequency = Configuration.defaultRentalFrequency
        }
    }

    /**
     * Short price label such as "1.5M"; with showPlus a value at or above maxPrice gets a "+",
     * meaning the range is open ended. The currency is not part of the label.
     */
    open fun getPriceSuffixText(maxPrice: Long, currencyInfo: CurrencyInfo?, purposeModel: PurposeModel?, price: Double, showPlus: Boolean): String {
        // Picks the unit from the whole part: 1,234,567 gives 'M' and 1.234567, shown as '1.23M'
        // because '#.##' keeps at most two decimals, while 999 stays '999'. The decimal separator
        // follows the default locale.
        val unit = getValueMultiplierUnit(price.toLong())
        val divisor = when (unit) {
            "T" -> 1000000000000.0
            "B" -> 1000000000.0
            "M" -> 1000000.0
            "K" -> 1000.0
            else -> 1.0
        }
        val text = DecimalFormat("#.##").format(price / divisor) + unit
        // With showPlus and a maxPrice of 1,000,000, a price of 1,000,000 gives '1M+'; a maxPrice
        // of 0 never adds '+'.
        return if (showPlus && maxPrice > 0 && price >= maxPrice) "$text+" else text
    }

    open fun logCbsFilterOnboardingSkipNextEvent(pageSection: String, index: Int) {
    }

    open fun logCbsFilterSubmitEvent(pageSection: String, value: String, numberOfRecord: Int, isCommuteFilter: Boolean) {
    }
}
