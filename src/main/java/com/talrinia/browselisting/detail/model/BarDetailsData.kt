/*
 * Holds two nullable strings: an average annual rent and a listing price.
 */
package com.talrinia.browselisting.detail.model

data class BarDetailsData(
    var avgAnnualRent: String?,
    var listingPrice: String?
)
