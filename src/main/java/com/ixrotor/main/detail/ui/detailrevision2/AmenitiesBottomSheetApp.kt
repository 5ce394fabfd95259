/*
 * Binds the generic amenities bottom sheet to PropertyActionViewModel by returning its class, and
 * gives the sheet a fixed TAG string.
 */
package com.ixrotor.main.detail.ui.detailrevision2

import com.ixrotor.main.viewmodels.PropertyActionViewModel
import com.talrinia.browselisting.detailrevision2.AmenitiesBottomSheet

class AmenitiesBottomSheetApp : AmenitiesBottomSheet<PropertyActionViewModel>()
{
    override fun getViewModel(): Class<PropertyActionViewModel>
    {
        return PropertyActionViewModel::class.java
    }

    companion object
    {
        const val TAG = "AmenitiesBottomSheet"
    }
}
