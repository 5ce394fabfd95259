package agent.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.trubroker.presentation.models.ClosedDealCard
import com.ixrotor.main.utils.addAgentInfoToBundle
import com.ixrotor.main.utils.addPropertyInfoParams
import com.ixrotor.main.utils.addSearchQueryParams
import com.ixrotor.main.utils.addTransactionAnalyticsParams
import com.talrinia.browselisting.enums.AgentBadgeTypeEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import ta.AgentModel

/**
 * Turns agent and transaction interactions into analytics bundles and passes them to the injected
 * AnalyticsEventLogger. Listing and search events go through logEvent with a page name.
 * Agent-detail transaction events take a different route: they first get page base values from the
 * repository, then are sent with logEventToFirebase.
 */
class AgentAnalyticsLogger(private val firebaseEventsRepository: AnalyticsEventLogger) {

    /**
     * Maps the listing agent's isTruBroker flag to a broker-type label. A null property, a null
     * agent or a null flag all fall to the else branch and give null, which bundleOf then stores
     * as a null value under VALUE.
     */
    private fun getAgentType(property: PropertyInfo?): String? {
        return when (property?.agent?.isTruBroker) {
            true -> AnalyticsEventParam.TRUBROKER.value
            false -> AnalyticsEventParam.NORMAL_BROKER.value
            else -> null
        }
    }

    /**
     * Shared start for the three search-results widget events (view all, view profile and widget
     * impression): a fixed section and page type, an optional page group, then the search query
     * parameters.
     */
    private fun getBaseBundle(
        query: PropertySearchQueryModel?,
        source: String
    ): Bundle {
        // The section is a fixed string, so every event built here reports the same widget section
        // whichever method calls it.
        val bundle = bundleOf(
            GADataLayerEnums.PAGE_SECTION.value to "trubroker_lpv_widget",
            GADataLayerEnums.LISTING_PAGETYPE.value to PageNamesEnum.PAGE_SEARCH_RESULTS.value
        )
        // An empty source leaves PAGE_GROUP out of the bundle rather than storing an empty string
        // under it.
        if (source.isNotEmpty()) bundle.putString(GADataLayerEnums.PAGE_GROUP.value, source)
        // Callers receive the bundle that addSearchQueryParams returns, for a null query as well
        // as a non-null one.
        return bundle.addSearchQueryParams(query)
    }

    /**
     * Converts both enums to their string values for the repository's three-argument logEvent. The
     * transaction methods below skip this helper and call the repository directly.
     */
    private fun logEvent(bundle: Bundle, enum: FirebaseEventsEnums, pageName: PageNamesEnum) {
        firebaseEventsRepository.logEvent(bundle, enum.value, pageName.value)
    }

    /**
     * Builds a bundle with NAME fixed to the agent-state key and VALUE set to the broker type from
     * getAgentType, then adds the property's own parameters. logLeaveReviewClickedEvent,
     * logViewAgencyProperties and logViewAgentProfile build the same bundle and differ only in the
     * event name.
     */
    fun logAgentDetailImpression(property: PropertyInfo?) {
        val bundle = bundleOf(
            AnalyticsEventParam.NAME.value to AnalyticsEventParam.AGENT_STATE.value,
            AnalyticsEventParam.VALUE.value to getAgentType(property)
        ).addPropertyInfoParams(property)
        logEvent(bundle, FirebaseEventsEnums.AGENT_CARD_IMPRESSION, PageNamesEnum.PAGE_OFFER_DETAIL)
    }

    fun logBadgeClick(
        property: PropertyInfo?,
        badge: AgentBadgeTypeEnum,
        page: PageNamesEnum
    ) {
        val bundle = bundleOf(
            AnalyticsEventParam.NAME.value to PageNamesEnum.BADGE_TYPE.value,
            AnalyticsEventParam.VALUE.value to badge.eventValue
        )

        // Only the my-activity page adds a page section, taken from the property's viewed status.
        // On other pages the key is absent. When the status is null, the key is stored with a null
        // value.
        if (page == PageNamesEnum.MY_ACTIVITY) {
            bundle.putString(
                GADataLayerEnums.PAGE_SECTION.value,
                property?.propertyViewedStatusEnum?.eventValue
            )
        }

        // The bundle that the property extension returns, not the local one, is what gets logged.
        val propertyInfoBundle = bundle.addPropertyInfoParams(property)
        logEvent(propertyInfoBundle, FirebaseEventsEnums.CLICK_INFO, page)
    }

    /**
     * Builds a bundle of the section plus agent and agency ids, then writes the page group into it
     * directly. This method does not call logTransactionFilterPageGroup, unlike the transaction
     * click and filter events.
     */
    fun logClaimMoreTransactionsEvent(
        pageSection: String,
        pageGroup: String,
        page: PageNamesEnum,
        agentId: String,
        agencyId: String,
    ) {
        val bundle = bundleOf(
            AnalyticsEventParam.PAGE_SECTION.value to pageSection,
        ).addAgentInfoToBundle(agentId, agencyId)
        bundle.putString(GADataLayerEnums.PAGE_GROUP.value, pageGroup)
        // Applies the agent-detail base values before sending, because logEventToFirebase receives
        // only the bundle and an event name, with no page.
        firebaseEventsRepository.setAgentDetailPageBaseValues(bundle, page.value)
        firebaseEventsRepository.logEventToFirebase(
            bundle,
            FirebaseEventsEnums.VIEW_DUBAI_TRANSACTIONS.value
        )
    }

    fun logLeaveReviewClickedEvent(property: PropertyInfo?) {
        val bundle = bundleOf(
            AnalyticsEventParam.NAME.value to AnalyticsEventParam.AGENT_STATE.value,
            AnalyticsEventParam.VALUE.value to getAgentType(property)
        ).addPropertyInfoParams(property)
        logEvent(bundle, FirebaseEventsEnums.WRITE_AGENT_REVIEW, PageNamesEnum.PAGE_OFFER_DETAIL)
    }

    /**
     * Mirrors logBadgeClick step for step, including the my-activity page-section rule, but
     * reports the share-achievement event.
     */
    fun logShareAchievement(
        property: PropertyInfo?,
        badge: AgentBadgeTypeEnum,
        page: PageNamesEnum
    ) {
        val bundle = bundleOf(
            AnalyticsEventParam.NAME.value to PageNamesEnum.BADGE_TYPE.value,
            AnalyticsEventParam.VALUE.value to badge.eventValue
        )

        if (page == PageNamesEnum.MY_ACTIVITY) {
            bundle.putString(
                GADataLayerEnums.PAGE_SECTION.value,
                property?.propertyViewedStatusEnum?.eventValue
            )
        }
        val propertyInfoBundle = bundle.addPropertyInfoParams(property)
        logEvent(propertyInfoBundle, FirebaseEventsEnums.SHARE_ACHIEVEMENT, page)
    }

    /**
     * Every card field is read through a safe call, so a null card still sends the event, with
     * null beds, area and deal amount. The card itself is also handed to
     * addTransactionAnalyticsParams.
     */
    fun logTransactionClickEvent(
        closedDealCard: ClosedDealCard?,
        transactionId: String,
        transactionStatus: String,
        pageGroup: String,
        page: PageNamesEnum,
        agentId: String,
        agencyId: String,
    ) {
        // ITEM_NAME holds a constant label, while ITEM_ID carries the actual transaction id.
        // PAGE_GROUP is written here, and the same group is also passed to
        // logTransactionFilterPageGroup.
        val bundle = bundleOf(
            AnalyticsEventParam.PAGE_GROUP.value to pageGroup,
            AnalyticsEventParam.ITEM_ID.value to transactionId,
            AnalyticsEventParam.ITEM_NAME.value to AnalyticsEventParam.TRANSACTION_ID.value,
            AnalyticsEventParam.STATUS.value to transactionStatus,
            AnalyticsEventParam.PROPERTY_BATHS_LIST.value to closedDealCard?.beds,
            AnalyticsEventParam.PROPERTY_AREA_MAX.value to closedDealCard?.area,
            AnalyticsEventParam.PROPERTY_PRICE_MAX.value to closedDealCard?.dealAmount
        ).addAgentInfoToBundle(agentId, agencyId).addTransactionAnalyticsParams(closedDealCard)
        // Transaction events share this order: page base values, then the repository's page-group
        // handling, then the send last, so that the send follows both setup calls.
        firebaseEventsRepository.setAgentDetailPageBaseValues(bundle, page.value)
        firebaseEventsRepository.logTransactionFilterPageGroup(bundle, pageGroup)
        firebaseEventsRepository.logEventToFirebase(bundle, FirebaseEventsEnums.CLAIM_CLICK.value)
    }

    /**
     * NAME is fixed to claim_transaction_status and VALUE carries the chosen filter. For example,
     * pageGroup "agent_profile" and value "closed" give a bundle with those two entries and the
     * fixed name, followed by the agent and agency ids.
     */
    fun logTransactionsFilterEvent(
        pageGroup: String,
        value: String,
        page: PageNamesEnum,
        agentId: String,
        agencyId: String,
    ) {
        val bundle = bundleOf(
            AnalyticsEventParam.PAGE_GROUP.value to pageGroup,
            AnalyticsEventParam.NAME.value to "claim_transaction_status",
            AnalyticsEventParam.VALUE.value to value
        ).addAgentInfoToBundle(agentId, agencyId)
        firebaseEventsRepository.setAgentDetailPageBaseValues(bundle, page.value)
        firebaseEventsRepository.logTransactionFilterPageGroup(bundle, pageGroup)
        firebaseEventsRepository.logEventToFirebase(
            bundle,
            FirebaseEventsEnums.EVENT_CLICK_FILTERS.value
        )
    }

    fun logViewAgencyProperties(property: PropertyInfo?) {
        val bundle = bundleOf(
            AnalyticsEventParam.NAME.value to AnalyticsEventParam.AGENT_STATE.value,
            AnalyticsEventParam.VALUE.value to getAgentType(property)
        ).addPropertyInfoParams(property)
        logEvent(bundle, FirebaseEventsEnums.VIEW_AGENCY_PROPERTIES, PageNamesEnum.PAGE_OFFER_DETAIL)
    }

    fun logViewAgentProfile(property: PropertyInfo?) {
        val bundle = bundleOf(
            AnalyticsEventParam.NAME.value to AnalyticsEventParam.AGENT_STATE.value,
            AnalyticsEventParam.VALUE.value to getAgentType(property)
        ).addPropertyInfoParams(property)
        logEvent(bundle, FirebaseEventsEnums.VIEW_AGENT_PROFILE, PageNamesEnum.PAGE_OFFER_DETAIL)
    }

    fun logViewAllTransactionsClickEvent(
        pageGroup: String,
        pageSection: String,
        page: PageNamesEnum,
        agentId: String,
        agencyId: String,
    ) {
        val bundle = bundleOf(
            AnalyticsEventParam.PAGE_GROUP.value to pageGroup,
            AnalyticsEventParam.PAGE_SECTION.value to pageSection
        ).addAgentInfoToBundle(agentId, agencyId)
        firebaseEventsRepository.setAgentDetailPageBaseValues(bundle, page.value)
        firebaseEventsRepository.logTransactionFilterPageGroup(bundle, pageGroup)
        firebaseEventsRepository.logEventToFirebase(bundle, FirebaseEventsEnums.VIEW_ALL.value)
    }

    /**
     * Passes pageGroup to getBaseBundle as the source, so an empty group omits PAGE_GROUP from
     * this event.
     */
    fun logViewAllTruBrokers(searchModel: PropertySearchQueryModel, pageGroup: String) {
        logEvent(getBaseBundle(searchModel, pageGroup), FirebaseEventsEnums.VIEW_ALL, PageNamesEnum.PAGE_SEARCH_RESULTS)
    }

    /**
     * Adds the clicked agent's id, the agency name and the agent's position in the list to the
     * widget base bundle. The position is stored as an Int and the other two as strings.
     */
    fun logViewProfile(model: AgentModel, searchModel: PropertySearchQueryModel, position: Int, pageGroup: String) {
        val bundle = getBaseBundle(searchModel, pageGroup).apply {
            putString(GADataLayerEnums.AGENT_IDS.value, model.id)
            putString(AnalyticsEventParam.AGENCY_NAME.value, model.agency.name)
            putInt(AnalyticsEventParam.LISTING_POSITION.value, position)
        }
        logEvent(bundle, FirebaseEventsEnums.VIEW_AGENT_PROFILE, PageNamesEnum.PAGE_SEARCH_RESULTS)
    }

    /**
     * Same as logClaimMoreTransactionsEvent but without the page group. Both methods send the same
     * event name.
     */
    fun logVisitDubaiTransactionsEvent(
        pageSection: String,
        page: PageNamesEnum,
        agentId: String,
        agencyId: String,
    ) {
        val bundle = bundleOf(
            AnalyticsEventParam.PAGE_SECTION.value to pageSection
        ).addAgentInfoToBundle(agentId, agencyId)
        firebaseEventsRepository.setAgentDetailPageBaseValues(bundle, page.value)
        firebaseEventsRepository.logEventToFirebase(
            bundle,
            FirebaseEventsEnums.VIEW_DUBAI_TRANSACTIONS.value
        )
    }

    /**
     * Unlike the other two widget methods, this one accepts a nullable query and passes it
     * unchanged to getBaseBundle, so addSearchQueryParams can receive null.
     */
    fun logWidgetImpression(model: PropertySearchQueryModel?, pageGroup: String) {
        logEvent(getBaseBundle(model, pageGroup), FirebaseEventsEnums.WIDGET_IMPRESSION, PageNamesEnum.PAGE_SEARCH_RESULTS)
    }
}
