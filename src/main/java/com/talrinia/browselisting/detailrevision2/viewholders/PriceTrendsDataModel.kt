package com.talrinia.browselisting.detailrevision2.viewholders

import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.legion.PriceTrends
import com.talrinia.common.model.ui.AdInfo

/**
 * Data model for price trends
 */
data class PriceTrendsDataModel(
    var propertyInfo: AdInfo?,
    var propertySearchQueryModel: PropertySearchQueryModel?,
    var priceIndexData: PriceTrends?,
    var showLoader: Boolean?,
    var showError: Boolean?,
    var isLoaded: Boolean?
)
