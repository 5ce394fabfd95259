/*
 * Backs the add and edit property listing screens on top of AddPropertyViewModelBase, holding one
 * current AdInfo that screens edit, validate, cache per user, save locally and send through the
 * Legion repositories. Most overrides are fixed feature switches or class lookups that the base
 * class and screens query. Validation works by appending error enums to a caller-supplied list:
 * validPropertyInfo clears that list first, and the installment and title/description checks add
 * their own entries. Network calls run in viewModelScope and report back through LiveData, which
 * starts as loading. Image work passes through mediaUploadRepository and a deleted-images list
 * that is rebuilt when an ad is loaded.
 */
package com.talrinia.pm.extended.viewmodels

import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.WorkerThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.enums.ImageDeletedStatusEnum
import com.talrinia.common.enums.ImagePriorityAPITypesEnum
import com.talrinia.common.enums.PropertyPackageEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.Features
import com.talrinia.common.model.FeaturesGroup
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.Resource
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.api6.Images
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.Event
import com.talrinia.common.util.Logger
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.constrainsts.AreaUnitConstraints
import com.talrinia.common.util.getImageUri
import com.talrinia.locations.LocationsRepository
import com.talrinia.locations.ui.activity.extended.AddLocationActivityRevision2
import com.talrinia.networking.api8.getAuthHeaders
import com.talrinia.networking.plotfinderapi.PlotFinderService
import com.talrinia.pm.R
import com.talrinia.pm.enums.AddPropertyStatusEnum
import com.talrinia.pm.extended.ui.activities.AddPropertyFeaturesActivityRevision2
import com.talrinia.pm.extended.ui.fragments.AddImagesFragmentRevision2
import com.talrinia.pm.repository.PMModuleListingRepositoryLegion
import com.talrinia.pm.repository.PropertyUploadRepositoryLegion
import com.talrinia.pm.repository.QuotaAndCreditsLegionRepository
import com.talrinia.pm.service.PropertyUploadServiceBase
import com.talrinia.pm.ui.activity.AdActivityBase
import com.talrinia.pm.viewmodel.AddPropertyViewModelBase
import com.google.android.gms.common.util.Strings
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Open so that variants can replace the hooks that return null, empty values or do nothing here,
 * such as loginUser, userRoleString, getUserQuotaInfoLegion and the log methods.
 */
open class AddPropertyViewModelRevision2(val applicationContext: Application) :
    AddPropertyViewModelBase(applicationContext) {
    /**
     * None of these lateinit collaborators is assigned in this class. Each must be set before the
     * method that reads it runs, or Kotlin throws UninitializedPropertyAccessException. For
     * example, areaUnitConstraints must be set before getAreaUnitId, and PMlistingLegionRepo
     * before the coroutine in getPriceCheckToolResults.
     */
    lateinit var locationsRepositoryApp: LocationsRepository
    lateinit var legionQuotaAndCreditsRepository: QuotaAndCreditsLegionRepository
    lateinit var propertyUploadRepositoryLegion: PropertyUploadRepositoryLegion
    lateinit var PMlistingLegionRepo: PMModuleListingRepositoryLegion
    lateinit var plotFinderService: PlotFinderService
    lateinit var areaUnitConstraints: AreaUnitConstraints

    init {
        // Sets the image priority API type for the base class at construction, before any image
        // handling can read it.
        imagePriorityAPITypesEnum = ImagePriorityAPITypesEnum.API8

    }

    override fun getImagesFragmentLayoutRes(): Int {
        return R.layout.layout_fragment_ad_images
    }

    override fun isRetryingImageUploadOnPendingEnabled(): Boolean {
        return true
    }

    override fun isCompletionStatusMandatory(): Boolean {
        return true
    }

    override fun validateAdvanceAmountAgainstPrice(
        advanceAmount: String?,
        totalPrice: String
    ): Boolean {
        // Returns true only when the price is strictly greater than the advance, after both pass
        // through StringUtils.getUnDelimeterString and are parsed as doubles. An empty price, an
        // empty or null advance, or a price of "." gives false. For example, "1000000" against
        // "250000" is true, and equal values are false.
        return if (TextUtils.isEmpty(totalPrice) || TextUtils.isEmpty(advanceAmount) ||
            "." == totalPrice
        ) {
            false
        } else StringUtils.getUnDelimeterString(totalPrice).toDouble() >
                StringUtils.getUnDelimeterString(
                    advanceAmount
                ).toDouble()
    }

    override fun isMainImageEnabled(): Boolean {
        return true
    }

    override fun isStatusClickable(status: String?): Boolean {
        // Case-insensitive match against five status strings. A null status matches none of them,
        // so it returns false.
        return status.equals("on", true) ||
                status.equals(
                    "Pending",
                    true
                ) ||
                status.equals(
                    "crit_pending",
                    true
                ) ||
                status.equals(
                    "crit_aa",
                    true
                ) ||
                status.equals("edited", true)
    }

    override fun isAreaConversionRequired(): Boolean {
        return true
    }

    override fun isSetUserIdWhilePostingAd(): Boolean {
        return true
    }

    fun getSelectedLanguage(): String {
        return Configuration.getLanguageEnum(preferenceHandler).value
    }

    fun getLastRowId(): Long {
        // Falls back to 0 when no properties repository is available.
        return myPropertiesRepository?.lastRowId ?: 0
    }

    fun getCurrencyInfoByBankCode(bankCode: String?): CurrencyInfo? {
        return currencyUnitsDao?.getCurrencyUnitByBankCode(bankCode)
    }


    /**
     * Returns a new, empty UserDataInfo on every read. Subclasses override it to supply the real
     * user.
     */
    open val loginUser: UserDataInfo
        get() {
            return UserDataInfo()
        }

    fun storeAdInfoModelInCache(adInfoModel: AdInfo?) {
        // Without a user id nothing is stored, because the cache is keyed by user id.
        if (!TextUtils.isEmpty(getUserId())) {
            preferenceHandler.storeAdInfoModelInCache(getUserId(), adInfoModel)
        }
    }

    fun getAdInfoModelFromCache(): AdInfo? {
        // Without a user id this returns a new AdInfo instead of reading the cache. With a user
        // id, the cached value, which may be null, is returned as is.
        return if (!TextUtils.isEmpty(getUserId())) {
            preferenceHandler.getAdInfoModelFromCache(getUserId())
        } else AdInfo()

    }

    override fun getSelectedChildTypeId(parentPropertyType: String?): Int {
        // Order of precedence: the type id already on the ad, then
        // Configuration.initialSelectedPropertyTypeId for the given parent, then 1. For example, a
        // parent absent from that map and no ad type gives 1.
        return if (adInfo?.getAdTypeInfo()?.getTypeId() != null) {
            adInfo?.getAdTypeInfo()?.getTypeId()?:1
        } else if (parentPropertyType != null) {
            Configuration.initialSelectedPropertyTypeId[parentPropertyType] ?: 1
        } else 1
    }

    override fun getSelectedParentPropertyTypeId(): Int {
        val parentId = adInfo?.getAdTypeInfo()?.getParentId()
        // With no ad type parent, falls back to the RESIDENTIAL type id resolved through the
        // application context.
        return parentId ?: PropertyTypeEnum.RESIDENTIAL.getTypeId(applicationContext)
    }

    /**
     * Only clears the cached copy. The overload taking keepServiceLinks also resets the in-memory
     * fields.
     */
    override fun resetAdInfoModelInCache() {
        storeAdInfoModelInCache(null)
    }

    override fun processPostAdRequest(): AdInfo {
        // Requires both propertyUploadRepository and adInfo to be non-null; the !! operators throw
        // NullPointerException otherwise. The request gets an empty map and null for its last two
        // arguments.
        return propertyUploadRepository!!.processPostAdRequest(
            adInfo!!,
            getAuthenticationHeaders(),
            userManager.name,
            userManager.userId,
            HashMap(),
            null
        )
    }

    open fun postAdLegion(): LiveData<Resource<AdInfo>> {
        // Runs on the viewModelScope default (main) dispatcher. If adInfo is null the block is
        // skipped and the LiveData stays in loading. Otherwise it becomes success carrying the
        // AdInfo that postListing returns.
        val response = MutableLiveData(Resource.loading<AdInfo>())

        viewModelScope.launch {
            response.value = Resource.loading()
            adInfo?.let {
                // The multi-select flags are fixed here: true for the first target and false for
                // the second.
                val adInfo = propertyUploadRepositoryLegion.postListing(
                    adInfo = it,
                    userId = userManager.userId,
                    zameenMultiSelectedFlag = true,
                    olxMutliSelected = false
                )
                response.value = Resource.success(adInfo)
            }
        }

        return response
    }

    open fun updateAdLegion(): LiveData<Resource<AdInfo>> {
        val response = MutableLiveData(Resource.loading<AdInfo>())

        viewModelScope.launch {
            response.value = Resource.loading()
            adInfo?.let {
                // getAmenitiesOnly marks every feature in the current groups as excluded before
                // the list is sent with the update, so the features in adInfo's groups are changed
                // as a side effect.
                val amenitiesOnly = getAmenitiesOnly(getCurrentPropertyFeaturesGroupList())
                val adInfo = propertyUploadRepositoryLegion.postUpdateAdRequest(
                    applicationContext,
                    it,
                    userManager.userId,
                    amenitiesOnly
                )
                response.value = Resource.success(adInfo)
            }
        }

        return response
    }

    @WorkerThread
    fun processPropertyImages(): LiveData<Resource<Boolean>> {
        val response = MutableLiveData(Resource.loading<Boolean>())
        // Runs on Dispatchers.IO, so the result goes out with postValue. Upload and deletion both
        // run, in that order, even when the upload returns false. Success carries true only when
        // both return true.
        viewModelScope.launch(Dispatchers.IO) {
            val flagImageUploaded = processImagesUploadingRequest(adInfo)
            val flagImageDeleted = processImagesDeletion()
            response.postValue(Resource.success(flagImageUploaded && flagImageDeleted))
        }

        return response
    }

    override fun isImagesUploaded(): Boolean {

        // An image counts as done if it has a server image id or its status is UPLOADED. The first
        // image with neither makes the result false. A null ad or a null image list returns true.
        adInfo?.imagesList?.let {
            val size = it.size
            for (i in 0 until size) {
                val photo = it[i]
                if (photo.getImageId() == null &&
                    photo.apiStatus !== ApiStatusEnum.UPLOADED
                ) {
                    return false
                }
            }
        }
        return true
    }

    override fun validPropertyInfo(
        errorInSections: ArrayList<AdActivityBase.AddPropertyErrorTypEnum>,
        titleAndDescription: Boolean,
        informationAndLocation: Boolean,
        propertyPrice: Boolean,
        areaAndLocation: Boolean,
        contactInformation: Boolean,
        contactDetails: Boolean,
        propertyFeatures: Boolean,
        photos: Boolean,
        installments: Boolean
    ): Boolean {
        // The list is cleared before the base validation runs, so errors from an earlier pass do
        // not carry over.
        errorInSections.clear()
        return super.validPropertyInfo(
            errorInSections,
            titleAndDescription,
            informationAndLocation,
            propertyPrice,
            areaAndLocation,
            contactInformation,
            contactDetails,
            propertyFeatures,
            photos,
            installments
        )
    }

    override fun validateInstallmentsView(errorInSections: ArrayList<AdActivityBase.AddPropertyErrorTypEnum>) {

        // Runs only when the ad has an installment plan. A null adInfo adds no errors at all.
        if (adInfo?.getInstallmentPlan() == true) {
            if (TextUtils.isEmpty(StringUtils.toString(adInfo?.getAdvanceAmount()))) {
                errorInSections.add(AdActivityBase.AddPropertyErrorTypEnum.ERROR_ADVANCE_AMOUNT)
            } else if ("0" == StringUtils.toString(adInfo?.getAdvanceAmount())) {
                errorInSections.add(AdActivityBase.AddPropertyErrorTypEnum.ERROR_ADVANCE_AMOUNT)
            } else if ((adInfo?.getAdvanceAmount() ?: 0).toDouble() > (adInfo?.getPrice() ?: 0.0)) {
                errorInSections.add(AdActivityBase.AddPropertyErrorTypEnum.ERROR_ADVANCE_AMOUNT_INVALID)
            }
            if (TextUtils.isEmpty(StringUtils.toString(adInfo?.getMonthlyAmount()))) {
                errorInSections.add(AdActivityBase.AddPropertyErrorTypEnum.ERROR_MONTHLY_INSTALLMENT_AMOUNT)
            } else if ("0" == StringUtils.toString(
                    adInfo?.getMonthlyAmount()
                )
            ) {
                errorInSections.add(AdActivityBase.AddPropertyErrorTypEnum.ERROR_MONTHLY_INSTALLMENT_AMOUNT)
            } else {
                // The monthly amount is invalid if it alone exceeds the price, or if monthly times
                // remaining installments plus the advance exceeds the price. Example: price
                // 1,000,000, advance 200,000, monthly 50,000 and 20 installments give 1,200,000 >
                // 1,000,000, so the error is added.
                var limitExceed =
                    (adInfo?.getMonthlyAmount() ?: 0).toDouble() > (adInfo?.getPrice() ?: 0.0)
                if (!limitExceed) {

                    limitExceed = ((adInfo?.getMonthlyAmount() ?: 0)
                        .times(adInfo?.getRemainingInstallments() ?: 0) + (adInfo?.getAdvanceAmount() ?: 0))
                        .toDouble() > (adInfo?.getPrice() ?: 0.0)
                }
                if (limitExceed) {
                    errorInSections.add(AdActivityBase.AddPropertyErrorTypEnum.ERROR_MONTHLY_INSTALLMENT_AMOUNT_INVALID)
                }
            }
            // The remaining installment count gets the same empty or "0" checks as the amounts,
            // but no upper bound.
            if (TextUtils.isEmpty(
                    StringUtils.toString(
                        adInfo?.getRemainingInstallments()
                    )
                )
            ) {
                errorInSections.add(AdActivityBase.AddPropertyErrorTypEnum.ERROR_REMAINING_NUMBER_OF_INSTALLMENTS)
            } else if ("0" == StringUtils.toString(
                    adInfo?.getRemainingInstallments()
                )
            ) {
                errorInSections.add(AdActivityBase.AddPropertyErrorTypEnum.ERROR_REMAINING_NUMBER_OF_INSTALLMENTS)
            }
        }
    }

    override fun logCameraImageEvent(purpose: String) {
        // The images event is logged only after a city is chosen. In this class
        // logAddPropertyImagesEvent does nothing until a subclass overrides it.
        if (adInfo?.selectedCity != null) {
            logAddPropertyImagesEvent(purpose)
        }
    }

    override fun validateTitleAndDescriptionViews(errorInSections: ArrayList<AdActivityBase.AddPropertyErrorTypEnum>) {
        // A null adInfo also takes the else branches, so both minimum-length errors are added.
        if (adInfo?.getTitleLang1() != null) {
            // A null title or description is treated as too short. The minimum of 5 characters is
            // measured on the untrimmed text, alongside the Strings.isEmptyOrWhitespace check on the trimmed text.
            if (Strings.isEmptyOrWhitespace(
                    adInfo?.getTitleLang1()?.trim()
                )
                || (adInfo?.getTitleLang1()?.length ?: 0) < 5
            ) {
                errorInSections.add(AdActivityBase.AddPropertyErrorTypEnum.ERROR_PROPERTY_TITLE_MIN)
            }
        } else {
            errorInSections.add(AdActivityBase.AddPropertyErrorTypEnum.ERROR_PROPERTY_TITLE_MIN)
        }
        if (adInfo?.getDescriptionLang1() != null) {
            // Same rule as for the title: the whitespace check uses trimmed text, while the
            // 5-character minimum is measured on the untrimmed description.
            if (Strings.isEmptyOrWhitespace(adInfo?.descriptionLang1?.trim()) ||
                (adInfo?.descriptionLang1?.length ?: 0) < 5
            ) {
                errorInSections.add(AdActivityBase.AddPropertyErrorTypEnum.ERROR_PROPERTY_DESCRIPTION_MIN)
            }
        } else {
            errorInSections.add(AdActivityBase.AddPropertyErrorTypEnum.ERROR_PROPERTY_DESCRIPTION_MIN)
        }
    }


    override fun isRecyclerViewHorizontal(): Boolean {
        return true
    }

    override fun getFilUtil(context: Context, temp: String): Uri {
        return getImageUri(context, temp, null)

    }

    override fun retryUploadingImage(
        context: Context, propertyUploadServiceBaseClass: Class<out PropertyUploadServiceBase>,
        image: Images
    ) {
        // The context and service class are ignored. A retry simply goes back through
        // saveAndPushImageToS3Bucket, which skips images that are already done.
        saveAndPushImageToS3Bucket(image)
    }

    fun getAreaInputMaxLength(areaUnitId: Int?): Int {
        // Uses Configuration.areaSizeMaxInputLength for the unit, and 8 when the unit id is absent
        // or maps to null.
        return if (Configuration.areaSizeMaxInputLength.containsKey(areaUnitId)) {
            Configuration.areaSizeMaxInputLength[areaUnitId]
                ?: 8
        } else
            8
    }

    override fun saveAndPushImageToS3Bucket(image: Images) {
        try {
            // && binds tighter than ||, so the method returns early when the image has both a
            // local path and a URL, or when its status is already UPLOADED.
            if (image.getPathLocal() != null && image.getUrl() != null||
                image.apiStatus == ApiStatusEnum.UPLOADED) return
            // The ad is stamped with the current user and queued as PENDING for the add-property
            // API. Then the adapter shows the image as STARTED before the upload is handed to
            // mediaUploadRepository. Any exception is logged at debug level and not rethrown.
            adInfo?.userId=userManager.userId
            adInfo?.setQueueStatus(
                "",
                ApiStatusEnum.PENDING,
                AddPropertyStatusEnum.ADD_PROPERTY_API.value
            )
            updateStatusImageAdapter(ApiStatusEnum.STARTED, image)
            mediaUploadRepository?.uploadAdImages(image)
        } catch (e: Exception) {
            Logger.d("pushImageToS3Bucket", " saveAndPushImageToS3Bucket exception")
        }
    }

    @WorkerThread
    override fun savePropertyInfoLocal(): Long {
        // Saves the current value of the AdInfo LiveData, not the adInfo field, and returns the
        // row id, or 0 when the repository is absent.
        val lastRowId =
            this.myPropertiesRepository?.savePropertyInfoLocal(
                getAdInfoLiveData()?.getValue()
            ) ?: 0L

        return lastRowId
    }

    override fun getAdInfoLocal(propertyId: Int): LiveData<AdInfo>? {
        val userId= userManager.userId
        // The lookup is scoped to the current user, and the repository result is cast to
        // LiveData<AdInfo>.
        return myPropertiesRepository?.getAdWithImagesLocalByPropertyId(propertyId.toString(),userId) as LiveData<AdInfo>?
    }

    open fun openWithClearStack(context: Context?) {
    }

    open fun getImageSliderActivityClass(): Class<*>? {
        return null
    }

    override fun getUserId(): String {
        return userManager.userId
    }

    open fun getAddImagesFragmentClass(): Fragment {
        return AddImagesFragmentRevision2<AddPropertyViewModelRevision2>()
    }

    open fun getAddLocationActivityClassName(): Class<out AddLocationActivityRevision2>? {
        return AddLocationActivityRevision2::class.java
    }

    open fun getFeatureActivityClassName(): Class<out AddPropertyFeaturesActivityRevision2> {
        return AddPropertyFeaturesActivityRevision2::class.java
    }

    override fun getConvertedImageList(propertyImageList: List<Images>): Serializable {
        // Images with a deleted status are left out of the Serializable list handed onward.
        return ConversionUtils.getConvertedImageListExcludeDeleted(propertyImageList) as Serializable
    }

    open fun getQuotaPurchaseOrderingActivityClassName(): Class<*>? {
        return null
    }

    override fun getAuthenticationHeaders(): HashMap<String, String> {
        return getAuthHeaders(userManager, preferenceHandler)
    }

    /**
     * Flattens every group's features into one list and sets each to excluded in place. A null
     * group list gives an empty list.
     */
    protected fun getAmenitiesOnly(featureGroupList: ArrayList<FeaturesGroup>?): ArrayList<Features> {
        val amenities = ArrayList<Features>()
        if (featureGroupList == null) return amenities
        for (featureGroup in featureGroupList) {
            for (feature in featureGroup.getFeaturesList()) {
                feature.setIsExcluded(true)
                amenities.add(feature)
            }
        }
        return amenities
    }

    open fun setFeedbackStats() {
    }

    fun getPriceCheckToolResults(
        purposeId: String,
        typeId: String,
        locationId: String,
        areaSize: Double,
        priceValue: Int
    ): LiveData<Event<*>> {
        // The area is converted from the ad's area unit to the default area unit for property
        // management before the call, and this step runs on the calling thread. The repository
        // result is wrapped in an Event.
        val convertedArea =
            ConversionUtils.getConvertedAreaDouble(
                adInfo?.getAreaUnitInfo(),
                areaRepository.propertyManagementDefaultAreaUnit,
                areaSize,
                1
            )
        val priceCheckLiveData: MutableLiveData<Event<*>> = MutableLiveData<Event<*>>()
        viewModelScope.launch {
            val priceCheckToolCall = PMlistingLegionRepo.getPriceCheckToolCall(
                purposeId,
                typeId,
                locationId,
                convertedArea,
                priceValue
            )
            priceCheckLiveData.value = Event(priceCheckToolCall)
        }

        return priceCheckLiveData
    }

    open fun getUserQuotaInfoLegion(): MutableLiveData<*>? {
        return null
    }

    override fun isShowLowQuotaDialog(): Boolean {
        return false
    }

    open val userRoleString: String
        get() = ""


    fun getFormattedPrice(price: Double, currencyUnit: CurrencyInfo?): String? {
       // A price of exactly 0.0 yields an empty string. Otherwise the slider wording from
       // currencyRepository is trimmed of leading and trailing characters at or below a space.
       return if(price==0.0) ""
        else {
            val priceSequence=
                currencyRepository.convertPriceDigitToNameForSlider(price, currencyUnit)
               .trim { it <= ' ' }.toString()
           priceSequence
        }
    }


    open fun logMapSelectionEvent(typeViaMap: String?, screenNameMap: String?) {
    }

    open fun logAddPropertyImagesEvent(purpose: String?) {
    }

    open fun getPlotFinderDetails(locationId: String?, plotNumber: String?): LiveData<*>? {
        return null
    }

    override fun saveDraftFailedProperty(adInfo: AdInfo?) {
    }

    override fun isZoneFactorEnabled(canApplyZoneFactor: Boolean): Boolean {
        if (canApplyZoneFactor) {
            val isZoneFactorEnable = (firebaseRemoteConfig().getBoolean("is_zone_factor_enable"))
            // True only when the caller allows it, the remote config flag is on, and the ad is
            // either new (no property id) or in rejected status, compared case-insensitively.
            if ((adInfo?.getPropertyId() == null ||
                        adInfo?.getStatus().equals(
                            PropertyStatusBaseHelper.PROPERTY_STATUS_REJECTED,
                            true
                        )) && isZoneFactorEnable
            ) {
                return true
            }
        }
        return false
    }

    fun getDurationInWords(context: Context, type: Int): String {
        // type is a month count. Above 12 it gives years then months: 30 gives "2 years 6 months
        // ". Below 12 the years text is replaced: 5 gives "5 months" and 1 gives the singular
        // month label. Exactly 12 keeps "1 years ". Values of 0 or less give an empty string.
        var duration = ""
        if (type > 0) {
            duration += (type / 12).toString() + " " + context.getString(R.string.lbl_ad_str_years) + " "
            if (type > 12) {
                duration += (type % 12).toString() + " " + context.getString(R.string.lbl_ad_str_months) + " "
            } else if (type == 1) {
                duration = type.toString() + " " + context.getString(R.string.lbl_ad_str_month) + " "
            } else if (type < 12) {
                duration = type.toString() + " " + context.getString(R.string.lbl_ad_str_months) + " "
            }
        }
        return duration
    }

    override fun getAreaUnitInfoList(): List<AreaUnitInfo> {
        return areaUnitsRepository?.areaUnitList ?: emptyList()
    }

    override fun getAdInfoForActivityResult(): AdInfo? {
        // Returns a copy made from adInfo, or null when there is no ad.
        return adInfo?.copy(adInfo)
    }


    override fun getPropertyFeatures(): java.util.ArrayList<com.talrinia.common.model.Features?>? {
        // Updates feature states from the feature groups before the list is read, so the returned
        // features match the groups.
        adInfo?.updateFeaturesStateFromFeatureGroup()
        return adInfo?.getFeaturesList()
    }

    override fun getFeaturesWithGroupByTypeId(
        selectedPropertyTypeId: Int,
        owner: LifecycleOwner,
        propertyTypeInfos: List<PropertyTypeInfo>
    ): Boolean {
        // Reads Configuration.propertyTypesFeaturesMap keyed by the type id as a string. The owner
        // and type list are not used. A missing or null entry gives false.
        return  Configuration.propertyTypesFeaturesMap.get(
            selectedPropertyTypeId.toString() + ""
        ) as Boolean? ?: false
    }



    override fun hasMapLocationSelection(): Boolean {
        return true
    }

    fun getAreaUnitId(
        locationInfo: LocationInfo?,
        purposeId: Int,
        selectedPropertyTypeId: Int
    ): Int {
        return areaUnitConstraints.getAreaUnitAgainstLocation(
            locationInfo,
            purposeId,
            selectedPropertyTypeId
        )
    }

    override fun prefilDeletedImages(adInfo: AdInfo) {
        // A fresh list replaces any earlier deletions. Images flagged DELETED are then moved from
        // the ad's image list into it, so the screen shows only live images while deletions wait
        // to be processed.
        setDeletedImagesList(java.util.ArrayList())
        for (photo in adInfo.getImagesList()) {
            if (ImageDeletedStatusEnum.DELETED.value == photo.getDeletedStatus()) {
                getDeletedImagesList().add(photo)
            }
        }
        adInfo.getImagesList().removeAll(getDeletedImagesList())
    }

    private fun resetPropertyInfoModelValues() {
        val adInfo = adInfo ?: return
        // The new local id is one past the last stored row: a last row id of 41 gives 42. Every
        // other field is cleared or set to its default, and setAdInfo then publishes the reset
        // model.
        adInfo.setId(getLastRowId().toInt() + 1)
        adInfo.setJobId(null)
        adInfo.setStatus(null)
        adInfo.setPropertyId(null)
        adInfo.setSelectedCity(getDefaultCityHandler()?.getDefaultCity(""))
        adInfo.setLocation(null)
        adInfo.setLocationTextLang1(null)
        adInfo.setLocationTextLang2(null)
        adInfo.setPropertyPackage(null)
        adInfo.setTypeTitleAtl1Lang1(null)
        adInfo.setTypeTitleAtl1Lang2(null)
        adInfo.setApiName(null)
        adInfo.setApiStatus(null)
        adInfo.resetLatLong()
        adInfo.setAdTypeInfo(null)
        adInfo.setPurposeId("1")
        adInfo.setTitleLang1(null)
        adInfo.setTitleLang2(null)
        adInfo.setDescriptionLang1(null)
        adInfo.setDescriptionLang2(null)
        adInfo.setArea(null)
        adInfo.setAreaUnit(null)
        adInfo.setPrice(null)
        adInfo.setUserId(null)
        adInfo.setContactPerson(null)
        adInfo.setIsPostedOnOlx(null)
        adInfo.setIsPostedOnZameen(null)
        adInfo.setBeds("")
        adInfo.setBaths("")
        adInfo.setInstallmentPlan(false)
        adInfo.setPossessionAvailable(false)
        adInfo.setAdvanceAmount(0)
        adInfo.setMonthlyAmount(0)
        adInfo.setRemainingInstallments(0)
        adInfo.setImagesList(ArrayList<Images>())
        adInfo.setImagesCount("0")
        adInfo.setFeaturesList(ArrayList<Features>())
        adInfo.setPropertyFeaturesGroup(java.util.ArrayList<FeaturesGroup>())
        adInfo.setFeaturesCount("0")
        setAdInfo(adInfo)
    }

    /**
     * keepServiceLinks is ignored. The fields are reset first, then the per-user cache is cleared.
     */
    override fun resetAdInfoModelInCache(keepServiceLinks: Boolean) {
        resetPropertyInfoModelValues()
        storeAdInfoModelInCache(null)
    }

    override fun deletePropertyImageLocal(image: Images) {
        mediaUploadRepository?.deleteImage(image)
    }

    override fun getImagesCount(): Int {
        return adInfo?.getImageCount() ?: 0
    }

    override fun getCityById(cityId: String) =
        locationsRepositoryApp.getSingleCityByIdAsync(applicationContext, cityId)

    override fun getIsPrimaryInfoUpdatable(): Boolean {
        // Primary info can be edited for a new ad, or for any package other than CREDIT_HOT
        // (case-insensitive). Only an existing ad on that package returns false.
        return if (TextUtils.isEmpty(adInfo?.getPropertyId())
            || !(PropertyPackageEnum.CREDIT_HOT.value.equals(adInfo?.getPropertyPackage(), true))
        ) {
            true
        } else false
    }

    override fun deleteImage(images: Images) {
        // Only images with a non-empty server id are flagged DELETED and queued for deletion.
        // Images without one are left unchanged here.
        if (images.getImageId() != null && images.getImageId().isNotEmpty()) {
            images.setDeletedStatus(ImageDeletedStatusEnum.DELETED.value)
            getDeletedImagesList().add(images)
        }
    }

}
