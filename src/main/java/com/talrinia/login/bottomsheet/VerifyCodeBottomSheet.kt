/*
 * Bottom sheet that collects a four-digit one-time code and verifies it either for an
 * email/password login or for a phone number, chosen by a Boolean argument. onCreate copies the
 * arguments into the view model. onViewCreated binds the views, starts a 60-second resend
 * countdown and subscribes to the view model's result streams; only the streams for the chosen
 * mode are observed. Each stream's loading, error and success results drive the loading dots, a
 * tinted message banner, the countdown restart and the public callbacks, which the host assigns
 * before results arrive.
 */
package com.talrinia.login.bottomsheet

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.util.SafeClickListener
import com.eyalbira.loadingdots.LoadingDots
import com.talrinia.common.util.otpview.OTPTextView
import com.talrinia.login.R
import com.talrinia.login.viewmodels.VerifyCodeViewModel

class VerifyCodeBottomSheet : BaseBottomSheetFragment<VerifyCodeViewModel, ViewDataBinding>() {

    private lateinit var verifyLoadingDots: LoadingDots
    private lateinit var resendLoadingDots: LoadingDots
    private lateinit var otpView: OTPTextView

    private lateinit var tvResendCode: TextView
    private lateinit var tvVerifyCode: TextView
    private lateinit var title: TextView
    private lateinit var subtitle: TextView

    private lateinit var llErrorContainer: View
    private lateinit var tvDismissError: View
    private lateinit var infoText: TextView

    /**
     * Receives the user data from a successful email verification, after the sheet has been
     * dismissed; skipped if never assigned.
     */
    lateinit var onCodeVerified: (UserDataInfo) -> Unit
    /**
     * Receives the code of every email verification error, including 410, before the banner is
     * chosen; it is invoked without an initialization check, so hosts using email mode must assign
     * it.
     */
    lateinit var onCodeVerificationFailed: (Int) -> Unit
    /**
     * Called after each successful code generation or resend in either mode, only when assigned.
     */
    lateinit var onCodeUpdated: () -> Unit

    /**
     * Receives the Boolean payload of a successful phone verification, after dismissal.
     */
    lateinit var onPhoneCodeVerified: (Boolean) -> Unit

    /**
     * Keeps the countdown from being restarted by initUi when the view is created again for the
     * same fragment instance.
     */
    private var isTimerStarted = false

    /**
     * Counts down 60000 ms in 1000 ms ticks; each start() from a success handler resets it to the
     * full minute.
     */
    private val timer = object : CountDownTimer(60000, 1000) {

        // Cleared when the countdown ends; read and written through isRunning and setRunning.
        private var isRunning = false

        override fun onFinish() {
            isRunning = false
            // Ticks can still arrive after the fragment is detached, and getString needs an
            // attached context, so UI updates are skipped then.
            if (isAdded) {
                enableResendButton()
                tvResendCode.text = getString(R.string.resend_code)
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            if (isAdded) {
                // Disables resend on every tick, so it stays off for the whole countdown. Integer
                // division floors the seconds: 59400 ms remaining shows 59.
                disableResendButton()
                tvResendCode.text =
                    getString(R.string.wait_x_seconds, (millisUntilFinished / 1000).toString())
            }
        }

        fun isRunning() = isRunning
        fun setRunning(running: Boolean) {
            isRunning = running
        }
    }

    override fun getLayoutRes() = R.layout.bottom_sheet_verify_code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments fall back to empty strings and false, so the view model never receives
        // null here.
        viewModel.email = arguments?.getString(EMAIL) ?: ""
        viewModel.password = arguments?.getString(PASSWORD) ?: ""
        viewModel.token = arguments?.getString(TOKEN) ?: ""
        viewModel.phoneNumber = arguments?.getString(PHONE) ?: ""
        viewModel.isVerifyPhone = arguments?.getBoolean(VERIFY_PHONE) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers write to the lateinit views assigned in initUi, so initUi has to run
        // first.
        initUi(view)
        attachKeyCloakObservers()
    }

    private fun attachKeyCloakObservers() {
        // Observed in both modes. In email mode it carries the new code requested after a 410 from
        // resend or verify. Events without data are ignored.
        viewModel.generateCodeLiveData.observe(this) { event ->
            event.data?.let { apiResult ->
                when (apiResult) {
                    is ApiLoading -> {
                    }
                    is ApiError -> {
                        disableResendLoading()
                        disableVerifyLoading()
                        showInfoSnack(
                            apiResult.message.ifEmpty {
                                // When the error has no message text, the resource id from the
                                // error details is used; the !! throws if the error or its details
                                // are null.
                                getString(apiResult.error?.messageDetails!!)
                            }, true
                        )
                    }
                    is ApiSuccess -> {
                        // The new token replaces the one passed in the arguments.
                        viewModel.token = apiResult.data
                        if (::onCodeUpdated.isInitialized) {
                            onCodeUpdated()
                        }
                        // The visible resend dots show that the new code came from a resend that
                        // got 410. Otherwise it came from a verify that got 410, so the message
                        // says the code expired and uses the red tint.
                        if (resendLoadingDots.isVisible) {
                            disableResendLoading()
                            showInfoSnack("A new OTP has been sent to ${viewModel.email}")
                        } else {
                            disableVerifyLoading()
                            showInfoSnack(
                                "OTP expired. A new OTP has been sent to ${viewModel.email}",
                                true
                            )
                        }
                        timer.start()
                    }
                }
            }
        }

        // The mode is fixed in onCreate, so email mode observes resend and verify, and phone mode
        // observes the phone streams below.
        if (!viewModel.isVerifyPhone) {
            viewModel.resendCodeLiveData.observe(this) { event ->
                event.data?.let { apiResult ->
                    when (apiResult) {
                        is ApiLoading -> {
                            enableResendLoading()
                        }
                        is ApiError -> {
                            // A 410 from resend asks for a fresh code instead. The resend dots
                            // stay visible, so the generate observer takes its "new OTP has been
                            // sent" branch.
                            if (apiResult.code == 410) {
                                viewModel.generateVerificationCode(viewModel.email)
                            } else {
                                disableResendLoading()
                                showInfoSnack(
                                    apiResult.message.ifEmpty {
                                        getString(apiResult.error?.messageDetails!!)
                                    }, true
                                )
                            }
                        }
                        is ApiSuccess -> {
                            if (::onCodeUpdated.isInitialized) {
                                onCodeUpdated()
                            }
                            showInfoSnack("A new OTP has been sent to ${viewModel.email}")
                            disableResendLoading()
                            timer.start()
                        }
                    }
                }
            }

            viewModel.verifyCodeLiveData.observe(this) { event ->
                event.data?.let { apiResult ->
                    when (apiResult) {
                        is ApiLoading -> {
                            enableVerifyLoading()
                        }
                        is ApiError -> {
                            // Runs before any UI change, for every error code.
                            onCodeVerificationFailed.invoke(apiResult.code)
                            hideProgress()
                            when (apiResult.code) {
                                401 -> {
                                    disableVerifyLoading()
                                    showInfoSnack("Incorrect code. Please try again.", true)
                                }
                                410 -> {
                                    // The expired code is replaced by a new one. The verify dots
                                    // stay visible until the generate observer clears them and
                                    // shows the expired message.
                                    viewModel.generateVerificationCode(viewModel.email)
                                }
                                else -> {
                                    disableVerifyLoading()
                                    showInfoSnack(
                                        apiResult.message.ifEmpty {
                                            getString(apiResult.error?.messageDetails!!)
                                        }, true
                                    )
                                }
                            }
                        }
                        is ApiSuccess -> {
                            disableVerifyLoading()
                            // The sheet closes before the host receives the user data.
                            dismiss()
                            if (::onCodeVerified.isInitialized) {
                                onCodeVerified(apiResult.data)
                            }
                        }
                    }
                }
            }
        }

        if (viewModel.isVerifyPhone) {

            // Unlike email mode, a 410 here only tells the user to request a new code; no new code
            // is generated automatically.
            viewModel.verifyPhoneCodeLiveData.observe(this) { event ->
                event.data?.let { apiResult ->
                    when (apiResult) {
                        is ApiLoading -> {
                            enableVerifyLoading()
                        }

                        is ApiError -> {
                            hideProgress()
                            when (apiResult.code) {
                                401 -> {
                                    disableVerifyLoading()
                                    showInfoSnack("Incorrect code. Please try again.", true)
                                }

                                410 -> {
                                    disableVerifyLoading()
                                    showInfoSnack("OTP expired. Please request a new code.", true)
                                }

                                else -> {
                                    disableVerifyLoading()
                                    showInfoSnack(
                                        apiResult.message.ifEmpty {
                                            getString(apiResult.error?.messageDetails!!)
                                        }, true
                                    )
                                }
                            }
                        }

                        is ApiSuccess -> {
                            disableVerifyLoading()
                            dismiss()
                            if (::onPhoneCodeVerified.isInitialized) {
                                onPhoneCodeVerified(apiResult.data)
                            }
                        }
                    }
                }
            }

            // This stream delivers the result directly rather than wrapped in an event; a null
            // value is ignored.
            viewModel.resendPhoneCodeLiveData.observe(this) { event ->
                event?.let { apiResult ->
                    when (apiResult) {
                        is ApiLoading -> {
                            enableResendLoading()
                        }
                        is ApiError -> {
                            // A 410 repeats the phone resend request while the resend dots stay
                            // visible, so the next result of this stream decides the UI.
                            if (apiResult.code == 410) {
                                if (viewModel.isVerifyPhone) {
                                    viewModel.resendPhoneCode()
                                }
                            } else {
                                disableResendLoading()
                                showInfoSnack(
                                    apiResult.message.ifEmpty {
                                        getString(apiResult.error?.messageDetails!!)
                                    }, true
                                )
                            }
                        }
                        is ApiSuccess -> {
                            if (::onCodeUpdated.isInitialized) {
                                onCodeUpdated()
                            }
                            // Inside this observer the mode is phone, so the message names the
                            // phone number.
                            if (viewModel.isVerifyPhone) {
                                showInfoSnack("A new OTP has been sent to ${viewModel.phoneNumber}")
                            } else {
                                showInfoSnack("A new OTP has been sent to ${viewModel.email}")
                            }
                            disableResendLoading()
                            timer.start()
                        }
                    }
                }
            }
        }
    }

    private fun disableLoadingState() {
        toggleLoadingState(false)
    }

    private fun disableResendButton() {
        tvResendCode.isEnabled = false
        tvResendCode.alpha = 0.5f
    }

    /**
     * Undoes enableResendLoading: restores the label the dots replaced, hides the dots, and makes
     * the sheet cancelable and the code input editable again.
     */
    private fun disableResendLoading() {
        disableLoadingState()
        tvResendCode.text = getString(R.string.resend_code)
        resendLoadingDots.visibility = View.GONE
    }

    /**
     * Undoes enableVerifyLoading in the same way for the verify button.
     */
    private fun disableVerifyLoading() {
        disableLoadingState()
        tvVerifyCode.text = getString(R.string.verify_code)
        verifyLoadingDots.visibility = View.GONE
    }

    private fun enableLoadingState() {
        toggleLoadingState(true)
    }

    private fun enableResendButton() {
        tvResendCode.isEnabled = true
        tvResendCode.alpha = 1f
    }

    /**
     * Clears the label so the dots show in its place, and locks dismissal and code input while the
     * request is in flight.
     */
    private fun enableResendLoading() {
        enableLoadingState()
        tvResendCode.text = ""
        resendLoadingDots.visibility = View.VISIBLE
    }

    private fun enableVerifyLoading() {
        enableLoadingState()
        tvVerifyCode.text = ""
        verifyLoadingDots.visibility = View.VISIBLE
    }

    /**
     * Ends any running transition on the bottom sheet container first, so quick show/hide calls
     * don't overlap. The fade applies to every change; the slide from the bottom targets only the
     * banner; both last 300 ms. The visibility change has to come after beginDelayedTransition to
     * be animated. dialog!! requires the dialog to exist.
     */
    private fun handleSnackVisibility(isVisible: Boolean) {
        TransitionManager.endTransitions(dialog!!.findViewById(com.google.android.material.R.id.design_bottom_sheet))
        val transition = TransitionSet().apply {
            addTransition(Fade())
            addTransition(Slide(Gravity.BOTTOM).apply {
                addTarget(llErrorContainer)
            })
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }
        TransitionManager.beginDelayedTransition(
            dialog!!.findViewById(com.google.android.material.R.id.design_bottom_sheet),
            transition
        )
        llErrorContainer.isVisible = isVisible
    }

    private fun hideInfoSnack() {
        handleSnackVisibility(false)
    }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun initUi(view: View) {
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        // In email mode the title keeps the layout's text; only the subtitle names the recipient.
        if (viewModel.isVerifyPhone) {
            title.text = getString(R.string.verify_phone_number)
            subtitle.text = getString(R.string.enter_sent_otp, viewModel.phoneNumber)
        } else {
            subtitle.text = getString(R.string.enter_sent_otp, viewModel.email)
        }

        otpView = view.findViewById(R.id.otp_view)

        tvResendCode = view.findViewById(R.id.tv_resend_code)
        tvResendCode.setOnClickListener(SafeClickListener {
            // hide error
            hideInfoSnack()

            // Hides any open banner, then asks for a new code by phone or by email, depending on
            // the mode.
            if (viewModel.isVerifyPhone) {
                viewModel.resendPhoneCode()
            } else {
                viewModel.resendCode(viewModel.email)
            }

        })
        resendLoadingDots = view.findViewById(R.id.resend_loading_dots)

        tvVerifyCode = view.findViewById(R.id.tv_verify_code)
        tvVerifyCode.setOnClickListener(SafeClickListener {
            hideKeyboard()
            // Only exactly four characters count as valid; a null code counts as length 0. For
            // example, "123" shows the input error and sends no request.
            val isValid = (otpView.otp?.length ?: 0) == 4
            if (!isValid) {
                otpView.showError()
            }

            if (isValid) {
                if (viewModel.isVerifyPhone) {
                    viewModel.verifyPhoneCode(
                        code = otpView.otp ?: ""
                    )
                } else {
                    // Email mode sends the stored email and password with the code; phone mode
                    // sends only the code.
                    viewModel.verifyCode(
                        email = viewModel.email,
                        password = viewModel.password,
                        code = otpView.otp ?: ""
                    )
                }
            }
        })
        verifyLoadingDots = view.findViewById(R.id.verify_loading_dots)


        llErrorContainer = view.findViewById(R.id.ll_error_container)
        tvDismissError = view.findViewById(R.id.tv_dismiss_error)
        tvDismissError.setOnClickListener {
            hideInfoSnack()
        }
        infoText = view.findViewById(R.id.info_text)

        // The first creation of the view starts the countdown, so resend is disabled for the first
        // minute.
        if (!isTimerStarted) {
            isTimerStarted = true
            timer.start()
        }
    }

    /**
     * isOTPExpired selects the dark red tint and is passed as true for all errors. Informational
     * messages use the primary dark tint.
     */
    private fun showInfoSnack(message: String, isOTPExpired: Boolean = false) {
        handleSnackVisibility(true)

        llErrorContainer.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(),
            if (isOTPExpired) R.color.dark_red else R.color.colorPrimaryDark
        )
        infoText.text = message
    }

    /**
     * While loading, the sheet can't be dismissed and the code can't be edited.
     */
    private fun toggleLoadingState(loading: Boolean) {
        isCancelable = !loading
        otpView.isEnabled = !loading
    }

    override fun getFirebaseScreenName(): String {
        return ""
    }

    override fun getViewModel(): Class<VerifyCodeViewModel> {
        return VerifyCodeViewModel::class.java
    }

    override fun isToUseActivityContext() = false

    /**
     * Argument bundle keys read in onCreate; callers set them before showing the sheet.
     * VERIFY_PHONE chooses the phone flow over the email flow.
     */
    companion object {
        const val EMAIL: String = "email"
        const val PASSWORD: String = "password"
        const val TOKEN: String = "token"
        const val PHONE: String = "phone"

        const val VERIFY_PHONE: String = "verify_phone"
    }

}
