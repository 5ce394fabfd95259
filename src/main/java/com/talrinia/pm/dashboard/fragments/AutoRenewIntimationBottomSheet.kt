/*
 * Shows a bottom sheet that asks the user to confirm turning auto-renewal on or off, then runs the
 * caller's confirm or cancel lambda and closes. The companion's open function builds the sheet,
 * sets both lambdas on the new instance, puts the mode and the cancelable flag in its arguments,
 * and shows it under TAG. When the view is created, the arguments are read, the title and
 * description are chosen for the mode, and the two buttons are wired. The lambdas are cleared in
 * onDestroy.
 */
package com.talrinia.pm.dashboard.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.base.BaseViewModel
import com.talrinia.pm.R
import com.talrinia.pm.databinding.AutoRenewIntimationLayoutBinding

class AutoRenewIntimationBottomSheet :
    BaseBottomSheetFragment<BaseViewModel, AutoRenewIntimationLayoutBinding>() {
    companion object {
        const val TAG = "AutoRenewBottomSheet"
        const val IS_AUTO_RENEWAL = "is_auto_renewal"
        const val IS_CANCELABLE = "is_cancelable"
        /**
         * Held in the companion, so every instance shares one value; each sheet overwrites it from
         * its own arguments just before reading it to pick its text.
         */
        private var isAutoRenewal = true

        fun openAutoRenewIntimationBottomSheet(
            fragmentManager: FragmentManager,
            isAutoRenewal: Boolean,
            onConfirmAction: () -> Unit,
            onCancelAction: () -> Unit,
            isCancelable: Boolean
        ) {
            AutoRenewIntimationBottomSheet().apply {
                // The callbacks live on this instance only, so they are not restored when the
                // sheet is recreated from saved state.
                onConfirmPressed = onConfirmAction
                onCancelPressed = onCancelAction
                arguments = Bundle().apply {
                    putBoolean(IS_AUTO_RENEWAL, isAutoRenewal)
                    putBoolean(IS_CANCELABLE, isCancelable)
                }
            }.show(fragmentManager, TAG)
        }
    }

    /**
     * Set only by the companion's open function; each button invokes its lambda, if still set, and
     * then dismisses.
     */
    private var onConfirmPressed: (() -> Unit)? = null
    private var onCancelPressed: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its callbacks, so it closes at once; opened again
        // from its host, it gets new ones.
        if (savedInstanceState != null && onConfirmPressed == null) dismissAllowingStateLoss()
    }

    private fun getArgumentsData() {
        // A missing bundle or key falls back to auto-renewal mode (true) and a non-cancelable
        // sheet (false); isCancelable is the dialog fragment's own flag, so it decides whether
        // back or an outside tap closes the sheet.
        isAutoRenewal = arguments?.getBoolean(IS_AUTO_RENEWAL, true) ?: true
        isCancelable = arguments?.getBoolean(IS_CANCELABLE, false) ?: false
        // Runs only after isAutoRenewal is read, because the text depends on it, and it needs
        // binding, so the chain starts from onViewCreated.
        setUpUIDescriptions()
    }

    private fun setUpUIDescriptions() {
        if (isAutoRenewal) {
            binding.tvTitle.text = getString(R.string.STR_ENABLE_AUTO_RENEWAL)
            binding.tvTvDescription.text = getString(R.string.STR_ENABLE_AUTO_RENEWAL_DESC)
        } else {
            binding.tvTitle.text = getString(R.string.STR_DISABLE_AUTO_RENEWAL)
            binding.tvTvDescription.text = getString(R.string.STR_DISABLE_AUTO_RENEWAL_DESC)
        }
    }

    private fun setupCallbacks() {
        binding.btnApplyConfirm.setOnClickListener {
            // The lambda runs before dismiss, while the sheet is still shown; a null lambda still
            // lets the tap close the sheet.
            onConfirmPressed?.invoke()
            dismiss()
        }

        binding.btnApplyCancel.setOnClickListener {
            onCancelPressed?.invoke()
            dismiss()
        }
    }

    override fun getLayoutRes(): Int = R.layout.auto_renew_intimation_layout

    override fun getTheme(): Int = R.style.bottomSheetDialogFragmentTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getArgumentsData()
        setupCallbacks()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the lambdas means nothing they capture stays referenced by this fragment after
        // it is destroyed.
        onConfirmPressed = null
        onCancelPressed = null
    }

    override fun getFirebaseScreenName(): String = TAG

    override fun getViewModel(): Class<out BaseViewModel> = BaseViewModel::class.java
}
