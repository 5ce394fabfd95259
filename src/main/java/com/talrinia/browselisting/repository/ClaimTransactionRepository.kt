/*
 * Wraps the claim and upload endpoints of StratService and a local upload-progress table in
 * ProgressDao. Most network methods return a cold flow that checks connectivity, emits ApiLoading,
 * calls the service and turns the HTTP response into ApiSuccess or ApiError. An upload takes the
 * fields returned by getClaimDealURLAndAccessFields and passes them to postImageToS3Bucket.
 * postImageToS3Bucket writes byte counts into the progress table under the upload key, and
 * observeProgress reads them back for the same key. registerClaimToTransaction builds its JSON
 * body from a transaction item and a list of attachment maps.
 */
package com.talrinia.browselisting.repository

import com.talrinia.browselisting.dao.ProgressDao
import com.talrinia.browselisting.listing.model.UploadProgressEntity
import com.talrinia.browselisting.model.ClaimDealURLAndAccessFieldsResponse
import com.talrinia.browselisting.model.ProgressRequestBody
import com.talrinia.browselisting.network.StratService
import com.talrinia.browselisting.transactions.model.TransactionItemModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.NetworkUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * progressDao is shared by the write side (updateProgress) and the read side (observeProgress, the
 * delete methods), so rows written during an upload stay until deleted here.
 */
class ClaimTransactionRepository(
    private val networkUtils: NetworkUtils,
    private val stratService: StratService,
    private val progressDao: ProgressDao
) {

    suspend fun resetUserProgressTable() {
        progressDao.deleteAll()
    }

    /**
     * The key to pass is the fields.key used by postImageToS3Bucket, because that is the key its
     * progress rows are stored under.
     */
    suspend fun deleteFileWithKey(key: String) {
        progressDao.deleteFileWithKey(key)
    }

    /**
     * Nothing runs until the flow is collected. flowOn moves the request to the IO dispatcher, and
     * the catch placed after it turns any exception thrown upstream, such as a network failure,
     * into a single API_REQUEST_FAILURE error.
     */
    suspend fun getClaimDealURLAndAccessFields() = flow {
        // When offline, the flow ends before ApiLoading, so the collector sees only this error;
        // code -1 keeps it apart from real HTTP status codes.
        if (!networkUtils.isConnectedToInternet()) {
            emit(ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1))
            return@flow
        }

        emit(ApiLoading)

        val httpResponse = stratService.getURLAndAccessFields()
        // A success status with a null body falls into the error branch. For example, a 204 answer
        // becomes ApiError with code 204.
        if (httpResponse.isSuccessful && httpResponse.body() != null) {
            emit(ApiSuccess(data = httpResponse.body()!!, statusCode = httpResponse.code()))
            return@flow
        } else {
            // The error body is read as text if present; otherwise the HTTP reason phrase is used.
            emit(ApiError(message = httpResponse.errorBody()?.string() ?: httpResponse.message(), code = httpResponse.code() ))
            return@flow
        }
    }
        .flowOn(Dispatchers.IO)
        .catch { e ->
            emit(ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, ))
        }


    suspend fun getClaimDealsForAgent(agentExternalID: String, transactionItemList: List<TransactionItemModel>) = flow {
        if (!networkUtils.isConnectedToInternet()) {
            emit(ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1))
            return@flow
        }

        emit(ApiLoading)

        // Ids are comma-joined: items "a" and "b" give "a,b", and an empty list gives an empty
        // string.
        val transactionIds = transactionItemList.joinToString(",") { it.transactionHashId }
        val paramsJson = JsonObject().apply {
            addProperty("agentExternalID", agentExternalID)
            addProperty("transactionIds", transactionIds)
        }

        val httpResponse = stratService.getClaimDealsForAgent(params = paramsJson)
        if (httpResponse.isSuccessful && httpResponse.body() != null) {
            emit(ApiSuccess(data = httpResponse.body()!!, statusCode = httpResponse.code()))
            return@flow
        } else {
            emit(ApiError(message = httpResponse.errorBody()?.string() ?: httpResponse.message(), code = httpResponse.code() ))
            return@flow
        }
    }
        .flowOn(Dispatchers.IO)
        .catch { e ->
            emit(ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, ))
        }

    /**
     * Calls the same endpoint as getClaimDealsForAgent, but filters by an approved deal status
     * instead of by an agent id.
     */
    suspend fun getClaimDealsForOtherAgent(transactionItemList: List<TransactionItemModel>) = flow {
        if (!networkUtils.isConnectedToInternet()) {
            emit(ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1))
            return@flow
        }

        emit(ApiLoading)

        val transactionIds = transactionItemList.joinToString(",") { it.transactionHashId }
        val paramsJson = JsonObject().apply {
            addProperty("dealStatus", "APPROVED")
            addProperty("transactionIds", transactionIds)
        }

        val httpResponse = stratService.getClaimDealsForAgent(params = paramsJson)
        if (httpResponse.isSuccessful && httpResponse.body() != null) {
            emit(ApiSuccess(data = httpResponse.body()!!, statusCode = httpResponse.code()))
            return@flow
        } else {
            emit(ApiError(message = httpResponse.errorBody()?.string() ?: httpResponse.message(), code = httpResponse.code() ))
            return@flow
        }
    }
        .flowOn(Dispatchers.IO)
        .catch { e ->
            emit(ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, ))
        }

     /**
      * Two rows count as equal when their uploadedBytes match, so a change in fileLength alone is
      * not emitted. Two nulls in a row are also treated as unchanged.
      */
     fun observeProgress(key: String): Flow<UploadProgressEntity?> {
        return progressDao.getProgress(key).distinctUntilChanged { oldProgress, newProgress ->
            oldProgress?.uploadedBytes == newProgress?.uploadedBytes
        }
    }

    suspend fun postImageToS3Bucket(fieldsResponse: ClaimDealURLAndAccessFieldsResponse, file: File, mimeType: String) = flow {
        if (!networkUtils.isConnectedToInternet()) {
            emit(ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1))
            return@flow
        }
        emit(ApiLoading)

        val map : MutableMap<String, String> = mutableMapOf()
        map["Content-Type"] = mimeType
        map["AWSAccessKeyId"] = fieldsResponse.fields.awsAccessKeyId
        map["acl"] = fieldsResponse.fields.acl
        map["key"] = fieldsResponse.fields.key
        map["policy"] = fieldsResponse.fields.policy
        map["signature"] = fieldsResponse.fields.signature

        // The channel is conflated and filled with trySend, which never suspends. The upload
        // thread therefore never waits on the database, and a burst of callbacks collapses to the
        // newest count.
        val progressUpdates = Channel<Pair<Long, Long>>(Channel.CONFLATED)
        CoroutineScope(Dispatchers.IO).launch {
            // One coroutine outside this flow writes the counts in the order they were sent, so
            // the write is not cancelled with the collector; only the newest pending count is kept.
            for ((fileLength, uploaded) in progressUpdates) {
                // Rows are keyed by fields.key, the same value used as the part's filename, so
                // observeProgress(fields.key) follows this upload.
                updateProgress(fieldsResponse.fields.key, fileLength, uploaded)
            }
        }
        // The first callback is ignored. The second receives the total length and the bytes
        // written so far, and each pair is queued for the writer loop above.
        val fileUploadProgress = ProgressRequestBody(file, "application/octet-stream",
            { progress -> },
            {fileLength, uploaded->
                progressUpdates.trySend(fileLength to uploaded)
            })

        val part = MultipartBody.Part.createFormData(
            "file",
            fieldsResponse.fields.key,
            fileUploadProgress
        )

        // Both maps are linked maps, so the text parts keep the insertion order from above.
        val requestBodyHashMap: LinkedHashMap<String, RequestBody> = linkedMapOf()
        for ((key, value) in map) {
            requestBodyHashMap[key] = value
                .toRequestBody("text/plain".toMediaTypeOrNull())
        }

        // The finally closes the channel whether the call returns or throws, which lets the writer
        // loop drain the last count and end instead of waiting for more.
        val httpResponse = try {
            stratService.postImageToS3Bucket(url = "${fieldsResponse.uploadUrl}/", params = requestBodyHashMap,image =  part)
        } finally {
            progressUpdates.close()
        }
        if (httpResponse.isSuccessful && httpResponse.body() != null) {
            emit(ApiSuccess(data = httpResponse.body()!!, statusCode = httpResponse.code()))
    } else {
            emit(ApiError(message = httpResponse.errorBody()?.string() ?: httpResponse.message(), code = httpResponse.code() ))
        }
    }.flowOn(Dispatchers.IO)
        .catch {
            // Any upstream exception, including one from the upload call, becomes a plain
            // API_REQUEST_FAILURE, which the map below then rewrites.
            emit(ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE))
        }
        .map {
            // Results are collapsed to booleans and the body is dropped. A 204 reaches here as an
            // error only because its empty body fails the check above. Any other error is
            // rewritten with its code as the message. For example, a 403 becomes message "403",
            // and the offline error becomes message "-1" with type API_REQUEST_FAILURE.
            when(it){
                is ApiSuccess -> ApiSuccess(true)
                // A 204 answer counts as a successful upload
                is ApiError -> { if (it.code == 204) ApiSuccess(true) else ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, message = it.code.toString()) }
                is ApiLoading -> ApiLoading
            }
        }

    /**
     * Called from the writer coroutine for each conflated count; each call stores one entity built
     * from the key and both counts.
     */
    suspend fun updateProgress(fileKey: String, fileLength: Long, bytesWritten: Long) {
        val progress = UploadProgressEntity(fileKey, fileLength, bytesWritten)
        progressDao.insertOrUpdate(progress)
    }

    /**
     * Unlike the other network methods, this one is not suspend, has no flowOn and handles errors
     * with try/catch inside the flow, so the request runs on the collector's dispatcher.
     */
    fun registerClaimToTransaction(
       userId: String,
       agencyExternalID: String,
       transactionItemModel: TransactionItemModel,
        isForSale: Boolean,
        attachmentList : List<Map<String, String>>
   ) = flow {
       // This offline error carries no code, unlike the -1 sent by the other methods.
       if (!networkUtils.isConnectedToInternet()) {
           emit(
               ApiError(
                   errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION
               )
           )
           return@flow
       }

       try {

           val jsonArray = JsonArray()
           // Each attachment map gives one object. A missing path or title is still added, as JSON
           // null, and password is added only when it is non-empty.
           for (map in attachmentList){
               val jsonObject = JsonObject().apply {
                   addProperty("path", map["path"])
                   addProperty("title", map["title"])
                   if(!map["password"].isNullOrEmpty()){
                       addProperty("password", map["password"])
                   }
               }
               jsonArray.add(jsonObject)
           }

           val attachmentMap = jsonArray

           val paramsJson = JsonObject().apply {
               addProperty("user_id", userId)
               addProperty("account_id", agencyExternalID)
               add("attachments", attachmentMap)
               addProperty("transaction_id", transactionItemModel.transactionHashId)
               // A sale sends purpose 1; anything else sends 2.
               addProperty("purpose_id", if (isForSale) 1 else 2)
               addProperty("category_id", transactionItemModel.propertyTypeId)
               addProperty("location_id", transactionItemModel.leafLocationId)
               addProperty("price", transactionItemModel.amount.toInt())
               addProperty("beds", transactionItemModel.bed)
               addProperty("plot_area", transactionItemModel.plotAreaSqm)
               addProperty("built_up_area", transactionItemModel.areaSqm)
               addProperty("unit", "")
               addProperty("floor", transactionItemModel.floor)
               // The string template turns the date into its text form, so a null date is sent as
               // "null".
               addProperty("transacted_at", "${transactionItemModel.dateTransaction}")
           }
           // Loading is emitted only after the body is built, so an exception while building it
           // reaches the catch before any ApiLoading.
           emit(ApiLoading)
           val httpResponse =
               stratService.registerClaimToTransaction(params = paramsJson)
           // There is no null-body check here: an empty success body makes !! throw, and the catch
           // below reports it as API_REQUEST_FAILURE.
           if (httpResponse.isSuccessful) {
               emit(
                   ApiSuccess(
                       data = httpResponse.body()!!
                   )
               )
           } else if (httpResponse.code() == 422) {
               // A 422 is singled out with its status passed in, so the collector can tell it
               // apart. Other failures carry only the reason phrase and the error type.
               emit(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, httpResponse.message(), 0, 422))
           } else emit(
               ApiError(
                   message = httpResponse.message(),
                   errorType = ErrorResponseEnum.API_REQUEST_FAILURE
               )
           )

       } catch (e: Exception) {
           // Exceptions thrown while building the body or during the call end the flow with this
           // generic failure.
           emit(
               ApiError(
                   errorType = ErrorResponseEnum.API_REQUEST_FAILURE
               )
           )
       }
   }
}
