/*
 * Binds the generic ad description bottom sheet to PropertyActionViewModel by returning its class
 * from getViewModel, and gives the sheet a fixed TAG string.
 */
package com.ixrotor.main.detail.ui.detailrevision2

import com.ixrotor.main.viewmodels.PropertyActionViewModel
import com.talrinia.browselisting.detailrevision2.AdDescriptionBottomSheet

class DescriptionBottomSheetApp : AdDescriptionBottomSheet<PropertyActionViewModel>()
{
    override fun getViewModel(): Class<PropertyActionViewModel>
    {
        return PropertyActionViewModel::class.java
    }

    companion object
    {
        const val TAG = "DesriptionBottomSheet"
    }
}
