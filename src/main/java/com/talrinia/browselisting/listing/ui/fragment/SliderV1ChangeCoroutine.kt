/*
 * Passes the rounded slider bounds to the price seekbar handler as decimal strings, with the flag
 * set to false.
 */
package com.talrinia.browselisting.listing.ui.fragment

internal fun FilterFragment<*>.onSliderV1Change(roundedMin: Long, roundedMax: Long) {
    onPriceSeekbarValueChanged(roundedMin.toString(), roundedMax.toString(), false)
}
