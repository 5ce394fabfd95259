package com.talrinia.browselisting.listing.model

/**
 * Inline row of bath options as strings; equality ignores the overridden type.
 */
data class InlineBathsFiltersModel(val baths:List<String>):InlineFilterModel(){
    override var type = "TYPE_ITEM_INLINE_BATHS_FILTER"
}
