package com.talrinia.browselisting.repository

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talrinia.browselisting.R
import com.talrinia.browselisting.dao.ActivityLogDao
import com.talrinia.browselisting.dao.ActivityLogSearchQueryDao
import com.talrinia.browselisting.dao.RecentlyViewedPropertiesDao
import com.talrinia.browselisting.dao.UniqueLeadsEventsDao
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.listing.PropertyInfoResponse
import com.talrinia.browselisting.listing.model.ActivityLogViewedProperty
import com.talrinia.browselisting.model.SendEmailFormModel
import com.talrinia.browselisting.network.StratService
import com.talrinia.common.UserManager
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.model.ActivityLogSearchQueryModel
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.Resource
import com.talrinia.common.model.UniqueLeadsEventModel
import com.talrinia.common.model.api7.CategoriesModel
import com.talrinia.common.model.api7.TrendResponseModel
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.NetworkUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class ListingRepository(open val algoliaManager: AlgoliaManagerBase,
                             val networkUtils: NetworkUtils,
                             val stratService: StratService,
                             val preferenceHandler: PreferenceHandler,
                             val userManager: UserManager,
                             private val currencyUtils: CurrencyRepository,
                             private val recentlyViewedPropertiesDao: RecentlyViewedPropertiesDao,
                             val uniqueLeadsEventsDao: UniqueLeadsEventsDao,
                             val activityLogDao: ActivityLogDao,
                             private val activityLogSearchQueryDao: ActivityLogSearchQueryDao) {

    private var fetchTrendsApiCall: Call<TrendResponseModel>? = null

    suspend fun getSimilarPropertiesAgainstObjectIds(ids : List<Double>, sort: String, context: Context): ApiResult<List<PropertyInfo>>{
        return withContext(Dispatchers.IO) {
            // The connectivity check runs before any Algolia work so an offline call returns
            // quickly with NO_INTERNET_CONNECTION instead of waiting for a request failure.
            if (!networkUtils.isConnectedToInternet) {
                return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
            }
            return@withContext try{
                val query = algoliaManager.getSimilarPropertiesByObjectIdQueryFilter(ids)
                val index = algoliaManager.makeRecommendedPropAlgoliaIndex(sort)
                val jsonObject = algoliaManager.searchOnIndex(index, query, null)

                if (jsonObject != null) {
                    val parsedResult = propertyInfoParser.parsePropertyResultsOfAlgolia(context, favouritesRepository, jsonObject, false, userManager,areaUtils, propertyTypeUtils)
                    // An empty parsed list is reported as NO_DATA_RECEIVED, the same as a null
                    // response, so callers treat "nothing similar" as an error.
                    if (parsedResult.listItems.isNotEmpty()) {
                        return@withContext ApiSuccess(parsedResult.listItems)
                    } else {
                        return@withContext ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")

                    }
                } else {
                    return@withContext ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                }
            }catch (e:Exception){
                // Any exception, including from parsing, becomes API_REQUEST_FAILURE; the cause is
                // discarded.
                return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
            }
        }
    }



    suspend fun getTotalPropertiesCount(purposeSlug: String, category: String, locationSlug: String): ApiResult<CategoriesModel?> {
        return withContext(Dispatchers.IO) {
            if (!networkUtils.isConnectedToInternet) {
                return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
            }
            return@withContext try {
                val result = stratService.getPropertiesTotalCount(purposeSlug, locationSlug, category)
                if (result.isSuccessful) {
                    // A successful response with no body counts as NO_DATA_RECEIVED, while a
                    // non-2xx status is API_REQUEST_FAILURE.
                    if (result.body() != null) {
                        // The categories field itself may be null; it is passed through as a
                        // success with a null value.
                        ApiSuccess(result.body()!!.categories)
                    } else {
                        ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                    }
                } else {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                }
            } catch (e: Exception) {
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
            }
        }
    }

    fun getTotalPropertiesCountForOnboarding(context: Context, searchQueryModel: PropertySearchQueryModel?, propertiesCount: MutableLiveData<String>) {
        if (networkUtils.isConnectedToInternet) {
            val query = algoliaManager.getOnBoardingQuery(context, searchQueryModel)
            val index = algoliaManager.makeAlgoliaIndex(searchQueryModel, null)
            algoliaManager.searchOnIndex(index, query, null) { json, error ->
                if (error == null && json != null) {
                    try {
                        val nbHits = json.getInt(Configuration.ALGOLIA_RESPONSE_KEY_MAIN_TOTAL_PROPERTIES)
                        propertiesCount.setValue(nbHits.toString())
                    } catch (ignored: Exception) {
                        // A hit count that is missing or not an int reports "-1", the same
                        // sentinel used for no network and for a failed search, so observers
                        // cannot tell these cases apart.
                        propertiesCount.setValue("-1")
                    }
                } else {
                    propertiesCount.setValue("-1")
                }
            }
        } else {
            // Offline sets the value directly on the caller's thread; the search callback path
            // uses setValue, so both branches require being called from the main thread.
            propertiesCount.value = "-1"
        }
    }



    fun getTrends(viewModel: BaseViewModel, mutableLiveData: MutableLiveData<ApiResult<TrendResponseModel?>>?, propertyId: String, purpose: String, propertyType: String): MutableLiveData<ApiResult<TrendResponseModel?>>? {
        if (networkUtils.isConnectedToInternet) {
            // Cancel any trends request still in flight before starting a new one.
            if (fetchTrendsApiCall != null) {
                // Cancelling the old call makes Retrofit deliver onFailure to its callback, so a
                // superseded request still writes ApiError into the LiveData it was given; that
                // error lands before the new call's result, and the newer response then overwrites
                // it.
                fetchTrendsApiCall!!.cancel()
            }
            fetchTrendsApiCall = stratService.getTrends(propertyId, propertyType, purpose)
            fetchTrendsApiCall?.enqueue(object : Callback<TrendResponseModel> {
                override fun onResponse(call: Call<TrendResponseModel>, response: Response<TrendResponseModel>) {
                    if (response.isSuccessful && response.body() != null) {
                        // Events go to the view model only while it is visible to the user, but
                        // the LiveData below is always updated, so a hidden screen still receives
                        // the result when it next observes.
                        if (viewModel.userVisibleHint) {
                            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_COMPLETE, null)
                        }
                        // The body was checked non-null above, so ApiSuccess here always carries a
                        // value even though the type allows null.
                        mutableLiveData?.value = ApiSuccess(response.body())
                    } else {
                        if (viewModel.userVisibleHint) {
                            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_FAILED, ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, ""))
                        }
                        mutableLiveData?.value = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                    }
                }

                override fun onFailure(call: Call<TrendResponseModel>, t: Throwable) {
                    if (viewModel.userVisibleHint) {
                        viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_FAILED, ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, ""))
                    }
                    mutableLiveData?.value = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                }
            })
        } else {
            // Offline leaves the LiveData untouched; callers learn about it only through the
            // NO_INTERNET_CONNECTION event.
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, null)
        }
        return mutableLiveData
    }

    fun getUniqueLeadForProperty(propertyId: String): UniqueLeadsEventModel? {
        return uniqueLeadsEventsDao.getUniqueLeadsWithListingId(propertyId)
    }

    /**
     * Runs on the IO dispatcher so the DAO query stays off the main thread; limit and offset page
     * through the viewed-properties log.
     */
    suspend fun getViewedPropertiesAsync(limit: Int, offset: Int): List<ActivityLogViewedProperty> = withContext(Dispatchers.IO) {
        activityLogDao.getRecentlyViewedPropertiesLiveData(limit, offset)
    }

    fun insertAllActivityLogSearches(searches: List<ActivityLogSearchQueryModel>) {
        activityLogSearchQueryDao.insertAllActivityLogSearches(searches)
    }

    fun insertAllActivityLogViewedProperties(properties: List<ActivityLogViewedProperty>) {
        activityLogDao.insertAllActivityLogViewedProperties(properties)
    }

    fun isPropertyExists(propertyId: String): Boolean {
        return recentlyViewedPropertiesDao.isPropertyExists(propertyId)
    }

    fun propertyDetailRequest(viewModel: DetailActivityViewModelBase, searchQueryModel: PropertySearchQueryModel?, propertyInfoList: MutableLiveData<List<PropertyInfo>>) {
        if (networkUtils.isConnectedToInternet) {
            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_START, null)
            // pageNo 0 marks the first page; the extra ON_FIRST_PAGE_LOAD event lets the view show
            // a full-screen loader only on the initial load.
            if (viewModel.pageNo == 0) {
                viewModel.notifyObserver(ViewModelEventsEnum.ON_FIRST_PAGE_LOAD, null)
            }
            val context = viewModel.getApplication<Application>().applicationContext
            val apiQueryBody = algoliaManager.getQuery(context, searchQueryModel, viewModel.pageNo, viewModel.areaRepository.stratDefaultAreaUnit, currencyUtils.defaultCurrencyUnit, false)
            val index = algoliaManager.makeAlgoliaIndex(searchQueryModel, viewModel.preferenceHandler.language)
            algoliaManager.searchOnIndex(index, apiQueryBody, null) { json, error ->
                if (error == null && json != null) {
                    try {
                        val parsedResult = propertyInfoParser.parsePropertyResultsOfAlgolia(viewModel.getApplication<Application>().applicationContext, favouritesRepository, json, true, userManager,areaUtils, propertyTypeUtils)
                        if (parsedResult.listItems.isNotEmpty()) {
                            // Each successful page replaces the stored viewed-properties JSON
                            // rather than appending, so the preference only ever holds the most
                            // recent non-empty page.
                            saveViewedProperties(parsedResult.listItems)
                            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_COMPLETE, null)
                            viewModel.notifyObserver(ViewModelEventsEnum.ON_LIST_PAGE_API_CALL_COMPLETE, null)
                            propertyInfoList.setValue(parsedResult.listItems)
                        } else {
                            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_FAILED, ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, ""))
                            viewModel.notifyObserver(ViewModelEventsEnum.ON_LIST_PAGE_API_CALL_COMPLETE, null)
                            viewModel.notifyObserver(ViewModelEventsEnum.NO_DATA, null)
                        }
                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                    }
                } else {
                    viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_FAILED, ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, ""))
                    viewModel.notifyObserver(ViewModelEventsEnum.ON_LIST_PAGE_API_CALL_COMPLETE, null)
                    viewModel.notifyObserver(ViewModelEventsEnum.NO_DATA, null)
                }
            }
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, null)
        }
    }

    fun propertyFeedback(mutableLiveData: MutableLiveData<Resource<String>>, apiUrl: String, name: String, email: String, phone: String, issue: String, propertyId: String, description: String) {
        if (networkUtils.isConnectedToInternet) {
            val jsonObject = JsonObject()
            // The name argument is never added to the payload; only issue, comment, listing id,
            // phone and email are sent.
            jsonObject.addProperty("issue_type", issue)
            jsonObject.addProperty("comment", description)
            jsonObject.addProperty("listing_id", propertyId)
            jsonObject.addProperty("user_phone", phone)
            jsonObject.addProperty("user_email", email)
            stratService.propertyFeedback(apiUrl, jsonObject).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.isSuccessful) {
                        mutableLiveData.setValue(Resource.success(response.message()))
                    } else {
                        mutableLiveData.setValue(Resource.error(response.message(), null))
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // A throwable without a message yields an error Resource with an empty string.
                    mutableLiveData.setValue(Resource.error(t.message ?: "", null))
                }
            })
        } else {
            // networkUtils.context is force-unwrapped here and throws if it is null.
            mutableLiveData.setValue(Resource.errorNoInternet(networkUtils.context!!.getString(R.string.no_internet_connection_found)))
        }
    }

    fun saveViewedProperties(viewedProperties: List<PropertyInfo>?) {
        // Null or empty input leaves the previously saved list untouched instead of clearing it.
        if (viewedProperties != null && viewedProperties.isNotEmpty()) {
            preferenceHandler.setString(Configuration.PREF_VIEWED_PROPERTIES, Gson().toJson(viewedProperties))
        }
    }

    /**
     * Open so subclasses can replace the search; the default delegates to the shared suspend
     * implementation with this repository.
     */
    open suspend fun searchResultRequest(model: PropertySearchQueryModel, pageNo: Int, context: Context, isFromSearchAutoCompleteFragment: Boolean): ApiResult<PropertyInfoResponse> {
        return searchResultRequestSuspendImpl(this, model, pageNo, context, isFromSearchAutoCompleteFragment)
    }

    fun sendCommuteListToDetailActivity(commuteList: List<PropertyInfo>, context: Context) {
        // The cast throws ClassCastException unless the caller passes a real ArrayList; a list
        // from listOf or another read-only List implementation fails here. Receivers listen for
        // the action "commute_pagination" and read the "propertyInfo" extra, so both strings must
        // match on the other side.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("commute_pagination").putParcelableArrayListExtra("propertyInfo", commuteList as ArrayList<PropertyInfo?>))
    }

    /**
     * Open for subclasses; the default delegates to the shared suspend implementation, passing
     * this repository.
     */
    open suspend fun sendEmailApi7(baseViewModel: BaseViewModel, sendEmailFormModel: SendEmailFormModel, propertyId: String, propertyName: String, agentId: String): ApiResult<String?> {
        return sendEmailApi7SuspendImpl(this, baseViewModel, sendEmailFormModel, propertyId, propertyName, agentId)
    }

    fun sendMapListToDetailActivity(mapDataList: List<PropertyInfo>, context: Context) {
        // Same ArrayList cast rule as the commute broadcast. The "is_from_map" flag is the only
        // difference between this and the commute broadcast, apart from the action name, and lets
        // a receiver tell the two sources apart.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("map_pagination").putExtra("is_from_map", true).putParcelableArrayListExtra("propertyInfo", mapDataList as ArrayList<PropertyInfo?>))
    }
}
