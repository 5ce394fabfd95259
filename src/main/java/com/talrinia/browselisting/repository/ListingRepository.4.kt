package com.talrinia.browselisting.repository

import algolia.SearchQuery
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.listing.model.ProjectIdResponse
import com.talrinia.browselisting.listing.model.ProjectResponse
import com.talrinia.browselisting.network.StratService
import com.talrinia.browselisting.smartshare.model.SmartShare
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class ListingRepository(
    open val algoliaManager: AlgoliaManagerBase,
    val networkUtils: NetworkUtils,
    val stratService: StratService
) {

    /**
     * At most one smart-share request is tracked at a time. A new request cancels the one before
     * it.
     */
    private var fetchSmartShareDataCall : Call<SmartShare>? = null

    fun fetchSmartShareData(leadId : String):MutableLiveData<ApiResult<Any>>{
        // The LiveData starts as ApiLoading, so observers see the loading state before any network
        // result. Offline, that state is replaced by NO_INTERNET_CONNECTION.
        val fetchSmartShareDataResponse = MutableLiveData<ApiResult<Any>>(ApiLoading)
        if(networkUtils.isConnectedToInternet()){
            // A Retrofit call cancelled here still reaches onFailure, so the earlier caller's
            // LiveData gets an API_REQUEST_FAILURE rather than a late success. Each call returns
            // its own LiveData, so a newer request can never be written into an older one.
            fetchSmartShareDataCall?.cancel()
            fetchSmartShareDataCall = stratService.fetchSmartShareData(leadId)
            fetchSmartShareDataCall?.enqueue(FetchSmartShareDataCallback(fetchSmartShareDataResponse))
        } else{
            fetchSmartShareDataResponse.postValue(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, ""))
        }
        return fetchSmartShareDataResponse
    }

    fun favouritesAlgoliaRequest(
        viewModel: BaseViewModel, query: SearchQuery?, propertyTypeInfoHashMap : HashMap<String, PropertyTypeInfo>
    ): MutableLiveData<ApiResult<Any>> {
        // This LiveData has no initial value. When offline or when query is null, nothing is ever
        // posted to it, and the outcome reaches the view model only through notifyObserver events.
        val favouritesAlgoliaResponse = MutableLiveData<ApiResult<Any>>()

        if (networkUtils.isConnectedToInternet()) {
            if (query == null) {
                viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, null)
            } else {
                viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_START, null)
                val algoliaIndex = algoliaManager.makeAlgoliaIndex(
                    null,
                    viewModel.preferenceHandler.language
                )
                algoliaManager.searchOnIndex(
                    algoliaIndex,
                    query,
                    null,
                    { hitsResponse, error ->
                        viewModel.notifyObserver(
                            ViewModelEventsEnum.ON_API_CALL_COMPLETED,
                            null
                        )

                        // The error argument is ignored. Any search that returns no hits object is
                        // reported as ON_NO_DATA_RECEIVED, not as a failure.
                        if (hitsResponse == null) {
                            viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, null)
                        } else {
                            favouritesAlgoliaResponse.postValue(
                                viewModel.processAlgoliaHits(
                                    hitsResponse
                                )
                            )
                        }
                    })
            }
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, null)
        }

        return favouritesAlgoliaResponse
    }


    fun fetchAgencyListings(
        result: MutableLiveData<ApiResult<Any>>,
        context: Context,
        searchQueryModel: PropertySearchQueryModel,
        pageNo: Int,
        currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository,
        language: String
    ) {
        if (networkUtils.isConnectedToInternet()) {
            // ApiLoading is posted before the query is built, so observers see loading even though
            // the search itself is asynchronous.
            result.postValue(ApiLoading)

            // The three trailing flags are false, false, true here but false, true, false in
            // fetchAgentListings. That difference is the only thing separating the two queries.
            val query = algoliaManager.getQuery(
                context,
                searchQueryModel,
                pageNo,
                (areaUtils.getStratDefaultAreaUnit()),
                (currencyUtils.getDefaultCurrencyUnit()),
                false,
                false,
                true
            )

            val algoliaIndex = algoliaManager.makeAlgoliaIndex(searchQueryModel, language)

            algoliaManager.searchOnIndex(
                algoliaIndex,
                query,
                null,
                { hitsResponse, error ->
                    if (hitsResponse == null) {
                        // A null hits response becomes API_REQUEST_FAILURE with a null message,
                        // while the offline case below passes an empty message.
                        result.postValue(
                            ApiError(
                                ErrorResponseEnum.API_REQUEST_FAILURE,
                                null
                            )
                        )
                    } else {
                        result.postValue(
                            algoliaManager.processAlgoliaHits(
                                hitsResponse,
                                context,
                                pageNo,
                                areaUtils
                            )
                        )
                    }
                })

        } else {
            result.postValue(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, ""))
        }

    }

    fun fetchAgentListings(
        result: MutableLiveData<ApiResult<Any>>,
        context: Context,
        searchQueryModel: PropertySearchQueryModel?,
        pageNo: Int,
        currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository,
        language: String
    ) {
        if (networkUtils.isConnectedToInternet()) {

            result.postValue(ApiLoading)

            // Unlike fetchAgencyListings, searchQueryModel may be null here and is passed through
            // unchanged to getQuery and makeAlgoliaIndex.
            val query = algoliaManager.getQuery(
                context,
                searchQueryModel,
                pageNo,
                (areaUtils.getStratDefaultAreaUnit()),
                (currencyUtils.getDefaultCurrencyUnit()),
                false,
                true,
                false
            )

            val algoliaIndex = algoliaManager.makeAlgoliaIndex(searchQueryModel, language)

            algoliaManager.searchOnIndex(
                algoliaIndex,
                query,
                null,
                { hitsResponse, error ->

                    if (hitsResponse == null) {
                        result.postValue(
                            ApiError(
                                ErrorResponseEnum.API_REQUEST_FAILURE,
                                null
                            )
                        )
                    } else {
                        result.postValue(
                            algoliaManager.processAlgoliaHits(
                                hitsResponse,
                                context,
                                pageNo,
                                areaUtils
                            )
                        )
                    }

                })

        } else {
            result.postValue(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, ""))
        }

    }

    suspend fun fetchInlineProjectDetails(
        page: Int,
        pageSize: Int,
        beds: String?,
        baths: String?,
        locationIds: String?,
        propertyTypeId: Int?
    ): ApiResult<ProjectResponse> = withContext(Dispatchers.IO){
        if(networkUtils.isConnectedToInternet()){
            try {
                // The locale is always "en" here, whatever the app language.
                val response = stratService.getInlineProjectDetail(
                    locale = "en",
                    pageNo = page,
                    pageSize = pageSize,
                    locationIds = locationIds,
                    beds = beds,
                    baths = baths,
                    completionStatus = propertyTypeId
                )
                if(response.isSuccessful && response.body() != null){
                    // The body stream can be read only once, which is why string() is called a
                    // single time. A body that is not a JSON array throws, and that exception is
                    // caught below and returned as API_REQUEST_FAILURE.
                    val listings = JSONArray(response.body()?.string())
                    // This endpoint supplies no total count, so totalPost is always 0 for inline
                    // project details.
                    ApiSuccess(ProjectResponse(totalPost = 0, data = projectParser.parseProjects(listings)))
                } else{
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            } catch (e : Exception){
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        } else{
            ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    suspend fun fetchProjects(
        searchQueryModel: PropertySearchQueryModel?,
        pageNo: Int,
        context: Context?
    ): ApiResult<ProjectResponse> = withContext(Dispatchers.IO){
        if(networkUtils.isConnectedToInternet()){
            val query = algoliaManager.makeProjectsQuery(
                context,
                searchQueryModel,
                pageNo,
                areaUtils.getStratDefaultAreaUnit(),
                currencyUtils.getDefaultCurrencyUnit()
            )
            val algoliaIndex = algoliaManager.makeProjectsAlgoliaIndex()
            try {
                // This is the blocking overload, with no callback. Any exception it throws becomes
                // API_REQUEST_FAILURE.
                val hitsResponse = algoliaManager.searchOnIndex(algoliaIndex, query, null)
                if(hitsResponse != null){
                    // A response missing "hits" gives an empty list, and a missing "nbHits" gives
                    // 0 through optInt. A response object without results is therefore still a
                    // success.
                    val projectsJson = hitsResponse.optJSONArray("hits") ?: JSONArray()
                    ApiSuccess(
                        ProjectResponse(
                            totalPost = hitsResponse.optInt("nbHits"),
                            data = projectParser.parseProjects(projectsJson)
                        )
                    )
                } else{
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                }
            } catch (exception : Exception){
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        } else{
            ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    suspend fun fetchListingIdsForProjectSearch(
        searchQueryModel: PropertySearchQueryModel?,
        pageNo: Int,
        context: Context?
    ): ApiResult<ProjectIdResponse> = withContext(Dispatchers.IO) {
        if (networkUtils.isConnectedToInternet()) {
            try {
                // The index is always built for "en", regardless of the user's language.
                val algoliaIndex = algoliaManager.makeAlgoliaIndex(searchQueryModel,"en")
                // Only listings that belong to a project, retrieving just the project's external id
                val query = algoliaManager.getQuery(
                    context,
                    searchQueryModel,
                    pageNo,
                    areaUtils.getStratDefaultAreaUnit(),
                    currencyUtils.getDefaultCurrencyUnit(),
                    showProjectsOnly = false
                ).apply {
                    // The page is scaled down because each Algolia page here holds 500 hits. For
                    // example, pageNo 0 to 19 all map to page 0, and pageNo 20 maps to page 1.
                    setPage(pageNo / 20)
                    setHitsPerPage(500)
                    setMaxValuesPerFacet(10)
                    // With distinct set to 1, at most one hit per distinct group is returned.
                    setDistinct(1)
                    // The project condition is appended to whatever filters getQuery already set,
                    // so the search criteria from searchQueryModel still apply.
                    setFilters("${getFilters()}AND hasProject:true")
                    // Only the project object and externalID are fetched, which keeps the response
                    // small at 500 hits per page.
                    setAttributesToRetrieve("project","externalID")
                }
                val response = algoliaManager.searchOnIndex(algoliaIndex, query, null)
                if (response != null) {
                    val listings = response.optJSONArray("hits") ?: JSONArray()
                    // Hits without a project object are dropped. A project lacking externalID
                    // still yields an entry, because optString returns an empty string rather than
                    // null.
                    val projectIds = (0 until listings.length()).mapNotNull {
                        listings.getJSONObject(it).optJSONObject("project")?.optString("externalID")
                    }
                    ApiSuccess(
                        ProjectIdResponse(totalPost = response.optInt("nbHits"), data = projectIds))
                } else {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                }
            } catch (e: Exception) {
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        } else {
            ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    suspend fun fetchProjectsFromListings(
        listingIds: List<String>?,
        pageNo: Int
    ): ApiResult<ProjectResponse> = withContext(Dispatchers.IO){
        if(networkUtils.isConnectedToInternet()){
            try {
                val algoliaIndex = algoliaManager.makeProjectsAlgoliaIndex()
                // The project search is built from the listing ids gathered by
                // fetchListingIdsForProjectSearch, and listingIds may be null.
                val query = algoliaManager.makeProjectsQuery(listingIds,pageNo)
                val hitsResponse = algoliaManager.searchOnIndex(algoliaIndex, query, null)
                if(hitsResponse != null){
                    val projectsJson = hitsResponse.optJSONArray("hits") ?: JSONArray()
                    ApiSuccess(
                        ProjectResponse(
                            totalPost = hitsResponse.optInt("nbHits"),
                            data = projectParser.parseProjects(projectsJson)
                        )
                    )
                } else{
                    // A null response is a failure with an empty message, while a thrown exception
                    // gives a failure with no message.
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                }
            } catch (exception : Exception){
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        } else{
            ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

}

class FetchSmartShareDataCallback(private val response : MutableLiveData<ApiResult<Any>>) : Callback<SmartShare> {

    override fun onFailure(call: Call<SmartShare>, ex: Throwable) {
        // On Android, Retrofit delivers enqueue callbacks on the main thread, which is why value
        // is set directly here rather than through postValue.
        response.value = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, ex.message)
    }

    override fun onResponse(call: Call<SmartShare>, response: Response<SmartShare>) {
        if (response.isSuccessful) {
            val smartShare = response.body()
            if(smartShare != null){
                this@FetchSmartShareDataCallback.response.value = ApiSuccess(smartShare)
            } else{
                // A successful status with an empty body is reported as RESPONSE_BODY_NULL, kept
                // apart from a failed status code.
                this@FetchSmartShareDataCallback.response.value = ApiError(ErrorResponseEnum.RESPONSE_BODY_NULL, null)
            }
        } else {
            this@FetchSmartShareDataCallback.response.value = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, null)
        }
    }
}
