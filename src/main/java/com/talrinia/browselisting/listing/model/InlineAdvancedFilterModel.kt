/*
 * Inline listing row carrying advanced filter options, tagged by its own type string.
 */
package com.talrinia.browselisting.listing.model

import com.talrinia.browselisting.enums.AdvancedFilterEnum

class InlineAdvancedFilterModel(val data:List<AdvancedFilterEnum>): InlineFilterModel() {
    override var type: String = "TYPE_ITEM_INLINE_ADVANCED_FILTER"
}
