/*
 * Turns listing searches into analytics new-search and edit-search events that share a search id.
 * logSearchEvents builds a bundle, compares the incoming query with a stored snapshot through
 * primary and secondary comparators, then replaces the snapshot. A primary change starts a new id
 * and schedules a new-search event after a 20 second wait, while secondary changes log edit events
 * at once. The pending job, its wait job and the id are shared state, with job fields changed
 * under a lock on the tracker.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import android.os.Bundle
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.utils.SearchQueryBundleMapper
import com.talrinia.common.filter.enums.SaleTypeEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.analytics.AnalyticsBundleHelper
import java.util.UUID

class SearchEventTracker(val firebaseEventsRepository: AnalyticsEventLogger) {


    /**
     * The coroutine that will log the scheduled new-search event; replaced by each schedule and
     * cleared once it logs or is cancelled.
     */
    private var newSearchEventJob: Job? = null
    /**
     * The 20 second delay the pending job joins; cancelling it ends the join early, and while it
     * is active a new-search event counts as pending.
     */
    private var waitJob: Job? = null
    /**
     * Read at logging time, not at scheduling time, so a pending event picks up any id generated
     * while it waits.
     */
    var searchId = UUID.randomUUID().toString()
        private set
    private var isInitialEvent = true
    private val gson = Gson()

    /**
     * Baseline used until the first updateFilters call; it matters only if comparisons run before
     * that, e.g. after setInitialEvent(false).
     */
    private var existingFilter: PropertySearchQueryModel = PropertySearchQueryModel().apply {
        agencyList?.clear()
        setAreaMin(0.0)
        setAreaMax(0.0)
        setPriceMin(0L)
        setPriceMax(0L)
        setBeds(ArrayList())
        setBaths(ArrayList())
        setVerifiedEnabled(false)
        setVideoAdsEnabled(false)
        keywords?.clear()
        setPropertyType(null)
        setTypeParentId(1)
        setFrequency(Configuration.defaultRentalFrequency)
        setAdvancedFilter("")
        setSort(Configuration.POPULARITY)
        setPaymentPlanMax(100)
        setHandoverDate(null)
        setCompletionPercentage(null)
        setSaleType(SaleTypeEnum.ALL.name)
        setProjectStatuses(ArrayList())
        setRoi(ArrayList())
        setShouldExcludeAgencyProperties(false)
        setFurnishingStatus("")
        setCompletionStatus("")
    }


    private fun addSearchId(bundle: Bundle) {
        bundle.putString(AnalyticsEventParam.SEARCH_ID.value, searchId)
    }

    private fun generateNewSearchId() {
        searchId = UUID.randomUUID().toString()
    }

    private fun scheduleNewSearchEvent(bundle: Bundle) {
        Logger.d(TAG, "Scheduling new search event...")

        // The lock makes swapping in the new job pair atomic against the job's own check below and
        // against cancelScheduledNewSearchEvent.
        synchronized(this) {
            newSearchEventJob?.cancel()

            // The delay runs as its own job so sendNewSearchEvent can cancel just the wait, which
            // makes join return and the event log immediately.
            val wait = CoroutineScope(Dispatchers.Default).launch {
                delay(20000)
            }
            waitJob = wait

            newSearchEventJob = CoroutineScope(Dispatchers.Default).launch {
                wait.join()
                synchronized(this@SearchEventTracker) {
                    // a newer schedule or an immediate log has replaced this job
                    if (newSearchEventJob !== coroutineContext[Job]) return@launch
                    waitJob = null
                    Logger.d(TAG, "Waited 20 seconds...")
                    logNewSearchEvent(bundle)
                }
            }
        }
    }

    private fun cancelScheduledNewSearchEvent() {
        synchronized(this) {
            // Cancelling both jobs drops the pending event entirely, unlike sendNewSearchEvent,
            // which only shortens the wait.
            newSearchEventJob?.cancel()
            waitJob?.cancel()
            newSearchEventJob = null
            waitJob = null
        }
    }

    fun createSearchEventBundle(
        listingPageType: String,
        searchType: String,
        flowType: String,
        propertySearchQueryModel: PropertySearchQueryModel,
        propertyInfoList: ArrayList<PropertyInfo>,
        pageNumber: Int
    ): Bundle {
        // flowType is left out when empty; the query model and the impression listing ids are
        // added to the same bundle.
        val bundle = Bundle().apply {
            putString("search_type", searchType)
            putString(AnalyticsEventParam.LISTING_PAGETYPE.value, listingPageType)
            if (flowType.isNotEmpty()) {
                putString(AnalyticsEventParam.FLOW_TYPE.value, flowType)
            }
            putInt(AnalyticsEventParam.PAGE_NUMBER.value, pageNumber)
            putAll(SearchQueryBundleMapper.convertToBundle(propertySearchQueryModel))

            AnalyticsBundleHelper.getListingIdsForImpressions(this, propertyInfoList, false)
        }
        return bundle
    }

    /**
     * The caller's bundle is modified in place, so in a loop each call overwrites the previous
     * name and value keys before logging.
     */
    fun logEditSearchEvent(filterName: String, filterValue: String, bundle: Bundle) {
        bundle.putString(AnalyticsEventParam.NAME.value, filterName)
        bundle.putString(AnalyticsEventParam.VALUE.value, filterValue)
        addSearchId(bundle)

        Logger.d(TAG, "Logging edit search event: $bundle")

        firebaseEventsRepository.logEditSearchEvent(bundle)
    }


    private fun logNewSearchEvent(bundle: Bundle) {
        waitJob = null
        newSearchEventJob = null

        addSearchId(bundle)

        Logger.d(TAG, "Logging new search event: $bundle")

        firebaseEventsRepository.logNewSearchEvent(bundle)
    }


    /**
     * Logs immediately with a fresh id, without comparing filters, updating the snapshot or
     * cancelling a scheduled event.
     */
    fun logNewSearchEvent(
        listingPageType: String,
        flowType: String,
        searchType: String,
        newFilter: PropertySearchQueryModel,
        propertyInfoList: ArrayList<PropertyInfo>,
        pageNumber: Int,
    ) {
        generateNewSearchId()
        val bundle = createSearchEventBundle(
            listingPageType,
            searchType,
            flowType,
            newFilter,
            propertyInfoList,
            pageNumber
        )
        logNewSearchEvent(bundle)
    }

    fun logSearchEvents(
        listingPageType: String,
        flowType: String,
        searchType: String,
        newFilter: PropertySearchQueryModel,
        propertyInfoList: ArrayList<PropertyInfo>,
        pageNumber: Int,
    ) {
        val bundle = createSearchEventBundle(
            listingPageType,
            searchType,
            flowType,
            newFilter,
            propertyInfoList,
            pageNumber
        )

        // The first call has nothing to compare against, so it only schedules a new-search event
        // and stores the query as the snapshot.
        if (isInitialEvent) {
            isInitialEvent = false
            scheduleNewSearchEvent(bundle)
            updateFilters(newFilter)
            return
        }

        val changedPrimaryFilters = arrayListOf<FilterDescriptor<PropertySearchQueryModel>>()
        for (primaryFilter in primaryFilterComparators) {
            if (primaryFilter.isFilterChanged(existingFilter, newFilter)) {
                changedPrimaryFilters.add(primaryFilter)
            }
        }

        val changedSecondaryFilters = arrayListOf<FilterDescriptor<PropertySearchQueryModel>>()

        // A secondary filter counts only if it changed and its new value is non-empty, so clearing
        // the commute location (value "") logs nothing.
        for (secondaryFilter in secondaryFilterComparators) {
            if (secondaryFilter.isFilterChanged(existingFilter, newFilter) && secondaryFilter.getFilterValue(
                    newFilter
                ).isNotEmpty()
            )
                changedSecondaryFilters.add(secondaryFilter)
        }


        // Both kinds changed: the pending event is dropped, one new-search event with a new id is
        // logged now, and edit events follow under that id.
        if (changedPrimaryFilters.isNotEmpty() && changedSecondaryFilters.isNotEmpty()) {
            // log both new search and edit search events

            // log new search event first
            cancelScheduledNewSearchEvent()
            generateNewSearchId()
            logNewSearchEvent(bundle)

            // log edit search event for each filter
            for (filter in changedSecondaryFilters) {
                logEditSearchEvent(filter.filterName, filter.getFilterValue(newFilter), bundle)
            }
        } else if (changedPrimaryFilters.isNotEmpty()) {
            // Rescheduling cancels any pending job, so repeated primary changes within 20 seconds
            // yield one new-search event carrying the latest bundle.
            generateNewSearchId()
            scheduleNewSearchEvent(bundle)
        } else if (changedSecondaryFilters.isNotEmpty()) {
            // Example: a primary change schedules an event, then a price edit arrives within 20
            // seconds; a new id is made, the wait is cancelled so the pending event logs with it,
            // and the edits share that id.
            if (waitJob?.isActive == true) {
                generateNewSearchId()

                // log the new search event if another search event was happening in background
                sendNewSearchEvent()
            }

            // log edit search event
            for (filter in changedSecondaryFilters) {
                logEditSearchEvent(filter.filterName, filter.getFilterValue(newFilter), bundle)
            }
        }

        // The snapshot is replaced on every non-initial call, even when nothing changed, so each
        // comparison is against the previous call only.
        updateFilters(newFilter)
    }

    // cancelling the wait lets the scheduled job log its new search event right away
    fun sendNewSearchEvent() {
        waitJob?.cancel()
    }

    fun updateFilters(propertySearchQueryModel: PropertySearchQueryModel) {
        // Stores the result of PropertySearchQueryModel.clone, using the shared Gson instance, as
        // the comparison baseline.
        existingFilter =
            PropertySearchQueryModel.clone(
                gson,
                propertySearchQueryModel
            )
    }

    fun isInitialEvent(): Boolean {
        return isInitialEvent
    }

    /**
     * Setting true makes the next logSearchEvents call schedule without comparing, as on the first
     * call.
     */
    fun setInitialEvent(initialEvent: Boolean) {
        isInitialEvent = initialEvent
    }


    /**
     * A change in any of these begins a new search.
     */
    private val primaryFilterComparators = arrayListOf(
        PurposeFilter(),
        PropertyTypeFilter(),
        LocationNameFilter(),
        BedsFilterComparator(),
        CompletionStatusFilter(),
    )

    /**
     * Changes in these refine the current search and are logged as edit events.
     */
    private val secondaryFilterComparators = arrayListOf(
        LocationFilter(),
        PriceMinFilter(),
        PriceMaxFilter(),
        BathsFilterComparator(),
        AreaMinFilterComparator(),
        AreaMaxFilterComparator(),
        FurnishingStatusFilter(),
        RentalFrequencyFilter(),
        AdvancedFilter(),
        KeywordsFilter(),
        AgencyFilterComparator(),
        CommuteEnabledFilterComparator(),
        CommuteLocationAFilterComparator(),
        CommuteLocationBFilter(),
        CommuteTimeMaxFilter(),
        HandoverDateFilter(),
        PaymentPlanFilter(),
        CompletionPercentageFilter(),
    )

    companion object {
        private const val TAG = "SEARCH_TRACKING_LPV"
    }
}
