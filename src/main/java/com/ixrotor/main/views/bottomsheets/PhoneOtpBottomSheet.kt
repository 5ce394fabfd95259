/*
 * Shows a phone-number verification step on top of the shared OTP bottom sheet, filling its title,
 * subtitle and illustration hooks. When the view is created, it starts the resend timer and copies
 * the token and phone number from the arguments into the view model. It then collects four view
 * model flows. The verify and resend actions call the view model, and their results come back
 * through these flows to toggle input, loaders and snack messages. A successful verification
 * dismisses the sheet and passes the result to onPhoneCodeVerified, if that callback was set.
 */
package com.ixrotor.main.views.bottomsheets

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bayut.bayuteg.R
import com.ixrotor.main.keycloak.ui.bottomsheets.OtpBottomSheetFragment
import com.ixrotor.main.keycloak.ui.viewmodels.DefaultKeyCloakViewModel
import com.ixrotor.main.utils.FragmentUtils
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PhoneOtpBottomSheet : OtpBottomSheetFragment() {

    /**
     * Receives the verification result data cast to Boolean, or null when the data is not a
     * Boolean. It is checked with isInitialized before use, so leaving it unset only skips the
     * notification.
     */
    lateinit var onPhoneCodeVerified: (Boolean?) -> Unit

    lateinit var onCodeUpdated: () -> Unit

    companion object {

        const val EMAIL = "email"

        /**
         * Argument key for the phone number shown in the subtitle and stored in the view model.
         */
        const val PHONE = "phone"

        /**
         * Argument key for the token copied into the view model when the view is created.
         */
        const val TOKEN = "token"
    }

    override fun setIllustrationImage() {
        ivIllustration.visibility = View.GONE
    }

    override fun setSubtitleText() {
        // Prefixes the number with the Unicode left-to-right mark so its digits and plus sign keep
        // their order inside right-to-left text. A missing argument yields an empty string.
        val phoneNumber = arguments?.getString(PHONE)?.let { "\u200E$it" } ?: ""
        val htmlText = getString(R.string.verify_your_email_subtitle, phoneNumber)
        // The subtitle resource is parsed as HTML so any markup in it is rendered.
        tvSubtitle.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun setTitleText() {
        tvTitle.text = getString(com.talrinia.login.R.string.verify_phone_number)
    }

    override fun verifyOtp() {
        // Input stays disabled until the verify flow reports an error or success. A null OTP is
        // sent as an empty string.
        disableInput()
        viewModel.verifyPhoneCode(otpView.otp ?: "")
    }

    override fun resendOtp() {
        viewModel.resendPhoneCode()
    }

    // Collects the view model flows while the view is at least started.
    private fun attachKeyCloakObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns. Each flow gets its own launch so that all four collect concurrently.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.timerFlow.collectLatest {
                        updateResendButtonState(it)
                    }
                }
                launch {
                    // Only payloads that are ApiResult are handled; anything else is ignored.
                    viewModel.generateCodeFlow.collectLatest { event ->
                        (event?.data as? ApiResult<*>)?.let { result ->
                            when (result) {
                                is ApiLoading -> { /* no-op */
                                }

                                is ApiError -> {
                                    enableInput()
                                    // Either loader may be showing here, so the visible verify
                                    // dots decide which one to hide. For example, if the verify
                                    // dots are hidden, the resend loader is hidden instead.
                                    if (verifyLoadingDots.isVisible) {
                                        hideVerifyLoader()
                                    } else hideResendLoader()
                                    customErrorSnackHelper.showSnack(result.message)
                                }

                                is ApiSuccess -> {
                                    enableInput()
                                    if (verifyLoadingDots.isVisible) {
                                        hideVerifyLoader()
                                    } else hideResendLoader()
                                    customErrorSnackHelper.showSnack(getString(R.string.new_otp_has_been_sent_to_your_phone))
                                }
                            }
                        }
                    }
                }
                launch {
                    viewModel.verifyPhoneCodeFlow.collectLatest { event ->
                        event?.data?.let { result ->
                            when (result) {
                                is ApiLoading -> {
                                    disableInput()
                                    showVerifyLoader()
                                    customErrorSnackHelper.hideSnack()
                                }

                                is ApiError -> {
                                    enableInput()
                                    hideVerifyLoader()
                                    // 400 and 401 are shown as an inline OTP error. Any other code
                                    // shows the server message in a snack.
                                    when (result.code) {
                                        400, 401 -> showOtpError()
                                        else -> customErrorSnackHelper.showSnack(result.message)
                                    }
                                }

                                is ApiSuccess -> {
                                    enableInput()
                                    hideVerifyLoader()
                                    // The sheet is dismissed before the callback runs, so the
                                    // caller acts after the sheet has closed.
                                    dismiss()
                                    if (::onPhoneCodeVerified.isInitialized) onPhoneCodeVerified(result.data as? Boolean)
                                }
                            }
                        }
                    }
                }
                launch {
                    viewModel.resendPhoneCodeFlow.collectLatest { result ->
                        when (result) {
                            is ApiLoading -> {
                                // The keyboard is hidden so the loader and snack area are not
                                // covered while resending.
                                FragmentUtils.hideKeyboard(this@PhoneOtpBottomSheet)
                                disableInput()
                                showResendLoader()
                                customErrorSnackHelper.hideSnack()
                            }

                            is ApiError -> {
                                enableInput()
                                hideResendLoader()
                                customErrorSnackHelper.showSnack(result.message)
                            }

                            is ApiSuccess -> {
                                enableInput()
                                hideResendLoader()
                                clearInputs()
                                customErrorSnackHelper.showSnack(getString(R.string.new_otp_has_been_sent_to_your_phone))
                                // The countdown restarts only after a successful resend.
                                viewModel.startTimer()
                            }

                            // A null value from the resend flow leaves the UI unchanged.
                            null -> {}
                        }
                    }
                }
            }
        }
    }

    override fun getFirebaseScreenName(): String {
        return ""
    }

    override fun isToUseParentFragmentContext() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model fields are set before the observers start, so the verify and resend calls
        // use the values from the arguments. Missing arguments become empty strings.
        viewModel.startTimer()
        viewModel.run {
            token = arguments?.getString(TOKEN) ?: ""
            phoneNumber = arguments?.getString(PHONE) ?: ""
        }
        // This runs after super.onViewCreated, because the observers touch the views and
        // viewLifecycleOwner.
        attachKeyCloakObservers()
    }
}
