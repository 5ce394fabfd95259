package com.talrinia.browselisting.repository

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.ConfigurationBL
import com.talrinia.browselisting.R
import com.talrinia.browselisting.dao.RecentlyViewedPropertiesDao
import com.talrinia.browselisting.dao.UniqueLeadsEventsDao
import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.network.StratService
import com.talrinia.browselisting.parser.ProjectParser
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.browselisting.viewmodel.SendEmailViewModelBase
import com.talrinia.common.UserManager
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum.NO_DATA_RECEIVED
import com.talrinia.common.enums.ErrorResponseEnum.NO_INTERNET_CONNECTION
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.model.UniqueLeadsEventModel
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.Configuration.CITY_LEVEL
import com.talrinia.common.util.NetworkUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import search.SearchQuery
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Single shared instance that starts network and Algolia calls and writes recently viewed and
 * unique lead rows. Results go back through the LiveData or view model passed into each call.
 */
@Singleton
open class ListingRepository @Inject constructor(
    val networkUtils: NetworkUtils,
    private val stratService: StratService,
    open var propertyInfoParser: PropertyInfoParser,
    val propertyTypeUtils: PropertyTypeUtils,
    val areaUtils: AreaRepository,
    val favouritesRepository: FavouritesRepository,
    open val algoliaManager: AlgoliaManagerBase,
    val userManager: UserManager,
    private val currencyUtils: CurrencyRepository,
    val recentlyViewedPropertiesDao: RecentlyViewedPropertiesDao,
    private val uniqueLeadsEventsDao: UniqueLeadsEventsDao,
    val preferenceHandler: PreferenceHandler
) {

    lateinit var projectParser: ProjectParser

    /**
     * Only the last report call is kept, so a new report cancels the one still in flight.
     */
    private var sendReportApiCall: Call<ResponseBody>? = null

    fun sendReport(viewModel: BaseViewModel, mutableLiveData: MutableLiveData<Any>, name: String, email: String, issue: String, propertyId: String, description: String): MutableLiveData<Any> {
        if (networkUtils.isConnectedToInternet()) {
            // Cancelling makes the old call report to onFailure, which sends a no internet event
            // to its view model even though the network is fine.
            if (sendReportApiCall != null)
                sendReportApiCall!!.cancel()
            val jsonObject = JsonObject()
            jsonObject.addProperty("email", email)
            jsonObject.addProperty("name", name)
            jsonObject.addProperty("issue", issue)
            jsonObject.addProperty("description", description)

            if (ConfigurationBL.IS_SEND_USER_ID){
                // userId is a String here and toInt throws if it does not hold an integer, so the
                // flag must only be on when a numeric id is stored.
                jsonObject.addProperty("userID", userManager.userId.toInt())
            }

            sendReportApiCall = stratService.reportProperty(propertyId, jsonObject)
            sendReportApiCall?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        mutableLiveData.value = ApiSuccess(response.body())
                    } else {
                        mutableLiveData.value = ApiError(NO_DATA_RECEIVED, "")
                    }
                }

                // Any failure, including a timeout or a cancel, is reported as no internet
                // connection and not as an ApiError on the LiveData.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, null)
                }
            })
        } else {
            // Unlike the failure branch, this path sends an extra numeric argument with the event.
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 2924, null)
        }
        return mutableLiveData

    }

    fun setupAutoAlert(viewModel: SendEmailViewModelBase, email: String, userId: String, propertyInfo: PropertyInfo) {
        if (networkUtils.isConnectedToInternet()) {
            with(JsonObject()) {
                addProperty("email", email)
                addProperty("id", userId)

                val jsonCity = JsonArray()
                // The location list is indexed at CITY_LEVEL, so it must be at least CITY_LEVEL
                // plus one long or this throws before any request is sent.
                jsonCity.also { it.add(propertyInfo.location[CITY_LEVEL.toInt()].slug.toString()) }

                val propertyType = JsonArray()
                // The property type array is filled here before getJsonObjectForAlert writes the
                // remaining alert fields into the same object.
                applyStudioLogic(propertyInfo, propertyType)

                getJsonObjectForAlert(propertyInfo, this, jsonCity, propertyType)
                stratService.setupAutoAlert(this).enqueue(object : Callback<ResponseBody> {
                    // A response is ignored even when it is an error. Only a transport failure
                    // reaches the view model.
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, t.message)
                    }
                })
            }
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, viewModel.getApplication<Application>().getString(R.string.NO_INTERNET_CONNECTIVITY))
        }
    }

    fun storiesRequest(
        viewModel: SearchResultsViewModelBase,
        propertySearchQueryModel: PropertySearchQueryModel?,
        propertyInfoStoriesList: MutableLiveData<Any>,
        resetPage: Boolean,
        isFeaturedOnly: Boolean
    ) {
        if (networkUtils.isConnectedToInternet()) {

            // There is no offline branch, so with no connection the view model gets no event at
            // all.
            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_START, null)

            // On reset, paging starts from page 0 whatever page is stored. For example, with
            // storiesPageNumber 3 and resetPage true the query asks for page 0.
            val page = viewModel.storiesPageNumber.takeIf { !resetPage }
            val pageNumber = page ?: 0

            val query = algoliaManager.getStoryQuery(
                viewModel.getApplication<Application>().applicationContext,
                propertySearchQueryModel,
                pageNumber,
                viewModel.areaRepository.stratDefaultAreaUnit,
                currencyUtils.defaultCurrencyUnit,
                false
            )

            val index = algoliaManager.makeStoriesAlgoliaIndex()
            algoliaManager.searchOnIndex(index, query, null) { response, exception ->
                if (exception != null) {
                    propertyInfoStoriesList.value = SingleShotEvent(
                        ApiError(NO_DATA_RECEIVED, "")
                    )
                    return@searchOnIndex
                }
                if (response == null) {
                    propertyInfoStoriesList.value = SingleShotEvent(
                        ApiError(NO_DATA_RECEIVED, "")
                    )
                    return@searchOnIndex
                }

                val wrapper = propertyInfoParser.parseStoriesResultsOfAlgolia(response, viewModel)

                // An empty page is sent as an error, and the page number is left unchanged, so the
                // same page is asked for again next time.
                if (wrapper.listItems.isNullOrEmpty()) {
                    propertyInfoStoriesList.value = SingleShotEvent(
                        ApiError(NO_DATA_RECEIVED, "")
                    )
                    return@searchOnIndex
                }

                @Suppress("UNUSED_EXPRESSION")
                if (resetPage)
                    viewModel.disposeStoryPagination()

                // nbPages is a count and pageNumber starts at 0, so with 4 pages the last one is
                // pageNumber 3. Reaching it ends paging and the counter is not moved on.
                if (wrapper.nbPages == pageNumber + 1) {
                    viewModel.disposeStoryPagination()
                } else
                    viewModel.storiesPageNumber = pageNumber + 1

                // The list is appended here, while the event carries only this page. Observers
                // that also append would add each item twice.
                viewModel.storiesList?.addAll(wrapper.listItems)
                propertyInfoStoriesList.value = SingleShotEvent(ApiSuccess(wrapper.listItems))
            }
        }
    }

    fun toggleRecommendationHidden(result: MutableLiveData<Any>, recommendationId: Int) {
        if (networkUtils.isConnectedToInternet()) {
            // Loading is set before the call, so observers always see ApiLoading first and then
            // exactly one success or error.
            result.value = ApiLoading
            val requestData = JsonObject()
            requestData.addProperty("recommendationID", recommendationId)
            stratService.toggleRecommendationHidden(requestData).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        result.value = ApiSuccess(response.body())
                    } else {
                        result.value = ApiError(NO_DATA_RECEIVED, "")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    result.value = ApiError(NO_DATA_RECEIVED, "")
                }
            })
        } else {
            result.value = ApiError(NO_INTERNET_CONNECTION, "")
        }
    }

    /**
     * Contacted rows are never overwritten. A viewed row is only changed in its status, and any
     * other stored status, or none, adds the whole record.
     */
    suspend fun updateOrAddContactedPropertyToDbAsync(recent: RecentlyViewedProperty) {
        withContext(Dispatchers.IO) {
            val existingPropertyStatus = recentlyViewedPropertiesDao.getPropertyStatus(recent.propertyId)
            // The read and the write are separate DAO calls, so two calls at once for the same
            // property can both take the add branch.
            when (existingPropertyStatus) {
                PropertyViewedStatusEnum.CONTACTED.viewedStatus, PropertyViewedStatusEnum.CONTACTED_CARD.viewedStatus -> {
                    return@withContext
                }
                PropertyViewedStatusEnum.VIEWED.viewedStatus -> {
                    recentlyViewedPropertiesDao.updatePropertyStatus(recent.propertyId, recent.viewedStatus)
                }
                else -> {
                    recentlyViewedPropertiesDao.addNewRecentlyViewedProperty(recent)
                }
            }
        }
    }

    fun updateRecommendationStatus(result: MutableLiveData<Any>, recommendationId: Int, status: String) {
        if (networkUtils.isConnectedToInternet()) {
            result.value = ApiLoading
            stratService.updateRecommendationStatus(recommendationId, status).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        result.value = ApiSuccess(response.body())
                    } else {
                        result.value = ApiError(NO_DATA_RECEIVED, "")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    result.value = ApiError(NO_DATA_RECEIVED, "")
                }
            })
        } else {
            result.value = ApiError(NO_INTERNET_CONNECTION, "")
        }
    }

    /**
     * This runs on the caller's thread with no dispatcher switch, unlike the suspend DAO path
     * above.
     */
    fun updateUniqueLeadForProperty(uniqueLeadsEventModel: UniqueLeadsEventModel) {
        uniqueLeadsEventsDao.insertNewListingId(uniqueLeadsEventModel)
    }

    fun updateViewedPropertyStatus(propertyId: String, newStatus: PropertyViewedStatusEnum) {
        recentlyViewedPropertiesDao.updatePropertyStatus(propertyId, newStatus.viewedStatus)
    }

    /**
     * This blocks on execute, so it must not be called on the main thread. Transport errors are
     * thrown as IOException to the caller.
     */
    @Throws(IOException::class)
    fun validateJsChallenge(solution: String, secret: String): String {
        val requestBody = solution.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val cookie = stratService.validateJsChallenge(requestBody, secret).execute().headers()["set-cookie"]
        // An empty string means the response had no set-cookie header, whether the status was
        // success or error.
        return cookie ?: ""
    }

    fun getPropertyAgainstID(propertyInfoLiveData: MutableLiveData<Any>, context: Context, propertyId: String) {
        if (networkUtils.isConnectedToInternet()) {
            val query = algoliaManager.getSinglePropertyQuery(propertyId)
            // Here the index is built with a null language, while the suspend lookup below passes
            // the stored language.
            val index = algoliaManager.makeAlgoliaIndex(null, null)
            algoliaManager.searchOnIndex(index, query, null) { response, exception ->
                if (exception != null) {
                    propertyInfoLiveData.value = SingleShotEvent(
                        ApiError(
                            NO_DATA_RECEIVED,
                            ""
                        )
                    )
                    return@searchOnIndex
                }
                if (response == null) {
                    propertyInfoLiveData.value = SingleShotEvent(
                        ApiError(
                            NO_DATA_RECEIVED,
                            ""
                        )
                    )
                    return@searchOnIndex
                }
                val wrapper = propertyInfoParser.parsePropertyResultsOfAlgolia(
                    context,
                    favouritesRepository,
                    response = response,
                    sendFavourites = true,
                    userManager = userManager,
                    areaUtils = areaUtils,
                    propertyTypeUtils= propertyTypeUtils
                )
                if (wrapper.listItems?.isNotEmpty() == true) {
                    // Only the first hit is returned, even if the id query matches more than one
                    // listing.
                    propertyInfoLiveData.value = SingleShotEvent(ApiSuccess(wrapper.listItems[0]))
                } else {
                    propertyInfoLiveData.value = SingleShotEvent(
                        ApiError(
                            NO_DATA_RECEIVED,
                            ""
                        )
                    )
                }
            }
        } else {
            propertyInfoLiveData.value = SingleShotEvent(ApiError(NO_INTERNET_CONNECTION, ""))
        }
    }

    suspend fun getRecommendedPropertiesById(context: Context, ids: List<Double>): ApiResult<List<PropertyInfo>> {
        val query = algoliaManager.makeQueryWithPropertyIds(ids)
        return getPropertiesByIdFromAlgolia(query, context)
    }

    suspend fun getPropertiesByIdFromAlgolia(query: SearchQuery, context: Context): ApiResult<List<PropertyInfo>> {
        // All work runs on IO and the result is returned, not posted. The callers must switch back
        // before touching LiveData.
        return withContext(Dispatchers.IO) {
            if (networkUtils.isConnectedToInternet()) {
                val index = algoliaManager.makeAlgoliaIndex(null, preferenceHandler.getLanguage())
                try {
                    val response = algoliaManager.searchOnIndex(index, query, null)
                    if (response != null) {
                        val wrapper = propertyInfoParser.parsePropertyResultsOfAlgolia(context, favouritesRepository, response, false, userManager, areaUtils, propertyTypeUtils)
                        if (wrapper.listItems?.isNotEmpty() == true) {
                            ApiSuccess(wrapper.listItems as List<PropertyInfo>)
                        } else ApiError(NO_DATA_RECEIVED, "")
                    } else ApiError(NO_DATA_RECEIVED, "")
                } catch (e: Exception) {
                    // Only a timeout or an unknown host found as the direct cause counts as no
                    // internet. A bare exception of those types at the top level is reported as no
                    // data.
                    if (e.cause is SocketTimeoutException || e.cause is UnknownHostException) ApiError(NO_INTERNET_CONNECTION, "")
                    else ApiError(NO_DATA_RECEIVED, "")
                }
            } else ApiError(NO_INTERNET_CONNECTION, "")
        }
    }

    /**
     * Subclasses can override this prefix to point at a different sort index.
     */
    open fun getAlgoliaDeltaSortIndex(): String {
        return "delta-ranking-"
    }
}
