/*
 * Wraps the story-ad network calls and turns their outcomes into results for callers. Deleting and
 * posting are suspend calls on legionService that check connectivity first and map each response
 * to a Resource: success with the body, a parsed message for a 422 with an error body, the HTTP
 * message and code otherwise, and an empty message with code -1 on any exception. Fetching uses
 * stratService's callback API instead, fills the caller's StoryInfo from the JSON reply and hands
 * it, or null, to the returned LiveData.
 */
package com.talrinia.pm.adstories.repositories

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.talrinia.common.UserManager
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.Resource
import com.talrinia.common.model.story.StoryInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.R
import com.talrinia.pm.adstories.network.strat.StratService
import com.talrinia.pm.adstories.sevices.StoryAdLegionService
import com.talrinia.pm.utils.ErrorHelpers
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import retrofit2.Call
import retrofit2.Response
import java.text.SimpleDateFormat

class StoriesRepositories(private var application: Application) {

    companion object {
        /**
         * Only responses with this status have their error body parsed by handleError; other
         * failures keep the HTTP message.
         */
        const val HTTP_UNPROCESSIBLE_ENTITY = 422
    }

    /**
     * Each lateinit field here must be set before a method that reads it runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var legionService: StoryAdLegionService

    lateinit var stratService: StratService

    lateinit var networkUtils: NetworkUtils

    lateinit var preferenceHandler: PreferenceHandler

    lateinit var errorHelpers: ErrorHelpers

    lateinit var userManager: UserManager
    /**
     * Starts from the server-not-reachable string and swaps in the first entry of an "errors"
     * array, so {"errors":["Story already exists"]} gives "Story already exists". A body that is
     * not a JSON object makes JSONObject throw, which the callers' catch turns into an error with
     * an empty message and -1.
     */
    private fun handleError(errorBody: ResponseBody?): String {
        var errorString = application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)

        if (errorBody != null) {
            val jsonError = JSONObject(errorBody.string())
            // An "errors" value that is a string or object, or an empty array, leaves the default
            // message.
            if (jsonError.has("errors") && jsonError.get("errors") is JSONArray) {
                val errorArray = jsonError.getJSONArray("errors")
                if (errorArray.length() > 0) {
                    val errorValue = errorArray.get(0)
                    if (errorValue != null && errorValue.toString().isNotEmpty()) {
                        errorString = errorValue.toString()
                    }
                }
            }
        }

        return errorString
    }

    suspend fun deleteStoryAdLegion(storyID: String): Resource<String>{
        // A successful response with no body is reported as an empty success.
        if (networkUtils.isConnectedToInternet()) {
            try {
                // A network exception from this suspend call lands in the outer catch and becomes
                // an error with code -1.
                val response=legionService.deleteStoryAd(storyID)
                try {
                    if (response.isSuccessful){
                        // Without a body an empty success is handed back
                        return Resource.success(response.body()?.toString() ?: "", response.code())
                    }else{
                        // For example a 404 comes back as an error carrying the response's reason
                        // phrase and 404, while a 422 without an error body takes this same path.
                        if (response.code()==HTTP_UNPROCESSIBLE_ENTITY && response.errorBody()!=null){
                            val erorString=handleError(response.errorBody())
                            return Resource.error(erorString, HTTP_UNPROCESSIBLE_ENTITY)
                        }else {
                            return Resource.error(response.message(), response.code())
                        }
                    }

                } catch (e: Exception) {
                    // Reached mainly when handleError cannot parse the error body.
                    return Resource.error("", -1)
                }

            } catch (e: Exception) {
                return Resource.error("", -1)
            }
        } else {
            return Resource.errorNoInternet("")
        }

    }

    suspend fun postStoryAdLegion(durationInHours: Int, storyAdInfo: StoryInfo): Resource<StoryInfo>{
        // The caller's StoryInfo is modified in place, and the hours value is stored unchanged in
        // noOfDays.
        storyAdInfo.noOfDays=durationInHours

        val params = HashMap<String, Any>()
        // The request body wraps the story under the single key "story".
        params["story"] = storyAdInfo

        if (networkUtils.isConnectedToInternet()) {
            try {
                val response=legionService.postStoryAd(params)
                try {
                    if (response.isSuccessful){
                        // Without a body a success with no data is handed back
                        return Resource.success(response.body(), response.code())
                    }else{
                        if (response.code()==HTTP_UNPROCESSIBLE_ENTITY && response.errorBody()!=null){
                            val erorString=handleError(response.errorBody())
                            return Resource.error(erorString, HTTP_UNPROCESSIBLE_ENTITY)
                        }else {
                            return Resource.error(response.message(), response.code())
                        }
                    }

                } catch (e: Exception) {
                    return Resource.error("", -1)
                }

            } catch (e: Exception) {
                return Resource.error("", -1)
            }
        } else {
            return Resource.errorNoInternet("")
        }

    }

    /**
     * Returns the LiveData at once; its value arrives later from the callback and is the same
     * storyInfo passed in, now filled, or null on a non-2xx reply, failure or parse exception.
     * Without internet the view model is notified and the LiveData never receives a value.
     */
    fun fetchStoryAds(basemodel: BaseViewModel?, call: Call<ResponseBody>?, externalIDs: String, storyInfo: StoryInfo): MutableLiveData<StoryInfo?> {
        val data = MutableLiveData<StoryInfo?>()
        if (networkUtils.isConnectedToInternet()) {
            // Cancels the caller's earlier call, if any, before the new request starts.
            call?.cancel()

            stratService.fetchStoryDetails(externalIDs, "Token " + Configuration.STRAT_API_KEY).enqueue(object : BaseNetworkCallBack<ResponseBody>(basemodel, 29) {

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    super.onResponse(call, response)
                    if (response.isSuccessful) {
                        try {
                            val responseString: String? = response.body()?.string()

                            // If the top-level JSON value is not an object, nothing is filled and
                            // storyInfo is still posted unchanged.
                            val json = JSONTokener(responseString).nextValue()
                            if (json is JSONObject) {
                                // The reply is keyed by the externalIDs string itself, so
                                // {"123":[...]} is read with "123".
                                val propertyObject = json.optJSONArray(externalIDs)
                                if (propertyObject != null) {
                                    // Every entry writes into the same storyInfo, so the result
                                    // reflects the first published entry, or the last entry when
                                    // none is published.
                                    for (index in 0 until propertyObject.length()) {
                                        val storyAd = propertyObject.getJSONObject(index)

                                        val id = storyAd.optString("id")
                                        val isPublished = storyAd.optBoolean("isPublished")
                                        val expiresAtStr=storyAd.optString("expiresAt");
                                        // The expiry string is parsed and re-formatted with the
                                        // same pattern that simpleDateFormat uses below for
                                        // getHoursDiff.
                                        val date=DateUtils.convertStringTODate(expiresAtStr, "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ")
                                        val expiresAt=DateUtils.dateToDateStr(date,"yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ")

                                        val postDate=DateUtils.getCurrentDateInZuluFormat();
                                        val simpleDateFormat=SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ");
                                        val diff=DateUtils.getHoursDiff(simpleDateFormat,postDate,expiresAt)
                                        // expiryTime holds, as text, whatever getHoursDiff returns
                                        // for the current time and expiresAt.
                                        storyInfo.expiryTime=diff.toString()
                                        storyInfo.externalID = StringUtils.toInt(externalIDs, 0)
                                        storyInfo.id = id
                                        storyInfo.isPublished = isPublished
                                        // Images are only replaced for a non-empty array, so an
                                        // entry without images keeps the ids set by an earlier
                                        // entry.
                                        if (storyAd.optJSONArray("imageExternalIDs")!=null && storyAd.optJSONArray("imageExternalIDs").length()>0){
                                            val imagesArray=storyAd.optJSONArray("imageExternalIDs")
                                            val images=ArrayList<String>(imagesArray.length())
                                            for (i in 0 until imagesArray.length()){
                                                images.add(imagesArray.getString(i))
                                            }
                                            storyInfo.setImageExternalIds(images)
                                        }
                                        // Stop at the first published story ad
                                        if (isPublished) {
                                            break
                                        }
                                    }
                                }

                            }

                            // Also posted when the externalIDs key is missing, leaving storyInfo
                            // as the caller passed it.
                            data.value = storyInfo
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Logger.e("STACK TRACE", Log.getStackTraceString(e))
                            // Any parse or date exception posts null rather than a partly filled
                            // storyInfo.
                            data.value = null
                            Logger.e(e.localizedMessage, e.message)
                        }
                    } else {
                        data.value = null
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    super.onFailure(call, t)
                    data.value = null
                }

            })
        } else {
            // No request is made here, and the returned LiveData stays empty.
            basemodel?.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 1033, null)
        }

        return data

    }


}
