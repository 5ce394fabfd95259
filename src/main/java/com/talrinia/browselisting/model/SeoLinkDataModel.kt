/*
 * Groups price range, sort key, keywords, rent frequency and redirect URL.
 */
package com.talrinia.browselisting.model

data class SeoLinkDataModel(
    val priceMin: Double,
    val priceMax: Double,
    val sortBy: String,
    val redirectURL: String,
    val keywords: List<String>,
    val rentFrequency: String
)
