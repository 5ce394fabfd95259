/*
 * A view model that backs the add and edit property form: it checks the form's fields, builds
 * requests for generated titles and descriptions, loads ad details, products, quota and the user
 * profile, and sends ad updates. Each loading method starts a coroutine in viewModelScope and
 * returns its result either through a StateFlow field or through a LiveData it creates on the
 * spot. loadPropertyDetail caches the form metadata that getApplicablePropertyTypes reads later.
 * applicableBasicProduct and userCurrentCredits must be set from outside, because credit checks
 * and the product id sent by updateAd are derived from them. Most overridden hooks hand their work
 * to iPmContract, userManagerContract or postAdEventsLogger.
 */
package com.talrinia.pm.ui.viewmodels

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cart.Product
import com.talrinia.common.UserManagerContract
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.Features
import com.talrinia.common.model.FeaturesWithGroup
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DefaultCityHandlerBase
import com.talrinia.common.util.Event
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.orZero
import com.talrinia.common.util.PropertyTypeDrawableUtilsBase
import com.talrinia.common.util.helpers.PropertyStatusHelperRevision2
import com.talrinia.locations.ui.activity.extended.AddLocationActivityRevision2
import com.talrinia.pm.contractor.IPmContract
import com.talrinia.pm.event_logger.PostAdEventsLogger
import com.talrinia.pm.extended.ui.activities.AddPropertyFeaturesActivityRevision1
import com.talrinia.pm.extended.viewmodels.AddPropertyViewModelRevision2
import com.talrinia.pm.model.PostAdInfoLegion
import com.talrinia.pm.mylistings.models.AdFormMetaData
import com.talrinia.pm.agency.UserProfile
import com.talrinia.pm.network.deserializers.legion.AdTitleAndDescription
import com.talrinia.pm.mylistings.models.UiAdInfoMetadata
import com.talrinia.pm.network.repos.AdManagementRepository
import com.talrinia.pm.repository.QuotaAndCreditsLegionRepository
import com.talrinia.pm.ui.activity.AdActivityBase.AddPropertyErrorTypEnum
import com.talrinia.pm.utils.ConfigurationPM
import app.payment.CheckoutRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

open class AddPropertyViewModelApp(
    application: Application,
    var adPostingRepository: AdManagementRepository,
    private val legionRepository: CheckoutRepository,
    private val quotaAndCreditsLegionRepository: QuotaAndCreditsLegionRepository,
    val postAdEventsLogger: PostAdEventsLogger,
    val iPmContract: IPmContract,
    val userManagerContract: UserManagerContract
) : AddPropertyViewModelRevision2(application) {

    /**
     * All Ad posting initial data for form fields
     */
    private var adFormMetaData: AdFormMetaData? = null
    /**
     * The product whose one-month credit tier gives requiredCredits; while it is null, no product
     * id is attached to an update.
     */
    var applicableBasicProduct: Product? = null
    /**
     * The credit balance compared against requiredCredits in productIdIfApplicable; it stays 0.0
     * until a caller sets it.
     */
    var userCurrentCredits: Double = 0.0
    /**
     * One helper instance, created with the view model and returned by every call to
     * getPropertyStatusHelper.
     */
    private val propertyStatusHelperApp = PropertyStatusHelperRevision2()

    /**
     * Starts in the loading state and is replaced as a whole by the repository result when
     * getUserInfo finishes.
     */
    private val _userProfileFlow = MutableStateFlow<Resource<UserProfile>>(Resource.loading())
    val userProfileFlow: StateFlow<Resource<UserProfile>> = _userProfileFlow

    /**
     * Both generated-content flows start as noDataFound with an empty message, so the form can
     * tell that nothing has been requested yet apart from a request in progress.
     */
    private val _adTitle = MutableStateFlow<Resource<AdTitleAndDescription>>(Resource.noDataFound(""))
    val adTitle = _adTitle.asStateFlow()
    private val _adDescription = MutableStateFlow<Resource<AdTitleAndDescription>>(Resource.noDataFound(""))
    val adDescription = _adDescription.asStateFlow()

    /**
     * Typed as Any? because it holds ApiLoading at first, an ApiError when the product flow fails,
     * and otherwise whatever values the repository flow emits.
     */
    private val _listingProducts = MutableStateFlow<Any?>(ApiLoading)
    val listingProducts: StateFlow<Any?> = _listingProducts

    /**
     * The checks below use this to decide which language field counts as the main one and which as
     * the second.
     */
    fun isPrimaryLangSelected(): Boolean {
        return getSelectedLanguage() == LanguageEnum.PRIMARY_LANGUAGE.value
    }

    /**
     * Checks the second-language description: descriptionLang2 when the primary language is
     * selected, otherwise descriptionLang1. Null, empty or shorter than 5 characters counts as not
     * valid, so "Good" (4) fails and "Great" (5) passes.
     */
    private fun checkIfDescriptionArIsNotValid(adInfo: AdInfo?): Boolean {
        val desc = if (isPrimaryLangSelected()) adInfo?.descriptionLang2 else adInfo?.descriptionLang1
        return desc.isNullOrEmpty() || desc.length < 5
    }

    /**
     * Mirror of the check above for the main-language description: descriptionLang1 when the
     * primary language is selected, otherwise descriptionLang2, with the same 5-character minimum.
     */
    private fun checkIfDescriptionIsNotValid(adInfo: AdInfo?): Boolean {
        val desc: String? =
            if (isPrimaryLangSelected()) adInfo?.descriptionLang1 else adInfo?.descriptionLang2
        return desc.isNullOrEmpty() || desc.length < 5
    }

    /**
     * Second-language title check, with the same field swap and 5-character rule as the
     * description checks.
     */
    private fun checkIfTitleArIsNotValid(adInfo: AdInfo?): Boolean {
        val title: String? =
            if (isPrimaryLangSelected()) adInfo?.titleLang2 else adInfo?.titleLang1
        return title.isNullOrEmpty() || title.length < 5
    }

    /**
     * Main-language title check; with the primary language selected a titleLang1 of "Flat" (4
     * characters) is reported as not valid.
     */
    private fun checkIfTitleIsNotValid(adInfo: AdInfo?): Boolean {
        val title: String? =
            if (isPrimaryLangSelected()) adInfo?.titleLang1 else adInfo?.titleLang2
        return title.isNullOrEmpty() || title.length < 5
    }

    /**
     * Builds the request parameters for generated content from the current ad. Zero, empty or
     * missing values are left out, so a map may contain only content_type. If both flags are true,
     * isTitle takes precedence. If neither flag is set, no content_type key is added.
     */
    private fun generateMapForAutoContentGeneration(
        isTitle: Boolean,
        isDescription: Boolean
    ): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        val adInfo = adInfo
        // The purpose's purposeHtAccess is stored as Any, so a null value is stored under this key
        // as it is rather than being skipped.
        adInfo?.purposeInfo?.let {
            map["purpose_name"] = it.purposeHtAccess as Any
        }
        adInfo?.adTypeInfo?.getTitle(LanguageEnum.fromString(getSelectedLanguage()))
            ?.let {
                if (it.isNotEmpty()) {
                    map["type"] = it
                }
            }
        adInfo?.area?.let {
            // An area of 0 is treated as not entered and left out; 120 is sent as 120.0.
            if (it.toDouble() != 0.0) {
                map["area"] = it.toDouble()
            }
        }
        adInfo?.rentFrequency?.let {
            if (it.isNotEmpty()) {
                map["rental_frequency"] = it
            }
        }
        adInfo?.areaUnitInfo?.let {
            map["area_unit"] = it.id
        }
        adInfo?.price?.let {
            if (it.toDouble() != 0.0) {
                map["price"] = it.toDouble()
            }
        }
        adInfo?.beds?.let {
            if (it.isNotEmpty()) {
                map["beds"] = it
            }
        }
        adInfo?.baths?.let {
            if (it.isNotEmpty()) {
                map["baths"] = it
            }
        }
        adInfo?.location?.let {
            val locationTitle = it.getTitle(getSelectedLanguage())
            if (!locationTitle.isNullOrEmpty()) {
                map["location"] = locationTitle
            }
        }
        // The furnished flag is sent only for types that show the furnishing input, and there it
        // is always "yes" or "no", never absent.
        val shouldShowFurnishingInput = shouldShowFurnishingInput(adInfo?.adTypeInfo?.typeId)
        if (shouldShowFurnishingInput) {
            map["furnished"] = if (adInfo?.isFurnished == true) {
                "yes"
            } else {
                "no"
            }
        }
        // The selected language decides the content type, for example "title" when the primary
        // language is selected and "title_ar" otherwise.
        if (isTitle) {
            map["content_type"] = if (isPrimaryLangSelected()) {
                "title"
            } else {
                "title_ar"
            }
        } else if (isDescription) {
            map["content_type"] = if (isPrimaryLangSelected()) {
                "description"
            } else {
                "description_ar"
            }
        }
        return map
    }

    /**
     * Flattens every feature list in every group into a single list of feature ids. A null or
     * empty group list gives an empty list, and ids shared by two groups appear twice.
     */
    private fun getSelectedFeatureIds(adInfo: AdInfo?): List<Int> {
        val featuresGroup = adInfo?.propertyFeaturesGroup
        if (featuresGroup.isNullOrEmpty()) {
            return emptyList()
        }

        val allFeatures = ArrayList<Features>()
        featuresGroup.forEach {
            allFeatures.addAll(it.featuresList)
        }
        val selectedFeaturesId = allFeatures.map { it.featureId }
        return selectedFeaturesId
    }

    /**
     * Marks the chosen flow as loading, sets its allow flag, and asks the repository for content
     * built from the ad's parameters and selected feature ids. A false isTitle takes the
     * description branch here, so the description flow is marked loading.
     */
    fun generateAutoContent(isTitle: Boolean = false, isDescription: Boolean = false) {
        val adInfo = adInfo
        val map = generateMapForAutoContentGeneration(isTitle, isDescription)
        val adInfoModel = adInfo
        val selectedFeatures = getSelectedFeatureIds(adInfoModel)
        if (isTitle) {
            _adTitle.value = Resource.loading()
            allowTitleGeneration = true
        } else {
            _adDescription.value = Resource.loading()
            allowDescriptionGeneration = true
        }

        // While this request runs, stopAutoContentGeneration can clear the allow flag. The flag is
        // read only after the response arrives, which is how a stopped request is ignored.
        viewModelScope.launch {
            val result = adPostingRepository.getAdTitle(adInfo?.propertyId, map, selectedFeatures)
            // A result is dropped if generation was stopped meanwhile
            if (isTitle && allowTitleGeneration) {
                _adTitle.value = result
            } else if (isDescription && allowDescriptionGeneration) {
                _adDescription.value = result
            }
        }
    }

    override fun getAddImagesFragmentClass(): Fragment {
        return iPmContract.getAddImagesFragmentClass()
    }

    override fun getAddLocationActivityClassName(): Class<out AddLocationActivityRevision2> {
        return iPmContract.getAddLocationActivityClassName()
    }

    /**
     * Loads products for a location into listingProducts. A location id that parses to zero or
     * less makes the coroutine return at once, and the flow keeps its current value.
     */
    fun getApplicableProducts(
        adId: String,
        locationId: String,
        locationExternalId: String?
    ) {
        viewModelScope.launch {
            val lId = StringUtils.toInt(locationId)
            if (lId <= 0) {
                return@launch
            }

            // A null external location id is sent as an empty string.
            legionRepository.getApplicableProducts(adId, locationId, locationExternalId ?: "")
                .catch {
                    // A failure becomes an ApiError that uses the exception's message, or an empty
                    // string when there is none, and ends collection.
                    _listingProducts.value = ApiError(message = it.message ?: "")
                }.collect {
                    _listingProducts.value = it
                }
        }
    }

    /**
     * Until loadPropertyDetail has stored the metadata, this returns a new empty list.
     */
    open fun getApplicablePropertyTypes(): List<PropertyTypeInfo> {
        return adFormMetaData?.availableListingTypes ?: ArrayList()
    }

    /**
     * These flags are set by generateAutoContent and cleared by stopAutoContentGeneration, and
     * they decide whether a late response is written to its flow.
     */
    private var allowTitleGeneration = false
    private var allowDescriptionGeneration = false

    /**
     * The returned LiveData starts with no value. When propertyId is null it never gets one, and
     * otherwise it receives the repository result cast to Resource<Any>.
     */
    fun getAutoTitleAndDescription(propertyId: String?): MutableLiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        viewModelScope.launch {
            if (propertyId != null) {
                liveData.value = adPostingRepository.getAutoTitleAndDescription(propertyId) as Resource<Any>
            }
        }
        return liveData
    }

    /**
     * Looks up the currency by bank code and returns its title in the language from the preference
     * handler, or an empty string when there is no title.
     */
    fun getCurrencyTitleByBankCode(currencyCode: String): String {
        return currencyRepository.getCurrencyByBankCode(currencyCode)
            .getCurrencyTitle(preferenceHandler.language) ?: ""
    }

    override fun getDefaultCityHandler(): DefaultCityHandlerBase {
        return DefaultCityHandlerBase()
    }

    /**
     * Returns true without loading anything; here features come from getFeaturesList.
     */
    override fun getFeaturesWithGroupByTypeId(
        typeId: Int, owner: LifecycleOwner,
        propertyTypeInfos: List<PropertyTypeInfo>
    ): Boolean = true

    /**
     * Replaced only by a successful, non-empty amenities result, so an error or an empty list
     * keeps the previous contents.
     */
    var featuresAndAmenitiesList: List<FeaturesWithGroup> = ArrayList()

    private val _amenitiesData = MutableStateFlow<Event<Resource<List<FeaturesWithGroup>>>>(
        Event(Resource.loading())
    )

    private val amenitiesData = _amenitiesData

    /**
     * Amenities are requested with the ad's purpose id converted to Int, or 0 when there is none.
     */
    fun getFeaturesList() {
        viewModelScope.launch {
            val data =
                propertyUploadRepositoryLegion.getAmenities(adInfo?.purposeId?.toInt() ?: 0)
            // The result is wrapped in an Event, so content that something else has already
            // handled makes this return without changing anything.
            val result = data.contentIfNotHandled ?: return@launch
            if (result.status == Status.SUCCESS) {
                result.data?.let {
                    if (it.isNotEmpty()) {
                        featuresAndAmenitiesList = it
                    }
                }
            }
        }
    }

    override fun getImageSliderActivityClass(): Class<*> {
        return iPmContract.getImageSliderActivityClass()
    }

    override val loginUser: UserDataInfo
        get() {
            return userManagerContract.getLoggedInUser()
        }

    /**
     * The one-month credit tier of applicableBasicProduct, or 0.0 when the product or its tier is
     * missing.
     */
    val requiredCredits: Double
        get() {
            return applicableBasicProduct?.creditsRequiredTiers?.oneMonth?.orZero() ?: 0.0
        }

    /**
     * Controlled by the remote config boolean show_price_input_field: VISIBLE when it is true,
     * GONE otherwise.
     */
    open val priceInputFieldVisibility: Int
        get() {
            return if (firebaseRemoteConfig().getBoolean("show_price_input_field")) View.VISIBLE else View.GONE
        }

    /**
     * The product id is returned only for a new ad whose price in credits is above zero and
     * covered by the user's balance. For example, required 10 with credits 12 returns the product
     * id, credits 8 returns null, and required 0 returns null. Editing an ad always returns null.
     */
    protected val productIdIfApplicable: Int?
        get() {
            if (isPropertyEdit) {
                return null
            }
            val requiredCredits = requiredCredits
            if (requiredCredits > 0 && userCurrentCredits >= requiredCredits) {
                return applicableBasicProduct?.productId
            }
            return null
        }

    override fun getPropertyStatusHelper(): PropertyStatusBaseHelper {
        return propertyStatusHelperApp
    }

    override fun getPropertyTypeDrawableUtils(): PropertyTypeDrawableUtilsBase {
        return iPmContract.getPropertyTypeDrawableUtils()
    }

    /**
     * Returns an empty string when the logged-in user has no profile or no id.
     */
    override fun getUserId(): String {
        return userManagerContract.getLoggedInUser().profile?.id ?: ""
    }

    /**
     * Writes the repository's user detail result to userProfileFlow once it arrives; nothing sets
     * the loading state again before a repeat call.
     */
    fun getUserInfo() {
        viewModelScope.launch {
            val result = adPostingRepository.getUserDetail()
            _userProfileFlow.value = result
        }
    }

    /**
     * Starts in loading. When no user id is available the result becomes an error with an empty
     * message; otherwise it becomes the quota consumption for the ad's location, cast to
     * Resource<Any>.
     */
    override fun getUserQuotaInfoLegion(): MutableLiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>(Resource.loading())
        viewModelScope.launch {
            liveData.value =
                if (userManager.userId == null) Resource.error("") else quotaAndCreditsLegionRepository.getPropertyQuotaConsumption(
                    adInfo?.location?.locationId, userManager.userId
                ) as Resource<Any>
        }
        return liveData
    }

    /**
     * Role id "1" is reported as an individual user; any other value, including a missing profile
     * (empty string), is reported as an agency.
     */
    override val userRoleString: String
        get() {
            val role = userManagerContract.getLoggedInUser().profile?.roleID ?: ""
            return if ("1" == role) GADataLayerEnums.USER_TYPE_INDIVIDUAL.value else GADataLayerEnums.USER_TYPE_AGENCY.value
        }

    /**
     * True only when productIdIfApplicable gives a positive id, meaning a new ad whose cost is
     * covered by the user's credits.
     */
    val isCreditsAvailableForAdPost: Boolean
        get() {
            val productId = productIdIfApplicable
            return productId != null && productId > 0
        }

    /**
     * A null ad or a null flag counts as not editable.
     */
    open fun isLocationChangeAllowed(): Boolean {
        return adInfo?.isLocationEditable == true
    }

    override fun isPhoneMandatory(): Boolean {
        return false
    }

    override fun logAddPropertyImagesEvent(type: String?) {
        postAdEventsLogger.logAddPropertyImagesEvent(
            FirebaseEventsEnums.ADD_PROPERTY_CAMERA_IMAGE.value,
            type,
            adInfo
        )
    }

    override fun logAreaEvent(value: String?) {
        postAdEventsLogger.logAddPropertyAreaEvent(
            FirebaseEventsEnums.ADD_PROPERTY_AREA.value,
            value
        )
    }

    override fun logBathsEvent(value: String?) {
        postAdEventsLogger.logAddPropertyBathsEvent(
            FirebaseEventsEnums.ADD_PROPERTY_NUMBER_OF_BATHS.value,
            value
        )
    }

    override fun logBedsEvent(value: String?) {
        postAdEventsLogger.logAddPropertyBedsEvent(
            FirebaseEventsEnums.ADD_PROPERTY_NUMBER_OF_BEDS.value,
            value
        )
    }

    override fun logCitySelectedEvent(value: String?) {
        postAdEventsLogger.logAddPropertyCitySelectedEvent(
            FirebaseEventsEnums.ADD_PROPERTY_SELECTED_CITY.value,
            value
        )
    }

    override fun logDescriptionEvent(value: String?) {
        postAdEventsLogger.logAddPropertyDescriptionEvent(
            FirebaseEventsEnums.ADD_PROPERTY_DESCRIPTION.value,
            value
        )
    }

    override fun logEmailEvent(value: String?) {
        postAdEventsLogger.logAddPropertyEmailEvent(
            FirebaseEventsEnums.ADD_PROPERTY_EMAIL.value,
            value
        )
    }

    override fun logFeaturesAddedEvent(propertyUi: String?, features: String?) {
        postAdEventsLogger.logAddPropertyFeaturesAddedEvent(
            FirebaseEventsEnums.ADD_PROPERTY_FEATURES_ADDED.value, propertyUi, features
        )
    }

    /**
     * Kept empty so the features screen sends no analytics event.
     */
    override fun logFeaturesScreenEvent(propertyUi: String?, features: String?) {
        // Intentionally not logged
    }

    override fun logGalleryImageEvent(galleryImageParam: String?) {
        postAdEventsLogger.logAddPropertyImagesEvent(
            FirebaseEventsEnums.ADD_PROPERTY_GALLERY_IMAGE.value, galleryImageParam, adInfo
        )
    }

    override fun logHidePriceEvent() {
        postAdEventsLogger.logAddPropertyHidePriceEvent(FirebaseEventsEnums.ADD_PROPERTY_HIDE_PRICE.value)
    }

    override fun logLocationSelectedEvent(value: String?) {
        postAdEventsLogger.logAddPropertyLocationSelectedEvent(
            FirebaseEventsEnums.ADD_PROPERTY_LOCATION_SELECTED.value, value
        )
    }

    override fun logMobileNumberEvent(value: String?) {
        postAdEventsLogger.logAddPropertyContactNumberEvent(
            FirebaseEventsEnums.ADD_PROPERTY_MOBILE_NUMBER.value, value
        )
    }

    override fun logPhoneNumberEvent(value: String?) {
        postAdEventsLogger.logAddPropertyContactNumberEvent(
            FirebaseEventsEnums.ADD_PROPERTY_PHONE_NUMBER.value, value
        )
    }

    override fun logPriceEvent(value: String?) {
        postAdEventsLogger.logAddPropertyPriceEvent(FirebaseEventsEnums.ADD_PROPERTY_PRICE.value, value)
    }

    override fun logPropertyTypeChangeEvent(value: String?) {
        postAdEventsLogger.logAddPropertyPropertyTypeEvent(
            FirebaseEventsEnums.ADD_PROPERTY_PROPERTY_TYPE.value, value
        )
    }

    /**
     * The city title is always taken in the primary language, and the location uses titleLang1.
     * Missing values are sent as empty strings.
     */
    override fun logPropertyUploadedEventRevision1(
        purpose: String, interactedFrom: String, category: String,
        locationId: String, price: String, beds: String, baths: String, area: String, status: String, listingStatus: String
    ) {
        val location = adInfo?.location?.titleLang1 ?: ""
        val city = adInfo?.selectedCity?.getCityTitle(Configuration.PRIMARY_LANGUAGE) ?: ""
        postAdEventsLogger.logPropertyUploadedEvent(
            purpose,
            interactedFrom,
            category,
            locationId,
            price,
            beds,
            baths,
            area,
            status,
            listingStatus,
            location,
            city
        )
    }

    override fun logPurposeChangeEvent(value: String?, value1: String?) {
        postAdEventsLogger.logAddPropertyPurposeEvent(
            FirebaseEventsEnums.PURPOSE.value, value, value1
        )
    }

    override fun logResidenceTypeChangeEvent(residenceType: String) {
        postAdEventsLogger.logAddPropertyPropertyTypeEvent(
            FirebaseEventsEnums.ADD_PROPERTY_RESIDENCE_TYPE.value, residenceType
        )
    }

    /**
     * Logs the draft save with the city title in the primary language, which is null when no city
     * is selected.
     */
    override fun logSaveAsDraftEvent(isEdit: Boolean) {
        postAdEventsLogger.logSaveAsDraftAdEvent(
            adInfo?.selectedCity?.getCityTitle(Configuration.PRIMARY_LANGUAGE), isEdit, adInfo
        )
    }

    override fun logSelectLocationEvent() {
        postAdEventsLogger.logAddPropertySelectLocationEvent(
            FirebaseEventsEnums.ADD_PROPERTY_SELECT_LOCATION.value
        )
    }

    override fun logSubPropertyTypeChangeEvent(
        subPropertyParam: String?, activeState: String?, quantityParam: String?
    ) {
        postAdEventsLogger.logAddPropertySubPropertyTypeEvent(
            FirebaseEventsEnums.ADD_PROPERTY_SUB_PROPERTY_TYPE.value, subPropertyParam, activeState, quantityParam
        )
    }

    override fun logTitleEvent(value: String?) {
        postAdEventsLogger.logAddPropertyTitleEvent(FirebaseEventsEnums.ADD_PROPERTY_TITLE.value, value)
    }

    /**
     * Logs a buy-now tap on the add property page. No screen is opened, and activity, source and
     * requestCode are not used.
     */
    override fun openPurchaseQuotaCreditsScreen(activity: Activity?, source: String?, requestCode: Int) {
        postAdEventsLogger.logInteractionBuyNowEvent(FirebaseEventsEnums.TAP, PageNamesEnum.PAGE_ADD_PROPERTY)
    }

    override fun openWithClearStack(context: Context?) {
        iPmContract.openWithClearStack(context)
    }

    override fun publishOnBoardingEvent() {

    }

    override fun setFeedbackStats() {
        iPmContract.updateAdUpgradeCountForFeedback()
    }

    /**
     * Clears one allow flag so that a response still in flight for it is dropped. isTitle wins
     * when both are true, and with neither set nothing changes.
     */
    fun stopAutoContentGeneration(isTitle: Boolean = false, isDescription: Boolean = false) {
        if (isTitle) {
            allowTitleGeneration = false
        } else if (isDescription) {
            allowDescriptionGeneration = false
        }
    }

    /**
     * Sends the edited ad and returns LiveData that holds loading until the result arrives. An ad
     * without regaAdInfo gets an error with an empty message and no request is made.
     */
    fun updateAd(isUploadNow: Boolean): LiveData<Resource<Any>> {
        val mutableLiveData = MutableLiveData<Resource<Any>>()
        mutableLiveData.value = Resource.loading()
        viewModelScope.launch {
            val adInfo = adInfo
            if (adInfo?.regaAdInfo == null) {
                mutableLiveData.value = Resource.error("")
            } else {
                // Only the amenity entries of the current feature groups are converted into the
                // request model.
                val selectedFeaturesId: ArrayList<Features> =
                    getAmenitiesOnly(getCurrentPropertyFeaturesGroupList())
                val adLegionModel = PostAdInfoLegion.toAdInfoPostLegion(adInfo, selectedFeaturesId)
                val productIdIfApplicable = productIdIfApplicable
                // When credits cover the product, the ad status is set to active locally, but the
                // product id is sent only when isUploadNow is true. A deferred upload sends a null
                // product id.
                if (productIdIfApplicable != null) {
                    adLegionModel.productId = if (isUploadNow) productIdIfApplicable else null
                    adInfo.status = PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE
                }
                val result = adPostingRepository.updateAd(adInfo.propertyId, adLegionModel)
                mutableLiveData.value = (result) as Resource<Any>
            }
        }
        return mutableLiveData
    }

    /**
     * Left empty so that no email error is ever added here.
     */
    override fun validateEmail(
        errorInSections: ArrayList<AddPropertyErrorTypEnum>, adInfo: AdInfo
    ) {
        // Email is not validated here
    }

    /**
     * A null price, zero or a negative price adds ERROR_PRICE; 0.0 fails and 0.01 passes.
     */
    override fun validatePrice(errorInSections: ArrayList<AddPropertyErrorTypEnum>, price: Double?) {
        if (price == null || price <= 0) {
            errorInSections.add(AddPropertyErrorTypEnum.ERROR_PRICE)
        }
    }

    /**
     * The main-language title and description are always checked. The second-language ones are
     * checked only when their translation flag is not true, so a null ad or a null flag still
     * leads to the check.
     */
    override fun validateTitleAndDescriptionViews(errorInSections: ArrayList<AddPropertyErrorTypEnum>) {
        val adInfo: AdInfo? = adInfo
        if (checkIfTitleIsNotValid(adInfo)) {
            errorInSections.add(AddPropertyErrorTypEnum.ERROR_PROPERTY_TITLE_MIN)
        }
        if (adInfo?.isTitleTranslationEnable != true && checkIfTitleArIsNotValid(adInfo)) {
            errorInSections.add(AddPropertyErrorTypEnum.ERROR_PROPERTY_TITLE_MIN_LANG_2_REVERSE)
        }
        if (checkIfDescriptionIsNotValid(adInfo)) {
            errorInSections.add(AddPropertyErrorTypEnum.ERROR_PROPERTY_DESCRIPTION_MIN)
        }
        if (adInfo?.isDescriptionTranslationEnable != true && checkIfDescriptionArIsNotValid(adInfo)) {
            errorInSections.add(AddPropertyErrorTypEnum.ERROR_PROPERTY_DESCRIPTION_MIN_LANG_2_REVERSE)
        }
    }

    /**
     * True when the current type id is not in the baths-optional list; a null type id is looked up
     * as null.
     */
    private fun isBathNotOptional(): Boolean {
        return !ConfigurationPM.propertyTypeIdsWithBathsOptional
            .contains(adInfo?.adTypeInfo?.typeId)
    }

    /**
     * Passes when baths do not apply or are optional for this type. Otherwise a null or empty
     * value fails, any value other than "0" passes, and "0" passes only for types in
     * AD_TYPE_IDS_CAN_HAVE_0_BATHS. For example, "2" passes, and "0" for a type not in that list
     * fails.
     */
    private fun isBathValueValid(baths: String?, typeId: Int?): Boolean {
        return if (!isBathsApplicable()) {
            true
        } else if (!isBathNotOptional()) {
            true
        } else if (baths.isNullOrEmpty()) {
            false
        } else if (baths != "0") {
            true
        } else {
            ConfigurationPM.AD_TYPE_IDS_CAN_HAVE_0_BATHS.contains(typeId)
        }
    }

    private fun isBathsApplicable(): Boolean {
        return Configuration.propertyTypeIdsWithBaths.contains(adInfo?.adTypeInfo?.typeId)
    }

    private fun isBedNotOptional(): Boolean {
        return !ConfigurationPM.propertyTypeIdsWithBedsOptional
            .contains(adInfo?.adTypeInfo?.typeId)
    }

    private fun isBedsApplicable(): Boolean {
        return Configuration.propertyTypeIdsWithBeds.contains(adInfo?.adTypeInfo?.typeId)
    }

    /**
     * Adds this form's own errors after the base class has added its errors to the same list.
     */
    override fun addUpErrorsInList(
        adInfo: AdInfo,
        errorInSections: ArrayList<AddPropertyErrorTypEnum>,
        errorGoogleMap: Boolean, isAreaValid: Boolean, isEmailValid: Boolean,
        isPhoneNumberValid: Boolean, isMobileNumberValid: Boolean
    ) {
        super.addUpErrorsInList(
            adInfo,
            errorInSections,
            errorGoogleMap,
            isAreaValid,
            isEmailValid,
            isPhoneNumberValid,
            isMobileNumberValid
        )
        if (adInfo.adTypeInfo == null) {
            errorInSections.add(AddPropertyErrorTypEnum.ERROR_PROPERTY_TYPE)
        }
        if (adInfo.location == null) {
            errorInSections.add(AddPropertyErrorTypEnum.ERROR_LOCATION)
        }
        // Beds and baths are checked only when isMobileNumberValid is false. A bed value is
        // required for types that have beds and do not list them as optional, and an empty value
        // or "0" adds ERROR_BEDROOMS.
        if (!isMobileNumberValid) {
            if (isBedsApplicable()) {
                if (isBedNotOptional()) {
                    if (adInfo.beds.isNullOrEmpty() || adInfo.beds == "0") {
                        errorInSections.add(AddPropertyErrorTypEnum.ERROR_BEDROOMS)
                    }
                }
            }
            // A missing type id is passed as 0 into the zero-baths lookup.
            if (!isBathValueValid(adInfo.baths, adInfo.adTypeInfo?.typeId ?: 0)) {
                errorInSections.add(AddPropertyErrorTypEnum.ERROR_BATHROOMS)
            }
        }
        if (adInfo.selectedCity == null) {
            errorInSections.add(AddPropertyErrorTypEnum.ERROR_CITY)
        }
    }

    /**
     * Loads the ad details and keeps the form metadata from them for getApplicablePropertyTypes,
     * so that method has data only after this call has finished.
     */
    override fun loadPropertyDetail(propertyId: String?): MutableLiveData<Resource<Any>> {
        val mutableLiveData = MutableLiveData<Resource<Any>>()

        viewModelScope.launch {
            // Loading is set inside the coroutine. A null propertyId returns right after, so the
            // LiveData stays in loading.
            mutableLiveData.value = Resource.loading()
            if (propertyId == null) {
                return@launch
            }
            val result = adPostingRepository.getAdDetail(propertyId)
            // A result whose data is null or has no metadata clears any metadata stored earlier.
            val uiAdInfoMetaData = result.data as UiAdInfoMetadata?
            adFormMetaData = uiAdInfoMetaData?.metadata
            mutableLiveData.value = result as Resource<Any>
        }
        return mutableLiveData
    }

    /**
     * Returns the features screen class directly rather than asking iPmContract.
     */
    fun getFeatureActivityRevision1ClassName(): Class<AddPropertyFeaturesActivityRevision1> {
        return AddPropertyFeaturesActivityRevision1::class.java
    }
}
