/*
 * Turns lead interactions on a listing (contact views, contact clicks, and unique and distinct
 * lead events) into analytics events that carry a parameter Bundle. Each public method launches a
 * coroutine on the given scope and builds a base Bundle from what leadsEventParamsProvider holds
 * at that moment. It then chains per-listing extension putters onto that Bundle and passes the
 * result to MainViewModel.pushEvent or to one of the AnalyticsEventLogger unique or distinct
 * methods. The putters mutate and return the same Bundle so they can be chained, and several skip
 * a key rather than store an empty value.
 */
package com.ixrotor.main.leads

import android.os.Bundle
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.browselisting.leadsButtonModule.LeadsEventParamsProvider
import com.talrinia.browselisting.leadsButtonModule.LeadsLogger
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.extensions.orEmptyIfNullOrBlank
import com.talrinia.common.model.PropertyInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no mutable state of its own, so every event reads page context from
 * leadsEventParamsProvider and config from appBaseViewModel at the time the coroutine runs.
 */
class LeadsEventLogger(
    private val firebaseEventsRepository: AnalyticsEventLogger,
    private val appBaseViewModel: MainViewModel,
    private val scope: CoroutineScope,
    private val leadsEventParamsProvider: LeadsEventParamsProvider
) : LeadsLogger {
    /**
     * Email-sent uses the longer pushEvent overload, which also takes interactedFrom and traceId
     * as separate arguments besides the trace id placed inside the Bundle. A null propertyInfo
     * drops the event, and nothing is counted.
     */
    override fun logEmailSent(propertyInfo: PropertyInfo?, traceId: String?, email: String?) {
        if (propertyInfo == null) return
        // The Bundle is built inside the coroutine, so provider values such as pageNameEnum are
        // read when the coroutine runs, not when this method is called.
        scope.launch {
            // The counter is bumped before the event is pushed; logSmsClick and logPhoneClick
            // never call it, while the email-sent path, the WhatsApp click path and the three view
            // paths do.
            appBaseViewModel.updateLeadCriticalActionCount()
            appBaseViewModel.pushEvent(
                FcmEventsEnums.EMAIL_LEAD,
                leadsEventParamsProvider.pageNameEnum,
                null,
                propertyInfo,
                leadsEventParamsProvider.interactedFrom,
                traceId,
                getBaseBundleForLeads().putTraceID(traceId)
                    .putListingPosition(propertyInfo)
                    .putProjectId(propertyInfo)
                    .putSaleType(propertyInfo)
                    .putAgencyTier(propertyInfo)
            )
        }
    }

    override fun logSmsClick(propertyInfo: PropertyInfo?, traceId: String?) {
        if (propertyInfo == null) return
        scope.launch {
            appBaseViewModel.pushEvent(
                FcmEventsEnums.SMS_LEAD,
                leadsEventParamsProvider.pageNameEnum,
                null,
                propertyInfo,
                getBaseBundleForLeads().putTraceID(traceId)
                    .putListingPosition(propertyInfo)
                    .putProjectId(propertyInfo)
                    .putSaleType(propertyInfo)
                    .putAgencyTier(propertyInfo)
            )
        }
    }

    /**
     * One click emits two events in order: a view event, then a lead event.
     */
    override fun logWhatsappClick(propertyInfo: PropertyInfo?, traceId: String?) {
        if (propertyInfo == null) return
        scope.launch {
            // The view event's Bundle has no trace id or agency tier at this point; both are added
            // later to this same Bundle object, after the first pushEvent call has been made.
            val bundle = getBaseBundleForLeads()
                .putListingPosition(propertyInfo)
                .putProjectId(propertyInfo)
                .putSaleType(propertyInfo)
            appBaseViewModel.updateLeadCriticalActionCount()
            appBaseViewModel.pushEvent(
                FcmEventsEnums.WHATSAPP_VIEW,
                leadsEventParamsProvider.pageNameEnum,
                null,
                propertyInfo,
                bundle
            )
            // putTraceID and putAgencyTier mutate and return bundle itself, so the lead event
            // carries the base and listing keys plus those two.
            appBaseViewModel.pushEvent(
                FcmEventsEnums.WHATSAPP_LEAD,
                leadsEventParamsProvider.pageNameEnum,
                null,
                propertyInfo,
                bundle.putTraceID(traceId).putAgencyTier(propertyInfo)
            )
        }
    }

    override fun logPhoneClick(propertyInfo: PropertyInfo?, traceId: String?) {
        if (propertyInfo == null) return
        scope.launch {
            // Phone click is the only click path that chains putPageNameEnum, which adds
            // LISTING_PAGETYPE only on agency and agent detail pages.
            appBaseViewModel.pushEvent(
                FcmEventsEnums.PHONE_LEAD,
                leadsEventParamsProvider.pageNameEnum,
                null,
                propertyInfo,
                getBaseBundleForLeads().putTraceID(traceId)
                    .putListingPosition(propertyInfo)
                    .putProjectId(propertyInfo)
                    .putSaleType(propertyInfo)
                    .putPageNameEnum()
                    .putAgencyTier(propertyInfo)
            )
        }
    }

    // BookNow clicked
    override fun logBookNowClick(propertyInfo: PropertyInfo?, traceId: String?) {
        // After the null check nothing is logged, so book-now clicks produce no event from this
        // logger.
        if (propertyInfo == null) return
        //No Action for FCM
    }

    // SMS viewed
    override fun logSmsViewed(propertyInfo: PropertyInfo?) {
        if (propertyInfo == null) return
        scope.launch {
            // Viewing a contact counts as a critical action, just as the email-sent and WhatsApp
            // click paths do.
            appBaseViewModel.updateLeadCriticalActionCount()
            appBaseViewModel.pushEvent(
                FcmEventsEnums.SMS_VIEW,
                leadsEventParamsProvider.pageNameEnum,
                null,
                propertyInfo,
                getBaseBundleForLeads().putListingPosition(propertyInfo)
                    .putProjectId(propertyInfo)
                    .putSaleType(propertyInfo)
            )
        }
    }

    // Email viewed
    override fun logEmailViewed(propertyInfo: PropertyInfo?) {
        if (propertyInfo == null) return
        scope.launch {
            appBaseViewModel.updateLeadCriticalActionCount()
            // Unlike the SMS and phone view paths, the email view also chains putPageNameEnum.
            appBaseViewModel.pushEvent(
                FcmEventsEnums.EMAIL_VIEW,
                leadsEventParamsProvider.pageNameEnum,
                null,
                propertyInfo,
                getBaseBundleForLeads().putListingPosition(propertyInfo)
                    .putProjectId(propertyInfo)
                    .putSaleType(propertyInfo)
                    .putPageNameEnum()
            )
        }
    }

    // Phone viewed
    override fun logPhoneViewed(propertyInfo: PropertyInfo?) {
        if (propertyInfo == null) return
        scope.launch {
            appBaseViewModel.updateLeadCriticalActionCount()
            appBaseViewModel.pushEvent(
                FcmEventsEnums.PHONE_VIEW,
                leadsEventParamsProvider.pageNameEnum,
                null,
                propertyInfo,
                getBaseBundleForLeads().putListingPosition(propertyInfo)
                    .putProjectId(propertyInfo)
                    .putSaleType(propertyInfo)
            )
        }
    }

    // ---------------------WhatsApp Leads----------------------------

    // WhatsApp Unique Leads
    override fun logUniqueWhatsApp(propertyInfo: PropertyInfo) {
        // Unique and distinct events pass true so the repository's setBaseValues runs on the base
        // Bundle before the listing keys are chained on. propertyInfo is non-null here, so no
        // guard is needed.
        scope.launch {
            firebaseEventsRepository.logUniqueEventWhatsApp(
                propertyInfo,
                getBaseBundleForLeads(true).putListingPosition(propertyInfo)
                    .putProjectId(propertyInfo)
                    .putSaleType(propertyInfo)
                    .putAgencyTier(propertyInfo)
            )
        }
    }

    // ---------------------Distinct Leads----------------------------

    // SMS Distinct Leads
    override fun logDistinctSMS(propertyInfo: PropertyInfo) {
        scope.launch {
            // Same Bundle recipe as every unique and distinct event; only the repository method
            // differs.
            firebaseEventsRepository.logDistinctEventSMS(
                propertyInfo,
                getBaseBundleForLeads(true).putListingPosition(propertyInfo)
                    .putProjectId(propertyInfo)
                    .putSaleType(propertyInfo)
                    .putAgencyTier(propertyInfo)
            )
        }
    }

    // Email Distinct Leads
    override fun logDistinctEmail(propertyInfo: PropertyInfo) {
        scope.launch {
            firebaseEventsRepository.logDistinctEventEmail(
                propertyInfo,
                getBaseBundleForLeads(true).putListingPosition(propertyInfo)
                    .putProjectId(propertyInfo)
                    .putSaleType(propertyInfo)
                    .putAgencyTier(propertyInfo)
            )
        }
    }

    // Call Distinct Leads
    override fun logDistinctCall(propertyInfo: PropertyInfo) {
        scope.launch {
            firebaseEventsRepository.logDistinctEventCall(
                propertyInfo,
                getBaseBundleForLeads(true).putListingPosition(propertyInfo)
                    .putProjectId(propertyInfo)
                    .putSaleType(propertyInfo)
                    .putAgencyTier(propertyInfo)
            )
        }
    }

    // WhatsApp Distinct Leads
    override fun logDistinctWhatsApp(propertyInfo: PropertyInfo) {
        scope.launch {
            firebaseEventsRepository.logDistinctEventWhatsApp(
                propertyInfo,
                getBaseBundleForLeads(true).putListingPosition(propertyInfo)
                    .putProjectId(propertyInfo)
                    .putSaleType(propertyInfo)
                    .putAgencyTier(propertyInfo)
            )
        }
    }

    /**
     * Builds a fresh Bundle per call, so events never share base parameters except where a caller
     * reuses the returned object, as logWhatsappClick does.
     */
    private fun getBaseBundleForLeads(isDistinctEvent: Boolean = false): Bundle {
        val pageNameEnum = leadsEventParamsProvider.pageNameEnum
        val resultSource = leadsEventParamsProvider.resultSource
        val isFromWeb = leadsEventParamsProvider.isFromWeb
        val flowType = leadsEventParamsProvider.flowType
        val experimentGroup = leadsEventParamsProvider.experimentGroup
        val pageSection = leadsEventParamsProvider.pageSection
        val pageGroup = leadsEventParamsProvider.pageGroup
        val listingSearchId = leadsEventParamsProvider.listingSearchId
        val listingSearchType = leadsEventParamsProvider.listingSearchType
        val sortingType = leadsEventParamsProvider.sortingType

        // Puts run in order and a later put with the same key replaces an earlier one, which is
        // why the fixed page section and additionalParams come last.
        val bundle = Bundle().apply {
            putValueInBundleIfNotEmpty(AnalyticsEventParam.FLOW_TYPE.value, flowType)
            putValueInBundleIfNotEmpty(AnalyticsEventParam.RESULT_SOURCE.value, resultSource)
            putValueInBundleIfNotEmpty(AnalyticsEventParam.IS_WEB.value, isFromWeb)
            putValueInBundleIfNotEmpty(AnalyticsEventParam.PAGE_SECTION.value, pageSection)
            putValueInBundleIfNotEmpty(AnalyticsEventParam.PAGE_GROUP.value, pageGroup)
            // Search id and type are always present: an empty value is stored as the string
            // "undefined", e.g. listingSearchId "" gives SEARCH_ID = "undefined".
            putValueIfNotEmptyOrUndefined(AnalyticsEventParam.SEARCH_ID.value, listingSearchId)
            putValueIfNotEmptyOrUndefined(
                AnalyticsEventParam.SEARCH_TYPE.value,
                listingSearchType
            )
            putValueInBundleIfNotEmpty(AnalyticsEventParam.SORTING_TYPE.value, sortingType)
            // flowType is compared with a PageNamesEnum value here, not a FlowTypeEnum value. When
            // the config matches neither variant nor control the helper returns "", and that empty
            // value is skipped.
            if (flowType == PageNamesEnum.TRUESTIMATE.value) {
                putValueInBundleIfNotEmpty(
                    AnalyticsEventParam.EXPERIMENT_GROUP.value,
                    getExperimentGroupForTruEstimate()
                )
            }
            // The provider's experiment group is attached only when it is non-empty and flowType
            // is one of the four off-plan interception flows.
            if (!experimentGroup.isNullOrEmpty()
                && (flowType == FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_ALL.value || flowType == FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_READY.value || flowType == FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_OFFPLAN.value || flowType == FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_NEW_PROJECTS.value)
            ) {
                putValueInBundleIfNotEmpty(
                    AnalyticsEventParam.EXPERIMENT_GROUP.value,
                    experimentGroup
                )
            }
            // For agency detail, agent detail and email pages, PAGE_SECTION is forced to
            // "listing_detail", replacing any pageSection value put above.
            if (pageNameEnum == PageNamesEnum.AGENCY_DETAIL_PAGE || pageNameEnum == PageNamesEnum.AGENT_DETAIL_PAGE || pageNameEnum == PageNamesEnum.PAGE_EMAIL) {
                putString(AnalyticsEventParam.PAGE_SECTION.value, "listing_detail")
            }
            // Put last, so any key in additionalParams overrides the same key set above.
            putAll(leadsEventParamsProvider.additionalParams)
        }

        // Only the unique and distinct callers pass true; setBaseValues receives the page name
        // string, the result source and the web flag.
        if (isDistinctEvent) {
            firebaseEventsRepository.setBaseValues(
                bundle,
                pageNameEnum.value,
                resultSource,
                isFromWeb
            )
        }
        return bundle
    }

    /**
     * Reads the bottom-bar config once per branch and maps the variant or control value to its
     * event label; any other value yields "".
     */
    private fun getExperimentGroupForTruEstimate(): String {
        return when {
            appBaseViewModel.getTruEstimateBottomBarConfigValue() == AnalyticsEventParam.VARIANT.value -> {
                FirebaseEventsEnums.TRUESTIMATE_BOTTOM_BAR_VARIANT.value
            }

            appBaseViewModel.getTruEstimateBottomBarConfigValue() == AnalyticsEventParam.CONTROL.value -> {
                FirebaseEventsEnums.TRUESTIMATE_BOTTOM_BAR_CONTROL.value
            }

            else -> {
                ""
            }
        }
    }

    private fun Bundle.putAgencyTier(propertyInfo: PropertyInfo): Bundle {
        // Gated by a boolean resource, so when is_agency_tier_param_allowed is false AGENCY_TIER
        // is never sent and the Bundle is returned untouched.
        val isAllowed = appBaseViewModel.getApplication<android.app.Application>().resources.getBoolean(
            R.bool.is_agency_tier_param_allowed
        )
        if (!isAllowed) {
            return this
        }
        // A null agency or tier goes through orEmptyIfNullOrBlank, and the key is put only if that
        // result is non-empty.
        putValueInBundleIfNotEmpty(
            AnalyticsEventParam.AGENCY_TIER.value,
            propertyInfo.agency?.agencyTier.orEmptyIfNullOrBlank()
        )
        return this
    }

    private fun Bundle.putListingPosition(propertyInfo: PropertyInfo): Bundle {
        // -1 marks "no position"; any other value, e.g. 4, is stored as "4". toString never yields
        // an empty string, so every position other than -1 is put.
        if (propertyInfo.propertyPosition != -1)
            putValueInBundleIfNotEmpty(
                "listing_position",
                propertyInfo.propertyPosition.toString()
            )
        return this
    }

    private fun Bundle.putPageNameEnum(): Bundle {
        // Only agency and agent detail pages map to a LISTING_PAGETYPE value; on every other page
        // the Bundle is returned unchanged.
        when (leadsEventParamsProvider.pageNameEnum) {
            PageNamesEnum.AGENCY_DETAIL_PAGE -> {
                putString(
                    AnalyticsEventParam.LISTING_PAGETYPE.value,
                    PageNamesEnum.AGENCY_DETAIL_PAGE.value
                )
            }

            PageNamesEnum.AGENT_DETAIL_PAGE -> {
                putString(
                    AnalyticsEventParam.LISTING_PAGETYPE.value,
                    PageNamesEnum.AGENT_DETAIL_PAGE.value
                )
            }

            else -> {}
        }
        return this
    }

    private fun Bundle.putProjectId(propertyInfo: PropertyInfo): Bundle {
        // Project id is added only for off-plan listings, and an empty projectId is skipped.
        if (propertyInfo.isOffPlan) {
            putValueInBundleIfNotEmpty(
                AnalyticsEventParam.PROJECT_ID.value,
                propertyInfo.projectId
            )
        }
        return this
    }

    private fun Bundle.putSaleType(propertyInfo: PropertyInfo): Bundle {
        // Sale type is requested from the view model only when purpose equals the for_sale slug,
        // so a rental gets no SALE_TYPE key.
        if (propertyInfo.purpose == PurposeEnum.for_sale.slug) {
            putValueInBundleIfNotEmpty(
                AnalyticsEventParam.SALE_TYPE.value,
                appBaseViewModel.getPropertySaleType(propertyInfo)
            )
        }
        return this
    }

    private fun Bundle.putTraceID(traceID: String?): Bundle {
        // Null, empty or whitespace-only trace ids are skipped; any other id is stored as
        // EVENT_UNIQUE_ID.
        if (!traceID.isNullOrBlank()) {
            putString(AnalyticsEventParam.EVENT_UNIQUE_ID.value, traceID)
        }
        return this
    }

    /**
     * Returns Unit rather than the Bundle, so it is called inside apply or before an explicit
     * return this, not in a chain.
     */
    private fun Bundle.putValueInBundleIfNotEmpty(paramName: String, paramValue: String) {
        if (paramValue.isNotEmpty()) putString(paramName, paramValue)
    }

    private fun Bundle.putValueIfNotEmptyOrUndefined(paramName: String, paramValue: String) {
        // Never skips the key: an empty value becomes the literal "undefined".
        putString(paramName, paramValue.ifEmpty { "undefined" })
    }

    // ---------------------Unique Leads----------------------------

    // SMS Unique Leads
    override fun logUniqueSMS(propertyInfo: PropertyInfo) {
        scope.launch {
            // Unique SMS event; the Bundle has the repository base values plus position, project
            // id, sale type and agency tier.
            firebaseEventsRepository.logUniqueEventSMS(
                propertyInfo,
                getBaseBundleForLeads(true).putListingPosition(propertyInfo)
                    .putProjectId(propertyInfo)
                    .putSaleType(propertyInfo)
                    .putAgencyTier(propertyInfo)
            )
        }
    }

    // Email Unique Leads
    override fun logUniqueEmail(propertyInfo: PropertyInfo) {
        scope.launch {
            firebaseEventsRepository.logUniqueEventEmail(
                propertyInfo,
                getBaseBundleForLeads(true).putListingPosition(propertyInfo)
                    .putProjectId(propertyInfo)
                    .putSaleType(propertyInfo)
                    .putAgencyTier(propertyInfo)
            )
        }
    }

    // Call Unique Leads
    override fun logUniqueCall(propertyInfo: PropertyInfo) {
        scope.launch {
            // Unique call event, built like the other unique and distinct paths; with a null
            // propertyInfo the caller cannot reach this non-null method.
            firebaseEventsRepository.logUniqueEventCall(
                propertyInfo,
                getBaseBundleForLeads(true).putListingPosition(propertyInfo)
                    .putProjectId(propertyInfo)
                    .putSaleType(propertyInfo)
                    .putAgencyTier(propertyInfo)
            )
        }
    }
}
