/*
 * Wraps Retrofit calls so that callers get an ApiResult instead of a raw Response or a thrown
 * exception. Each entry point first asks ConnectivityManager whether the device is online. When it
 * is offline, the entry point skips the request and returns a NO_INTERNET_CONNECTION error with
 * status -1. The suspend variants move to Dispatchers.IO and return a single result, while
 * invokeService returns a Flow that can emit ApiLoading before the outcome. The only state held is
 * the Context used to reach the connectivity service.
 */
package com.talrinia.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/**
 * The context field and isConnectedToInternet must stay public because the public inline functions
 * below reference them, and Kotlin does not let public inline bodies use non-public members.
 */
class NetworkUtils constructor(
    val context: Context
) {

    /**
     * The reified T lets the body be cast to T at runtime. The outer try turns any thrown
     * exception, such as an IOException from the request, into API_REQUEST_FAILURE with status 500
     * and the exception's message.
     */
    suspend inline operator fun <reified T : Any> invoke(crossinline request: suspend () -> Response<T>) = withContext(Dispatchers.IO) {
        return@withContext try {
            if (!isConnectedToInternet()) {
                return@withContext ApiError(
                    errorResponseEnum = ErrorResponseEnum.NO_INTERNET_CONNECTION,
                    statusCode = -1
                )
            }

            val response = request()

            // 2xx codes succeed, 401 and 403 become UNAUTHORIZED with the server's error text, and
            // every other code, for example 404 or 502, becomes API_REQUEST_FAILURE carrying only
            // the code.
            val apiResult:ApiResult<T> = when (response.code()) {
                in 200..299 -> {
                    try {
                        // A null body fails the cast to non-null T, so a 204 reply with no content
                        // ends up as the default ApiError() rather than a success.
                        ApiSuccess(response.body() as T)
                    } catch (e: java.lang.Exception) {
                        ApiError()
                    }
                }
                401, 403 -> {
                    // errorBody().string() reads and consumes the whole error body, so it can be
                    // read only once per response.
                    ApiError(
                        errorResponseEnum = ErrorResponseEnum.UNAUTHORIZED,
                        errorMessage = response.errorBody()?.string() ?: response.message(),
                        statusCode = response.code()
                    )
                }
                in 500..599 -> {
                    ApiError(
                        errorResponseEnum = ErrorResponseEnum.API_REQUEST_FAILURE,
                        statusCode = response.code()
                    )
                }
                else -> {
                    ApiError(
                        errorResponseEnum = ErrorResponseEnum.API_REQUEST_FAILURE,
                        statusCode = response.code()
                    )
                }
            }

            return@withContext apiResult

        } catch (e: Exception) {
            ApiError(errorResponseEnum = ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = e.message ?: "", statusCode = 500)
        }
    }

    /**
     * This function is not suspend, so it only builds a cold flow. Nothing runs until the flow is
     * collected, and each collection repeats the connectivity check and the call.
     */
    inline fun <T : Any> invokeService(loadingOnStart: Boolean = true, crossinline service: suspend () -> Response<T>): Flow<ApiResult<T>> {
        return flow {
            if (!isConnectedToInternet()) {
                // return@flow emits the offline error and ends the flow, so ApiLoading is never
                // emitted in that case.
                return@flow emit(
                    ApiError(
                        errorResponseEnum = ErrorResponseEnum.NO_INTERNET_CONNECTION,
                        statusCode = -1
                    )
                )
            }

            if (loadingOnStart) {
                emit(ApiLoading)
            }

            service()
                .let {
                    // Success needs both a 2xx code and a non-null body, so a 204 with no body
                    // goes to the error branch carrying code 204.
                    if (it.isSuccessful && it.body() != null) {
                        emit(ApiSuccess(it.body()!!, it.code()))
                    } else {
                        // Unlike invoke, this error leaves errorResponseEnum at its default, and
                        // 401 or 403 are not singled out as UNAUTHORIZED.
                        emit(
                            ApiError(
                                errorMessage = it.errorBody()?.string() ?: it.message(),
                                statusCode = it.code()
                            )
                        )
                    }
                }
        }.flowOn(Dispatchers.IO).catch {
            // flowOn runs the upstream, including the connectivity check and service(), on IO.
            // catch sits downstream of it, so it sees those exceptions and emits a failure with no
            // status code.
            emit(ApiError(errorResponseEnum = ErrorResponseEnum.API_REQUEST_FAILURE))
        }
    }


    /**
     * Reads the raw body as text and parses it as a JSON object. Malformed JSON, or JSON that is
     * not an object, throws JSONException, which the catch maps to API_REQUEST_FAILURE with status
     * 500.
     */
    suspend inline fun invokeSingleShot(crossinline service: suspend () -> Response<ResponseBody>):ApiResult<JSONObject> = withContext(Dispatchers.IO){
        return@withContext try {
            if (!isConnectedToInternet()) {
                return@withContext ApiError(
                    errorResponseEnum = ErrorResponseEnum.NO_INTERNET_CONNECTION,
                    statusCode = -1
                )
            }

            service()
                .let {
                    if (it.isSuccessful && it.body() != null) {
                        ApiSuccess(
                            JSONObject(it.body()!!.string()),
                            it.code()
                        )
                    } else {
                        ApiError(
                            errorMessage = it.errorBody()?.string() ?: it.message(),
                            statusCode = it.code()
                        )
                    }
                }

        } catch (e: Exception) {
            ApiError(errorResponseEnum = ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = e.message ?: "", statusCode = 500)
        }
    }

    /**
     * Same steps as invokeSingleShot, but the body must be a top-level JSON array. An object body
     * such as {"a":1} fails to parse and yields the 500 failure.
     */
    suspend inline fun invokeSingleShotArray(crossinline service: suspend () -> Response<ResponseBody>):ApiResult<JSONArray> = withContext(Dispatchers.IO){
        return@withContext try {
            if (!isConnectedToInternet()) {
                return@withContext ApiError(
                    errorResponseEnum = ErrorResponseEnum.NO_INTERNET_CONNECTION,
                    statusCode = -1
                )
            }

            service()
                .let {
                    if (it.isSuccessful && it.body() != null) {
                        ApiSuccess(
                            JSONArray(it.body()!!.string()),
                            it.code()
                        )
                    } else {
                        ApiError(
                            errorMessage = it.errorBody()?.string() ?: it.message(),
                            statusCode = it.code()
                        )
                    }
                }

        } catch (e: Exception) {
            ApiError(errorResponseEnum = ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = e.message ?: "", statusCode = 500)
        }
    }

    fun isConnectedToInternet(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // Returns false when there is no active network. Both flags must be true, so a network
        // that is available but not yet connected counts as offline.
        return activeNetwork?.isAvailable == true && activeNetwork.isConnected
    }

    /**
     * Uses the same status mapping as invoke, but without the connectivity check or the outer try.
     * An IOException from reading errorBody in the 401/403 branch therefore propagates to the
     * caller.
     */
    inline fun <reified T : Any> responseToResult(response: Response<T>): ApiResult<T> = when (response.code()) {
            in 200..299 -> {
                try {
                    ApiSuccess(response.body() as T)
                } catch (e: java.lang.Exception) {
                    ApiError()
                }
            }
            401, 403 -> {
                ApiError(
                    errorResponseEnum = ErrorResponseEnum.UNAUTHORIZED,
                    errorMessage = response.errorBody()?.string() ?: response.message(),
                    statusCode = response.code()
                )
            }
            in 500..599 -> {
                ApiError(
                    errorResponseEnum = ErrorResponseEnum.API_REQUEST_FAILURE,
                    statusCode = response.code()
                )
            }
            else -> {
                ApiError(
                    errorResponseEnum = ErrorResponseEnum.API_REQUEST_FAILURE,
                    statusCode = response.code()
                )
            }
        }
}
