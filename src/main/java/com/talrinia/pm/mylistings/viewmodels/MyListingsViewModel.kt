/*
 * Backs a screen that lists the signed-in user's own listings, one status at a time. It fetches
 * summary counts per status, saves them as JSON in preferences and can replay the saved copy
 * before the network answers. It loads listing pages filtered by a status slug, and a newer
 * request cancels the one still running. It also picks empty-state text and styles for the current
 * status, toggles auto-renewal for one listing and deletes a listing with a reason. Callers set
 * the shared fields first: selectedStatus, fromDeepLink and defaultSlugStatus before paging,
 * adInfo before the renewal calls, and selectedDeletionReason before deleting.
 */
package com.talrinia.pm.mylistings.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.common.UserManager
import com.talrinia.common.UserManagerContract
import com.talrinia.common.enums.DataSyncEnums
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.model.ui.AdPlatform
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.Event
import com.talrinia.common.util.NetworkUtils
import com.talrinia.locations.LocationsRepository
import com.talrinia.pm.R
import com.talrinia.pm.contractor.IPmContract
import com.talrinia.pm.dashboard.models.AutoRenewalResponseModel
import com.talrinia.pm.dashboard.repositories.DashboardRepository
import com.talrinia.pm.event_logger.ListingProductEventLogger
import com.talrinia.pm.extended.viewmodels.AdManagementViewmodelRevision2
import com.talrinia.pm.model.DeleteReasonResponseModel
import com.talrinia.pm.mylistings.MyListingsRepositoryApp
import com.talrinia.pm.mylistings.models.ListingStatesModel
import com.talrinia.pm.mylistings.models.StatusAndDispositionModel
import com.talrinia.pm.repository.MyPropertiesRepository
import com.talrinia.pm.repository.PMModuleListingRepositoryLegion
import com.talrinia.pm.repository.QuotaAndCreditsLegionRepository
import com.talrinia.pm.utils.ConfigurationPM
import com.talrinia.networking.api6.ArrayListWithTotalResultCount
import com.google.gson.Gson
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Passes most repositories straight to AdManagementViewmodelRevision2 and keeps only the listings
 * repository, the dashboard repository, the event logger and the user contract for its own
 * methods.
 */
open class MyListingsViewModel(
    application: Application,
    myPropertiesRepository: MyPropertiesRepository,
    val myListingsRepositoryApp: MyListingsRepositoryApp,
    locationsRepository: LocationsRepository,
    propertyTypesRepository: PropertyTypesRepository,
    legionQuotaAndCreditsRepository: QuotaAndCreditsLegionRepository,
    pmModuleListingRepositoryLegion: PMModuleListingRepositoryLegion,
    private val dashboardRepository: DashboardRepository,
    val listingProductsEventLogger: ListingProductEventLogger,
    networkUtils: NetworkUtils,
    userRepository: UserManager,
    iPmContract: IPmContract,
    val userManagerContract: UserManagerContract
) : AdManagementViewmodelRevision2(application, myPropertiesRepository, locationsRepository, propertyTypesRepository, networkUtils, userRepository, legionQuotaAndCreditsRepository, pmModuleListingRepositoryLegion, iPmContract) {
    override fun isShowConsitentBedBath(): Boolean = true
    override fun showConsistenceSnackBar(): Boolean = false
    // This string holds selected listing status slug
    // When user lands first time or hit pull to refresh we can this have value "active" which corresponds to
    // active listing status and request sent will be  _q[status_slug_eq]=active_
    var selectedStatus: String? = null
    /**
     * Both fetchListingStates and getLastLoadedListingSummary write here, so the same observer can
     * first get the saved summary and then the fresh network result.
     */
    val listingStatesLiveData = MutableLiveData<Resource<ListingStatesModel>>()
    var listingStatesModel: ListingStatesModel? = null
    /**
     * The single listing that updateRenewalStatus and updateAutoRenewal read and change; while it
     * is null, enabling renewal sends an empty id and no local update happens.
     */
    var adInfo: AdInfo? = null
    /**
     * While this list is non-empty, fetchListingStates makes no request and only returns the live
     * data.
     */
    var statusAndDispositions: List<StatusAndDispositionModel> = ArrayList()
    /**
     * Only when this is true does processServerRequest fall back to defaultSlugStatus before the
     * "active" default.
     */
    var fromDeepLink: Boolean = false
    var defaultSlugStatus: String? = null
    /**
     * Holds the last page request so the next call can cancel it, which stops a slow older
     * response from overwriting a newer status's list.
     */
    private var currentApiJob: Job? = null
    /**
     * Read by deleteListingAd; if it is null the request sends reason id 0 and empty text.
     */
    var selectedDeletionReason: DeleteReasonResponseModel.DeleteReasonModel? = null

    companion object {
        const val defaultStatusSlug = "active"
    }

    /**
     * Returns the milliseconds since the last recorded sync. A last-sync time in the future gives
     * 0 instead of a negative value, so it never counts as overdue.
     */
    private fun compareTimeDifferenceWithLastSyncTime(dataSyncEnums: DataSyncEnums): Long {
        val lastSyncTime = preferenceHandler.getLastSyncTime(dataSyncEnums)
        // avoid negative number if system clock changes
        return max(0L, System.currentTimeMillis() - lastSyncTime)
    }

    fun fetchPermittedActionsMapping() {
        // Converts the configured hours to milliseconds, for example 24 * 60 * 60 * 1000 =
        // 86,400,000.
        val fetchIntervalMillis = firebaseRemoteConfig().getLong(ConfigurationPM.PERMITTED_ACTIONS_FETCH_INTERVAL_HOURS) * 60 * 60 * 1000
        val timeSinceLastSync = compareTimeDifferenceWithLastSyncTime(DataSyncEnums.PERMITTED_ACTIONS_SYNC)
        // The check is strictly greater than, so a configured interval of 0 still waits until at
        // least 1 ms has passed since the last sync.
        if (timeSinceLastSync > fetchIntervalMillis) {
            viewModelScope.launch(Dispatchers.IO) {
                val result = myListingsRepositoryApp.getPermittedActionsMapping()
                // The mapping and the sync time are saved only on success with data, so after a
                // failure the next call tries again at once.
                if (result.status == Status.SUCCESS && result.data != null) {
                    val resultString = Gson().toJson(result.data)
                    preferenceHandler.savePermittedActionsMapping(resultString)
                    preferenceHandler.setLastSyncTime(DataSyncEnums.PERMITTED_ACTIONS_SYNC)
                }
            }
        }
    }

    /**
     * This function fetches the _summary_ of listing states
     * such as count of different status i.e active listing, draft listing
     */
    fun fetchListingStates(): MutableLiveData<Resource<ListingStatesModel>> {
        if (statusAndDispositions.isEmpty()) {
            viewModelScope.launch {
                // Runs in viewModelScope without a dispatcher switch, which is why the result can
                // be assigned with .value and not posted.
                val result = myListingsRepositoryApp.getListingStates()
                // The summary is saved only on success, but the result is emitted below in every
                // case, so observers also receive errors.
                if (result.status == Status.SUCCESS) {
                    result.data?.let {
                        preferenceHandler.saveListingStatesSummary(convertListingStatesModelToJson(it))
                    }
                }
                listingStatesLiveData.value = Event(result).contentIfNotHandled
            }
        }
        return listingStatesLiveData
    }

    fun getLastLoadedListingSummary() {
        val listingStateSummary = preferenceHandler.fetchListingStatesSummary()
        // An empty string means nothing was saved. A saved string that fails to parse gives null
        // and leaves the live data unchanged.
        if (listingStateSummary.isNotEmpty()) {
            val listingStateModel = convertJsonToListingStatesModel(listingStateSummary)
            listingStateModel?.let {
                listingStatesLiveData.value = Event(Resource.success(it)).contentIfNotHandled
            }
        }
    }

    override fun processServerRequest(refresh: Boolean) {
        // Cancels the previous request before building a new one, so only one page request runs at
        // a time.
        currentApiJob?.cancel()
        // This map holds filter configuration for the request
        val filterMap = HashMap<String, Any>()

        // Add pagination parameters i.e current page and per pager
        filterMap["page"] = page
        filterMap["per_page"] = 15

        // Add listing state slug
        val listingState = if (fromDeepLink) {
            selectedStatus ?: defaultSlugStatus ?: defaultStatusSlug
        } else {
            selectedStatus ?: defaultStatusSlug
        }
        filterMap["q[status_slug_eq]"] = listingState

        currentApiJob = viewModelScope.launch {
            // Emits loading before the request so the list can show progress until the result
            // replaces it.
            listMutableLiveData.value = Event(Resource.loading<ArrayListWithTotalResultCount<AdInfo>>())
            val result = myListingsRepositoryApp.getUserListings(filterMap)
            listMutableLiveData.value = Event(Event(result).contentIfNotHandled)
        }
    }

    /**
     * A null status is treated as active. A status matching none of the four checks returns an
     * empty string.
     */
    override fun getErrorMessageTitle(context: Context): String {
        return when (selectedStatus == null) {
            true -> {
                context.getString(R.string.STR_NO_ACTIVE_LISTING)
            }

            false -> {
                var value = ""
                if (selectedStatus == PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE) {
                    value = context.getString(R.string.STR_NO_ACTIVE_LISTING)
                }
                if (selectedStatus == PropertyStatusBaseHelper.PROPERTY_STATUS_DRAFT) {
                    value = context.getString(R.string.STR_NO_DRAFT_LISTINGS)
                }
                if (selectedStatus == "pending") {
                    value = context.getString(R.string.STR_NO_PENDING)
                }
                if (selectedStatus == PropertyStatusBaseHelper.PROPERTY_STATUS_REMOVED) {
                    value = context.getString(R.string.STR_NO_REMOVED)
                }
                value
            }
        }
    }

    /**
     * Bold black for a null or active status, gray for every other status.
     */
    fun getErrorMessageTitleAppearance(): Int {
        return when (selectedStatus == null) {
            true -> {
                R.style.dashboard_screen_text_black_14_700
            }

            false -> {
                if (selectedStatus == PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE) {
                    R.style.dashboard_screen_text_black_14_700
                } else {
                    R.style.dashboard_screen_text_gray_14
                }
            }
        }
    }

    /**
     * Only a null or active status gets a detail text; every other status returns an empty string.
     */
    override fun getErrorMessageDetail(context: Context): String {
        return when (selectedStatus == null) {
            true -> {
                context.getString(R.string.STR_NO_ACTIVE_DESC)
            }

            false -> {
                var value: String = ""
                if (selectedStatus == PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE) {
                    value = context.getString(R.string.STR_NO_ACTIVE_DESC)
                }
                return value
            }
        }
    }

    fun getErrorMessageDescriptionAppearance(): Int {
        return R.style.dashboard_screen_text_gray_12
    }

    fun convertListingStatesModelToJson(listingStatesModel: ListingStatesModel): String {
        val gson = Gson()
        return gson.toJson(listingStatesModel)
    }

    /**
     * Returns null on malformed JSON instead of throwing, which getLastLoadedListingSummary relies
     * on.
     */
    fun convertJsonToListingStatesModel(json: String): ListingStatesModel? {
        return try {
            return Gson().fromJson(json, ListingStatesModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun getResourceForErrorImage(): Int {
        return R.drawable.ic_no_listings
    }

    /**
     * Copies only the returned item id into the first platform's basic credit model. Nothing
     * changes if the response or its item is null, or if adInfo, its platforms or the credit model
     * is missing.
     */
    fun updateRenewalStatus(renewalResponseModel: AutoRenewalResponseModel?) {
        if (renewalResponseModel != null) {
            if (renewalResponseModel.autoRenewableItem != null) {
                adInfo?.platforms?.firstOrNull()?.basicCreditModel?.autoRenewableItem = AdPlatform.CreditModel.AutoRenewableItem(renewalResponseModel.autoRenewableItem?.id)
            }
        }
    }

    /**
     * Returns live data that starts as loading and gets the server result later. The work runs on
     * the IO dispatcher, hence postValue.
     */
    fun updateAutoRenewal(isSelected: Boolean): MutableLiveData<Resource<AutoRenewalResponseModel?>> {
        val updateRenewalStatusLiveData: MutableLiveData<Resource<AutoRenewalResponseModel?>> = MutableLiveData(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            if (!isSelected) {
                // Disabling uses the renewal item id stored on the first platform, or an empty id
                // when none is stored.
                val id: String = adInfo?.platforms?.firstOrNull()?.basicCreditModel?.autoRenewableItem?.id.orEmpty()
                val renewalResponse: Resource<AutoRenewalResponseModel?> = dashboardRepository.disableRenewalStatus(id)
                // runs on the IO dispatcher, so the value has to be posted
                updateRenewalStatusLiveData.postValue(renewalResponse)
            } else {
                // Enabling sends the listing's property id with the type "Listing"; only this
                // inner map is passed to the repository.
                val body = HashMap<String, Any>()
                body["auto_renewable_id"] = adInfo?.propertyId.orEmpty()
                body["auto_renewable_type"] = "Listing"
                val tmpBody = HashMap<String, Any>()
                tmpBody["auto_renewable_item"] = body
                val updateRenewal: Resource<AutoRenewalResponseModel?> = dashboardRepository.updateRenewalStatus(body)
                updateRenewalStatusLiveData.postValue(updateRenewal)
            }
        }
        return updateRenewalStatusLiveData
    }

    /**
     * Returns the live data at once; the delete result arrives later wrapped in an Event, using
     * the reason chosen in selectedDeletionReason.
     */
    override fun deleteListingAd(propertyId: String, userId: String): LiveData<Event<Resource<String>>> {
        val deleteAdLiveData = MutableLiveData<Event<Resource<String>>>()
        viewModelScope.launch {
            val deletionReasonId = selectedDeletionReason?.id ?: 0
            val deletionReasonText = selectedDeletionReason?.textReason ?: ""
            val deleteResult = pmModuleListingRepositoryLegion.deleteAd(propertyId, userId, deletionReasonId, deletionReasonText)
            deleteAdLiveData.value = Event(deleteResult)
        }
        return deleteAdLiveData
    }

    fun restrictUserLogEvent(flowType: String) {
        listingProductsEventLogger.logRestrictUserEvent(flowType)
    }

    /**
     * Logs the booking click only when the listing and its property id are both non-null.
     */
    fun addOnBookingClickEvent(adInfo: AdInfo?) {
        adInfo?.propertyId?.let {
            listingProductsEventLogger.logOnBookingEvent(it)
        }

    }

    /**
     * Returns false here; subclasses may override it.
     */
    open fun isCreditUser(): Boolean {
        return false
    }
}
