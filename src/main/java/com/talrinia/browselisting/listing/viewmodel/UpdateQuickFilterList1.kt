/*
 * Predicate object that matches quick filters for bedrooms or bathrooms, usable wherever a
 * (QuickFilter) -> Boolean lambda is expected.
 */
package com.talrinia.browselisting.listing.viewmodel

import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.model.QuickFilter

internal object updateQuickFilterList1 : (QuickFilter) -> Boolean {
    override fun invoke(it: QuickFilter): Boolean =
        (it.quickFilterEnum == QuickFilterEnum.FILTER_BED_ROOM || it.quickFilterEnum == QuickFilterEnum.FILTER_BATH_ROOM)
}
