package com.talrinia.browselisting.listing.model

import com.talrinia.common.enums.ListingItemPriority
import com.talrinia.common.model.ListingRow

/**
 * Base for inline filter listing rows: subclasses override type to name their kind, priority
 * starts as INLINE and isAdded starts false.
 */
abstract class InlineFilterModel : ListingRow(){
    var priority:ListingItemPriority = ListingItemPriority.INLINE
    open var type:String = ""
    var isAdded:Boolean = false
}
