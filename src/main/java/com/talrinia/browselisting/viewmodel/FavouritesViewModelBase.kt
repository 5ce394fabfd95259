/*
 * Backs a favourites listing screen. It loads the user's favourite listing ids from the repository
 * and stores them in favoritesModelsList, fetches property details for those ids through an
 * Algolia query, and reorders the details to follow the favourites order using a shared cache map.
 * Inactive favourites load in two steps: getInactiveFavouriteIds starts a background job for the
 * ids, and getPropertyInfosAgainstIdsForInactiveFavourites awaits that job and fetches details for
 * the first 50. It also toggles favourites locally or remotely, sends metric and recommendation
 * events, and supplies error-screen text. Many analytics hooks are open no-ops for subclasses to
 * fill in.
 */
package com.talrinia.browselisting.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.R
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.repository.FavouritesRepository
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.RemoteConfigController
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.FavouritesModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.PropertyTypeUtils
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfoBuilder
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Call
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.min

/**
 * Base view model that subclasses extend. Its open members return defaults: false, null, true, or
 * an empty body.
 */
open class FavouritesViewModelBase(application: Application,
                                   protected val listingRepository: ListingRepository,
                                   protected open val favouritesRepository: FavouritesRepository,
                                   protected val algoliaManagerBase: AlgoliaManagerBase,
                                   protected val propertyTypeUtils: PropertyTypeUtils,
                                   protected val ovationRepository: OvationRepository,
                                   protected val recommenderRepository: RecommenderRepository,
                                   val leadsUseCase: GetLeadsUseCase,
                                   val propertyTypesRepository: PropertyTypesRepository) : BaseViewModel(application) {
    var pageNumber = 0
    var isInactivePropertiesLoaded = false
    var inactiveFavouritesJob: Deferred<List<String>?>? = null
    val propertyInfoList: MutableList<PropertyInfo> = ArrayList()

    /**
     * Setting this list clears the sorting cache and seeds one entry per non-null listingId, so
     * the cache is only kept for the current favourites. Set it before calling
     * setPropertyInfoList, because sortList reads it to decide which entries to keep and in what
     * order.
     */
    var favoritesModelsList: List<FavouritesModel>? = null
        set(favoritesModelsList) {
            field = favoritesModelsList
            sortingMap.clear()
            if (favoritesModelsList != null) {
                for (model in favoritesModelsList) {
                    model.listingId?.let {
                        sortingMap[it] = null
                    }
                }
            }
        }

    /**
     * Replaces the list with the given page and then reorders it. Property infos already cached in
     * sortingMap are added back by sortList, so the loaded pages add up: with favourites [A,B,C],
     * passing [B,A] gives [A,B], and a later call passing [C] gives [A,B,C].
     */
    fun setPropertyInfoList(value: MutableList<PropertyInfo>) {
        propertyInfoList.clear()
        propertyInfoList.addAll(value)
        sortList()
    }

    /**
     * Compares the loaded count with the favourites count. For example, 20 loaded of 45 favourites
     * gives false, and 45 of 45 gives true. An empty loaded list counts as the last page, and so
     * does a null favourites list, which counts as 0.
     */
    fun isLastPageLoaded(): Boolean {
        return if (propertyInfoList.isEmpty()) true else !(propertyInfoList.size < (favoritesModelsList?.size
                ?: 0))
    }

    /**
     * Maps listing id to its loaded PropertyInfo. A null value marks a favourite whose details
     * have not been fetched yet.
     */
    private val sortingMap = HashMap<String, PropertyInfo?>()

    /**
     * Passed to the ovation repository by ingestMetrics, which gives it the result of each ingest
     * call.
     */
    protected var ingestMetricsLiveData: MutableLiveData<JsonElement?> = MutableLiveData()
    private var favoriteApiCall: Call<Any>? = null
    open val propertyStatusBaseHelper: PropertyStatusBaseHelper = PropertyStatusBaseHelper()
    open val mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase = MapBoxStaticImageGeneratorBase()

    /**
     * Each read builds a new formatter instance.
     */
    open val stringResourceFormatter: BaseStringResourceFormatter
        get() = BaseStringResourceFormatter()

    @Suppress("UNCHECKED_CAST")
    open fun getFavouriteModelLiveData(): LiveData<ApiResult<*>> {
        val favouritesModelLiveData: MutableLiveData<ApiResult<*>> = MutableLiveData(ApiLoading)
        viewModelScope.launch {
            val userId = userManager.userId
            favouritesModelLiveData.value = favouritesRepository.getFavoriteListingIds(userId)
        }
        return favouritesModelLiveData
    }

    open fun getOfflineFavouriteModelLiveData(): LiveData<ApiResult<*>>? {
        return null
    }

    /**
     * Does nothing when isUserLoggedIn is false, which leaves inactiveFavouritesJob as it was. The
     * endpoint depends on isKeyCloakEnabled, and the KeyCloak variant sends the user's external
     * id. The deferred result is null unless the response is an ApiSuccess.
     */
    fun getInactiveFavouriteIds() {
        if (isUserLoggedIn()) {
            inactiveFavouritesJob = viewModelScope.async {
                val response = if (!isKeyCloakEnabled()) {
                    favouritesRepository.getInactiveFavoriteListingIds()
                } else {
                    favouritesRepository.getInactiveFavoriteListingIdsKeyCloak(userManager.getExternalId())
                }
                (response as? ApiSuccess<*>)?.data as List<String>?
            }
        }
    }

    open fun isKeyCloakEnabled(): Boolean {
        return false
    }

    /**
     * Starts as an empty list. It is overwritten with the awaited job result, which may be null.
     */
    var inactivePropertyIds: List<String>? = ArrayList()

    /**
     * Depends on getInactiveFavouriteIds having started the job. With no job, the await is skipped
     * and the ids become null. Only the first 50 ids are sent: 120 ids give subList(0, 50), 30 ids
     * give all 30, and null ids pass null to the repository.
     */
    fun getPropertyInfosAgainstIdsForInactiveFavourites(): LiveData<ApiResult<*>?> {
        val inActiveFavouriteLiveData: MutableLiveData<ApiResult<*>?> = MutableLiveData()
        viewModelScope.launch {
            inactivePropertyIds = inactiveFavouritesJob?.await() as List<String>?
            val newInactivePropertyIds = inactivePropertyIds?.subList(0,
                    min(50, inactivePropertyIds?.size ?: 0))
            inActiveFavouriteLiveData.value = favouritesRepository.getInactiveFavoriteListingsPropertyInfoObjects(newInactivePropertyIds)
        }
        return inActiveFavouriteLiveData

    }

    @Suppress("UNCHECKED_CAST")
    open fun processFavouritesListingRequest(isLoadMore: Boolean): LiveData<List<PropertyInfo>> {
        val requestPage = if (!isLoadMore) propertyInfoList.size else 0
        return listingRepository.favouritesAlgoliaRequest(this, algoliaManagerBase.getFavoriteQuery(favoritesModelsList, requestPage), propertyTypeUtils.propertyTypesMap)
                .map { result -> (result as? ApiSuccess<*>)?.data as? List<PropertyInfo> ?: emptyList() }
    }


    /**
     * Changes the given object in place with the status the repository returns for its externalID.
     * A null argument is ignored.
     */
    fun updateViewedStatus(propertyInfo: PropertyInfo?) {
        if (propertyInfo != null) {
            val externalID = propertyInfo.externalID
            val viewedStatus: PropertyViewedStatusEnum? = listingRepository.getPropertyViewedStatusById(externalID)
            propertyInfo.propertyViewedStatusEnum = viewedStatus
        }
    }

    /**
     * A null id is looked up as an empty string.
     */
    open fun getPropertyViewedStatus(externalId: String?): PropertyViewedStatusEnum? {
        return listingRepository.getPropertyViewedStatusById(externalId ?: "")
    }

    /**
     * Sorting the list of favourites based on the favorites modal list
     */
    fun sortList() {

        for (propertyInfo in propertyInfoList) {
            val externalID = propertyInfo.externalID
            sortingMap[externalID] = propertyInfo
        }
        propertyInfoList.clear()
        if (favoritesModelsList != null)
            for (favouritesModel in favoritesModelsList!!) {
                val model = sortingMap[favouritesModel.listingId]
                if (model != null) propertyInfoList.add(model)
            }

    }

    /**
     * A null or non-numeric id becomes -1 before the lookup. For example, "12" gives 12, and "abc"
     * gives -1.
     */
    fun getPropertyTypeByTypeId(typeId: String?): PropertyTypeInfo? {
        val id = if (typeId != null) typeId.toIntOrNull() ?: -1 else -1
        return propertyTypesRepository.getPropertyTypeByTypeId(id)
    }

    @Suppress("UNCHECKED_CAST")
    open fun toggleFavorite(externalID: String, isFavorite: Boolean): MutableLiveData<ApiResult<*>?> {
        val liveData = MutableLiveData<ApiResult<*>?>()
        viewModelScope.launch {
            val response = if (userManager.userId == null) {
                favouritesRepository.toggleFavoritesLocal(externalID, isFavorite)
            } else {
                favouritesRepository.toggleFavorites(externalID, isFavorite, userManager.userId)
            }
            liveData.value = response as ApiResult<*>?
        }
        return liveData
    }

    override fun onCleared() {
        super.onCleared()
        favoriteApiCall?.cancel()
        favoriteApiCall = null
    }

    /**
     * Reads the boolean flag from Firebase Remote Config.
     */
    fun isBottomNavEnabled(): Boolean {
        return firebaseRemoteConfig().getBoolean("is_bottom_navigation_enabled")
    }

    fun isTruEstimateBottomNavEnabled(): Boolean {
        return RemoteConfigController().isTruEstimateBottomNavEnabled()
    }

    open fun lastImageSwipeEvent(propertyInfo: PropertyInfo?, imagePosition: Int, imageTotalCount: Int) {
        //implementation in the child module
    }

    /**
     * Does nothing for a null property. Otherwise it builds the interaction request body from the
     * property and sends it to the recommender repository.
     */
    open fun trackPropertyInteractionForRecommendation(propertyInfo: PropertyInfo?) {
        if (propertyInfo != null) {
            val requestBody = propertyInfo.getPropertyInteractionRequestBody(
                preferenceHandler,
                userManager,
                true
            )
            recommenderRepository.trackPropertyInteractionForRecommendation(this, requestBody)
        }
    }

    open fun updatePropertyViewedStatusToContacted(externalId: String?) {
        //Implementation in the Child module
    }

    open fun unavailablePropertiesImpressionEvent() {
        //Implementation in the Child module
    }

    /**
     * Builds the metric from the unique user id, the client session id and the property's
     * externalID. It serializes the metric to a JSON string with Gson and parses it back into a
     * JsonElement, which is what the ovation repository accepts. The unique event id is always
     * null here.
     */
    open fun ingestMetrics(propertyInfo: PropertyInfo, mee: MetricEntityEnum?, mse: MetricSourceEnum?, impressionTime: Long) {
        val uniqueId = userManager.getUniqueUserId(preferenceHandler)
        val sessionId = Configuration.getClientSessionId(getApplication())
        val ovationMetricsInfoBuilder: OvationMetricInfoBuilder = getOvationInfoBuilder(uniqueId,
                sessionId, propertyInfo.externalID, mee, mse, impressionTime, null
        )
        val gson = Gson()
        val ovationMetricInfo = gson.toJson(ovationMetricsInfoBuilder.build(), OvationMetricInfo::class.java)
        val jsonElement = gson.fromJson(ovationMetricInfo, JsonElement::class.java)
        ovationRepository.ingestMetrics(this, ingestMetricsLiveData, jsonElement)
    }

    /**
     * Sets the metric entity from the enum's value, which becomes null when the enum is null. It
     * always adds the current user's external id.
     */
    protected open fun getOvationInfoBuilder(clientId: String,
                                             clientSessionId: String,
                                             adExternalId: String?,
                                             metricEntityEnum: MetricEntityEnum?,
                                             metricSourceEnum: MetricSourceEnum?,
                                             impressionTime: Long,
                                             uniqueEventId: String?): OvationMetricInfoBuilder {
        return OvationMetricInfoBuilder().setClientDeviceId(clientId)
                .setClientSessionId(clientSessionId)
                .setAdExternalId(adExternalId)
                .setTimeStamp(impressionTime)
                .setMetricEntity(metricEntityEnum?.value)
                .setUniqueEventId(uniqueEventId).setClientUserExternalId(userManager.externalId)
    }

    /**
     * Uses the default no-data drawable when there is no error response or its resourceId is 0.
     * Otherwise it uses the error's own resource.
     */
    override fun getResourceForErrorImage(): Int {
        return if ((errorResponse?.resourceId ?: 0) == 0)
            R.drawable.ic_error_small_nodata
        else errorResponse!!.resourceId
    }

    /**
     * Returns an empty title when there is no error response.
     */
    override fun getErrorMessageTitle(context: Context): String {
        return errorResponse?.run {
            context.getString(this.messageTitle)
        } ?: kotlin.run {
            ""
        }
    }

    /**
     * Falls back to the search-again string when there is no error response.
     */
    override fun getButtonRetryText(context: Context): String {
        return errorResponse?.run {
            context.getString(this.actionMessage)
        } ?: kotlin.run {
            context.getString(R.string.STR_SEARCH_AGAIN)
        }
    }

    /**
     * Returns an empty detail when there is no error response.
     */
    override fun getErrorMessageDetail(context: Context): String {
        return errorResponse?.run {
            context.getString(this.messageDetails)
        } ?: kotlin.run {
            ""
        }
    }

    open fun shouldUpdateFavouritesOnResume(): Boolean {
        return true
    }

    /**
     * A null or empty external id counts as logged out. This also controls whether
     * getInactiveFavouriteIds starts its job.
     */
    open fun isUserLoggedIn(): Boolean {
        return !userManager.externalId.isNullOrEmpty()
    }

    open fun isNoFavouriteErrorRev2(): Boolean {
        return false
    }

    open fun logHistoryBadgeClickedEvent(propertyInfo: PropertyInfo, listPosition: Int) {
        //implementation in the child module
    }

    open fun logViewedContactedBadgeClickedEvent(propertyInfo: PropertyInfo?, listPosition: Int) {
        //implementation in the child module
    }

    open fun logTruCheckBadgeClickedEvent(propertyInfo: PropertyInfo, listPosition: Int) {
        //implementation in the child module
    }

    open fun logOffPlanBadgeClickedEvent(propertyInfo: PropertyInfo, listPosition: Int) {
        //implementation in the child module
    }

    open fun logPaymentInfoIconClickedEvent(propertyInfo: PropertyInfo) {
        //implementation in the child module
    }

    open fun logPaymentBottomSheetDismissEvent(propertyInfo: PropertyInfo) {
        //implementation in the child module
    }

    open fun logBackToTopFavouritesEvent() {
        //implementation in the child module
    }

    open fun logUndoFromSnackBar() {

    }

    open fun logUnFavouritePropEvent() {

    }

    //Implement in Child viewModel
    open fun addPropertyForUniqueLead(listingInfo: PropertyInfo?, leadButtonsEnum: LeadButton.LeadButtonsEnum?, pageNamesEnum: PageNamesEnum?) {

    }

    open fun getAreaUnitConstraints(): BaseFilterConstraints? {
        return null
    }

    /**
     * Builds a MultiViewListingAdapter from the given dependencies. Subclasses can override this
     * to supply another adapter.
     */
    open fun getMultiViewListingAdapter(
            context: Context,
            propertyInfos: List<PropertyInfo>,
            mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase,
            currencyUtils: CurrencyRepository,
            areaUtils: AreaRepository,
            searchQueryModel: PropertySearchQueryModel?,
            areaUnitConstraints: BaseFilterConstraints?,
            onClickListener: MultiViewListingAdapter.OnClickListener,
            viewType: ListingAdapterViewTypeEnum,
            isComingFromFavourites: Boolean,
            stringResourceFormatter: BaseStringResourceFormatter,
            isFromMap: Boolean,
            recentlyViewedHelper: RecentlyViewedHelper?,
            isFavoriteListingFlow: Boolean
    ): MultiViewListingAdapter {
        return MultiViewListingAdapter(
                context,
                propertyInfos,
                mapBoxStaticImageGenerator,
                currencyUtils,
                areaUtils,
                searchQueryModel,
                areaUnitConstraints,
                onClickListener,
                viewType,
                isComingFromFavourites,
                stringResourceFormatter,
                isFromMap,
                recentlyViewedHelper,
                false)
    }

    open fun logViewDetailsEvent(propertyInfo: PropertyInfo?, listPosition: Int) {
        //implementation in the child module
    }

    open fun logViewedContactedBottomSheetMinimizeEvent(propertyInfo: PropertyInfo?, listPosition: Int) {

    }

    open fun morePhotosEvent(propertyInfo: PropertyInfo?, imagePosition: Int, imageTotalCount: Int) {
        //implementation in the child module
    }

    open fun logPropertyDetailEvent(propertyInfo: PropertyInfo?, listPosition: Int) {

    }

    open fun removePropertyEvent(propertyInfo: PropertyInfo?) {

    }
}
