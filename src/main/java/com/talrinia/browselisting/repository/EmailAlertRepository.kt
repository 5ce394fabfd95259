/*
 * Sends email alert requests through StratService and hands results back through LiveData. Alerts
 * can be created from a property search, created from a prepared body, deleted, listed, opted out
 * of and updated. There are two reporting styles: methods that take a BaseViewModel use
 * BaseNetworkCallBack and report failures through notifyObserver with request codes 2, 30 or 31,
 * while createNewAlert and the one-argument updateManageAlert post ApiSuccess or ApiError into a
 * new LiveData. createAlert builds its request body with createJsonObjectForCreateAlerts, which
 * fills price and area through two private helpers. The repository keeps the pending create and
 * delete calls so that a new request cancels the previous one of the same kind, and it keeps the
 * newest subscriptions LiveData.
 */
package com.talrinia.browselisting.repository

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.R
import com.talrinia.browselisting.network.StratService
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.RentalFrequencyEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.api7.Alerts
import com.talrinia.common.model.api7.ManageAlertsResponseModel
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.StringUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection
import java.util.Collections

/**
 * Every method checks NetworkUtils.isConnectedToInternet before calling StratService, so an
 * offline caller gets a no-internet event or ApiError instead of a request.
 */
open class EmailAlertRepository(val networkUtils: NetworkUtils,
                           val stratService: StratService){

    /**
     * Holds the latest setUpAlert call so the next createAlert can cancel it; it is shared across
     * calls on this instance.
     */
    private var createAlertCallInterface: Call<List<Alerts>>? = null
    /**
     * Holds the latest deleteAlert call, which the next deleteAlert cancels; no other method uses
     * it.
     */
    private var alertCallInterface: Call<ResponseBody>? = null
    /**
     * Replaced by each getAllSubscriptions call, and read when a response arrives rather than when
     * the request starts.
     */
    internal var subscriptionLiveData: MutableLiveData<ManageAlertsResponseModel>? = null

    /**
     * Returns the createAlert LiveData it was given. A saved alert arrives as a
     * ManageAlertsResponseModel that holds a success message and the server's alert list; failures
     * go through notifyObserver with request code 2.
     */
    fun createAlert(
        viewModel: BaseViewModel,
        createAlert: MutableLiveData<Any>,
        queryModel: PropertySearchQueryModel?, context: Context?
    ): MutableLiveData<Any> {
        if (networkUtils.isConnectedToInternet()){
            // This cancels any previous create call still held in createAlertCallInterface.
            createAlertCallInterface?.cancel()
            // With no query model the body stays null and setUpAlert is called with null.
            var jsonObject: JsonObject? = if (queryModel != null) JsonObject() else null
            try {
                if (queryModel != null){
                    // The query's own area unit wins; the view model's default unit is used only
                    // when areaInfo is null.
                    val areaUnitInfo = queryModel.areaInfo ?: viewModel.areaRepository.defaultSelectedAreaUnit
                    val currencyInfo = viewModel.currencyRepository.selectedCurrencyUnit
                    jsonObject = createJsonObjectForCreateAlerts(queryModel, areaUnitInfo, currencyInfo, context)
                }
            }catch (exception: JSONException){
                exception.printStackTrace()
            }
            createAlertCallInterface = stratService.setUpAlert(jsonObject)
            createAlertCallInterface?.let {
                it.enqueue(object : BaseNetworkCallBack<List<Alerts>>(viewModel, 2) {

                    override fun onFailure(call: Call<List<Alerts>>, t: Throwable) {
                        super.onFailure(call, t)
                    }

                    override fun onResponse(call: Call<List<Alerts>>, response: Response<List<Alerts>>) {
                        super.onResponse(call, response)
                        // A cancelled call or an unsuccessful response both take the else branch
                        // below.
                        if (!call.isCanceled() && response.isSuccessful()) {
                            // A successful response with a code other than 200 posts nothing and
                            // notifies nothing.
                            if (response.code() == HttpURLConnection.HTTP_OK) {
                                val responseModel = ManageAlertsResponseModel()
                                responseModel.message = StringUtils.getStringFromId(context, R.string.STR_ALERT_SAVED_SUCCESFULLY)
                                responseModel.emailAlerts = response.body()
                                createAlert.postValue(responseModel)
                            }
                        }else{
                            // HTTP 422 is reported as an alert that already exists; every other
                            // failure gets the generic API failure message.
                            if (response.code() == 422){
                                notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, 2, StringUtils.getStringFromId(context, R.string.STR_ALERT_ALREADY_EXISTS))
                            }else{
                                notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, 2, StringUtils.getStringFromId(context, ErrorResponseEnum.API_REQUEST_FAILURE.messageTitle))
                            }

                        }
                    }

                })
            }
        }else{
            // Offline, nothing is posted to createAlert, so callers learn of it only through the
            // view model event.
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, viewModel.getApplication<Application>().getString(R.string.NO_INTERNET_CONNECTIVITY))
        }
        return createAlert
    }

    /**
     * Builds {"params": {...}} from the search query. The params object carries purpose, category,
     * price, area, beds, baths, rentFrequency, locations, keywords, an empty sortBy and an empty
     * agencies array. Any exception is logged and payloadJson is returned as built so far, which
     * means without "params" because params is attached last.
     */
    fun createJsonObjectForCreateAlerts(
        propertySearchQueryModel: PropertySearchQueryModel, searchAreaUnitInfo: AreaUnitInfo,
        searchCurrencyInfo: CurrencyInfo, context: Context?
    ): JsonObject {
        val payloadJson = JsonObject()

        try {
            val queryPayloadJson = JsonObject()

            if (propertySearchQueryModel.purpose != null) {
                queryPayloadJson.addProperty(PURPOSE, propertySearchQueryModel.purpose!!.slug)
            }

            // Category comes from the property type's htaccess in the primary language. Without a
            // type, parent id 2 gives "commercial" and 1 gives "residential"; any other id leaves
            // category out.
            if (propertySearchQueryModel.propertyType != null) {
                queryPayloadJson.addProperty(CATEGORY, "" + propertySearchQueryModel.propertyType.getHtAccess(LanguageEnum.PRIMARY_LANGUAGE.value))
            } else {
                if (propertySearchQueryModel.typeParentId == 2) {
                    queryPayloadJson.addProperty(CATEGORY, "commercial")
                } else if (propertySearchQueryModel.typeParentId == 1) {

                    queryPayloadJson.addProperty(CATEGORY, "residential")
                }
            }


            // Both helpers write into queryPayloadJson and return that same object, so jsonObject
            // and queryPayloadJson are one object from here on.
            var jsonObject = getPriceForAlertFromPropertySearchQueryModel(propertySearchQueryModel, searchCurrencyInfo, queryPayloadJson)
            jsonObject = getAreaForAlertFromPropertySearchQueryModel(propertySearchQueryModel, searchAreaUnitInfo, jsonObject)

            var isCommercial = false

            // Without a context, isCommercial stays false and beds and baths are filled from the
            // query.
            if (context != null && context.resources != null)
                isCommercial = propertySearchQueryModel.typeParentId == context.resources.getInteger(R.integer.property_type_id_commercial)

            val bedsArray = JsonArray()

            // Commercial searches always send empty beds and baths arrays, whatever the query
            // holds.
            if (isCommercial) {
                jsonObject.add(BEDS, bedsArray)
            } else {
                if (propertySearchQueryModel.beds != null && propertySearchQueryModel.beds!!.isNotEmpty()) {
                    // values such as "5+" are sent as plain numbers
                    for (bedString in Collections.synchronizedList(propertySearchQueryModel.beds!!)) {
                        // A bed value that is not a number after removing "+" is sent as the
                        // fallback 0 passed to StringUtils.toInt.
                        bedsArray.add(StringUtils.toInt(bedString.replace("+", ""), 0))
                    }
                }
                jsonObject.add(BEDS, bedsArray)
            }

            val bathArray = JsonArray()
            if (isCommercial) {
                jsonObject.add(BATHS, bathArray)
            } else {
                if (propertySearchQueryModel.baths != null) {
                    for (bathString in propertySearchQueryModel.baths!!) {
                        // Unlike beds, toInt here throws NumberFormatException on a value such as
                        // "studio". That exception reaches the outer catch, so the payload is
                        // returned without "params".
                        bathArray.add(bathString.replace("+", "").toInt())
                    }
                }
                jsonObject.add(BATHS, bathArray)
            }

            if (propertySearchQueryModel.purpose?.slug == PurposeEnum.to_rent.slug) {
                // For rentals, a missing frequency defaults to the yearly key, e.g. null gives
                // RentalFrequencyEnum.YEARLY.key. Any other purpose, including a null one, sends
                // an empty string.
                jsonObject.addProperty(RENT_FREQUENCY, if (propertySearchQueryModel.frequency != null) propertySearchQueryModel.frequency else RentalFrequencyEnum.YEARLY.key)
            } else {
                jsonObject.addProperty(RENT_FREQUENCY, "")
            }

            val locationsJsonArray = JsonArray()
            if (propertySearchQueryModel.locationList != null) {
                for (locationInfo: LocationInfo in propertySearchQueryModel.locationList!!) {
                    try {
                        // A failure on one location is logged, and the loop goes on with the
                        // remaining locations.
                        locationsJsonArray.add(locationInfo.locationKey)
                    } catch (ex: Exception) {
                        Logger.e("LocationError", "error")
                    }
                }
            }
            jsonObject.add(LOCATIONS, locationsJsonArray)

            val keywordsJsonArray = JsonArray()
            if (propertySearchQueryModel.keywords != null) {
                for (keyWord: String in propertySearchQueryModel.keywords!!) {
                    keywordsJsonArray.add(keyWord)
                }
            }
            jsonObject.add(KEY_WORDS, keywordsJsonArray)

            jsonObject.addProperty(SORT_BY, "")

            jsonObject.add(AGENCIES, JsonArray())

            // Attaching params last means only a fully built query is sent inside "params".
            payloadJson.add(PARAMS, jsonObject)

            payloadJson.toString()

        }catch (ex: Exception){
            // The exception is reported to Crashlytics and not rethrown.
            Logger.logCrashlyticsException(ex)
        }
        return payloadJson
    }

    /**
     * Always adds an "area" object to jsonObject and returns that same object. A bound of exactly
     * 0.0 is sent as an empty string, e.g. areaMin 0.0 and areaMax 250.0 give {"min": "", "max":
     * 250.0}.
     */
    private fun getAreaForAlertFromPropertySearchQueryModel(
        propertySearchQueryModel: PropertySearchQueryModel, searchAreaUnitInfo: AreaUnitInfo,
        jsonObject: JsonObject
    ): JsonObject {
        var jsonObject =  jsonObject
        val areaJsonObject = JsonObject()
        // The same areaJsonObject instance is added at each step, so properties added after this
        // line still appear in the output; the repeated adds replace the key with the same object.
        jsonObject.add(AREA, areaJsonObject)

        if (propertySearchQueryModel.areaMin != 0.0)
            areaJsonObject.addProperty(MIN, propertySearchQueryModel.areaMin)
        else
            areaJsonObject.addProperty(MIN, "")

        jsonObject.add(AREA, areaJsonObject)

        if (propertySearchQueryModel.areaMax != 0.0)
            areaJsonObject.addProperty(MAX, propertySearchQueryModel.areaMax)
        else
            areaJsonObject.addProperty(MAX, "")

        jsonObject.add(AREA, areaJsonObject)

        return jsonObject
    }

    /**
     * Builds the "price" object. Bounds are converted with the search currency through
     * ConversionUtils. For example, priceMin 0 and priceMax 5000 still take the first branch, so
     * both bounds are sent as converted numbers. A null priceMin with an unset or 0 priceMax, or
     * both bounds at 0, gives {"min": "", "max": ""}.
     */
    private fun getPriceForAlertFromPropertySearchQueryModel(
        propertySearchQueryModel: PropertySearchQueryModel,
        searchCurrencyInfo: CurrencyInfo, jsonObject: JsonObject
    ): JsonObject  {
        var jsonObject = jsonObject
        val priceMin = propertySearchQueryModel.priceMin
        val priceMax = propertySearchQueryModel.priceMax

        // an unset or all-zero range is sent as empty min and max
        if (priceMin != null && (priceMin != 0L || priceMax == null || priceMax != 0L)
            || priceMin == null && priceMax != null && priceMax != 0L) {
            val priceJsonObject = JsonObject()

            if (priceMin != null)
                // The Long bound is widened to Double before conversion with the search currency.
                priceJsonObject.addProperty(MIN, ConversionUtils.convertToTwoDecimal(priceMin.toDouble(), searchCurrencyInfo, true))
            else
                priceJsonObject.addProperty(MIN, "")

            // Added before max is set; because the object is shared, the max property added below
            // is still present in the final JSON.
            jsonObject.add(PRICE, priceJsonObject)

            if (priceMax != null)
                priceJsonObject.addProperty(MAX, ConversionUtils.convertToTwoDecimal(priceMax.toDouble(), searchCurrencyInfo, true))
            else
                priceJsonObject.addProperty(MAX, "")

            jsonObject.add(PRICE, priceJsonObject)

        } else {
            // The unset case sends a fresh price object with both bounds empty.
            val jsonObject1 = JsonObject()
            jsonObject1.addProperty(MIN, "")
            jsonObject1.addProperty(MAX, "")

            jsonObject.add(PRICE, jsonObject1)
        }

        return jsonObject
    }

    /**
     * Each call gets a new LiveData and no call is cancelled, so overlapping requests run side by
     * side.
     */
    fun createNewAlert(
        lang: String,
        notificationType: String,
        body: JsonObject
    ): MutableLiveData<Any> {
        val createAlertSuccess = MutableLiveData<Any>()

        if (networkUtils.isConnectedToInternet()) {
            stratService.createNewAlert(notificationType, lang, body).enqueue(object : Callback<List<Alerts>> {
                override fun onFailure(call: Call<List<Alerts>>, t: Throwable) {
                    // Every failure path posts ApiError with an empty message, so observers cannot
                    // tell a network failure from a bad response.
                    createAlertSuccess.postValue(ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, message = ""))
                }

                override fun onResponse(
                    call: Call<List<Alerts>>,
                    response: Response<List<Alerts>>
                ) {
                    if (response.isSuccessful() && response.body() != null) {
                        response.body()?.let {
                            if (it.isNotEmpty()) {
                                // Only the first returned alert is passed on, and an empty list
                                // counts as a failure.
                                createAlertSuccess.postValue(ApiSuccess(it[0]))
                            } else {
                                createAlertSuccess.postValue(ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, message = ""))
                            }
                        }

                    } else {
                        createAlertSuccess.postValue(ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, message = ""))
                    }
                }
            })
        } else {
            // setValue delivers the offline error at once, so this method has to be called on the
            // main thread as LiveData requires; responses use postValue because they arrive on a
            // callback thread.
            createAlertSuccess.setValue(ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, message = ""))
        }

        return createAlertSuccess
    }

    /**
     * Returns the LiveData it was given. On HTTP 200 that LiveData gets null as the signal that
     * the delete worked.
     */
    fun deleteAlert(
        viewModel: BaseViewModel, deleteAlert: MutableLiveData<Any>,
        alertID: String?
    ): MutableLiveData<Any>  {
        if (networkUtils.isConnectedToInternet()){
            // Starting a new delete cancels a delete still in flight, so only the last alertID is
            // sure to reach the server.
            alertCallInterface?.cancel()
            alertCallInterface = stratService.deleteAlert(alertID)
            alertCallInterface?.let {
                it.enqueue(object : BaseNetworkCallBack<ResponseBody>(viewModel) {

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        super.onFailure(call, t)
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        super.onResponse(call, response)
                        // Cancelled calls, unsuccessful responses and non-200 success codes post
                        // nothing here.
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                if (response.code() == HttpURLConnection.HTTP_OK) {
                                    deleteAlert.postValue(null)
                                }
                            }
                        }
                    }

                })
            }
        }else{
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, viewModel.getApplication<Application>().getString(R.string.NO_INTERNET_CONNECTIVITY))
        }

        return deleteAlert
    }

    /**
     * Creates a new LiveData on every call and returns it. Because the callback reads the field
     * only when it posts, a slow response from an earlier call is posted into the newest LiveData.
     */
    fun getAllSubscriptions(viewModel: BaseViewModel): MutableLiveData<ManageAlertsResponseModel> {
        subscriptionLiveData = MutableLiveData<ManageAlertsResponseModel>()
        if (networkUtils.isConnectedToInternet()) {
            val apiCallInterface = stratService.getAllSubscriptions()
            apiCallInterface.enqueue(
                object : BaseNetworkCallBack<ManageAlertsResponseModel?>(viewModel, 30) {
                    override fun onFailure(
                        call: Call<ManageAlertsResponseModel?>,
                        throwable: Throwable
                    ) {
                        super.onFailure(call, throwable)
                        // Request code 30 tags every outcome of this call for the view model's
                        // observers.
                        viewModel.notifyObserver(
                            ViewModelEventsEnum.ON_API_REQUEST_FAILURE,
                            30, null
                        )
                    }

                    override fun onResponse(
                        call: Call<ManageAlertsResponseModel?>,
                        response: Response<ManageAlertsResponseModel?>
                    ) {
                        super.onResponse(call, response)
                        if (response.isSuccessful() && response.body() !== null) {
                            // Data counts as present when the alert list is non-empty or either
                            // the recently viewed or the recommended alert is set. For example, an
                            // empty emailAlerts with a recommended alert is still posted.
                            if ((response.body() != null && !response.body()?.emailAlerts.isNullOrEmpty())
                                || response.body()?.recentlyViewedEmailAlert != null
                            || response.body()!!.recommendedEmailAlert != null
                            ) {

                                subscriptionLiveData?.postValue(response.body())
                            }
                            else {
                                // A successful but empty body is reported as ON_NO_DATA_RECEIVED,
                                // not as a failure.
                                viewModel.notifyObserver(
                                    ViewModelEventsEnum.ON_NO_DATA_RECEIVED,
                                    30, null
                                )
                            }
                        } else {
                            viewModel.notifyObserver(
                                ViewModelEventsEnum.ON_API_REQUEST_FAILURE,
                                30, null
                            )
                        }
                    }
                })

        }
        else {
            viewModel.notifyObserver(
                ViewModelEventsEnum.NO_INTERNET_CONNECTION, 30,
                viewModel.getApplication<Application>().getString(R.string.NO_INTERNET_CONNECTIVITY)
            )
        }


        return subscriptionLiveData as MutableLiveData<ManageAlertsResponseModel>
    }


    /**
     * Opts out of "recommended_email" with type "explicit" and ignores the Boolean argument.
     * Exceptions are logged and not rethrown, so the caller cannot tell whether the opt-out
     * worked.
     */
    suspend fun optOutEmailRecommendations(recommendationsOptOut: Boolean) {

        try {
            val optOutMap = HashMap<String, String>()
            optOutMap["type"] = "explicit"

            stratService.optOutAlerts("recommended_email", optOutMap)

        } catch (ex: Exception) {
            Logger.logCrashlyticsException(ex)
        }
    }

    /**
     * Same as the recommendations opt-out, but for "recently_viewed_email"; the Boolean argument
     * is not read.
     */
    suspend fun optOutRecentlyViewedProperties(optOutpropertiesViewed: Boolean) {
        try {
            val optOutMap = HashMap<String, String>()
            optOutMap["type"] = "explicit"

            stratService.optOutAlerts("recently_viewed_email", optOutMap)

        } catch (ex: Exception) {
            Logger.logCrashlyticsException(ex)
        }
    }

    /**
     * Posts ApiSuccess with the updated alert, or ApiError with an empty message. As in
     * createNewAlert, the offline error is set synchronously.
     */
    fun updateManageAlert(body: JsonObject?): MutableLiveData<Any> {
        val createAlertSuccess = MutableLiveData<Any>()
        if (networkUtils.isConnectedToInternet()) {
            stratService.updateManageAlert(body).enqueue(object : Callback<Alerts> {
                override fun onFailure(call: Call<Alerts>, t: Throwable) {
                    createAlertSuccess.postValue(ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, message = ""))
                }

                override fun onResponse(
                    call: Call<Alerts>,
                    response: Response<Alerts>
                ) {
                    if (response.isSuccessful() && response.body() != null) {
                        createAlertSuccess.postValue(ApiSuccess(response.body()!!))
                    } else {
                        createAlertSuccess.postValue(ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, message = ""))
                    }
                }
            })
        } else {
            createAlertSuccess.setValue(ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, message = ""))
        }
        return createAlertSuccess
    }

    /**
     * Posts the updated Alerts directly on success. Failures and the offline case go to the view
     * model with request code 31, and the request body is passed along so an observer can use it
     * again.
     */
    fun updateManageAlert(viewModel: BaseViewModel, body: JsonObject?): MutableLiveData<Any> {
        val manageAlertSuccessLiveData = MutableLiveData<Any>()
        if (networkUtils.isConnectedToInternet()) {
            val apiCallInterface = stratService.updateManageAlert(body)
            apiCallInterface.enqueue(
                object : BaseNetworkCallBack<Alerts>(viewModel, 31) {
                    override fun onFailure(call: Call<Alerts>, throwable: Throwable) {
                        super.onFailure(call, throwable)
                        viewModel.notifyObserver(
                            ViewModelEventsEnum.ON_API_REQUEST_FAILURE,
                            31, body
                        )
                    }

                    override fun onResponse(call: Call<Alerts>, response: Response<Alerts>) {
                        super.onResponse(call, response)
                        if (response.isSuccessful() && response.body() !== null) {
                            manageAlertSuccessLiveData.postValue(response.body())
                        } else {
                            viewModel.notifyObserver(
                                ViewModelEventsEnum.ON_API_REQUEST_FAILURE,
                                31, body
                            )
                        }
                    }
                })

        } else {
            viewModel.notifyObserver(
                ViewModelEventsEnum.NO_INTERNET_CONNECTION, 31,
                body
            )
        }

        return manageAlertSuccessLiveData
    }

    /**
     * JSON key names used only by the create-alert payload builders.
     */
    companion object {
        private const val AGENCIES = "agencies"
        private const val AREA = "area"
        private const val BATHS = "baths"
        private const val BEDS = "beds"
        private const val CATEGORY = "category"
        private const val KEY_WORDS = "keywords"
        private const val LOCATIONS = "locations"
        private const val MAX = "max"
        private const val MIN = "min"
        private const val PARAMS = "params"
        private const val PRICE = "price"
        private const val PURPOSE = "purpose"
        private const val RENT_FREQUENCY = "rentFrequency"
        private const val SORT_BY = "sortBy"
    }

}
