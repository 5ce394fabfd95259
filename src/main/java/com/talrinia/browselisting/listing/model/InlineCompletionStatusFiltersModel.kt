package com.talrinia.browselisting.listing.model

import com.talrinia.common.enums.CompletionStatusEnum

/**
 * Inline listing row carrying completion status options, tagged by its own type string.
 */
class InlineCompletionStatusFiltersModel(val data: List<CompletionStatusEnum>) : InlineFilterModel() {
    override var type: String = "TYPE_ITEM_INLINE_COMPLETION"
}
