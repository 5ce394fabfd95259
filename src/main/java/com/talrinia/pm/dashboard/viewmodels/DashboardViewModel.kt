/*
 * Backs a dashboard screen: each loader method starts a coroutine in viewModelScope that calls a
 * repository, maps the Resource to a ViewState and posts it to a LiveData the screen observes. The
 * stats loaders write into shared LiveData fields and return those same objects, while deletion
 * and auto-renewal build a fresh LiveData per call. Deletion reads selectedDeletionReason, and
 * both auto-renewal methods read and write adInfo, so those fields must be set before the matching
 * call. The open methods return fixed defaults here and feed isShowStreak and the screen's banner
 * logic.
 */
package com.talrinia.pm.dashboard.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.legion.PerformanceGraphModelWrapper
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Event
import com.talrinia.pm.dashboard.enums.DashboardViewStatesEnum
import com.talrinia.pm.dashboard.models.AgentPerformanceTrubrokerData
import com.talrinia.pm.dashboard.models.AutoRenewalResponseModel
import com.talrinia.pm.dashboard.models.TruBrokerBannerData
import com.talrinia.pm.dashboard.repositories.DashboardRepository
import com.talrinia.pm.event_logger.TruBrokerEventLogger
import com.talrinia.pm.model.DeleteReasonResponseModel
import com.talrinia.pm.mylistings.MyListingsRepositoryApp
import com.talrinia.pm.repository.PMModuleListingRepositoryLegion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Several open hooks below return constant defaults, so the streak logic and user-type checks give
 * neutral results unless the class is extended.
 */
open class DashboardViewModel constructor(
    application: Application,
    private val dashboardRepository: DashboardRepository,
    val pmModuleListingRepositoryLegion: PMModuleListingRepositoryLegion,
    val myListingsRepositoryApp: MyListingsRepositoryApp,
    private val truBrokerEventLogger: TruBrokerEventLogger
) : BaseViewModel(application) {

    private var _selectedTabIndex: Int = 0
    var selectedTabIndex: Int
        get() = _selectedTabIndex
        set(value) {
            _selectedTabIndex = value
        }

    /**
     * Each of these is created once and reused: a loader reposts into the same instance on every
     * call, so observers attached earlier see later results too.
     */
    val listingStatsLiveData = MutableLiveData<ViewState>()
    val perfStatsLiveData = MutableLiveData<ViewState>()
    val creditsStatsLiveData = MutableLiveData<ViewState>()
    val listingsLiveData = MutableLiveData<ViewState>()
    val quotaStatsLiveData = MutableLiveData<ViewState>()
    val performanceGraphLiveData = MutableLiveData<ViewState>()
    val listingOvationStats = MutableLiveData<ViewState>()

    /**
     * The listing the auto-renewal methods act on; when it is null they send empty ids rather than
     * failing.
     */
    var adInfo: AdInfo? = null

    /**
     * Read only when the delete request is sent; if it is null, reason id 0 and empty text are
     * sent.
     */
    var selectedDeletionReason: DeleteReasonResponseModel.DeleteReasonModel? = null

    /**
     * Returns a new LiveData per call, which gets exactly one value when the request finishes.
     */
    fun deleteListingAd(propertyId: String): LiveData<Event<Resource<Any?>>> {
        val deleteAdLiveData: MutableLiveData<Event<Resource<Any?>>> = MutableLiveData()
        viewModelScope.launch {
            // With no signed-in user id the coroutine ends early and the returned LiveData never
            // gets a value.
            val userId = userManager.userId ?: return@launch
            val resourceResponse = pmModuleListingRepositoryLegion.deleteAd(
                propertyId,
                userId,
                reasonId =  selectedDeletionReason?.id ?: 0,
                reasonText =  selectedDeletionReason?.textReason ?: ""
            )
            deleteAdLiveData.postValue(Event(resourceResponse as Resource<Any?>))
        }

        return deleteAdLiveData
    }

    fun getCreditStats(): MutableLiveData<ViewState> {
        viewModelScope.launch {
            val creditStats = dashboardRepository.getCreditStats()
            // The repository result is wrapped in a new Event and read at once; a null result or a
            // non-SUCCESS status both fall to the error branch.
            val resourceViewModel = Event(creditStats).contentIfNotHandled
            if (resourceViewModel?.status == Status.SUCCESS) {
                // A SUCCESS with null data posts null rather than an Error state.
                creditsStatsLiveData.postValue(resourceViewModel.data?.run { ViewState.Success(this) })
            } else {
                creditsStatsLiveData.postValue(ViewState.Error(DashboardViewStatesEnum.CREDIT_STATS_ERROR))
            }
        }
        return creditsStatsLiveData
    }

    /**
     * Returns nothing: the caller observes performanceGraphLiveData for the result.
     */
    fun getGraphsData(dateList: List<String>) {
        viewModelScope.launch {
            val creditStats = dashboardRepository.getViewsGraphStats(dateList)
            val resourceViewModel = Event(creditStats).contentIfNotHandled
            if (resourceViewModel?.status == Status.SUCCESS) {
                val graphData =
                    resourceViewModel.data?.run { PerformanceGraphModelWrapper(this) }
                performanceGraphLiveData.postValue(graphData?.run { ViewState.Success(this) })
            } else {
                // A failed graph request still posts Success, with an empty list, so the graph
                // shows as empty instead of as an error.
                performanceGraphLiveData.postValue(
                    ViewState.Success(
                        PerformanceGraphModelWrapper(arrayListOf())
                    )
                )
            }
        }
    }

    open fun getCurrentUser() {

    }

    fun getListingStats(): MutableLiveData<ViewState> {
        viewModelScope.launch {
            val listingStats = dashboardRepository.getListingStats()
            val resourceViewModel = Event(listingStats).contentIfNotHandled
            if (resourceViewModel?.status == Status.SUCCESS) {
                listingStatsLiveData.postValue(resourceViewModel.data?.run { ViewState.Success(this) })
            } else {
                listingStatsLiveData.postValue(ViewState.Error(DashboardViewStatesEnum.LISTING_STATS_ERROR))
            }
        }
        return listingStatsLiveData
    }

    fun getPerformanceStats(startDate: String, endDate: String): MutableLiveData<ViewState> {
        viewModelScope.launch {
            val performanceStats = dashboardRepository.getPerformanceStatsAndTrends(startDate, endDate)
            val resourceViewModel = Event(performanceStats).contentIfNotHandled
            if (resourceViewModel?.status == Status.SUCCESS) {
                perfStatsLiveData.postValue(resourceViewModel.data?.run {
                    ViewState.Success(this)
                })
            } else {
                perfStatsLiveData.postValue(ViewState.Error(DashboardViewStatesEnum.PERFORMANCE_STATS_ERROR))
            }
        }
        return perfStatsLiveData
    }

    /**
     * Fetches only the first page of eight listings, enough for a recent-listings preview.
     */
    fun getRecentListings(): MutableLiveData<ViewState> {
        viewModelScope.launch {
            val payload = HashMap<String, Any>()
            payload["page"] = 1
            payload["per_page"] = 8
            val listingStats = myListingsRepositoryApp.getUserListings(payload)
            val resourceViewModel = Event(listingStats).contentIfNotHandled
            if (resourceViewModel?.status == Status.SUCCESS) {
                listingsLiveData.postValue(resourceViewModel.data?.run {
                    // An empty list is reported as LISTINGS_ERROR, so the screen handles "no
                    // listings" the same way as a failed request.
                    if (isEmpty()) ViewState.Error(DashboardViewStatesEnum.LISTINGS_ERROR)
                    else ViewState.Success(this)
                })
            } else {
                listingsLiveData.postValue(ViewState.Error(DashboardViewStatesEnum.LISTINGS_ERROR))
            }
        }
        return listingsLiveData
    }

    fun getSharePropertyUrl(adInfo: AdInfo): String {
        // The URL's language comes from the saved app language setting, not from the listing.
        return adInfo.getPropertyUrl(Configuration.getLanguageEnum(preferenceHandler).value)
    }

    fun getUserQuotaStats(): MutableLiveData<ViewState> {

        viewModelScope.launch {
            val quotaStats = dashboardRepository.getUserQuota()
            val resourceViewModel = Event(quotaStats).contentIfNotHandled
            if (resourceViewModel?.status == Status.SUCCESS) {
                quotaStatsLiveData.postValue(resourceViewModel.data?.run { ViewState.Success(this) })
            } else {
                quotaStatsLiveData.postValue(ViewState.Error(DashboardViewStatesEnum.QUOTA_STATS_ERROR))
            }
        }
        return quotaStatsLiveData
    }

    /**
     * Compares the streak last stored for this user with the current one and stores the new value
     * whenever they differ. Example: stored 3, current 4 gives STREAK_POPUP and stores 4; stored
     * 5, current 2 gives BROKEN_STREAK_POPUP and stores 2; equal values give NONE and write
     * nothing.
     */
    fun isShowStreak(): StreakPopupType {
        val userId = getUserId()
        val currentStreak = preferenceHandler.getTruBrokerStreakShown(userId)
        val streak = getStreak()
        // -1 is treated as "nothing stored yet": the current streak is saved without a popup, so
        // the first run never shows one.
        return if (currentStreak == -1) {
            preferenceHandler.truBrokerStreakShown(userId, streak)
            StreakPopupType.NONE
        } else {
            if (currentStreak < streak) {
                preferenceHandler.truBrokerStreakShown(userId, streak)
                StreakPopupType.STREAK_POPUP
            } else if (currentStreak > streak) {
                preferenceHandler.truBrokerStreakShown(userId, streak)
                StreakPopupType.BROKEN_STREAK_POPUP
            } else {
                StreakPopupType.NONE
            }
        }
    }

    open fun isPackageUser(): Boolean {
        return false
    }

    open fun isCreditUser(): Boolean {
        return false
    }

    open fun getUserId(): Int = 0

    open fun getStreak(): Int = 0

    open fun getTruPoints(): Int? = null

    open fun isTruBroker(): Boolean = false

    open fun getTruBrokerBannerData(): TruBrokerBannerData? = null

    open fun getAgentPerformanceTruBrokerData(): AgentPerformanceTrubrokerData? = null

    open fun getActiveListings(): Int = 0

    open fun getTruBrokerLeaderboardRank(): Int? = null

    open fun getTrubrokerStartDate(): String? = null

    open fun getProfileCompletion(): Boolean = false

    open fun getProfileCompletionScore(): Int? = 0

    /**
     * These log methods only forward to the event logger and hold no state.
     */
    fun logStartYourJourneyClickEvent(interactedFromEnums: InteractedFromEnums) {
        truBrokerEventLogger.logStartYourJourneyClickEvent(interactedFromEnums)
    }

    fun logLearnMoreClickEvent() {
        truBrokerEventLogger.logLearnMoreClickEvent()
    }

    fun logViewLeaderBoardClickEvent() {
        truBrokerEventLogger.logViewLeaderBoardClickEvent()
    }

    fun logViewTruPointsHistoryClickEvent() {
        truBrokerEventLogger.logViewTruPointsHistoryClickEvent()
    }

    fun logTruPointEarnInfoClickEvent() {
        truBrokerEventLogger.logTruPointEarnInfoClickEvent()
    }

    /**
     * The LiveData starts in the loading state, so an observer sees loading before the network
     * result is posted from the IO dispatcher.
     */
    fun updateAutoRenewal(enable: Boolean): MutableLiveData<Resource<Any?>> {
        val updateRenewalStatusLiveData = MutableLiveData<Resource<Any?>>(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            if (enable.not()) {
                // Disabling needs the renewal item id from the first platform's credit model; any
                // missing link in that chain yields an empty id.
                val renwableId = adInfo?.platforms
                    ?.firstOrNull()
                    ?.basicCreditModel
                    ?.autoRenewableItem?.id ?: ""

                val response = dashboardRepository.disableRenewalStatus(renwableId)
                updateRenewalStatusLiveData.postValue(response as Resource<Any?>)
            } else {
                // Enabling identifies the listing by its property id, with the item type fixed as
                // "Listing".
                val autoRenewableItem = HashMap<String, Any>().apply {
                    put("auto_renewable_id", adInfo?.propertyId ?: "")
                    put("auto_renewable_type", "Listing")
                }

                val payload = hashMapOf<String, Any>(
                    "auto_renewable_item" to autoRenewableItem
                )

                val response = dashboardRepository.updateRenewalStatus(autoRenewableItem)
                updateRenewalStatusLiveData.postValue(response as Resource<Any?>)
            }

        }
        return updateRenewalStatusLiveData
    }

    /**
     * Stores the renewal item returned by the server into the first platform of adInfo, so a later
     * disable call in updateAutoRenewal reads the new id. It does nothing if the response has no
     * item, or if adInfo has no platforms or credit model.
     */
    fun updateRenewalStatus(autoRenewalResponseModel: AutoRenewalResponseModel?) {
        val model = autoRenewalResponseModel?.autoRenewableItem ?: return
        val basicCreditModel =
            adInfo?.platforms?.takeIf { it.isNotEmpty() }?.firstOrNull()?.basicCreditModel
                ?: return
        basicCreditModel.autoRenewableItem = model
    }
}
