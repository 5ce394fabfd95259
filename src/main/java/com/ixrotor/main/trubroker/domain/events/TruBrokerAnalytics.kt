/*
 * Builds Android Bundles for broker, agent and leaderboard analytics and sends each to both
 * Firebase and MoEngage through AnalyticsEventLogger. Each public method fills a fresh Bundle with
 * name/value pairs and, where given, a page section, listing position, page number or agent id. It
 * then hands the Bundle to logEvent, which adds shared base values and the provider's base bundle,
 * prints everything to the debug log and dispatches it. The mutable baseBundleProvider is the only
 * state the methods share.
 */
package com.ixrotor.main.trubroker.domain.events

import android.os.Bundle
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.trubroker.presentation.models.enums.CategoryType
import com.ixrotor.main.trubroker.presentation.models.enums.Emirate
import com.ixrotor.main.trubroker.presentation.models.enums.PurposeType
import com.ixrotor.main.utils.AnalyticsBundles
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Logger

class TruBrokerAnalytics(private val firebaseEventsRepository: AnalyticsEventLogger) {
    /**
     * Read on every logEvent call, so a replacement provider applies from the next event on; the
     * default adds no keys.
     */
    var baseBundleProvider: EventBundleProvider = DefaultBaseBundleProvider()

    /**
     * Some event names are literal strings and others come from FirebaseEventsEnums values.
     */
    companion object {
        private val EARN_MORE_POINTS = "earn_more_points"
        private val VIEW_LEADERBOARD = "view_leaderboard"
        private val CLICK_FILTER = FirebaseEventsEnums.EVENT_CLICK_FILTERS.value
        private val SHARE_ACHIEVEMENT = FirebaseEventsEnums.SHARE_ACHIEVEMENT.value
        private val CLICK_INFO = FirebaseEventsEnums.CLICK_INFO.value
        private val VIEW_AGENT_PROFILE = "view_agent_profile"
        private val SHARE_PROFILE = "share_profile"
        private val CHANGE_TAB = "change_tab"
        private val PAGE_VIEW = FirebaseEventsEnums.EVENT_PAGE_VIEW.value
        private val VIEW_AGENCY_PROFILE = "view_agency_profile"
        private val VIEW_ALL = "view_all"
        private val CHANGE_LOCATION = "change_location"
        private val VIEW_PROPERTIES = "view_properties"
    }

    /**
     * Positions arrive zero-based with -1 meaning none, and are stored one-based: a position of 0
     * is logged as 1 and 4 as 5.
     */
    private fun addListingPosition(bundle: Bundle, pos: Int) {
        if (pos != -1) {
            bundle.putInt(AnalyticsEventParam.LISTING_POSITION.value, pos + 1)
        }
    }

    /**
     * Only positive page numbers are kept, so both the default -1 and 0 leave the key out.
     */
    private fun addPageNumber(bundle: Bundle, pageNumber: Int) {
        if (pageNumber > 0) {
            bundle.putInt(AnalyticsEventParam.PAGE_NUMBER.value, pageNumber)
        }
    }

    private fun addPageSection(bundle: Bundle, pageSection: String?) {
        if (pageSection != null) {
            bundle.putString(AnalyticsEventParam.PAGE_SECTION.value, pageSection)
        }
    }

    /**
     * Event fields are already in the bundle when base values are set. The provider's bundle is
     * merged last, so it overrides any key of the same name. An empty eventUniqueId adds no id
     * key, and no method here passes one.
     */
    private fun logEvent(bundle: Bundle, eventName: String, eventUniqueId: String = "") {
        firebaseEventsRepository.setBaseValues(bundle, null)
        if (eventUniqueId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.EVENT_UNIQUE_ID.value, eventUniqueId)
        }
        bundle.putAll(baseBundleProvider.baseBundle)
        // Builds a multi-line "key:value" dump of the final bundle for the debug log only; it does
        // not change what is sent.
        val msg = bundle.keySet().joinToString(prefix = "\n", separator = "\n") { key ->
            "$key:${bundle[key]}"
        }
        Logger.d("TRU_BROKER_EVENT", "Event: $eventName")
        Logger.d("TRU_BROKER_EVENT", "Bundle: $msg")
        Logger.d("TRU_BROKER_EVENT", "------------------------------")
        // The same bundle instance goes to both destinations, after every merge step.
        firebaseEventsRepository.logEventToFirebase(bundle, eventName)
        firebaseEventsRepository.logEventToMoEngage(bundle, eventName)
    }

    private class DefaultBaseBundleProvider : EventBundleProvider {
        /**
         * Returns a new empty Bundle on each call, so putAll adds nothing.
         */
        override fun getBaseBundle(): Bundle = Bundle()
    }
    /**
     * PAGE VIEW
     */
    fun logTruBrokerHomePageViewEvent() {
        // All four page-view methods send the same PAGE_VIEW event with no event-specific fields,
        // so the events cannot be told apart from this bundle alone.
        logEvent(Bundle(), PAGE_VIEW)
    }

    fun logSearchPageViewEvent() {
        logEvent(Bundle(), PAGE_VIEW)
    }

    fun logAgencyPageViewEvent() {
        logEvent(Bundle(), PAGE_VIEW)
    }

    fun logAgentProfilePageViewEvent() {
        logEvent(Bundle(), PAGE_VIEW)
    }

    /**
     * CHANGE EVENTS
     */
    fun logTruBrokerHomeLocationChangeEvent(location: Emirate) {
        val bundle = Bundle()
        bundle.putString(AnalyticsEventParam.NAME.value, "loc_name")
        bundle.putString(AnalyticsEventParam.VALUE.value, location.emirateKey)
        // The page section is fixed to "trubroker" here, while the tab change below sends none.
        bundle.putString(AnalyticsEventParam.PAGE_SECTION.value, "trubroker")
        logEvent(bundle, CHANGE_LOCATION)
    }

    fun logTruBrokerHomeTabChangeEvent(tab: String) {
        val bundle = Bundle()
        bundle.putString(AnalyticsEventParam.NAME.value, "tab_name")
        bundle.putString(AnalyticsEventParam.VALUE.value, tab)
        logEvent(bundle, CHANGE_TAB)
    }

    /**
     * Builds exactly the same bundle and event as logTruBrokerHomeTabChangeEvent.
     */
    fun logChangeTabEvent(tab: String) {
        val bundle = Bundle()
        bundle.putString(AnalyticsEventParam.NAME.value, "tab_name")
        bundle.putString(AnalyticsEventParam.VALUE.value, tab)
        logEvent(bundle, CHANGE_TAB)
    }

    fun logLeaderboardPurposeAndTypeSelectEvent(purpose: PurposeType, category: CategoryType) {
        val bundle = Bundle()
        bundle.putString(AnalyticsEventParam.PAGE_SECTION.value, "leaderboard")
        bundle.putString(AnalyticsEventParam.NAME.value, "purpose and type")
        // Joins the two enum event values with a slash, giving a value of the form
        // purpose/category.
        bundle.putString(
            AnalyticsEventParam.VALUE.value, "${purpose.eventValue}/${category.eventValue}"
        )
        logEvent(bundle, CLICK_FILTER)
    }

    fun logPropertiesPurposeChangeEvent(purpose: String) {
        val bundle = Bundle()
        bundle.putString(AnalyticsEventParam.NAME.value, "purpose")
        bundle.putString(AnalyticsEventParam.VALUE.value, purpose)
        bundle.putString(AnalyticsEventParam.PAGE_SECTION.value, "properties_tab")
        logEvent(bundle, CLICK_FILTER)
    }

    /**
     * CLICK EVENTS
     */
    fun logPropertiesClickFilterEvent(model: PropertySearchQueryModel?) {
        val bundle = Bundle()
        // With a null model, only the "properties_tab" page section is sent.
        model?.let { q ->
            AnalyticsBundles.addSearchQueryToBundle(bundle, q)
        }
        bundle.putString(AnalyticsEventParam.PAGE_SECTION.value, "properties_tab")
        logEvent(bundle, CLICK_FILTER)
    }

    fun logBrnInfoClickEvent() {
        val bundle = Bundle()
        bundle.putString(AnalyticsEventParam.NAME.value, "badge_type")
        bundle.putString(AnalyticsEventParam.VALUE.value, "BRN")
        logEvent(bundle, CLICK_INFO)
    }

    fun logBlnInfoClickEvent() {
        val bundle = Bundle()
        bundle.putString(AnalyticsEventParam.NAME.value, "badge_type")
        bundle.putString(AnalyticsEventParam.VALUE.value, "BLN")
        logEvent(bundle, CLICK_INFO)
    }

    /**
     * Every optional argument left at its default (null section, -1 position, -1 page, empty agent
     * id) is simply left out. For example, position 2 and pageNumber 3 log listing position 3 and
     * page number 3.
     */
    fun logBadgeClickEvent(
        badge: String,
        pageSection: String? = null,
        position: Int = -1,
        pageNumber: Int = -1,
        agentId: String = ""
    ) {
        val bundle = Bundle()
        bundle.putString(AnalyticsEventParam.NAME.value, "badge_type")
        bundle.putString(AnalyticsEventParam.VALUE.value, badge)
        pageSection?.let {
            bundle.putString(AnalyticsEventParam.PAGE_SECTION.value, pageSection)
        }
        addListingPosition(bundle, position)
        addPageNumber(bundle, pageNumber)
        if (agentId.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.AGENT_IDS.value, agentId)
        }
        logEvent(bundle, CLICK_INFO)
    }

    /**
     * Unlike logBadgeClickEvent, position has no default and the agent id is always written, even
     * when empty.
     */
    fun logRankingBadgeClickEvent(
        agentId: String, position: Int, pageNumber: Int = -1
    ) {
        val bundle = Bundle()
        bundle.putString(AnalyticsEventParam.AGENT_IDS.value, agentId)
        bundle.putString(AnalyticsEventParam.NAME.value, "badge_type")
        bundle.putString(AnalyticsEventParam.VALUE.value, "rank")
        addListingPosition(bundle, position)
        addPageNumber(bundle, pageNumber)
        logEvent(bundle, CLICK_INFO)
    }

    /**
     * Here an empty pageSection, not null, means the key is left out.
     */
    fun logLocationSelectEvent(locationName: String, pageSection: String = "") {
        val bundle = Bundle()
        if (pageSection.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.PAGE_SECTION.value, pageSection)
        }
        bundle.putString(AnalyticsEventParam.NAME.value, "loc_name")
        bundle.putString(AnalyticsEventParam.VALUE.value, locationName)
        logEvent(bundle, CLICK_FILTER)
    }

    fun logFilterChangeEvent(name: String, value: String, pageSection: String = "") {
        val bundle = Bundle()
        bundle.putString(AnalyticsEventParam.NAME.value, name)
        bundle.putString(AnalyticsEventParam.VALUE.value, value)
        if (pageSection.isNotEmpty()) {
            bundle.putString(AnalyticsEventParam.PAGE_SECTION.value, pageSection)
        }
        logEvent(bundle, CLICK_FILTER)
    }

    fun logShareAchievementEvent(badge: String) {
        val bundle = Bundle()
        bundle.putString(AnalyticsEventParam.NAME.value, "badge_type")
        bundle.putString(AnalyticsEventParam.VALUE.value, badge)
        logEvent(bundle, SHARE_ACHIEVEMENT)
    }


    fun logViewLeaderboardEvent() {
        logEvent(Bundle(), VIEW_LEADERBOARD)
    }

    /**
     * A null pageSection leaves the bundle empty apart from what logEvent adds.
     */
    fun logEarnMorePointsEvent(pageSection: String?) {
        val bundle = Bundle()
        pageSection?.let {
            bundle.putString(AnalyticsEventParam.PAGE_SECTION.value, pageSection)
        }
        logEvent(bundle, EARN_MORE_POINTS)
    }

    fun logViewAllFeaturedItemsEvent() {
        logEvent(Bundle(), VIEW_ALL)
    }

    fun logShareProfileEvent() {
        logEvent(Bundle(), SHARE_PROFILE)
    }

    fun logViewPropertiesEvent(purpose: String) {
        val bundle = Bundle()
        bundle.putString(AnalyticsEventParam.NAME.value, "purpose")
        bundle.putString(AnalyticsEventParam.VALUE.value, purpose)
        logEvent(bundle, VIEW_PROPERTIES)
    }

    /**
     * A position of -1 sends the event with no event-specific fields.
     */
    fun logViewAgencyProfileEvent(position: Int) {
        val bundle = Bundle()
        addListingPosition(bundle, position)
        logEvent(bundle, VIEW_AGENCY_PROFILE)
    }

    fun logViewAgentProfileEvent(
        agentId: String, isTruBroker: Boolean,
        listingPosition: Int = -1,
        pageNumber: Int = -1
    ) {
        val bundle = Bundle()
        bundle.putString(AnalyticsEventParam.AGENT_IDS.value, agentId)
        bundle.putString(AnalyticsEventParam.NAME.value, "agent_state")
        // The value depends only on isTruBroker: "trubroker" when true, "normal_broker" when
        // false.
        bundle.putString(
            AnalyticsEventParam.VALUE.value,
            if (isTruBroker) "trubroker" else "normal_broker"
        )
        addListingPosition(bundle, listingPosition)
        addPageNumber(bundle, pageNumber)
        logEvent(bundle, VIEW_AGENT_PROFILE)
    }
}
