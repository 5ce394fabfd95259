/*
 * Shows a bottom sheet that renders one string resource as formatted HTML. The binding is inflated
 * detached and set as content in init, and the message text is parsed from the resource given by
 * messageRes.
 */
package com.talrinia.browselisting.detail.ui

import android.content.Context
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.PropertyDetailInfoBottomSheetBinding
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog

class PropertyDetailInfoBottomSheet(
    mContext: Context,
    themeResId: Int,
    messageRes: Int
) : BaseBottomSheetDialog(mContext, themeResId) {

    private val binding: PropertyDetailInfoBottomSheetBinding =
        DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.property_detail_info_bottom_sheet,
            null,
            false
        ) as PropertyDetailInfoBottomSheetBinding

    init {
        val b: PropertyDetailInfoBottomSheetBinding = binding
        setContentView(b.root)

        // Legacy mode separates block-level elements with blank lines, and markup in the string
        // becomes styled text rather than literal tags.
        b.infoMessage.text = HtmlCompat.fromHtml(
            context.getString(messageRes),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }
}
