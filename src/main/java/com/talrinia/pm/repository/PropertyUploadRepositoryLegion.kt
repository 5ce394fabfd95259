/*
 * Builds listing create and update requests for the Legion API, fetches amenities, and removes
 * local image copies once an upload succeeds. Both posting methods follow the same path: check
 * connectivity, flatten an AdInfo into a nested map of the form {"user_id": ..., "listing":
 * {...}}, call LegionApiService, and record the outcome on the same AdInfo through setApiStatus or
 * setQueueStatus. After a successful call they resolve a local id and delete local image files or
 * records. Failures never propagate: each one becomes a user-facing message stored on the AdInfo
 * or in a Resource. The connectivity helper and application context come from the
 * PropertyUploadRepository base class.
 */
package com.talrinia.pm.repository

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.load.HttpException
import com.talrinia.common.UserManager
import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.enums.ImageDeletedStatusEnum
import com.talrinia.common.model.Features
import com.talrinia.common.model.FeaturesWithGroup
import com.talrinia.common.model.Resource
import com.talrinia.common.model.api6.Images
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.util.Event
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.constants.Constants
import com.talrinia.locations.ui.activity.extended.MapLocationActivity
import com.talrinia.pm.R
import com.talrinia.pm.enums.AddPropertyStatusEnum
import com.talrinia.pm.network.deserializers.FeaturesParser
import com.talrinia.pm.network.service.LegionApiService
import com.talrinia.pm.utils.ConfigurationPM
import com.talrinia.pm.utils.ErrorHelpers
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Passes networkUtils and application to the base class and then uses them as inherited members.
 * legionService performs every network call, userManager supplies the contact name and a user id,
 * and areaRepository resolves the area units used for the converted "land" value.
 */
class PropertyUploadRepositoryLegion(
    networkUtils: NetworkUtils, application: Application,
    private val legionService: LegionApiService, private val errorHelpers: ErrorHelpers, private val userManager: UserManager,
    private val areaRepository: AreaRepository
) : PropertyUploadRepository(networkUtils,application) {

    override fun processPostAdRequest(adInfo: AdInfo, header: HashMap<String, String>, userName: String, userId: String, parameters: HashMap<String, Any>?, getPropertyIdParameters: ArrayList<String> ?) : AdInfo {
       return AdInfo()
    }

    private fun getPropertyByPropertyId(propertyId: String?, userId: String?): AdInfo = AdInfo()
    fun deletePropertyLocal(adInfo: AdInfo?){

    }

    /**
     * Turns an error body into one message, defaulting to the server-not-reachable string. For
     * example, {"errors":["Title too short","Price missing"]} yields "Title too short". A missing
     * body, an "errors" value that is not an array, or an empty array all keep the default.
     */
    private fun handleError(errorBody: ResponseBody?): String {
        var errorMessage = application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)
        errorBody?.let {
            // string() reads the body stream, so it can be read only once. A body that is not
            // valid JSON makes JSONObject throw, and that exception reaches the caller's catch
            // block.
            val jsonObject= JSONObject(it.string())
            if(jsonObject.has("errors") && jsonObject.get("errors") is JSONArray) {
                val jsonArray = jsonObject.getJSONArray("errors")
                if (jsonArray.length() > 0) {
                    val errors = jsonArray.get(0)
                    if (errors != null &&  errors.toString().isNotEmpty() ) {
                        errorMessage = errors.toString()
                    }
                }
            }

        }
        return errorMessage
    }

    fun getImagesListByPropertyId(propertyId: String): List<Images> {
        return emptyList()
    }

    fun deleteImageBypropertyId(propertyIdLocal: String?) {
    }

    /**
     * A non-empty local id selects the id-based path: delete the files of the images looked up for
     * that id, then the image records themselves. An empty or null id falls back to deleting the
     * files named in the given list.
     */
    fun deleteImages(propertyIdLocal: String, imagesList: List<Images>) {
        if (!StringUtils.isNullOrEmpty(propertyIdLocal)) {
            // Only images with a non-null pathLocal are touched. The result of File.delete() is
            // logged rather than checked, so a missing file does not stop the loop.
            for (images in getImagesListByPropertyId(propertyIdLocal)) {
                val path = images.pathLocal
                if (path != null) {
                    val file = File(path)
                    val deleted = file.delete()
                    Logger.e("deletedImages", "$deleted: $path")
                }
            }
            // The image records are deleted only after their files, because the file paths come
            // from those records.
            deleteImageBypropertyId(propertyIdLocal)
        } else {
            deleteImagesLocally(imagesList)
        }
    }

    /**
     * Deletes the file at each non-null pathLocal in the list and logs whether it was removed. The
     * list itself is left unchanged.
     */
    fun deleteImagesLocally(imagesList: List<Images>) {
        for (images in imagesList) {
            val path = images.pathLocal
            if (path != null) {
                val file = File(path)
                val deleted = file.delete()
                Logger.e("deletedImages", "$deleted: $path")
            }
        }
    }

    /**
     * Returns the amenity groups for a property subtype, wrapped in an Event. There are four
     * outcomes: no connectivity gives errorNoInternet, a success gives parsed groups with the HTTP
     * code, a 422 gives the message extracted from the body, and any other failure gives the HTTP
     * message and code.
     */
    suspend fun getAmenities(subTypeId : Int):Event<Resource<List<FeaturesWithGroup>>> {
        // The loading state remains the result if a successful response has a null body, because
        // the success branch assigns nothing in that case.
        var amenitiesResource : Resource<List<FeaturesWithGroup>> = Resource.loading()
        if (!networkUtils.isConnectedToInternet()) {
            amenitiesResource = Resource.errorNoInternet("")
        } else {
            try {
                val response = legionService.getAmenities(subTypeId)
                if (response.isSuccessful) {
                    val featuresParser = response.body()
                    featuresParser?.let {
                        amenitiesResource = Resource.success(FeaturesParser.parse(it), response.code())

                    }
                } else if (response.code() == 422 && response.errorBody() != null) {
                    // A 422 that carries a body is the only case where the server's own error text
                    // is shown.
                    amenitiesResource = Resource.error(handleError(response.errorBody()), 422)
                } else {

                    amenitiesResource = Resource.error(response.message(), response.code())
                }
            } catch (e: Exception) {
                // Any thrown exception, including a JSON parse failure in handleError, becomes an
                // error with an empty message and code -1.
                Log.e("Amenities Exception", e.toString())
                amenitiesResource = Resource.error("", -1)
            }
        }
        return Event(amenitiesResource)
    }
    /**
     * Creates a new listing from adInfo and returns the same instance, updated with its upload
     * status, server property id, server images and status. The two Boolean flags become the 1/0
     * values of posted_on_zameen and posted_on_olx.
     */
    suspend fun postListing(
        adInfo: AdInfo,
        userId: String?,
        zameenMultiSelectedFlag: Boolean,
        olxMutliSelected: Boolean
    ): AdInfo {
        val mainRequestParams: HashMap<String?, Any?> = HashMap()
        mainRequestParams["user_id"] = userId



        val requestParams: HashMap<String?, Any?> = HashMap()
        // getPurposeId() must hold an integer string, because toInt() throws otherwise, and this
        // happens before any try block.
        requestParams["purpose_id"] = adInfo.getPurposeId().toInt()
        requestParams["type_id"] = adInfo.adTypeInfo?.typeId ?: 0
        requestParams["source"] = ConfigurationPM.POST_LISTING_SOURCE
        // Coordinates from a selected plot's geometry take precedence. Otherwise the ad's own
        // latitude and longitude are sent.
        requestParams["latitude"] = adInfo.selectedPlot?.geometry?.getLatitude() ?:adInfo.adLatitude
        requestParams["longitude"] = adInfo.selectedPlot?.geometry?.getLongitude()?:adInfo.adLongitude
        // A location id that cannot be parsed is sent as -1.
        requestParams["location_id"] = StringUtils.toInt(adInfo.location.locationId, -1)

        requestParams["plot_no"] = adInfo.plotNumber
        adInfo.selectedPlot?.id?.let {
            requestParams["plotfinder_id"] = it.toInt()
        }
        // Choosing a plot forces the plot-finder source value. Without a plot, the source the user
        // selected is sent, even if it is null.
        requestParams["lat_long_source"] = if(adInfo.selectedPlot!=null) MapLocationActivity.LatLongSourceEnum.LAT_LNG_SOURCE_PLOT_FINDER.value else adInfo.selectedLatLongSource

        // A keyword model replaces the free title only when the listing has no property id yet,
        // i.e. on first creation.
        if (adInfo.keyWordModel != null && adInfo.propertyId == null)
            requestParams["title_keyword"] = adInfo.keyWordModel?.keyword
        else
            requestParams["title"] = adInfo.titleLang1
        requestParams["description"] = adInfo.descriptionLang1
        // The area is converted from the ad's unit into the repository's default unit. When no
        // unit info object is attached, the unit is looked up from the numeric areaUnit string.
        requestParams["land"] = adInfo.getConvertedArea(
            adInfo.areaUnitInfo ?: areaRepository.getAreaUnitById(StringUtils.toInt(adInfo.areaUnit)),
            areaRepository.propertyManagementDefaultAreaUnit
        )
        requestParams["possession_available"] = adInfo.isPossessionAvailable
        requestParams["is_installment"] = adInfo.installmentPlan
        requestParams["advance_amount"] = adInfo.advanceAmount
        requestParams["remaining_installments"] = adInfo.remainingInstallments
        requestParams["monthly_amount"] = adInfo.monthlyAmount


        if(zameenMultiSelectedFlag) {
            requestParams["posted_on_zameen"] = 1
        }else{
            requestParams["posted_on_zameen"] = 0
        }
        if(olxMutliSelected) {
            requestParams["posted_on_olx"] = 1
        }else{
            requestParams["posted_on_olx"] = 0
        }




        requestParams["area_unit_id"] = adInfo.getAreaUnit().toInt()
        requestParams["area_unit_value"] = adInfo.getArea()


        // Every feature in every group is flattened into one list of {feature_id, feature_value}
        // maps. If reading a single feature throws, only that feature is skipped.
        val featureParams: MutableList<Map<String, Any>?> = ArrayList()
        val features = adInfo.getPropertyFeaturesGroup()
        if (features != null && features.size > 0) {
            for (feature in features) {
                for (feat in feature.getFeaturesList()) {
                    val param = HashMap<String, Any>()
                    try {
                        param["feature_id"] = feat.getFeatureId().toString()
                        param["feature_value"] = feat.getFeatureValue()
                        featureParams.add(param)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        requestParams["listing_features_attributes"] = featureParams

        // The cast to ArrayList means the images list must be an ArrayList or null. With no
        // images, listing_images_attributes is left out entirely.
        val imageParams: MutableList<Map<String, Any>?> = ArrayList()
        val images: ArrayList<Images>? = adInfo.getImagesList() as ArrayList<Images>?
        if (images != null && images.size > 0) {
            for (image in images) {
                val param = HashMap<String, Any>()
                try {
                    // Images marked deleted are not sent. Images without a uuid are also skipped,
                    // since the uuid is what the server receives as the image "name".
                    if (!image.getDeletedStatus().equals(ImageDeletedStatusEnum.DELETED.value)) {
                        if (image.uuid.isNullOrEmpty()) {
                            continue
                        }
                        param["name"] = image.uuid
                        param["is_main_image"] = image.isMain
                        // The order is the image's index in the full list, so skipped images leave
                        // gaps. For [deleted A, B, C without uuid, D], B is sent with order 1 and
                        // D with order 3.
                        param["order"] = images.indexOf(image)
                        imageParams.add(param)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            requestParams["listing_images_attributes"] = imageParams
        }

        requestParams["beds"] = adInfo.getBeds()
        requestParams["bath"] = adInfo.getBaths()
        // The price string is rounded to a whole number and sent as text, e.g. "1234.6" becomes
        // "1235". A non-numeric price throws at this point, outside the try block.
        requestParams["price"] = Math.round(adInfo.getPrice().toDouble()).toString()

        // For purpose "2", the unrounded price string is also sent as rental_price.
        if (adInfo.getPurposeId().equals("2")) {
            requestParams["rental_price"] = adInfo.getPrice()
        }
        // The logged-in user's name overwrites the ad's contact person whenever it is non-null.
        // This happens before the connectivity check, so the change persists even when nothing is
        // sent.
        if(userManager.getName()!=null){
            adInfo.setContactPerson(userManager.getName())
        }

        requestParams["contact_person"] = adInfo.getContactPerson()
        requestParams["mail"] =  adInfo.getEmail()
        // The server receives the mobile number as a one-element list, even if that element is
        // null.
        var mobileNumberList= arrayListOf<String?>()
        mobileNumberList.add(adInfo.mobile)
        requestParams["mobile"] = mobileNumberList
        requestParams["phone"] =  adInfo.getPhone()
        mainRequestParams["listing"] = requestParams

        var errorMessage =""
        // The connectivity check comes after the whole request is built. Offline, the ad is queued
        // as FAILED with the no-internet message and returned without a call.
        if(!networkUtils.isConnectedToInternet()){
            errorMessage = application.getString(R.string.NO_INTERNET_CONNECTIVITY)
            adInfo.setQueueStatus(
                errorMessage, ApiStatusEnum.FAILED,
                AddPropertyStatusEnum.ADD_PROPERTY_API.value
            )
            return adInfo
        }


        try {
            val response = legionService.postListing(mainRequestParams as HashMap<String, Any>)
            if (response.isSuccessful) {
                val adSaved = response.body()
                adInfo.setApiStatus(ApiStatusEnum.UPLOADED)
                // The server-assigned property id replaces whatever id the ad had. A null body
                // sets it to null.
                adInfo.setPropertyId(adSaved?.getPropertyId())

                // Resolves the local record id. An ad without a local id (0) but with a property
                // id is looked up by property id using the logged-in user's id.
                var adLocal:Int? = adInfo.id
                try{
                    if(adInfo.id == 0 && adInfo.propertyId!=null){
                        val savedAd = getPropertyByPropertyId(adInfo.propertyId, userManager.userId)
                        adLocal = savedAd?.id
                    }
                }catch (e:Exception){
                    // A failed lookup is logged, and the method continues with the unchanged local
                    // id. The nested handlers mark the ad FAILED only if the logging call itself
                    // throws.
                    try {
                        Logger.logCrashlyticsException(e)
                    } catch (e1: HttpException) {
                        errorMessage = Constants.syncFailureMessageHandling(application, e1.message)
                        adInfo.setQueueStatus(
                            errorMessage, ApiStatusEnum.FAILED,
                            AddPropertyStatusEnum.ADD_PROPERTY_API.value
                        )
                        return adInfo
                    } catch (e1: IOException) {
                        errorMessage = application.getString(R.string.NO_INTERNET_CONNECTIVITY)
                        adInfo.setQueueStatus(
                            errorMessage, ApiStatusEnum.FAILED,
                            AddPropertyStatusEnum.ADD_PROPERTY_API.value
                        )
                        return adInfo
                    } catch (e1: java.lang.Exception) {
                        errorMessage = Constants.syncFailureMessageHandling(application, e1.message)
                        adInfo.setQueueStatus(
                            errorMessage, ApiStatusEnum.FAILED,
                            AddPropertyStatusEnum.ADD_PROPERTY_API.value
                        )
                        return adInfo
                    }
                }

                // A local id found by the lookup is copied onto the ad, so later deletions address
                // that record.
                if(adInfo.id == 0 && adLocal!=null){
                    adInfo.id = adLocal
                }

                // With a positive local id, the stored images and the local property are deleted.
                // With 0 or a negative id, only the files in the in-memory list are removed. A
                // null id skips both.
                if (adLocal != null) {
                    if(adLocal > 0) {
                        if(adInfo.imagesList!=null)
                            deleteImages(adInfo.id.toString(), adInfo.imagesList!!)
                        deletePropertyLocal(adInfo)
                    }else{
                        if(adInfo.imagesList!=null)
                            deleteImagesLocally(adInfo.imagesList!!)
                    }
                }

                // The server's image list replaces the local one only after the local files are
                // deleted, so those deletions still see the pre-upload paths.
                var imagesServer = adSaved?.getImagesList()
                if (imagesServer != null) {
                    adInfo.imagesList.clear()
                    adInfo.imagesList.addAll(imagesServer)
                }
                // The status comes from the server response and becomes null if the body is null.
                // reviewListing is copied only when a body exists.
                adInfo.status = adSaved?.getStatus()
                adSaved?.let {
                    adInfo.reviewListing = it.reviewListing
                }
                adInfo.setApiStatus(ApiStatusEnum.UPLOADED)

            } else {
                // On an HTTP failure, the ad is queued as FAILED with the 422 body message, the
                // HTTP message, or the server-not-reachable fallback when both are empty.
                // apiStatus itself is not changed in this branch.
                errorMessage  = if( response.code() == 422 && response.errorBody() != null) {
                    handleError(response.errorBody())
                } else {
                    response.message()
                }
                if(errorMessage.isEmpty())
                    errorMessage = application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)

                adInfo.setQueueStatus(
                    errorMessage, ApiStatusEnum.FAILED,
                    AddPropertyStatusEnum.ADD_PROPERTY_API.value
                )

            }
        } catch (e: HttpException) {
            // An HttpException or any other exception is mapped through
            // syncFailureMessageHandling. An IOException is reported as lost connectivity.
            errorMessage = Constants.syncFailureMessageHandling(application, e.message)
            adInfo.setQueueStatus(
                errorMessage, ApiStatusEnum.FAILED,
                AddPropertyStatusEnum.ADD_PROPERTY_API.value
            )
        } catch (e: IOException) {
            errorMessage = application.getString(R.string.NO_INTERNET_CONNECTIVITY)
            adInfo.setQueueStatus(
                errorMessage, ApiStatusEnum.FAILED,
                AddPropertyStatusEnum.ADD_PROPERTY_API.value
            )
        } catch (e: java.lang.Exception) {
            errorMessage = Constants.syncFailureMessageHandling(application, e.message)
            adInfo.setQueueStatus(
                errorMessage, ApiStatusEnum.FAILED,
                AddPropertyStatusEnum.ADD_PROPERTY_API.value
            )
        }


        return adInfo
    }

    /**
     * Sends the edited listing to updateListing under the ad's property id and returns the same
     * adInfo with its outcome recorded. featureList holds the listing's previously saved features;
     * it lets kept features carry their server ids and lets removed ones be sent for deletion.
     */
    suspend fun postUpdateAdRequest(
        context: Context,
        adInfo: AdInfo,
        userId: String?,
        featureList: ArrayList<Features>?
    ): AdInfo {
        var message = ""

        // Unlike postListing, the connectivity check happens before anything is built, so an
        // offline call leaves the ad's contact person unchanged.
        if(!networkUtils.isConnectedToInternet()){
            message = context.getString(R.string.NO_INTERNET_CONNECTIVITY)
            adInfo.setQueueStatus(
                message, ApiStatusEnum.FAILED,
                AddPropertyStatusEnum.ADD_PROPERTY_API.value
            )
            return adInfo
        }
        val adTypeId = adInfo.getAdTypeInfo()?.typeId?:0
        val params: HashMap<String?, Any?> = HashMap()
        params["user_id"] = userId

        val requestParams : HashMap<String?, Any?> = HashMap()
        requestParams["type_id"] = adTypeId
        // The property id goes into the body only when it is present. It is also passed separately
        // as the path argument of updateListing.
        if(adInfo.getPropertyId()!=null){
            requestParams["id"] = adInfo.getPropertyId()
        }

        requestParams["purpose_id"] = adInfo.getPurposeId().toInt()

        requestParams["source"] = ConfigurationPM.POST_LISTING_SOURCE
        requestParams["latitude"] = adInfo.selectedPlot?.geometry?.getLatitude() ?:adInfo.adLatitude
        requestParams["longitude"] = adInfo.selectedPlot?.geometry?.getLongitude()?:adInfo.adLongitude
        requestParams["location_id"] = StringUtils.toInt(adInfo.location.locationId, -1)

        // An empty plot number is sent as "0" instead of an empty value.
        if(TextUtils.isEmpty(adInfo.plotNumber)) {
            requestParams["plot_no"] = "0"
        }else{
            requestParams["plot_no"] = adInfo.plotNumber
        }


        adInfo.selectedPlot?.id?.let {
            requestParams["plotfinder_id"] = it.toInt()
        }

        // With no plot selected, lat_long_source is omitted unless the user picked a source.
        if(adInfo.selectedPlot==null){
            adInfo.selectedLatLongSource?.let {
                requestParams["lat_long_source"] = it
            }
        }else {
            requestParams["lat_long_source"] = MapLocationActivity.LatLongSourceEnum.LAT_LNG_SOURCE_PLOT_FINDER.value
        }


        requestParams["title"] = adInfo.titleLang1
        requestParams["description"] = adInfo.descriptionLang1
        requestParams["land"] = adInfo.getConvertedArea(
            adInfo.areaUnitInfo ?: areaRepository.getAreaUnitById(StringUtils.toInt(adInfo.areaUnit)),
            areaRepository.propertyManagementDefaultAreaUnit
        )
        requestParams["possession_available"] = adInfo.isPossessionAvailable

        // The advance, remaining and monthly amounts are sent only for installment plans.
        // Otherwise only is_installment=false goes out.
        if(adInfo.installmentPlan) {
            requestParams["is_installment"] = adInfo.installmentPlan
            requestParams["advance_amount"] = adInfo.advanceAmount
            requestParams["remaining_installments"] = adInfo.remainingInstallments
            requestParams["monthly_amount"] = adInfo.monthlyAmount
        }else {
            requestParams["is_installment"] = adInfo.installmentPlan
        }

        // The posted flags come from whether the ad's stored isPostedOn strings are non-empty, not
        // from caller arguments.
        val adFullyPostedOnZameenOlx = ArrayList<String>()
        if(!adInfo.isPostedOnZameen.isNullOrEmpty()) {
            requestParams["posted_on_zameen"] = 1
            adFullyPostedOnZameenOlx.add("zameen")
        }else {
            requestParams["posted_on_zameen"] = 0
        }

        if(!adInfo.isPostedOnOlx.isNullOrEmpty()) {
            requestParams["posted_on_olx"] = 1
            adFullyPostedOnZameenOlx.add("olx")
        }else {
            requestParams["posted_on_olx"] = 0
        }

        requestParams["area_unit_id"] = adInfo.getAreaUnit().toInt()
        requestParams["area_unit_value"] = adInfo.getArea()

        // Each current feature is matched to a saved feature by featureId. A match adds the saved
        // "id", so the server updates that row instead of adding a new one.
        val featureParams: MutableList<Map<String, Any?>?> = ArrayList()
        val features = adInfo.getPropertyFeaturesGroup()
        if (features != null && features.size > 0) {
            for (feature in features) {
                for (feat in feature.getFeaturesList()) {
                    val param = HashMap<String, Any?>()
                    try {
                        var f:Features? = null
                        if (featureList != null) {
                            f = featureList.firstOrNull { it.featureId == feat.getFeatureId()  }
                        }
                        if (f != null) {
                            param["id"] = f.id
                            // Clearing the excluded flag on a matched saved feature stops the loop
                            // below from sending it with _destroy.
                            f.setIsExcluded(false)
                        }
                        param["feature_id"] = feat.getFeatureId().toString()
                        param["feature_value"] = feat.getFeatureValue()
                        featureParams.add(param)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Features removed from the listing are sent with the destroy flag
        if (featureList != null) {
            for (f in featureList) {
                val param = HashMap<String, Any?>()
                // Only saved features whose isExcluded flag is still set at this point are sent
                // for deletion. For example, if saved ids 5 (feature 10) and 6 (feature 11) both
                // start out excluded and only feature 10 remains, then 10 is sent with id 5 and 11
                // with id 6 and _destroy=true.
                if (f.isExcluded) {
                    param["id"] = f.id
                    param["feature_id"] = f.featureId.toString()
                    param["feature_value"] = f.featureValue
                    param["_destroy"] = true

                    featureParams.add(param)
                }
            }
        }

        requestParams["listing_features_attributes"] = featureParams

        // Same rules as in postListing for deleted images, missing lists and order gaps. What
        // differs is how images that already exist on the server are treated.
        val imageParams: MutableList<Map<String, Any>?> = ArrayList()
        val images: ArrayList<Images>? = adInfo.getImagesList() as ArrayList<Images>?
        if (images != null && images.size > 0) {
            for (image in images) {
                val param = HashMap<String, Any>()
                try {
                    if (!image.getDeletedStatus().equals(ImageDeletedStatusEnum.DELETED.value)) {
                        // An image with an image id already exists on the server and is sent with
                        // that id. Such an image is skipped when its uuid is empty or "-1".
                        if (!TextUtils.isEmpty(image.getImageId()) && image.getImageId() != "") {
                            param["id"] = image.getImageId()
                            if(TextUtils.isEmpty(image.uuid)){
                                continue
                            } else if ("-1" == image.uuid) {
                                continue
                            }
                        }
                        // A new image, which has no image id, is sent even without a uuid, in
                        // which case it carries no name.
                        if (!TextUtils.isEmpty(image.getUuid()))
                            param["name"] = image.getUuid()
                        param["is_main_image"] = image.isMain
                        param["order"] = images.indexOf(image)

                        imageParams.add(param)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            requestParams["listing_images_attributes"] = imageParams
        }

        // Beds and baths are left out when empty instead of being sent as blank strings.
        if(!TextUtils.isEmpty(adInfo.getBeds())){
            requestParams["beds"] = adInfo.getBeds()
        }
        if(!TextUtils.isEmpty(adInfo.getBaths())){
            requestParams["bath"] = adInfo.getBaths()
        }
        requestParams["price"] = Math.round(adInfo.getPrice().toDouble()).toString()

        if (adInfo.getPurposeId().equals("2")) {
            requestParams["rental_price"] = adInfo.getPrice()
        }
        if(userManager.getName()!=null){
            adInfo.setContactPerson(userManager.getName())
        }
        // If no contact person is set, it is sent as an empty string.
        requestParams["contact_person"] = adInfo.getContactPerson() ?: ""
        requestParams["mail"] =  adInfo.getEmail()
        var mobileNumberList= arrayListOf<String?>()
        mobileNumberList.add(adInfo.mobile)
        requestParams["mobile"] = mobileNumberList
        requestParams["phone"] =  adInfo.getPhone()
        params["listing"] = requestParams

        try {
            val response = legionService.updateListing( adInfo.propertyId ,params as HashMap<String, Any>)
            if (response.isSuccessful) {
                adInfo.setApiStatus( ApiStatusEnum.UPLOADED)
            } else {
                // A failed response sets both apiStatus and the queue status to FAILED and returns
                // at once, skipping all local cleanup.
                adInfo.setApiStatus( ApiStatusEnum.FAILED)
                message = if( response.code() == 422 && response.errorBody() != null) {
                    handleError(response.errorBody())
                } else {
                    response.message()
                }
                if(message.isEmpty())
                    message = application.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)

                adInfo.setQueueStatus(
                    message, ApiStatusEnum.FAILED,
                    AddPropertyStatusEnum.ADD_PROPERTY_API.value
                )

                return adInfo
            }

            var adLocal:Int? = adInfo.id
            try{
                if(adInfo.id == 0 && adInfo.propertyId!=null){
                    // The lookup here uses the userId argument, not userManager's id as in
                    // postListing.
                    val savedAd = getPropertyByPropertyId(adInfo.propertyId, userId)
                    adLocal = savedAd?.id
                }
            }catch (e:Exception){
                try {
                    Logger.logCrashlyticsException(e)

                } catch (e: HttpException) {
                    message = Constants.syncFailureMessageHandling(context, e.message)
                    adInfo.setQueueStatus(
                        message, ApiStatusEnum.FAILED,
                        AddPropertyStatusEnum.ADD_PROPERTY_API.value
                    )
                    return adInfo

                } catch (e: IOException) {
                    message = context.getString(R.string.NO_INTERNET_CONNECTIVITY)
                    adInfo.setQueueStatus(
                        message, ApiStatusEnum.FAILED,
                        AddPropertyStatusEnum.ADD_PROPERTY_API.value
                    )
                    return adInfo

                } catch (e: java.lang.Exception) {
                    message = Constants.syncFailureMessageHandling(context, e.message)
                    adInfo.setQueueStatus(
                        message, ApiStatusEnum.FAILED,
                        AddPropertyStatusEnum.ADD_PROPERTY_API.value
                    )
                    return adInfo

                }
            }

            if(adInfo.id == 0 && adLocal!=null){
                adInfo.id = adLocal
            }
            // Same local cleanup rules as postListing. After them, the in-memory image files are
            // deleted again unconditionally, and adInfo.imagesList must be non-null because no
            // null check is made here.
            if(adLocal!=null){
                if(adLocal > 0 ) {
                    deleteImages(adInfo.id.toString(), adInfo.imagesList)
                    deletePropertyLocal(adInfo)
                }else{
                    deleteImagesLocally(adInfo.imagesList)
                }
            }

            deleteImagesLocally(adInfo.imagesList)

        } catch (e: HttpException) {
            message = Constants.syncFailureMessageHandling(context, e.message)
            adInfo.setQueueStatus(
                message, ApiStatusEnum.FAILED,
                AddPropertyStatusEnum.ADD_PROPERTY_API.value
            )

        } catch (e: IOException) {
            // As in postListing, an HttpException or any other exception is mapped through
            // syncFailureMessageHandling, and an IOException is reported as lost connectivity.
            message = context.getString(R.string.NO_INTERNET_CONNECTIVITY)
            adInfo.setQueueStatus(
                message, ApiStatusEnum.FAILED,
                AddPropertyStatusEnum.ADD_PROPERTY_API.value
            )

        } catch (e: java.lang.Exception) {
            message = Constants.syncFailureMessageHandling(context, e.message)
            adInfo.setQueueStatus(
                message, ApiStatusEnum.FAILED,
                AddPropertyStatusEnum.ADD_PROPERTY_API.value
            )

        }

        // The same instance is returned on every path, so callers read the result from its
        // apiStatus and queue status.
        return adInfo

    }


}
