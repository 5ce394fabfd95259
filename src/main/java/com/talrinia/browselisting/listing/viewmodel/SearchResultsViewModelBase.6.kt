package com.talrinia.browselisting.listing.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.model.InlineAdvancedFilterModel
import com.talrinia.browselisting.listing.model.InlineAreaFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlineBathsFiltersModel
import com.talrinia.browselisting.listing.model.InlineBedsFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlineCompletionStatusFiltersModel
import com.talrinia.browselisting.listing.model.InlineFilterModel
import com.talrinia.browselisting.listing.model.InlineFurnishingStatusFiltersModel
import com.talrinia.browselisting.listing.model.InlineLocationsFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlinePriceFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlineRentalFrequencyFiltersModel
import com.talrinia.browselisting.listing.model.QuickFilter
import com.talrinia.browselisting.repository.DLDRepository
import com.talrinia.browselisting.repository.EmailAlertRepository
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api7.InlineLocationObjectModel
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository
import com.mapbox.geojson.Feature
import java.util.Collections
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

// This excerpt is one section of a larger base view model for search results. It covers the
// inline filter list, the ad slot fills, the price and aggregate fetches, and small helpers
// that build labels and events. Members used here but declared in other sections:
//   private fun createAdManagerAdView(context: Context)
//   private fun createProjectsAdManagerAdView(context: Context)
//   private fun fetchPriceAggregateAlgoliaCallback(base: SearchResultsViewModelBase, filterString: String, keywords: String, jsonObject: JSONObject?, e: AlgoliaException?)
//   private fun shouldAddAdvancedInlineFilter(): Boolean
//   private fun shouldAddAreaInlineFilter(): Boolean
//   private fun shouldAddBathsInlineFilter(): Boolean
//   private fun shouldAddBedsInlineFilter(): Boolean
//   private fun shouldAddCompletionInlineFilter(): Boolean
//   private fun shouldAddFurnishingInlineFilter(): Boolean
//   private fun shouldAddLocationInlineFilter(): Boolean
//   private fun shouldAddPriceInlineFilter(): Boolean
//   private fun shouldAddRentFrequencyInlineFilter(): Boolean
//   open fun getAlgoliaManager(): AlgoliaManagerBase
//   open fun getAreaUnitForSearch(): AreaUnitInfo
//   protected fun getDldRepository(): DLDRepository?
//   fun getPropertySearchQueryModel(): PropertySearchQueryModel?
//   fun getRecommendedPropertiesRequestBody(model: PropertySearchQueryModel): JsonObject
//   open fun isFiltersRevision(): Boolean
//   open fun offPlanRailRemoteConfig(): String
//   open fun setAdCountPerPage(adCountPerPage: Int)
//   open fun buildPublishRequest()
//   fun makeSearchQueryFiltersWithoutPrice(context: Context, model: PropertySearchQueryModel?, info: AreaUnitInfo, info1: CurrencyInfo): String?
open class SearchResultsViewModelBase : BaseViewModel() {

    private lateinit var recommenderRepository: RecommenderRepository
    private lateinit var dldRepository:DLDRepository
    private lateinit var emailAlertRepository: EmailAlertRepository

    lateinit var createAlert: MutableLiveData<Any>
    @JvmField
    val propertySearchQueryModel = MutableLiveData<PropertySearchQueryModel>()
    private lateinit var actionBarTitle: MutableLiveData<String>
    private lateinit var inlineLocationsFiltersModelRevision1: InlineLocationsFiltersModelRevision1
    private lateinit var inlinePriceFiltersModelRevision1: InlinePriceFiltersModelRevision1
    private lateinit var inlineAreaFiltersModelRevision1: InlineAreaFiltersModelRevision1
    private lateinit var inlineFrequencyFilterModel: InlineRentalFrequencyFiltersModel
    private lateinit var inlineBedsFiltersModelRevision1: InlineBedsFiltersModelRevision1
    private lateinit var inlineBathsFiltersModel: InlineBathsFiltersModel
    private lateinit var inlineFurnishingFilterModel: InlineFurnishingStatusFiltersModel
    private lateinit var inlineCompletionFilterModel: InlineCompletionStatusFiltersModel
    private lateinit var inlineAdvancedFilterModel: InlineAdvancedFilterModel
    private var isFiltersRevision: Boolean = false
    private var adCountPerPage = 0
    private lateinit var _filterModelForPreviousFiltersState: MutableStateFlow<Any?>
    private var propertiesInClickJob: Job? = null

    private var adCurrentPosition = 0

    private val inlineFilters = arrayListOf<InlineFilterModel>()


    open fun getAdCountPerPage(): Int{
        return adCountPerPage
    }

    fun getAdCurrentPosition(): Int {
        return adCurrentPosition
    }

    fun getActionBarTitle(): MutableLiveData<String> {
        return actionBarTitle
    }

    fun getAdvancedQuickFilter(): QuickFilter? {
        var quickFilter: QuickFilter? = null
        // A quick filter is returned only when the query model has a non-empty advanced filter;
        // otherwise the result is null.
        getPropertySearchQueryModel()?.let { propertySearchQueryModel ->
            if (!propertySearchQueryModel.advancedFilter.isNullOrEmpty()) {
                quickFilter = QuickFilter(QuickFilterEnum.FILTER_ADVANCED)
                quickFilter?.setSelectedValue(propertySearchQueryModel.advancedFilter)
            }
        }
        return quickFilter
    }

    private var filterAggregateJob: Job? = null

    fun fetchFilterAggregate(context: Context?, searchQueryModel: PropertySearchQueryModel) {
        // Only the latest aggregate request is kept; an earlier one still running is cancelled so
        // its result cannot overwrite newer filters.
        filterAggregateJob?.cancel()
        filterAggregateJob = viewModelScope.launch(IO) {
            getDldRepository()?.apply {
                // A null flow from the repository ends the job quietly, and so does a missing
                // repository.
                val flow = fetchFilterAggregate(searchQueryModel) ?: return@launch
                flow.catch(filterAggregateErrorHandler())
                    ?.collect(filterAggregateCollector(context, this@SearchResultsViewModelBase,searchQueryModel))
            }
        }
    }

    fun fetchFilterAggregateForPreviousAppliedFilters(
        locId: String, purpose: String,
        selectedFilterHasSingleSelection: String?
    ) {
        viewModelScope.launch(IO) {
            try {
                // After 15 000 ms the lookup is abandoned and observers get an ApiError carrying
                // 408, the HTTP request-timeout code.
                withTimeout(15 * 1000) {
                    previousAppliedFiltersAggregate(locId, purpose)
                }
            } catch (exception: TimeoutCancellationException) {
                // Only a timeout is caught here; other exceptions from the lookup propagate to the
                // coroutine.
                _filterModelForPreviousFiltersState.value = ApiError(requestErrorCode = 408)
            }
        }
    }

    fun createInlineFilterModelList() {
        // The list is rebuilt from scratch on each call, and insertion order decides which filter
        // gets which position.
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

        // Inline filter cards are placed at list positions 7 and 13, then every 5 slots after, so
        // with five filters the positions are 7, 13, 18, 23, 28.
        inlineFilters.getOrNull(0)?.apply { filterPosition = 7 }
        inlineFilters.getOrNull(1)?.apply { filterPosition = 13 }
        // When fewer than two filters were added, size-2 is zero or negative and the range is
        // empty, so only the first one or two get positions.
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
        return when (advanceFilter) {
            AdvancedFilterEnum.VIRTUAL_TOURS.key -> GADataLayerEnums.ADV_FILTER_VIRTUAL_360.value
            AdvancedFilterEnum.VIDEOS.key -> GADataLayerEnums.ADV_FILTER_VIDEO.value
            AdvancedFilterEnum.FLOOR_PLANS.key -> GADataLayerEnums.ADV_FILTER_FLOORPLAN.value
            else -> ""
        }
    }

    fun createNativeAd(context: Context?) {
        if(context != null) {
            // The publish request is built before the loop so every ad view in this batch shares
            // it.
            buildPublishRequest()
            // If the ad count is still zero, no ad views are created, but the count is still moved
            // to 3 for the next call.
            for (n in 0 until getAdCountPerPage()) {
                createAdManagerAdView(context)
            }
            // The ad count alternates between 3 and 2 on each call, so pages take 3, 2, 3, 2 ads,
            // starting from whatever the count held before.
            setAdCountPerPage(if (getAdCountPerPage() == 3) 2 else 3)
        }
    }

    fun createProjectNativeAd(context: Context?) {
        if(context != null) {
            buildPublishRequest()
            for (n in 0 until getAdCountPerPage()) {
                createProjectsAdManagerAdView(context)
            }
            setAdCountPerPage(if (getAdCountPerPage() == 3) 2 else 3)
        }
    }

    fun fetchPriceAggregateAlgolia(context: Context?) {
        // Price aggregates are only fetched under the filters revision.
        if (!isFiltersRevision()) return

        if (context != null) {
            // Any in-flight distribution or aggregate request is cancelled first so a stale
            // response cannot land after this one.
            getAlgoliaManager().cancellablePriceDistributionRequest?.cancel()
            getAlgoliaManager().cancellablePriceAggregateRequest?.cancel()
            val currency = getCurrencyRepository().getDefaultCurrencyUnit()
            // Without a default currency, the query runs with an empty filter string instead of
            // being skipped.
            val filter = if (currency == null) ""
            else makeSearchQueryFiltersWithoutPrice(
                context,
                propertySearchQueryModel.value,
                getAreaUnitForSearch(),
                currency
            ) ?: ""

            // Keywords are joined with spaces, for example ["pool", "gym"] becomes "pool gym"; an
            // empty string means no keyword list.
            var keywords = ""
            propertySearchQueryModel.value?.keywords?.let {
                keywords = it.joinToString(" ")
            }

            getAlgoliaManager().getPriceAggregate({ jsonObject, e ->
                fetchPriceAggregateAlgoliaCallback(this, filter, keywords, jsonObject, e)
            }, filter, keywords)
        }
    }

    fun fetchRecommendedPropertiesIds() =recommenderRepository.getRecommendedPropertiesIds(
            this,
            getRecommendedPropertiesRequestBody(getPropertySearchQueryModel())
        )

    fun getAgencyIds(agencyList : List <Agency>) : String{
        // Ids are wrapped in leading and trailing semicolons, for example ids 4 and 9 give
        // ";4;9;", so each id can be matched whole with its delimiters. An empty list gives ";;".
        val agencyIds = ";${agencyList.joinToString(";") { it.id.toString() }};"
        return agencyIds
    }

    fun generateFeatureListFromHashMap(features: List<Feature>) {
        // A newer feature list cancels the previous computation so only the latest result is
        // produced.
        propertiesInClickJob?.cancel()
        propertiesInClickJob = viewModelScope.launch(Default) {
            generateFeatureListFromHashMapBody(features, this@SearchResultsViewModelBase)
        }
    }

    open fun generatePropertyContourMap(){

    }


    /**
     * Selected values may carry a "+" suffix, such as "5+", which is stripped before matching
     * keys. Output follows the order of keyValueModelList, and each entry appears at most once
     * however many values match it.
     */
    fun convertValueToIds(
        selectedValues: List<String>,
        keyValueModelList: List<KeyValueModel<*>>
    ): List<Int> {
        return keyValueModelList.filter { keyValueModel ->
            selectedValues.any { it.replace("+","") == keyValueModel.key }
        }.map {
            it.id
        }
    }

    fun convertNewValueToIds(selectedValues: List<String>, keyValueModelList: List<KeyValueModel<*>>): List<Int> {
        // These wrappers share the same backing lists and add locking only to calls made through
        // them; the filter and any calls inside convertValueToIds iterate without holding that
        // lock.
        val selectedValues = Collections.synchronizedList(selectedValues)
        val keyValueModelList = Collections.synchronizedList(keyValueModelList)
        return convertValueToIds(selectedValues, keyValueModelList)
    }

    open fun createAlert(context: Context): MutableLiveData<Any> {
        return emailAlertRepository.createAlert(this, createAlert, getPropertySearchQueryModel(), context)
    }

    fun extractLocationSlugs(locationsList: List<InlineLocationObjectModel>, list: PropertySearchQueryModel?, limit: Int): List<InlineLocationObjectModel> {
        val result = arrayListOf<InlineLocationObjectModel>()
        // A positive limit caps the result at five entries; otherwise every location is taken
        val targetSize = if (limit > 0) minOf(5, locationsList.size) else locationsList.size
        val locationList = list?.locationList
        if (locationList != null) {
            for (location in locationsList) {
                // A location is skipped when a key in the query model matches its key. Null keys
                // in the query model never count as a match.
                if (!locationList.any { it.locationKey != null && it.locationKey == location.locationInfo.locationKey })
                    result.add(location)
                // The loop stops once the target is reached. If too many locations are skipped,
                // the result can come back shorter.
                if (result.size == targetSize)
                    break
            }
        } else {
            // With no location list in the query model, the first targetSize entries are taken as
            // they are.
            result.addAll(locationsList.subList(0, targetSize))
        }
        return result
    }

    open fun fetchIsochronesAgainstLocation(lat: Double, lng: Double): LiveData<Any> = MutableLiveData()

    open fun flowTypeOffplanRailEvent(): String {
        // Any remote config value that is not control or variants 1 to 5 gives an empty event
        // name.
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
}
