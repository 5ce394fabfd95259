/*
 * Two-argument function object that forwards a quick filter and its tab index unchanged to the
 * fragment's onQuickFilterTabChanged.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.browselisting.listing.enums.QuickFilterEnum

internal class QuickFilterTabChangeHandler(
    private val receiver: SearchResultFragmentRevision1<*>,
) : Function2<QuickFilterEnum, Int, Unit> {
    override fun invoke(quickFilter: QuickFilterEnum, index: Int) {
        receiver.onQuickFilterTabChanged(quickFilter, index)
    }
}
