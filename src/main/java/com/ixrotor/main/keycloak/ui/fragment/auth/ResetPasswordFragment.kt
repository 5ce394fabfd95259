/*
 * Lets the user set a new password for the email passed in the fragment arguments, checking both
 * password fields as they type and then asking the view model for an OTP that an email-OTP bottom
 * sheet completes. Text watchers recolor the four requirement indicators and switch error styling
 * on each field. The verify button runs full validation, then either reshows the stored sheet or
 * calls generateOtp. The generateOtp flow drives the loader, the enabled state of the inputs and
 * error snacks, and on success builds the sheet from the email, the trimmed password and the
 * returned token. initUi must run before attachObservers, because the observer uses the views and
 * snack helper that initUi binds.
 */
package com.ixrotor.main.keycloak.ui.fragment.auth

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bayut.bayuteg.R as AppR
import com.bayut.bayuteg.R.id as ViewIds
import com.ixrotor.main.keycloak.ui.activity.KeyCloakAuthActivity
import com.ixrotor.main.keycloak.ui.bottomsheets.EmailOtpBottomSheet
import com.ixrotor.main.keycloak.ui.bottomsheets.ResetPasswordSuccessDialog
import com.ixrotor.main.keycloak.ui.viewmodels.DefaultKeyCloakViewModel
import com.ixrotor.main.keycloak.utils.PasswordRequirements
import com.ixrotor.main.utils.FragmentUtils
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.afterTextChanged
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.login.R as LoginR
import com.talrinia.pm.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Screen controller bound to DefaultKeyCloakViewModel; it reads only the EMAIL argument and keeps
 * the last OTP sheet so a later tap can reuse it.
 */
class ResetPasswordFragment : BaseFragment<DefaultKeyCloakViewModel, ViewDataBinding>() {

    companion object {
        const val REQUEST_KEY = "reset_password_request_key"
        const val RESULT = "result"
        /**
         * Argument key read in onCreate; when it is absent, email falls back to an empty string.
         */
        const val EMAIL = "email"
    }

    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper

    private lateinit var etConfirmPassword: EditText
    private lateinit var etPassword: EditText

    private lateinit var flLoader: View

    private lateinit var ivBack: ImageView

    /**
     * Null until the first ApiSuccess creates a sheet, and reset to null by that sheet's
     * onFailure; while it is set, a tap can reshow it instead of requesting a new OTP.
     */
    private var keyCloakEmailOtpBottomSheet: EmailOtpBottomSheet? = null

    private lateinit var tvConfirmPasswordError: TextView

    private lateinit var tvConfirmPasswordLabel: TextView

    private lateinit var tvPasswordError: TextView

    private lateinit var tvPasswordLabel: TextView
    private lateinit var tvPasswordRequirementLength: TextView
    private lateinit var tvPasswordRequirementNumber: TextView
    private lateinit var tvPasswordRequirementLetter: TextView
    private lateinit var tvPasswordRequirementSpecial: TextView

    private lateinit var tvToolbarTitle: TextView

    private lateinit var tvVerifyOtpButton: TextView

    /**
     * Set once in onCreate and sent both to generateOtp and to the sheet arguments.
     */
    private var email: String = ""

    override fun getLayoutRes(): Int {
        return AppR.layout.fragment_key_cloak_reset_password
    }

    override fun getStatusBarBgColor(): Int = LoginR.color.transparent

    override fun getViewModel(): Class<DefaultKeyCloakViewModel> {
        return DefaultKeyCloakViewModel::class.java
    }

    override fun isStatusBarContentLight(value: Int): Boolean {
        return true
    }

    /**
     * Collection runs only while the view is at least STARTED and restarts when it returns there;
     * collectLatest cancels unfinished handling of an older emission when a newer one arrives.
     */
    private fun attachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.generateOtp.collectLatest {
                        // Ignore results while a child sheet is shown, without consuming the event
                        if (childFragmentManager.fragments.isNotEmpty()) return@collectLatest
                        val emitter = it.data ?: return@collectLatest

                        when (emitter) {
                            is ApiLoading -> {
                                // Clears any earlier error so it does not stay on screen during
                                // the new request.
                                customErrorSnackHelper.hideSnack()

                                FragmentUtils.hideKeyboard(this@ResetPasswordFragment)
                                showLoader()
                                disableInputs()
                            }

                            is ApiError -> {
                                hideLoader()
                                enableInputs()

                                // ApiError carries a string resource id, not text, so it is
                                // resolved here before being shown.
                                val message = getString(emitter.errorMessageResId)
                                customErrorSnackHelper.showSnack(message)
                            }

                            is ApiSuccess<*> -> {
                                // The sheet gets the trimmed password and the token from the
                                // success payload; is_reset_flow marks this as a reset rather than
                                // a sign-up.
                                keyCloakEmailOtpBottomSheet = EmailOtpBottomSheet().apply {
                                    arguments = bundleOf(
                                        "email" to this@ResetPasswordFragment.email,
                                        "password" to etPassword.text.trim().toString(),
                                        "token" to emitter.data,
                                        "is_reset_flow" to true
                                    )
                                    // On verification the fragment is popped through the back
                                    // dispatcher first, then the success dialog is shown on the
                                    // host activity.
                                    onSuccess = {
                                        this@ResetPasswordFragment.activity?.onBackPressedDispatcher?.onBackPressed()
                                        ResetPasswordSuccessDialog(this@ResetPasswordFragment.requireActivity()).show()
                                    }
                                    // Dropping the stored sheet makes the next valid tap call
                                    // generateOtp again instead of reshowing a sheet whose
                                    // verification failed.
                                    onFailure = {
                                        customErrorSnackHelper.showSnack(it)
                                        keyCloakEmailOtpBottomSheet = null
                                    }
                                }.also { it.show(childFragmentManager, null) }

                                // Loader and inputs are restored only after the sheet has been
                                // handed to the child manager.
                                hideLoader()
                                enableInputs()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun disableInputs() {
        toggleInputs(false);
    }

    private fun enableInputs() {
        toggleInputs(true);
    }

    private fun hideConfirmPasswordError() {
        etConfirmPassword.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.input_field_container_default
        )
        tvConfirmPasswordError.visibility = View.GONE
    }

    private fun hideLoader() {
        flLoader.visibility = View.GONE
    }

    private fun hidePasswordError() {
        etPassword.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.input_field_container_default
        )
        tvPasswordError.visibility = View.GONE
    }

    /**
     * Binds every view and listener. The password watcher refers to etConfirmPassword before that
     * field is assigned further down, which works only because watchers run on later text changes,
     * after initUi has finished.
     */
    private fun initUi(view: View) {
        ivBack = view.findViewById(LoginR.id.iv_back)
        ivBack.setSafeClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        tvToolbarTitle = view.findViewById(LoginR.id.tv_title)
        tvToolbarTitle.text = getString(AppR.string.reset_password)

        tvPasswordLabel = view.findViewById(ViewIds.tv_password)
        // Adds an asterisk to the layout's label text, so "Password" becomes "Password*"; calling
        // initUi a second time on the same view would add another.
        tvPasswordLabel.text = "${tvPasswordLabel.text}*"

        etPassword = view.findViewById(ViewIds.et_password_field)
        // This watcher only ever hides the password error and never shows it. The error appears
        // only through isFormValid on tap, so a weak password is not flagged while typing.
        etPassword.afterTextChanged {
            val password = it.trim().toString()
            updatePasswordRequirements(password)

            val isValidPassword = isValidPassword(password)
            if (isValidPassword) {
                hidePasswordError()
            }

            // Re-checking the match as the password changes updates the confirm error, but only
            // once the user has typed a confirmation.
            if (etConfirmPassword.text.isNotEmpty()) {
                validateConfirmPasswordField()
            }
        }

        tvPasswordError = view.findViewById(ViewIds.tv_password_error)

        tvConfirmPasswordLabel = view.findViewById(ViewIds.tv_confirm_password)
        tvConfirmPasswordLabel.text = "${tvConfirmPasswordLabel.text}*"

        etConfirmPassword = view.findViewById(ViewIds.et_confirm_password_field)
        // Runs on every edit, so clearing the confirm field while a password is present shows the
        // mismatch error.
        etConfirmPassword.afterTextChanged {
            validateConfirmPasswordField()
        }

        tvConfirmPasswordError = view.findViewById(ViewIds.tv_confirm_password_error)
        tvPasswordRequirementLength = view.findViewById(ViewIds.tv_password_requirement_length)
        tvPasswordRequirementNumber = view.findViewById(ViewIds.tv_password_requirement_number)
        tvPasswordRequirementLetter = view.findViewById(ViewIds.tv_password_requirement_letter)
        tvPasswordRequirementSpecial = view.findViewById(ViewIds.tv_password_requirement_special)

        tvVerifyOtpButton = view.findViewById(ViewIds.tv_verify_otp_button)
        // Example: with a valid password and a matching confirmation the event is logged; if
        // canUsePreviousOtp is true and a sheet is stored, that sheet is shown again, otherwise a
        // new OTP is requested.
        tvVerifyOtpButton.setSafeClickListener {
            if (isFormValid()) {
                viewModel.logSetNewPasswordEvent()

                val canUsePreviousOtp =
                    viewModel.canUsePreviousOtp(email, etPassword.text.toString())

                // Both conditions are needed: the view model may allow reuse while no sheet exists
                // yet, as before the first success or after onFailure.
                if (canUsePreviousOtp && keyCloakEmailOtpBottomSheet != null) {
                    keyCloakEmailOtpBottomSheet?.show(childFragmentManager, null)
                } else
                    viewModel.generateOtp(email)
            }
        }

        customErrorSnackHelper = CustomErrorSnackHelper(view)

        flLoader = view.findViewById(ViewIds.fl_loader)
    }

    /**
     * Runs both validators for their side effects and then reads the result back from error
     * visibility. Example: a valid password with a different confirmation shows the confirm error
     * and returns false.
     */
    private fun isFormValid(): Boolean {
        validatePasswordField()
        validateConfirmPasswordField()

        return tvPasswordError.visibility != View.VISIBLE && tvConfirmPasswordError.visibility != View.VISIBLE
    }

    private fun isValidPassword(password: String): Boolean {
        return PasswordRequirements.arePasswordRequirementsMet(password)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read in onCreate so the value is ready before any view callback can use it.
        email = arguments?.getString(EMAIL).orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = this.activity
        // authSource is copied only when the host is KeyCloakAuthActivity; under any other host
        // the view model keeps its own value.
        if (activity is KeyCloakAuthActivity) {
            this.viewModel.authSource = activity.authSource
        }

        initUi(view)
        attachObservers()

        InsetHelper.applyInsetPadding(
            view,
            true,
            true,
            false,
            false
        )
    }

    private fun showConfirmPasswordError() {
        etConfirmPassword.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.input_field_container_error
        )
        tvConfirmPasswordError.visibility = View.VISIBLE
    }

    private fun showLoader() {
        flLoader.visibility = View.VISIBLE
    }

    private fun showPasswordError() {
        etPassword.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.input_field_container_error
        )
        tvPasswordError.visibility = View.VISIBLE
    }

    /**
     * Only the two fields and the verify button are toggled; the back arrow stays usable while the
     * loader is visible.
     */
    private fun toggleInputs(enable: Boolean) {
        etPassword.isEnabled = enable
        etConfirmPassword.isEnabled = enable
        tvVerifyOtpButton.isEnabled = enable
    }

    /**
     * Each indicator is tinted on its own, so several can turn matched in one keystroke. The
     * special-character check tests the negated condition, which gives the same matched or
     * unmatched choice as the other three.
     */
    private fun updatePasswordRequirements(password: String) {
        val matchedColorRes = AppR.color.password_requirement_matched_color
        val unmatchedColorRes = AppR.color.password_requirement_unmatched_color

        // The indicator is the start drawable, or the end one if there is no start drawable
        val lengthDrawables = tvPasswordRequirementLength.compoundDrawables
        (lengthDrawables.getOrNull(0) ?: lengthDrawables.getOrNull(2))?.setTint(
            ContextCompat.getColor(
                requireContext(),
                if (PasswordRequirements.isPasswordLengthRequirementMet(password))
                    matchedColorRes
                else
                    unmatchedColorRes
            )
        )

        // Same lookup of the indicator drawable as for the length requirement.
        val numberDrawables = tvPasswordRequirementNumber.compoundDrawables
        (numberDrawables.getOrNull(0) ?: numberDrawables.getOrNull(2))?.setTint(
            ContextCompat.getColor(
                requireContext(),
                if (PasswordRequirements.isPasswordNumberRequirementMet(password))
                    matchedColorRes
                else
                    unmatchedColorRes
            )
        )

        val letterDrawables = tvPasswordRequirementLetter.compoundDrawables
        (letterDrawables.getOrNull(0) ?: letterDrawables.getOrNull(2))?.setTint(
            ContextCompat.getColor(
                requireContext(),
                if (PasswordRequirements.isPasswordLetterRequirementMet(password))
                    matchedColorRes
                else
                    unmatchedColorRes
            )
        )

        val specialDrawables = tvPasswordRequirementSpecial.compoundDrawables
        (specialDrawables.getOrNull(0) ?: specialDrawables.getOrNull(2))?.setTint(
            ContextCompat.getColor(
                requireContext(),
                if (!PasswordRequirements.isPasswordSpecialRequirementMet(password))
                    unmatchedColorRes
                else
                    matchedColorRes
            )
        )
    }

    /**
     * Both values are trimmed before they are compared, so "abc " and "abc" count as a match, and
     * two empty fields also match.
     */
    private fun validateConfirmPasswordField() {
        val password = etPassword.text.trim().toString()
        val confirmPassword = etConfirmPassword.text.trim().toString()
        if (confirmPassword != password) {
            showConfirmPasswordError()
        } else {
            hideConfirmPasswordError()
        }
    }

    /**
     * Unlike the text watcher, this check both shows and hides the error, which is why isFormValid
     * calls it.
     */
    private fun validatePasswordField() {
        val isValidPassword = isValidPassword(etPassword.text.trim().toString())
        if (!isValidPassword) {
            showPasswordError()
        } else {
            hidePasswordError()
        }
    }
}
