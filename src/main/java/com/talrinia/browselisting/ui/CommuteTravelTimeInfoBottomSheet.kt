/*
 * Shows a bottom sheet with a fixed commute travel time info layout, styled with the bottom sheet
 * theme and closed by tapping outside.
 */
package com.talrinia.browselisting.ui

import android.content.Context
import com.talrinia.browselisting.R
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog

class CommuteTravelTimeInfoBottomSheet(context: Context) :
    BaseBottomSheetDialog(context, R.style.bottomSheetDialogTheme) {

    init {
        val view = layoutInflater.inflate(
            R.layout.bottom_sheet_commute_travel_time_info,
            null,
            false
        )

        setContentView(view)
        setCanceledOnTouchOutside(true)
    }
}
