/*
 * Specializes the shared agent view model by passing every constructor dependency straight to
 * TruBrokerAgentViewModel and overriding just one member, agentFetchApiError, so that this screen
 * reports the API_REQUEST_NO_PROFILE_FOUND error kind.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import android.app.Application
import agent.analytics.AgentAnalyticsLogger
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.trubroker.domain.AgentDetailsUseCase
import com.ixrotor.main.trubroker.domain.AgentReviewsFetcher
import com.ixrotor.main.trubroker.domain.AgentSearchUseCase
import com.ixrotor.main.trubroker.domain.events.LeadEventLogger
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError

/**
 * The base constructor takes its arguments by position, so they must stay in the order
 * TruBrokerAgentViewModel declares.
 */
class AgentDetailsViewModel(
    application: Application,
    private val appUserManager: UserSessionManager,
    private val getAgentInfoUseCase: AgentSearchUseCase,
    private val getAgentAboutInfoUseCase: AgentDetailsUseCase,
    private val getAgentReviewsUseCase: AgentReviewsFetcher,
    truBrokerAnalyticsController: AgentAnalyticsLogger,
    truBrokerEventLogger: TruBrokerAnalytics,
    truBrokerLeadEventLogger: LeadEventLogger,
) :
    TruBrokerAgentViewModel(
        application,
        appUserManager,
        getAgentInfoUseCase,
        getAgentAboutInfoUseCase,
        getAgentReviewsUseCase,
        truBrokerAnalyticsController,
        truBrokerEventLogger,
        truBrokerLeadEventLogger,

    ) {


    /**
     * This is a getter, not a stored value, so each read builds a new ApiError carrying
     * API_REQUEST_NO_PROFILE_FOUND.
     */
    override val agentFetchApiError: ApiError
        get() = ApiError(ErrorResponseEnum.API_REQUEST_NO_PROFILE_FOUND)

}
