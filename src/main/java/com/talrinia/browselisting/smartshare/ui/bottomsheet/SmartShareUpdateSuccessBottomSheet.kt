/*
 * Shows a themed bottom sheet after an update succeeds, inflating its layout through data binding
 * on creation and wiring the share and copy-link views to the constructor's callbacks.
 */
package com.talrinia.browselisting.smartshare.ui.bottomsheet

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.BottomSheetSmartShareUpdateSuccessBinding
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog

/**
 * Bottom sheet shown after a successful Smart Share update.
 * Provides Share and Copy link actions.
 */
class SmartShareUpdateSuccessBottomSheet(
    context: Context,
    val onShareClick: () -> Unit,
    val onCopyClick: () -> Unit
) : BaseBottomSheetDialog(context, R.style.bottomSheetDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null parent with attachToParent set to false keeps the root unattached until
        // setContentView adds it to the dialog.
        val binding: BottomSheetSmartShareUpdateSuccessBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.bottom_sheet_smart_share_update_success,
                null,
                false
            )
        setContentView(binding.root)

        binding.tvShareOptions.setOnClickListener {
            onShareClick.invoke()
            dismiss()
        }

        // The callback runs before dismiss, so its work starts while the sheet is still showing.
        binding.tvCopyLink.setOnClickListener {
            onCopyClick.invoke()
            dismiss()
        }
    }
}
