/*
 * Forwards each non-null availability value, as a String, to checkSoldRentedPropertyStatus. Null
 * data is ignored, and collectLatest cancels an unfinished check when a newer value arrives.
 */
package com.talrinia.browselisting.detail.ui.fragment

import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import kotlinx.coroutines.flow.collectLatest

suspend fun PropertyDetailFragment<*>.observePropertyAvailability(){
    (viewModel as DetailActivityViewModelBase).propertyAvailabilityFlow.collectLatest {
        val data = it.data
        if (data != null) {
            checkSoldRentedPropertyStatus(data as String)
        }
    }
}
