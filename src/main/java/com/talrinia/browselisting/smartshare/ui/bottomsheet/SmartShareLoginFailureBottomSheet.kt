/*
 * Shows a themed bottom sheet whose layout is inflated through data binding when the dialog is
 * created, with its two text views wired to the callbacks passed to the constructor.
 */
package com.talrinia.browselisting.smartshare.ui.bottomsheet

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.BottomSheetSmartShareLoginFailureBinding
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog

/**
 * Bottom sheet offering to log in again or to continue as a non-agent.
 * Either action dismisses the sheet after running its callback.
 */
class SmartShareLoginFailureBottomSheet(
    context: Context,
    val logInAgainClick: () -> Unit,
    val notAgentClick: () -> Unit
) : BaseBottomSheetDialog(context, R.style.bottomSheetDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating with a null parent and attachToParent set to false leaves the root detached,
        // so setContentView can attach it to the dialog.
        val binding: BottomSheetSmartShareLoginFailureBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.bottom_sheet_smart_share_login_failure,
                null,
                false
            )
        setContentView(binding.root)
        // Listeners are attached only in onCreate, so taps do nothing until the dialog has been
        // created.
        binding.tvLoginAgain.setOnClickListener {
            logInAgainClick.invoke()
            dismiss()
        }
        binding.tvNotAnAgent.setOnClickListener {
            notAgentClick.invoke()
            dismiss()
        }
    }
}
