/*
 * Holds the ad being created or edited in a LiveData, validates it and prepares it for upload, as
 * the open base that screen-specific view models extend. Callers read the ad through adInfo and
 * run validPropertyInfo or addUpErrorsInList to collect section errors. They then call
 * preUploadProperty to stamp status, area, job id and cover photo, and hand the ad to an upload
 * service or to propertyUploadRepository through processPostAdRequest. Repositories are nullable
 * fields assigned from outside, and several methods dereference them with !!, so they must be set
 * first. Image status and progress are changed in place inside the ad's image list, while many
 * open hooks (analytics, feature flags, validators) do nothing or return fixed defaults here for
 * subclasses to override.
 */
package com.talrinia.pm.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.dao.CurrencyUnitsDao
import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.enums.ImagePriorityAPITypesEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.ResidenceTypeEnum
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.interfaces.OnSuccessListener
import com.talrinia.common.model.CoverPhoto
import com.talrinia.common.model.Features
import com.talrinia.common.model.FeaturesGroup
import com.talrinia.common.model.FeaturesWithGroup
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.LocationBreadCrumb
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.QuotaCreditsInfo
import com.talrinia.common.model.TypeFeatures
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CrossCityModel
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.api6.Images
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.model.useraccounts.LicenseNumber
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.ui.dialog.ConfirmationDialog
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.DefaultCityHandlerBase
import com.talrinia.common.util.Logger
import com.talrinia.common.util.PropertyTypeDrawableUtilsBase
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.Utils
import com.talrinia.locations.LocationsRepository
import com.talrinia.networking.models.PriceCheckModel
import com.talrinia.networking.toblerone.TobleroneService
import com.talrinia.pm.R
import com.talrinia.pm.enums.AddPropertyFieldEnum
import com.talrinia.pm.enums.AddPropertyStatusEnum
import com.talrinia.pm.repository.FeaturesRepository
import com.talrinia.pm.repository.ImageRepository
import com.talrinia.pm.repository.MediaUploadRepositoryLegion
import com.talrinia.pm.repository.MyPropertiesRepository
import com.talrinia.pm.repository.PropertyUploadRepositoryApi8
import com.talrinia.pm.repository.TobleroneSyncRepository
import com.talrinia.pm.service.PropertyUploadServiceBase
import com.talrinia.pm.ui.activity.AdActivityBase.AddPropertyErrorTypEnum
import com.talrinia.pm.utils.ConfigurationPM
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.android.gms.common.util.Strings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

open class AddPropertyViewModelBase(application: Application) : BaseViewModel(application) {

    /**
     * Each log and publish method from here through the ten-argument logPropertyUploadedEvent has
     * an empty body, so calling them on this class records nothing. Screens can call them
     * unconditionally, and a subclass that wants analytics overrides the open ones.
     */
    open fun logUploadListingEvent(status: String) {

    }

    open fun prefilDeletedImages(propertyInfo: AdInfo) {

    }

    open fun saveDraftFailedProperty(propertyInfoModel: AdInfo?) {

    }

    open fun logRemainingInstallmentsEvent() {}

    open fun logImageDragEvent(listingId: String?) {}

    open fun logAdvanceAmountEvent() {}

    open fun logFeaturesAddedEvent(featuresCount: String?, listingId: String?) {

    }

    open fun logInstallmentsAvailableEvent(firebaseEventsEnums: FirebaseEventsEnums?) {

    }

    open fun logMonthlyInstallmentEvent() {

    }

    open fun logContentGenerationEvent(section: String, status: String) {}

    open fun logFullyFurnishedEvent(interactedFrom: String?, apiStatus: String?, listingId: String?) {

    }

    open fun logPossessionAvailableEvent(firebaseEventsEnums: FirebaseEventsEnums?) {

    }

    open fun logPropertyTypeChangeEvent(propertyType: String?) {

    }

    open fun logMapViewTapEvent(clusterId: LocationInfo?, interactedFrom: String?, apiStatus: String?, isSellerViewEvent: Boolean?) {

    }

    open fun logLocationSelectedEvent(interactedFrom: String?) {

    }

    open fun logResidenceTypeChangeEvent(residenceType: String) {

    }

    open fun logCameraImageEvent(purpose: String) {

    }


    open fun logPriceEvent(listingId: String?) {

    }

    open fun logBedsEvent(listingId: String?) {

    }

    open fun logBathsEvent(listingId: String?) {

    }

    open fun logAreaEvent(listingId: String?) {

    }

    open fun logCitySelectedEvent(interactedFrom: String?) {

    }

    open fun logContactNumberEvent(userId: String?) {

    }

    open fun logDescriptionEvent(listingId: String?) {

    }

    open fun logEmailEvent(userId: String?) {

    }

    open fun logForecloseEvent(listingId: String?) {

    }

    open fun logGalleryImageEvent(listingId: String?) {

    }

    open fun logMobileNumberEvent(userId: String?) {

    }

    open fun logPhoneNumberEvent(userId: String?) {

    }

    open fun logSubPropertyTypeChangeEvent(propertyType: String?, interactedFrom: String?, locationId: String?) {

    }

    open fun logTitleEvent(listingId: String?) {

    }

    open fun publishAddPropertyEvent(interactedFrom: String?) {

    }

    open fun publishLocationTapEvent(propertyInfo: AdInfo?, isLikelyUsed: Boolean) {

    }

    open fun publishAttachImageEvent(fromWhere: String?, propertyInfo: AdInfo?) {

    }

    open fun publishBeginCheckoutEvent(propertyType: FirebaseEventsEnums?, interactedFrom: String?, addFinder: String?, propertyInfo: AdInfo?) {

    }

    open fun publishUploadPropertySuccess(propertyInfo: AdInfo?) {

    }

    open fun logFeaturesScreenEvent(amenitiesCount: String?, listingId: String?) {

    }

    open fun logSaveAsDraftEvent(shouldShowSuccessDialog: Boolean) {

    }

    open fun logHidePriceEvent() {

    }

    open fun logContactSupportEvent(status: Int) {

    }

    open fun logLearnHowEvent(interactedFrom: String?, statis: Int) {

    }

    open fun logSelectLocationEvent() {

    }

    open fun logPlotFinderInputEvent() {

    }

    open fun logCityTapEvent() {

    }

    open fun logPlotFinderItemSelectedEvent() {

    }

    open fun logGuidelinePageOpenedEvent(interactedFrom: String?) {

    }

    open fun publishLocationPinMovedEvent(propertyInfo: AdInfo?) {

    }

    open fun publishOnBoardingEvent() {
    }

    open fun publishUploadProperty(isUpdate: Boolean, propertyInfo: AdInfo?) {

    }

    open fun logPriceCheckInfoEvent() {

    }

    open fun logPurposeChangeEvent(interactedFrom: String?, listingStatus: String?) {

    }

    open fun logMyPropertiesScreenviewEvent(listingStatus: String?) {

    }

    /**
     * Unlike logPropertyUploadedEvent, this takes non-null strings, so a Kotlin caller must
     * substitute values such as empty strings for missing fields before calling.
     */
    open fun logPropertyUploadedEventRevision1(
        purpose: String,
        interactedFrom: String,
        category: String,
        locationId: String,
        price: String,
        beds: String,
        baths: String,
        area: String,
        status: String,
        listingStatus: String
    ) {

    }

    open fun logPropertyUploadedEvent(
        purpose: String?,
        interactedFrom: String?,
        category: String?,
        locationId: String?,
        price: String?,
        beds: String?,
        baths: String?,
        area: String?,
        status: String?
    ) {

    }

    /**
     * Unlike the nine-argument overload above, this one is final, so no subclass can attach
     * behaviour to it; calls that pass listingStatus end in this empty body.
     */
    fun logPropertyUploadedEvent(
        purpose: String?,
        interactedFrom: String?,
        category: String?,
        locationId: String?,
        price: String?,
        beds: String?,
        baths: String?,
        area: String?,
        status: String?,
        listingStatus: String?
    ) {

    }

    /**
     * typeFeaturesMap and featuresWithGroups live in the companion, so every instance of this view
     * model shares them, and whatever one instance writes there the next one reads. The tab
     * constants fix the order in which addPropertyTypeTabs inserts tabs, and the mapping used by
     * getTabPositionOfPropertyType and getPropertyTypeEnumFromTabPosition.
     */
    companion object {
        protected val TAG: String? = AddPropertyViewModelBase::class.java.canonicalName
        private const val TAB_POSITION_RESIDENTIAL = 0
        private const val TAB_POSITION_PLOT = 1
        private const val TAB_POSITION_COMMERCIAL = 2
        var typeFeaturesMap = ArrayList<TypeFeatures>()
        var featuresWithGroups: ArrayList<FeaturesWithGroup>? = null
        const val INITIAL_POSITION = -1

    }

    /**
     * Used by setCurrentPropertyFeaturesGroupList because Gson reads the declared generic field
     * type ArrayList<FeaturesGroup> from this class, so the elements come back as FeaturesGroup
     * objects. A bare list round-trip would lose that element type to erasure.
     */
    data class FeaturesGroupHolder(val featuresWithGroup: ArrayList<FeaturesGroup>)

    //DAOs
    @JvmField
    var currencyUnitsDao: CurrencyUnitsDao? = null

    var crossCityModel: CrossCityModel? = null

    /**
     * Starts as an empty PriceCheckModel and is replaced only through setPriceCheckModel, so
     * getPriceCheckModel never returns null.
     */
    private var priceCheckModel: PriceCheckModel = PriceCheckModel()

    //region Repositories & Services
    lateinit var propertyTypesRepository: PropertyTypesRepository
    @JvmField
    var featuresRepository: FeaturesRepository? = null
    @JvmField
    var mediaUploadRepository: MediaUploadRepositoryLegion? = null
    @JvmField
    var propertyUploadRepository: PropertyUploadRepositoryApi8? = null
    @JvmField
    var myPropertiesRepository: MyPropertiesRepository? = null
    @JvmField
    var tobleroneService: TobleroneService? = null
    @JvmField
    var databaseSyncRepository: TobleroneSyncRepository? = null

    @JvmField
    var locationsRepository: LocationsRepository? = null
    /**
     * Open accessor so a subclass can supply another repository; getCityById, citiesFromAlgolia
     * and getNeighbourhoodForLocation still read the field directly, not this getter.
     */
    open fun getLocationRepository():LocationsRepository? {
        return locationsRepository
    }

    @JvmField
    var imageRepository: ImageRepository? = null
    @JvmField
    var areaUnitsRepository: AreaRepository? = null

    open fun isShowLowQuotaDialog(): Boolean {
        return false
    }
    //endregion

    var imagePriorityAPITypesEnum = ImagePriorityAPITypesEnum.TOBLERONE
    /**
     * Takes no argument and changes nothing: it returns Configuration.areaUnitsList, the same
     * source as areaUnits, not the areaUnitInfoList field filled by the one-argument overload.
     */
    fun setAreaUnitInfoList(): List<AreaUnitInfo> {
        return Configuration.areaUnitsList
    }

    open fun clearImagesForPostAnotherAd() {}

    open fun blockUiOnLoader() = false
    /**
     * Counts the images on the current ad; a null ad or null image list yields 0 instead of
     * throwing.
     */
    open fun getImagesCount(): Int {
        return adInfo?.imagesList?.size ?: 0
    }

    /**
     * Uses postValue, so the new ad reaches adInfoLiveData asynchronously on the main thread, and
     * reading adInfo right after this call can still return the previous value. For the same
     * reason it may be called from a background thread.
     */
    open fun setAdInfo(adInfo: AdInfo) {
        adInfoLiveData?.postValue(adInfo)
    }
    /**
     * Loads the ad with its images from local storage by its local id, converted to a string and
     * scoped to the signed-in user's id. The repository result is cast to LiveData<AdInfo>, and
     * myPropertiesRepository must be set first.
     */
    open fun getAdInfoLocal(adId: Int): LiveData<AdInfo>? = myPropertiesRepository!!.getAdWithImagesLocal(adId.toString(), userManager.userId) as LiveData<AdInfo>

    fun getPropertyTypeByTypeId(typeId: Int): PropertyTypeInfo? =
        propertyTypesUtils.getPropertyTypeByTypeId(typeId)

    /**
     * Plain flag, false by default; getIsPrimaryInfoUpdatable returns it unless a subclass
     * overrides that getter.
     */
    var isPrimaryInfoUpdatable = false

    open fun getIsPrimaryInfoUpdatable(): Boolean {
        return isPrimaryInfoUpdatable
    }

    /**
     * Holds the ad being added or edited, and adInfo reads its current value. It starts null and
     * the init block below creates it, which works because property initializers and init blocks
     * run in declaration order. setAdInfoLiveData can swap in another instance, after which every
     * reader sees the new one.
     */
    private var adInfoLiveData: MutableLiveData<AdInfo?>? = null

    /**
     * Read by getSelectedId: a stored key of "0" maps to -2 only while this is false.
     */
    var isPropertyEdit = false

    protected open fun getDefaultAdInfo():AdInfo{
        return AdInfo()
    }

    private var showFeatures = ObservableBoolean(true)

    /**
     * Resolves a stored key such as beds or baths to the id of its list entry, and the order of
     * checks matters. A key of "0" on a new ad returns -2 before the null check, and null returns
     * -1. Otherwise a case-insensitive key match returns that entry's id, while no match or a null
     * list gives -1. Example: key "3" on an entry with id 7 returns 7, whereas "0" returns -2 for
     * a new ad but is looked up normally when editing.
     */
    private fun getSelectedId(id: String?, list: List<KeyValueModel<*>>?): Int {
        if (id.equals("0") && !isPropertyEdit) return -2
        if (id == null) return -1
        list?.find { it.key.equals(id, ignoreCase = true) }?.let {
            return it.id
        } ?: return -1

    }

    /**
     * Returns the index of the first entry whose key equals id ignoring case, or -1 when the list
     * or id is null or nothing matches. Example: keys ["1","2","3"] with id "2" give 1. This
     * differs from getSelectedId, which returns the entry's own id rather than its position.
     */
    private fun getPositionAgainstKey(id: String?, list: List<KeyValueModel<*>>?): Int {
        if (list != null && id != null) {
            for (i in 0 until list.size) {
                if (list[i].key.equals(id, ignoreCase = true))
                    return i
            }
        }
        return -1
    }
    /**
     * Passed to the repository by getAreaInfolList; replacing it through setAreaUnitsKeyModel
     * affects only later calls, not LiveData already returned.
     */
    private var areaUnitsKeyModel: MutableLiveData<Any> = MutableLiveData()

    protected fun setAreaUnitsKeyModel(areaUnitsKeyModel: MutableLiveData<Any>) {
        this.areaUnitsKeyModel = areaUnitsKeyModel
    }

    /**
     * The cast to MutableLiveData<List<AreaUnitInfo>> is unchecked because of erasure, so it never
     * fails at this line, and a wrong element type would surface only where the list is read.
     * Requires areaUnitsRepository to be set.
     */
    fun getAreaInfolList(): LiveData<*> = areaUnitsRepository!!.getAreaUnitList(areaUnitsKeyModel as MutableLiveData<List<com.talrinia.common.model.api6.AreaUnitInfo>>)

    protected fun getAreaUnitsKeyModel(): MutableLiveData<Any> {
        return areaUnitsKeyModel
    }

    /**
     * Open so a subclass can return its own helper; the base returns the instance created together
     * with this view model.
     */
    open fun getPropertyStatusHelper(): PropertyStatusBaseHelper = propertyStatusHelper

    private var propertyStatusHelper = PropertyStatusBaseHelper()
    private var deletedImagesList = ArrayList<Images>()
    private var currencyInfoList: List<CurrencyInfo> = ArrayList()
    private var areaUnitInfoList: List<AreaUnitInfo> = ArrayList()
    private var currentPropertyFeaturesGroup = ArrayList<FeaturesGroup>()
    private var errorInSectionsLiveData = MutableLiveData<Any>()
    private var frequencyList: List<KeyValueModel<*>> = Configuration.frequencyList
    fun getFrequencyList() = frequencyList
    /**
     * Filled during construction by calling the open getBedsListForPropertyType with 0, so a
     * subclass override runs before that subclass's own properties are initialized. setBedList
     * replaces the list later.
     */
    private var bedList: List<KeyValueModel<*>> = getBedsListForPropertyType(0)
    protected fun setFrequencyList(list: List<KeyValueModel<*>>) {
        this.frequencyList = list
    }

    fun setBedList(bedList: List<KeyValueModel<*>>) {
        this.bedList = bedList
    }

    fun getBedList(): List<KeyValueModel<*>> {
        return bedList
    }

    /**
     * Initialized the same way as bedList, through the open getBathsListForPropertyType(0) during
     * construction.
     */
    private var bathList: List<KeyValueModel<*>> = getBathsListForPropertyType(0)
    fun getBathList(): List<KeyValueModel<*>> {
        return this.bathList
    }

    fun setBathList(bathList: List<KeyValueModel<*>>) {
        this.bathList = bathList
    }

    /**
     * Backs the save-draft button state: it starts true, enableSaveDraftButton recomputes it and
     * disableSaveDraft forces it false. Only the read-only StateFlow is exposed through
     * getSaveDraftEnabled, so collectors cannot change it.
     */
    private val _saveDraftEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val saveDraftEnabled: StateFlow<Boolean> = _saveDraftEnabled.asStateFlow()
    fun getSaveDraftEnabled() = saveDraftEnabled

    /**
     * postValue is asynchronous, so right after construction adInfoLiveData has no value and
     * adInfo returns null until the main thread delivers the ad from getDefaultAdInfo. Code
     * running in the same frame must handle a null adInfo.
     */
    init {
        if (adInfoLiveData == null) {
            adInfoLiveData = MutableLiveData()
        }
        adInfoLiveData!!.postValue(getDefaultAdInfo())
    }

    fun enableSaveDraftButton() {
        val enableSaveDraft = checkMandatoryFieldsAreFilled()
        _saveDraftEnabled.value = enableSaveDraft
    }

    /**
     * Returns true only when the cached ad has a valid selected city, a non-empty purpose id, a
     * property type, a valid location and a price above zero; a null ad returns false. Example:
     * with every other field valid, a price of 0.0 or null keeps save-draft disabled, while 1.0
     * enables it.
     */
    private fun checkMandatoryFieldsAreFilled():Boolean{
        val adInfoCached = adInfo ?: return false

        return  adInfoCached.selectedCity?.isValidLocation() == true &&
                !adInfoCached.purposeId.isNullOrEmpty() &&
                adInfoCached.adTypeInfo != null &&
                adInfoCached.location?.isValidLocation() == true &&
                (adInfoCached.price != null && adInfoCached.price!!.toDouble()  > 0)

    }

    fun disableSaveDraft() {
        _saveDraftEnabled.value = false
    }
    /**
     * Get and set the info for property to be uploaded to server
     */
    fun getAdInfoLiveData(): MutableLiveData<AdInfo?>? {
        return adInfoLiveData
    }

    /**
     * Replaces the live data object itself, so observers attached to the old instance stop
     * receiving updates, and the init block's default ad is not posted to the new one.
     */
    fun setAdInfoLiveData(adInfoLiveData: MutableLiveData<AdInfo?>?) {
        this.adInfoLiveData = adInfoLiveData
    }

    fun setAreaUnitInfoList(areaUnitInfoList: List<AreaUnitInfo>) {
        this.areaUnitInfoList = areaUnitInfoList
    }

    open fun getAreaUnitInfoList(): List<AreaUnitInfo> {
        return areaUnitInfoList
    }

    open fun resetAdInfoModelInCache() {}

    open fun resetAdInfoModelInCache(clearImages: Boolean) {}

    fun getSelectedCurrencyUnit(): CurrencyInfo {
        return currencyRepository.getSelectedCurrencyUnit()
    }

    fun getDefaultCurrencyUnit(): CurrencyInfo? {
        return currencyRepository.getDefaultCurrencyUnit()
    }

    fun setCurrencyInfoList(currencyInfoList: List<CurrencyInfo>) {
        this.currencyInfoList = currencyInfoList
    }

    fun getCurrencyInfoList(): List<CurrencyInfo> {
        return currencyInfoList
    }

    fun getDeletedImagesList(): ArrayList<Images> {
        return deletedImagesList
    }

    fun setDeletedImagesList(deletedImagesList: ArrayList<Images>) {
        this.deletedImagesList = deletedImagesList
    }

    /**
     * Reads the live data's current value, so it reflects setValue calls immediately but reflects
     * postValue calls only after the main thread runs them.
     */
    open val adInfo: AdInfo?
        get() = adInfoLiveData?.value

    /**
     * Returns the selected property type's typeId, or -1 when no ad or no type is set.
     */
    fun getSelectedSubPropertyTypeId(): Int {
        val propertyInfo = adInfo
        return if (propertyInfo != null && propertyInfo.adTypeInfo != null) {
            propertyInfo.adTypeInfo!!.typeId
        } else -1
    }

    /**
     * Asks a freshly created drawable utils object for the resource id; a subclass can override
     * either method to supply other icons.
     */
    open fun getPropertyTypeIcon(propertyTypeId: Int): Int? {
        return getPropertyTypeDrawableUtils()?.getDrawableResource(propertyTypeId)
    }

    open fun getPropertyTypeDrawableUtils(): PropertyTypeDrawableUtilsBase? {
        return PropertyTypeDrawableUtilsBase()
    }

    fun getSelectedBathKey(): Int {
        return getPositionAgainstKey(adInfo?.baths, bathList)
    }

    fun getSelectedBathId(): Int {
        return getSelectedId(adInfo?.baths, bathList)
    }

    /**
     * Unlike the bath and frequency lookups, which use safe calls and give -1 for a missing ad,
     * this uses adInfo!! and throws when no ad has been delivered yet.
     */
    fun getSelectedBedKey(): Int {
        return getPositionAgainstKey(adInfo!!.beds, bedList)
    }

    fun getSelectedBedId(): Int {
        return getSelectedId(adInfo?.beds, bedList)
    }

    fun getSelectedFrequencyKey(): Int {
        return getPositionAgainstKey(adInfo?.rentFrequency, frequencyList)
    }

    /**
     * Compares as Long against the type ids each PropertyTypeEnum reports for this application.
     * The branches are tried in the order commercial, residential, plots, and any other id falls
     * back to the residential tab. Example: the plots id returns 1.
     */
    fun getTabPositionOfPropertyType(propertyTypeId: Int): Int =
        when (propertyTypeId.toLong()) {
            PropertyTypeEnum.COMMERCIAL.getTypeId(getApplication<Application>()).toLong() -> TAB_POSITION_COMMERCIAL
            PropertyTypeEnum.RESIDENTIAL.getTypeId(getApplication<Application>()).toLong() -> TAB_POSITION_RESIDENTIAL
            PropertyTypeEnum.PLOTS.getTypeId(getApplication<Application>()).toLong() -> TAB_POSITION_PLOT

            else -> TAB_POSITION_RESIDENTIAL

        }
    /**
     * Inverse of getTabPositionOfPropertyType: 2 maps to COMMERCIAL, 1 to PLOTS, and 0 or any
     * other position, including -1, to RESIDENTIAL.
     */
    fun getPropertyTypeEnumFromTabPosition(tabPosition: Int):PropertyTypeEnum{
        return when (tabPosition) {
            TAB_POSITION_COMMERCIAL -> PropertyTypeEnum.COMMERCIAL
            TAB_POSITION_PLOT -> PropertyTypeEnum.PLOTS
            else -> PropertyTypeEnum.RESIDENTIAL
        }
    }

    /**
     * Builds three text tabs from the same row layout and inserts them at the fixed positions
     * residential 0, plot 1 and commercial 2, so each tab's index matches the constants used by
     * the two mapping methods above. Does nothing when the TabLayout is null, and calling it again
     * adds another set of tabs.
     */
    fun addPropertyTypeTabs(context: Context, mPropertyTypeTabs: TabLayout?) {
        if (mPropertyTypeTabs == null) return

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewResidential = inflater.inflate(R.layout.row_ad_type_tabs, null, false) as TextView
        viewResidential.text = context.getString(R.string.lbl_ad_type_homes)

        val viewCommercial = inflater.inflate(R.layout.row_ad_type_tabs, null, false)
        val viewPlot = inflater.inflate(R.layout.row_ad_type_tabs, null, false)

        (viewCommercial as TextView).text = context.getString(R.string.lbl_ad_type_commercial)
        (viewPlot as TextView).text = context.getString(R.string.lbl_ad_type_plots)
        mPropertyTypeTabs.addTab(
            mPropertyTypeTabs.newTab().setCustomView(viewResidential.rootView),
            TAB_POSITION_RESIDENTIAL
        )
        mPropertyTypeTabs.addTab(
            mPropertyTypeTabs.newTab().setCustomView(viewPlot.rootView),
            TAB_POSITION_PLOT
        )
        mPropertyTypeTabs.addTab(
            mPropertyTypeTabs.newTab().setCustomView(viewCommercial.rootView),
            TAB_POSITION_COMMERCIAL
        )
    }

    fun getCurrentPropertyFeaturesGroupList(): ArrayList<FeaturesGroup> {
        return currentPropertyFeaturesGroup
    }


    /**
     * Later changes to the caller's list or its groups do not reach currentPropertyFeaturesGroup.
     * The getter hands out this stored copy itself, however, so edits made through
     * getCurrentPropertyFeaturesGroupList do change it.
     */
    fun setCurrentPropertyFeaturesGroupList(featuresWithGroup: ArrayList<FeaturesGroup>) {
        // Serializing and parsing back stores a deep copy of the groups
        val json = Gson()
        val parsedFeaturesGroup = json.fromJson(
            json.toJson(FeaturesGroupHolder(featuresWithGroup)),
            FeaturesGroupHolder::class.java
        ) as FeaturesGroupHolder
        currentPropertyFeaturesGroup = parsedFeaturesGroup.featuresWithGroup
    }

    fun getErrorInSectionsLiveData(): MutableLiveData<Any> {
        return errorInSectionsLiveData
    }

    fun setErrorInSectionsLiveData(errorInSectionsLiveData: MutableLiveData<Any>) {
        this.errorInSectionsLiveData = errorInSectionsLiveData
    }
    fun getShowFeatures(): ObservableBoolean {
        return showFeatures
    }
    fun setShowFeatures(showFeatures: ObservableBoolean) {
        this.showFeatures = showFeatures
    }

    /**
     * Returns a two-element list with the title at index 0 and the description at index 1, read
     * from the application's resources; the other get...Strings methods below keep the same
     * title-then-description order.
     */
    fun getBedsBathsStrings(): List<String> {
        val application = getApplication<Application>()
        return ArrayList<String>().apply {
            add(application.resources.getString(R.string.STR_TITLE_BEDS_BATHS))
            add(application.resources.getString(R.string.STR_DESC_BEDS_BATHS))
        }
    }

    /**
     * Maps each non-null currency to its title in the language read from preferences, keeping the
     * order of currencyInfoList; the result is empty until setCurrencyInfoList is called.
     */
    fun getCurrencyList(): List<String> {
        val currencyList = ArrayList<String>()
        for (currencyInfoApi6 in currencyInfoList) {
            if (currencyInfoApi6 != null) {
                currencyList.add(currencyInfoApi6.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler)))
            }
        }
        return currencyList
    }


    val areaUnits: List<AreaUnitInfo>
        get() = Configuration.areaUnitsList

    /**
     * Reads the default unit from areaRepository, a member distinct from the areaUnitsRepository
     * field that preUploadProperty uses for the same kind of lookup.
     */
    val defaultAreaUnit: AreaUnitInfo
        get() {
            val areaUnitInfo = areaRepository.getPropertyManagementDefaultAreaUnit()
            return areaUnitInfo

        }
    fun getPriceAreaStrings(): List<String> {
        val application = getApplication<Application>()
        return ArrayList<String>().apply {
            add(application.resources.getString(R.string.STR_TITLE_PRICE_AREA))
            add(application.resources.getString(R.string.STR_DESC_PRICE_AREA))
        }

    }
    fun getPropertyTypeStrings(): List<String> {
        val application = getApplication<Application>()
        return ArrayList<String>().apply {
            add(application.resources.getString(R.string.STR_TITLE_PROPERTY_TYPE))
            add(application.resources.getString(R.string.STR_DESC_PROPERTY_TYPE))
        }
    }
    fun getLocationsStrings(): List<String> {
        val application = getApplication<Application>()
        return ArrayList<String>().apply {
            add(application.resources.getString(R.string.STR_TITLE_LOCATION))
            add(application.resources.getString(R.string.STR_DESC_LOCATION))
        }
    }

    /**
     * All ResidenceTypeEnum constants in declaration order; getDefaultResidenceType picks ALL
     * among them.
     */
    fun getApplicableResidenceTypes(): List<ResidenceTypeEnum> {
        return ResidenceTypeEnum.values().toList()
    }

    fun getDefaultResidenceType(): ResidenceTypeEnum{
        return  ResidenceTypeEnum.ALL
    }
    fun getDetailStrings(): List<String> {
        val application = getApplication<Application>()
        return ArrayList<String>().apply {
            add(application.resources.getString(R.string.STR_TITLE_DETAIL))
            add(application.resources.getString(R.string.STR_DESC_DETAIL))
        }
    }

    fun getPurposeStrings(): List<String> {
        val application = getApplication<Application>()
        return ArrayList<String>().apply {
            add(application.resources.getString(R.string.STR_TITLE_PURPOSE))
            add(application.resources.getString(R.string.STR_DESC_PURPOSE))
        }
    }
    fun getUploadNowLaterStrings(): List<String> {
        val application = getApplication<Application>()

        return ArrayList<String>().apply {
            add(application.resources.getString(R.string.STR_TITLE_UPLOAD_NOW_LATER))
            add(application.resources.getString(R.string.STR_DESC_UPLOAD_NOW_LATER))
        }
    }
    fun getPropertyImageAndFeturesString(): List<String> {
        val application = getApplication<Application>()
        return ArrayList<String>().apply {
            add(application.resources.getString(R.string.STR_TITLE_ADD_PHOTOS_FEATURES))
            add(application.resources.getString(R.string.STR_DESC_ADD_PHOTOS_FEATURES))
        }
    }
    fun getContactDetailStrings(): List<String> {
        val application = getApplication<Application>()
        return ArrayList<String>().apply {
            add(application.resources.getString(R.string.STR_TITLE_CONTACT_DETAIL))
            add(application.resources.getString(R.string.STR_DESC_CONTACT_DETAIL))
        }
    }

    /**
     * Does nothing when no ad has been delivered yet, since adInfo can still be null until the
     * posted default arrives.
     */
    fun setPropertyType(propertyTypeInfoApi6: PropertyTypeInfo?) {
        adInfo?.setAdTypeInfo(propertyTypeInfoApi6)
    }
    /**
     * Reports the user's choice through onOperationSuccess: the positive button passes true and
     * the negative button passes false, both with an empty message.
     */
    fun showDeletePropertyLocalDialog(
        activity: Activity?,
        messageText: String?,
        onSuccessListener: OnSuccessListener
    ) {
        ConfirmationDialog(
            activity,
            messageText,
            object : ConfirmationDialog.ConfirmationDialogCallBack {
                override fun onDialogPositiveButtonResponse() {
                    onSuccessListener.onOperationSuccess(true, "")
                }

                override fun onDialogNegativeButton() {
                    onSuccessListener.onOperationSuccess(false, "")
                }
            }
        ).show()
    }

    /**
     * Returns the repository's long result for the saved ad; myPropertiesRepository must be set.
     */
    fun savePropertyInfoLocal(propertyInfo: AdInfo?): Long {
        return myPropertiesRepository!!.savePropertyInfoLocal(propertyInfo)
    }

    /**
     * Any exception, including one from an unset repository, is logged and swallowed, so a failed
     * save never reaches the caller and the returned long is discarded.
     */
    fun saveFailedAd(propertyInfo: AdInfo?) {
        try {
            savePropertyInfoLocal(propertyInfo)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    open fun deletePropertyImageLocal(image: Images) {
        myPropertiesRepository!!.deletePropertyImageLocal(image)
    }

    /**
     * Deletes the ad first, then only those images that have no server imageId but a positive
     * local id, that is, rows that exist only in local storage. If deleting the ad throws, the
     * image loop is skipped because both steps share the same try.
     */
    fun deletePropertyLocal(propertyInfoApi6: AdInfo) {
        try {
            myPropertiesRepository!!.deletePropertyLocal(propertyInfoApi6)
            for (i in 0 until propertyInfoApi6.imagesList.size) {
                val image = propertyInfoApi6.imagesList[i]
                if (Strings.isEmptyOrWhitespace(image.imageId) && image.id > 0) {
                    deletePropertyImageLocal(image)
                }
            }
        } catch (e: Exception) {
            // failures while deleting local data are ignored
        }
    }

    /**
     * Clears the list in place, then assigns the same ad back with setValue so observers are
     * notified; setValue must run on the main thread. Nothing happens when the live data, its
     * value or the image list is null.
     */
    open fun clearImagesFromView() {
        if (adInfoLiveData != null && adInfoLiveData!!.value != null && adInfoLiveData!!.value!!.imagesList != null) {
            adInfoLiveData!!.value!!.imagesList.clear()
            adInfoLiveData!!.value = adInfo
        }
    }

    /**
     * Appends one error per failing section to errorInSections in a fixed order: property type,
     * city, location, area and price. Then, only when isLocationSelected is false, it checks
     * installments, title and description, furnishing, sub type, email, mobile and phone. The list
     * is never cleared here, so two calls with the same list add duplicates. validPropertyInfo
     * passes its initCall flag in the isLocationSelected position.
     */
    open fun addUpErrorsInList(
        propertyInfo: AdInfo,
        errorInSections: ArrayList<AddPropertyErrorTypEnum>,
        isPurposeSelected: Boolean,
        isPriceSelected: Boolean,
        isMobileNumberSelected: Boolean,
        isPhoneNumberSelected: Boolean,
        isLocationSelected: Boolean
    ) {
        // If Property Type is Not Selected
        if (propertyInfo.adTypeInfo == null) {
            errorInSections.add(AddPropertyErrorTypEnum.ERROR_PROPERTY_TYPE)
        }

        if(isFieldMandatory(AddPropertyFieldEnum.CITY)) {


            if(propertyInfo.selectedCity == null || !propertyInfo.selectedCity!!.isValidLocation){
                errorInSections.add(AddPropertyErrorTypEnum.ERROR_CITY)
            }
        }

        //If correct location is not selected
        if (propertyInfo.location == null || !propertyInfo.location!!.isValidLocation) {
            errorInSections.add(AddPropertyErrorTypEnum.ERROR_LOCATION)
        }
        //If valid area is not entered
        if (isFieldMandatory(AddPropertyFieldEnum.AREA)) {
            // Area is checked only when it is mandatory and a purpose is chosen. A null area
            // always fails, while a present area fails only when it is 0 or less and
            // isLocationSelected is false. Example: area 0.0 with the flag false adds ERROR_AREA,
            // and the same area with the flag true adds nothing.
            if (isPurposeSelected) {
                if (propertyInfo.area != null) {
                    if ((propertyInfo.area ?: 0.0) <= 0.0 && !isLocationSelected)
                        errorInSections.add(AddPropertyErrorTypEnum.ERROR_AREA)
                } else{
                    errorInSections.add(AddPropertyErrorTypEnum.ERROR_AREA)
                }

            }
        }
        // Price is validated whatever the value of isLocationSelected.
        validatePrice(errorInSections, propertyInfo.price)

        if (!isLocationSelected) {

            validateInstallmentsView(errorInSections)

            validateTitleAndDescriptionViews(errorInSections)

            validateFullyFurnished(errorInSections, isPriceSelected)

            // If sub property type is missing
            validateSubPropertyType(errorInSections)

            validateEmail(errorInSections, propertyInfo)

            // If mobile number is invalid or not provied
            if (propertyInfo.mobile == null || Strings.isEmptyOrWhitespace(propertyInfo.mobile.trim { it <= ' ' }) || !isMobileNumberSelected) {
                // Reached when the mobile is null, blank after trimming, or isMobileNumberSelected
                // is false, so a non-blank mobile still fails whenever that flag is false.
                errorInSections.add(AddPropertyErrorTypEnum.ERROR_MOBILE_NO_REQUIRED)
            }

            // If phone number is invalid
            if (isPhoneMandatory() && !Strings.isEmptyOrWhitespace(propertyInfo.phone) && !isPhoneNumberSelected) {
                // An empty phone adds no error: the check fires only when phone is mandatory,
                // non-blank and isPhoneNumberSelected is false.
                errorInSections.add(AddPropertyErrorTypEnum.ERROR_PHONE_NO_INVALID)
            }
        }
    }

    /**
     * Delegates entirely to StringUtils.isValidEmail; it is open so a subclass can replace the
     * check.
     */
    protected open fun validateEmail(errorInSections: ArrayList<AddPropertyErrorTypEnum>, propertyInfo: AdInfo) {
        // If email is invalid
        if (!StringUtils.isValidEmail(propertyInfo.email)) {
            errorInSections.add(AddPropertyErrorTypEnum.ERROR_PROPERTY_EMAIL)
        }
    }

    /**
     * Returns true only when errorInSections is empty after validation. A null ad adds nothing, so
     * the result then depends only on what the caller's list already held. isPriceEntered is
     * passed on as isPriceSelected, which reaches validateFullyFurnished, and initCall becomes
     * addUpErrorsInList's isLocationSelected.
     */
    open fun validPropertyInfo(
        errorInSections: ArrayList<AddPropertyErrorTypEnum>,
        isAreaSelected: Boolean,
        isPurposeSelected: Boolean,
        isMobileNumberSelected: Boolean,
        isPhoneNumberSelected: Boolean,
        isApproxSquareFtEntered: Boolean,
        isAddressValid: Boolean,
        isPriceEntered: Boolean,
        isLocationSelected: Boolean,
        initCall: Boolean
    ): Boolean {
        //add all the errors in list to be used for setting views with error
        if (adInfo != null) {
            addUpErrorsInList(
                adInfo!!,
                errorInSections,
                isPurposeSelected,
                isPriceEntered,
                isMobileNumberSelected,
                isPhoneNumberSelected,
                initCall
            )
        }

        return errorInSections.isEmpty()
    }

    /**
     * Example: null, 0.0 and -5.0 each add ERROR_PRICE, while 0.01 passes.
     */
    protected open fun validatePrice(errorInSections: ArrayList<AddPropertyErrorTypEnum>, price: Double?) {
        // If price is missing
        if (price == null || price <= 0) {
            errorInSections.add(AddPropertyErrorTypEnum.ERROR_PRICE)
        }
    }

    open fun validateSubPropertyType(errorInSections: ArrayList<AddPropertyErrorTypEnum>) {
        //this will be used to validate sub property type
    }

    /**
     * Stores complementary flags: isDraft true saves the draft tap target as true and the uploaded
     * one as false, and false does the reverse. A null argument throws at the !! before anything
     * is saved.
     */
    fun saveTapTarget(isDraft: Boolean?) {
        preferenceHandler.saveShowDraftPropertiesTapTarget(isDraft!!)
        preferenceHandler.saveShowUploadedPropertiesTapTarget(!isDraft)
    }

    open fun handleAreaUnitApi6PropertyModel(): Boolean {
        return false
    }

    open fun deleteImage(selectedImage: Images){
    }

    open fun getPropertyTypesByParentId(activity: Activity?, parentId: Int): List<PropertyTypeInfo?>? {
        return propertyTypesUtils.getPropertyTypeByParentTypeId(parentId)
    }

    fun getPropertyTypesByParentIdExcludingIds(parentId: Int, excludingTypeIds: List<Int>): List<PropertyTypeInfo?>? {
        return propertyTypesUtils.getPropertyTypesByParentIdExcludingIds(parentId, excludingTypeIds)
    }

    /**
     * Returns false without uploading when mediaUploadRepository is not set; otherwise it suspends
     * until the repository's upload result is known. A null ad throws at the !!.
     */
    suspend fun processImagesUploadingRequest(propertyInfo: AdInfo?): Boolean {
        val mediaUploadRepository = this.mediaUploadRepository ?: return false
        return mediaUploadRepository.uploadAdImages(propertyInfo!!)
    }

    /**
     * Prepares the current ad for upload by mutating it in place. It sets queue status PENDING at
     * the ADD_PROPERTY_API step, the draft flag to the opposite of isPublishingAd, the user id
     * when isSetUserIdWhilePostingAd allows, and the local creation time in milliseconds. It then
     * fills convertedArea, jobId and the cover photo, and finally posts the ad through setAdInfo.
     * A null ad turns every step into a no-op.
     */
    open fun preUploadProperty(isPublishingAd: Boolean) {
        adInfo?.setQueueStatus("", ApiStatusEnum.PENDING, AddPropertyStatusEnum.ADD_PROPERTY_API.getValue())
        adInfo?.setInDraft(!isPublishingAd)
        if (isSetUserIdWhilePostingAd()) {
            adInfo?.setUserId(userManager.userId)
        }
        adInfo?.setCreationDateLocal(System.currentTimeMillis())
        // convertedArea is filled only when both the unit and the area are set. With
        // isAreaConversionRequired false the raw area is copied; otherwise the area is converted
        // from the ad's unit to the default unit from areaUnitsRepository, which must then be set.
        if (adInfo?.areaUnitInfo != null && adInfo?.area != null) {
            val convertedArea = if (!isAreaConversionRequired()) {
                adInfo?.area ?: 0.0
            } else {
                ConversionUtils.getConvertedArea(
                    adInfo?.areaUnitInfo,
                    areaUnitsRepository!!.getPropertyManagementDefaultAreaUnit(),
                    adInfo?.area,
                    0
                ).toDouble()
            }
            adInfo?.setConvertedArea(convertedArea)
        }
        // A server property id always regenerates jobId from that id. Without one, a job id is
        // generated only when none exists yet, so repeated calls on a new ad keep the first job
        // id.
        if (!Strings.isEmptyOrWhitespace(adInfo?.propertyId)) {
            adInfo?.setJobId(Utils.getUniqueId(getApplication<Application>(), adInfo?.propertyId))
        } else if (Strings.isEmptyOrWhitespace(adInfo?.jobId)) {
            adInfo?.setJobId(Utils.getUniqueId(getApplication<Application>(), adInfo?.propertyId))
        }
        // The cover takes the first image's SMALL url, with the priority flag read from a boolean
        // resource. Without images the existing cover's url is blanked, and no cover photo object
        // is created when there is none.
        if (!adInfo?.imagesList.isNullOrEmpty()) {
            val coverPhoto = CoverPhoto()
            val context: Context = getApplication<Application>()
            coverPhoto.setUrl(
                adInfo?.imagesList?.get(0)?.getUrl(
                    ImageLoadingPriortiesEnum.SMALL,
                    context.resources.getBoolean(R.bool.is_toblerone_image_priority_enabled)
                )
            )
            adInfo?.setCoverPhoto(coverPhoto)
        } else {
            adInfo?.coverPhoto?.setUrl("")
        }
        // With the base adInfo getter the ad was already changed in place, so readers see the new
        // fields before this post lands; the post mainly notifies observers.
        adInfo?.let { setAdInfo(it) }
    }

    /**
     * The base returns the same ConfigurationPM bed list for every property id; a subclass can
     * override it to vary the list by type.
     */
    open fun getBedsListForPropertyType(propertyId: Int): List<KeyValueModel<*>> {
        return ConfigurationPM.bedListAddProperty
    }

    open fun getBathsListForPropertyType(propertyId: Int): List<KeyValueModel<*>>  {
        return ConfigurationPM.bathListAddProperty
    }

    /**
     * Requires locationsRepository; the LiveData comes from the repository's async lookup of a
     * single city by id.
     */
    open fun getCityById(cityId: String): LiveData<*>  = locationsRepository!!.getSingleCityByIdAsync(getApplication<Application>(), cityId)
    /**
     * Save location info in project preference
     */
    open fun saveUserSelectedCity(locationInfoApi6: LocationInfo?) {
        preferenceHandler.saveUserSelectedCity(locationInfoApi6)
    }

    fun isShowStatusDrawable():Boolean = false

    /**
     * Returns false only when the status is non-null, the ad is expired, the status equals
     * PROPERTY_STATUS_ON ignoring case, and isApproved is 0 or 4; any other combination counts as
     * pending. Example: an expired ad with that status and isApproved 4 gives false, the same ad
     * with isApproved 1 gives true, and any non-expired ad gives true.
     */
    open fun isPendingAd(status: String?, isApproved: Int, isExpired: Boolean): Boolean {
        return status == null || !isExpired ||
                !status.equals(PropertyStatusBaseHelper.PROPERTY_STATUS_ON, ignoreCase = true) ||
                (isApproved != 0 && isApproved != 4)
    }
    fun isShowLocationOnCardByModel(): Boolean {
        return false
    }

    /**
     * Each read calls the repository again and returns a new LiveData, passing this view model and
     * the city level from ConfigurationPM.
     */
    val citiesFromAlgolia: LiveData<*>
        get() = locationsRepository!!.getCitiesFromAlgolia(
            this,
            ConfigurationPM.ALGOLIA_CITY_LEVEL
        )

    open fun getUserSelectedCity(): LiveData<*>? = null
    open fun getDefaultCityHandler():DefaultCityHandlerBase = DefaultCityHandlerBase()

    open fun openPurchaseQuotaCreditsScreen(activity: Activity?, listingID: String?, title: Int) {}

    open fun openProductDetailsPage(activity: Activity?) {}

    /**
     * Matches exactly six statuses, ignoring case: on, Pending, crit_pending, crit_aa, edited and
     * draft. null or any other value returns false.
     */
    open fun isStatusClickable(status: String?):Boolean {
        return status != null && (status.equals("on", ignoreCase = true) || status.equals("Pending", ignoreCase = true)
                        || status.equals("crit_pending", ignoreCase = true) || status.equals("crit_aa", ignoreCase = true)
                        || status.equals("edited", ignoreCase = true) || status.equals("draft", ignoreCase = true))
    }

    open fun getUserRoleIds(): List<Int> {
        return ArrayList()
    }
    open fun loadPropertyDetail(adId: String?): LiveData<*> {
        return MutableLiveData<Any>()
    }

    open fun postToZameen(propertyId: String, userId: String): LiveData<*> {
        return MutableLiveData<Any>()
    }

    /**
     * Stamps the current user and a PENDING queue status on the ad before pushing the image. Any
     * exception, including an unset imageRepository, is caught, and only a fixed debug line is
     * written without the exception itself.
     */
    open fun saveAndPushImageToS3Bucket(addedImage: Images) {
        try {
            adInfo?.setUserId(userManager.userId)
            adInfo?.setQueueStatus("", ApiStatusEnum.PENDING, AddPropertyStatusEnum.ADD_PROPERTY_API.getValue())
            pushImageToS3Bucket(addedImage)
        } catch (ex: Exception) {
            Logger.d("pushImageToS3Bucket", " saveAndPushImageToS3Bucket exception")
        }
    }

    open fun savePropertyInfoLocal(): Long {
        return -1
    }

    /**
     * Registers the listener through ConnectivityReceiver's static setter and immediately reports
     * the current connection state, so the listener does not wait for the next change. Passing
     * null registers null and skips the report; otherwise networkUtils must be non-null.
     */
    fun setConnectivityListener(connectivityReceiverListener: ConnectivityReceiver.ConnectivityReceiverListener?) {
        ConnectivityReceiver.setConnectivityReceiverListener(connectivityReceiverListener)
        if (connectivityReceiverListener != null) connectivityReceiverListener.onNetworkConnectionChanged(
            networkUtils!!.isConnectedToInternet()
        )
    }
    /**
     * Linear scan comparing each image's pathLocal with ==. null entries are skipped, and a null
     * path matches an image whose pathLocal is also null.
     */
    fun isImageAlreadyExistInTheList(addedImagePath: String?): Boolean {
        val images = adInfo?.imagesList
        if (images != null) {
            for (i in images.indices) {
                if (images[i] != null && addedImagePath == images[i]!!.pathLocal)
                    return true
            }
        }
        return false
    }

    /**
     * Counts as a change only when the ad already has a city with a non-null cityId that differs
     * from the given one; the first selection or a null argument returns false. The methods below
     * apply the same rule to location, type and purpose.
     */
    fun isCityChanged(locationInfo: LocationInfo?): Boolean {
        if (adInfo?.selectedCity != null && locationInfo != null) {
            if (adInfo?.selectedCity?.cityId != null) {
                if (adInfo?.selectedCity?.cityId != locationInfo.cityId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * A missing or empty current locationId means nothing was chosen yet, so the method returns
     * false.
     */
    fun isLocationChanged(locationInfo: LocationInfo?): Boolean {
        if (locationInfo != null) {
            if (adInfo?.location?.locationId?.isNotEmpty() == true) {
                if (adInfo?.location?.locationId != locationInfo.locationId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * A current typeId of 0 or less is treated as unset and never reported as changed.
     */
    fun isPropertyTypeChanged(propertyTypeInfo: PropertyTypeInfo?): Boolean {
        if (adInfo != null && propertyTypeInfo != null) {
            if (adInfo?.adTypeInfo != null && adInfo?.adTypeInfo!!.typeId > 0) {
                if (propertyTypeInfo.typeId != adInfo?.adTypeInfo!!.typeId) {
                    return true
                }
            }
        }
        return false
    }

    fun isPurposeChanged(purposeId: String): Boolean {
        if (adInfo?.purposeId?.isNotEmpty() == true) {
            if (adInfo?.purposeId != purposeId) {
                return true
            }
        }
        return false
    }

    /**
     * Never moves an image out of UPLOADED, so a late status update cannot overwrite a finished
     * upload; any other status is replaced, even with null.
     */
    fun updateStatusImageAdapter(status: ApiStatusEnum?, image: Images) {
        if (image.apiStatus != ApiStatusEnum.UPLOADED)
            image.apiStatus = status
    }

    open fun getGroupInfoUserRole(roleIds: List<Int?>?): LiveData<*> {
        return MutableLiveData<Any>()
    }

    /**
     * Syncs each feature's state from its group before returning, so the list reflects the group
     * selections; returns null when no ad is loaded.
     */
    open fun getPropertyFeatures(): ArrayList<Features?>? {
        adInfo?.updateFeaturesStateFromFeatureGroup()
        return adInfo?.featuresList
    }

    fun getNeighbourhoodForLocation(locationId: String?): LiveData<*> {
        return locationsRepository!!.getNeighbourhoodForLocation(this, locationId)
    }

    /**
     * Returns true when there is nothing to delete or the ad has no server id per the Strings.isEmptyOrWhitespace check.
     * Only in the other case is the repository result returned.
     */
    fun processImagesDeletion(): Boolean {
        // The user id is converted from the ad's string userId with StringUtils.toInt, and
        // deletedImagesList is not cleared by this method.
        var propImages = true
        if (deletedImagesList.size > 0 && !Strings.isEmptyOrWhitespace(adInfo?.propertyId)) {
            propImages = mediaUploadRepository!!.deleteImages(deletedImagesList, StringUtils.toInt(adInfo?.userId))
        }
        return propImages
    }

    open fun getAuthenticationHeaders(): HashMap<String, String> = HashMap()

    open fun getUserId(): String? {
        return userManager.userId
    }

    /**
     * Like getSelectedSubPropertyTypeId, but returns the type's parentId, again -1 when there is
     * no ad or type.
     */
    open fun getSelectedParentPropertyTypeId(): Int {
        val propertyInfo = adInfo
        return if (propertyInfo != null && propertyInfo.adTypeInfo != null) {
            propertyInfo.adTypeInfo!!.parentId
        } else -1
    }

    open fun getPropertyFacadeValues(): List<KeyValueModel<*>> = ArrayList()
    open fun getPlotMeasurementUnits(): List<KeyValueModel<*>> = ArrayList()
    /**
     * Fills contact fields only on a new ad (isEdit false), and a null argument throws. email is
     * overwritten even when the user's email is null, whereas mobile and phone are copied only
     * when the user has a non-null value.
     */
    fun assignContactValues(isEdit: Boolean?) {
        if (!isEdit!!) {
            val email = userManager.email
            adInfo?.email = email
            if (userManager.phoneNumber != null && userManager.phoneNumber.mobile != null) {
                adInfo?.setMobile(userManager.phoneNumber.mobile)
            }
            if (userManager.phoneNumber != null && userManager.phoneNumber.phone != null)
                adInfo?.setPhone(userManager.phoneNumber.phone)
        }
    }
    open fun getImagesFragmentLayoutRes(): Int {
        return R.layout.fragment_add_images
    }

    /**
     * Starts the upload service for the whole ad by its local id, or 0 when no ad is loaded; the
     * intent is built from the ad id, not from the image passed in.
     */
    open fun retryUploadingImage(context: Context, propertyUploadServiceBase: Class<out PropertyUploadServiceBase>, image: Images){
        getApplication<Application>().startService(PropertyUploadServiceBase.newIntent(context, adInfo?.id ?: 0, propertyUploadServiceBase))
    }

    open fun isZoneFactorEnabled(isMediaAvailable: Boolean): Boolean = false


    /**
     * Updates the first image whose uniqueId equals imageId and returns its index. Returns -1 when
     * the list is null or empty or no image matches.
     */
    open fun changeStatusItemByUniqueId(imageId: String, status: ApiStatusEnum?): Int {
        val imagesList = adInfo?.imagesList
        if (imagesList.isNullOrEmpty()) return -1
        for (i in 0 until imagesList.size) {
            if (imagesList[i].uniqueId != null && imagesList[i].uniqueId == imageId) {
                imagesList[i].setApiStatus(status)
                return i
            }
        }
        return -1
    }
    open fun isImagesUploaded(): Boolean {
        return true
    }
    /**
     * Uses the same search as changeStatusItemByUniqueId, but also marks the match UPLOADING and
     * stores progress as a float. Example: a uniqueId found at index 2 with progress 40 sets 40.0
     * and returns 2.
     */
    open fun changeProgressByUniqueId(uniqueId: String, progress: Int): Int {
        val imagesList = adInfo?.imagesList
        if (imagesList.isNullOrEmpty()) return -1
        for (i in 0 until imagesList.size) {
            val image = imagesList[i]
            if (image.uniqueId != null && image.uniqueId == uniqueId) {
                imagesList[i].setApiStatus(ApiStatusEnum.UPLOADING)
                imagesList[i].setProgress(progress.toFloat())
                return i
            }
        }
        return -1
    }
    /**
     * Hands the image to imageRepository together with this view model and the fixed arguments 45
     * and true; imageRepository must be set.
     */
    fun pushImageToS3Bucket(
        addedImages: Images?
    ) {
        imageRepository!!.pushImageToS3Bucket(
            addedImages,
            this,
            45,
            true
        )
    }

    /**
     * Wraps the current ad, even when it is null, in a one-element list and starts the given
     * upload service class for it with the fixed false flag, passing isPublishAdInfo through.
     */
    open fun processPostAdRequest(propertyUploadServiceBaseClass: Class<out PropertyUploadServiceBase?>?, isPublishAdInfo: Boolean) {
        val adInfoList = ArrayList<AdInfo?>()
        adInfoList.add(adInfo)
        getApplication<Application>().startService(PropertyUploadServiceBase.getIntent(getApplication<Application>(), adInfoList, false, propertyUploadServiceBaseClass, isPublishAdInfo))
    }
    /**
     * Runs the upload synchronously through the repository with the headers from
     * getAuthenticationHeaders, the user's name and id, an empty map and null. Returns null when
     * propertyUploadRepository is not set, and a null ad throws at the !!.
     */
    open fun processPostAdRequest(): AdInfo? {
        if (propertyUploadRepository != null) {
            return propertyUploadRepository!!.processPostAdRequest(
                    adInfo!!,
                    getAuthenticationHeaders(),
                    userManager.name,
                    userManager.userId,
                    HashMap(),
                    null
                )
        }

        return null
    }

    /**
     * Returns the selected type's typeId or -1; the title argument does not change the base
     * result.
     */
    open fun getSelectedChildTypeId(actionBarTitle: String?): Int {
        return if (adInfo?.adTypeInfo != null) {
            adInfo?.adTypeInfo!!.typeId
        } else -1
    }

    fun setPriceCheckModel(priceCheckModel: PriceCheckModel) {
        this.priceCheckModel = priceCheckModel
    }

    fun getPriceCheckModel(): PriceCheckModel {
        return priceCheckModel
    }

    open fun validateInstallmentsView(errorInSections: ArrayList<AddPropertyErrorTypEnum>) {
        //this will be used to validate installments views
    }
    open fun validateFullyFurnished(errorInSections: ArrayList<AddPropertyErrorTypEnum>, isFurnishedSelected: Boolean) {

    }
    open fun validateAdvanceAmountAgainstPrice(advanceAmountString: String?, priceString: String): Boolean {
        return false
    }
    open fun validateTitleAndDescriptionViews(errorInSections: ArrayList<AddPropertyErrorTypEnum>) {
        //this will be used to validate title and description views
    }
    fun getCitiesLastSyncTime() = preferenceHandler.getCitiesLastSyncTime()

    fun setCitiesLastSyncTime(time: Long) {
        preferenceHandler.setCitiesLastSyncTime(time)
    }
    open fun showConsistantSnackBars(): Boolean {
        return false
    }

    /**
     * The converter result is cast to Serializable, so a non-serializable result throws
     * ClassCastException here.
     */
    open fun getConvertedImageList(propertyImageList: List<Images>): Serializable {
        return ConversionUtils.getConvertedImageList(propertyImageList) as Serializable
    }

    open fun excludePropertyTypes(propertyTypeInfos: List<PropertyTypeInfo>): List<PropertyTypeInfo> {
        return propertyTypeInfos
    }

    open fun getFeaturesWithGroupByTypeId(typeId: Int, owner: LifecycleOwner, propertyTypeInfos: List<PropertyTypeInfo>): Boolean {
        return false
    }

    open fun getPropertyTypeByParentId(parentId: Int): List<PropertyTypeInfo>? {
        return null
    }

    open fun hasMapLocationSelection(): Boolean {
        return true
    }

    open fun getConversionFactor(locationId: String?):Double = 1.0
    open fun getQuotaInfo() : QuotaCreditsInfo? {
        return null
    }

    /**
     * The base treats every field as mandatory; addUpErrorsInList consults this for CITY and AREA,
     * so a subclass returning false skips those checks.
     */
    open fun isFieldMandatory(aPFE: AddPropertyFieldEnum): Boolean {
        return true
    }

    open fun isDragDropAllowed(): Boolean {
        return true
    }
    open fun shouldShowNoImagesUploadedDialog(): Boolean {
        return false
    }
    /**
     * isSetUserIdWhilePostingAd and isAreaConversionRequired are both read by preUploadProperty,
     * and both default to true.
     */
    open fun isSetUserIdWhilePostingAd(): Boolean {
        return true
    }
    open fun isAreaConversionRequired(): Boolean {
        return true
    }

    open fun isCompletionStatusMandatory(): Boolean {
        return false
    }

    /**
     * Read by addUpErrorsInList and true by default; even so, an empty phone passes validation.
     */
    open fun isPhoneMandatory(): Boolean {
        return true
    }

    fun isAreaCompulsoryField(): Boolean {
        return true
    }

    /**
     * True only for the status Pending, compared ignoring case.
     */
    fun isShowToblerOneDialog(listingStatus: String): Boolean {
        return listingStatus.equals("Pending", ignoreCase = true)
    }

    open fun isCurrencySpinnerDisabled(): Boolean {
        return false
    }
    open fun isMainImageEnabled(): Boolean {
        return false
    }
    open fun shouldShowBaths(userRoles: Int?): Boolean {
        return true
    }
    open fun shouldAllowSettingFurnishingStatus():Boolean = false

    open fun shouldShowFurnishingInput(userRoles: Int?): Boolean =false

    open fun shouldShowAgeOfProperty(userRoles: Int?): Boolean {
        return true
    }
    open fun shouldShowBeds(userRoles: Int?): Boolean {
        return true
    }
    open fun shouldShowAdditionalRooms(userRoles: Int?): Boolean {
        return true
    }
    open fun isFetchUserQuota(): Boolean {
        return false
    }

    open fun getFilUtil(context: Context, filePath: String): Uri? {
        return null
    }

    open fun isRecyclerViewHorizontal(): Boolean {
        return false
    }

    open fun getUserLicenseNumbers(): List<LicenseNumber?>? {
        return ArrayList()
    }

    open fun getUserRoleFirebaseEventName() : String
    {
        return ""
    }

    open fun isRetryingImageUploadOnPendingEnabled(): Boolean {
        return false
    }
    /**
     * The base returns the ad's breadcrumbs whatever city is passed, or a new empty list when
     * there is no ad or no breadcrumbs.
     */
    open fun getLocationBreadCrumbArrayFromModel(selectedCity: LocationInfo?): ArrayList<LocationBreadCrumb>? {
        return adInfo?.locationBreadCrumbs ?: ArrayList()
    }

    /**
     * Hands back the current ad as it is, or null when none has been delivered yet.
     */
    open fun getAdInfoForActivityResult(): AdInfo? {
        return adInfo
    }
}
