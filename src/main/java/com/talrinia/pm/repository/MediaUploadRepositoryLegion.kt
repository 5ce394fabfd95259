/*
 * Uploads local image files to pre-signed URLs fetched from LegionApiService, then writes the
 * returned uuid, URL and file name back onto each Images object and sets its ApiStatus. The path
 * is the same throughout: request one or more pre-signed items for a category key, send the file
 * through a ProgressRequestBody to the item's uploadUrl, then record the outcome on the model. The
 * callback style (uploadImage, uploadAssetImage, pushImageToS3 with enqueue) reports through
 * AddImageApiEvent posts on the default EventBus. The suspend style (uploadAdImages(AdInfo),
 * uploadAssetImagesSuspended, pushImageToS3Sync) reports through return values. Asynchronous
 * successes are also stored in the companion's uploadedImageMap, which every instance shares, and
 * the class further runs profile photo analysis and bulk image deletion.
 */
package com.talrinia.pm.repository

import android.app.Application
import android.text.TextUtils
import com.bumptech.glide.load.HttpException
import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.api6.Images
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.constants.Constants
import com.talrinia.networking.models.legion.PreSignedItem
import com.talrinia.networking.models.legion.PreSignedUrls
import com.talrinia.pm.R
import com.talrinia.pm.agent_profile.AnalyzeResult
import com.talrinia.pm.agent_profile.dto.AnalyzeResponseDto
import com.talrinia.pm.agent_profile.dto.toAnalyzeResult
import com.talrinia.pm.event.AddImageApiEvent
import com.talrinia.pm.network.service.LegionApiService
import com.talrinia.pm.ui.adapters.ProgressRequestBody
import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements UploadCallbacks so that it can pass itself to each ProgressRequestBody it builds;
 * upload progress for every file therefore arrives at onProgressUpdate, keyed by the image's
 * unique id string.
 */
class MediaUploadRepositoryLegion(
    val networkUtils: NetworkUtils,
    val application: Application,
    val legionApiService: LegionApiService
) : MediaUploadRepositoryImpl(networkUtils, application), ProgressRequestBody.UploadCallbacks {

    /**
     * Passes the type first and the id second as a decimal string, so uploadAssetImagesSuspended's
     * call with 1 and "image" sends ("image", "1").
     */
    private suspend fun fetchPreSignedUrls(
        assetId: Int,
        assetType: String
    ): Response<PreSignedUrls> =
        legionApiService.getPreSignedUrlAssetSuspend(assetType, assetId.toString())

    /**
     * Requests count URLs in one call under AD_IMAGES_CATEGORY_KEY. It returns an empty list when
     * offline (after writing the no-connectivity text onto info), on a non-2xx response (only
     * logged), or when the body or its data is null. Callers must therefore treat a list shorter
     * than count as URLs that are missing.
     */
    private suspend fun getBulkPreSignedUrls(count: Int, info: AdInfo): List<PreSignedItem> {
        if (!networkUtils.isConnectedToInternet()) {
            info.setResponseMessage(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
            return emptyList()
        }
        // The count is sent as text, so three pending images produce the argument "3".
        val res = legionApiService.getPreSignedUrlSuspend(AD_IMAGES_CATEGORY_KEY, count.toString())
        if (res.isSuccessful) {
            return res.body()?.data ?: emptyList()
        } else {
            Logger.d("pushImageToS3Bucket", "Failure in get presigned url ${res.message()}")
        }
        return emptyList()
    }

    /**
     * The request is asynchronous: enqueue returns at once and the upload itself starts inside
     * onResponse. Callers learn the outcome from AddImageApiEvent posts and from the status fields
     * on image, not from the returned list.
     */
    override fun uploadImage(id: Int, image: Images): List<PreSignedItem> {
        var preSignedUrlItemsList: List<PreSignedItem> = ArrayList()
        // When offline nothing is sent and no event is posted here; uploadAdImages(Images) checks
        // connectivity and reports the offline case before calling this.
        if (networkUtils.isConnectedToInternet())
            legionApiService.getPreSignedUrl(AD_IMAGES_CATEGORY_KEY, id.toString())
                .enqueue(object : Callback<PreSignedUrls> {
                    override fun onResponse(
                        call: Call<PreSignedUrls>,
                        response: Response<PreSignedUrls>
                    ) {
                        // For a non-2xx response Retrofit leaves body() null, so that case ends
                        // here without changing the image status or posting any event.
                        val preSignedUrls = response.body()
                        if (preSignedUrls != null) {
                            val preSignedUrlsDataList = preSignedUrls.data

                            if (image.pathLocal == null || image.url == null) {
                                val status =
                                    if (image.getApiStatus() == ApiStatusEnum.PENDING) ApiStatusEnum.FAILED else image.apiStatus
                            }

                            // UPLOADING is set before the URL is checked, so an empty data list
                            // leaves the image in UPLOADING with no push following.
                            image.setApiStatus(ApiStatusEnum.UPLOADING)
                            // One request yields one pre-signed item per image, so only the first
                            // entry is used.
                            val preSignedUrl = preSignedUrlsDataList?.firstOrNull()
                            if (preSignedUrl != null) {
                                preSignedUrlItemsList = listOf(preSignedUrl)
                                // Passing true selects the enqueue branch of pushImageToS3, so the
                                // result is reported from its callbacks and not from its return
                                // value.
                                pushImageToS3(preSignedUrl, image, true)
                            }
                        }
                    }

                    // A transport failure of the URL request marks the image FAILED and posts a
                    // failure event with status code 0.
                    override fun onFailure(call: Call<PreSignedUrls>, throwable: Throwable) {
                        val error = application.getString(R.string.STR_UPLOAD_FAILED)
                        image.setApiStatus(ApiStatusEnum.FAILED)
                        image.setResponseMessage(error)
                        imageUploadFailTriggerByImageUniqueId(image.uniqueId, error, 0, false)
                    }
                })
        return preSignedUrlItemsList
    }

    /**
     * Mirrors uploadImage but uses the asset endpoint and TRU_CHECK_IMAGES_CATEGORY_KEY; it is
     * equally asynchronous, and its outcome is reported only through events and the image's
     * status.
     */
    override fun uploadAssetImage(assetId: Int, image: Images): List<PreSignedItem> {
        var preSignedUrlItemsList: List<PreSignedItem> = ArrayList()
        if (networkUtils.isConnectedToInternet())
            legionApiService.getPreSignedUrlAsset(TRU_CHECK_IMAGES_CATEGORY_KEY, assetId.toString())
                .enqueue(object : Callback<PreSignedUrls> {
                    override fun onResponse(
                        call: Call<PreSignedUrls>,
                        response: Response<PreSignedUrls>
                    ) {
                        val preSignedUrls = response.body()
                        if (preSignedUrls != null) {
                            val preSignedUrlsDataList = preSignedUrls.data

                            image.setApiStatus(ApiStatusEnum.UPLOADING)
                            val preSignedUrl = preSignedUrlsDataList?.firstOrNull()
                            if (preSignedUrl != null) {
                                preSignedUrlItemsList = listOf(preSignedUrl)
                                pushImageToS3(preSignedUrl, image, true)
                            }
                        }
                    }

                    override fun onFailure(call: Call<PreSignedUrls>, throwable: Throwable) {
                        val error = application.getString(R.string.STR_UPLOAD_FAILED)
                        image.setApiStatus(ApiStatusEnum.FAILED)
                        image.setResponseMessage(error)
                        imageUploadFailTriggerByImageUniqueId(image.uniqueId, error, 0, false)
                    }
                })
        return preSignedUrlItemsList
    }

    /**
     * The event carries isSuccess false, so subscribers have to check inProgress to tell a
     * progress update apart from a failure.
     */
    private fun imageProgressUpdater(uniqueId: String, progress: Int) {
        Logger.e("imageProgressUpdater", "$progress in")
        val event = AddImageApiEvent()
        event.isSuccess = false
        event.inProgress = true
        event.progress = progress
        event.jobId = uniqueId
        EventBus.getDefault().post(event)
    }

    /**
     * Posts a failure event carrying the given status code and message, keyed by uniqueId. When
     * fromAddorEditAd is false, it also converts uniqueId to an Int (0 is passed as the default)
     * and updates the local record to FAILED. Every call in this class passes false.
     */
    fun imageUploadFailTriggerByImageUniqueId(
        uniqueId: String?,
        msg: String?,
        responseCode: Int,
        fromAddorEditAd: Boolean
    ) {
        if (!fromAddorEditAd) {
            val imageId = StringUtils.toInt(uniqueId, 0)
            updateImageStatusByLocalId(imageId, null, ApiStatusEnum.FAILED, msg)
        }
        val event = AddImageApiEvent()
        event.isSuccess = false
        event.statusCode = responseCode
        event.message = msg
        event.jobId = uniqueId
        EventBus.getDefault().post(event)
    }

    /**
     * An image of an ad that is not sent yet has no property id and no image id.
     */
    fun imageUploadSuccessTrigger(
        feedId: String?,
        uniqueId: String,
        imageId: String?
    ) {
        // The status is recorded as UPLOADED by job id before the success event goes out, with a
        // fixed statusCode of 200 and the message "success".
        updateImageStatusByJobId(uniqueId, imageId, ApiStatusEnum.UPLOADED, "")
        val event = AddImageApiEvent()
        event.isSuccess = true
        event.statusCode = 200
        event.message ="success"
        event.propertyId = feedId
        event.jobId = uniqueId
        EventBus.getDefault().post(event)
        Logger.e("imageUploadSuccessTrigger", "in")
    }

    /**
     * Only exact milestone values are forwarded, so a progress of 55 is only logged. If the body's
     * reported progress jumps from 48 to 52, no event is posted for 50.
     */
    override fun onProgressUpdate(uniqueId: String, progress: Int) {
        Logger.e("imageProgress", "" + progress)
        val milestones = intArrayOf(20, 50, 70, 90, 99)
        if (progress in milestones) {
            imageProgressUpdater(uniqueId, progress)
        }
    }

    /**
     * Completion and errors are reported by the upload methods themselves; these two callbacks
     * only log.
     */
    override fun onFinish() {
        Logger.e("imageFinished", "100")
    }

    override fun onError() {
        Logger.e("imageError", "override")
    }

    fun updateImagesDetailsAndStatus(image: Images, status: ApiStatusEnum) {

    }

    private fun updateImageStatusByLocalId(
        id: Int, imageUniqueId: String?,
        status: ApiStatusEnum, errorMessage: String?
    ) {

    }

    private fun updateImageStatusByJobId(
        jobId: String, imageUniqueId: String?, status: ApiStatusEnum,
        errorMessage: String
    ) {

    }

    private fun getUploadedImageCount(imageList: List<Images?>): Int {
        var uploadedImageCount = 0
        for (image in imageList) {
            if (!TextUtils.isEmpty(image!!.getUuid())) {
                uploadedImageCount++
            }
        }
        return uploadedImageCount
    }

    override fun uploadAdImages(image: Images): Images? {
        // Calls uploadImage with id 1, which goes out as "1". This method always returns null, so
        // callers follow the result through AddImageApiEvent and the image's own status.
        if (networkUtils.isConnectedToInternet()) {
            uploadImage(1, image)
        } else {
            // The offline path posts the failure event first and then marks the image FAILED, so
            // the model still holds its old status while subscribers handle that event.
            val error = application.getString(R.string.NO_INTERNET_CONNECTIVITY)
            imageUploadFailTriggerByImageUniqueId(image.uniqueId, error, 0, false)
            image.setApiStatus(ApiStatusEnum.FAILED)
        }
        return null
    }

    override fun uploadAssetImages(image: Images): Images? {
        // Same flow as the ad variant, routed through uploadAssetImage with id 1.
        if (networkUtils.isConnectedToInternet()) {
            uploadAssetImage(1, image)
        } else {
            val error = application.getString(R.string.NO_INTERNET_CONNECTIVITY)
            imageUploadFailTriggerByImageUniqueId(image.uniqueId, error, 0, false)
            image.setApiStatus(ApiStatusEnum.FAILED)
        }
        return null
    }

    /**
     * Returns true when the ad has no images. An exception is logged and makes the method return
     * false.
     */
    override suspend fun uploadAdImages(adInfo: AdInfo): Boolean {
        // Starts true, so an ad with no images, or one whose pending images all already have a
        // uuid, counts as uploaded.
        var isUploaded = true
        try {
            // STARTED is set on entry. The success path leaves it unchanged; only a failed batch
            // sets FAILED here.
            adInfo.setApiStatus(ApiStatusEnum.STARTED)
            if (adInfo.imagesList != null && adInfo.imagesList.size > 0) {
                // Only the ad's non-uploaded images are passed, and the private overload drops
                // further any image that already has a uuid or has no local path.
                if (!uploadAdImages(adInfo, adInfo.nonUploadedImagesList)) {
                    adInfo.setResponseMessage(application.resources?.getString(R.string.STR_UPLOAD_FAILED))
                    adInfo.setApiStatus(ApiStatusEnum.FAILED)
                    isUploaded = false
                }
            }
        } catch (e: Exception) {
            // Any exception is logged and returns false without changing the ad's status or
            // response message.
            Logger.d("uploadAdImages", " uploadAdImages exception " + e.message)
            isUploaded = false
        }
        return isUploaded
    }

    private suspend fun uploadAdImages(adInfo: AdInfo, imageList: MutableList<Images>): Boolean {
        // Only images with a local file and no uuid yet need a pre-signed URL
        val isPending = { image: Images -> image.getPathLocal() != null && TextUtils.isEmpty(image.getUuid()) }
        // For a list [A: local path and no uuid, B: has uuid, C: local path and no uuid] the count
        // is 2, and an empty or fully uploaded list returns true before any request is made.
        val pendingImageCount = imageList.count(isPending)
        if (pendingImageCount == 0) {
            return true
        }
        var isSuccess = false
        var uploadedCount = 0
        // All URLs are fetched in one request before any file is sent; the earlier example asks
        // for 2.
        val preSignedItems = getBulkPreSignedUrls(pendingImageCount, adInfo)
        var itemIndex = 0
        // itemIndex advances once per pending image (a local path and no uuid), so URLs are paired
        // with such images in list order.
        for (index in 0 until imageList.size) {
            if (isPending(imageList[index])) {
                // Continuing the example, A takes item 0, B is skipped, and C takes item 1. If the
                // server returned only one item, C gets null here and is never sent.
                val preSignedItem = if (itemIndex < preSignedItems.size) preSignedItems[itemIndex] else null
                imageList[index].setApiStatus(ApiStatusEnum.UPLOADING)
                if (preSignedItem != null) {
                    // pushImageToS3Sync returns the object it was given, so this assignment leaves
                    // the list holding the same instance with its updated fields.
                    imageList[index] = pushImageToS3Sync(preSignedItem, imageList[index])
                }
                if (imageList[index].getApiStatus() == ApiStatusEnum.UPLOADED) {
                    uploadedCount++
                } else {
                    // The ad takes the failing image's own message, which pushImageToS3Sync itself
                    // never sets, before that image is forced to FAILED.
                    adInfo.setResponseMessage(imageList[index].getResponseMessage())
                    imageList[index].setApiStatus(ApiStatusEnum.FAILED)
                }
                itemIndex++
            }
        }
        // Success is measured against the number of pending images. If the server returns fewer
        // URLs than requested, images without a URL are marked FAILED and the batch fails.
        if (uploadedCount == pendingImageCount) {
            isSuccess = true
        }
        if (!isSuccess) {
            // Whenever any pending image fails, this generic text overwrites whatever per-image
            // message was copied onto the ad in the loop.
            adInfo.setResponseMessage(application.getString(R.string.STR_UPLOAD_FAILED))
        }
        return isSuccess
    }

    /**
     * Performs a single synchronous asset upload and wraps the outcome in ApiResult. The
     * no-internet error carries a string resource; the other failures (non-2xx, empty data, failed
     * push or any exception) return a default ApiError or one with a fixed message.
     */
    override suspend fun uploadAssetImagesSuspended(images: Images, type: String): ApiResult<Images> {
        return try {
            if (!networkUtils.isConnectedToInternet()) {
                return ApiError(
                    errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION,
                    errorMessageResId = R.string.NO_INTERNET_CONNECTIVITY
                )
            }

            // The asset id is fixed at 1 and type is the category key, so the request carries
            // (type, "1").
            val response = fetchPreSignedUrls(1, type)
            if (!response.isSuccessful) {
                return ApiError()
            }
            val items = response.body()?.data.orEmpty()
            if (items.isEmpty()) {
                return ApiError()
            }
            val uploadItem = items.firstOrNull()
                ?: return ApiError(
                    message = "Image upload failed"
                )
            // This suspends until the file has been sent, and success is read back from the status
            // field that pushImageToS3Sync sets.
            val uploaded = pushImageToS3Sync(uploadItem, images)
            if (uploaded.apiStatus == ApiStatusEnum.UPLOADED) {
                ApiSuccess(uploaded)
            } else {
                ApiError(
                    message = "Image upload failed"
                )
            }
        } catch (e: Exception) {
            ApiError()
        }
    }

    /**
     * Sends one file and mutates and returns the same image. The image becomes FAILED when the
     * local path is empty, the file is missing, the device is offline, the response is non-2xx,
     * the URL written back is empty, or anything throws. It never sets a response message, so
     * callers see only the status.
     */
    suspend fun pushImageToS3Sync(
        item: PreSignedItem,
        image: Images
    ): Images {
        val uniqueId = "" + image.getUniqueId()
        Logger.d("pushImageToS3Bucket", "Starting $uniqueId")
        // A null or empty local path gives no File at all and goes to the same failure branch as a
        // path whose file no longer exists.
        val imgFile = if (!StringUtils.isNullOrEmpty(image.getPathLocal())) File(image.getPathLocal()) else null

        if (imgFile == null || !imgFile.exists()) {
            Logger.d("pushImageToS3Bucket", "failed $uniqueId")
            image.setApiStatus(ApiStatusEnum.FAILED)
            return image
        }

        if (!networkUtils.isConnectedToInternet()) {
            Logger.d("pushImageToS3Bucket", "failed $uniqueId")
            image.setApiStatus(ApiStatusEnum.FAILED)
            return image
        }

        return try {
            // The unique id string keys the progress callbacks that ProgressRequestBody makes back
            // into this instance.
            val fileBody = ProgressRequestBody("" + image.getUniqueId(), imgFile, this)
            // A null uploadUrl throws here, and the catch below turns that into FAILED.
            val response = legionApiService.postImageToS3Suspend(item.uploadUrl!!, fileBody)
            if (response.isSuccessful) {
                Logger.d("pushImageToS3Bucket", "success ${image.getUniqueId()}")
                image.setUuid(item.uuid)
                // The URL stored on the image is the pre-signed upload URL itself, and the title
                // is the local file's name.
                image.setUrl(item.uploadUrl)
                image.setTitle(imgFile.name)
                if (!TextUtils.isEmpty(image.getUrl())) {
                    image.setApiStatus(ApiStatusEnum.UPLOADED)
                    // File.deleteOnExit only schedules removal of the local file for when the
                    // virtual machine exits; it does not delete it now.
                    imgFile.deleteOnExit()
                } else {
                    image.setApiStatus(ApiStatusEnum.FAILED)
                }
            } else {
                Logger.d("pushImageToS3Bucket", "failed ${image.getUniqueId()}")
                image.setApiStatus(ApiStatusEnum.FAILED)
            }
            image
        } catch (e: Exception) {
            Logger.d("pushImageToS3Bucket", "failed $uniqueId")
            e.printStackTrace()
            image.setApiStatus(ApiStatusEnum.FAILED)
            image
        }
    }

    /**
     * Sends one file. fromAddOrEditAd true enqueues the request and returns straight away, so the
     * returned model does not yet reflect the upload. False runs it blocking and returns the final
     * status. The file-missing and offline cases are reported the same way in both modes: a
     * failure event, FAILED and a response message.
     */
    override fun pushImageToS3(
        preSignedItem: PreSignedItem,
        imageModel: Images,
        fromAddOrEditAd: Boolean
    ): Images {
        var error: String? = null
        val uniqueId = "" + imageModel.getUniqueId()
        Logger.d("pushImageToS3Bucket", "Starting $uniqueId")
        val imgFile = if (!StringUtils.isNullOrEmpty(imageModel.getPathLocal())) File(imageModel.getPathLocal()) else null

        if (imgFile != null && imgFile.exists()) {
            if (networkUtils.isConnectedToInternet()) {
                try {
                    // As in the sync variant, passing this routes byte progress to
                    // onProgressUpdate under the image's unique id.
                    val fileBody = ProgressRequestBody("" + imageModel.getUniqueId(), imgFile, this)
                    // A null uploadUrl throws here, outside the inner try. It therefore reaches
                    // the outer catch, which only logs, and the image status is left unchanged on
                    // that path.
                    val postImageToS3Call = legionApiService.postImageToS3(preSignedItem.uploadUrl!!, fileBody);
                    try {
                        if (fromAddOrEditAd) {
                            postImageToS3Call.enqueue(object : Callback<ResponseBody> {
                                override fun onResponse(
                                    call: Call<ResponseBody>,
                                    response: Response<ResponseBody>
                                ) {
                                    if (response.isSuccessful) {
                                        Logger.d("pushImageToS3Bucket", " " + imageModel.getUniqueId() + " successfull");
                                        // save the url
                                        uploadedImageMap[imageModel.getUniqueId()] = UploadedImageInfo(
                                            preSignedItem.uuid,
                                            preSignedItem.uploadUrl,
                                            imgFile.getName()
                                        )
                                        imageModel.setUuid(preSignedItem.uuid)
                                        imageModel.setUrl(preSignedItem.uploadUrl)
                                        imageModel.setTitle(imgFile.getName())
                                        // The success event is posted before the URL check below,
                                        // and that check reads the URL just copied from the
                                        // pre-signed item.
                                        imageUploadSuccessTrigger(imageModel.getPropertyId(), imageModel.getUniqueId(), imageModel.imageId)
                                        updateImagesDetailsAndStatus(imageModel, ApiStatusEnum.UPLOADED)
                                        if (!TextUtils.isEmpty(imageModel.url)) imageModel.setApiStatus(ApiStatusEnum.UPLOADED)
                                        else {
                                            error = application.getString(R.string.STR_UPLOAD_FAILED)
                                            imageModel.setApiStatus(ApiStatusEnum.FAILED)
                                            imageModel.setResponseMessage(error)
                                        }
                                    } else {
                                        Logger.d("pushImageToS3Bucket", "failed " + imageModel.getUniqueId())
                                        error = application.getString(R.string.STR_UPLOAD_FAILED)
                                        // Subscribers receive an empty message here, while the
                                        // model itself gets the generic upload-failed text.
                                        imageUploadFailTriggerByImageUniqueId(uniqueId, "",0 , false)
                                        imageModel.setApiStatus(ApiStatusEnum.FAILED)
                                        imageModel.setResponseMessage(error)
                                    }
                                }

                                override fun onFailure(
                                    call: Call<ResponseBody>,
                                    throwable: Throwable
                                ) {
                                    Logger.d("pushImageToS3Bucket", "failed " + imageModel.getUniqueId())
                                    error = application.getString(R.string.STR_UPLOAD_FAILED)
                                    imageUploadFailTriggerByImageUniqueId(uniqueId, "",0, false)
                                    imageModel.setApiStatus(ApiStatusEnum.FAILED)
                                    imageModel.setResponseMessage(error)
                                }
                            })
                        } else {
                            // execute() runs the request on the calling thread, so this branch
                            // needs a background thread on Android.
                            val response: Response<ResponseBody> = postImageToS3Call.execute()
                            if (response.isSuccessful) {
                                Logger.d("pushImageToS3Bucket", "success " + imageModel.getUniqueId())
                                imageModel.setUuid(preSignedItem.uuid)
                                imageModel.setUrl(preSignedItem.uploadUrl)
                                imageModel.setTitle(imgFile.getName())
                                if (!TextUtils.isEmpty(imageModel.url)) imageModel.setApiStatus(ApiStatusEnum.UPLOADED)
                                else {
                                    imageModel.setApiStatus(ApiStatusEnum.FAILED)
                                    error = application.getString(R.string.STR_UPLOAD_FAILED)
                                    imageModel.setResponseMessage(error)
                                }
                            } else {
                                error = application.getString(R.string.STR_UPLOAD_FAILED)
                                Logger.d("pushImageToS3Bucket", "failed " + imageModel.getUniqueId())
                                imageUploadFailTriggerByImageUniqueId(uniqueId, "", 0,false);
                                imageModel.setApiStatus(ApiStatusEnum.FAILED)
                                imageModel.setResponseMessage(error)
                            }
                        }

                    } catch (e: HttpException) {
                        Logger.d("pushImageToS3Bucket", "failed " + imageModel.getUniqueId())
                        Logger.logException(e)
                        error = Constants.syncFailureMessageHandling(application, e.message)
                        imageUploadFailTriggerByImageUniqueId(uniqueId, error, 0,false)
                        imageModel.setApiStatus(ApiStatusEnum.FAILED)
                        imageModel.setResponseMessage(error)
                    } catch (e: IOException) {
                        Logger.d("pushImageToS3Bucket", "failed " + imageModel.getUniqueId())
                        Logger.logException(e)
                        error = application.getString(R.string.NO_INTERNET_CONNECTIVITY)
                        imageUploadFailTriggerByImageUniqueId(uniqueId, error, 0,false)
                        imageModel.setApiStatus(ApiStatusEnum.FAILED)
                        imageModel.setResponseMessage(error)
                    } catch (e: Exception) {
                        Logger.d("pushImageToS3Bucket", "failed " + imageModel.getUniqueId())
                        Logger.logException(e)
                        error = Constants.syncFailureMessageHandling(application, e.message)
                        imageUploadFailTriggerByImageUniqueId(uniqueId, error, 0,false)
                        imageModel.setApiStatus(ApiStatusEnum.FAILED)
                        imageModel.setResponseMessage(error)
                    }
                    if (!TextUtils.isEmpty(error)) {
                        imageModel.setResponseMessage(error)
                        imageModel.setApiStatus(ApiStatusEnum.FAILED)
                    }
                } catch (e: Exception) {
                    try {
                        Logger.d("pushImageToS3Bucket", "failed " + imageModel.getUniqueId())
                        Logger.logException(e)
                    } catch (e1: Exception) {
                        Logger.d("pushImageToS3Bucket", "failed $uniqueId")
                        e1.printStackTrace()
                    }
                }
            } else {
                Logger.d("pushImageToS3Bucket", "failed $uniqueId")
                error = application.getString(R.string.NO_INTERNET_CONNECTIVITY)
                imageUploadFailTriggerByImageUniqueId(uniqueId, error, 0,false)
                imageModel.setApiStatus(ApiStatusEnum.FAILED)
            }
        } else {
            Logger.d("pushImageToS3Bucket", "failed $uniqueId")
            // A missing or unnamed local file is reported with the image-deleted-from-device text,
            // not a network error.
            error = application.getString(R.string.STR_IMAGE_DELETE_FROM_DEVICE)
            imageUploadFailTriggerByImageUniqueId(uniqueId, error, 0,false)
            imageModel.setApiStatus(ApiStatusEnum.FAILED)
        }
        // The offline and missing-file branches set error without writing the response message, so
        // this step is where the model gets it.
        if (!TextUtils.isEmpty(error)) {
            imageModel.setResponseMessage(error)
        }
        return imageModel
    }

    override fun deleteImage(images: Images) {

    }

    /**
     * Analyze a profile [Images] using Legion API.
     */
    suspend fun analyzeProfilePhoto(image: Images): ApiResult<AnalyzeResult> {
        // Connectivity is checked here and again inside the IO block, and both checks return
        // NO_INTERNET_CONNECTION. The inner one also carries code -1.
        if (!networkUtils.isConnectedToInternet()) {
            return ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
        return try {
            when (
                val result = withContext(Dispatchers.IO) {
                    try {
                        if (!networkUtils.isConnectedToInternet()) {
                            return@withContext ApiError(
                                errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION,
                                code = -1
                            )
                        }
                        // The photo is identified by the uuid that the push methods write after a
                        // successful upload.
                        val response = legionApiService.analyzeProfileImage(image.uuid)
                        val code = response.code()
                        when {
                            code in 200..299 -> {
                                try {
                                    // A 2xx response with a null body throws on !!, and the
                                    // surrounding catch turns it into a default ApiError.
                                    ApiSuccess(response.body()!!)
                                } catch (e: Exception) {
                                    ApiError()
                                }
                            }

                            // For 401 or 403 the error body's text is preferred, and the HTTP
                            // status message is used when there is no error body.
                            code == HttpURLConnection.HTTP_UNAUTHORIZED || code == HttpURLConnection.HTTP_FORBIDDEN -> {
                                val errorMessage = response.errorBody()?.string() ?: response.message()
                                ApiError(
                                    errorType = ErrorResponseEnum.UNAUTHORIZED,
                                    message = errorMessage,
                                    code = code
                                )
                            }

                            else -> {
                                // Any other status, for example 404, keeps its code under
                                // API_REQUEST_FAILURE.
                                ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, code = code)
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions inside the IO block are reported with code 500 and the
                        // exception's message, or an empty string when it has none.
                        ApiError(
                            errorType = ErrorResponseEnum.API_REQUEST_FAILURE,
                            message = e.message ?: "",
                            code = 500
                        )
                    }
                }
            ) {
                is ApiSuccess -> ApiSuccess(result.data.toAnalyzeResult())
                is ApiError -> ApiError(
                    errorType = result.error,
                    message = result.message,
                    errorMessageResId = result.errorMessageResId,
                    code = result.code,
                    callType = result.callType
                )

                is ApiLoading -> ApiLoading
            }
        } catch (e: Exception) {
            ApiError()
        }
    }

    /**
     * Sends the ids of all given images in one blocking request and returns whether the response
     * was 2xx. An id that toInt cannot parse throws NumberFormatException, and that or any other
     * exception yields false.
     */
    override fun deleteImages(imageList: List<Images>, userId: Int): Boolean =
        try {
            val imageIds = imageList.map { it!!.imageId.toInt() }
            val request = DeleteImagesRequest(imageIds, userId)
            val response = legionApiService.deleteImages(request)
            response.execute().isSuccessful
        } catch (e: Exception) {
            false
        }

    companion object {
        /**
         * AD_IMAGES_CATEGORY_KEY and TRU_CHECK_IMAGES_CATEGORY_KEY are the category arguments sent
         * when pre-signed URLs are requested for ad images and asset images.
         */
        const val AD_IMAGES_CATEGORY_KEY = "listing_image"
        const val TRU_CHECK_IMAGES_CATEGORY_KEY = "image"
        const val PHOTO_CATEGORY_PROFILE = "user_profile"
        const val PHOTO_CATEGORY_AGENCY_LOGO = "agency_logo"
        const val IMAGE_ID_KEY = "listing_image_ids"
        /**
         * Lives in the companion, so it is shared by every instance and kept for the life of the
         * process. Entries are added on each asynchronous upload success and are never removed in
         * this class.
         */
        val uploadedImageMap = HashMap<String, UploadedImageInfo>()
    }


    data class DeleteImagesRequest(
        @SerializedName("listing_image_ids")
        val imgIds: List<@JvmSuppressWildcards Int>,
        @SerializedName("subject_id")
        val userId: Int
    )

    /**
     * Fields are nullable because they are copied directly from the PreSignedItem and the local
     * File at the time of an asynchronous success.
     */
    data class UploadedImageInfo(val uuid: String?,val url: String?,val fileName: String?)
}
