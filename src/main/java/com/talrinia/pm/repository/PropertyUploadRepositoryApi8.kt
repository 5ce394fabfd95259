/*
 * Builds a request map for posting or updating a property ad from an AdInfo, sends it
 * synchronously through Api8Service, and writes the outcome back onto that same AdInfo.
 * processPostAdRequest marks the ad STARTED and hands it to postUpdateAdRequest with the
 * application as context. It also catches anything that escapes while the map is being built.
 * postUpdateAdRequest records each failure it detects through setQueueStatus with FAILED and a
 * message. After a successful upload it resolves a local id, removes the ad's image files and
 * local records through the delete helpers, and copies the server's status fields back.
 */
package com.talrinia.pm.repository

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.bumptech.glide.load.HttpException
import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.enums.ImageDeletedStatusEnum
import com.talrinia.common.model.api6.Images
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.constants.Constants
import com.talrinia.networking.api8.Api8Service
import com.talrinia.pm.R
import com.talrinia.pm.enums.AddPropertyStatusEnum
import com.talrinia.pm.utils.ErrorHelpers
import java.io.File
import java.io.IOException

/**
 * Repository that uploads ads through Api8Service and uses ErrorHelpers to turn an error response
 * body into a message; networkUtils and application are handed to the base class, which supplies
 * the networkUtils and application read below.
 */
open class PropertyUploadRepositoryApi8(
        networkUtils: NetworkUtils,
        application: Application,
        private val api8Service: Api8Service,
        private val errorHelpers: ErrorHelpers
) : PropertyUploadRepository(networkUtils, application) {

    /**
     * Blocks on execute() until the server answers, and returns the same adInfo instance, mutated,
     * on every path inside this method.
     */
    open fun postUpdateAdRequest(context: Context,
                                            adInfo: AdInfo,
                                            header: HashMap<String, String>,
                                            userName: String,
                                            userId: String,
                                            appSearchKeywords: HashMap<String, Any>?,
                                            platformList: ArrayList<String>?
    ): AdInfo {

        // Nothing is sent when offline; the else branch marks the ad FAILED with the
        // no-connectivity message.
        if (networkUtils.isConnectedToInternet()) {
            val adTypeInfo = adInfo.adTypeInfo
            // A missing adTypeInfo or typeId sends type_id 0.
            val typeId: Int = adTypeInfo?.typeId
                    ?: 0

            val requestFeedBackMap = HashMap<String, Any>()//Request feed back Map

            requestFeedBackMap["type_id"] = typeId

            // id is added only when propertyId is set, so a first post carries no id; the same
            // propertyId is also passed to updateAd below.
            if (adInfo.propertyId != null) {
                requestFeedBackMap["id"] = adInfo.propertyId
            }

            requestFeedBackMap["purpose_id"] = adInfo.purposeId
            requestFeedBackMap["location_id"] = adInfo.location.locationId

            requestFeedBackMap["latitude"] = adInfo.adLatitude
            requestFeedBackMap["longitude"] = adInfo.adLongitude

            requestFeedBackMap["area"] = adInfo.area
            // areaUnit must be a numeric string; otherwise parseInt throws NumberFormatException,
            // which this method does not catch, so it surfaces in processPostAdRequest's catch.
            requestFeedBackMap["area_unit"] = Integer.parseInt(adInfo.areaUnit)

            // Rounded to the nearest whole number as a Long, e.g. a price of 1250.5 is sent as
            // 1251, while the breakdown maps below keep the unrounded value.
            requestFeedBackMap["price"] = Math.round(adInfo.price.toDouble())

            val priceBreakDownMap = HashMap<String, Any?>()//Price Map for price breakdown
            // Purpose "2" sends rental_prices as {"rental_price": price}; every other purpose
            // sends price_breakdown as a one-element list holding {"0": price}.
            if (adInfo.purposeId == "2") {
                priceBreakDownMap["rental_price"] = adInfo.price
                requestFeedBackMap["rental_prices"] = priceBreakDownMap
            } else {
                val priceArrayList = ArrayList<Any>()//Price Array of price breakdown
                priceBreakDownMap["0"] = adInfo.price
                priceArrayList.add(priceBreakDownMap)
                requestFeedBackMap["price_breakdown"] = priceArrayList
            }

            val installmentMap = HashMap<String, Any?>()

            // Without an installment plan, installments is still sent, as an empty list.
            if (adInfo.installmentPlan) {
                installmentMap["advance_amount"] = adInfo.advanceAmount
                installmentMap["remaining_installments"] = adInfo.remainingInstallments
                installmentMap["monthly_amount"] = adInfo.monthlyAmount

                requestFeedBackMap["installments"] = installmentMap
            } else {
                requestFeedBackMap["installments"] = ArrayList<Any>()
            }

            // Beds and baths are sent only when non-empty.
            if (!TextUtils.isEmpty(adInfo.beds)) {
                requestFeedBackMap["bed"] = adInfo.beds
            }

            if (!TextUtils.isEmpty(adInfo.baths)) {
                requestFeedBackMap["bath"] = adInfo.baths
            }

            // With no caller list, a one-name default is used: a new ad (no propertyId) sends that
            // name as a plain string, an update sends it as a list; a caller's list is sent as
            // given.
            if (platformList == null) {
                val platformArrayList = ArrayList<Any>() //platform
                platformArrayList.add("zameen")
                if (adInfo.propertyId == null) {
                    requestFeedBackMap["platform"] = platformArrayList[0]
                } else {
                    requestFeedBackMap["platform"] = platformArrayList
                }

            } else {
                requestFeedBackMap["platform"] = platformList
            }

            // A non-null title wins even if empty; keywords go only when the title is null, and
            // neither is sent when both are null.
            if(adInfo.titleLang1 !=null){
                requestFeedBackMap["title"] = adInfo.titleLang1!!
            }else if (appSearchKeywords != null) {
                requestFeedBackMap["keywords"] = appSearchKeywords
            }

            // Description is required: a null value throws at !! and escapes to
            // processPostAdRequest.
            requestFeedBackMap["description"] = adInfo.descriptionLang1!!



            // Features from all groups are flattened into one list of id/value maps, with the id
            // sent as a string.
            val propertyFeatureArrayList = ArrayList<Any>()
            if (adInfo.propertyFeaturesGroup != null && adInfo.propertyFeaturesGroup!!.size > 0) {
                for (featuresGroup in adInfo.propertyFeaturesGroup!!) {


                    for (features in featuresGroup.featuresList!!) {
                        val featureMap = HashMap<String, Any>()
                        // The per-feature try means a failing entry is skipped while the rest are
                        // kept.
                        try {
                            featureMap["id"] = "" + features.featureId
                            featureMap["value"] = features.featureValue
                            propertyFeatureArrayList.add(featureMap)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
            requestFeedBackMap["property_features"] = propertyFeatureArrayList


            val imagesArrayList = ArrayList<Any>()

            // The images key is set only for a non-empty list; otherwise it is left out of the
            // request entirely.
            if (adInfo.imagesList != null && adInfo.imagesList!!.size > 0) {

                for (images in adInfo.imagesList!!) {

                    val imagesFeatureMap = HashMap<String, Any>()

                    try {

                        // images marked as deleted are not sent
                        if (!images.deletedStatus.equals(ImageDeletedStatusEnum.DELETED.value)) {
                            // An image that already has a server id is sent with that id, but is
                            // skipped entirely when its uuid is empty or "-1"; images without an
                            // id are sent with their uuid, if any.
                            if (!TextUtils.isEmpty(images.imageId) && images.imageId != "") {
                                imagesFeatureMap["id"] = images.imageId
                                if (TextUtils.isEmpty(images.uuid) || images.uuid == "-1") {
                                    continue
                                }
                            }
                            if (!TextUtils.isEmpty(images.uuid)) {
                                imagesFeatureMap["uuid"] = images.uuid
                            }
                            imagesFeatureMap["default"] = images.isMain
                            // order is the position in the full list, counting deleted and skipped
                            // entries, so [A, deleted B, C] sends A with order 0 and C with order
                            // 2; indexOf uses equality, so two equal entries both get the first
                            // one's index.
                            imagesFeatureMap["order"] = adInfo.imagesList!!.indexOf(images)
                            imagesArrayList.add(imagesFeatureMap)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                requestFeedBackMap["images"] = imagesArrayList

            }

            // An empty plot number is sent as "0".
            if (TextUtils.isEmpty(adInfo.plotNumber)) {
                requestFeedBackMap["plot_no"] = "0"
            } else {
                requestFeedBackMap["plot_no"] = "" + adInfo.plotNumber!!
            }

            // The contact person is always replaced by the userName argument, and that value stays
            // on the returned ad.
            adInfo.contactPerson = userName
            requestFeedBackMap["contact_person"] = adInfo.contactPerson!!

            val contactPhoneArrayList = ArrayList<Any>()

            // The phone list is sent only when a phone is present, whereas contact_cell below is
            // always a one-element list, even when mobile is null.
            if (!TextUtils.isEmpty(adInfo.phone)) {
                contactPhoneArrayList.add(adInfo.phone!!)
                requestFeedBackMap["contact_phone"] = contactPhoneArrayList

            }




            val contactMobileArrayList = ArrayList<Any?>()
            contactMobileArrayList.add(adInfo.mobile)
            requestFeedBackMap["contact_cell"] = contactMobileArrayList


            // Email is required in the same way as the description.
            requestFeedBackMap["contact_email"] = adInfo.email!!
            requestFeedBackMap["possession_available"] = adInfo.isPossessionAvailable

            var adInfoServer: AdInfo? = null

            // The call is built outside the try, so an exception thrown while creating it is not
            // handled by the catches below.
            val updateAdCallerType = api8Service?.updateAd(requestFeedBackMap, userId, adInfo.propertyId, header)

            // 0 means the local id is not yet known; it is replaced from adInfo.id after a
            // successful response.
            var adId: Int? = 0


            try {

                val updateAdCaller = updateAdCallerType?.execute()

                adInfoServer = updateAdCaller?.body()

                // a successful response without a body is treated as a failure
                if (!updateAdCaller!!.isSuccessful || adInfoServer == null) {
                    // For a non-success response, errorHelpers builds the failure message from the
                    // error body.
                    adInfo.setQueueStatus(errorHelpers.handleError(context, updateAdCaller.errorBody()),
                            ApiStatusEnum.FAILED,
                            AddPropertyStatusEnum.ADD_PROPERTY_API.value)
                    return adInfo
                }

                adInfo.apiStatus =   ApiStatusEnum.UPLOADED
                // The server's propertyId replaces the local one, so a first post receives its id
                // here.
                adInfo.propertyId = adInfoServer?.propertyId //set propertyId
                adId = adInfo.id
            } catch (e: HttpException) {
                adInfo.setQueueStatus(Constants.syncFailureMessageHandling(context, e.message),
                        ApiStatusEnum.FAILED,
                        AddPropertyStatusEnum.ADD_PROPERTY_API.value)
                return adInfo
            } catch (e: IOException) {
                adInfo.setQueueStatus(context.getString(R.string.NO_INTERNET_CONNECTIVITY),
                        ApiStatusEnum.FAILED,
                        AddPropertyStatusEnum.ADD_PROPERTY_API.value)
                return adInfo
            } catch (e: Exception) {
                adInfo.setQueueStatus(Constants.syncFailureMessageHandling(context, e.message),
                        ApiStatusEnum.FAILED,
                        AddPropertyStatusEnum.ADD_PROPERTY_API.value)
                return adInfo
            }

            // look up the local id by property id when it is not set yet
            try {
                // If the lookup throws, the error is logged and the method carries on with adId
                // unchanged; the inner handlers run only when the logging call itself throws.
                if (adId!! == 0 && adInfo.propertyId != null) {
                    val propertyId = adInfo.propertyId
                    val adInfoServer = getPropertyByPropertyId(propertyId!!,userId)

                    adId = adInfoServer.id
                }

            } catch (e: Exception) {
                try {
                    Logger.logCrashlyticsException(e)
                } catch (e: HttpException) {
                    adInfo.setQueueStatus(Constants.syncFailureMessageHandling(context, e.message),
                            ApiStatusEnum.FAILED,
                            AddPropertyStatusEnum.ADD_PROPERTY_API.value)
                    return adInfo
                } catch (e: IOException) {
                    adInfo.setQueueStatus(context.getString(R.string.NO_INTERNET_CONNECTIVITY),
                            ApiStatusEnum.FAILED,
                            AddPropertyStatusEnum.ADD_PROPERTY_API.value)
                    return adInfo
                } catch (e: Exception) {
                    adInfo.setQueueStatus(Constants.syncFailureMessageHandling(context, e.message),
                            ApiStatusEnum.FAILED,
                            AddPropertyStatusEnum.ADD_PROPERTY_API.value)
                    return adInfo
                }
            }

            try {


                // The resolved id is adopted only when the ad had no local id.
                if (adInfo.id == 0 && adId != null) {
                    // property id should be correctly set after successful scenario
                    adInfo.id = adId
                }

                // A positive adId removes the stored image files and records for that local id
                // plus the local property; 0 or a negative value deletes only the files in the
                // ad's own image list, and a null adId skips cleanup.
                if (adId != null) {
                    // delete images and current property from local DB
                    if (adId > 0) {
                        val adIdLocal = adInfo.id.toString()

                        val imageList = adInfo.imagesList
                        deleteImages(adIdLocal, imageList)
                        deletePropertyLocal(adInfo)
                    } else {
                        // delete only local images from Folder locations
                        val imageList = adInfo.imagesList
                        deleteImagesLocally(imageList)
                    }
                }
                // adInfoServer is non-null here because a null body returned earlier; the server's
                // status and reviewListing are copied back and apiStatus is set to UPLOADED again.
                adInfo.status = adInfoServer!!.status
                adInfo.reviewListing = adInfoServer.reviewListing
                adInfo.apiStatus =  ApiStatusEnum.UPLOADED

                return adInfo
            } catch (e: HttpException) {
                adInfo.setQueueStatus(Constants.syncFailureMessageHandling(context, e.message),
                        ApiStatusEnum.FAILED,
                        AddPropertyStatusEnum.ADD_PROPERTY_API.value)
                return adInfo
            } catch (e: IOException) {
                adInfo.setQueueStatus(context.getString(R.string.NO_INTERNET_CONNECTIVITY),
                        ApiStatusEnum.FAILED,
                        AddPropertyStatusEnum.ADD_PROPERTY_API.value)
                return adInfo
            } catch (e: Exception) {
                adInfo.setQueueStatus(Constants.syncFailureMessageHandling(context, e.message),
                        ApiStatusEnum.FAILED,
                        AddPropertyStatusEnum.ADD_PROPERTY_API.value)
                return adInfo
            }

        } else {
            adInfo.setQueueStatus(context.getString(R.string.NO_INTERNET_CONNECTIVITY),
                    ApiStatusEnum.FAILED,
                    AddPropertyStatusEnum.ADD_PROPERTY_API.value)
        }


        return adInfo
    }
    /**
     * Sets STARTED before delegating; the catch covers exceptions that postUpdateAdRequest lets
     * escape, such as a failed parseInt or a null required field, and records the exception's
     * localized message as the failure.
     */
    override fun processPostAdRequest(
            adInfo: AdInfo,
            header: HashMap<String, String>,
            userName: String, userId:String,
            appSearchKeywords: HashMap<String, Any>?,
            platformList: ArrayList<String>?): AdInfo {

        try {
            adInfo.apiStatus = ApiStatusEnum.STARTED
           return postUpdateAdRequest(application, adInfo, header, userName, userId, appSearchKeywords, platformList)
        } catch (e: Exception) {
            Logger.d("processAddPropertyRequest", " processAddPropertyRequest exception")
            adInfo.setQueueStatus(
                e.localizedMessage,
                ApiStatusEnum.FAILED,
                AddPropertyStatusEnum.ADD_PROPERTY_API.value
            )
            return adInfo
        }
    }


    /**
     * With a non-empty local id, each file stored for that id is deleted by its pathLocal and the
     * result is logged, then the records are removed by id; a null or empty id falls back to
     * deleting the files named in the given list.
     */
    fun deleteImages(propertyIdLocal: String, imagesList: List<Images>) {
        if (!StringUtils.isNullOrEmpty(propertyIdLocal)) {
            val imagesListLocal = getImagesListByPropertyId(propertyIdLocal)
            for (i in imagesListLocal.indices) {
                val currentPair = imagesListLocal[i]
                val imagePath = currentPair.pathLocal
                if(imagePath !=null){
                    // File.delete returns false instead of throwing when the file is missing, so
                    // the loop continues and the log line shows false.
                    val fileDelete = File(imagePath).delete()
                    Logger.e("deletedImages", fileDelete.toString() + ": " + imagePath)
                }

            }
            deleteImageBypropertyId(propertyIdLocal)
        } else {
            deleteImagesLocally(imagesList)
        }
    }

    /**
     * Deletes each listed image's file at pathLocal, skipping entries with no path, and logs
     * whether each delete succeeded.
     */
    fun deleteImagesLocally(imagesList: List<Images>) {
        val size = imagesList.size
        for (i in 0 until size) {
            val currentImage = imagesList[i]
            val imagePath = currentImage.pathLocal
            if(imagePath !=null){
                val fileDelete = File(imagePath).delete()
                Logger.e("deletedImages", fileDelete.toString() + ": " + imagePath)
            }

        }
    }

    fun deleteImageBypropertyId(propertyId: String?) {
    }

    fun getImagesListByPropertyId(propertyId: String): List<Images> {
        return emptyList()
    }

    fun getPropertyByPropertyId(propertyId: String,userId: String): AdInfo {
        return AdInfo()
    }

    fun deletePropertyLocal(adInfo: AdInfo?) {
    }

}
