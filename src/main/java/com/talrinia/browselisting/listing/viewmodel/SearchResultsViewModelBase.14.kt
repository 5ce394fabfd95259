package com.talrinia.browselisting.listing.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.listing.PropertyInfoResponse
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.projects.data.ProjectModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class SearchResultsViewModelBase : BaseViewModel() {

    /**
     * When true, the next search loads from page 0 instead of the stored page.
     */
    private var isToClearLastLoadedContent = false
    private var searchRequest: Job? = null
    private var dealOfTheWeekRequest: Deferred<PropertyInfo?>? = null
    private var areaPrimeSlotRequest: Deferred<ApiResult>? = null
    private var developersListingRequest: Deferred<List<PropertyInfo>?>? = null
    private var newProjectsInlineRequest: Deferred<ProjectModel?>? = null
    private var isNoResultFound = false

    private val _inlineProjectStateFlow =
        MutableStateFlow<ApiResult>(ApiLoading)

    // Cancels the pending request jobs, starts new ones, then launches the search
    // coroutine that loads the results and the inline cards in turn.
    fun processSearchListingsRequest() {

        // Each auxiliary request is cancelled before being replaced, so a slow response from an
        // earlier search cannot be merged into the new results.
        dealOfTheWeekRequest?.cancel()
        dealOfTheWeekRequest =
            if (shouldFetchDealOfTheWeek()) getDealOfTheWeekPropertyRequest() else null
        
        areaPrimeSlotRequest?.cancel()
        areaPrimeSlotRequest =
            if (shouldFetchAreaPrimeSlot()) getAreaPrimeSlotRequest() else null

        // Developer requests are left untouched when developer listings are hidden, so an earlier
        // request is neither cancelled nor replaced.
        if (isShowDeveloperListings()) {
            developersListingRequest?.cancel()
            developersListingRequest =
                if (shouldFetchDevelopersListings()) processDevelopersListingsRequest() else null
        }

        newProjectsInlineRequest?.cancel()

        // The inline project state is reset to loading before the new request is chosen, so a card
        // from the previous search is not shown against the new results.
        _inlineProjectStateFlow.update { ApiLoading }
        newProjectsInlineRequest =
            if (isOffPlanInlineCardEnabled() &&
                getPropertySearchQueryModel()?.purpose?.slug == PurposeEnum.for_sale.slug &&
                getPropertySearchQueryModel()?.locationList?.any { it.cityId == "5002" } == true
            ) {
                getInlineProjectPropertyRequest()
            } else {
                null
            }

        // Cancelling the earlier search job stops it from overwriting the list and count LiveData
        // after the new search has begun.
        searchRequest?.cancel()
        isNoResultFound = false
        propertyInfoList.value = ApiLoading

        numberOfPropertiesLiveData.value = ApiLoading


        // The page number must be non-null here; a null throws before the search starts. When the
        // last loaded content is to be cleared, the search restarts at page 0.
        var currentPrimitivePage: Int? = getCurrentPageNumber()!!
        if (isToClearLastLoadedContent) currentPrimitivePage = null

        val currentPage = currentPrimitivePage ?: 0

        searchRequest =
            viewModelScope.launch {
                val result = getListingRepository().searchResultRequest(
                    getPropertySearchQueryModel(),
                    currentPage,
                    getApplication<Application>(),
                    isProjectDeltaSortEnabled()
                )
                // The count is reset after the response arrives, so a cleared search starts its
                // running total from zero before the new page's size is applied.
                if (isToClearLastLoadedContent()) {
                    setCurrentPropertiesCount(0)
                }
                if (result is ApiSuccess<*>) {

                    val currentPropertyInfoList =
                        (result.data as? PropertyInfoResponse)?.propertyInfoList
                    val numberOfHits = (result.data as? PropertyInfoResponse)?.numberOfHits ?: 0

                    if (!currentPropertyInfoList.isNullOrEmpty()) {
                        if (isFromPropertyDetail) {
                            propertyInfoListFromDetail.addAll(currentPropertyInfoList)
                        }
                        isFromPropertyDetail = false
                        setNoOfProperties(numberOfHits)
                        setCurrentPropertiesCount(currentPropertyInfoList.size)
                    }
                    getNumberOfPropertiesLiveData().postValue(ApiSuccess(numberOfHits))
                    // Algolia counts or pin-map searches take the total hit count. Otherwise, on
                    // the first page a result under 25 items sets the count to the list size, and
                    // a separate total-count call is made.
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
                            // Without a connection, results already on screen are kept; the count
                            // is zeroed only when nothing was shown before.
                            val currentPropertyInfoList =
                                (getPropertyInfoList().value as? ApiSuccess<*>)?.data.run {
                                    (this as? PropertyInfoResponse)?.propertyInfoList
                                }
                            if (currentPropertyInfoList.isNullOrEmpty()) {
                                setNoOfProperties(0)
                            }
                            getNumberOfPropertiesLiveData().postValue(ApiError())
                        }

                        ErrorResponseEnum.API_REQUEST_FAILURE -> {
                            setNoOfProperties(0)
                            setCurrentPropertiesCount(0)
                            getNumberOfPropertiesLiveData().postValue(ApiError())
                        }

                        else -> {
                            /* Do Nothing */
                        }
                    }
                }
                // Auxiliary results are awaited one after another only after the main search
                // completes, so each insertion works on the final response list.
                dealOfTheWeekRequest?.let { localJob ->
                    val dealOfTheWeekProperty: PropertyInfo? =
                        withContext(Dispatchers.IO) { localJob.await() }
                    if (dealOfTheWeekProperty != null) {
                        // The deal of the week is prepended only when this response is a success
                        // with a non-empty list and a positive total, so it never appears as the
                        // sole item of an empty result.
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
                // The list LiveData is set only after the deal of the week, prime slot and
                // developer listings have been inserted into the same response list, so observers
                // receive the merged list in one update.
                getPropertyInfoList().value = result
                // The inline project card is awaited last and resolves to an error state when no
                // project comes back, so the card never stays in the loading state after a search
                // finishes.
                getNewProjectsInlineRequest()?.let { localJob ->
                    val inlineProjects: ProjectModel? =
                        (withContext(Dispatchers.IO) { localJob.await() })
                    get_inlineProjectStateFlow().update {
                        if (inlineProjects != null) {
                            ApiSuccess(inlineProjects)
                        } else {
                            ApiError(ErrorResponseEnum.NO_DATA_RECEIVED)
                        }
                    }
                }
            }
    }

    @JvmField
    var isFromPropertyDetail = false

    @JvmField
    val propertySearchQueryModel = MutableLiveData<PropertySearchQueryModel>()

    private lateinit var listingRepository: ListingRepository
    private val propertyInfoList = MutableLiveData<ApiResult>()

    @JvmField
    val propertyInfoListFromDetail = ArrayList<PropertyInfo>()
    private var numberOfPropertiesLiveData = MutableLiveData<ApiResult>()
}
