/*
 * Shows a bottom sheet with the upfront-cash disclaimer layout, styled by the bottom sheet dialog
 * theme that is passed to the base dialog.
 */
package com.ixrotor.main.browselisting.filter.ui

import android.content.Context
import android.os.Bundle
import com.bayut.bayuteg.R
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog

class CashDisclaimerDialog(context: Context) :
    BaseBottomSheetDialog(context, R.style.bottomSheetDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bottom_sheet_cash_disclaimer)
    }
}
