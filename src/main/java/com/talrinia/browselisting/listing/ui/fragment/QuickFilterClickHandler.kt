/*
 * Function object that passes a clicked quick filter straight to the fragment's
 * onQuickFilterClicked, adding no logic.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.browselisting.listing.enums.QuickFilterEnum

internal class QuickFilterClickHandler(
    private val receiver: SearchResultFragmentRevision1<*>,
) : Function1<QuickFilterEnum, Unit> {
    override fun invoke(quickFilter: QuickFilterEnum) {
        receiver.onQuickFilterClicked(quickFilter)
    }
}
