package com.talrinia.browselisting.listing.model

import com.talrinia.common.enums.FurnishingStatus

/**
 * Inline listing row carrying furnishing status options, tagged by its own type string.
 */
class InlineFurnishingStatusFiltersModel(val data:List<FurnishingStatus>):InlineFilterModel(){
    override var type: String = "TYPE_ITEM_INLINE_FURNISHING"
}
