/*
 * Shows a password prompt in a bottom sheet and hands the typed password to a host-supplied
 * VerificationCallback to verify and delete. The host then drives the sheet through
 * shouldEnableButtons, showVerificationProgressBar and the two failure methods, which write
 * messages into the password field's error. Views are looked up in onViewCreated and kept in
 * nullable fields, so host calls made before the view exists do nothing. setVerificationCallback
 * must be called before the user can tap delete or forgot password.
 */
package com.talrinia.login.bottomsheet

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.login.R
import com.talrinia.login.viewmodels.ProfileSettingsViewModel
import com.google.android.material.textfield.TextInputLayout

open class PasswordVerificationBottomSheet :
    BaseBottomSheetFragment<ProfileSettingsViewModel, ViewDataBinding>() {
    /**
     * Set only through setVerificationCallback; if a click reaches it before then, the lateinit
     * access throws.
     */
    private lateinit var callback: VerificationCallback
    /**
     * These stay null until initUI runs, and every use goes through a safe call.
     */
    private var passwordContainer: TextInputLayout? = null
    private var btnForgotPassword: TextView? = null
    private var passwordEt: EditText? = null
    private var verifyAndDeleteBtn: TextView? = null
    private var closeBtn: ImageView? = null
    private var cancelBtn: TextView? = null
    private var rlDeleteButton: RelativeLayout? = null
    private var progressBarVerification: ProgressBar? = null

    override fun getLayoutRes(): Int = R.layout.bottomsheet_password_verification
    override fun getFirebaseScreenName(): String? = null
    override fun getViewModel(): Class<out ProfileSettingsViewModel> =
        ProfileSettingsViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI(view)

    }


    private fun initUI(view: View) {
        passwordContainer =
            view.findViewById(R.id.password_verification_container)
        passwordEt = view.findViewById(R.id.password_verification_et)
        verifyAndDeleteBtn = view.findViewById(R.id.btn_delete_confirm)
        closeBtn = view.findViewById(R.id.iv_close_sheet)
        progressBarVerification = view.findViewById(R.id.pb_delete_acc)
        rlDeleteButton = view.findViewById(R.id.rl_delete_confirm)
        cancelBtn = view.findViewById(R.id.tv_delete_cancel)
        btnForgotPassword = view.findViewById(R.id.btn_forget_password)

        // The click is handled on the surrounding row, not on verifyAndDeleteBtn; with an empty
        // field the callback is skipped and the container shows the required-password error
        // instead.
        rlDeleteButton?.setOnClickListener {
            if (passwordEt?.text?.isNotEmpty() == true) {
                callback.verifyPasswordAndDelete(passwordEt?.text.toString())
            } else {
                passwordContainer?.error = getString(R.string.STR_PASSWORD_REQUIRED)
            }
        }
        passwordEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Clears the error once the field holds any text; clearing the field again does not
            // bring the error back.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    passwordContainer?.error = ""
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        closeBtn?.setOnClickListener {
            dismiss()
        }

        cancelBtn?.setOnClickListener {
            dismiss()
        }
        // The callback is notified before the sheet dismisses itself.
        btnForgotPassword?.setOnClickListener {
            callback.onForgotPasswordClicked()
            dismiss()
        }
    }

    /**
     * Disabling also turns off isCancelable, so while the buttons are disabled the back press and
     * outside taps cannot close the sheet either; pass true to restore both.
     */
    fun shouldEnableButtons(shouldEnable: Boolean) {
        verifyAndDeleteBtn?.isEnabled = shouldEnable
        rlDeleteButton?.isEnabled = shouldEnable
        closeBtn?.isEnabled = shouldEnable
        cancelBtn?.isEnabled = shouldEnable
        isCancelable = shouldEnable
        passwordContainer?.isEnabled = shouldEnable
        btnForgotPassword?.isEnabled = shouldEnable
    }

    fun showVerificationProgressBar(shouldShow: Boolean) {
        progressBarVerification?.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Reuses the password container's error slot, so this message replaces any earlier validation
     * error.
     */
    fun onNetworkFailure() {
        passwordContainer?.error = getString(R.string.NO_INTERNET_CONNECTIVITY)
    }

    fun onPasswordVerifiedFailure() {
        passwordContainer?.error = getString(R.string.verification_wrong_password_error)
    }

    fun setVerificationCallback(callback: VerificationCallback) {
        this.callback = callback
    }

    interface VerificationCallback {

        fun verifyPasswordAndDelete(password: String)
        fun onForgotPasswordClicked()
    }
}
