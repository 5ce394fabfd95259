/*
 * Holds the display-ready values for one listing card, and any nullable field may be absent.
 */
package com.talrinia.pm.upsell.compose_views.upsellingviews

data class ListingCardUiData(
    val purposeText: String,
    val priceUnit: String,
    val priceValue: String,
    val pricePerUnit: String?,
    val locationString: String?,
    val beds: String?,
    val bathsCount: Int?,
    val areaSize: Double?,
    val photoUrl: String?
)
