/*
 * Turns a book-now tap into a site-link lookup, a UI callback and several analytics events.
 * onBookNowClick fetches the link on the injected scope, reports the result on the main thread
 * and, on success, feeds the lead into GetLeadsUseCase. A single long-lived collector on the use
 * case's ingest flow calls back into logBookNowClick, which pushes view and lead events through
 * MainViewModel. Each event bundle is built from the provider saved by the latest onBookNowClick,
 * so that call must come before any bundle is built.
 */
package com.ixrotor.main.interfaces

import android.os.Bundle
import androidx.core.os.bundleOf
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.analytics.enums.AnalyticsEventParam.EVENT_UNIQUE_ID
import com.ixrotor.main.analytics.enums.AnalyticsEventParam.FLOW_TYPE
import com.ixrotor.main.analytics.enums.AnalyticsEventParam.IS_WEB
import com.ixrotor.main.analytics.enums.AnalyticsEventParam.PAGE_GROUP
import com.ixrotor.main.analytics.enums.AnalyticsEventParam.PAGE_SECTION
import com.ixrotor.main.analytics.enums.AnalyticsEventParam.PROJECT_ID
import com.ixrotor.main.analytics.enums.AnalyticsEventParam.RESULT_SOURCE
import com.ixrotor.main.analytics.enums.AnalyticsEventParam.SALE_TYPE
import com.ixrotor.main.analytics.enums.AnalyticsEventParam.SEARCH_ID
import com.ixrotor.main.analytics.enums.AnalyticsEventParam.SEARCH_TYPE
import com.ixrotor.main.analytics.enums.AnalyticsEventParam.SUCCESS
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.browselisting.leadsButtonModule.BookNowListener
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.leadsButtonModule.LeadsEventParamsProvider
import com.talrinia.browselisting.leadsButtonModule.LeadsLogger
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.common.di.modules.ApplicationScopeIO
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.toIntOrZero
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookNowLeadTracker(
    private val listingRepository: ListingRepository,
    private val firebaseEventsRepository: AnalyticsEventLogger,
    @ApplicationScopeIO private val scope: CoroutineScope,
    private val leadsUseCase: GetLeadsUseCase,
    private val appBaseViewModel: MainViewModel
) : BookNowListener, LeadsLogger {

    /**
     * Holds the current lookup, so a second tap cancels the first one's lookup and its pending
     * callback.
     */
    private var bookNowJob: Job? = null
    /**
     * Kept so that only one collector on the ingest flow runs at a time; it is relaunched only
     * once it is no longer active.
     */
    private var ingestCollectorJob: Job? = null
    /**
     * Overwritten on every tap (null included) and read by all later bundle builders, including
     * the collector's, so events use the most recent screen's parameters.
     */
    private var leadEventParamProvider: LeadsEventParamsProvider? = null

    override fun onBookNowClick(
        callBack: (Any?, Any?, Any?) -> Any?,
        propertyInfo: PropertyInfo,
        sourceEnum: MetricSourceEnum,
        leadEventParamProvider: LeadsEventParamsProvider?
    ) {
        // Saved before the launch so that anything logged during this lookup sees the new
        // provider.
        this.leadEventParamProvider = leadEventParamProvider
        bookNowJob?.cancel()
        bookNowJob = scope.launch {
            // A null response or any result other than ApiSuccess or ApiError falls to else, and
            // the callback is never invoked.
            when (val result = listingRepository.getPropertySiteLink(propertyInfo.externalID)?.data) {
                is ApiSuccess -> {
                    // Lead tracking starts before the UI callback, so ingestion is queued even if
                    // the caller reacts by leaving the screen.
                    logLeadMechanism(
                        propertyInfo, sourceEnum, this@BookNowLeadTracker
                    )
                    withContext(Dispatchers.Main) {
                        // Arguments are success flag, site link and error code; -1 marks that
                        // there is no error.
                        callBack.invoke(true, result.data, -1)
                    }
                            // Success is logged only after the callback returns on the main
                            // thread.
                            firebaseEventsRepository.logGenericEvent(
                                FcmEventsEnums.BOOK_NOW_LEAD,
                                bundleOf(
                                    SUCCESS.value to true,
                                    AnalyticsEventParam.PROJECT_URL_SLUG.value to result.data
                                )
                            )
                }

                is ApiError -> {
                    firebaseEventsRepository.logGenericEvent(
                        FcmEventsEnums.BOOK_NOW_LEAD,
                        bundleOf(SUCCESS.value to false)
                    )
                    withContext(Dispatchers.Main) {
                        // The error's message details are turned into an int code, which becomes 0
                        // when they are missing or not numeric.
                        callBack.invoke(false, null, result.error?.messageDetails.toIntOrZero())
                    }
                }
                else -> Unit
            }
        }
    }

    private fun logLeadMechanism(
        propertyInfo: PropertyInfo,
        sourceEnum: MetricSourceEnum,
        logger: LeadsLogger?
    ) {
        // One collector is launched on the first successful lookup and reused by later ingest calls.
        if (ingestCollectorJob?.isActive != true) ingestCollectorJob = scope.launch {
            leadsUseCase.ingestMetricsFlow.collect {
                // Each emitted pair carries the trace id first and the property second, which is
                // why the arguments are swapped here.
                logBookNowClick(it.second, it.first as String?)
            }
        }
        // A fresh random UUID is passed with each ingest call.
        leadsUseCase.ingestMetrics(
            propertyInfo,
            MetricEntityEnum.BOOK_NOW,
            sourceEnum,
            UUID.randomUUID().toString()
        )
        // This tracker is passed in as the logger, so the use case can report back through the
        // logger callbacks of this class.
        logger?.let {
            leadsUseCase.addToDbAndLogPropertyForUniqueAndDistinctLead(
                propertyInfo,
                LeadButton.LeadButtonsEnum.BOOK_NOW,
                it
            )
        }
    }

    override fun logBookNowClick(propertyInfo: PropertyInfo?, traceId: String?) {
        // A null property drops the click without touching the lead counter.
        if (propertyInfo == null) return
        scope.launch {
            // Built without setBase, so click events do not reset the repository's base values.
            var logBundle = getBaseBundleForLeads()
            logBundle = logBundle
                .putListingPosition(propertyInfo)
                .putProjectId(propertyInfo)
                .putSaleType(propertyInfo)

            // The lead counter is bumped once per click, before either event is pushed.
            appBaseViewModel.updateLeadCriticalActionCount()
            appBaseViewModel.pushEvent(
                FcmEventsEnums.BOOK_NOW_VIEW,
                leadEventParamProvider?.pageNameEnum,
                null,
                previousScreenName = propertyInfo,
                bundle = logBundle
            )

            // This call adds the trace id to the bundle, and only when the id is not blank.
            appBaseViewModel.pushEvent(
                FcmEventsEnums.BOOK_NOW_LEAD,
                leadEventParamProvider?.pageNameEnum,
                null,
                previousScreenName = propertyInfo,
                bundle = logBundle.putTraceID(traceId)
            )
        }
    }

    /**
     * The other lead channels do nothing in this tracker; only book-now is logged.
     */
    override fun logPhoneClick(propertyInfo: PropertyInfo?, traceId: String?) = Unit
    override fun logWhatsappClick(propertyInfo: PropertyInfo?, traceId: String?) = Unit
    override fun logSmsClick(propertyInfo: PropertyInfo?, traceId: String?) = Unit
    override fun logEmailSent(propertyInfo: PropertyInfo?, traceId: String?, email: String?) = Unit
    override fun logPhoneViewed(propertyInfo: PropertyInfo?) = Unit
    override fun logSmsViewed(propertyInfo: PropertyInfo?) = Unit
    override fun logEmailViewed(propertyInfo: PropertyInfo?) = Unit


    /**
     * With setBase true, the repository's base values are refreshed from the provider before the
     * distinct event is logged.
     */
    override fun logDistinctBookNow(propertyInfo: PropertyInfo) {
        val logBundle =
            getBaseBundleForLeads(true)
                .putListingPosition(propertyInfo)
                .putProjectId(propertyInfo)
                .putSaleType(propertyInfo)
        firebaseEventsRepository.logDistinctEventBookNow(propertyInfo, logBundle)
    }

    /**
     * Builds the same bundle as logDistinctBookNow, but sends it to the unique-event logger.
     */
    override fun logUniqueBookNow(propertyInfo: PropertyInfo) {
        val logBundle =
            getBaseBundleForLeads(true)
                .putListingPosition(propertyInfo)
                .putProjectId(propertyInfo)
                .putSaleType(propertyInfo)
        firebaseEventsRepository.logUniqueEventBookNow(propertyInfo, logBundle)
    }


    /**
     * With no provider saved, this returns an empty bundle and skips setBaseValues.
     */
    private fun getBaseBundleForLeads(setBase: Boolean = false): Bundle {
        var baseBundle = bundleOf()
        leadEventParamProvider?.let {
            baseBundle = baseBundle
                .putValueInBundleIfNotEmpty(FLOW_TYPE.value, it.flowType)
                .putValueInBundleIfNotEmpty(RESULT_SOURCE.value, it.resultSource)
                .putValueInBundleIfNotEmpty(IS_WEB.value, it.isFromWeb)
                .putValueInBundleIfNotEmpty(PAGE_SECTION.value, it.pageSection)
                .putValueInBundleIfNotEmpty(PAGE_GROUP.value, it.pageGroup)
                .putValueIfNotEmptyOrUndefined(SEARCH_ID.value, it.listingSearchId)
                .putValueIfNotEmptyOrUndefined(SEARCH_TYPE.value, it.listingSearchType)

            // setBaseValues receives only the provider fields, before any position, project or
            // sale-type keys are added by the caller.
            if (setBase) {
                firebaseEventsRepository.setBaseValues(
                    baseBundle,
                    it.pageNameEnum.value,
                    it.resultSource,
                    it.isFromWeb
                )
            }
        }

        return baseBundle
    }

    /**
     * Position -1 means the position is unknown, and then no key is written; position 3 is written
     * as "3" and 0 as "0".
     */
    private fun Bundle.putListingPosition(propertyInfo: PropertyInfo): Bundle {
        var baseBundle = this
        if (propertyInfo.propertyPosition != -1) {
            baseBundle = baseBundle.putValueInBundleIfNotEmpty(
                "listing_position",
                propertyInfo.propertyPosition.toString()
            )
        }
        return baseBundle
    }

    private fun Bundle.putProjectId(propertyInfo: PropertyInfo): Bundle {
        var baseBundle = this
        // The project id is added only for off-plan listings, and an empty id is still skipped.
        if (propertyInfo.isOffPlan) {
            baseBundle =
                baseBundle.putValueInBundleIfNotEmpty(PROJECT_ID.value, propertyInfo.projectId)
        }
        return baseBundle
    }

    private fun Bundle.putSaleType(propertyInfo: PropertyInfo): Bundle {
        var baseBundle = this
        // The sale type is added only when purpose matches the for-sale slug; rental listings
        // never get this key.
        if (propertyInfo.purpose == PurposeEnum.for_sale.getSlug()) {
            baseBundle = baseBundle.putValueInBundleIfNotEmpty(
                SALE_TYPE.value,
                appBaseViewModel.getPropertySaleType(propertyInfo)
            )
        }
        return baseBundle
    }

    /**
     * Like the other helpers, this writes into the receiver and returns it, so no copy of the
     * bundle is made.
     */
    private fun Bundle.putTraceID(traceId: String?): Bundle {
        var baseBundle = this
        if (!traceId.isNullOrBlank()) {
            baseBundle.putString(EVENT_UNIQUE_ID.value, traceId)
        }
        return baseBundle
    }

    /**
     * An empty value leaves the key absent rather than storing "".
     */
    private fun Bundle.putValueInBundleIfNotEmpty(
        key: String,
        value: String
    ): Bundle {
        if (value.isNotEmpty()) putString(key, value)
        return this
    }

    /**
     * Always writes the key, so an empty search id or type is sent as "undefined" instead of being
     * dropped.
     */
    private fun Bundle.putValueIfNotEmptyOrUndefined(
        key: String,
        value: String,
    ): Bundle = apply { putString(key, value.ifEmpty { "undefined" }) }

}
