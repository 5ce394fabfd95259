/*
 * Backs an ad-management screen: it pages the user's listings filtered by firm state, fetches
 * per-state counts, quota and credits, and runs delete, show/hide and post actions against the
 * listing repository. Most actions launch a coroutine in viewModelScope and publish the repository
 * result into a LiveData that the method returns, so the UI observes the returned object rather
 * than a shared field. Tab titles are turned into firm-state filter values through
 * adFirmStatesMap, and adStatus selects both the list query and the empty-state error. The two
 * lateinit repositories must be assigned by the creator before any method that reads them runs.
 * Logging, navigation and reactivation methods are empty open hooks for subclasses.
 */
package com.talrinia.pm.extended.viewmodels

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.common.UserManager
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.ImagePriorityAPITypesEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.interfaces.OnSuccessListener
import com.talrinia.common.model.Resource
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.ui.dialog.DialogBottomMessage
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Event
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.helpers.PropertyStatusHelperRevision2
import com.talrinia.locations.LocationsRepository
import com.talrinia.networking.api8.getAuthHeaders
import com.talrinia.pm.R
import com.talrinia.pm.contractor.IPmContract
import com.talrinia.pm.extended.services.PropertyUploadService
import com.talrinia.pm.repository.MyPropertiesRepository
import com.talrinia.pm.repository.PMModuleListingRepositoryLegion
import com.talrinia.pm.repository.QuotaAndCreditsLegionRepository
import com.talrinia.pm.ui.fragment.AdManagementBaseFragment
import com.talrinia.pm.viewmodel.AdManagementViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.Locale

open class AdManagementViewmodelRevision2(
    val applicationContext: Application,
    myPropertiesRepository: MyPropertiesRepository,
    locationsRepository: LocationsRepository,
    propertyTypesRepository: PropertyTypesRepository,
    networkUtils: NetworkUtils,
    userRepository: UserManager,

    private val quotaCreditsLegionRepo: QuotaAndCreditsLegionRepository,
    val pmModuleListingRepositoryLegion: PMModuleListingRepositoryLegion,
    val iPmContract: IPmContract?) : AdManagementViewModelBase(
    applicationContext,
    myPropertiesRepository,
    locationsRepository,
    propertyTypesRepository,
    networkUtils,
    userRepository) {

    /**
     * Init blocks and property initializers run in declaration order, so this runs before the
     * fields below are created.
     */
    init {
        imagePriorityAPITypesEnum = ImagePriorityAPITypesEnum.API8
    }

    /**
     * Must be assigned before getMyPropertiesRepository, getPropertiesByUserId or
     * getDraftListLiveData is called, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var myPropertiesRepositorApp: MyPropertiesRepositoryApp
    /**
     * Read by getUserQuotaInfo, which uses this field rather than the constructor's
     * quotaCreditsLegionRepo, so it must be set separately before that call.
     */
    lateinit var quotaAndCreditsRepositoryLegion: QuotaAndCreditsLegionRepository

    private val propertyStatusHelper: PropertyStatusHelperRevision2 = PropertyStatusHelperRevision2()
    private val context: Context get() = applicationContext
    open val stringResourceFormatter: BaseStringResourceFormatter = BaseStringResourceFormatter()

    /**
     * Maps a lowercased status key, or a comma-joined list of them, to the empty-list error shown
     * for that tab. It is filled by the init block near the end of the class, which must stay
     * below this declaration.
     */
    private val propertyTypeErrorEnum: java.util.HashMap<String, ErrorResponseEnum> = HashMap<String, ErrorResponseEnum>()

    var draftsCount: MutableLiveData<Int> = MutableLiveData(1)
    var deleteProgressCount: MutableLiveData<Int> = MutableLiveData(0)

    private lateinit var multiDeleteListingAd: Resource<String>

    var adFirmStatesMap: java.util.HashMap<String, String> = HashMap<String, String>()

    /**
     * Each updateAdVisibility call replaces it with a new instance, so observers attached to an
     * earlier instance never see later results.
     */
    internal var toggleAdVisibility = MutableLiveData<Any?>()

    /**
     * Starts in the loading state, then receives the repository result on the main thread, since
     * viewModelScope dispatches to the main dispatcher.
     */
    override fun updateAdVisibility(propertyId: String, showHideAction: Int): MutableLiveData<Any?> {
        toggleAdVisibility = MutableLiveData<Any?>(Resource.loading<Any>()) as MutableLiveData<Any?>
        viewModelScope.launch {
            val res =  pmModuleListingRepositoryLegion.toggleAdVisibility(propertyId, showHideAction)
            toggleAdVisibility.value = res
        }
        return toggleAdVisibility
    }

    open fun getPropertiesByUserId(apiStatus: String): LiveData<*>? {
        return null
    }

    /**
     * Returns true only if status is non-empty, equals PROPERTY_STATUS_ON ignoring case, and code
     * is 0 or 4. For example, a matching status with code 4 gives true, and code 1 gives false;
     * extra is not consulted.
     */
    override fun isPropertyApproved(status: String, code: Int, extra: String?): Boolean {
        return (!TextUtils.isEmpty(status) && status.equals(PropertyStatusBaseHelper.PROPERTY_STATUS_ON, true) && (code == 0 || code == 4))
    }

    /**
     * Observers first see the loading resource, then the raw repository result, which is not
     * wrapped in Event.
     */
    override fun postToZameen(adInfo: AdInfo): LiveData<*> {
        val liveData = MutableLiveData<Any?>(Resource.loading<Any>())
        viewModelScope.launch {
            val result = pmModuleListingRepositoryLegion.postToZameen(adInfo.propertyId, adInfo.userId)

            liveData.value = result
        }
        return liveData
    }

    override fun getFeaturesWithGroupByTypeIdAPI(): LiveData<*> {
        // No initial value, so observers receive nothing until the features arrive.
        val liveData = MutableLiveData<Any?>()
        viewModelScope.launch {
            val data = pmModuleListingRepositoryLegion.getAllFeaturesSync()
            liveData.value = data
        }
        return liveData
    }




    /**
     * Gets user quota info.
     *
     * @param adInfo the property
     * @return the user quota info
     */
    fun getUserQuotaInfo(adInfo: AdInfo): LiveData<*> {

        // Seeded with loading so the UI can show progress before the quota call returns.
        val liveData = MutableLiveData<Any?>(Resource.loading<Any>())

        viewModelScope.launch {
            // A missing locationId is sent as "-1"; the user id comes from userManager, not from
            // getUserId().
            val result = quotaAndCreditsRepositoryLegion.getPropertyQuotaConsumption(
                adInfo.locationId?:"-1",
                userManager.getUserId())

            liveData.value = result
        }
        return liveData
    }

    /**
     * Always adds a newest-updated-first sort and the posted-flag filter. The firm-state filter is
     * added only when firmstate is non-null, so "active" yields three entries and null yields two.
     */
    open fun getQueryMapForMyListings(firmstate: String?): HashMap<String, Any> {

        val queryParamsHashMap: HashMap<String, Any> = HashMap()
        val userId = userManager.userId

        // Adding sorts query params
        queryParamsHashMap["q[sorts]"] = "updated_at desc"
        queryParamsHashMap["q[posted_on_zameen_true]"] = "true"
        // Adding firm state query params
        if (firmstate != null) {
            queryParamsHashMap["q[firmstate]"] = firmstate
        }
        return queryParamsHashMap
    }

    /**
     * A null user id is sent as an empty string, and the response is wrapped in Event before it is
     * posted.
     */
    override fun getUserQuota(): LiveData<*> {
        val liveData = MutableLiveData<Any?>()
        viewModelScope.launch {
            val response =
                quotaCreditsLegionRepo.getUserQuotaAndCredits(getUserId() ?: "")
            liveData.value = Event(response)
        }
        return liveData
    }

    /**
     * Does nothing when asked to skip, when no tab status is set, or when there is no signed-in
     * user id.
     */
    override fun processServerRequest(skipRequest: Boolean) {
        if (skipRequest || adStatus == null || userRepository?.userId == null)
            return
        viewModelScope.launch {
            //--- Get AdFirmState counts ---//
            val response = pmModuleListingRepositoryLegion.getListingFirmStateCountSummary()
            // A failed count request is ignored and the list request still runs, so counts may be
            // stale while the list refreshes.
            if (!response.isError)
                setAdFirmStatesCountMap(response.data)
            //--- Get Ads list---//
            if (adStatus == null) return@launch

            // adStatus is checked again after the suspending count call, because the property can
            // change while the coroutine is suspended.
            val queryParamsHashMap = getQueryMapForMyListings(adStatus)

            // The page number comes from the base class and the page size is fixed at PAGE_SIZE
            // (15); the result replaces the shared list LiveData.
            val liveData = pmModuleListingRepositoryLegion.getMyAdsSync(
                page,
                PAGE_SIZE,
                queryParamsHashMap
            )

            listMutableLiveData.value = liveData
        }
    }

    override fun isShowTapTarget(): Boolean {
        return false
    }

    /**
     * Delete product sync
     * propertyId
     * userId
     */
    open suspend fun deleteProductSync(propertyId: String?, userId: String?): Resource<String> {
        // Both arguments are force-unwrapped, so a null id throws NullPointerException before any
        // request is made. The result is also kept in multiDeleteListingAd. Must be called from a
        // coroutine.
        multiDeleteListingAd = pmModuleListingRepositoryLegion.deleteAd(propertyId!!, userId!!)
        return multiDeleteListingAd
    }

    /**
     * Empty hook; subclasses override it to record analytics.
     */
    open fun logMultipleDeleteEvent(response: String, noOfSelection: String) {

    }

    open fun logInteractionEvent(enums: FirebaseEventsEnums?, contentType: String, pne: PageNamesEnum?) {

    }

    open fun logPostToZameenEvent(adInfo: AdInfo, responseStatus: String) {

    }

    private val deleteListingAdLiveData: MutableLiveData<Any?> = MutableLiveData()

    /**
     * To make delete api call
     * propertyId
     * userId
     */
    open fun deleteListingAd(propertyId: String, userId: String): LiveData<*> {
        // Returns a new LiveData per call with no loading state; the delete result arrives wrapped
        // in Event.
        val newLiveData = MutableLiveData<Any?>()
        viewModelScope.launch {
            val deleteAd = pmModuleListingRepositoryLegion.deleteAd(
                propertyId,
                userId
            )
            newLiveData.value = Event<Resource<String>>(deleteAd)
        }
        return newLiveData
    }

    /** Maps the localized tab titles to their firm state values. */
    open fun getFirmstatesMap(context: Context?): java.util.HashMap<String, String> {
        // Replaces the shared map, so any map obtained from an earlier call or from
        // makeFirmStatesMap is no longer the one this ViewModel holds.
        adFirmStatesMap = java.util.HashMap()

        // With a null context every lookup is skipped and an empty map is returned. The active
        // value is stored as the constant stands, while the other values are lowercased.
        context?.getString(R.string.STR_ACTIVE)?.let { title ->
            adFirmStatesMap.put(title, PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE)
        }
        // Pending uses a literal lowercased to "pending", the same key used in
        // propertyTypeErrorEnum.
        context?.getString(R.string.STR_PENDING)?.let { title ->
            adFirmStatesMap.put(
                title,
                "Pending".lowercase(Locale.ROOT)
            )
        }
        context?.getString(R.string.STR_REJECTED)?.let { title ->
            adFirmStatesMap.put(
                title,
                PropertyStatusBaseHelper.PROPERTY_STATUS_REJECTED.lowercase(Locale.ROOT)
            )
        }
        context?.getString(R.string.tab_expired)?.let { title ->
            adFirmStatesMap.put(
                title,
                PropertyStatusBaseHelper.PROPERTY_STATUS_EXPIRED.lowercase(Locale.ROOT)
            )
        }
        context?.getString(R.string.tab_deleted)?.let { title ->
            adFirmStatesMap.put(
                title,
                PropertyStatusBaseHelper.PROPERTY_STATUS_DELETED.lowercase(Locale.ROOT)
            )
        }
        context?.getString(R.string.tab_downgraded)?.let { title ->
            adFirmStatesMap.put(
                title,
                PropertyStatusBaseHelper.PROPERTY_STATUS_DOWNGRADED.lowercase(Locale.ROOT)
            )
        }
        context?.getString(R.string.STR_NOT_ACTIVE)?.let { title ->
            adFirmStatesMap.put(
                title,
                PropertyStatusBaseHelper.PROPERTY_STATUS_INACTIVE.lowercase(Locale.ROOT)
            )
        }
        return adFirmStatesMap
    }

    open fun getDFirmstatesMap(context: Context?): java.util.HashMap<String, String> {
        // Draft tabs map to capitalized values "Pending" and "Failed", which are not lowercased,
        // unlike getFirmstatesMap.
        adFirmStatesMap = java.util.HashMap()
        context?.getString(R.string.STR_PENDING)?.let { title ->
            adFirmStatesMap.put(
                title,
                "Pending"
            )
        }
        context?.getString(R.string.STR_FAILED)?.let { title ->
            adFirmStatesMap.put(
                title,
                "Failed"
            )
        }
        return adFirmStatesMap
    }


    /**
     * Builds the reverse lookup from a display label to the raw firm-state key; the counts are
     * only printed. If two keys yield the same label, the key iterated last wins.
     */
    fun makeFirmStatesMap(
        adFirmStatesCountMap: HashMap<String, Int>,
        context: Context?
    ) {
        adFirmStatesMap = HashMap()
        for ((key, value) in adFirmStatesCountMap) {
            adFirmStatesMap[propertyStatusHelper.getPropertySearchFilterStr(
                context,
                key
            )] = key
            println("$key = $value")
        }
    }
    /**
     * Unlike the open overload that takes a status and returns null, this one queries the lateinit
     * repository for the current user's listings with all images.
     */
    fun getPropertiesByUserId(): LiveData<*> {

        val userId = getUserId()
        return getMyPropertiesRepository().getPropertyListWithAllImages(userId)
    }

    /**
     * Reads the same lateinit repository, so it needs the same prior assignment.
     */
    fun getDraftListLiveData() = getMyPropertiesRepository().getPropertyListWithImages(getUserId())

    override fun getMyPropertiesRepository(): MyPropertiesRepositoryApp {
        return myPropertiesRepositorApp
    }

    open fun getUserId(): String? {
        return userRepository?.userId
    }

    fun getSharePropertyUrl(adInfo: AdInfo): String {
        // The URL language follows the language stored in preferences, not the device locale.
        return adInfo.getPropertyUrl(Configuration.getLanguageEnum(preferenceHandler).value)
    }

    /**
     * Routes to openDrafts or openMyProperty, which are empty here until a subclass overrides
     * them.
     */
    override fun navigateToMyProperties(activity: Activity, isFromDrafts: Boolean) {
        if (isFromDrafts)
            openDrafts(activity)
        else
            openMyProperty(activity)
    }

    /**
     * Returns a fresh flow fixed in the loading state; subclasses must override it to emit real
     * detail.
     */
    open fun loadPropertyDetail(listingId: String): StateFlow<Resource<String?>> {
        return MutableStateFlow(Resource.loading())
    }

    override fun getPropertyStatusHelper(): PropertyStatusHelperRevision2 {
        return this.propertyStatusHelper
    }

    override fun showHotOnCard(): Boolean {
        return false
    }

    override fun isShowStatusDrawable(): Boolean {
        return true
    }

    override fun getPropertyUploadServiceClass(): Class<out PropertyUploadService> {
        return PropertyUploadService::class.java
    }

    override fun publishsEvent(
        firebaseEventsEnums: FirebaseEventsEnums,
        contentType: String,
        propertyInfo: AdInfo,
        interactedFrom: String,
        screenName: String,
    ) {

    }

    override fun publishOnBoardingEvent(
        event: String?,
        pageNamesEnum: PageNamesEnum,
        optionalParms: Bundle,
    ) {

    }

    override fun eventAddProperty(firebaseScreen: String?, adFirmState: String?) {

    }


    override fun showConsistenceSnackBar(): Boolean {
        return true
    }


    override fun isShowLocationOnCardByModel(): Boolean {
        return true
    }

    override fun isShowRejectionReasonOnCard(): Boolean {
        return true
    }
    fun showRejectionReason(): Boolean {
        return true
    }

    open fun isMultiSelectionAllowed(): Boolean {
        return true
    }

    override fun hidePropertyCardElements(): Boolean {
        return true
    }

    /**
     * Uses the application context to look up the button label. Confirming reports success with an
     * empty message, and the positive button gets a red background.
     */
    override fun showDeletePropertyDialog(
        activity: Activity,
        message: String,
        onSuccessListener: OnSuccessListener,
    ) {
        DialogBottomMessage(
            activity,
            false,
            null,
            message,
            StringUtils.getStringFromId(
                context, R.string.bottom_sheet_btn_confirm_delete
            ),
            DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT,
            { onSuccessListener.onOperationSuccess(true, "") }
        ).apply {
            setPositiveButtonBackground(R.drawable.bg_positive_red)
        }.show()
    }

    /**
     * Same confirm path as the delete dialog, but with a title and the default button background.
     */
    override fun showUnPublishPropertyDialog(
        activity: Activity,
        title: String,
        message: String,
        onSuccessListener: OnSuccessListener,
    ) {
        DialogBottomMessage(
            activity,
            false,
            title,
            message,
            StringUtils.getStringFromId(
                context, R.string.bottom_sheet_btn_confirm
            ),
            DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT,
            { onSuccessListener.onOperationSuccess(true, "") }
        ).show()
    }

    /**
     * Empty here, so a subclass must override it for reactivation to do anything.
     */
    override fun reactivateProperty(
        propertyInfoApi6: AdInfo,
        fragment: AdManagementBaseFragment<*>?,
        progressBar : View,
        isApiCall: Boolean,
    ){}


    /**
     * Auth headers are built from the current user and stored preferences on each call.
     */
    override fun getAuthenticationHeaders(): HashMap<String, String> {
        return getAuthHeaders(userManager, preferenceHandler)
    }


    fun isPackagesAvailable(): Boolean {
        // Read from a boolean resource, so it can differ by resource configuration.
        return applicationContext.resources.getBoolean(R.bool.is_packages_available)
    }


    override fun logPublishPropertyEvent(eventInfo: AdInfo?, eventSource: String?) {

    }

    override fun logSelectPropertyEvent() {

    }
    override fun logEditPropertyEvent(eventInfo: AdInfo?, eventSource: String?) {

    }

    override fun logHidePropertyEvent(eventInfo: AdInfo?, eventSource: String?) {

    }

    override fun logDeletePropertyEvent(eventInfo: AdInfo?, eventSource: String?) {

    }

    override fun logSharePropertyEvent(eventInfo: AdInfo?, eventSource: String?) {

    }

    override fun logMyPropertyTabsEvent(eventSource: String?) {

    }

    override fun logMyPropertyDetailsEvent(eventSource: String?) {

    }

    /**
     * Empty navigation hook used by navigateToMyProperties.
     */
    open fun openDrafts(activity: Activity){

    }

    open fun openMyProperty(activity: Activity){

    }

    fun getPropertyTypeAsync(typeId: Int): PropertyTypeInfo? {
        // Despite its name this call is synchronous; it returns the repository's type or null.
        return propertyTypesRepository.getPropertyTypeByTypeId(typeId)
    }

    /**
     * Looks up the lowercased tab status. For example, "Pending" becomes "pending" and gives
     * NO_PENDING_PROPERTIES_FOUND, while a null or unmapped status falls back to
     * NO_PROPERTIES_FOUND.
     */
    open fun getErrorEnumByPropertyType(): ErrorResponseEnum {
        val propertyErrorEnum = propertyTypeErrorEnum[adStatus?.lowercase(Locale.ROOT)]
        return if(propertyErrorEnum != null){
            propertyErrorEnum
        } else ErrorResponseEnum.NO_PROPERTIES_FOUND
    }

    /**
     * Clears the stored flag, so shouldShowListingHealthTapTarget returns false from then on.
     */
    open fun updateOnboardingFlowPerformed() {
        preferenceHandler.saveShowListingHealthTapTarget(false)
    }

    open fun shouldShowListingHealthTapTarget(): Boolean {
        // Shown only while the flag is still set and the last visit was not marked as seller.
        return preferenceHandler.isShowListingHealthTapTarget && !preferenceHandler.isLastVisitSeller
    }

    init {
        // This single key is the five statuses lowercased and joined by commas; it matches only
        // when adStatus is that exact combined string.
        propertyTypeErrorEnum[PropertyStatusBaseHelper.PROPERTY_STATUS_ON.lowercase(Locale.ROOT)+","+PropertyStatusBaseHelper.PROPERTY_STATUS_NOT_ACTIVE.lowercase(Locale.ROOT)+","+"Pending".lowercase(Locale.ROOT)+","+PropertyStatusBaseHelper.PROPERTY_STATUS_CRIT_PENDING.lowercase(Locale.ROOT)+","+ PropertyStatusBaseHelper.PROPERTY_STATUS_REJECTED.lowercase(Locale.ROOT)] = ErrorResponseEnum.NO_PROPERTIES_FOUND
        propertyTypeErrorEnum[PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE.lowercase(Locale.ROOT)] = ErrorResponseEnum.NO_ACTIVE_PROPERTIES
        propertyTypeErrorEnum[PropertyStatusBaseHelper.PROPERTY_STATUS_NOT_ACTIVE.lowercase(Locale.ROOT)] = ErrorResponseEnum.NO_NOT_ACTIVE_PROPERTIES
        propertyTypeErrorEnum[PropertyStatusBaseHelper.PROPERTY_STATUS_REJECTED.lowercase(Locale.ROOT)] = ErrorResponseEnum.NO_REJECTED_PROPERTIES_FOUND
        propertyTypeErrorEnum["Pending".lowercase(Locale.ROOT)] = ErrorResponseEnum.NO_PENDING_PROPERTIES_FOUND
        propertyTypeErrorEnum[PropertyStatusBaseHelper.PROPERTY_STATUS_DELETED.lowercase(Locale.ROOT)] = ErrorResponseEnum.NO_DELETED_PROPERTIES_FOUND
        propertyTypeErrorEnum[PropertyStatusBaseHelper.PROPERTY_STATUS_DOWNGRADED.lowercase(Locale.ROOT)] = ErrorResponseEnum.NO_DOWNGRADED_PROPERTIES_FOUND
        propertyTypeErrorEnum[PropertyStatusBaseHelper.PROPERTY_STATUS_EXPIRED.lowercase(Locale.ROOT)] = ErrorResponseEnum.NO_EXPIRED_PROPERTIES_FOUND
    }


    companion object {
        /**
         * Number of listings requested per page in processServerRequest.
         */
        const val PAGE_SIZE: Int = 15
    }

}
