/*
 * Runs the phone-number OTP verification sheet on top of the shared OTP sheet base class. It
 * connects the base-class hooks to the view model's SMS resend and verify calls and shows the
 * results. Once the view exists, four collectors run while the view is at least STARTED: one for
 * the countdown timer and one each for the resend, generate and verify results. Each result
 * switches input on or off, shows or hides one of two loaders and updates the snackbar. Callers
 * read the phone number from arguments under PHONE_NUMBER and can set onSuccess or onFailure to
 * hear how verification ended.
 */
package com.ixrotor.main.keycloak.ui.bottomsheets

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.keycloak.ui.viewmodels.DefaultKeyCloakViewModel
import com.ixrotor.main.utils.FragmentUtils
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import java.net.HttpURLConnection
import kotlinx.coroutines.launch

class OtpVerificationBottomSheet : OtpBottomSheetFragment() {

    companion object {
        /**
         * Argument key for the phone number, read both for the subtitle text and for the number
         * passed to verifySmsOtp.
         */
        const val PHONE_NUMBER = "phone_number"
        const val RESULT = "result"
        const val IS_LOGIN_FLOW = "is_login_flow"
    }

    /**
     * Set by the host before showing the sheet; it runs after a successful verification, once
     * dismiss has been called, and nothing is notified while it is null.
     */
    var onSuccess: (() -> Unit)? = null
    /**
     * Gets the resolved error message only when verification fails with HTTP 412, just before the
     * sheet is dismissed.
     */
    var onFailure: ((error: String) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors are scoped to viewLifecycleOwner, so they end with the view rather than with
        // the fragment instance.
        attachObservers()
    }

    private fun attachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the child collectors when the view drops below STARTED and
            // relaunches them on return, and each collect sits in its own launch so one waiting
            // flow does not block the others.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                with(viewModel) {
                    launch {
                        timerFlow.collect {
                            updateResendButtonState(it)
                        }
                    }

                    launch {
                        resendOtp.collect { event ->
                            when (val response = event.data) {
                                is ApiLoading -> {
                                    // Closes the keyboard, locks input and clears any earlier
                                    // snackbar while the resend request is in flight.
                                    FragmentUtils.hideKeyboard(this@OtpVerificationBottomSheet)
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
                                    // Clears the typed digits so an old code is not submitted
                                    // against the newly sent OTP.
                                    clearInputs()
                                    customErrorSnackHelper.showSnack(getString(R.string.new_otp_has_been_sent_to_your_phone))
                                }

                                else -> Unit
                            }
                        }
                    }

                    launch {
                        generateOtp.collect { event ->
                            when (val response = event.data) {
                                is ApiError -> {
                                    enableInput()
                                    // The generate stream has no loader of its own, so the visible
                                    // verify dots decide which loader to hide: if they show, the
                                    // verify loader is hidden, otherwise the resend loader.
                                    if (verifyLoadingDots.isVisible) {
                                        hideVerifyLoader()
                                    } else {
                                        hideResendLoader()
                                    }
                                    customErrorSnackHelper.showSnack(getString(response.errorMessageResId))
                                }

                                is ApiSuccess -> {
                                    enableInput()
                                    if (verifyLoadingDots.isVisible) {
                                        hideVerifyLoader()
                                    } else {
                                        hideResendLoader()
                                    }
                                    customErrorSnackHelper.showSnack(getString(R.string.new_otp_has_been_sent_to_your_phone))
                                }

                                else -> Unit
                            }
                        }
                    }

                    launch {
                        verifyOtp.collect { event ->
                            when (val response = event.data) {
                                is ApiLoading -> {
                                    disableInput()
                                    showVerifyLoader()
                                    customErrorSnackHelper.hideSnack()
                                }

                                is ApiError -> {
                                    // A 401 counts as a wrong code and is not logged as a sign-up
                                    // failure; any other code is logged twice with the label
                                    // NO_INTERNET for a missing connection and SERVER_ERROR for
                                    // everything else, so a 500 logs SERVER_ERROR.
                                    if (response.code != HttpURLConnection.HTTP_UNAUTHORIZED) {
                                        keyCloakEventLogger.logSignUpFailureEvent(
                                            bundleOf(
                                                AnalyticsEventParam.NAME.value to FirebaseEventsEnums.LOGIN_ERROR.value,
                                                AnalyticsEventParam.VALUE.value to if (response.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) "NO_INTERNET" else "SERVER_ERROR"
                                            )
                                        )
                                        keyCloakEventLogger.logSignUpFailure(
                                            if (response.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) "NO_INTERNET" else "SERVER_ERROR",
                                            authSource,
                                        )
                                    }
                                    // Input is re-enabled and the loader hidden before the routing
                                    // below, so every error branch leaves the sheet usable or
                                    // dismisses it.
                                    enableInput()
                                    hideVerifyLoader()

                                    // A 401 marks the OTP field as wrong, a 412 passes the message
                                    // to onFailure and closes the sheet, and any other code, for
                                    // example a 500 or no connection, shows a snackbar and keeps
                                    // the sheet open to retry.
                                    when (response.code) {
                                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                            showOtpError()
                                        }
                                        HttpURLConnection.HTTP_PRECON_FAILED -> {
                                            onFailure?.invoke(getString(response.errorMessageResId))
                                            dismiss()
                                        }
                                        else -> {
                                            customErrorSnackHelper.showSnack(getString(response.errorMessageResId))
                                        }
                                    }
                                }

                                is ApiSuccess -> {
                                    // Success is logged twice, each time with the same auth-source
                                    // bundle.
                                    keyCloakEventLogger.logSignUpSuccessEvent(
                                        bundleOf(
                                            AnalyticsEventParam.AUTH_SOURCE.value to authSource
                                        )
                                    )
                                    keyCloakEventLogger.logSignUpSuccess(
                                        bundleOf(
                                            AnalyticsEventParam.AUTH_SOURCE.value to authSource
                                        )
                                    )
                                    enableInput()
                                    hideVerifyLoader()
                                    // The sheet is dismissed before onSuccess runs, so the host's
                                    // follow-up starts after the sheet has been asked to close.
                                    dismiss()
                                    onSuccess?.invoke()
                                }

                                else -> Unit
                            }
                        }
                    }
                }
            }
        }
    }

    override fun isToUseParentFragmentContext(): Boolean {
        return true
    }

    override fun getFirebaseScreenName(): String {
        return ""
    }

    override fun setIllustrationImage() {
        // The phone variant hides the illustration view instead of setting an image.
        ivIllustration.isVisible = false
    }

    override fun setSubtitleText() {
        // If the argument is missing, number is null and the formatted number below falls back to
        // an empty value.
        val number = arguments?.getString(PHONE_NUMBER)
        // Left-to-right mark so the number keeps its direction inside right-to-left text
        val formattedNumber = number?.let { "\u200e" + it } ?: ""

        val subtitle = getString(R.string.verify_your_email_subtitle, formattedNumber)
        // The resource text is parsed as HTML in legacy mode, so markup in the string shows as
        // styled text around the number.
        tvSubtitle.text = HtmlCompat.fromHtml(subtitle, HtmlCompat.FROM_HTML_MODE_LEGACY)

        tvSubtitle.text =
            HtmlCompat.fromHtml(
                getString(R.string.verify_your_email_subtitle, formattedNumber),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
    }

    override fun setTitleText() {
        // The title comes from the login module's resources rather than this app's R.
        tvTitle.text = getString(com.talrinia.login.R.string.verify_phone_number)
    }

    override fun resendOtp() {
        // Resend always goes through the SMS path; its progress and result arrive through the
        // resendOtp collector.
        viewModel.resendSmsOtp()
    }

    override fun verifyOtp() {
        // Input is locked at once, before ApiLoading arrives, so the code cannot be edited or sent
        // a second time while the request starts.
        disableInput()
        viewModel.logVerifyPhoneEvent()
        viewModel
            .verifySmsOtp(
                code = otp,
                phoneNumber = (arguments?.getString(PHONE_NUMBER) ?: "")
            )
    }
}
