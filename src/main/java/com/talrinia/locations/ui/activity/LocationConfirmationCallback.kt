/*
 * Handles the location confirmation dialog. The positive button drops the map-pin location from
 * the search query, clears the user's added locations, then selects the given location. The
 * negative button does nothing.
 */
package com.talrinia.locations.ui.activity

import com.talrinia.common.model.LocationInfo
import com.talrinia.common.ui.dialog.ConfirmationDialog

class LocationConfirmationCallback(
    private val activity: AddLocationActivityRevision1<*>,
    private val locationInfo: LocationInfo
) : ConfirmationDialog.ConfirmationDialogCallBack {
    override fun onDialogPositiveButtonResponse() {
        activity.propertySearchQueryModel?.removeMapPinLocation()
        activity.viewModel.userAddedLocations.clear()
        activity.selectMultipleLocations(locationInfo)
    }

    override fun onDialogNegativeButton() {

    }
}
