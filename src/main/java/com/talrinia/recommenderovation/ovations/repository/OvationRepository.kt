/*
 * Sends lead and metric events to an ingestion service and keeps a local copy of each event that
 * could not be delivered with a 201 Created reply, so that a later sync pass can resend it. Failed
 * events go to one of two stores: the metric and email-metric DAOs, which hold parsed model rows,
 * or the OvationSync queue, which holds an endpoint plus its JSON text. Non-suspend methods
 * enqueue Retrofit calls and pass the outcome to callback classes. Suspend methods run blocking
 * calls on Dispatchers.IO and usually return an ApiResult. The sync methods post lists of stored
 * rows and delete them only after a 201.
 */
package com.talrinia.recommenderovation.ovations.repository

import androidx.lifecycle.MutableLiveData
import com.talrinia.common.UserManager
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.talrinia.recommenderovation.ovations.api.OvationAPIService
import com.talrinia.recommenderovation.ovations.api.OvationLeadsAPIService
import com.talrinia.recommenderovation.ovations.dao.OvationEmailMetricDao
import com.talrinia.recommenderovation.ovations.dao.OvationMetricDao
import com.talrinia.recommenderovation.ovations.dao.OvationSyncDao
import com.talrinia.recommenderovation.ovations.models.OvationEmailMetricInfo
import com.talrinia.recommenderovation.ovations.models.OvationLeadsItem
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.talrinia.recommenderovation.ovations.models.OvationSync
import com.talrinia.recommenderovation.util.ConfigurationOR
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import java.net.HttpURLConnection

/**
 * Holds no data of its own beyond the three in-flight call handles. All persistence goes through
 * the injected DAOs, and all network traffic goes through the two API services, gated by
 * networkUtils.
 */
class OvationRepository
    (
    val userManager: UserManager,
    val networkUtils: NetworkUtils,
    val ovationAPIService: OvationAPIService,
    val ovationMetricDao: OvationMetricDao,
    val ovationEmailMetricDao: OvationEmailMetricDao,
    val ovationLeadsAPIService: OvationLeadsAPIService,
    val ovationSyncDao: OvationSyncDao
) {

    // Holds the last call enqueued by the callback form of ingestEmailLead, so that a repeated
    // call can cancel the earlier request before sending a new one. Only one email-lead request of
    // this kind is in flight at a time.
    private var fetchIngestEmailLeadApiCall: Call<ResponseBody>? = null
    // Holds the last enqueued call of the callback form of ingestWhatsappConfirmation, kept
    // separately so that it cancels only earlier WhatsApp requests and not metric requests.
    private var fetchIngestMetricsApiCallWhatsApp: Call<ResponseBody>? = null
    // Holds the last call enqueued by the callback form of ingestMetrics. Its response type is
    // JsonElement, unlike the ResponseBody handles above, because that call goes through
    // ovationAPIService.ingestMetrics.
    private var fetchIngestMetricsApiCall: Call<JsonElement>? = null

    // Passed as the count argument to the three DAO reads at the end of the class.
    private val BASH_COUNT = 25

    // Stores a metric payload that either is a JSON array of metric objects or is a single object.
    // An array becomes a list insert; any other element is parsed as one OvationMetricInfo.
    fun saveLeadMetricLead(element: JsonElement) {
        val gson = Gson()
        // The anonymous TypeToken subclass captures the full generic list type, which a plain
        // Class would lose to erasure. Without it, Gson could not build OvationMetricInfo items
        // from the array.
        val type = object : TypeToken<ArrayList<OvationMetricInfo?>?>() {}.type
        if (element.isJsonArray) {
            val list: List<OvationMetricInfo> = gson.fromJson(element, type)
            ovationMetricDao.insertOvationMetricInfo(list)
        } else {
            ovationMetricDao.insertOvationMetricInfo(
                    gson.fromJson(element, OvationMetricInfo::class.java)
            )
        }

    }

    // Suspending twin of saveLeadMetricLead that writes through the Rev1 DAO inserts. It is the
    // variant the coroutine-based ingest methods use when they need to store a failed metric.
    private suspend fun saveLeadMetricLeadRev1(element: JsonElement) {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<OvationMetricInfo?>?>() {}.type
        if (element.isJsonArray) {
            val list: List<OvationMetricInfo> = gson.fromJson(element, type)
            ovationMetricDao.insertOvationMetricInfoRev1(list)
        } else {
            ovationMetricDao.insertOvationMetricInfoRev1(
                    gson.fromJson(element, OvationMetricInfo::class.java)
            )
        }

    }

    // Queues one request as endpoint plus body text. syncTruBrokerLeads later groups these rows by
    // endpoint and resends them.
    suspend fun saveOvationCall(endpoint: String, jsonBody: String) {
        ovationSyncDao.add(OvationSync(endpoint, jsonBody))
    }

    // Same array-or-single-object handling as saveLeadMetricLead, but for email metrics and their
    // own DAO table.
    fun saveEmailMetricLead(element: JsonElement) {
        val gson = Gson()
        val type = object : TypeToken<List<OvationEmailMetricInfo?>?>() {}.type
        if (element.isJsonArray) {
            val list: List<OvationEmailMetricInfo> = gson.fromJson(element, type)
            ovationEmailMetricDao.insertEmailOvationMetric(list)
        } else {
            ovationEmailMetricDao.insertEmailOvationMetric(
                    gson.fromJson(element, OvationEmailMetricInfo::class.java)
            )
        }

    }

    // Removes metric rows after the server has accepted them with a 201. It is called only from
    // ovationMetricInfoRequest and ovationWhatsappConfirmationMetricSyncRequest.
    private suspend fun deleteOvationMetricInfoList(ovationMetricInfoList: List<OvationMetricInfo>) {
        ovationMetricDao.delete(ovationMetricInfoList)
    }

    // Non-suspending counterpart of deleteMetricInfoByLinkedTraceIdRev1, visible within the
    // module.
    internal fun deleteMetricInfoByLinkedTraceId(linkedTraceId: String) {
        ovationMetricDao.deleteMetricInfoByLinkedTraceId(linkedTraceId)
    }

    private suspend fun deleteMetricInfoByLinkedTraceIdRev1(linkedTraceId: String) {
        ovationMetricDao.deleteMetricInfoByLinkedTraceIdRev1(linkedTraceId);
    }

    // Drops queued OvationSync rows once their grouped bulk request has returned 201.
    private suspend fun deleteOvationCalls(calls: List<OvationSync>) {
        ovationSyncDao.delete(calls)
    }

    private fun deleteOvationEmailMetricList(ovationEmailMetricList: List<OvationEmailMetricInfo>) {
        ovationEmailMetricDao.delete(ovationEmailMetricList)
    }

    // When online, cancels any earlier email-lead call and enqueues a new one.
    // IngestEmailLeadCallback receives the model, this repository and the body, so it has what it
    // needs to act on the outcome. When offline, the body is stored in the email-metric table
    // instead.
    fun ingestEmailLead(model: BaseViewModel?, jsonBody: JsonElement) {
        if (networkUtils.isConnectedToInternet()) {
            fetchIngestEmailLeadApiCall?.cancel()
            fetchIngestEmailLeadApiCall = ovationAPIService.ingestEmailLead(jsonBody)
            fetchIngestEmailLeadApiCall?.enqueue(IngestEmailLeadCallback(model, this, jsonBody))
        } else {
            saveEmailMetricLead(jsonBody)
        }
    }

    // Coroutine form that returns Unit. The email lead is stored locally when the device is
    // offline, when the reply code is anything but 201, and when the request throws. Nothing is
    // stored after a 201.
    suspend fun ingestEmailLead(element: JsonElement) =
            withContext(Dispatchers.IO) {
                try {
                    if (!networkUtils.isConnectedToInternet()) {
                        saveEmailMetricLead(element)
                        return@withContext
                    }
                    val call = ovationAPIService.ingestEmailLeadRev1(element)
                    if (call.code() != HttpURLConnection.HTTP_CREATED)
                        saveEmailMetricLead(element)

                } catch (e: java.lang.Exception) {
                    saveEmailMetricLead(element)
                }
            }

    // Unlike ingestEmailLead, a failed delivery here goes to the OvationSync queue rather than the
    // email-metric table, so the resend happens through syncTruBrokerLeads.
    suspend fun ingestAgentEmailLead(element: JsonElement) =
            withContext(Dispatchers.IO) {
                // The URL is built before the connectivity check so that the offline path, the
                // non-201 path and a failed request queue the same endpoint.
                var endPoint: String =
                        ConfigurationOR.BASE_URL_OVATION + "ingest/agentEmailLead/"
                try {
                    if (!networkUtils.isConnectedToInternet()) {
                        // The element is stored as JSON text; syncTruBrokerLeads turns it back
                        // into a tree with JsonParser before resending it.
                        saveOvationCall(endPoint, Gson().toJson(element))
                        return@withContext
                    }
                    val call = ovationAPIService.ingestAgentEmailLead(element)
                    if (call.code() == HttpURLConnection.HTTP_CREATED)
                        return@withContext

                    saveOvationCall(endPoint, Gson().toJson(element))

                } catch (e: java.lang.Exception) {
                    saveOvationCall(endPoint, Gson().toJson(element))
                }
            }

    // Callback form of metric ingest. When online, the result LiveData is handed to
    // IngestMetricsCallback together with the body. When offline, the body is stored and the
    // LiveData is set at once.
    fun ingestMetrics(viewModel: BaseViewModel, result: MutableLiveData<in JsonElement>?, jsonBody: JsonElement) {
        if (networkUtils.isConnectedToInternet()) {
            fetchIngestMetricsApiCall?.cancel()
            fetchIngestMetricsApiCall =
                    ovationAPIService.ingestMetrics(ConfigurationOR.BASE_URL_OVATION + ConfigurationOR.OVATION_ADD_METRIC_PATH_PREFIX,
                            jsonBody)
            fetchIngestMetricsApiCall?.enqueue(IngestMetricsCallback(viewModel, this, jsonBody, result))

        } else {
            saveLeadMetricLead(jsonBody)
            // Setting null here lets an observer learn that no server reply will arrive, after the
            // payload has already been kept locally.
            result?.value = null
        }
    }

    // The WhatsApp confirmation call is cancelled and replaced through its own field. When
    // offline, the confirmation is stored in the general metric table, like other metrics.
    fun ingestWhatsappConfirmation(viewModel: BaseViewModel, jsonBody: JsonElement) {
        if (networkUtils.isConnectedToInternet()) {
            fetchIngestMetricsApiCallWhatsApp?.cancel()
            fetchIngestMetricsApiCallWhatsApp =
                    ovationAPIService.ingestWhatsappConfirmation(jsonBody)
            fetchIngestMetricsApiCallWhatsApp?.enqueue(IngestWhatsappConfirmationCallback(viewModel, this, jsonBody))

        } else {
            saveLeadMetricLead(jsonBody)
        }
    }

    // Outcomes: when offline, the element is stored and NO_INTERNET_CONNECTION is returned. A 2xx
    // reply returns ApiSuccess with the body, and a 2xx reply other than 201 also stores the
    // element first. A non-2xx reply stores the element and falls through to API_REQUEST_FAILURE.
    // An exception, including a null body hitting the !! assertion, also ends in
    // API_REQUEST_FAILURE; the catch itself stores nothing.
    suspend fun ingestMetrics(element: JsonElement): ApiResult<JsonElement> =
            withContext(Dispatchers.IO) {
                if (!networkUtils.isConnectedToInternet()) {
                    saveLeadMetricLeadRev1(element)
                    return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
                }
                try {
                    val endPoint = ConfigurationOR.BASE_URL_OVATION + ConfigurationOR.OVATION_ADD_METRIC_PATH_PREFIX
                    val call = ovationAPIService.ingestMetricsRev1(endPoint, element)
                    when (call.isSuccessful) {
                        true -> {
                            if (call.code() != HttpURLConnection.HTTP_CREATED)
                                saveLeadMetricLeadRev1(element)
                            return@withContext ApiSuccess(call.body()!!)
                        }
                        else -> {
                            saveLeadMetricLeadRev1(element)
                        }
                    }
                } catch (e: java.lang.Exception) {

                }
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
            }

    // Returns the trace_id of the first item of the reply array. A body of [{"trace_id":"t1"}]
    // gives ApiSuccess("t1"), and extra items are ignored. A 2xx reply other than 201 still stores
    // the element before it is parsed. When offline, the element is stored and
    // NO_INTERNET_CONNECTION is returned.
    suspend fun ingestMetricsRev1(element: JsonElement): ApiResult<String> =
            withContext(Dispatchers.IO) {
                if (!networkUtils.isConnectedToInternet()) {
                    saveLeadMetricLeadRev1(element)
                    return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
                }
                try {
                    val url =
                            ConfigurationOR.BASE_URL_OVATION + ConfigurationOR.OVATION_ADD_METRIC_PATH_PREFIX
                    val call = ovationAPIService.ingestMetricsRev1(url, element)
                    if (call.isSuccessful) {
                        if (call.code() != HttpURLConnection.HTTP_CREATED) {
                            saveLeadMetricLeadRev1(element)
                        }
                        if (call.body() is JsonArray) {
                            val res = call.body() as JsonArray
                            when (res.size()) {
                                0 -> {

                                }
                                else -> {
                                    // If the first array item is not a JSON object, asJsonObject
                                    // throws. The catch below then turns that into
                                    // API_REQUEST_FAILURE.
                                    val jsonObj = res[0].asJsonObject
                                    return@withContext when {
                                        jsonObj.has("trace_id") -> {
                                            ApiSuccess(jsonObj.get("trace_id").asString)
                                        }
                                        else -> ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                                    }
                                }
                            }
                        }
                    } else {
                        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                    }
                } catch (e: java.lang.Exception) {

                }
                // Every path that did not return earlier ends here. That covers an empty array, a
                // body that is not an array, a non-2xx reply and any exception.
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")

            }

    // Same trace_id parsing as ingestMetricsRev1, but it posts to the agent metric endpoint, and
    // its failures are queued in OvationSync rather than the metric table. Only the offline case
    // and a 2xx reply other than 201 queue the body. A non-2xx reply and an exception return
    // API_REQUEST_FAILURE without queuing.
    suspend fun ingestAgentMetrics(jsonBody: JsonElement): ApiResult<String> =
            withContext(Dispatchers.IO) {

                // Computed before the connectivity branch, so the offline queue entry and the
                // non-201 queue entry carry the same URL that was posted.
                val endPoint =
                        ConfigurationOR.BASE_URL_OVATION + ConfigurationOR.OVATION_AGENT_METRIC_PATH_PREFIX

                if (networkUtils.isConnectedToInternet()) {
                    try {
                        val call = ovationAPIService.ingestMetricsRev1(endPoint, jsonBody)
                        if (call.isSuccessful) {
                            if (call.code() != HttpURLConnection.HTTP_CREATED) {
                                saveOvationCall(endPoint, Gson().toJson(jsonBody))
                            }
                            if (call.body() is JsonArray) {
                                val res = call.body() as JsonArray
                                when (res.size()) {
                                    0 -> {

                                    }
                                    else -> {
                                        val jsonObj = res[0].asJsonObject
                                        return@withContext when {
                                            jsonObj.has("trace_id") -> {
                                                ApiSuccess(jsonObj.get("trace_id").asString)
                                            }
                                            else -> ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                                        }
                                    }
                                }
                            }
                        } else {
                            ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                        }
                    } catch (e: java.lang.Exception) {
                    }
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                } else {
                    saveOvationCall(endPoint, Gson().toJson(jsonBody))
                    return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
                }
            }

    // Story-metric variant of ingestAgentMetrics. The trace_id parsing sits outside the
    // isSuccessful check, but Retrofit gives a null body for an unsuccessful reply, so that case
    // fails the JsonArray test and reaches the failure at the end.
    suspend fun ingestStoryMetrics(jsonBody: JsonElement): ApiResult<String> =
            withContext(Dispatchers.IO) {

                val endPoint =
                        ConfigurationOR.BASE_URL_OVATION + ConfigurationOR.OVATION_STORY_METRIC_PATH_PREFIX

                if (networkUtils.isConnectedToInternet()) {
                    try {
                        val call = ovationAPIService.ingestMetricsRev1(endPoint, jsonBody)
                        if (call.isSuccessful) {
                            if (call.code() != HttpURLConnection.HTTP_CREATED) {
                                saveOvationCall(endPoint, Gson().toJson(jsonBody))
                            }
                        }
                        if (call.body() is JsonArray) {
                            val res = call.body() as JsonArray
                            when (res.size()) {
                                0 -> {

                                }
                                else -> {
                                    val jsonObj = res[0].asJsonObject
                                    return@withContext when {
                                        jsonObj.has("trace_id") -> {
                                            ApiSuccess(jsonObj.get("trace_id").asString)
                                        }
                                        else -> ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                                    }
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                    }
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                } else {
                    saveOvationCall(endPoint, Gson().toJson(jsonBody))
                    return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
                }
            }

    // Posts to the same add-metric endpoint as ingestMetricsRev1, but failures are queued in
    // OvationSync with the endpoint instead of being parsed into the metric table. As in
    // ingestAgentMetrics, only the offline case and a 2xx reply other than 201 are queued.
    suspend fun ingestProjectMetrics(jsonBody: JsonElement): ApiResult<String> =
            withContext(Dispatchers.IO) {

                val endPoint =
                        ConfigurationOR.BASE_URL_OVATION + ConfigurationOR.OVATION_ADD_METRIC_PATH_PREFIX

                if (networkUtils.isConnectedToInternet()) {
                    try {
                        val call = ovationAPIService.ingestMetricsRev1(endPoint, jsonBody)
                        if (call.isSuccessful) {
                            if (call.code() != HttpURLConnection.HTTP_CREATED) {
                                saveOvationCall(endPoint, Gson().toJson(jsonBody))
                            }
                            if (call.body() is JsonArray) {
                                val res = call.body() as JsonArray
                                when (res.size()) {
                                    0 -> {

                                    }
                                    else -> {
                                        val jsonObj = res[0].asJsonObject
                                        return@withContext when {
                                            jsonObj.has("trace_id") -> {
                                                ApiSuccess(jsonObj.get("trace_id").asString)
                                            }
                                            else -> ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                                        }
                                    }
                                }
                            }
                        } else {
                            ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                        }
                    } catch (_: Exception) {

                    }
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                } else {
                    saveOvationCall(endPoint, Gson().toJson(jsonBody))
                    return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
                }
            }

    // Has no connectivity check and no try block, so any exception from the API call reaches the
    // caller. On success it returns the trace_id field of the service's reply model.
    suspend fun ingestAgencyMetrics(element: JsonElement): ApiResult<String> =
            withContext(Dispatchers.IO) {
                ApiSuccess(ovationAPIService.ingestAgencyMetrics(element).trace_id)
            }

    // Builds the request from the serialized metric info, then copies each member of element over
    // it as a string, so element wins on any shared key. For example, {"phone":null,"count":3}
    // adds phone "" and count "3". Element values must be primitives or null, because asString
    // throws on objects and arrays. When offline, only the error event is posted and nothing is
    // stored.
    fun ingestSellerLead(apiResponse: MutableLiveData<SingleShotEvent<ApiResult<Any>>>, ovationMetricInfo: OvationMetricInfo?, element: JsonObject) {
        // A null ovationMetricInfo serializes to JsonNull, and asJsonObject then throws
        // IllegalStateException, so callers must pass a non-null model.
        val leadRequest = Gson().toJsonTree(ovationMetricInfo, OvationMetricInfo::class.java).asJsonObject
        for (member in element.keySet()) {
            leadRequest.addProperty(member, if (element[member].isJsonNull) "" else element[member].asString)
        }
        if (!networkUtils.isConnectedToInternet()) {
            apiResponse.value = SingleShotEvent(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION))
            return
        }
        (ovationAPIService.ingestMetrics(ConfigurationOR.BASE_URL_OVATION + ConfigurationOR.OVATION_SELLER_LEAD_PATH_PREFIX, leadRequest)).enqueue(IngestSellerLeadCallback(apiResponse))
    }

    // A 201 reply deletes the stored metric rows that share this event's linked_trace_id. Every
    // other outcome stores the element in the metric table: offline, a 2xx reply other than 201, a
    // non-2xx reply, or an exception. An element that is not an object, or that lacks
    // linked_trace_id, throws during the delete step and so is also stored.
    suspend fun ingestWhatsappConfirmation(element: JsonElement) =
            withContext(Dispatchers.IO) {
                try {
                    if (networkUtils.isConnectedToInternet()) {
                        val call = ovationAPIService.ingestWhatsappConfirmationRev1(element)
                        when (call.isSuccessful) {
                            true -> {
                                when (call.code()) {
                                    201 -> {
                                        deleteMetricInfoByLinkedTraceIdRev1(element.asJsonObject.get(
                                                "linked_trace_id").asString);
                                    }
                                    else -> {
                                        saveLeadMetricLeadRev1(element)
                                    }
                                }
                            }
                            else -> {
                                saveLeadMetricLeadRev1(element)
                            }
                        }

                    } else {
                        saveLeadMetricLeadRev1(element)
                    }
                } catch (e: java.lang.Exception) {
                    saveLeadMetricLeadRev1(element)
                }
            }

    // Posts a property view as a metric. It is stored when offline or when the reply is not 201.
    // An exception is only logged, and the view is not stored in that case.
    suspend fun ingestPropertyView(jsonBody: JsonElement) =
            withContext(Dispatchers.IO) {
                try {
                    if (!networkUtils.isConnectedToInternet()) {
                        saveLeadMetricLeadRev1(jsonBody)

                    } else {
                        val endPoint =
                                ConfigurationOR.BASE_URL_OVATION + ConfigurationOR.OVATION_ADD_METRIC_PATH_PREFIX
                        val call = ovationAPIService.ingestMetricsRev1(endPoint, jsonBody)
                        if (call.code() != HttpURLConnection.HTTP_CREATED)
                            saveLeadMetricLeadRev1(jsonBody)

                    }
                } catch (e: java.lang.Exception) {
                    Logger.e("Exception", e.message)

                }
            }

    // Sends a body of the form {"start_datetime":..,"end_datetime":..,"agency_external_ids":[..]}
    // with leadType and the configured token. A 2xx reply with a non-empty items list returns that
    // list. A 2xx reply with a null body or empty items returns NO_DATA_RECEIVED. A non-2xx reply
    // or an exception returns API_REQUEST_FAILURE. Nothing is stored offline, since this is a
    // read.
    suspend fun getOvationLeads(
            startDateTime: String, endDateTime: String, agencyIds: List<String>, leadType: String
    ): ApiResult<List<OvationLeadsItem?>> =
            withContext(Dispatchers.IO) {
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
                }
                try {
                    val request = JsonObject()
                    request.addProperty("start_datetime", startDateTime)
                    request.addProperty("end_datetime", endDateTime)
                    val externalAgencyIds = JsonArray()
                    agencyIds.forEach { externalAgencyIds.add(it) }
                    request.add("agency_external_ids", externalAgencyIds)
                    val call = ovationLeadsAPIService.getOvationLeads(
                            leadType, request, Configuration.AUTHORIZATION_TOKEN_OVATION_LEADS
                    )
                    if (call.isSuccessful) {
                        val response = call.body()
                        val leadsList = response?.items
                        if (!leadsList.isNullOrEmpty()) {
                            return@withContext ApiSuccess(leadsList)
                        }
                        return@withContext ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                    }
                } catch (e: java.lang.Exception) {
                }
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")

            }

    // Posts the email metric directly, with no connectivity check, local fallback or catch, so
    // failures reach the caller.
    suspend fun ingestAgencyEmailLead(emailMetric: JsonElement): Unit =
            withContext(Dispatchers.IO) {
                ovationAPIService.ingestAgencyEmailLead(emailMetric)
            }

    // Resends a batch of stored metric rows, typically one read through getOvationMetricInfoList.
    // When offline it returns without touching the rows. The rows are deleted only after a 201
    // with a non-null body; any other reply or an exception leaves them for the next run.
    suspend fun ovationMetricInfoRequest(ovationMetricInfoList: List<OvationMetricInfo>) =
            withContext(Dispatchers.IO) {
                try {
                    if (!networkUtils.isConnectedToInternet()) {
                        return@withContext
                    }
                    val convertType = object : TypeToken<List<OvationMetricInfo?>?>() {}.type
                    // Serializing with the explicit list type and parsing the text back yields a
                    // JsonArray tree, the form that ingestMetricsRev1 accepts as its body.
                    val objRequest = Gson().toJson(ovationMetricInfoList, convertType)
                    val request = Gson().fromJson(objRequest, JsonElement::class.java)
                    val endPoint =
                            ConfigurationOR.BASE_URL_OVATION + ConfigurationOR.OVATION_ADD_METRIC_PATH_PREFIX
                    val call = ovationAPIService.ingestMetricsRev1(endPoint, request)
                    if (call.code() == HttpURLConnection.HTTP_CREATED && call.isSuccessful && call.body() != null) {
                        deleteOvationMetricInfoList(ovationMetricInfoList)
                    }
                } catch (e: java.lang.Exception) {
                    Logger.e("Exception", e.message)

                }
            }

    // Same batch resend as ovationMetricInfoRequest, but to the WhatsApp confirmation endpoint.
    // Rows are deleted from the metric table only after a 201 with a body.
    suspend fun ovationWhatsappConfirmationMetricSyncRequest(
            ovationMetricInfoList: List<OvationMetricInfo>
    ) = withContext(Dispatchers.IO) {
        try {
            if (!networkUtils.isConnectedToInternet()) {
                return@withContext
            }
            val convertType = object : TypeToken<List<OvationMetricInfo?>?>() {}.type
            val objRequest = Gson().toJson(ovationMetricInfoList, convertType)
            val request = Gson().fromJson(objRequest, JsonElement::class.java)
            val call = ovationAPIService.ingestWhatsappConfirmationRev1(request)
            if (call.code() == HttpURLConnection.HTTP_CREATED && call.isSuccessful && call.body() != null) {
                deleteOvationMetricInfoList(ovationMetricInfoList)
            }
        } catch (e: java.lang.Exception) {
            Logger.e("Exception", e.message)
        }
    }

    // Batch resend for stored email metrics. On a 201 with a body, the rows are removed from the
    // email-metric table; otherwise they stay.
    suspend fun ovationEmailMetricSynchronousRequest(ovationMetricInfoList: List<OvationEmailMetricInfo>) =
            withContext(Dispatchers.IO) {
                try {
                    if (!networkUtils.isConnectedToInternet()) {
                        return@withContext
                    }
                    val convertType = object : TypeToken<List<OvationEmailMetricInfo?>?>() {}.type
                    val objRequest = Gson().toJson(ovationMetricInfoList, convertType)
                    val request = Gson().fromJson(objRequest, JsonElement::class.java)
                    val call = ovationAPIService.ingestEmailLeadRev1(request)
                    if (call.code() == HttpURLConnection.HTTP_CREATED && call.isSuccessful && call.body() != null) {
                        deleteOvationEmailMetricList(ovationMetricInfoList)
                    }
                } catch (e: java.lang.Exception) {
                    Logger.e("Exception", e.message)
                }
            }

    // Drains the OvationSync queue. Rows are grouped by endpoint, each group is posted as one JSON
    // array, and a group is deleted only when its post returns 201. Rows A(e1), B(e2) and C(e1)
    // give two requests, e1 with [A,C] and e2 with [B]. A failed or throwing post is skipped and
    // the remaining groups are still tried.
    suspend fun syncTruBrokerLeads() =
            withContext(Dispatchers.IO) {
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext
                }
                // LinkedHashMap keeps endpoints in the order they first appear in the fetch, so
                // requests go out in that order and each array keeps its rows in fetch order.
                val groupedByEndpoint: MutableMap<String, MutableList<OvationSync>> =
                        LinkedHashMap()
                for (call in ovationSyncDao.fetch()) {
                    groupedByEndpoint.getOrPut(call.endpoint) { mutableListOf() }
                            .add(call)
                }
                for ((endpoint, calls) in groupedByEndpoint) {
                    val bullkRequest = JsonArray()
                    for (call in calls) {
                        // Parsing sits outside the try block, so stored data that is not valid
                        // JSON throws out of the whole method and stops the groups that come after
                        // it.
                        val request = JsonParser.parseString(call.data)
                        bullkRequest.add(request)
                    }
                    try {
                        val response = ovationAPIService.ingestMetricsRev1(endpoint, bullkRequest)
                        if (response.code() == HttpURLConnection.HTTP_CREATED) {
                            deleteOvationCalls(calls)
                        }
                    } catch (_: Exception) {
                    }
                }
            }

    // Asks the DAO for metric rows that have no linked trace id, passing BASH_COUNT as the count.
    // These rows suit ovationMetricInfoRequest.
    fun getOvationMetricInfoList(): List<OvationMetricInfo?>? {
        return ovationMetricDao.getMetricInfoWithoutLinkedTraceId(BASH_COUNT)
    }

    // Asks for metric rows that carry a linked trace id, with the same count, for the WhatsApp
    // confirmation resend.
    fun getOvationMetricInfoWithLinkedTraceId(): List<OvationMetricInfo?>? {
        return ovationMetricDao.getMetricInfoWithLinkedTraceId(BASH_COUNT)
    }

    // Reads pending email-metric rows, with BASH_COUNT as the count, for
    // ovationEmailMetricSynchronousRequest.
    fun getOvationEmailInfoList(): List<OvationEmailMetricInfo?>? {
        return ovationEmailMetricDao.getOvationEmailMetricInfo(BASH_COUNT)
    }

    // JSON field names for metric payloads. KEY_LINKED_TRACE_ID has the same value that
    // ingestWhatsappConfirmation reads as a literal, so a change to one must be matched in the
    // other.
    companion object {

        const val UNIQUE_EVENT_ID = "unique_event_id"
        const val KEY_TIMESTAMP = "timestamp"
        const val KEY_APP_TYPE = "app_type"
        const val KEY_MESSAGE = "message"
        const val KEY_PHONE = "phone"
        const val KEY_METRIC_SOURCE = "metric_source"
        const val KEY_CLIENT_USER_EXTERNAL_ID = "client_user_external_id"
        const val KEY_CLIENT_SESSION_ID = "client_session_id"
        const val KEY_CLIENT_DEVICE_ID = "client_device_id"
        const val KEY_AD_EXTERNAL_ID = "ad_external_id"
        const val KEY_ATTRIBUTIONS = "attributions"
        const val KEY_LINKED_TRACE_ID = "linked_trace_id"
        const val KEY_METRIC_ENTITY = "metric_entity"
        const val KEY_AD_SOURCE = "ad_source"
        const val KEY_AD_TYPE = "ad_type"
        const val KEY_EMAIL_BODY = "email_body"
        const val KEY_EMAIL_SUBJECT = "email_subject"
        const val KEY_USERNAME = "user_name"

        //Metadata
        const val KEY_USER_EMAIL_ADDRESS = "user_email_address"
        const val KEY_USER_PHONE_NUMBER = "user_phone_number"

        /**
         * Ad attribute keys carry no KEY_ prefix, but their values follow the same snake_case form
         * as the keys above.
         */
        const val AD_BEDROOM_COUNT = "ad_bedroom_count"
        const val AD_BATHROOM_COUNT = "ad_bathroom_count"
        const val AD_SOURCE_ID = "ad_source_id"
        const val AD_REFERENCE_NUMBER = "ad_reference_number"
        const val AD_COMPLETION_STATUS = "ad_completion_status"
        const val AD_IMAGE_URL = "ad_image_url"
        const val AD_RENT_FREQUENCY = "ad_rent_frequency"
        const val AD_PRICE = "ad_price"
        const val AD_AREA = "ad_area"
        const val AD_AGENT_EMAIL = "ad_agent_email"
        const val AD_AGENT_PHONE = "ad_agent_phone"

        // For stories
        const val STORY_EXTERNAL_ID = "story_external_id"
        // For user
        const val USER_EXTERNAL_ID = "user_external_id"
        // For Agency
        const val AGENCY_EXTERNAL_ID = "agency_external_id"
        // For Agent
        const val AGENT_EXTERNAL_ID = "agent_external_id"
        // For Ads
        const val AD_PRODUCT = "ad_product"
        const val AD_PURPOSE = "ad_purpose"
        const val AD_AGENT_EXTERNAL_ID = "ad_agent_external_id"
        const val AD_AGENT_NAME = "ad_agent_name"
        const val AD_AGENCY_EXTERNAL_ID = "ad_agency_external_id"
        const val AD_LOCATION_EXTERNAL_ID = "ad_location_external_id"
        const val AD_LOCATION_NAME_EN = "ad_location_name_en"
        const val AD_LOCATION_NAME_LC = "ad_location_name_lc"
        const val AD_LOCATION_L3_EXTERNAL_ID = "ad_location_l3_external_id"
        const val AD_LOCATION_L3_NAME_EN = "ad_location_l3_name_en"
        const val AD_LOCATION_L3_NAME_LC = "ad_location_l3_name_lc"
        const val AD_CATEGORY_EXTERNAL_ID = "ad_category_external_id"
        const val AD_CATEGORY_NAME_EN = "ad_category_name_en"
        const val AD_CATEGORY_NAME_LC = "ad_category_name_lc"
    }
}
