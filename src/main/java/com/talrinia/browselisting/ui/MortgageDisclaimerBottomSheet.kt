package com.talrinia.browselisting.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talrinia.browselisting.R
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog

/**
 * Bottom sheet with the mortgage calculator's disclaimer; the close control dismisses it.
 */
class MortgageDisclaimerBottomSheet(mContext: Context) :
    BaseBottomSheetDialog(mContext, R.style.bottomSheetDialogFragmentTheme) {

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        setContentView(R.layout.bottom_sheet_mortgage_disclaimer)
        findViewById<View>(R.id.iv_close)?.setOnClickListener { dismiss() }
    }
}
