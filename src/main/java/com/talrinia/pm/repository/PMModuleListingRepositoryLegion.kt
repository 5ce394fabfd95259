/*
 * Wraps the listing service for a user's own property ads: it fetches ad and listing details,
 * counts of ads by state, paged ad lists, feature groups and price checks, and it upgrades, hides,
 * deletes and re-posts ads. Most suspend methods first check connectivity, then make one service
 * call and turn the Retrofit Response into a Resource that carries the body and status code, or an
 * error message. A 422 reply with a body goes through handleError, which pulls out the server's
 * first validation message. postQuickDelete works differently: it queues the call and returns
 * LiveData that the callbacks fill in later. getMyAdsSync cancels and clears getMyAdsApiCall
 * before every request.
 */
package com.talrinia.pm.repository

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrinia.common.UserManager
import com.talrinia.common.dao.PropertyTypesDao
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.FeaturesWithGroup
import com.talrinia.common.model.Resource
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Event
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.networking.api6.ArrayListWithTotalResultCount
import com.talrinia.networking.models.PriceCheckModel
import com.talrinia.networking.models.legion.QuickDeleteModel
import com.talrinia.pm.R
import com.talrinia.pm.network.deserializers.FeaturesParser
import com.talrinia.pm.network.service.LegionApiService
import com.talrinia.pm.utils.ErrorHelpers
import java.net.HttpURLConnection
import java.util.HashMap
import java.util.Locale
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Only application and networkUtils are handed to the base repository, which supplies the
 * networkUtils and application used below; the service is declared open so a subclass can override
 * it.
 */
open class PMModuleListingRepositoryLegion(
    application: Application,
    networkUtils: NetworkUtils,
    open val legionService: LegionApiService,
    val propertyTypesDao: PropertyTypesDao,
    val preferenceHandler: PreferenceHandler,
    val userManager: UserManager,
    val errorHelpers: ErrorHelpers
) : PMModuleListingRepository(application, networkUtils) {

    /**
     * The QUERY_PRICE_CHECK_* values are the query keys that getPriceCheckToolCall sends to the
     * service.
     */
    companion object {
        const val ERROR_MSG_KEY = "listing"
        const val NOT_FOUND_ERROR = 404
        const val QUERY_PRICE_CHECK_AREA_UNIT = "area_unit"
        const val QUERY_PRICE_CHECK_AREA = "area"
        const val QUERY_PRICE_CHECK_TYPE_ID = "type_id"
        const val QUERY_PRICE_CHECK_PRICE = "price"
        const val QUERY_PRICE_CHECK_PURPOSE_ID = "purpose_id"
        const val QUERY_PRICE_CHECK_LOCATION_ID = "location_id"
    }

    /**
     * getMyAdsSync cancels any call stored here and sets it to null before each fetch.
     */
    private var getMyAdsApiCall: Call<ArrayListWithTotalResultCount<AdInfo>>? = null

    /**
     * Takes the listing firm id first and the user id second, in the order the service call
     * expects them.
     */
    override suspend fun getMyAdDetail(

        userIdFromZameen: String, listingFirmId: String
    ): Resource<AdInfo> {
        Resource.loading<AdInfo>()
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet("")
        }

        return try {
            val response =
                legionService.getMyListingDetail(
                    listingFirmId,
                    userIdFromZameen)
            // With a 2xx reply, a non-null body becomes success with the HTTP code, and a null
            // body becomes noDataFound.
            if (response.isSuccessful) {
                response.body()?.let {
                    return Resource.success(it, response.code())
                } ?: return Resource.noDataFound("No data received")
            } else {
                // Any non-2xx reply gives an error with an empty message and no status code, so
                // callers cannot tell one HTTP failure from another.
                Resource.error("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(Unit.toString(), "MyAdDetail")
            Resource.error("")
        }
    }

    /**
     * purpose is sent as the service's credit argument and packageId as its subjectId; a null
     * paymentInfo becomes an empty map, so a params map is always sent.
     */
    suspend fun upgradeListing(
        listingId: String,
        purpose: String,
        packageId: String,
        paymentInfo: HashMap<String, Any>? = null
    ): Resource<AdInfo> {
        // Kept as the fallback: a successful reply with a null body returns this loading resource
        // and not a success.
        val data = Resource.loading<AdInfo>()
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet("")
        }

        try {
            val response = legionService.upgradeProperty(
                listingId = listingId, credit = purpose, subjectId = packageId,

                params = paymentInfo ?: hashMapOf()
            )

            if (response.isSuccessful) {
                response.body()?.let {
                    return Resource.success(it, response.code())
                } ?: return data
            } else {

                // On a 422 with a body, the user sees the server's first validation message, and
                // the 422 code is kept.
                if (response.code() == 422 && response.errorBody() != null) {
                    return Resource.error(handleError(response.errorBody()), statusCode = response.code())
                }
                return Resource.error(
                    response.message(),
                    statusCode = response.code()
                )
            }

        } catch (e: Exception) {
            // A status code of -1 marks a thrown exception (network or parsing) as opposed to an
            // HTTP reply; the message is empty if the exception has none.
            return Resource.error(e.message ?: "", statusCode = -1)
        }
    }

    /**
     * Reads the raw JSON and copies the "summary" object into a map with lowercase keys, e.g.
     * {"summary":{"Active":3,"Hidden":1}} gives {"active":3,"hidden":1}.
     */
    override suspend fun getListingFirmStateCountSummary(): Resource<HashMap<String, Int>> {
        var data = Resource.loading<HashMap<String, Int>>()
        if (!(networkUtils.isConnectedToInternet())) {
            data = Resource.errorNoInternet("")
        } else {
            try {
                val response = legionService.getListingFirmStateCountSummary(true)
                val countMap = hashMapOf<String, Int>()
                if (response.isSuccessful) {

                    val body = response.body()
                    // A null body becomes "", and JSONObject("") throws a JSONException, so the
                    // catch below returns the server-unreachable error.
                    var subjectStatusData: String = body?.string() ?: ""
                    val objectFromJSON: JSONObject = JSONObject(subjectStatusData)
                    if (objectFromJSON.has("summary")) {
                        val summaryObj = objectFromJSON.get("summary") as JSONObject
                        for (key in summaryObj.keys()) {
                            // The cast needs an integer JSON value; a value such as 2.5 or "3"
                            // throws ClassCastException and ends in the catch.
                            val keyValue = summaryObj.get(key) as Int
                            // Locale.ROOT keeps the lowercase keys the same on every device locale
                            // (a Turkish locale, for instance, would change how "I" is
                            // lowercased).
                            countMap[key.lowercase(Locale.ROOT)] = keyValue
                            // Success is set only inside the loop. If "summary" is missing or
                            // empty, the method returns the loading resource.
                            data =
                                Resource.success(countMap, statusCode = response.code())
                        }

                    }

                } else {
                    data =
                        Resource.error(application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                data = Resource.error(application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR))
            }
        }
        return data
    }

    /**
     * Only the ad id goes to the server. hidden picks the success text alone: 1 gives the un-hide
     * message, and any other value gives the hide message.
     */
    override suspend fun toggleAdVisibility(
        subjectId: String,
        hidden: Int
    ): Resource<String> {

        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
        }
        try {
            val response =
                legionService.toggleAdVisibility(
                    adId = subjectId )
            if (response.isSuccessful) {
                return Resource.success(
                    application.getString(
                        if (hidden == 1)
                            R.string.lbl_ad_management_un_hide_suceesfull
                        else
                            R.string.lbl_ad_management_hide_suceesfull
                    ), statusCode = response.code()
                )
            } else {
                // Unlike upgradeListing, this 422 error does not carry the status code.
                if (response.code() == 422 && response.errorBody() != null) {
                    return Resource.error(handleError(response.errorBody()))
                }
                return Resource.error(application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Resource.error(application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR))
        }
    }

    /**
     * purpose is passed as the service's subjectId argument.
     */
    override suspend fun deleteAd(
        subjectId: String,
        purpose: String,
        reasonId: Int,
        reasonText: String
    ): Resource<String> {
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
        }

        val queryMap = HashMap<String, Any>()
        // A reasonId of 0 means no reason was given, so the body stays empty; otherwise both
        // fields are sent, e.g. reasonId 3 gives {"reason_id":3,"reason_text":reasonText}.
        if (reasonId != 0) {
            queryMap.put("reason_id", reasonId)
            queryMap.put("reason_text", reasonText)
        }
        try {
            val response = legionService.deleteListingAd(
                listing = subjectId,
                subjectId = purpose,
                body = queryMap
            )
            if (response.isSuccessful) {
                return Resource.success(
                    application.getString(R.string.lbl_deleted_successfully),
                    statusCode = response.code()
                )
            } else {
                if (response.code() == 422 && response.errorBody() != null) {
                    return Resource.error(handleError(response.errorBody()))
                }
                return Resource.error(application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Resource.error(application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR))
        }
    }

    /**
     * Returns success with the listing, or the loading resource when a 2xx reply has no body. A
     * 422 error carries the server's message and status code, any other HTTP error carries the
     * reply's status message, and an exception gives an empty message with code -1.
     */
    suspend fun getPropertyDetail(id: String): Resource<AdInfo> {
        var data = Resource.loading<AdInfo>()
        if (!(networkUtils.isConnectedToInternet())) {
            return Resource.errorNoInternet("")
        } else {
            try {
                val response = legionService.getListingDetail(
                    listingId = id
                )

                if (response.isSuccessful) {
                    response.body()?.let {
                        data =
                            Resource.success(it, statusCode = response.code())
                    }
                    return data
                } else {
                    if (response.code() == 422 && response.errorBody() != null) {
                        return Resource.error(
                            handleError(response.errorBody()),
                            statusCode = response.code()
                        )
                    }

                    return Resource.error(
                        response.message(),
                        statusCode = response.code()
                    )
                }
            } catch (e: Exception) {
                return Resource.error("", statusCode = -1)
            }
        }

    }

    /**
     * These three calls leave connectivity checks and response mapping to
     * networkUtils.invokeService, which wraps each service call.
     */
    suspend fun getPackages(
        queryPage: Int, queryLimit: Int,
    ) = networkUtils.invokeService {
        legionService.getPackages(queryPage, queryLimit)
    }

    suspend fun applyLoan(queryMap: HashMap<String, HashMap<String, Any>>) = networkUtils.invokeService {
        legionService.applyLoanForProperty(queryMap)
    }

    /**
     * category is sent as the listingPurpose argument.
     */
    suspend fun getDeleteRegaReasons(category: String) = networkUtils.invokeService {
        legionService.getDeleteRegaReasons(listingPurpose = category)
    }

    /**
     * Returns a new LiveData that this method never gives a value; getAllFeaturesSync is the
     * method that fetches the features.
     */
    override fun getAllFeatures(): LiveData<Event<Resource<ArrayList<FeaturesWithGroup>>>> {
        return MutableLiveData<Event<Resource<ArrayList<FeaturesWithGroup>>>>()
    }

    suspend fun getAllFeaturesSync(): Event<Resource<List<FeaturesWithGroup>>> {
        var data = Resource.loading<List<FeaturesWithGroup>>()
        if (!(networkUtils.isConnectedToInternet())) {
            return Event(Resource.errorNoInternet(""))
        } else {
            try {
                // Amenities are always requested for the for_sale purpose, whatever the ad's own
                // purpose is, with its id turned into an Int for the service.
                val purposeId = StringUtils.toInt(PurposeEnum.for_sale.getId())
                val response = legionService.getAmenities(
                    purposeId = purposeId
                )

                if (response.isSuccessful) {
                    // FeaturesParser turns the body into feature groups; a null body leaves data
                    // as the loading resource inside the returned Event.
                    response.body()
                        ?.let {
                            val data1 =
                                FeaturesParser.parse(it)
                            data = Resource.success(data1, statusCode = response.code())
                        }
                    return Event(data)

                } else {
                    // Here the 422 code is passed by position as the status code, which matches
                    // the named statusCode used in the other methods.
                    if (response.code() == 422 && response.errorBody() != null)
                        return Event(
                            Resource.error(
                                handleError(response.errorBody()),
                                422
                            )
                        )
                    return Event(Resource.error(response.message(), response.code()))
                }
            } catch (e: Exception) {
                Log.e("Amenities Exception", e.toString())
                return Event(Resource.error("", statusCode = -1))
            }
        }
    }

    /**
     * Sends a body of {"subject_id": subjectId} for the given listing; the results follow the same
     * pattern as getPropertyDetail.
     */
    suspend fun postToZameen(listingId: String, subjectId: String): Resource<AdInfo> {
        var data = Resource.loading<AdInfo>()
        if (!(networkUtils.isConnectedToInternet())) {
            return Resource.errorNoInternet("")
        } else {
            try {
                val queryMap = HashMap<String, String>()
                queryMap["subject_id"] = subjectId
                val response = legionService.postToZameen(
                    listingId = listingId,
                    jsonObject = queryMap
                )

                if (response.isSuccessful) {
                    response.body()?.let {
                        data = Resource.success(it, statusCode = response.code())
                    }
                    return data
                } else {
                    if (response.code() == 422 && response.errorBody() != null) {
                        return Resource.error(
                            handleError(response.errorBody()),
                            statusCode = response.code()
                        )
                    }

                    return Resource.error(response.message(), response.code())
                }
            } catch (e: Exception) {
                return Resource.error("", statusCode = -1)
            }
        }
    }

    /**
     * Not a suspend function: the returned LiveData has no value yet unless the device is offline,
     * where the error is set before returning.
     */
    override fun postQuickDelete(
        queryMap: HashMap<String, Any>
    ): MutableLiveData<Event<Resource<Any>>> {
        val resourceData = MutableLiveData<Event<Resource<Any>>>()
        if (!networkUtils.isConnectedToInternet()) {
            resourceData.value =
                Event(Resource.error(application.getString(R.string.NO_INTERNET_CONNECTIVITY)))
        } else {
            try {
                legionService.quickDelete(
                    params = queryMap
                )
                    .enqueue(object : Callback<QuickDeleteModel> {
                        override fun onResponse(call: Call<QuickDeleteModel>, response: Response<QuickDeleteModel>) {
                            resourceData.value = if (response.isSuccessful)
                                // A 2xx reply counts as success even when its body is null.
                                Event(Resource.success<Any>(response.body(), statusCode = response.code()))
                            else
                                Event(Resource.error(application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)))
                        }

                        override fun onFailure(call: Call<QuickDeleteModel>, t: Throwable) {
                            resourceData.value =
                                Event(Resource.error(application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)))
                        }
                    })
            } catch (e: Exception) {
                resourceData.value =
                    Event(Resource.error(application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)))
            }
        }
        return resourceData
    }

    /**
     * Fetches one page of the user's ads, using the filters the caller puts in queryMap.
     */
    suspend fun getMyAdsSync(
        queryPage: Int, queryLimit: Int, queryMap: HashMap<String, Any>,
    ): Event<Resource<ArrayListWithTotalResultCount<AdInfo>>> {
        if (!networkUtils.isConnectedToInternet()) {
            return Event(Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY)))
        } else {
            getMyAdsApiCall?.cancel()
            getMyAdsApiCall = null

            // These writes change the caller's own map, so page and per_page stay in it after the
            // call.
            queryMap["page"] = queryPage
            queryMap["per_page"] = queryLimit
            try {
                val response = legionService.getMyAdsSync(
                    params = queryMap
                )

                if (response.isSuccessful) {
                    val myAdResponse = response.body()
                    // An empty or null list counts as no data only on page 1; on a later page
                    // (e.g. page 2 with no items) it is still success, so the caller can treat it
                    // as the end of the list. This success resource has no status code.
                    return if ((myAdResponse == null || myAdResponse.isEmpty()) && queryPage == 1)
                        Event(Resource.noDataFound(""))
                    else
                        Event(Resource.success(myAdResponse))
                } else {
                    // 409, 403 and 401 replies return unauthorized so callers can deal with
                    // session problems on their own; every other failure is a plain error.
                    if (
                        response.code() == HttpURLConnection.HTTP_CONFLICT || response.code() == HttpURLConnection.HTTP_FORBIDDEN || response.code() == HttpURLConnection.HTTP_UNAUTHORIZED
                    )
                        return Event(Resource.unauthorized(application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)))
                    return Event(Resource.error(application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)))
                }

            } catch (e: Exception) {
                // Exceptions are sent to Crashlytics before returning the generic error.
                Logger.logCrashlyticsException(e)
                return Event(Resource.error(application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)))
            }
        }
    }

    // Price check tool
    suspend fun getPriceCheckToolCall(
        purposeId: String,
        typeId: String,
        locationId: String,
        area: Double,
        price: Int
    ): Resource<PriceCheckModel> {
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
        }
        return try {
            // area and price are sent as numbers; the three ids are sent as strings.
            val query = hashMapOf<String, Any>(
                QUERY_PRICE_CHECK_AREA to area,
                QUERY_PRICE_CHECK_TYPE_ID to typeId,
                QUERY_PRICE_CHECK_PRICE to price,
                QUERY_PRICE_CHECK_PURPOSE_ID to purposeId,
                QUERY_PRICE_CHECK_LOCATION_ID to locationId
            )
            val response = legionService.getPriceCheck(params = query)
            if (response.isSuccessful) {
                Resource.success(response.body())
            } else {
                // The raw error body text becomes the message if there is one; otherwise the
                // generic server error string is used.
                Resource.error(
                    response.errorBody()?.string() ?: application.getString(R.string.STR_SERVER_ERROR)
                )
            }
        } catch (e: Exception) {
            Resource.error(application.getString(R.string.STR_SERVER_ERROR))
        }
    }

    /**
     * Starts with the generic unreachable message and replaces it only when the body is a JSON
     * object whose "errors" array has at least one element. Example: {"errors":["Title too
     * short","Price missing"]} gives "Title too short".
     */
    fun handleError(responseBody: ResponseBody?): String {
        var errorMessage: String = application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)
        if (responseBody != null) {
            // string() reads and closes the body, so it cannot be read again later. A body that is
            // not a JSON object makes this throw, and each caller in this class calls handleError
            // inside its try, so that case ends in the caller's exception result.
            val objectFromJSON: JSONObject = JSONObject(responseBody.string())

            if (objectFromJSON.has("errors") && objectFromJSON.get("errors") is JSONArray) {
                val errorsArray = objectFromJSON.getJSONArray("errors")
                if (errorsArray.length() > 0) {
                    // Only the first error is used; a JSON object element comes back as its JSON
                    // text.
                    val errorObj: Any = errorsArray.get(0)
                    if (errorObj != null) {
                        if (errorObj.toString().isNotEmpty()) {
                            errorMessage = errorObj.toString()
                        }
                    }
                }
            }
        }

        return errorMessage
    }

}
