/*
 * Drives email OTP verification on top of OtpBottomSheetFragment. On view creation it gives the
 * view model an EmailOtp built from the fragment arguments, then collects four view-model flows
 * (timer, resend, generate, verify) while the view is at least STARTED. User actions reach
 * resendOtp and verifyOtp, which choose a view-model call from the IS_RESET_FLOW and
 * IS_EMAIL_CHANGE_FLOW argument flags. Results come back through the collected flows: they toggle
 * input, loaders and snackbars, and end in onSuccess or onFailure. The arguments bundle is the
 * state every step reads, so it must carry EMAIL and the flags before the sheet is shown.
 */
package com.ixrotor.main.keycloak.ui.bottomsheets

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.keycloak.data.EmailOtp
import com.ixrotor.main.utils.FragmentUtils
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Bottom sheet to handle user email OTP
 */
class EmailOtpBottomSheet : OtpBottomSheetFragment() {

    /**
     * Keys for the fragment arguments: the IS_* flags pick the branch in verifyOtp, resendOtp and
     * the analytics checks, while EMAIL, PASSWORD and TOKEN supply the values handed to the view
     * model.
     */
    companion object {
        const val IS_RESET_FLOW = "is_reset_flow"
        const val IS_LOGIN_FLOW = "is_login_flow"
        const val IS_EMAIL_CHANGE_FLOW = "is_email_change_flow"
        const val REQUEST_KEY = "email_otp"
        const val RESULT = "result"
        const val EMAIL = "email"
        const val PASSWORD = "password"
        const val TOKEN = "token"
    }

    /**
     * Callbacks for the OTP verification result
     */
    var onSuccess: (() -> Unit)? = null
    /**
     * Receives the text of response.errorMessageResId, and only for a verify error with code 412.
     * The sheet dismisses itself right after. onSuccess runs after a successful verify, once
     * dismiss has been called.
     */
    var onFailure: ((String) -> Unit)? = null

    override fun getFirebaseScreenName() = ""

    override fun isToUseParentFragmentContext() = true

    /**
     * Attach UI observers
     */
    private fun attachObservers() {
        // repeatOnLifecycle cancels every collector when the view drops below STARTED and
        // relaunches them on the next start. Each flow gets its own child launch, so a suspended
        // collector does not hold up the others.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                /**
                 * Observing count down timer
                 */
                launch {
                    viewModel.timerFlow.collectLatest {
                        // Each timer emission is passed straight on, letting the base class enable
                        // or disable the resend button.
                        updateResendButtonState(it)
                    }
                }

                /**
                 * Observing resend OTP results
                 */
                launch {
                    viewModel.resendOtp.collectLatest {

                        // Handle Success, Loading and Error cases for resending OTP process
                        val response = it.data ?: return@collectLatest
                        // Emissions whose data is null return early from collectLatest, so they
                        // leave the UI untouched.
                        when (response) {
                            is ApiLoading -> {
                                // While a resend is in flight the keyboard is closed and input is
                                // locked; both the error and success branches unlock it again.
                                FragmentUtils.hideKeyboard(this@EmailOtpBottomSheet)
                                disableInput()
                                showResendLoader()
                                customErrorSnackHelper.hideSnack()
                            }
                            is ApiError -> {
                                enableInput()
                                hideResendLoader()
                                customErrorSnackHelper.showSnack(getString(response.errorMessageResId))
                            }
                            is ApiSuccess -> {
                                enableInput()
                                hideResendLoader()
                                // The old digits are cleared on success so they are not submitted
                                // against the newly sent code.
                                clearInputs()
                                customErrorSnackHelper.showSnack(getString(R.string.new_otp_has_been_sent))
                            }
                        }
                    }
                }

                /**
                 * Observing generate OTP results
                 */
                launch {
                    viewModel.generateOtp.collectLatest {

                        // Handle Success, Loading and Error cases for generating/resending OTP process
                        val response = it.data ?: return@collectLatest
                        // Loading emissions do nothing here. The result is matched to its loader
                        // by checking verifyLoadingDots: if the verify loader is visible it is
                        // hidden, otherwise the resend loader is hidden.
                        when (response) {
                            is ApiLoading -> {

                            }
                            is ApiError -> {
                                enableInput()
                                if (verifyLoadingDots.visibility == View.VISIBLE)
                                    hideVerifyLoader()
                                else
                                    hideResendLoader()

                                customErrorSnackHelper.showSnack(getString(response.errorMessageResId))
                            }
                            is ApiSuccess -> {
                                enableInput()
                                if (verifyLoadingDots.visibility == View.VISIBLE)
                                    hideVerifyLoader()
                                else
                                    hideResendLoader()

                                customErrorSnackHelper.showSnack(getString(R.string.new_otp_has_been_sent))
                            }
                        }
                    }
                }

                /**
                 * Observing verify OTP results
                 */
                launch {
                    viewModel.verifyOtp.collectLatest {

                        // Handle Success, Loading and Error cases for verifying OTP process
                        val response = it.data ?: return@collectLatest
                        when (response) {
                            is ApiLoading -> {

                                // Log analytics depending on if user is in sign-up flow or reset-password flow
                                if (arguments?.getBoolean(IS_RESET_FLOW) == false) {
                                    // getBoolean returns false for a missing key, so login and
                                    // email-change sheets log sign-up events here too. If
                                    // arguments is null, null == false fails and nothing is
                                    // logged.
                                    viewModel.keyCloakEventLogger.logSignUpAttemptEvent(Bundle())
                                    viewModel.keyCloakEventLogger.logSignUpStart()
                                }

                                disableInput()
                                showVerifyLoader()
                                customErrorSnackHelper.hideSnack()
                            }
                            is ApiError -> {

                                // Log analytics depending on if user is in sign-up flow or reset-password flow
                                if (arguments?.getBoolean(IS_RESET_FLOW) == false && response.code != 401) {
                                    // A 401 is excluded from failure analytics because it is
                                    // reported as a wrong code below. The logged value is
                                    // NO_INTERNET when the error is NO_INTERNET_CONNECTION and
                                    // SERVER_ERROR for every other error.
                                    viewModel.keyCloakEventLogger.logSignUpFailureEvent(bundleOf(AnalyticsEventParam.NAME.value to FirebaseEventsEnums.LOGIN_ERROR.value,
                                        AnalyticsEventParam.VALUE.value to (if (response.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) "NO_INTERNET" else "SERVER_ERROR")))
                                    viewModel.keyCloakEventLogger.logSignUpFailure((if (response.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) "NO_INTERNET" else "SERVER_ERROR"), viewModel.authSource)
                                }

                                enableInput()
                                hideVerifyLoader()
                                // Routing by status: 401 marks the OTP fields as wrong and keeps
                                // the sheet open for another try. 412 passes the message to
                                // onFailure and closes the sheet. Any other code shows a snackbar
                                // and leaves the sheet open.
                                when (response.code) {
                                    401 -> {
                                        showOtpError()
                                    }

                                    412 -> {
                                        onFailure?.invoke(getString(response.errorMessageResId))
                                        dismiss()
                                    }
                                    else -> {
                                        customErrorSnackHelper.showSnack(getString(response.errorMessageResId))
                                    }
                                }
                            }
                            is ApiSuccess -> {

                                // Log analytics depending on if user is in sign-up flow or reset-password flow
                                if (arguments?.getBoolean(IS_RESET_FLOW) == false) {
                                    viewModel.keyCloakEventLogger.logSignUpSuccessEvent(bundleOf(AnalyticsEventParam.AUTH_SOURCE.value to viewModel.authSource))
                                    viewModel.keyCloakEventLogger.logSignUpSuccess(bundleOf(AnalyticsEventParam.AUTH_SOURCE.value to viewModel.authSource))
                                }

                                enableInput()
                                hideVerifyLoader()
                                // dismiss comes before onSuccess, so the callback runs while the
                                // sheet is already closing.
                                dismiss()
                                onSuccess?.invoke()
                            }
                        }
                    }
                }

            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // After the base setup, a missing EMAIL or TOKEN argument becomes an empty string. The
        // password is always empty in this EmailOtp, and generatedAt records the moment the view
        // was created.
        super.onViewCreated(view, savedInstanceState)

        // Set the OTP details for this email
        viewModel.setOtp(EmailOtp(
                email = arguments?.getString(EMAIL) ?: "",
                password = "",
                token = arguments?.getString(TOKEN) ?: "",
                generatedAt = System.currentTimeMillis()
        ))

        arguments?.getString(EMAIL)

        // Observers attach only after setOtp, so the view model already holds this email's OTP
        // details when results start arriving.
        attachObservers()
    }

    override fun resendOtp() {
        // Only an explicit true for IS_EMAIL_CHANGE_FLOW uses the email-change resend; a missing
        // key or null arguments falls back to the generic resend.
        if (arguments?.getBoolean(IS_EMAIL_CHANGE_FLOW) == true) {
            viewModel.resendOtpForEmailChange()
        } else {
            viewModel.resendOtp()
        }
    }

    override fun verifyOtp() {
        /**
         * We call one of the following methods depending on the current flow
         * 1) Reset password. This is when user wants to reset email account's password.
         * 2) Email change. This is when user updates the account's email.
         * 3) Otherwise the OTP is verified for login or sign-up.
         */

        viewModel.logVerifyEmailEvent()
        // Input stays locked until the verify flow emits ApiError or ApiSuccess, which re-enable
        // it.
        disableInput()

        // The reset check comes first, so a bundle with both IS_RESET_FLOW and
        // IS_EMAIL_CHANGE_FLOW set to true calls resetPassword. The login/sign-up branch gets
        // isLoginFlow false when that key is absent.
        if (arguments?.getBoolean(IS_RESET_FLOW) == true) {

            // Reset password flow
            viewModel.resetPassword(otp, arguments?.getString(EMAIL) ?: "",
                    arguments?.getString(PASSWORD) ?: "")
        } else if (arguments?.getBoolean(IS_EMAIL_CHANGE_FLOW) == true) {

            // Email change flow
            viewModel.verifyOtpForEmailChange(otp, arguments?.getString(EMAIL) ?: "")
        } else {

            // Login or sign-up flow
            viewModel.verifyOtp(otp, arguments?.getString(EMAIL) ?: "",
                    arguments?.getString(PASSWORD) ?: "", isLoginFlow = arguments?.getBoolean(IS_LOGIN_FLOW) ?: false)
        }
    }

    /**
     * Sets the email-specific illustration for the shared OTP layout.
     */
    override fun setIllustrationImage() {
        ivIllustration.setImageDrawable(
            ContextCompat
                .getDrawable(requireContext(), R.drawable.illustration_email_verification_otp)
        )
    }

    /**
     * The email is formatted into the string resource first and the result is then parsed as
     * legacy-mode HTML, so markup in the resource is rendered around the address.
     */
    override fun setSubtitleText() {
        tvSubtitle.text = HtmlCompat.fromHtml(getString(R.string.verify_your_email_subtitle,
            arguments?.getString(EMAIL) ?: ""), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Sets the fixed verification title from resources.
     */
    override fun setTitleText() {
        tvTitle.text = getString(R.string.verify_your_email_title)
    }

}
