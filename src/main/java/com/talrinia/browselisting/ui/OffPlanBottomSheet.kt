/*
 * Shows an off-plan info bottom sheet whose label and HTML description depend on the sale flags,
 * with resale taking priority over initial sale.
 */
package com.talrinia.browselisting.ui

import android.content.Context
import android.text.Html
import android.view.View
import androidx.databinding.DataBindingUtil
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.OffplanRailBottomSheetBinding
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog

class OffPlanBottomSheet(
    mContext: Context,
    themeResId: Int = R.style.bottomSheetDialogTheme,
    isInitialSale: Boolean = false,
    isResale: Boolean = false
) :
    BaseBottomSheetDialog(mContext, themeResId) {

    private val binding: OffplanRailBottomSheetBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.offplan_rail_bottom_sheet, null, false)

    init {
        setContentView(binding.root)
        // The label and divider appear only when either flag is set; when both flags are false,
        // the label text is still assigned but stays hidden.
        binding.tvNewResale.visibility =
            if (isInitialSale || isResale) View.VISIBLE else View.GONE
        binding.vDivider.visibility =
            if (isInitialSale || isResale) View.VISIBLE else View.GONE
        binding.tvNewResale.text =
            context.getString(if (isResale) R.string.listing_filter_lbl_resale else if (isInitialSale) R.string.lbl_offplan_initial_sale else R.string.str_offplan_v2)
        // When both flags are true, the resale strings are used; when both are false,
        // str_offplan_v2 is used for both the label and the description.
        binding.tvOffplanDetail.text =
            Html.fromHtml(context.getString(if (isResale) R.string.str_offplan_resale else if (isInitialSale) R.string.desc_offplan_initial_sale else R.string.str_offplan_v2))
        setCanceledOnTouchOutside(true)
    }
}
