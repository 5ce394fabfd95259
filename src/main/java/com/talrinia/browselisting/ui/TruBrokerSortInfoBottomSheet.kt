/*
 * Shows a fixed bottom sheet explaining the Tru broker sort, rendering two string resources as
 * compact HTML.
 */
package com.talrinia.browselisting.ui

import android.content.Context
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.talrinia.browselisting.R
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog

internal class TruBrokerSortInfoBottomSheet(context: Context) :
    BaseBottomSheetDialog(context, R.style.bottomSheetDialogTheme) {

    /**
     * Runs at construction, so the content is set and filled before the dialog is ever shown.
     */
    init {
        setContentView(R.layout.bottom_sheet_tru_broker_sort_info)
        findViewById<TextView>(R.id.tv_tru_broker_title)?.text = HtmlCompat.fromHtml(
            context.getString(R.string.tru_broker_str),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        findViewById<TextView>(R.id.tv_tru_broker_info)?.text = HtmlCompat.fromHtml(
            context.getString(R.string.tru_broker_info),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }
}
