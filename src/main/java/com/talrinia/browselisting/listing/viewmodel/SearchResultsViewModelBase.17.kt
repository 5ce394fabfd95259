package com.talrinia.browselisting.listing.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.PropertyInfoResponse
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.enums.QuickFilterEnum.FILTER_BATH_ROOM
import com.talrinia.browselisting.listing.enums.QuickFilterEnum.FILTER_BED_ROOM
import com.talrinia.browselisting.listing.enums.QuickFilterEnum.FILTER_COMMUTE
import com.talrinia.browselisting.listing.enums.QuickFilterEnum.FILTER_EXCLUDED_LOCATION
import com.talrinia.browselisting.listing.enums.QuickFilterEnum.FILTER_FURNISHING
import com.talrinia.browselisting.listing.enums.QuickFilterEnum.FILTER_LOCATION
import com.talrinia.browselisting.listing.enums.QuickFilterEnum.FILTER_MORE
import com.talrinia.browselisting.listing.model.QuickFilter
import com.talrinia.browselisting.listing.model.QuickFilterItem
import com.talrinia.browselisting.model.MapProperty
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.browselisting.utils.DeepLinkHelper
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.DataSyncEnums
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Configuration
import com.talrinia.locations.model.CommuteLocationEnum
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

open class SearchResultsViewModelBase : BaseViewModel() {

    var recommendedPropertiesIds: ArrayList<Double>? = null
    private var isToOpenResultScreen: Boolean = false

    private var isToAllowOpenFilter: Boolean = false

    val ingestMetricsLiveData: MutableLiveData<Any> = MutableLiveData()

    @JvmField
    val propertySearchQueryModel: MutableLiveData<Any> = MutableLiveData()

    private val appliedQuickFiltersList: ArrayList<QuickFilter> = arrayListOf()

    open fun buildPublishRequest(){

    }
    open fun getSelectedFrequencyId(propertySearchQueryModel: PropertySearchQueryModel?) :Int{
        // Falls back to the first configured frequency when the model or its frequency matches no
        // key; the key comparison ignores case. An empty frequency list makes first() throw.
        return (Configuration.frequencyList.find { it.key.equals(propertySearchQueryModel?.getFrequency(), true) }
            ?: Configuration.frequencyList.first()).id
    }

    open fun addPropertyForUniqueLead(
        propertyInfo: PropertyInfo, leadsButtonEnum: LeadButton.LeadButtonsEnum,
        pageNamesEnum: PageNamesEnum
    ) {

    }

    open fun trackPropertyInteractionForRecommendation(propertyInfo: PropertyInfo?) {
        propertyInfo?.let {
            recommenderRepository.trackPropertyInteractionForRecommendation(
                this,
                propertyInfo.getPropertyInteractionRequestBody(preferenceHandler, userManager, true)
            )
        }
    }

    open fun setActionBarTitle(location: String?, context: Context? = null) {
        val resources = context ?: this.getApplication<Application>();
        // The title is left untouched when no city is selected; a null location clears it to an
        // empty string.
        getPropertySearchQueryModel()?.selectedCity ?: return

        // In RTL layouts the location and city arguments swap places in the format string.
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
        // Takes the first query parameter whose text contains "listing_ids" and uses everything
        // after the first "=" as comma-separated ids. A parameter with no "=" throws an
        // IndexOutOfBoundsException.
        deepLink?.query?.split("&")
            ?.firstOrNull { it.contains("listing_ids") }
            ?.let {
                // Nothing is added while the list is still null, but both flags below are set
                // regardless.
                recommendedPropertiesIds?.addAll(
                    getIdsList(it.split("=")[1].split(","))
                )
                isToOpenResultScreen = true
                isToAllowOpenFilter = true
            }
    }

    open fun trackSearchInteractionForRecommendation() {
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
        propertySearchQueryModel.value?.let {
            val propertySearchQueryModel = it as PropertySearchQueryModel
            propertySearchQueryModel.setResidenceType(residenceType)
        }
        // Writing the same value back notifies observers of the in-place change; this runs even
        // when the value is null, in which case observers receive null.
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
        propertySearchQueryModel?.let {
            this.propertySearchQueryModel.value = it
        }
    }

    private var updatePropertySearchQueryModelJob: Job? = null

    // Restarts a short debounce, then normalizes the sort options and re-publishes the query model.
    fun updatePostPropertySearchQueryModelJob() {
        // Cancelling the pending job restarts the 300 ms debounce; for example, three filter taps
        // within 300 ms publish once.
        updatePropertySearchQueryModelJob?.cancel()
        updatePropertySearchQueryModelJob = viewModelScope.launch {
            delay(300)
            // Stops here if a newer call cancelled this job during the delay, so only the last of
            // a burst of filter changes is published.
            ensureActive()
            // A TruBroker sort is dropped to popularity when that sort can no longer be shown, so
            // the query never carries a sort the screen cannot offer.
            if (!canShowTruBrokerFirstSort(true) && getPropertySearchQueryModel()?.getSort() == Configuration.TRU_BROKER_SORT) {
                getPropertySearchQueryModel()?.setSort(Configuration.POPULARITY)
            }
            // Any sort other than the Trucheck sort turns the Trucheck flag off, keeping the flag
            // and the sort consistent.
            if (getPropertySearchQueryModel()?.getSort() != Configuration.TRUCHECK_SORT) {
                getPropertySearchQueryModel()?.setTrucheckEnabled(false)
            }
            // Reassigning the current value forces a LiveData dispatch, so observers see changes
            // made in place on the model even though the reference never changed.
            propertySearchQueryModel.value = propertySearchQueryModel.value
        }
    }


    fun updateFilterFurnishingStatus(furnishingStatus: String) {
        propertySearchQueryModel.value?.let {
            val propertySearchQueryModel = it as PropertySearchQueryModel
            propertySearchQueryModel.setFurnishingStatus(furnishingStatus)
        }
        updatePostPropertySearchQueryModelJob()
        // The search is saved as recent only while the remote flag for bottom navigation is off.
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
        // Plots always lose the commute, furnishing, bed, bath and more tabs; commercial types
        // lose them only while residential quick filters are showing.
        if (!isToAddItem) quickFilters.removeAll {
            it.quickFilterEnum == FILTER_COMMUTE ||
                    it.quickFilterEnum == FILTER_FURNISHING ||
                    it.quickFilterEnum == FILTER_BED_ROOM ||
                    it.quickFilterEnum == FILTER_BATH_ROOM ||
                    it.quickFilterEnum == FILTER_MORE
        } else {
            // Bed and bath tabs are appended before commute and furnishing are removed, and More
            // is appended last, so it ends up after them. Calling this repeatedly with true adds
            // duplicate tabs, because nothing checks whether they are already present.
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
        // Always returns true, whatever the property type; types other than plots and commercial
        // leave the tabs unchanged.
        return true
    }

    fun updateNumberOfCommuteProperties() {
        // -1 is published as the count, wrapped in a success result; the call does nothing while
        // the LiveData is still null.
        numberOfCommutePropertiesLiveData?.value = ApiSuccess(-1)
    }

    open fun getCommutePropertiesByFeatureList(mapProperties: List<MapProperty>) {

    }

    fun updateQuickFilterTabsState() {
        quickFilters.forEach { quickFilter ->
            quickFilter.isSelected = false
            if (quickFilter.getQuickFilterEnum() == QuickFilterEnum.FILTER_TRUCHECK) {
                quickFilter.isSelected = getPropertySearchQueryModel()?.isTrucheckEnabled() ?: false
            }
            // The sort tab is selected only for a non-empty sort that differs from popularity; in
            // that case the applied-filter loop is skipped for this tab.
            if (quickFilter.getQuickFilterEnum() == QuickFilterEnum.FILTER_SORT && (!getPropertySearchQueryModel()?.getSort()
                    .isNullOrEmpty() && Configuration.POPULARITY != getPropertySearchQueryModel()?.getSort())
            ) {
                quickFilter.isSelected = true
            } else {
                for (appliedQuickFilter in appliedQuickFiltersList) {
                    // An applied excluded-location filter also marks the location tab as selected.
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
        // The round trip through a JSON string turns the built metric into a generic JsonElement
        // for the repository.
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
        // Passes a null deeplink explicitly, so subclasses overriding only the five-argument
        // version still run.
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

    private lateinit var recommenderRepository: RecommenderRepository
    private lateinit var ovationRepository: OvationRepository

    private val propertyInfoList: MutableLiveData<Any> = MutableLiveData()
    private val actionBarTitle: MutableLiveData<String> = MutableLiveData()
    private var numberOfCommutePropertiesLiveData: MutableLiveData<Any>? = null
    /**
     * This must be assigned before any quick-filter method runs, or accessing it throws.
     */
    lateinit var quickFilters: ArrayList<QuickFilter>

    fun getPropertyInfoList(): List<PropertyInfo>? {
        // Returns null unless the current value is a success carrying a PropertyInfoResponse.
        return ((propertyInfoList.value as? ApiSuccess<*>)?.getData() as? PropertyInfoResponse)?.getPropertyInfoList()
    }
}
