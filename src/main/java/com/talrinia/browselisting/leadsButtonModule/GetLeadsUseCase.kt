/*
 * Turns lead-button taps and property views into background work on the injected scope: unique and
 * distinct lead logging, smart share link generation, metric ingestion, recommender tracking, and
 * storing viewed or contacted status. Every public method launches coroutines and returns at once,
 * so callers get results only through the two exposed flows. Ingest results for WhatsApp, SMS and
 * book-now go out on a conflated channel as `ingestMetricsFlow`, and each status update is emitted
 * on `contactedSharedFlow`. Constructing the class reloads the viewed properties into
 * `recentlyViewedHelper`, which `updateStatus` then relies on.
 */
package com.talrinia.browselisting.leadsButtonModule

import android.content.Context
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.common.UserManager
import com.talrinia.common.di.modules.ApplicationScopeIO
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DateUtils
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfoBuilder
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class GetLeadsUseCase(
    private val ovationRepository: OvationRepository,
    private val listingRepository: ListingRepository,
    private val recommenderRepository: RecommenderRepository,
    private val userManager: UserManager,
    private val preference: PreferenceHandler,
    private val context: Context,
    val recentlyViewedHelper: RecentlyViewedHelper,
    @ApplicationScopeIO val scope: CoroutineScope
) {

    companion object {
        /**
         * Is 24 × 60 × 60 × 1000 = 86,400,000 ms, the smallest gap between two distinct-lead
         * events for the same property.
         */
        const val TIME_DIFF_FOR_DISTINCT_EVENT = 24 * 60 * 60 * 1000L
    }

    /**
     * Holds the latest ingest request, so that a new `ingestMetrics` call can cancel one that has
     * not finished.
     */
    private var ingestMetricsApiCall: Job? = null

    fun addToDbAndLogPropertyForUniqueAndDistinctLead(
        propertyInfo: PropertyInfo,
        enum: LeadButton.LeadButtonsEnum,
        logger: LeadsLogger
    ) {
        scope.launch {
            // Starts reading the stored lead entry in a child coroutine before the insert below,
            // and the distinct check later compares against that read.
            val deferredUniqueLeadInfo = async {
                listingRepository.getUniqueLeadForProperty(propertyInfo.externalID)
            }
            val timeStamp = System.currentTimeMillis()
            // A true result means a new record was stored, so each unique-lead event fires only on
            // the first lead stored for that property.
            if (listingRepository.addPropertyForUniqueLead(propertyInfo.externalID, timeStamp)) {
                // If this is entry for Unique Lead. LogEvents
                when (enum) {
                    LeadButton.LeadButtonsEnum.CALL -> logger.logUniqueCall(propertyInfo)
                    LeadButton.LeadButtonsEnum.SMS -> logger.logUniqueSMS(propertyInfo)
                    LeadButton.LeadButtonsEnum.WHATS_APP -> logger.logUniqueWhatsApp(propertyInfo)
                    LeadButton.LeadButtonsEnum.EMAIL -> logger.logUniqueEmail(propertyInfo)
                    LeadButton.LeadButtonsEnum.BOOK_NOW -> logger.logUniqueBookNow(propertyInfo)
                    else -> {}
                }
            }
            val deferredUniqueLead = deferredUniqueLeadInfo.await()
            // Example: with a stored timestamp of 1,000,000 and a current time of 87,400,000, the
            // difference is 86,400,000, which meets the threshold, so the distinct event is
            // logged. At 87,399,999 nothing is logged.
            if (deferredUniqueLead == null || (timeStamp - deferredUniqueLead.timestamp) >= TIME_DIFF_FOR_DISTINCT_EVENT) {
                // If there is no previous entry in DB OR
                // Previous entry is older than TIME_DIFF_FOR_DISTINCT_EVENT (24hr)
                when (enum) {
                    LeadButton.LeadButtonsEnum.CALL -> logger.logDistinctCall(propertyInfo)
                    LeadButton.LeadButtonsEnum.SMS -> logger.logDistinctSMS(propertyInfo)
                    LeadButton.LeadButtonsEnum.WHATS_APP -> logger.logDistinctWhatsApp(propertyInfo)
                    LeadButton.LeadButtonsEnum.EMAIL -> logger.logDistinctEmail(propertyInfo)
                    LeadButton.LeadButtonsEnum.BOOK_NOW -> logger.logDistinctBookNow(propertyInfo)
                    else -> {}
                }
                // With no earlier entry, the insert above already stored the current time.
                // Otherwise the timestamp is refreshed only when a distinct event fires, so the
                // 24-hour window counts from the last distinct event, not from the last tap.
                if (deferredUniqueLead != null) {
                    deferredUniqueLead.timestamp = timeStamp
                    // Update the timestamp to latest timestamp
                    listingRepository.updateUniqueLeadForProperty(deferredUniqueLead)
                }
            }
        }
    }


    fun generateSmartShareLink(leadId: String, adId: String, leadType: String) {
        scope.launch {
            // When `userId` is null, the device's unique user id is used instead, so the link
            // request always has a user value.
            val userId: String = userManager.userId ?: userManager.getUniqueUserId(preference)
            val language = preference.language
            listingRepository.generateSmartShareLinkAsync(leadId, adId, userId, language, leadType)
        }
    }


    // Channel for sending conflated events
    private val _ingestChannel = Channel<Triple<Any?, PropertyInfo, MetricEntityEnum>>(Channel.CONFLATED)
    /**
     * `CONFLATED` keeps only the newest unread triple, so a slow collector skips older results.
     * `receiveAsFlow` hands each element to exactly one collector.
     */
    val ingestMetricsFlow: Flow<Triple<Any?, PropertyInfo, MetricEntityEnum>> = _ingestChannel.receiveAsFlow()

    init {
        // Runs at construction, in declaration order, after `_ingestChannel` is created and before
        // `_contactedSharedFlow`.
        recentlyViewedHelper.reloadViewedProperties(listingRepository)
    }

    /**
     * A replay of 3 gives new subscribers the last three updates. The extra buffer lets `tryEmit`
     * in `updateStatus` succeed without suspending until slow subscribers fill it.
     */
    private val _contactedSharedFlow = MutableSharedFlow<RecentlyViewedProperty>(replay = 3, extraBufferCapacity = 3)
    val contactedSharedFlow: SharedFlow<RecentlyViewedProperty> = _contactedSharedFlow.asSharedFlow()


    fun ingestMetrics(
        propertyInfo: PropertyInfo,
        entity: MetricEntityEnum,
        source: MetricSourceEnum,
        uniqueEventId: String,
        phone: String? = null
    ) {
        // Collects device, session, user and ad identifiers, a UTC timestamp and the entity and
        // source codes into one metric record.
        val builder = OvationMetricInfoBuilder()
        builder.setClientDeviceId(userManager.getUniqueUserId(preference))
        builder.setClientSessionId(Configuration.getClientSessionId(context))
        builder.setClientUserExternalId(userManager.externalId)
        builder.setAdExternalId(propertyInfo.externalID)
        builder.setTimeStamp(DateUtils.getUTCDate())
        builder.setMetricEntity(entity.value)
        builder.setMetricSource(source.value)
        builder.setUniqueEventId(uniqueEventId)
        builder.setPhone(phone)
        builder.setAdDetails(propertyInfo)
        builder.setExtraUserDetails(userManager)

        val ovationMetricInfo = builder.build()
        // Serialized to a JSON tree on the calling thread, before the network coroutine starts.
        val ingestMetricsBody =
            Gson().toJsonTree(ovationMetricInfo, OvationMetricInfo::class.java)

        // Cancelling the earlier job means quick repeated calls may drop a previous request and
        // its channel result, even when it was for a different entity.
        ingestMetricsApiCall?.cancel()
        ingestMetricsApiCall = scope.launch {
            val result = ovationRepository.ingestMetricsRev1(ingestMetricsBody)
            // Only these three entities report back. On an error, an empty string takes the place
            // of the response data, so collectors still get the property and entity.
            if (entity == MetricEntityEnum.WHATSAPP || entity == MetricEntityEnum.SMS || entity == MetricEntityEnum.BOOK_NOW) {
                if (result is ApiSuccess) {
                    _ingestChannel.send(
                        Triple(
                            result.data,
                            propertyInfo,
                            entity
                        )
                    )
                } else if (result is ApiError) {
                    _ingestChannel.send(
                        Triple(
                            "",
                            propertyInfo,
                            entity
                        )
                    )
                }
            }
        }
    }


    fun trackForRecommendation(propertyInfo: PropertyInfo, isLead: Boolean) {
        scope.launch {
            // The request body is built inside the coroutine, so preference and user reads happen
            // off the calling thread.
            val propertyInteractionRequestBody = propertyInfo.getPropertyInteractionRequestBody(
                preference, userManager, isLead
            )
            recommenderRepository.trackPropertyInteractionForRecommendation(propertyInteractionRequestBody)
        }
    }


    /**
     * Update status of propertyInfo against the propertyViewedStatusEnum
     **/
    fun updateStatus(
        propertyInfo: PropertyInfo,
        propertyViewedStatusEnum: PropertyViewedStatusEnum
    ) {
        val viewedProperty = RecentlyViewedProperty(
            propertyId = propertyInfo.externalID,
            propertyUpdatedTime = propertyInfo.updatedAt,
            viewedStatus = propertyViewedStatusEnum.viewedStatus
        )
        // A true result means the helper's in-memory map changed for this property.
        val isAdded = recentlyViewedHelper.addItem(viewedProperty)

        // Emitted whether or not the map changed, and the boolean from `tryEmit` is ignored.
        _contactedSharedFlow.tryEmit(viewedProperty)

        if (isAdded) {
            // If isAdded is true it means there is an update in the in-memory map for viewedProperty
            scope.launch {
                listingRepository.updateOrAddContactedPropertyToDbAsync(viewedProperty)
            }
            scope.launch {
                // A status above 1 is treated as a contact, which replaces the viewed entry. A
                // plain view only adds an activity-log row.
                if (viewedProperty.viewedStatus > 1) {
                    listingRepository.deleteViewedAndAddContactedEntry(viewedProperty)
                } else {
                    listingRepository.addPropertyToActivityLog(viewedProperty)
                }
            }
        } else {
            // When the map did not change, the activity log is written again only if the stored
            // status equals the new one. A differing status logs nothing.
            val existingEntry =
                recentlyViewedHelper.getViewedOrContactedProperty(viewedProperty.propertyId)
            existingEntry?.let {
                scope.launch {
                    if (existingEntry.viewedStatus == viewedProperty.viewedStatus) {
                        listingRepository.addPropertyToActivityLog(viewedProperty)
                    }
                }
            }
        }
    }


    fun updateLeadAndTrackForRecommendation(
        propertyInfo: PropertyInfo,
        propertyViewedStatusEnum: PropertyViewedStatusEnum
    ) {
        // The status is updated first, then tracking is sent with `isLead` set to true. Both
        // return before their background work completes.
        updateStatus(propertyInfo, propertyViewedStatusEnum)
        trackForRecommendation(propertyInfo, true)
    }
}
