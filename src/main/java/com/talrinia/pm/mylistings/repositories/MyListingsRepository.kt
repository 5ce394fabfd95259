package com.talrinia.pm.mylistings.repositories

import com.talrinia.common.util.NetworkUtils
import com.talrinia.pm.dashboard.interfaces.DashboardLegionApiService

class MyListingsRepository(
    val networkUtils: NetworkUtils,
    private val dashboardLegionApiService: DashboardLegionApiService
)
