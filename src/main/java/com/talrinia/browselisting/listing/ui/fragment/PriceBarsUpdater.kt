/*
 * Function object that passes a list of price values to the fragment's price-bar update.
 */
package com.talrinia.browselisting.listing.ui.fragment

internal class PriceBarsUpdater(
    private val receiver: FilterFragment<*>
) : (List<Double>) -> Unit {
    override fun invoke(p: List<Double>) {
        receiver.updatePriceBars(p)
    }
}
