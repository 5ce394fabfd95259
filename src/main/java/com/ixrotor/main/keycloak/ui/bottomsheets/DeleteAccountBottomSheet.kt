/*
 * Asks the user to confirm account deletion in a bottom sheet and sends the request through
 * KeyCloakAccountViewModel. The confirm button calls deactivateAccount. attachObservers collects
 * the deactivateAccount flow and switches the sheet between loading, error and success states. On
 * success the sheet closes and then runs onAccountDeleted. initUi must run before attachObservers,
 * because the observer uses the views that initUi assigns.
 */
package com.ixrotor.main.keycloak.ui.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bayut.bayuteg.R
import com.ixrotor.main.keycloak.ui.viewmodels.KeyCloakAccountViewModel
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.CustomErrorSnackHelper
import com.eyalbira.loadingdots.LoadingDots
import com.talrinia.common.util.setSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DeleteAccountBottomSheet : BaseBottomSheetFragment<KeyCloakAccountViewModel, ViewDataBinding>() {

    private lateinit var tvCancelButton: TextView
    private lateinit var tvConfirmButton: TextView
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper
    private lateinit var loadingDots: LoadingDots

    /**
     * Set by the host before the sheet is shown, and run after dismiss on each ApiSuccess. If it
     * is null, success only closes the sheet.
     */
    var onAccountDeleted: (() -> Unit)? = null

    override fun getLayoutRes() = R.layout.bottom_sheet_key_cloak_delete_user_account
    override fun getViewModel(): Class<KeyCloakAccountViewModel> = KeyCloakAccountViewModel::class.java
    override fun getFirebaseScreenName() = ""

    /**
     * If the base dialog is not a BottomSheetDialog, the behavior change is skipped and the dialog
     * is returned unchanged.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isDraggable = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
        attachObservers()
    }

    private fun initUi(view: View) {
        tvCancelButton= view.findViewById(R.id.tv_cancel_button)
        tvCancelButton.setSafeClickListener {
            // Close the bottom sheet
            dismiss()
        }

        tvConfirmButton= view.findViewById(R.id.tv_confirm_button)
        tvConfirmButton.setSafeClickListener {
            viewModel.deactivateAccount()
        }

        loadingDots = view.findViewById(R.id.loading_dots)
        customErrorSnackHelper = CustomErrorSnackHelper(view)
    }

    private fun attachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // views are not updated while stopped. collectLatest cancels the handling of an older
            // event when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.deactivateAccount.collectLatest { event ->
                    val data = event?.data ?: return@collectLatest
                    when (data) {
                        is ApiLoading -> {
                            showLoader()
                            // Buttons are disabled and the dialog made non-cancelable while the
                            // request runs, and any earlier error snack is hidden.
                            disableInputs()
                            customErrorSnackHelper.hideSnack()
                        }

                        is ApiError -> {
                            hideLoader()
                            enableInputs()
                            // The label and inputs are restored so the user can retry, and the
                            // message comes from the error's string resource id.
                            customErrorSnackHelper.showSnack(getString(data.errorMessageResId))
                        }

                        is ApiSuccess<*> -> {
                            hideLoader()
                            enableInputs()
                            // The sheet closes before onAccountDeleted runs.
                            dismiss()
                            onAccountDeleted?.invoke()
                        }
                    }
                }
            }
        }
    }

    private fun showLoader() {
        // The label is cleared while the loading dots show. hideLoader puts back the string
        // resource, not the earlier text.
        tvConfirmButton.text = ""
        loadingDots.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        tvConfirmButton.text = getString(R.string.account_deletion_confirm_btn)
        loadingDots.visibility = View.GONE
    }

    private fun disableInputs() {
        toggleInputs(isEnabled = false)
    }

    private fun enableInputs() {
        toggleInputs(isEnabled = true)
    }

    private fun toggleInputs(isEnabled: Boolean) {
        tvConfirmButton.isEnabled= isEnabled
        tvCancelButton.isEnabled =isEnabled
        // While loading, setCancelable(false) also blocks back presses and outside taps. If dialog
        // is null, only the buttons change.
        dialog?.setCancelable(isEnabled)
    }
}
