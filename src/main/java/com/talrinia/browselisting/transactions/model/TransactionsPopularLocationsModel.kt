/*
 * One popular location with its transaction count; locationInfo is var, so it can be set after
 * construction.
 */
package com.talrinia.browselisting.transactions.model

import com.talrinia.common.model.LocationInfo

data class TransactionsPopularLocationsModel(
    val locationId: String,
    val locationSlug: String,
    var locationInfo: LocationInfo = LocationInfo(),
    val transactionCount: Int = 0
)
