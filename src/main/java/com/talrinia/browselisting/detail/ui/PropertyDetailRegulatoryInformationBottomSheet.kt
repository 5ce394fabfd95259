/*
 * Shows a bottom sheet with a fixed dialog theme and caller-supplied text. onCreate sets the
 * layout first and then calls initUi, because before that the safe call finds no text view and
 * sets nothing.
 */
package com.talrinia.browselisting.detail.ui

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.talrinia.browselisting.R
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog

class PropertyDetailRegulatoryInformationBottomSheet(
    context: Context,
    private val bottomSheetText: String
) : BaseBottomSheetDialog(context, R.style.bottomSheetDialogTheme) {

    fun initUi() {
        findViewById<TextView>(R.id.text_info)?.text = bottomSheetText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.property_detail_regulatory_info_bottom_sheet_layout)
        initUi()
    }

}
