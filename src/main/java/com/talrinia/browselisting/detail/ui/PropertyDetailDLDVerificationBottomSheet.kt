/*
 * Shows a bottom sheet dialog whose header names the property-detail section it was opened for.
 * The layout is inflated through data binding when the property is initialized. The init block
 * then installs it as content, lets a tap outside dismiss the dialog, makes the window background
 * transparent and picks the header string from the section type.
 */
package com.talrinia.browselisting.detail.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.PropertyDetailDldVerificationBottomSheetBinding
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog

class PropertyDetailDLDVerificationBottomSheet(
    mContext: Context,
    themeResId: Int,
    sectionType: PropertyDetailViewEnum
) : BaseBottomSheetDialog(mContext, themeResId) {

    /**
     * Inflated with a null parent and attachToParent false, so the view is attached only by
     * setContentView in init. The cast assumes this layout generates this binding class.
     */
    private val binding: PropertyDetailDldVerificationBottomSheetBinding =
        DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.property_detail_dld_verification_bottom_sheet,
            null,
            false
        ) as PropertyDetailDldVerificationBottomSheetBinding

    init {
        val b: PropertyDetailDldVerificationBottomSheetBinding = binding
        setContentView(b.root)
        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        // Only five section types map to a header string. Any other enum value falls to the else
        // branch and leaves the header empty.
        b.dldTypeHeader.text = when (sectionType) {
            PropertyDetailViewEnum.PROPERTY_HISTORY -> {
                context.getString(R.string.property_history)
            }

            PropertyDetailViewEnum.PROJECT_INFORMATION -> {
                context.getString(R.string.heading_project_information)
            }

            PropertyDetailViewEnum.SIMILAR_TRANSACTIONS -> {
                context.getString(R.string.similar_properties_title)
            }

            PropertyDetailViewEnum.VALIDATED_INFORMATION -> {
                context.getString(R.string.STR_VALIDATED_INFORMATION)
            }

            PropertyDetailViewEnum.BUILDINGS -> {
                context.getString(R.string.STR_BUILDING_INFORMATION)
            }

            else -> {
                ""
            }
        }
    }
}
