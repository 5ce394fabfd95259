/*
 * State for the recommended section: loader and error flags, the properties, the list adapter, and
 * the preference handler given to the margin decoration.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.preference.PreferenceHandler

data class RecommendedSectionUiModel(
    var showError: Boolean,
    var showLoader: Boolean,
    var recommendedProperties: List<PropertyInfo>,
    var adapter: MultiViewListingAdapter?,
    var preferenceHandler: PreferenceHandler
    )
