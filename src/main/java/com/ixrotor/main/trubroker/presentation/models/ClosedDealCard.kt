/*
 * Carries one closed deal for display, with every value, including amount, area and date, held as
 * a string.
 */
package com.ixrotor.main.trubroker.presentation.models

data class ClosedDealCard(
    val id: String,
    val dealAmount: String,
    val dealPurpose: String,
    val dealStatus: String,
    val dealLocation: String,
    val beds: String,
    val area: String,
    val category: String,
    val dealDate: String,
    val areaUnit: String
)
