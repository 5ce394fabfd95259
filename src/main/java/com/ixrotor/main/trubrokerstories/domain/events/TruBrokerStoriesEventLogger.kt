/*
 * Builds Android Bundles of analytics parameters for story-related user actions and sends each one
 * through the injected AnalyticsEventLogger to both Firebase and MoEngage. Every public method
 * creates a fresh Bundle and fills page fields through addPageInfo. Most then add story, listing
 * or project, and agent fields before handing off to logEvent, which adds base values, writes a
 * debug dump and dispatches. The helpers treat empty strings as absent, so those keys are left out
 * rather than sent empty. The class keeps no state besides the logger, so its methods can be
 * called in any order.
 */
package com.ixrotor.main.trubrokerstories.domain.events

import android.os.Bundle
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.util.Logger

/**
 * The injected logger is used only inside logEvent, for setBaseValues and the two dispatch calls.
 */
class TruBrokerStoriesEventLogger(private val firebaseEventsRepository: AnalyticsEventLogger) {

    /**
     * Event names are read from the FirebaseEventsEnums values once, when the companion object is
     * initialised, and are then passed as plain strings.
     */
    companion object {
        private val PAGE_VIEW = FirebaseEventsEnums.EVENT_PAGE_VIEW.value

        private val TRUBROKER_STORIES_RAIL_IMPRESSION = FirebaseEventsEnums.TRUBROKER_STORIES_RAIL_IMPRESSION.value
        private val TRUBROKER_STORIES_ONBOARDING_IMPRESSION = FirebaseEventsEnums.TRUBROKER_STORIES_ONBOARDING_IMPRESSION.value
        private val VIEW_STORY = FirebaseEventsEnums.VIEW_STORY.value
        private val STORY_IMPRESSION_START = FirebaseEventsEnums.STORY_IMPRESSION_START.value
        private val PROPERTY_CARD_CLICK = FirebaseEventsEnums.EVENT_PROPERTY_CARD_CLICK.value
        private val CLICK_PROJECT = FirebaseEventsEnums.CLICK_PROJECT.value
        private val VIEW_AGENT_PROFILE = FirebaseEventsEnums.VIEW_AGENT_PROFILE.value
        /**
         * These three are public, unlike the other names. logTruBrokerStoryLeadsClickEvent is the
         * one method here whose event name comes from the caller rather than from this list.
         */
        val PHONE_VIEW = FirebaseEventsEnums.EVENT_PHONE_VIEW.value
        val WHATSAPP_LEAD = FirebaseEventsEnums.EVENT_WHATSAPP_LEAD.value
        val PHONE_LEAD = FirebaseEventsEnums.PHONE_LEAD.value
        private val REPORT_STORY = FirebaseEventsEnums.REPORT_STORY.value
        private val REPORT_STORY_INTENT = FirebaseEventsEnums.REPORT_STORY_INTENT.value
        private val REPORT_STORY_TYPE_SELECTION = FirebaseEventsEnums.REPORT_STORY_TYPE_SELECTION.value
        /**
         * Used only by logTruBrokerStoryRedirectionEvent.
         */
        private val STORY_REDIRECTION = FirebaseEventsEnums.ADD_STORY_REDIRECTION.value
    }

    //<editor-fold desc="Helper Functions">
    private fun addAgentInfo(bundle: Bundle, agentName: String, agencyName: String, agentId: String) {
        // Each agent field is written only when non-empty, so an empty agentId leaves AGENT_ID out
        // of the bundle instead of sending "".
        if (agentName.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENT_NAME.value, agentName)
        }
        if (agencyName.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENCY_NAME.value, agencyName)
        }
        if (agentId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENT_ID.value, agentId)
        }
    }

    /**
     * The parameter order is type, section, group, which differs from the order in most public
     * signatures, so check argument positions when adding a caller.
     */
    private fun addPageInfo(bundle: Bundle, pageType: String, pageSection: String, pageGroup: String) {
        if (pageType.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.LISTING_PAGETYPE.value, pageType)
            // The same page type is stored under two keys, LISTING_PAGETYPE and PAGE_TYPE, and
            // both are skipped together when it is empty.
            bundle.putString(AnalyticsEventParam.PAGE_TYPE.value, pageType)
        }
        if (pageSection.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.PAGE_SECTION.value, pageSection)
        }
        if (pageGroup.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.PAGE_GROUP.value, pageGroup)
        }
    }

    /**
     * Packs ids into chunked string params named listing_set_1, listing_set_2 and so on. Before
     * each append, it flushes the current chunk if adding the id and its ";" would reach 100
     * characters. With 20 ids of 10 characters, a chunk holds 8 ids (length 89), so 8, 8 and 4 ids
     * land in sets 1, 2 and 3.
     */
    private fun getListingIdsForImpressions(
        bundle: Bundle,
        listingIds: List<String>
    ) {
        // Each chunk starts with ";" and every id is followed by ";", so every id is delimited on
        // both sides, for example ";a;b;".
        var listingIdsString = StringBuilder(";")
        var count = 1
        listingIds.forEachIndexed { index, element ->
            if (listingIdsString.length + element.length + 1 >= 100) {
                bundle.putString("listing_set_$count", listingIdsString.toString())
                listingIdsString = StringBuilder(";")
                count++
            }
            listingIdsString.append(element)
            listingIdsString.append(";")
            // The final chunk is written only from inside the loop on the last index, so an empty
            // list adds no listing_set key at all.
            if (index == listingIds.lastIndex) {
                bundle.putString("listing_set_$count", listingIdsString.toString())
            }
        }
    }

    /**
     * Shared final step for every public method. It stamps base values onto the caller's bundle,
     * logs it for debugging, then sends the same bundle to both sinks.
     */
    private fun logEvent(
        bundle: Bundle,
        eventName: String,
        text: String = ""
    ) {
        firebaseEventsRepository.setBaseValues(bundle, null)
        // text defaults to "". A non-empty value is stored as EVENT_UNIQUE_ID after the base
        // values, so it reaches both dispatches.
        if (text.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.EVENT_UNIQUE_ID.value, text)
        }
        Logger.d("TRU_BROKER_STORIES_EVENT", "Event: $eventName")
        // Dumps every key and value on its own line, so the debug log shows exactly what both
        // sinks receive.
        Logger.d(
            "TRU_BROKER_STORIES_EVENT",
            "Bundle: ${bundle.keySet().joinToString(separator = "\n", prefix = "\n") { "$it:${bundle[it]}" }}"
        )
        Logger.d("TRU_BROKER_STORIES_EVENT", "------------------------------")
        // Firebase is called before MoEngage with the same Bundle instance, so anything either
        // call puts into the bundle is shared.
        firebaseEventsRepository.logEventToFirebase(bundle, eventName)
        firebaseEventsRepository.logEventToMoEngage(bundle, eventName)
    }
    //</editor-fold>

    //<editor-fold desc="Log TruBroker Story Onboarding">
    fun logTruBrokerStoriesOnboardingEvent(
        pageType: String,
        pageGroup: String,
        pageSection: String
    ) {
        val bundle = Bundle()
        addPageInfo(bundle, pageType, pageSection, pageGroup)
        // NAME and VALUE act as a key/value pair. Here both are fixed, so only the page fields
        // vary between onboarding impressions.
        bundle.putString(AnalyticsEventParam.NAME.value, "onboarding_type")
        bundle.putString(AnalyticsEventParam.VALUE.value, "trubroker_story")
        logEvent(bundle, TRUBROKER_STORIES_ONBOARDING_IMPRESSION)
    }
    //</editor-fold>

    //<editor-fold desc="Log TruBroker Stories Rail">
    fun logTruBrokerStoriesRailEvent(
        storyIDs: List<String>,
        pageGroup: String,
        pageSection: String,
        pageType: String,
        experimentGroup: String
    ) {
        val bundle = Bundle()
        addPageInfo(bundle, pageType, pageSection, pageGroup)
        // Story ids go into the listing_set_N params. An empty list sends the event with no ids.
        getListingIdsForImpressions(bundle, storyIDs)
        // Unlike the page fields, the experiment group is written even when empty.
        bundle.putString(AnalyticsEventParam.EXPERIMENT_GROUP.value, experimentGroup)
        logEvent(bundle, TRUBROKER_STORIES_RAIL_IMPRESSION)
    }
    //</editor-fold>

    //<editor-fold desc="Log TruBroker Story Impression Event">
    fun logTruBrokerStoryViewEvent(
        agentName: String,
        agencyName: String,
        agentID: String,
        itemID: String,
        listingId: String,
        projectId: String,
        storyType: String,
        pageGroup: String,
        pageType: String,
        experimentGroup: String
    ) {
        val bundle = Bundle()
        // The page section is fixed to "trubroker_story_view" whatever screen calls this.
        // Otherwise it sends the same fields as logTruBrokerViewStoryEvent, but under
        // STORY_IMPRESSION_START.
        addPageInfo(bundle, pageType, "trubroker_story_view", pageGroup)
        bundle.putString(AnalyticsEventParam.ITEM_NAME.value, "story_id")
        bundle.putString(AnalyticsEventParam.ITEM_ID.value, itemID)
        // A listing id takes precedence: when it is present, only LISTING_ID is sent. Otherwise
        // PROJECT_ID is written even if it is empty, so a story with neither id sends PROJECT_ID
        // as "".
        if (listingId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.LISTING_ID.value, listingId)
        } else {
            bundle.putString(AnalyticsEventParam.PROJECT_ID.value, projectId)
        }
        // The story type is reported under the STATUS key.
        bundle.putString(AnalyticsEventParam.STATUS.value, storyType)
        addAgentInfo(bundle, agentName, agencyName, agentID)
        bundle.putString(AnalyticsEventParam.EXPERIMENT_GROUP.value, experimentGroup)
        logEvent(bundle, STORY_IMPRESSION_START)
    }
    //</editor-fold>

    //<editor-fold desc="Log TruBroker Story View">
    fun logTruBrokerViewStoryEvent(
        agentName: String,
        agencyName: String,
        agentID: String,
        itemID: String,
        listingId: String,
        projectId: String,
        storyType: String,
        pageGroup: String,
        pageSection: String,
        pageType: String,
        experimentGroup: String
    ) {
        val bundle = Bundle()
        // The section comes from the caller here, unlike the impression event above.
        addPageInfo(bundle, pageType, pageSection, pageGroup)
        bundle.putString(AnalyticsEventParam.ITEM_NAME.value, "story_id")
        bundle.putString(AnalyticsEventParam.ITEM_ID.value, itemID)
        if (listingId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.LISTING_ID.value, listingId)
        } else {
            bundle.putString(AnalyticsEventParam.PROJECT_ID.value, projectId)
        }
        bundle.putString(AnalyticsEventParam.STATUS.value, storyType)
        addAgentInfo(bundle, agentName, agencyName, agentID)
        bundle.putString(AnalyticsEventParam.EXPERIMENT_GROUP.value, experimentGroup)
        logEvent(bundle, VIEW_STORY)
    }
    //</editor-fold>

    //<editor-fold desc="Log TruBroker Story Lead Click Event">
    fun logTruBrokerStoryLeadsClickEvent(
        agentName: String,
        agencyName: String,
        agentID: String,
        itemID: String,
        listingId: String,
        projectId: String,
        storyType: String,
        pageType: String,
        pageGroup: String,
        pageSection: String,
        eventName: String
    ) {
        val bundle = Bundle()
        addPageInfo(bundle, pageType, pageSection, pageGroup)
        if (listingId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.LISTING_ID.value, listingId)
        } else {
            bundle.putString(AnalyticsEventParam.PROJECT_ID.value, projectId)
        }
        bundle.putString(AnalyticsEventParam.STATUS.value, storyType)
        bundle.putString(AnalyticsEventParam.ITEM_NAME.value, "story_id")
        bundle.putString(AnalyticsEventParam.ITEM_ID.value, itemID)
        addAgentInfo(bundle, agentName, agencyName, agentID)
        // The event name is supplied by the caller, and no experiment group is sent.
        logEvent(bundle, eventName)
    }

    fun logTruBrokerStoryAgentProfileClickEvent(
        agentName: String,
        agencyName: String,
        agentID: String,
        value: String,
        itemID: String,
        listingId: String,
        projectId: String,
        pageType: String,
        pageGroup: String,
        pageSection: String
    ) {
        val bundle = Bundle()
        addPageInfo(bundle, pageType, pageSection, pageGroup)
        bundle.putString(AnalyticsEventParam.ITEM_NAME.value, "story_id")
        bundle.putString(AnalyticsEventParam.ITEM_ID.value, itemID)
        if (listingId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.LISTING_ID.value, listingId)
        } else {
            bundle.putString(AnalyticsEventParam.PROJECT_ID.value, projectId)
        }
        addAgentInfo(bundle, agentName, agencyName, agentID)
        // The entry point is the caller-supplied value, paired with the fixed NAME "entry_point".
        bundle.putString(AnalyticsEventParam.NAME.value, "entry_point")
        bundle.putString(AnalyticsEventParam.VALUE.value, value)
        logEvent(bundle, VIEW_AGENT_PROFILE)
    }
    //</editor-fold>

    //<editor-fold desc="Log TruBroker Story Property Click Event">
    fun logTruBrokerStoryPropertyAdInfoClickEvent(
        agentName: String,
        agencyName: String,
        agentID: String,
        itemID: String,
        listingId: String,
        pageType: String,
        pageGroup: String,
        pageSection: String
    ) {
        val bundle = Bundle()
        addPageInfo(bundle, pageType, pageSection, pageGroup)
        bundle.putString(AnalyticsEventParam.ITEM_NAME.value, "story_id")
        bundle.putString(AnalyticsEventParam.ITEM_ID.value, itemID)
        // LISTING_ID is written unconditionally, with no project fallback, so an empty listingId
        // is sent as "".
        bundle.putString(AnalyticsEventParam.LISTING_ID.value, listingId)
        addAgentInfo(bundle, agentName, agencyName, agentID)
        bundle.putString(AnalyticsEventParam.NAME.value, "entry_point")
        // The fixed entry point marks the click as coming from the listing card.
        bundle.putString(AnalyticsEventParam.VALUE.value, "listing_card")
        logEvent(bundle, PROPERTY_CARD_CLICK)
    }
    //</editor-fold>

    //<editor-fold desc="Log TruBroker Story Project Click Event">
    fun logTruBrokerStoryProjectAdInfoClickEvent(
        agentName: String,
        agencyName: String,
        agentID: String,
        itemID: String,
        projectId: String,
        pageType: String,
        pageGroup: String,
        pageSection: String
    ) {
        val bundle = Bundle()
        addPageInfo(bundle, pageType, pageSection, pageGroup)
        bundle.putString(AnalyticsEventParam.ITEM_NAME.value, "story_id")
        bundle.putString(AnalyticsEventParam.ITEM_ID.value, itemID)
        // PROJECT_ID is written unconditionally here, mirroring the property method, with the
        // entry point fixed to "go_to_listing".
        bundle.putString(AnalyticsEventParam.PROJECT_ID.value, projectId)
        addAgentInfo(bundle, agentName, agencyName, agentID)
        bundle.putString(AnalyticsEventParam.NAME.value, "entry_point")
        bundle.putString(AnalyticsEventParam.VALUE.value, "go_to_listing")
        logEvent(bundle, CLICK_PROJECT)
    }
    //</editor-fold>

    //<editor-fold desc="Log TruBroker Story Report Event">
    fun logTruBrokerStoryReportEvent(
        agentName: String,
        agencyName: String,
        agentID: String,
        itemID: String,
        listingId: String,
        projectId: String,
        reportType: String,
        message: String,
        pageGroup: String
    ) {
        val bundle = Bundle()
        // An empty page type means neither page-type key is written, and the section is fixed to
        // the report view.
        addPageInfo(bundle, "", "trubroker_story_report_view", pageGroup)
        if (listingId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.LISTING_ID.value, listingId)
        } else {
            bundle.putString(AnalyticsEventParam.PROJECT_ID.value, projectId)
        }
        bundle.putString(AnalyticsEventParam.ITEM_NAME.value, "story_id")
        bundle.putString(AnalyticsEventParam.ITEM_ID.value, itemID)
        bundle.putString(AnalyticsEventParam.NAME.value, "report_type")
        bundle.putString(AnalyticsEventParam.VALUE.value, reportType)
        // The free-text report message goes under CONTENT and is written even when empty.
        bundle.putString(AnalyticsEventParam.CONTENT.value, message)
        addAgentInfo(bundle, agentName, agencyName, agentID)
        logEvent(bundle, REPORT_STORY)
    }

    fun logTruBrokerStoryReportTypeEvent(
        agentName: String,
        agencyName: String,
        agentID: String,
        itemID: String,
        listingId: String,
        projectId: String,
        reportType: String,
        pageGroup: String
    ) {
        val bundle = Bundle()
        // Sends the same fields as logTruBrokerStoryReportEvent except CONTENT, under
        // REPORT_STORY_TYPE_SELECTION, when a report type is chosen.
        addPageInfo(bundle, "", "trubroker_story_report_view", pageGroup)
        if (listingId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.LISTING_ID.value, listingId)
        } else {
            bundle.putString(AnalyticsEventParam.PROJECT_ID.value, projectId)
        }
        bundle.putString(AnalyticsEventParam.ITEM_NAME.value, "story_id")
        bundle.putString(AnalyticsEventParam.ITEM_ID.value, itemID)
        bundle.putString(AnalyticsEventParam.NAME.value, "report_type")
        bundle.putString(AnalyticsEventParam.VALUE.value, reportType)
        addAgentInfo(bundle, agentName, agencyName, agentID)
        logEvent(bundle, REPORT_STORY_TYPE_SELECTION)
    }

    fun logTruBrokerStoryReportIntentEvent(
        agentName: String,
        agencyName: String,
        agentID: String,
        itemID: String,
        listingId: String,
        projectId: String,
        pageGroup: String
    ) {
        val bundle = Bundle()
        // The section here is the story view rather than the report view, because this event is
        // sent before the report screen.
        addPageInfo(bundle, "", "trubroker_story_view", pageGroup)
        if (listingId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.LISTING_ID.value, listingId)
        } else {
            bundle.putString(AnalyticsEventParam.PROJECT_ID.value, projectId)
        }
        bundle.putString(AnalyticsEventParam.ITEM_NAME.value, "story_id")
        bundle.putString(AnalyticsEventParam.ITEM_ID.value, itemID)
        addAgentInfo(bundle, agentName, agencyName, agentID)
        logEvent(bundle, REPORT_STORY_INTENT)
    }
    //</editor-fold>

    //<editor-fold desc="Log Story Redirection Event">
    fun logTruBrokerStoryRedirectionEvent(
        pageSection: String,
        pageType: String
    ) {
        val bundle = Bundle()
        // The empty page group leaves PAGE_GROUP out, so this event carries only the page type,
        // the section and the base values.
        addPageInfo(bundle, pageType, pageSection, "")
        logEvent(bundle, STORY_REDIRECTION)
    }
    //</editor-fold>
}
