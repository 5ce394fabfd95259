package com.talrinia.browselisting.listing.model

/**
 * Inline row holding an area range; equality compares only areaMin and areaMax.
 */
data class InlineAreaFiltersModelRevision1(val areaMin:Double, val areaMax:Double):InlineFilterModel(){
    override var type = "TYPE_ITEM_INLINE_AREA_FILTER_REVISION_1"
}
