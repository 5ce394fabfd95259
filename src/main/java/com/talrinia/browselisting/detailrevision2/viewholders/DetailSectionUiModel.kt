/*
 * Mutable holder pairing optional area unit info with an optional search query model.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo

data class DetailSectionUiModel(
    var areaUnit : AreaUnitInfo?,
    var searchQueryModel :PropertySearchQueryModel?
)
