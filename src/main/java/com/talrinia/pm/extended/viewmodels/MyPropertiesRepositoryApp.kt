/*
 * Extends the base property repository with its own parser, turns failed server responses into
 * user-facing messages, and sends highlight requests for a listing. highlightProperty returns a
 * LiveData, enqueues the call, and posts one Resource on success, on an HTTP error or on a
 * transport failure. Its HTTP errors are read by getHighlightErrorMessage. handleError reads
 * another error shape and can mark the passed AdInfo as quota-insufficient. The field
 * highlightPropertyApiCall holds the latest highlight call, so a new request cancels the earlier
 * one.
 */
package com.talrinia.pm.extended.viewmodels

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.model.Resource
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.pm.R
import com.talrinia.pm.parsers.PropertyInfoParserBase
import com.talrinia.pm.repository.MyPropertiesRepository

import java.io.IOException
import java.net.HttpURLConnection

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class MyPropertiesRepositoryApp(val app: Application) : MyPropertiesRepository(app) {
    /**
     * Only the newest highlight call is kept; starting another one cancels it first.
     */
    private var highlightPropertyApiCall: Call<ResponseBody>? = null
    private val DURATION_KEY = "duration"
    private val STATUS_TEXT_KEY = "status_text"
    /**
     * Returns null when there is no body. An empty body gives the server-not-reachable string;
     * otherwise the status_text value is returned, or an empty string when that key is absent,
     * or null when the body is not a JSON object.
     * Reading the body consumes it, so it can be read only once.
     */
    fun getHighlightErrorMessage(responseBody: ResponseBody?, context: Context): String? {
        var errorMessage: String? = null
        if (responseBody != null) {
            val responseString = responseBody.string()
            if (responseString != null) {
                if (responseString.length > 0) {

                    try {
                        val errorJson = JSONObject(responseString)
                        errorMessage = errorJson.optString(STATUS_TEXT_KEY)
                    } catch (exception: JSONException) {
                        // On malformed JSON errorMessage stays null, and highlightProperty then
                        // falls back to the generic server-error string.
                        exception.printStackTrace()
                    }

                } else {
                    errorMessage = context.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)
                }
            }
        }
        return errorMessage
    }

    override fun getPropertyInfoParser(): PropertyInfoParserBase? {
        return PropertyInfoParserBase()
    }

    override fun handleError(
        context: Context,
        response: Response<ResponseBody>,
        adInfo: AdInfo,
    ): String? {
        val QUOTA_INSUFFICIENT_KEY = "Listing quota of respective user unavailable for this action"
        val QUOTA_INSUFFICIENT_KEY_2 = "user does not have enough quota"
        // This default is returned for a missing or unreadable body, for a body that is not a JSON
        // object, and for a JSONException while picking fields.
        var errorMessage = context.getResources().getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)
        val responseBody = response.errorBody()
        if (responseBody != null) {
            var responseString: String = ""
            var json: JSONObject? = null
            try {
                responseString =
                    responseBody.string()
                // nextValue accepts any JSON value, so a top-level array or string parses without
                // throwing; only an object is kept.
                val `object` = JSONTokener(responseString).nextValue()
                if (`object` is JSONObject) json = `object`
            } catch (exception: JSONException) {
                exception.printStackTrace()
                return errorMessage
            } catch (exception: IOException) {
                exception.printStackTrace()
                return errorMessage
            }
            // A body that is not a JSON object keeps the default message
            if (json == null) return errorMessage
            return try {
                // Covers the case where "errors" is absent or JSON null, e.g. {"message":"Bad
                // request"} gives "Bad request".
                if (json.isNull("errors")) {
                    errorMessage = json.optString("message")
                    errorMessage = errorMessage + json.optString("errors")
                } else if (json.optJSONObject("errors")?.optJSONArray("message") != null) {
                    errorMessage =
                        json.optJSONObject("errors").optJSONArray("message").get(0).toString()
                } else {
                    errorMessage = json.optString("message")
                    errorMessage = errorMessage + json.optString("errors")
                }
                // The scan runs after the branches above and overrides them: the first top-level
                // key met by keys() whose value is a non-empty array supplies its first element as
                // the message.
                val keys: Iterator<*> = json.keys()
                while (keys.hasNext()) {
                    val currentKey = keys.next() as String
                    if (json[currentKey] is JSONArray) {
                        val errors = JSONArray(json[currentKey].toString())
                        if (errors.length() > 0) {
                            errorMessage = errors.getString(0)
                            break
                        }
                    }
                }
                // A substring match on either phrase counts. It also sets apiStatus on the
                // caller's AdInfo as a side effect.
                if (errorMessage.contains(QUOTA_INSUFFICIENT_KEY) || errorMessage.contains(
                        QUOTA_INSUFFICIENT_KEY_2
                    )
                ) {
                    adInfo.apiStatus = ApiStatusEnum.QUOTA_INSUFFICIENT
                    // Quota errors are reported with the fixed quota message
                    QUOTA_INSUFFICIENT_KEY
                } else {
                    errorMessage
                }
            } catch (exception: JSONException) {
                exception.printStackTrace()
                errorMessage
            } catch (exception: IOException) {
                exception.printStackTrace()
                errorMessage
            }
        }
        return errorMessage
    }

    fun highlightProperty(
        context: Context,
        listingID: String,
        hoursDuration: Int,
    ): LiveData<Resource<Boolean?>?>? {
        val data = MutableLiveData<Resource<Boolean?>?>()
        // When offline, no request is made and an error with code 404 is posted.
        if (networkUtils.isConnectedToInternet()) {
            highlightPropertyApiCall?.cancel()
            // The request body is a map with the single duration key, e.g. 24 hours gives duration
            // mapped to 24.
            val body = hashMapOf(DURATION_KEY to hoursDuration)
            highlightPropertyApiCall =
                tobleroneService.highlightProperty(listingID, body)
            highlightPropertyApiCall?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>,
                ) {
                    // Success needs both a successful status code and a non-null body; anything
                    // else goes to the error path.
                    if (response.body() != null && response.isSuccessful()) {
                        data.postValue(Resource.success(true, response.code()))
                    } else {
                        var errorMessage =
                            getHighlightErrorMessage(response.errorBody(), context)
                        // A null message from the helper falls back to the server-error string,
                        // but an empty string from a missing status_text is posted as is.
                        if (errorMessage == null) {
                            errorMessage =
                                context.getString(R.string.STR_SERVER_ERROR)
                        }
                        data.postValue(Resource.error(errorMessage, response.code()))
                    }
                }

                // Every transport failure is reported with code 500, whatever its cause.
                override fun onFailure(
                    call: Call<ResponseBody>,
                    t: Throwable,
                ) {
                    data.postValue(
                        Resource.error(
                            context.getString(R.string.STR_SERVER_ERROR),
                            HttpURLConnection.HTTP_INTERNAL_ERROR
                        )
                    )
                }
            })
        } else {
            data.postValue(
                Resource.error(
                    context.getString(R.string.NO_INTERNET_CONNECTIVITY),
                    HttpURLConnection.HTTP_NOT_FOUND
                )
            )
        }
        // The LiveData is returned before any value arrives; observers get the result later
        // through postValue, even on the offline path.
        return data
    }
}
