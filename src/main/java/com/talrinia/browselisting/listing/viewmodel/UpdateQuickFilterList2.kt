/*
 * Predicate object matching only the 'more' quick filter, passable as a (QuickFilter) -> Boolean
 * function.
 */
package com.talrinia.browselisting.listing.viewmodel

import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.model.QuickFilter

internal object updateQuickFilterList2 : (QuickFilter) -> Boolean {
    override fun invoke(it: QuickFilter): Boolean = (it.quickFilterEnum == QuickFilterEnum.FILTER_MORE)
}
