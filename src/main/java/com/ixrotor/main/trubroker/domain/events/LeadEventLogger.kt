/*
 * Builds Android Bundles for email, phone, SMS and WhatsApp lead and view analytics events on
 * tru-Broker listings. Each public log method puts agent id, agency id, page number and listing
 * position into a fresh bundle, and lead events also add the trace id. Empty or default arguments
 * are left out. logEvent then layers that bundle over the repository's base values and the
 * provider's bundle, adds pageSection, writes debug output and passes the result to both
 * repository log calls. baseBundleProvider and pageSection are mutable fields read on every call,
 * so callers set them before logging.
 */
package com.ixrotor.main.trubroker.domain.events

import android.os.Bundle
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.util.Logger

/**
 * Centralized service for logging lead/view events (email, phone, sms, whatsapp)
 * for tru-Broker listings.
 */
class LeadEventLogger(private val firebaseEventsRepository: AnalyticsEventLogger) {

    /**
     * The default provider returns a new empty Bundle on each call, so events carry only the
     * repository base values and per-call fields until a caller assigns a provider.
     */
    var baseBundleProvider: EventBundleProvider = object : EventBundleProvider {
        override fun getBaseBundle(): Bundle = Bundle()
    }

    /**
     * Holds for every later event until reassigned; when null or empty, no PAGE_SECTION key is
     * written.
     */
    var pageSection: String? = null

    /**
     * Only positive pages are stored: the default -1 and also 0 leave the key out.
     */
    private fun addPageNumber(bundle: Bundle, pageNumber: Int) {
        if (pageNumber > 0) {
            bundle.putInt(AnalyticsEventParam.PAGE_NUMBER.value, pageNumber)
        }
    }

    /**
     * Treats -1 as "no position" and stores any other value one higher, turning a zero-based index
     * into a one-based one, so index 0 is logged as 1 and index 4 as 5.
     */
    private fun addListingPosition(bundle: Bundle, listingPosition: Int) {
        if (listingPosition != -1) {
            bundle.putInt(AnalyticsEventParam.LISTING_POSITION.value, listingPosition + 1)
        }
    }

    /**
     * Builds a new bundle on every call, so nothing carries over from one event to the next.
     */
    private fun logEvent(bundle: Bundle, eventName: String) {
        val finalBundle = Bundle()

        // Set base values
        firebaseEventsRepository.setBaseValues(finalBundle, null)

        // Merge provided bundles
        finalBundle.putAll(baseBundleProvider.baseBundle)
        // Putting entries in this order means later layers win on duplicate keys: per-call fields
        // override provider values, which override the repository base values.
        finalBundle.putAll(bundle)

        // Runs after the merge, so pageSection overwrites any PAGE_SECTION already present; the
        // elvis fallback is needed because a mutable property cannot be smart-cast to non-null.
        if (!pageSection.isNullOrEmpty()) {
            finalBundle.putString(
                AnalyticsEventParam.PAGE_SECTION.value,
                pageSection ?: ""
            )
        }

        // Debug logging
        val separator = "------------------------------"
        // Writes the event name and then each key as "key:value" on its own line under one tag,
        // followed by a separator line, so events can be told apart in the log output.
        Logger.d("TRU_BROKER_LEAD_EVENT", "Event: $eventName")
        Logger.d("TRU_BROKER_LEAD_EVENT", "Bundle: ${
            finalBundle.keySet().joinToString(
                prefix = "\n",
                separator = "\n",
                transform = {
                    "$it:${finalBundle[it]}"
                }
            )
        }")
        Logger.d("TRU_BROKER_LEAD_EVENT", separator)

        // Log to both Firebase and MoEngage
        firebaseEventsRepository.logEventToFirebase(finalBundle, eventName)
        // Both repository calls receive the same finished bundle and event name.
        firebaseEventsRepository.logEventToMoEngage(finalBundle, eventName)
    }

    /**
     * Lead variant: like the view variant, but also records traceId as EVENT_UNIQUE_ID when it is
     * not empty.
     */
    fun logEmailLeadEvent(
        listingPosition: Int = -1,
        pageNumber: Int = -1,
        agentId: String = "",
        agencyId: String = "",
        traceId: String = ""
    ) {
        val bundle = Bundle()

        // Empty ids, which is the default, are omitted rather than sent as blank strings.
        if (agentId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENT_IDS.value, agentId)
        }

        if (agencyId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENCY_IDS.value, agencyId)
        }

        addPageNumber(bundle, pageNumber)
        addListingPosition(bundle, listingPosition)

        if (traceId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.EVENT_UNIQUE_ID.value, traceId)
        }

        logEvent(bundle, FcmEventsEnums.EMAIL_LEAD.value)
    }

    /**
     * View variant: takes no trace id, so these events never carry EVENT_UNIQUE_ID.
     */
    fun logEmailViewEvent(
        listingPosition: Int = -1,
        pageNumber: Int = -1,
        agentId: String = "",
        agencyId: String = ""
    ) {
        val bundle = Bundle()

        if (agentId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENT_IDS.value, agentId)
        }

        if (agencyId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENCY_IDS.value, agencyId)
        }

        addPageNumber(bundle, pageNumber)
        addListingPosition(bundle, listingPosition)

        logEvent(bundle, FcmEventsEnums.EMAIL_VIEW.value)
    }

    /**
     * Same field handling as the email lead event, sent under the PHONE_LEAD name.
     */
    fun logPhoneLeadEvent(
        listingPosition: Int = -1,
        pageNumber: Int = -1,
        agentId: String = "",
        agencyId: String = "",
        traceId: String = ""
    ) {
        val bundle = Bundle()

        if (agentId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENT_IDS.value, agentId)
        }

        if (agencyId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENCY_IDS.value, agencyId)
        }

        addPageNumber(bundle, pageNumber)
        addListingPosition(bundle, listingPosition)

        if (traceId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.EVENT_UNIQUE_ID.value, traceId)
        }

        logEvent(bundle, FcmEventsEnums.PHONE_LEAD.value)
    }

    /**
     * Same field handling as the email view event, sent under the PHONE_VIEW name.
     */
    fun logPhoneViewEvent(
        listingPosition: Int = -1,
        pageNumber: Int = -1,
        agentId: String = "",
        agencyId: String = ""
    ) {
        val bundle = Bundle()

        if (agentId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENT_IDS.value, agentId)
        }

        if (agencyId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENCY_IDS.value, agencyId)
        }

        addPageNumber(bundle, pageNumber)
        addListingPosition(bundle, listingPosition)

        logEvent(bundle, FcmEventsEnums.PHONE_VIEW.value)
    }

    /**
     * Same field handling as the email lead event, sent under the SMS_LEAD name.
     */
    fun logSmsLeadEvent(
        listingPosition: Int = -1,
        pageNumber: Int = -1,
        agentId: String = "",
        agencyId: String = "",
        traceId: String = ""
    ) {
        val bundle = Bundle()

        if (agentId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENT_IDS.value, agentId)
        }

        if (agencyId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENCY_IDS.value, agencyId)
        }

        addPageNumber(bundle, pageNumber)
        addListingPosition(bundle, listingPosition)

        if (traceId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.EVENT_UNIQUE_ID.value, traceId)
        }

        logEvent(bundle, FcmEventsEnums.SMS_LEAD.value)
    }

    /**
     * Same field handling as the email view event, sent under the SMS_VIEW name.
     */
    fun logSmsViewEvent(
        listingPosition: Int = -1,
        pageNumber: Int = -1,
        agentId: String = "",
        agencyId: String = ""
    ) {
        val bundle = Bundle()

        if (agentId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENT_IDS.value, agentId)
        }

        if (agencyId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENCY_IDS.value, agencyId)
        }

        addPageNumber(bundle, pageNumber)
        addListingPosition(bundle, listingPosition)

        logEvent(bundle, FcmEventsEnums.SMS_VIEW.value)
    }

    /**
     * Same field handling as the email lead event, sent under the WHATSAPP_LEAD name.
     */
    fun logWhatsappLeadEvent(
        listingPosition: Int = -1,
        pageNumber: Int = -1,
        agentId: String = "",
        agencyId: String = "",
        traceId: String = ""
    ) {
        val bundle = Bundle()

        if (agentId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENT_IDS.value, agentId)
        }

        if (agencyId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENCY_IDS.value, agencyId)
        }

        addPageNumber(bundle, pageNumber)
        addListingPosition(bundle, listingPosition)

        if (traceId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.EVENT_UNIQUE_ID.value, traceId)
        }

        logEvent(bundle, FcmEventsEnums.WHATSAPP_LEAD.value)
    }

    /**
     * Same field handling as the email view event, sent under the WHATSAPP_VIEW name.
     */
    fun logWhatsappViewEvent(
        listingPosition: Int = -1,
        pageNumber: Int = -1,
        agentId: String = "",
        agencyId: String = ""
    ) {
        val bundle = Bundle()

        if (agentId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENT_IDS.value, agentId)
        }

        if (agencyId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENCY_IDS.value, agencyId)
        }

        addPageNumber(bundle, pageNumber)
        addListingPosition(bundle, listingPosition)

        logEvent(bundle, FcmEventsEnums.WHATSAPP_VIEW.value)
    }
}
