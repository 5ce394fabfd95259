package com.talrinia.browselisting.listing.viewmodel

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.LayoutFilterPropertyTypeTabsBinding
import com.talrinia.browselisting.detail.enums.OffPlanTypeEnum
import com.talrinia.browselisting.detail.model.OffPlanItem
import com.talrinia.browselisting.listing.model.InlineAdvancedFilterModel
import com.talrinia.browselisting.listing.model.InlineAreaFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlineBathsFiltersModel
import com.talrinia.browselisting.listing.model.InlineBedsFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlineCompletionStatusFiltersModel
import com.talrinia.browselisting.listing.model.InlineFurnishingStatusFiltersModel
import com.talrinia.browselisting.listing.model.InlineLocationsFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlinePriceFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlineRentalFrequencyFiltersModel
import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import com.talrinia.browselisting.model.FilterResponseModel
import com.talrinia.browselisting.model.InlineFilterUIModel
import com.talrinia.browselisting.model.MapProperty
import com.talrinia.browselisting.model.SeoLinkDataModel
import com.talrinia.browselisting.parser.FilterResponseParser
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.RentalFrequencyEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Configuration
import com.talrinia.locations.model.CommuteLocationEnum
import com.google.android.material.tabs.TabLayout
import com.mapbox.geojson.Feature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class SearchResultsViewModelBase : BaseViewModel() {

    private val propertyInfoList: MutableLiveData<List<PropertyInfo>> = MutableLiveData()

    private val mapPropertiesAgainstLatLng: HashMap<String, ArrayList<MapProperty>> = HashMap()
    private var featuresWithPropertyCount: ArrayList<Feature> = ArrayList()
    private var recommendedPropertiesIds: ArrayList<Double>? = null
    private val mapPropertiesList: HashMap<String, MapProperty> = HashMap()

    private lateinit var inlineFurnishingFilterModel: InlineFurnishingStatusFiltersModel
    private lateinit var inlineCompletionFilterModel: InlineCompletionStatusFiltersModel
    private lateinit var inlineFrequencyFilterModel: InlineRentalFrequencyFiltersModel
    private lateinit var inlineAdvancedFilterModel: InlineAdvancedFilterModel
    private lateinit var inlinePriceFiltersModelRevision1: InlinePriceFiltersModelRevision1
    private lateinit var inlineBedsFiltersModelRevision1: InlineBedsFiltersModelRevision1
    private lateinit var inlineBathsFiltersModel: InlineBathsFiltersModel
    private lateinit var inlineAreaFiltersModelRevision1: InlineAreaFiltersModelRevision1
    private lateinit var inlineLocationsFiltersModelRevision1: InlineLocationsFiltersModelRevision1

    private val _mapFeatureLiveData = MutableLiveData<ArrayList<Feature>>()

    private val clickedClusterMapProperties = ArrayList<MapProperty>()

    //Map Initial values
    private var initialZoom: Double? = null
    private var initialLatitude: Double? = null
    private var initialLongitude: Double? = null

    private var isToClearLastLoadedContent = false


    /**
     * The inline models must be initialised here first. The shouldAdd* checks read lateinit fields
     * and throw if these have not been set.
     */
    fun processInlineFilterData(filterResponseModel: FilterResponseModel, searchQueyData: PropertySearchQueryModel) {
        var filterUIModel = FilterResponseParser(searchQueyData).convertToFilterUiModel(filterResponseModel)
        initInlineModels(filterUIModel)
        viewModelScope.launch(Dispatchers.IO) {
            val filterList = getLocationIdsFromAlgolia(getInlineLocationsFiltersModelRevision1().data)
            // Keep only the locations returned by getLocationIdsFromAlgolia whose locationId also
            // appears in the parsed filter data, so no location is shown that the filter response
            // did not include.
            val matching = filterList.filter { filterItem ->
                getInlineLocationsFiltersModelRevision1().data.any { pegasusItem ->
                    pegasusItem.locationId == filterItem.locationId
                }
            }
            // Sort the matches by their index in the parsed list, keeping the filter response's
            // order rather than the lookup's. For example, parsed ids [7, 3, 9] and looked-up ids
            // [9, 7] give [7, 9].
            val filteredSet = matching.sortedWith(compareBy<LocationInfo> { location ->
                getInlineLocationsFiltersModelRevision1().data.indexOfFirst { it.locationId == location.locationId }
            })
            // The list is replaced, not cleared in place, so filteredSet, which was built from the
            // old list, stays intact.
            getInlineLocationsFiltersModelRevision1().data = ArrayList()
            getInlineLocationsFiltersModelRevision1().data = filteredSet
            // filterUIModel.locations is refilled with the same sorted set, so the posted UI model
            // and the inline locations model agree.
            filterUIModel.locations.clear()
            filterUIModel.locations.addAll(filteredSet)
            // This runs on Dispatchers.IO, so the result is delivered with postValue rather than
            // by setting value.
            createInlineFilterModelList()
            inlineFilterModelLiveData.postValue(filterUIModel)
        }

    }

    /**
     * The advanced inline filter is offered only when the query has no advanced filter yet and the
     * response has advanced options.
     */
    private fun shouldAddAdvancedInlineFilter(): Boolean {
        return propertySearchQueryModel?.advancedFilter.isNullOrEmpty() && inlineAdvancedFilterModel.data.isNotEmpty()
    }

    private fun shouldAddAreaInlineFilter(): Boolean {
        // Both bounds must be exactly 0.0, meaning no area range is set, and the response must
        // report a positive maximum to build a range from.
        return propertySearchQueryModel?.areaMin == 0.0 && propertySearchQueryModel?.areaMax == 0.0 && inlineAreaFiltersModelRevision1.areaMax > 0.0
    }

    private fun shouldAddBathsInlineFilter(): Boolean {
        // Baths are never offered for commercial parent types, even when the response has bath
        // options.
        return propertySearchQueryModel?.baths.isNullOrEmpty() && inlineBathsFiltersModel.baths.isNotEmpty() && !isParentTypeIdCommercial()
    }

    private fun shouldAddBedsInlineFilter(): Boolean {
        return propertySearchQueryModel?.beds.isNullOrEmpty() && inlineBedsFiltersModelRevision1.beds.isNotEmpty() && !isParentTypeIdCommercial()
    }

    private fun shouldAddCompletionInlineFilter(): Boolean {
        // The completion status filter applies only to sale searches.
        if (propertySearchQueryModel?.purpose?.slug != PurposeEnum.for_sale.slug) {
            return false
        }
        // A blank status or the ALL value counts as unset. Any other value means the user already
        // chose a status.
        if (!propertySearchQueryModel?.completionStatus.isNullOrEmpty() && propertySearchQueryModel?.completionStatus != CompletionStatusEnum.ALL.value) {
            return false
        }
        if (inlineCompletionFilterModel.data.isEmpty()) return false
        return true
    }

    private fun shouldAddFurnishingInlineFilter(): Boolean {
        // A blank status or the ALL value counts as unset, so the inline filter is still offered
        // for these.
        if (!propertySearchQueryModel?.furnishingStatus.isNullOrEmpty() && propertySearchQueryModel?.furnishingStatus != FurnishingStatus.ALL.furnishingStatus) {
            return false
        }
        if (inlineFurnishingFilterModel.data.isEmpty()) {
            return false
        }
        return true
    }

    private fun shouldAddLocationInlineFilter(): Boolean {
        // Suggestions stop once the query holds 5 or more locations. A null list counts as 0.
        return propertySearchQueryModel?.locationList?.size ?: 0 < 5 && inlineLocationsFiltersModelRevision1.data.isNotEmpty()
    }

    private fun shouldAddPriceInlineFilter(): Boolean {
        // Price bounds are Long, so the query is unset only when both equal 0L. The response must
        // also give a positive maximum.
        return propertySearchQueryModel?.priceMin == 0L && propertySearchQueryModel?.priceMax == 0L && inlinePriceFiltersModelRevision1.priceMax > 0.0
    }

    private fun shouldAddRentFrequencyInlineFilter(): Boolean {
        // Rent frequency applies only to rental searches.
        if (propertySearchQueryModel?.purpose?.slug != PurposeEnum.to_rent.slug) {
            return false
        }
        // YEARLY is treated like an unset frequency, so the inline filter still appears when the
        // query is yearly.
        if (!propertySearchQueryModel?.frequency.isNullOrEmpty() && propertySearchQueryModel?.frequency != RentalFrequencyEnum.YEARLY.key) {
            return false
        }
        if (inlineFrequencyFilterModel.data.isEmpty()) {
            return false
        }
        return true
    }

    private fun shouldFetchDevelopersListings(): Boolean {
        // All four conditions must hold: popularity sort, location level above two, a sale
        // purpose, and the last loaded content being cleared.
        if (propertySearchQueryModel?.sort == Configuration.POPULARITY && isLocLevelGreaterThanTwo(propertySearchQueryModel) && propertySearchQueryModel?.purpose?.slug == PurposeEnum.for_sale.slug && isToClearLastLoadedContent) {
            return true
        }
        return false
    }

    fun addDefaultPath(): Uri {
        return getUriBuilder().appendEncodedPath("to-rent/property/uae/").build()
    }

    open fun addMainOffPlanCard(
        propertyInfoList: List<PropertyInfo>,
        offplanItems: MutableList<OffPlanItem>,
        label: String?
    ) {
        for (property in propertyInfoList) {
            offplanItems.add(OffPlanItem(OffPlanTypeEnum.MAIN_TYPE_OFFPLAN, property, label))
        }
    }

    /**
     * Tabs are added at fixed positions 0, 1 and 2 as homes, plots and commercial. Any code that
     * reads the tab position depends on this order.
     */
    fun addPropertyTypeTabs(context: Context, tabLayout: TabLayout) {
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
        // When data is null, only the base builder is built, with no path or query added.
        data?.let { data ->
            uriBuilder.appendEncodedPath(data.redirectURL.drop(1))
            if (!data.sortBy.isBlank()) {
                uriBuilder.appendQueryParameter("sort", data.sortBy)
            }
            // A price of 0.0 means no bound, so the parameter is left out.
            if (data.priceMin != 0.0) {
                uriBuilder.appendQueryParameter("price_min", "${data.priceMin}")
            }
            if (data.priceMax != 0.0) {
                uriBuilder.appendQueryParameter("price_max", "${data.priceMax}")
            }
            if (data.keywords.isNotEmpty()) {
                // Keywords are sent as a single comma-separated value, for example ["pool", "gym"]
                // becomes "pool,gym".
                uriBuilder.appendQueryParameter("keywords", data.keywords.joinToString(","))
            }
            if (!data.rentFrequency.isBlank()) {
                uriBuilder.appendQueryParameter("rent_frequency", data.rentFrequency)
            }
        }
        return uriBuilder.build()
    }

    open fun addToViewedProperties(propertyInfo: PropertyInfo) {
        // The record is stored with status CONTACTED, using 0 for the first field and 0L for the
        // fourth.
        listingRepository.addContactedFromCardProperty(RecentlyViewedProperty(0, propertyInfo.externalID, propertyInfo.updatedAt, 0L, PropertyViewedStatusEnum.CONTACTED.viewedStatus))
    }

    open fun cancelPropertyContourMapTask(commuteLocationEnum: CommuteLocationEnum) {

    }


    fun clearInitialMapValues() {
        initialZoom = null
        initialLatitude = null
        initialLongitude = null
    }

    /**
     * This resets every cache of map data and clears the feature LiveData to null, so observers
     * must accept a null value.
     */
    fun clearMapData() {
        mapPropertiesAgainstLatLng.clear()
        featuresWithPropertyCount.clear()
        mapPropertiesList.clear()
        // Setting value directly means this has to be called on the main thread.
        _mapFeatureLiveData.value = null
        clickedClusterMapProperties.clear()
    }

    fun clearRecommendedPropertiesIds() {
        recommendedPropertiesIds = null
    }

    /**
     * Only PropertyInfo items are kept, in their original order. Other list items are skipped.
     */
    fun collectPropertyObjects(listingItems: List<Any>): List<PropertyInfo> {
        val properties = arrayListOf<PropertyInfo>()
        for (properyItem in listingItems) {
            if (properyItem is PropertyInfo) {
                properties.add(properyItem)
            }
        }
        return properties
    }
}
