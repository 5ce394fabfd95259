/*
 * Holds one value and its percent change, with isUpTrend defaulting from positive change.
 */
package com.talrinia.browselisting.transactions.model

data class OverviewItemModel(
    val data: Double = 0.0,
    val percentChange: Double = 0.0,
    val isUpTrend: Boolean = percentChange > 0.0
)
