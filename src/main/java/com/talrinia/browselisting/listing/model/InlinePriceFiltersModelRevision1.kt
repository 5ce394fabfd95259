package com.talrinia.browselisting.listing.model

/**
 * Inline row holding only a maximum price; equality ignores type and priority.
 */
data class InlinePriceFiltersModelRevision1(val priceMax:Double):InlineFilterModel(){
    override var type = "TYPE_ITEM_INLINE_PRICE_FILTER_REVISION_1"
}
