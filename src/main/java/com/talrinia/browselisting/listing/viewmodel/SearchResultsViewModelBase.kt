package com.talrinia.browselisting.listing.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ads.AdRequestBuilderHolder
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

/**
 * Open base class holding search-results state. Most observable fields are typed Any?, so
 * observers must cast what they receive. dldRepository is the only nullable dependency and may be
 * absent.
 */
open class SearchResultsViewModelBase(
    application: Application,
    private val propertyTypeManager: PropertyTypeManager,
    private val listingContactManager: ListingContactManager,
    private val communicationManager: CommunicationManager,
    private val propertyTypesRepository: PropertyTypesRepository,
    private val emailAlertRepository: EmailAlertRepository,
    private val listingRepository: ListingRepository,
    private val propertySearchQueryRepository: PropertySearchQueryRepository,
    private val locationsRepository: LocationsRepository,
    private val favouritesRepository: FavouritesRepository,
    private val agencyRepository: AgencyRepository,
    private val ovationRepository: OvationRepository,
    private val algoliaManager: AlgoliaManagerBase,
    private val recommenderRepository: RecommenderRepository,
    private val dldRepository: DLDRepository?,
    private val leadsUseCase: GetLeadsUseCase,
    private val keyCloakHelper: KeyCloakHelper,
    private val recommendedPropertiesUseCase: RecommendedPropertiesUseCase,
    private val similarPropertiesUseCase: SimilarPropertiesUseCase
) : BaseViewModel(application) {

    /**
     * Held so a running price update can be cancelled or checked before a new one starts.
     */
    protected var updatePriceJob: Job? = null
    protected var isToClearLastLoadedContent: Boolean = false

    private var currentPropertiesCount: Int = 0
    private var experimentGroupType: String? = null
    private var filterAggregateJob: Job? = null
    private var initialLatitude: Double? = null
    private var initialLongitude: Double? = null
    private var initialZoom: Double? = null
    private var interceptionVariant: String? = null
    private var isCommuteMappingRequired: Boolean = false
    private var isFetchingIsochrones: Boolean = false
    private var isLandingOnLastSearchEnabled: Boolean = false
    private var isSavedSearchSelected: Boolean = false
    private var isSelectionBold: Boolean = false
    private var isSmartShareFlow: Boolean = false
    private var isToAllowOpenFilter: Boolean = false
    private var mMapLocationFetchJob: Job? = null
    private var mMapSearchFetchDataTask: Job? = null
    private var previousSearchQueryModel: PropertySearchQueryModel? = null
    var projectsPageNumber: Int = 0
    private var propertiesInClickJob: Job? = null
    private var propertyContourFilterSortTask: Job? = null
    private var propertyContourMapTaskA: Job? = null
    private var propertyContourMapTaskB: Job? = null
    private var propertyType: String? = null
    private var publisherAdRequest: AdRequestBuilderHolder? = null
    /**
     * Must be assigned before first read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var recentlyViewedHelper: RecentlyViewedHelper
    private var savedSearchInfo: SavedSearchInfo? = null
    private var searchRequest: Job? = null
    private var shouldLogOffPlanImpression: Boolean = false
    private var showInterceptionsOnboarding: Boolean = false
    private var smartShareProperty: PropertyInfo? = null
    private var storiesPropertyCount: Int = 0
    private var totalPropertiesApi7Call: Job? = null
    private var updatePropertySearchQueryModelJob: Job? = null
    private var updateUICallback: UpdateUICallback? = null

    /**
     * Fixed at true for every instance; it cannot be changed after construction.
     */
    val isCompletionStatusEnabled: Boolean = true

    val inlineFilterModelLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()

    val propertyInfoList: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val propertyStoriesList: MutableLiveData<Any?> = MutableLiveData<Any?>()
    var createAlert: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val propertySearchQueryModel: MutableLiveData<Any?> = MutableLiveData<Any?>()

    val popularAreaRangeModelMutableLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    /**
     * Public and mutable: any caller can add or remove entries, keyed by a string.
     */
    val mapPropertiesAgainstLatLng: HashMap<String, ArrayList<MapProperty>> =
        HashMap<String, ArrayList<MapProperty>>()
    private var featuresWithPropertyCount: ArrayList<Feature> = ArrayList<Feature>()
    /**
     * Seeded with 0 so observers get a count at once. Outside code sees only the read-only
     * noOfPropertiesLiveData.
     */
    private val _noOfPropertiesLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>(0)
    val noOfPropertiesLiveData: LiveData<Any?> = _noOfPropertiesLiveData
    protected var showAlertButton: Boolean = true

    var recommendedPropertiesObserver: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val initialPropertiesInClick: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val isShowTapTarget: MutableLiveData<Any?> = MutableLiveData<Any?>()

    companion object {
        const val FIRST_RUN_TRIGGER: String = "firstRunTrigger"
        // Public sentinel -1, available to callers outside this class.
        const val INITIAL_POSITION: Int = -1
        private const val MAX_INDEX: Int = 15
        private const val STEP: Int = 4
        private const val TAB_POSITION_COMMERCIAL: Int = 2
        private const val TAB_POSITION_PLOT: Int = 1
        private const val TAB_POSITION_RESIDENTIAL: Int = 0
    }

    var isFiltersApplied: Boolean = false
    val actionBarTitle: MutableLiveData<Any?> = MutableLiveData<Any?>()
    /**
     * Read once from Configuration when the view model is built. Later changes there are not
     * picked up unless this list is the same object.
     */
    val bedList: List<KeyValueModel<*>> = Configuration.bedList
    val bathList: List<KeyValueModel<*>> = Configuration.bathList
    protected var isFromSaveSearch: Boolean = false
    var isFromPropertyDetail: Boolean = false
    var isUpdateHomeScreenSliderDisabled: Boolean = false
    private var isToClearStoriesData: Boolean = true
    val onCityChanged: MutableLiveData<Any?> = MutableLiveData<Any?>()
    private var recommendedPropertiesIds: ArrayList<Double> = ArrayList<Double>()
    private var recommendedSort: String = ""
    private val mapPropertiesList: HashMap<String, MapProperty> = HashMap<String, MapProperty>()

    /**
     * These four models are vals, so they are set up once and changed only in place. The protected
     * models below are vars and can be replaced.
     */
    private val inlineLocationsFiltersModel: InlineLocationsFiltersModel = InlineLocationsFiltersModel()
    private val inlinePriceFiltersModel: InlinePriceFiltersModel = InlinePriceFiltersModel()
    private val inlineAreaFiltersModel: InlineAreaFiltersModel = InlineAreaFiltersModel()
    private val inlineBedsFiltersModel: InlineBedsFiltersModel = InlineBedsFiltersModel()
    protected var inlineFurnishingFilterModel: InlineFurnishingStatusFiltersModel = InlineFurnishingStatusFiltersModel(emptyList())
    protected var inlineCompletionFilterModel: InlineCompletionStatusFiltersModel = InlineCompletionStatusFiltersModel(emptyList())
    protected var inlineFrequencyFilterModel: InlineRentalFrequencyFiltersModel = InlineRentalFrequencyFiltersModel(emptyList())
    protected var inlineAdvancedFilterModel: InlineAdvancedFilterModel = InlineAdvancedFilterModel(emptyList())
    protected var inlinePriceFiltersModelRevision1: InlinePriceFiltersModelRevision1 = InlinePriceFiltersModelRevision1(0.0)
    protected var inlineBedsFiltersModelRevision1: InlineBedsFiltersModelRevision1 = InlineBedsFiltersModelRevision1(emptyList())
    /**
     * Unlike the other inline models this one is nullable, so callers must handle null.
     */
    protected var inlineBathsFiltersModel: InlineBathsFiltersModel? = InlineBathsFiltersModel(emptyList())
    protected var inlineAreaFiltersModelRevision1: InlineAreaFiltersModelRevision1 = InlineAreaFiltersModelRevision1(0.0, 0.0)
    protected var inlineLocationsFiltersModelRevision1: InlineLocationsFiltersModelRevision1 = InlineLocationsFiltersModelRevision1(emptyList())

    private val storyAdsModel: StoryAdsModel = StoryAdsModel()

    private val mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase = MapBoxStaticImageGeneratorBase()
    private val nativeAd: MutableLiveData<Any?> = MutableLiveData<Any?>()
    /**
     * Both ad flows start at null, and collectors receive that null first.
     */
    val nativeAds: MutableStateFlow<Any?> = MutableStateFlow<Any?>(null)
    val projectNativeAds: MutableStateFlow<Any?> = MutableStateFlow<Any?>(null)
    var quickFilters: ArrayList<QuickFilter> = ArrayList<QuickFilter>()
    val quickFilterItems: ArrayList<QuickFilterItem> = ArrayList<QuickFilterItem>()
    private var propertyStatusBaseHelper: PropertyStatusBaseHelper = PropertyStatusBaseHelper()
    val mapPropertyLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    private val _mapFeatureLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val mapFeatureLiveData: LiveData<Any?> = _mapFeatureLiveData
    protected val clickedClusterMapProperties: ArrayList<MapProperty> = ArrayList<MapProperty>()
    /**
     * Both hash codes start at -1 and hold that value until one is stored.
     */
    private var purposeCategoryHashCode: Int = -1
    private var allFilterExceptPurposeCategoryHashCode: Int = -1
    /**
     * LinkedHashMap keeps insertion order, so iterating it returns entries in the order they were
     * added.
     */
    private val propertyInfoHashMapTemp: LinkedHashMap<String, PropertyInfo> = LinkedHashMap<String, PropertyInfo>()
    private val ingestMetricsLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    var ingestMetricsRev1LiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    private var errorResponse: ErrorResponse? = null

    private val appliedQuickFiltersList: ArrayList<QuickFilter> = ArrayList<QuickFilter>()
    /**
     * Defaults to 3 per page.
     */
    private var adCountPerPage: Int = 3
    private val rangeGenerator: RangeGeneratorBase = RangeGeneratorBase()

    var isNoResultFound: Boolean = false
    protected var isDataReceived: Boolean = false

    var isFromHome: Boolean = false
    protected var flowType: String = FlowTypeEnum.FLOW_TYPE_LISTING.value
    protected var storyId: String = ""

    private val commutePropertyLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    /**
     * Explicitly seeded with null, so observers receive null before any real value.
     */
    private val isCommuteEnabledLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>(null)
    var numberOfCommutePropertiesLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    private var sortedCommuteData: ArrayList<MapProperty> = ArrayList<MapProperty>()

    private var isochronesA: ArrayList<Isochrone> = ArrayList<Isochrone>()
    private val propertyContoursA: HashMap<String, Int> = HashMap<String, Int>()
    private var isochronesB: ArrayList<Isochrone> = ArrayList<Isochrone>()
    private val propertyContoursB: HashMap<String, Int> = HashMap<String, Int>()
    private val baseStringResourceFormatter: BaseStringResourceFormatter = BaseStringResourceFormatter()

    /**
     * Starts from a default FilterPriceModel, exposed only as a read-only StateFlow.
     */
    private val _filterPriceState: MutableStateFlow<FilterPriceModel> = MutableStateFlow(FilterPriceModel())
    val filterPriceState: StateFlow<FilterPriceModel> = _filterPriceState.asStateFlow()

    var pageSectionForActivityLog: String = ""
    var isFromWeb: String = ""
    /**
     * Starts at -1 while previousPageNumber starts at 1, so the two differ before any page is set.
     */
    var pageNumber: Int = -1
    var previousPageNumber: Int = 1
    var resultSource: String = ""
    val propertyInfoListFromDetail: ArrayList<PropertyInfo> = ArrayList<PropertyInfo>()
    val propertyInfoListFromDetailForCommute: ArrayList<PropertyInfo> = ArrayList<PropertyInfo>()
    val propertyInfoListForMap: ArrayList<PropertyInfo> = ArrayList<PropertyInfo>()
    /**
     * Starts at -1 before any count is stored.
     */
    protected var itemCount: Int = -1
    var remarketingPropertyId: String? = ""
    private var currentLevel: String? = ""
    /**
     * Fixed at true for every instance.
     */
    protected val isNewKeywords: Boolean = true
    var keywordsList: List<String> = ArrayList<String>()
    protected var commutePageNumber: Int = 0

    private val _priceBarsLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val priceBarsLiveData: LiveData<Any?> = _priceBarsLiveData

    /**
     * Starts in ApiLoading so collectors see a loading state before any result is emitted.
     */
    private val _filterModelForPreviousFiltersState: MutableStateFlow<Any?> = MutableStateFlow<Any?>(ApiLoading)
    val filterModelForPreviousFiltersState: StateFlow<Any?> = _filterModelForPreviousFiltersState.asStateFlow()

    /**
     * This is a var, but seoLinkResponseFlow wraps the instance present at construction, so
     * assigning a new flow here would not reach existing collectors. Emit into the current flow
     * instead. It starts with a single-shot loading event.
     */
    private var _seoLinkResponseFlow: MutableStateFlow<Any?> = MutableStateFlow<Any?>(SingleShotEvent(ApiLoading))
    val seoLinkResponseFlow: StateFlow<Any?> = _seoLinkResponseFlow.asStateFlow()

    private val _mapLocationLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val mapLocationLiveData: LiveData<Any?> = _mapLocationLiveData

    /**
     * Starts at -1 before any ad position is stored.
     */
    private var adCurrentPosition: Int = -1
    var numberOfPropertiesLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()

    /**
     * These Deferred handles keep the pending results so they can be awaited or cancelled later.
     * Each is null until its request starts.
     */
    private var areaPrimeSlotRequest: Deferred<*>? = null
    private var developersListingRequest: Deferred<*>? = null
    private var dealOfTheWeekRequest: Deferred<*>? = null
    private var newProjectsInlineRequest: Deferred<*>? = null
    private var noOfDevListingsAdded: Int = 0
    private var unusedDevListings: List<PropertyInfo> = ArrayList<PropertyInfo>()
    private var usedDeveloperListings: List<PropertyInfo> = ArrayList<PropertyInfo>()
    protected var isFiltersRevision: Boolean = false
    protected var isToOpenRecommendedScreen: Boolean = false
    protected var isToOpenResultScreen: Boolean = false
    protected var isBuyAllSelectedFromHome: Boolean = false

    /**
     * Starts in ApiLoading, exposed read-only so only this class can emit.
     */
    private val _inlineProjectStateFlow: MutableStateFlow<Any?> = MutableStateFlow<Any?>(ApiLoading)
    val inlineProjectStateFlow: StateFlow<Any?> = _inlineProjectStateFlow.asStateFlow()

    /**
     * Starts in ApiLoading, exposed read-only so only this class can emit.
     */
    private val _areaPrimeSlotFlow: MutableStateFlow<Any?> = MutableStateFlow<Any?>(ApiLoading)
    val areaPrimeSlotFlow: StateFlow<Any?> = _areaPrimeSlotFlow.asStateFlow()

    protected val inlineFilters: ArrayList<InlineFilterModel> = ArrayList<InlineFilterModel>()
    protected var isDealOfTheWeekEnabled: Boolean = true
    protected var isDeveloperListingsEnabled: Boolean = true
    /**
     * A single fixed array whose contents can still be changed in place; its values are in
     * ascending order.
     */
    private val offPlanSectionPositions: IntArray = intArrayOf(8, 12, 17, 22)
}
