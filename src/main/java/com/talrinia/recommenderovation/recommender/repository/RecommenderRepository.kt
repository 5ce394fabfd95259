/*
 * Wraps RecommenderAPIService for view models and checks connectivity through networkUtils before
 * most requests. Both lateinit fields must be assigned before any method runs; otherwise the first
 * access throws UninitializedPropertyAccessException. Callback-style methods enqueue Calls with
 * BaseNetworkCallBack and publish results into LiveData with postValue. Suspend methods return
 * Resource or ApiResult values instead. Each style reports being offline in its own way: a
 * NO_INTERNET_CONNECTION event, Resource.errorNoInternet, or an ApiError carrying
 * NO_INTERNET_CONNECTION.
 */
package com.talrinia.recommenderovation.recommender.repository

import androidx.lifecycle.MutableLiveData
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Resource
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.talrinia.recommenderovation.recommender.api.RecommenderAPIService
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class RecommenderRepository {


    lateinit var recommenderAPIService: RecommenderAPIService

    lateinit var networkUtils: NetworkUtils

    /**
     * Returns a new LiveData at once, filled later by the callback. It stays unset when offline,
     * on failure, or on a canceled or non-2xx response. A null or empty body posts an empty list
     * and also sends ON_NO_DATA_RECEIVED. For example, a body of [] posts listOf() plus that
     * event.
     */
    fun getRecommendedPropertiesIds(
        viewModel: BaseViewModel,
        body: JsonObject
    ): MutableLiveData<List<Double>> {
        val recommendedPropertiesLiveData = MutableLiveData<List<Double>>()

        if (!networkUtils.isConnectedToInternet()) {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 23, null)
            return recommendedPropertiesLiveData
        }
        recommenderAPIService.getRecommendedPropertiesIds(params = body)
            .enqueue(object : BaseNetworkCallBack<List<Double>>(viewModel, 23) {


                override fun onFailure(call: Call<List<Double>>, t: Throwable) {
                    super.onFailure(call, t)
                }

                override fun onResponse(call: Call<List<Double>>, response: Response<List<Double>?>) {
                    super.onResponse(call, response)
                    // Results of canceled calls are ignored, so nothing is posted after a cancel.
                    if (!call.isCanceled() && response.isSuccessful) {
                        if (response.body() != null && response.body()!!.isNotEmpty()) {
                            recommendedPropertiesLiveData.postValue(response.body())
                        } else {
                            recommendedPropertiesLiveData.postValue(listOf())
                            viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, 23, null)
                        }
                    }
                }
            })
        return recommendedPropertiesLiveData
    }

    /**
     * Writes into the caller's LiveData, so repeated calls keep updating one observable. Offline
     * returns it untouched and posts no Resource. A non-2xx response posts nothing here. An empty
     * or null body posts an error rather than an empty list.
     */
    fun getRecommendedPropertiesIds(
        viewModel: BaseViewModel,
        body: JsonObject,
        recommendedPropertiesLiveData: MutableLiveData<Resource<out List<Double>>>
    ): MutableLiveData<Resource<out List<Double>>> {

        if (!networkUtils.isConnectedToInternet()) {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 23, null)
            return recommendedPropertiesLiveData
        }
        recommenderAPIService.getRecommendedPropertiesIds(params = body)
            .enqueue(object : BaseNetworkCallBack<List<Double>>(viewModel, 23) {

                override fun onFailure(call: Call<List<Double>>, t: Throwable) {
                    // The error Resource is posted before the base failure handling runs.
                    recommendedPropertiesLiveData.postValue(Resource.error(""))
                    super.onFailure(call, t)
                }

                override fun onResponse(call: Call<List<Double>>, response: Response<List<Double>?>) {
                    super.onResponse(call, response)
                    if (!call.isCanceled() && response.isSuccessful) {
                        val data = response.body()
                        if (data != null && data.isNotEmpty()) {
                            recommendedPropertiesLiveData.postValue(Resource.success(response.body()))
                        } else {
                            recommendedPropertiesLiveData.postValue(Resource.error(""))
                            viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, 23, null)
                        }
                    }
                }
            })
        return recommendedPropertiesLiveData
    }

    /**
     * A non-empty sessionId always wins, and email is used only when sessionId is null or "". A
     * 2xx response with a null body still yields Resource.success(null). A non-2xx response keeps
     * its status, so a 404 gives Resource.error("", 404).
     */
    suspend fun getRecommendedPropertiesAgainstUser(sessionId: String?, email: String): Resource<out List<Double>> {
        return try {
            val isConnected = networkUtils.isConnectedToInternet()
            if (isConnected) {
                try {
                    val response = if (!sessionId.isNullOrEmpty()) {
                        recommenderAPIService.getRecommendedPropertiesIdsBySessionIdSuspend(sessionId)
                    } else {
                        recommenderAPIService.getRecommendedPropertiesIdsByEmailSuspend(email)
                    }
                    if (response.isSuccessful) {
                        Resource.success(response.body())
                    } else {
                        Resource.error("", response.code())
                    }
                } catch (e: Exception) {
                    // A failure during the request itself is reported with code 0, which no real
                    // HTTP status uses.
                    Resource.error("", 0)
                }
            } else {
                Resource.errorNoInternet("")
            }
        } catch (e: Exception) {
            // Any exception thrown outside the request, including from the connectivity check, is
            // treated as no connection.
            Resource.errorNoInternet("")
        }
    }

    /**
     * Runs on Dispatchers.IO and asks for the interface default of 15 ids. A 2xx response with a
     * null body falls to the else branch and returns ApiError with the HTTP status message. Any
     * exception yields a bare ApiError().
     */
    suspend fun getSimilarPropertiesIds(clientID: String): ApiResult<List<Double>> {
        return withContext(Dispatchers.IO) {
            if (!networkUtils.isConnectedToInternet())
                return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
            val apiResult: ApiResult<List<Double>>
            try {
                val response = recommenderAPIService.getSimilarPropertiesIds(clientID)
                if (response.isSuccessful && response.body() != null)
                    // The null check above guarantees the let block runs, so the !! only guards
                    // the let's nullable result.
                    apiResult = response.body()?.let { ApiSuccess(it) }!!
                else
                    apiResult = ApiError(message = response.message())
                apiResult
            } catch (exception: Exception) {
                ApiError()
            }

        }
    }

    /**
     * Fire-and-forget: when offline it does nothing, the response status is never read, and
     * exceptions are logged rather than rethrown, so callers cannot see whether tracking
     * succeeded.
     */
    suspend fun trackPropertyInteractionForRecommendation(body: JsonObject) {
        withContext(Dispatchers.IO) {
            if (networkUtils.isConnectedToInternet()) {
                try {
                    recommenderAPIService.suspendTrackPropertyInteractionForRecommendation(body)
                } catch (exception: Exception) {
                    Logger.logCrashlyticsException(exception)
                }
            }
        }
    }

    /**
     * Unlike the other network methods, this skips the connectivity check; outcomes are left
     * entirely to BaseNetworkCallBack.
     */
    fun trackSearchInteractionForRecommendation(viewModel: BaseViewModel, body: JsonObject) {
        recommenderAPIService.trackSearchInteractionForRecommendation(params = body)
            .enqueue(object : BaseNetworkCallBack<ResponseBody>(viewModel, 25) {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody?>) {
                    super.onResponse(call, response)
                }
            })
    }

    /**
     * Callback twin of the suspend tracker above. It also has no connectivity check and no
     * handling beyond the base callback.
     */
    fun trackPropertyInteractionForRecommendation(viewModel: BaseViewModel, body: JsonObject) {
        recommenderAPIService.trackPropertyInteractionForRecommendation(params = body)
            .enqueue(object : BaseNetworkCallBack<ResponseBody>(viewModel, 26) {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody?>) {
                    super.onResponse(call, response)
                }
            })
    }
}
