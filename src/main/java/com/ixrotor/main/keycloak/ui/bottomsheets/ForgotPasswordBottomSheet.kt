/*
 * Collects an email in a bottom sheet, checks it locally, then asks the shared view model whether
 * an account exists for it. The reset button starts the check only when the trimmed text matches
 * the platform email pattern. The observer started in onViewCreated reacts to the loading, error
 * and success states of the view model's checkAccountStatus stream. Outcomes reach the parent
 * fragment as a fragment result under REQUEST_KEY: false on back or dismissal, and true plus the
 * trimmed email when the account exists. initUi must run before attachObservers, because the
 * observer uses the views that initUi binds.
 */
package com.ixrotor.main.keycloak.ui.bottomsheets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.afterTextChanged
import com.eyalbira.loadingdots.LoadingDots
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.pm.R
import com.ixrotor.main.keycloak.ui.viewmodels.DefaultKeyCloakViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ForgotPasswordBottomSheet : BaseBottomSheetFragment<DefaultKeyCloakViewModel, ViewDataBinding>() {

    /**
     * These views are bound in initUi and are lateinit, so using any of them before onViewCreated
     * throws.
     */
    private lateinit var etEmail: EditText
    private lateinit var tvEmailError: TextView
    private lateinit var tvBack: TextView
    private lateinit var tvResetButton: TextView
    private lateinit var loadingDots: LoadingDots
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper

    override fun getLayoutRes(): Int {
        return com.bayut.bayuteg.R.layout.bottom_sheet_key_cloak_forgot_password_email
    }

    override fun getViewModel(): Class<out DefaultKeyCloakViewModel> {
        return DefaultKeyCloakViewModel::class.java
    }

    override fun isToUseParentFragmentContext(): Boolean {
        return true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)
            ?.behavior
            ?.apply {
                // With collapsed skipped, dragging the sheet down hides it instead of stopping at
                // a partial height.
                setSkipCollapsed(true)
                setState(3)
            }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal, including a swipe or an outside tap, reports false under REQUEST_KEY
        // before the superclass handles the dismissal.
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT to false))
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
        attachObservers()
    }

    override fun getFirebaseScreenName(): String {
        return ""
    }

    private fun initUi(view: View) {
        etEmail = view.findViewById(com.bayut.bayuteg.R.id.et_email)
        // Typing only clears an existing error once the text becomes valid. The error is shown
        // only by isFormValid when reset is tapped, so a half-typed address is not flagged.
        etEmail.afterTextChanged {
            if (isValidEmail(it.trim())) hideEmailError()
        }
        tvEmailError = view.findViewById(com.bayut.bayuteg.R.id.tv_email_error)
        tvBack = view.findViewById(com.bayut.bayuteg.R.id.tv_back)
        // Back reports false but does not dismiss the sheet itself.
        tvBack.setSafeClickListener { parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT to false)) }
        tvResetButton = view.findViewById(com.bayut.bayuteg.R.id.tv_reset_button)
        tvResetButton.setSafeClickListener {
            if (isFormValid()) {
                // On success the same trimmed text is read again to fill EMAIL. Input stays
                // disabled while loading, so the text cannot change in between.
                viewModel.checkAccountStatus(etEmail.text.trim().toString())
            }
        }
        loadingDots = view.findViewById(com.bayut.bayuteg.R.id.loading_dots)
        customErrorSnackHelper = CustomErrorSnackHelper(view)
    }

    private fun attachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and stops when it falls
            // below. collectLatest cancels handling of an earlier emission when a newer one
            // arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.checkAccountStatus.collectLatest { event ->
                    val apiResult = event.data ?: return@collectLatest

                    when (apiResult) {

                        is ApiLoading -> {
                            customErrorSnackHelper.hideSnack()
                            hideKeyboard()
                            // Disabling input also makes the dialog non-cancelable, so back or an
                            // outside tap cannot dismiss the sheet while a request is running.
                            disableInput()
                            showLoader()
                        }

                        is ApiError -> {
                            enableInput()
                            hideLoader()
                            customErrorSnackHelper.showSnack(getString(apiResult.errorMessageResId))
                        }

                        is ApiSuccess -> {
                            enableInput()
                            hideLoader()
                            // For example, a valid address with no account keeps the sheet open
                            // and shows a snack. Only an existing account yields RESULT true with
                            // EMAIL.
                            if (apiResult.data.doesAccountExist) {
                                parentFragmentManager.setFragmentResult(
                                    REQUEST_KEY,
                                    bundleOf(
                                        RESULT to true,
                                        EMAIL to etEmail.text.trim().toString()
                                    )
                                )
                            } else {
                                customErrorSnackHelper.showSnack(getString(com.bayut.bayuteg.R.string.no_account_associated_with_email))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun isFormValid(): Boolean {
        val email = etEmail.text.trim().toString()

        // The check updates the error UI as a side effect, then returns the same result.
        if (isValidEmail(email)) hideEmailError() else showEmailError()

        return isValidEmail(email)
    }

    private fun isValidEmail(email: String): Boolean {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun showEmailError() {
        etEmail.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.input_field_container_error)
        tvEmailError.visibility = View.VISIBLE
    }

    private fun hideEmailError() {
        etEmail.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.input_field_container_default)
        tvEmailError.visibility = View.GONE
    }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    private fun showLoader() {
        // Clearing the label leaves only the loading dots visible in the button. hideLoader
        // restores the reset_password text.
        tvResetButton.text = ""
        loadingDots.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        tvResetButton.text = getString(com.bayut.bayuteg.R.string.reset_password)
        loadingDots.visibility = View.GONE
    }

    private fun disableInput() = toggleInputs(false)
    private fun enableInput() = toggleInputs(true)

    private fun toggleInputs(enable: Boolean) {
        dialog?.setCancelable(enable)
        etEmail.isEnabled = enable
        tvBack.isEnabled = enable
        tvResetButton.isEnabled = enable
    }

    companion object {
        /**
         * These are the keys of the result bundle. EMAIL is present only when RESULT is true.
         */
        const val REQUEST_KEY = "forgot_password_bottom_sheet_request_key"
        const val RESULT = "result"
        const val EMAIL = "email"
    }
}
