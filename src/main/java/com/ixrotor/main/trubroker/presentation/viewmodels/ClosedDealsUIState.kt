/*
 * Holds the closed-deals UI state as one immutable value: the selected tab key and a separate load
 * result for each deal list.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import com.ixrotor.main.trubroker.presentation.models.ClosedDealCard
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult

/**
 * Every list starts as ApiLoading and the tab starts as "APPROVED", so a new instance shows
 * loading until a copy replaces that list.
 */
data class ClosedDealsUIState(
    val currentSelectedTab: String = "APPROVED",
    val allClosedDeals: ApiResult<List<ClosedDealCard>> = ApiLoading,
    val approvedClosedDeals: ApiResult<List<ClosedDealCard>> = ApiLoading,
    val rejectedClosedDeals: ApiResult<List<ClosedDealCard>> = ApiLoading,
    val pendingClosedDeals: ApiResult<List<ClosedDealCard>> = ApiLoading
)
