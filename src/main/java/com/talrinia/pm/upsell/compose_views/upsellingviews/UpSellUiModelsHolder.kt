package com.talrinia.pm.upsell.compose_views.upsellingviews

/**
 * The upsell screen's products with the user's credit balance and the price of one credit.
 */
data class UpSellUiModelsHolder(
    val creditUnitPrice: Double,
    val availableCredits: Double,
    val upSellUiModel: ArrayList<UpSellUiModel>
)
