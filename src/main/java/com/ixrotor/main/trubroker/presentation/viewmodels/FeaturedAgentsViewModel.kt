/*
 * Classifies deep-link URIs into screen routes and pulls agent ids from them, overriding the
 * parent view model's agent pattern, city-selection flag and id extraction while passing its use
 * cases and logger on unchanged. Both methods read the same filtered path segments, with the agent
 * part in the second segment.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import android.app.Application
import android.net.Uri
import com.ixrotor.main.trubroker.domain.AgencySearchUseCase2
import com.ixrotor.main.trubroker.domain.TruBrokerAgentSearch
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics
import com.ixrotor.main.trubroker.presentation.models.enums.ScreenRoute

class FeaturedAgentsViewModel(
    application: Application,
    private val getFeaturedTruBrokerAgentUseCase: TruBrokerAgentSearch,
    private val getTruBrokerAgencyUseCase: AgencySearchUseCase2,
    truBrokerEventLogger: TruBrokerAnalytics,
) : TruBrokerHomeViewModel(
    application,
    getFeaturedTruBrokerAgentUseCase,
    getTruBrokerAgencyUseCase,
    truBrokerEventLogger
) {
    /**
     * The pattern is end-anchored: an optional letters-and-dashes prefix, then an 8-4-4-4-12
     * lowercase alphanumeric id.
     */
    override val agentRegex =
        "([a-zA-Z-]+-)?[a-z0-9]{8}-[a-z0-9]{4}-[a-z0-9]{4}-[a-z0-9]{4}-[a-z0-9]{12}$".toRegex()

    override fun hideCitySelection(): Boolean = true

    // The external id is made of the last five dash-separated parts of the second path segment.
    override fun extractAgentExternalId(uri: Uri): String {
        val urlSegments = filterPathSegments(uri.pathSegments)
        if (urlSegments.size < 2) return ""
        val agentStringSegment = urlSegments[1].split("-")
        if (agentStringSegment.size < 5) return ""
        val idStringBuilder = agentStringSegment.takeLast(5).toMutableList()
        // For example, "ali-aaaaaaaa-bbbb-cccc-dddd-eeeeeeeeeeee.html" gives six parts,
        // takeLast(5) drops "ali", and the suffix is stripped from the final part, giving
        // "aaaaaaaa-bbbb-cccc-dddd-eeeeeeeeeeee".
        idStringBuilder[idStringBuilder.size - 1] = idStringBuilder.last().removeSuffix(".html")
        return idStringBuilder.joinToString("-")
    }

    override fun identifyDeepLink(uri: Uri): ScreenRoute {
        val segments = filterPathSegments(uri.pathSegments)
        return if (segments.size > 1) {
            // Branches are tried in order and the first match wins.
            when {
                (segments[0] == "companies" || segments[0] == "الشركات-العقارية") && agencyRegex.containsMatchIn(
                    segments[1]
                ) -> ScreenRoute.AGENCY_DETAIL
                (segments[0] == "brokers") && agentRegex.containsMatchIn(segments[1]) -> ScreenRoute.AGENT_DETAIL
                (segments[0] == "brokers" && segments[1] == "review") -> {
                    if (segments.getOrNull(2) == "agent")
                        ScreenRoute.AGENT_DETAIL
                    else ScreenRoute.HOME
                }
                // The anchored agentRegex fails on a trailing ".html", so this branch retries the
                // match without it.
                segments[0] == "brokers" && agentRegex.containsMatchIn(
                    segments[1].removeSuffix(".html")
                ) -> ScreenRoute.AGENT_DETAIL
                else -> ScreenRoute.SEARCH
            }
        } else {
            // With zero or one segment, the URI opens the home screen.
            ScreenRoute.HOME
        }
    }
}
