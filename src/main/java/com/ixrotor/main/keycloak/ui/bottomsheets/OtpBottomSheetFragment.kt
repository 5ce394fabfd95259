/*
 * Base for a bottom-sheet OTP screen: it binds the views of a shared layout, checks the code
 * length and wires the resend and verify buttons, while subclasses supply the illustration, title
 * and subtitle and do the actual resend and verify work. Verify is called only after the local
 * length check passes. The public loader, enable/disable and error methods let subclasses show
 * request progress. toggleInputs reads the view model's timer so resend stays off during a
 * countdown, and updateResendButtonState expects the countdown to be pushed in from outside, with
 * -1 marking its end.
 */
package com.ixrotor.main.keycloak.ui.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.bayut.bayuteg.R
import com.ixrotor.main.keycloak.ui.viewmodels.DefaultKeyCloakViewModel
import com.ixrotor.main.utils.FragmentUtils
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.util.CustomErrorSnackHelper
import com.eyalbira.loadingdots.LoadingDots
import com.talrinia.common.util.otpview.OTPListener
import com.talrinia.common.util.otpview.OTPTextView
import com.talrinia.common.util.setSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class OtpBottomSheetFragment : BaseBottomSheetFragment<DefaultKeyCloakViewModel, ViewDataBinding>() {
    protected lateinit var ivIllustration: ImageView
    protected lateinit var tvTitle: TextView
    protected lateinit var tvSubtitle: TextView
    private lateinit var tvOtpError: TextView
    lateinit var otpView: OTPTextView
    private lateinit var tvResendButton: TextView
    private lateinit var resendLoadingDots: LoadingDots
    private lateinit var tvVerifyButton: TextView
    lateinit var verifyLoadingDots: LoadingDots
        protected set
    lateinit var customErrorSnackHelper: CustomErrorSnackHelper
        protected set

    override fun getLayoutRes(): Int = R.layout.bottom_sheet_key_cloak_otp

    override fun getViewModel() = DefaultKeyCloakViewModel::class.java

    /**
     * Only a BottomSheetDialog gets these behaviour changes; skipping the collapsed state makes a
     * downward drag from the expanded sheet hide it instead of stopping at the collapsed height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            dialog.behavior.apply {
                setSkipCollapsed(true)
                setState(3)
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
    }

    /**
     * Each abstract setter runs right after its own view is found, so setIllustrationImage,
     * setTitleText and setSubtitleText may touch only the views bound before them; otpView, the
     * buttons and the snack helper are still uninitialised at that point.
     */
    private fun initUi(view: View) {
        ivIllustration = view.findViewById(R.id.iv_illustration)
        setIllustrationImage()
        tvTitle = view.findViewById(com.talrinia.login.R.id.tv_title)
        setTitleText()
        tvSubtitle = view.findViewById(R.id.tv_subtitle)
        setSubtitleText()
        otpView = view.findViewById(R.id.otp_view)
        otpView.otpListener = object : OTPListener {
            override fun onInteractionListener() {
                hideOtpError()
            }

            // Completing the code only hides the keyboard; verification still waits for the verify
            // button.
            override fun onOTPComplete(otp: String) {
                FragmentUtils.hideKeyboard(this@OtpBottomSheetFragment)
            }
        }
        tvOtpError = view.findViewById(R.id.tv_otp_error)
        tvResendButton = view.findViewById(R.id.tv_resend_button)
        tvResendButton.setSafeClickListener {
            resendOtp()
        }

        resendLoadingDots = view.findViewById(R.id.resend_loading_dots)

        tvVerifyButton = view.findViewById(R.id.tv_verify_button)
        tvVerifyButton.setSafeClickListener {
            if (isFormValid()) {
                verifyOtp()
            }
        }

        verifyLoadingDots = view.findViewById(R.id.verify_loading_dots)

        customErrorSnackHelper = CustomErrorSnackHelper(view)
    }

    abstract fun setIllustrationImage()

    abstract fun setTitleText()

    abstract fun setSubtitleText()

    abstract fun resendOtp()

    abstract fun verifyOtp()

    fun clearInputs() {
        otpView.setOTP("")
    }

    fun disableInput() {
        toggleInputs(false)
    }

    fun enableInput() {
        toggleInputs(true)
    }

    /**
     * When disabled, the dialog is also made non-cancelable, so back presses and outside taps do
     * not close it; when enabled, resend comes back only if no countdown is running.
     */
    private fun toggleInputs(isEnable: Boolean) {
        dialog?.setCancelable(isEnable)
        otpView.isEnabled = isEnable
        tvResendButton.isEnabled = isEnable && !viewModel.isTimerRunning()
        tvVerifyButton.isEnabled = isEnable
    }

    private fun isFormValid(): Boolean {
        // Any code shorter than four characters fails, e.g. "123" shows the error and "1234"
        // passes; no upper bound or digit check is made here.
        if (otp.length < 4) {
            showOtpError()
            return false
        }
        hideOtpError()
        return true
    }

    private fun hideOtpError() {
        tvOtpError.visibility = View.GONE
    }

    fun showOtpError() {
        otpView.showError()
        tvOtpError.visibility = View.VISIBLE
    }

    protected val otp: String
        get() = otpView.otp?:""

    fun showResendLoader() {
        tvResendButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        resendLoadingDots.visibility = View.VISIBLE
    }

    fun hideResendLoader() {
        tvResendButton.setTextColor(ContextCompat.getColor(requireContext(), com.talrinia.pm.R.color.text_color_33))
        resendLoadingDots.visibility = View.GONE
    }

    fun showVerifyLoader() {
        // Blanking the label leaves the loading dots as the button's only visible content until
        // hideVerifyLoader puts the verify text back.
        tvVerifyButton.text = ""
        verifyLoadingDots.visibility = View.VISIBLE
    }

    fun hideVerifyLoader() {
        tvVerifyButton.text = getString(R.string.verify)
        verifyLoadingDots.visibility = View.GONE
    }

    fun updateResendButtonState(secondsLeft: Int) {
        // -1 marks the end of the countdown; any other number, e.g. 30, disables resend and shows
        // the wait text with "30" inserted.
        if (secondsLeft == -1) {
            tvResendButton.isEnabled = true
            tvResendButton.text = getString(R.string.resend_otp)
        } else {
            tvResendButton.isEnabled = false
            tvResendButton.text = getString(R.string.wait_for_x_seconds, secondsLeft.toString())
        }
    }
}
