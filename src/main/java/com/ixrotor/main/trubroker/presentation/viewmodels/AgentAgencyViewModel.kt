/*
 * A concrete, constructible view model whose whole behaviour comes from AgentAgencyBaseViewModel,
 * since it declares no members of its own.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import android.app.Application
import com.ixrotor.main.repositries.AlgoliaLocationsRepository
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.trubroker.domain.GetRecentSearchedAgenciesUseCase
import com.ixrotor.main.trubroker.domain.GetRecentSearchedAgentsUseCase
import com.ixrotor.main.trubroker.domain.RecentAgencySaver
import com.ixrotor.main.trubroker.domain.RecentlySearchedAgentsUseCase

/**
 * The internal constructor lets only code in the same module create it; its seven arguments go to
 * the base constructor unchanged and in the same order, so any change to the base signature must
 * be matched here.
 */
class AgentAgencyViewModel internal constructor(
    application: Application, locationsRepository: AlgoliaLocationsRepository,
    getRecentlySearchedAgentUseCase: GetRecentSearchedAgentsUseCase,
    saveRecentlySearchedAgentUseCase: RecentlySearchedAgentsUseCase,
    firebaseEventsRepository: AnalyticsEventLogger,
    getRecentlySearchedAgencyUseCase: GetRecentSearchedAgenciesUseCase,
    saveRecentlySearchedAgencyUseCase: RecentAgencySaver
) : AgentAgencyBaseViewModel(
    application,
    locationsRepository,
    getRecentlySearchedAgentUseCase,
    saveRecentlySearchedAgentUseCase,
    firebaseEventsRepository,
    getRecentlySearchedAgencyUseCase,
    saveRecentlySearchedAgencyUseCase
)
