/*
 * Removes one location from the filter through the fragment's view model, and its type fits
 * SelectedLocationAdapter2's per-item remove callback.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import com.talrinia.common.model.LocationInfo

internal class RemoveLocationAction(private val fragment: TruBrokerFilterFragment) :
    (LocationInfo) -> Unit {
    override fun invoke(location: LocationInfo) {
        fragment.viewModel.removeLocation(location)
    }


}
