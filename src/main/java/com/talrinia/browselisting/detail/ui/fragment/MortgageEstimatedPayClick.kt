/*
 * Waits 300 ms, logs the estimated-payment click event, then opens the mortgage calculator;
 * cancelling the calling coroutine during the wait skips both steps.
 */
package com.talrinia.browselisting.detail.ui.fragment

import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import kotlinx.coroutines.delay

suspend fun PropertyDetailFragment<*>.logMortgageEstimatedPayClick() {
    delay(300)
    (viewModel as DetailActivityViewModelBase).logEstPayOfferDetailClickEvent()
    moveToMortgageCalculator()
}
