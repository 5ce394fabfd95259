package com.talrinia.browselisting.listing.model

import com.talrinia.common.enums.RentalFrequencyEnum

/**
 * Inline listing row carrying rental frequency options, tagged by its own type string.
 */
class InlineRentalFrequencyFiltersModel(val data:List<RentalFrequencyEnum>): InlineFilterModel() {
    override var type: String = "TYPE_ITEM_INLINE_RENTAL_FREQUENCY"
}
