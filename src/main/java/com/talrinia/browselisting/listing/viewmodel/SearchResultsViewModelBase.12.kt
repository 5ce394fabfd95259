package com.talrinia.browselisting.listing.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.UpdateUICallback
import com.talrinia.browselisting.listing.model.StoryAdsModel
import com.talrinia.browselisting.listing.usecase.SimilarPropertiesUseCase
import com.talrinia.browselisting.model.MapProperty
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.ResidenceTypeEnum
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.networking.models.api6.SavedSearchInfo
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class SearchResultsViewModelBase : BaseViewModel() {
    protected lateinit var _inlineProjectStateFlow: MutableStateFlow<Any?>
    private var unusedDevListings: List<PropertyInfo>? = null
    private var usedDeveloperListings: List<PropertyInfo>? = null
    protected lateinit var _mapLocationLiveData: MutableLiveData<Any>
    lateinit var _mapFeatureLiveData: MutableLiveData<Any>
    private lateinit var seoLinkResponseFlow: StateFlow<Any>
    private var storiesPropertyCount = 0
    private var shouldLogOffPlanImpression = false
    private var showInterceptionsOnboarding = false
    private var smartShareProperty: PropertyInfo? = null
    private var sortedCommuteData: ArrayList<MapProperty>? = null
    private lateinit var storyAdsModel: StoryAdsModel
    lateinit var ovationRepository: OvationRepository
    private var flowType: String? = null
    private var propertyType: String? = null
    protected var searchRequest: Job? = null
    private val actionBarTitle = MutableLiveData<String>()

    private var savedSearchInfo: SavedSearchInfo? = null
   open var showAlertButton: Boolean = false

    private var storyId: String? = null


    var updateUICallback: UpdateUICallback? = null
    private var initialZoom: Double? = null
    private var initialLatitude: Double? = null
    private var initialLongitude: Double? = null
    lateinit var similarPropertiesUseCase: SimilarPropertiesUseCase


    fun getSavedSearchInfo(): SavedSearchInfo? {
        return savedSearchInfo
    }

    /**
     * Builds the search-interaction payload from the query model. A null model returns an empty
     * JsonObject, not null.
     */
    fun getSearchInteractionRequestBody(searchRequestModel: PropertySearchQueryModel?): JsonObject {
        val jsonBody = JsonObject()

        val gson = Gson()

        searchRequestModel?.run {
            jsonBody.addProperty("purpose", purpose.slug)

            // The area object is sent only when at least one bound is positive. If both are 0,
            // "area" is omitted rather than sent as min 0 and max 0.
            if (areaMin > 0 || areaMax > 0) {
                val areaObject = JsonObject()
                areaObject.addProperty("min", areaMin)
                areaObject.addProperty("max", areaMax)
                jsonBody.add("area", areaObject)
            }

            // Price bounds are compared after toLong(), so a fractional bound below 1 truncates to
            // 0. For example, 0.5 counts as unset and the price object is left out.
            if (priceMin.toLong() > 0 || priceMax.toLong() > 0) {
                val pricObject = JsonObject()
                pricObject.addProperty("min", priceMin)
                pricObject.addProperty("max", priceMax)
                jsonBody.add("price", pricObject)
            }

            // rentFrequency is meaningful only for rentals, so it is added only when the purpose
            // slug matches to_rent.
            if (purpose.slug == PurposeEnum.to_rent.slug) {
                jsonBody.addProperty("rentFrequency", frequency)
            }

            beds?.run {
                val bedsTemp = Collections.synchronizedList(ArrayList<String>())
                bedsTemp.addAll(this)
                bedsTemp.forEachIndexed { index, item ->
                    item.replace("+", "")
                }
                val bedsArray = gson.toJsonTree(bedsTemp)
                jsonBody.add("beds", bedsArray)
            }
            baths?.run {
                val bathTemp = Collections.synchronizedList(ArrayList<String>())
                bathTemp.addAll(this)
                bathTemp.forEachIndexed { index, item ->
                    item.replace("+", "")
                }
                val bathArray = gson.toJsonTree(bathTemp)
                jsonBody.add("baths", bathArray)
            }
            jsonBody.addProperty("clientID", Configuration.gaClientId)
            jsonBody.addProperty(
                "sessionID",
                userManager.getUniqueUserId(getPreferenceHandler())
            )
            userManager.getEmail()?.run { jsonBody.addProperty("userEmail", this) }
            // Only the first selected location is sent. An empty or null list omits "locationID".
            locationList?.firstOrNull()?.let {
                jsonBody.addProperty("locationID", it.locationId)
            }
            // This resolves to the query model's property type, because run makes the model the
            // receiver. Its typeId is sent as "categoryID".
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
        // A null list sends nothing. An empty list still posts ApiLoading and sends an empty
        // array.
        searchResults?.run {
            val list = ArrayList<OvationMetricInfo>()
            // The user and session ids are read once per batch and shared by every metric in it.
            val uniqueUserId = userManager.getUniqueUserId(getPreferenceHandler())
            val clientSessionId =
                Configuration.getClientSessionId(getApplication())

            // Every item in the batch gets the same listIndex.
            for (item: PropertyInfo in this) {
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

            // The list is serialized with an explicit TypeToken and then parsed back. This hands
            // the repository a JsonElement tree instead of a string.
            val gson = GsonBuilder().setLenient().create()
            val conversionType = object : TypeToken<List<OvationMetricInfo>>() {}.type
            val jsonMetricInfo = gson.toJson(list, conversionType)
            val jsonBody: JsonElement = gson.fromJson(jsonMetricInfo, JsonElement::class.java)
            // The network call runs on the IO dispatcher, so LiveData updates use postValue.
            // ApiLoading is posted before the call and the result after it, so observers always
            // see loading first.
            viewModelScope.launch(Dispatchers.IO) {
                ingestMetricsRev1LiveData.postValue(ApiLoading)
                val ingestMetricsRev1Result: ApiResult = ovationRepository.ingestMetrics(jsonBody)
                ingestMetricsRev1LiveData.postValue(ingestMetricsRev1Result)
            }
        }
    }

    /**
     * Single-property variant of ingestMetrics. It sends one metric object rather than an array.
     */
    open fun ingestMetricsDOTW(
        propertyInfo: PropertyInfo,
        source: MetricSourceEnum,
        listIndex: Long
    ) {
        val uniqueUserId = userManager.getUniqueUserId(getPreferenceHandler())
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
            val ingestMetricsRev1Result: ApiResult = ovationRepository.ingestMetrics(jsonBody)
            ingestMetricsRev1LiveData.postValue(ingestMetricsRev1Result)
        }
    }

    /**
     * Any parent id other than residential or commercial yields an empty string.
     */
    fun getStringAgainstParentID(parentID: Int): String {
        return when (parentID) {
            PropertyTypeEnum.RESIDENTIAL.typeId -> "Residential"
            PropertyTypeEnum.COMMERCIAL.typeId -> "Commercial"
            else -> ""
        }

    }

    /**
     * Integer division by the page size of 25. For example, 60 loaded story properties gives page
     * 2. This throws if storyAdsModel has not been initialized.
     */
    fun getStoriesPageNumber(): Int {
        return storyAdsModel.propertyInfoList.size / 25
    }

    /**
     * Maps a category id to a tab index: residential 0, plots 1, commercial 2. Unknown ids fall
     * back to tab 0, and the first matching branch wins if two types share an id.
     */
    fun getTabPositionOfPropertyType(categoryId: Int): Int {
        return when (categoryId) {
            PropertyTypeEnum.COMMERCIAL.getTypeId(getApplication()) -> 2
            PropertyTypeEnum.RESIDENTIAL.getTypeId(getApplication()) -> 0
            PropertyTypeEnum.PLOTS.getTypeId(getApplication()) -> 1
            else -> 0
        }

    }

    open fun getSearchTextString(actualValue: Number): String =
        ConversionUtils.getCommaFormattedNumber(actualValue)

    /**
     * Null and unrecognized filter types both map to the popular sort. Every branch assigns a
     * value, so the fallback on the return line only repeats that default.
     */
    fun getSortString(filterType: String?): String {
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


    /**
     * Positions 0 to 2 map in order. Any other position, including negative ones, is treated as
     * singles.
     */
    fun getSelectedQuickFilterResidenceType(position: Int): String {
        return when (position) {
            0 -> ResidenceTypeEnum.ALL.value
            1 -> ResidenceTypeEnum.FAMILY.value
            2 -> ResidenceTypeEnum.SINGLES.value
            else -> ResidenceTypeEnum.SINGLES.value
        }
    }

    /**
     * Positions above 2, or negative, are treated as off-plan.
     */
    fun getSelectedQuickFilterCompletionStatus(position: Int): String {
        return when (position) {
            0 -> CompletionStatusEnum.ALL.value
            1 -> CompletionStatusEnum.READY.value
            2 -> CompletionStatusEnum.OFF_PLAN.value
            else -> CompletionStatusEnum.OFF_PLAN.value
        }

    }
    /**
     * Uses the same position mapping as getSelectedQuickFilterCompletionStatus but returns the
     * analytics event value.
     */
    fun getSelectedCompletionStatusEventValue(position: Int): String {
        return when (position) {
            0 -> CompletionStatusEnum.ALL.eventValue
            1 -> CompletionStatusEnum.READY.eventValue
            2 -> CompletionStatusEnum.OFF_PLAN.eventValue
            else -> CompletionStatusEnum.OFF_PLAN.eventValue
        }

    }


    protected fun getSortedCommuteData(): ArrayList<MapProperty>? {
        return sortedCommuteData
    }

    /**
     * Delegates to the overload using the current search query model.
     */
    open fun getSelectedFrequencyId(): Int {
        return getSelectedFrequencyId(propertySearchQueryModel)
    }

    fun getSelectedCity(): LocationInfo? {
        return propertySearchQueryModel?.selectedCity
    }

    fun getTitle() = actionBarTitle

    open fun getStringResourceFormatter(): BaseStringResourceFormatter? {
        return BaseStringResourceFormatter()
    }

    /**
     * This throws if seoLinkResponseFlow was never initialized.
     */
    fun getSeoLinkResponseFlow() = seoLinkResponseFlow


    /**
     * This throws if storyAdsModel was never initialized.
     */
    fun getStoryAdsModel(): StoryAdsModel {
        return storyAdsModel
    }

    /**
     * True only when zoom, latitude and longitude have all been set. One missing value means no
     * initial map position.
     */
    fun hasInitialValues() = initialZoom != null && initialLatitude != null && initialLongitude != null

    /**
     * True only when flowType equals one of the four off-plan interception flow values. A null
     * flowType returns false.
     */
    fun hasInterceptionFlowTypeExists(): Boolean {
        return flowType == FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_ALL.value
                || flowType == FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_READY.value
                || flowType == FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_OFFPLAN.value
                || flowType == FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_NEW_PROJECTS.value
    }

    fun getShowInterceptionsOnboarding() = showInterceptionsOnboarding
    fun getSmartShareProperty() = smartShareProperty
    fun getStoryId() = storyId
    fun getShouldLogOffPlanImpression() = shouldLogOffPlanImpression
    fun getStoriesPropertyCount() = storiesPropertyCount

    fun getUnusedDevListings() = unusedDevListings
    fun getUsedDeveloperListings() = usedDeveloperListings

}
