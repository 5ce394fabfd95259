package com.talrinia.browselisting.listing.viewmodel

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.MapSearchQueryHelperBase
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.ListingContactManager
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.model.InlineFilterModel
import com.talrinia.browselisting.listing.model.InlineFurnishingStatusFiltersModel
import com.talrinia.browselisting.listing.model.InlineLocationsFiltersModel
import com.talrinia.browselisting.listing.model.InlineLocationsFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlinePriceFiltersModel
import com.talrinia.browselisting.listing.model.InlinePriceFiltersModelRevision1
import com.talrinia.browselisting.listing.model.QuickFilter
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.model.MapProperty
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.browselisting.utils.ranges.RangeGeneratorBase
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Isochrone
import com.talrinia.common.model.ListingRow
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api7.InlineLocationObjectModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.talrinia.locations.LocationsRepository
import com.talrinia.locations.ui.activity.AddLocationActivityRevision1
import com.mapbox.geojson.Feature
import jz.Dispatchers
import jz.Job
import jz.launch
import jz.s0_2
import mz.l0_2
import mz.x_2

open class SearchResultsViewModelBase(
) : BaseViewModel() {


    private val propertyInfoList = MutableLiveData<List<PropertyInfo>>()




    val nativeAd = MutableLiveData<Any>()
    val nativeAds: x_2<Any>

    val mapPropertyLiveData = MutableLiveData<Any>()

    // LiveData for map Features
    private val _mapFeatureLiveData = MutableLiveData<Any>()
    val mapFeatureLiveData: LiveData<Any> = _mapFeatureLiveData


      private var purposeCategoryHashCode: Int = 0
      private var allFilterExceptPurposeCategoryHashCode: Int = 0

    open lateinit var isochronesA: ArrayList<Isochrone>
    open lateinit var isochronesB: ArrayList<Isochrone>

    var itemCount = 0
    var interceptionVariant : String? = null
    lateinit var keywordsList: List<String?>

    fun getInlineOffPlanListings(model: PropertySearchQueryModel): MutableLiveData<List<PropertyInfo>> {
        return listingRepository.getOffPlanProperties(this, model) as MutableLiveData<List<PropertyInfo>>
    }

    protected val _mapLocationLiveData = MutableLiveData<Any>()
    val mapLocationLiveData: LiveData<Any> = _mapLocationLiveData

    open fun getLocationAgainstId(propertyId: String): LiveData<Any> {
        return MutableLiveData<Any>()
    }

    val listingContactManager: ListingContactManager

    var propertyType: String ?= null

    fun getLocationsListAgainstSlugs(
        list: List<InlineLocationObjectModel>,
        model: PropertySearchQueryModel?
    ): LiveData<Any> {
        return  locationsRepository.getLocationsListAgainstSlugs(extractLocationSlugs(list, model,getFirstSelectedLocationLevel()))
    }

    open val locationsRepository: LocationsRepository

    val leadsUseCase: GetLeadsUseCase
    fun getLeadButtonView(context: Context): LeadsButtonViewMain {
      return  LeadsButtonViewMain(context, getLeadsButtonResourceLayout())
    }


    fun getLeadsButtonResourceLayout(): Int {
        return R.layout.fragment_lead_buttons
    }


    val inlineProjectStateFlow: l0_2<Any>
    protected var newProjectsInlineRequest: s0_2<Any>? = null

    private var isCommuteMappingRequired: Boolean = false
    @get:Synchronized
    val mapPropertiesAgainstLatLng: HashMap<String, ArrayList<MapProperty>> = HashMap()
    val mapPropertiesList: HashMap<String, MapProperty> = HashMap()
    private val inlineFilters = ArrayList<InlineFilterModel>()



    fun getInlineModelList(): List<InlineFilterModel> {
        val inlineMassages= ArrayList<InlineFilterModel>()

        for (inlineMessageModel in inlineFilters) {
            // A filter is handed out once only, and only after enough properties are loaded to
            // reach its position; e.g. with 20 properties, a filter at position 25 waits for a
            // later call.
            if (!inlineMessageModel.isAdded && inlineMessageModel.filterPosition < currentPropertiesCount) {

                inlineMessageModel.let {
                    inlineMessageModel.let {
                            inlineMassages.add(it)

                    }
                }
            }
        }
        // Flags are set after the scan so each returned filter is skipped by every later call;
        // calling twice in a row returns an empty list the second time.
        for (inlineMessageModel in inlineMassages) {
            inlineMessageModel.isAdded =true
        }

        return inlineMassages
    }
    open fun getListingAdapter(
        activity: FragmentActivity,
        mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase,
        currencyRepository: CurrencyRepository,
        areaRepository: AreaRepository,
        listingRow: ListingRow,
        listingAdapterListener: ListingAdapter.OnClickListener,
        propertySearchQueryModel: PropertySearchQueryModel?,
        recentlyViewedHelper: RecentlyViewedHelper,
        areaUnitConstraints: BaseFilterConstraints,
        isRevision: Boolean,
        isPropertyPrice: Boolean,
        index: Boolean,
        rangeGeneratorBase: RangeGeneratorBase,
        stringResourceFormatter: BaseStringResourceFormatter,
        flowType: String
        ): ListingAdapter {
        return ListingAdapter(
            activity,
            mapBoxStaticImageGenerator,
            currencyRepository,
            areaRepository,
            listingRow,
            listingAdapterListener,
            propertySearchQueryModel, recentlyViewedHelper, areaUnitConstraints,isRevision,isPropertyPrice,index,rangeGeneratorBase,stringResourceFormatter,flowType)
    }



    fun getLocName(locations: List<LocationInfo>?): String {
        // The titles are joined with ";" between them and ";" at both ends, e.g. titles A and B
        // give ";A;B;". A null list gives ";" and an empty list gives ";;".
        return locations?.joinToString(";", ";", ";", transform = { it.title }) ?: ";"
    }


    fun getLocationTypesToShow():List<Int>{
        return AddLocationActivityRevision1.LocationTypeEnum.getAllLocationTypeList()
    }

    /**
     * Loading is posted at once on the calling thread; the result is posted from the background
     * coroutine, so observers see loading first and then success.
     */
    open fun getLocationsFromIds(ids: List<String>) {
        _mapLocationLiveData.r(ApiLoading)

        viewModelScope.launch ( Dispatchers.b()) {
            _mapLocationLiveData.o(
                ApiSuccess(
                locationsRepository.getLocationsByIdsFromAlgoliaSync(
                    ids,
                    Configuration.ALGOLIA_CITY_LEVEL
                )))
        }
    }


    /**
     * Synchronized because the stored hash codes are read, compared and overwritten in one step;
     * two overlapping calls could otherwise both see a change, or both miss it.
     */
    @Synchronized
    open fun getMapBaseSearchResult(isRequiresLoading: Boolean) {
        getPropertySearchQueryModel()?.let {
            val purpose = it.purpose.slug
            val propertyTypeId = it.propertyType?.typeId ?: it.typeParentId

            // A type id of 0 means no property type or parent type is chosen, so no map search
            // runs and the stored hash codes stay as they were.
            if (propertyTypeId != 0) {
                val purposeHashCodeChanged =
                this.purposeCategoryHashCode != it.purposeCategoryHashCode

                val filtersHashCodeChanged =
                    this.allFilterExceptPurposeCategoryHashCode != it.allFilterExceptPurposeCategoryHashCode

                // The new hash codes are stored before either task starts, so a repeat call with
                // the same query does not start the same work again.
                this.purposeCategoryHashCode = it.purposeCategoryHashCode
                this.allFilterExceptPurposeCategoryHashCode = it.allFilterExceptPurposeCategoryHashCode

                // A purpose or category change, or a forced load, drops the cached map values and
                // fetches from scratch; the early return skips cluster filtering, since the fresh
                // fetch already covers the current filters.
                if (purposeHashCodeChanged || isRequiresLoading) {
                    isCommuteMappingRequired = true
                    clearInitialMapValues()
                    startMapSearchFetchDataTask(purpose, propertyTypeId)
                    return
                }

                if (filtersHashCodeChanged) {
                    // Only the other filters changed, so the cached properties are filtered again
                    // rather than fetched; a copy is passed so the task does not share the live
                    // map that later fetches change.
                    startClusterFilterTask(HashMap(this.mapPropertiesList))
                }

            }
        }
    }






    var mMapLocationFetchJob: Job? = null
    private var currentPropertiesCount = 0

    val inlineLocationsFiltersModel: InlineLocationsFiltersModel
    val inlinePriceFiltersModel: InlinePriceFiltersModel
    lateinit var inlineFurnishingFilterModel: InlineFurnishingStatusFiltersModel
    lateinit var inlinePriceFiltersModelRevision1: InlinePriceFiltersModelRevision1
    lateinit var inlineLocationsFiltersModelRevision1: InlineLocationsFiltersModelRevision1
    open val mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase

    open val listingRepository: ListingRepository

    var mMapSearchFetchDataTask: Job? = null

    open fun getMapSearchQueryHelper(): MapSearchQueryHelperBase {
        return MapSearchQueryHelperBase()
    }

    /**
     * Anything but a success, including loading, an error or no value yet, counts as no features
     * and gives an empty list.
     */
    fun getMapFeatures(): List<Feature> {
        return when (val res = _mapFeatureLiveData.value) {
            is ApiSuccess<*> -> res.data as List<Feature>? ?: arrayListOf()
            else -> arrayListOf()
        }
    }

    /**
     * A location already in the applied list gets no chip; a null applied list gives no chips at
     * all, not one chip per location.
     */
    fun getNewAppliedLocationFilters(appliedLocationsList: List<LocationInfo?>?): List<QuickFilter> {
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

        // Excluded locations follow the included ones, so their chips always come after the
        // location chips.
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


    /**
     * Each enabled option adds its own chip with a localised label, in the order verified, video,
     * images; a null query gives an empty list.
     */
    fun getNewAppliedMoreFilters(): List<QuickFilter> {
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
                moreQuickFilter.selectedValue = application.resources.getString(R.string.lbl_quick_chip_verified_ads)
                appliedFilters.add(moreQuickFilter)
            }

            if (isVideoAds) {
                val moreQuickFilter =
                    QuickFilter(QuickFilterEnum.FILTER_MORE)
                moreQuickFilter.selectedValue = application.resources.getString(R.string.lbl_quick_chip_video_ads)
                appliedFilters.add(moreQuickFilter)
            }

            if (isAdsWithImage) {
                val moreQuickFilter =
                    QuickFilter(QuickFilterEnum.FILTER_MORE)
                moreQuickFilter.selectedValue  = application.resources.getString(R.string.lbl_quick_chip_image_ads)
                appliedFilters.add(moreQuickFilter)
            }
        }


        return appliedFilters
    }

    /**
     * An empty applied list is passed so every selected and excluded location gets a chip.
     */
    fun getNewAppliedFilters(context: Context?): List<QuickFilter> {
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

        val bedRoomQuickFilter = getBedRoomQuickFilter()
        if (bedRoomQuickFilter != null) {
            appliedFilters.add(bedRoomQuickFilter)
        }

        val bathRoomQuickFilter = getBathRoomQuickFilter()
        if (bathRoomQuickFilter != null) {
            appliedFilters.add(bathRoomQuickFilter)
        }

        val moreFilters = getNewAppliedMoreFilters()
        appliedFilters.addAll(moreFilters)

        val propertyTypeQuickFilter = getPropertyTypeQuickFilter()
        if (propertyTypeQuickFilter != null) {
            appliedFilters.add(propertyTypeQuickFilter)
        }

        // The agency filter is given the chips built so far, so every chip above must be added
        // before this call.
        val agencyList = getAgencyQuickFilter(appliedFilters)
        if (agencyList != null) {
            appliedFilters.addAll(agencyList)
        }


        val allKeywordAppliedQuickFilters = getAllKeywordAppliedQuickFilters()
        appliedFilters.addAll(allKeywordAppliedQuickFilters)

        return appliedFilters
    }

    /**
     * The zoom grows by 2.0 a level from 10.5, e.g. level "3" gives 10.5 + 2 * 2.0 = 14.5. Level
     * "6" gives the same 18.5 as level "5", and any other string, including "0" or "", gives 8.0.
     */
    open fun getMapZoom(level: String): Double {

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

}
