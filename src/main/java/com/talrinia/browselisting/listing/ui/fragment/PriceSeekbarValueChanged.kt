/*
 * A Runnable that passes a rounded price range to the fragment's seek-bar handler as decimal
 * strings, along with the isManualInput flag.
 */
package com.talrinia.browselisting.listing.ui.fragment

internal class PriceSeekbarValueChanged(
    private val fragment: FilterFragmentRevision1<*>,
    private val roundedMin: Long,
    private val roundedMax: Long,
    private val isManualInput: Boolean
) : Runnable {
    override fun run() {
        fragment.onPriceSeekbarValueChanged(
            roundedMin.toString(),
            roundedMax.toString(),
            isManualInput
        )
    }
}
