/*
 * Passes every dependency it receives to TruBrokerViewModel2 and changes only one behaviour:
 * shouldShowRanking always returns false. Apart from that override, the subclass behaves exactly
 * like its parent.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import android.app.Application
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.trubroker.domain.AgencySearchUseCase2
import com.ixrotor.main.trubroker.domain.SearchResultBuilder
import com.ixrotor.main.trubroker.domain.TruBrokerAgentRankingUseCase
import com.ixrotor.main.trubroker.domain.TruBrokerRankingFetcher
import com.ixrotor.main.trubroker.domain.events.LeadEventLogger
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics

/**
 * The constructor parameters are forwarded to the parent constructor in the same order. The two
 * loggers are not kept as properties here.
 */
class TruBrokerAgentViewModel2(application: Application, private val appUserManager: UserSessionManager, private val getTruBrokerAgentsUseCase: TruBrokerRankingFetcher, private val getTruBrokerAgencyUseCase: AgencySearchUseCase2, private val getTruBrokerSelectedAgentPageUseCase: TruBrokerAgentRankingUseCase, private val parseSearchDeepLinkUseCase: SearchResultBuilder, truBrokerEventLogger: TruBrokerAnalytics, truBrokerLeadEventLogger: LeadEventLogger): TruBrokerViewModel2(application, appUserManager, getTruBrokerAgentsUseCase, getTruBrokerAgencyUseCase, getTruBrokerSelectedAgentPageUseCase, parseSearchDeepLinkUseCase, truBrokerEventLogger, truBrokerLeadEventLogger) {
    //checks if the ranking ui should show

    override fun shouldShowRanking(): Boolean {
        // This holds for every instance, whatever the session or data.
        return false
    }



}
