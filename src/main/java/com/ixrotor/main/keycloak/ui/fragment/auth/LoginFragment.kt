/*
 * Runs the login screen. It checks the email and password on the device, then chains view model
 * requests, each answered by its own flow. First it asks for the account status. Then it either
 * logs in directly, or validates the password, generates an OTP and shows an OTP bottom sheet.
 * Each flow's loading, error and success states switch the loader, the enabled state of the inputs
 * and the error snack. The OTP sheet is kept in a field so a later tap can show it again, and the
 * forgot password sheet reports back through a fragment result listener.
 */
package com.ixrotor.main.keycloak.ui.fragment.auth

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.TransitionInflater
import com.bayut.bayuteg.R
import com.ixrotor.main.keycloak.ui.activity.KeyCloakAuthActivity
import com.ixrotor.main.keycloak.ui.bottomsheets.EmailOtpBottomSheet
import com.ixrotor.main.keycloak.ui.bottomsheets.ForgotPasswordBottomSheet
import com.ixrotor.main.keycloak.ui.viewmodels.DefaultKeyCloakViewModel
import com.ixrotor.main.utils.FragmentUtils
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.setSafeClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Binds its views by hand in initUi, so every lateinit view field below is unset until
 * onViewCreated has run.
 */
class LoginFragment : BaseFragment<DefaultKeyCloakViewModel, ViewDataBinding>() {

    /**
     * Public but only assigned in initUi, so reading them before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var etEmail: EditText
    lateinit var etPassword: EditText

    private lateinit var vBackground: View
    private lateinit var ivClose: ImageView
    private lateinit var llWelcomeContainer: LinearLayout

    private lateinit var tvEmailError: TextView
    private lateinit var tvPasswordError: TextView
    private lateinit var tvForgotPassword: TextView
    private lateinit var tvLoginButton: TextView
    private lateinit var tvMagicLinkHeading: TextView
    private lateinit var tvMagicLinkButton: FrameLayout
    private lateinit var tvSignUp: TextView
    private lateinit var flLoader: View

    /**
     * Held so the result listener can check that the sheet is still visible. When the field is
     * null, the listener finds the sheet by its tag instead.
     */
    private var forgotPasswordBottomSheet: ForgotPasswordBottomSheet? = null
    /**
     * Kept after the sheet is shown so the login button can show it again instead of asking for a
     * new OTP. The sheet's onFailure sets it back to null.
     */
    var keyCloakEmailOtpBottomSheet: EmailOtpBottomSheet? = null

    /**
     * Built in initUi on the fragment's root view. Every collector below assumes it already
     * exists.
     */
    lateinit var customErrorSnackHelper: com.talrinia.common.util.CustomErrorSnackHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This transition plays on the views named in onViewCreated.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.auth_transition)
    }

    override fun getViewModel(): Class<DefaultKeyCloakViewModel> {
        return DefaultKeyCloakViewModel::class.java
    }
    override fun getLayoutRes(): Int = R.layout.fragment_key_cloak_login

    override fun getStatusBarBgColor(): Int = com.talrinia.login.R.color.transparent

    override fun isStatusBarContentLight(statusBarBgColor: Int): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? KeyCloakAuthActivity)?.let {
            // The auth source is copied only when the host is a KeyCloakAuthActivity; under any
            // other host the view model keeps its own value.
            viewModel.authSource = it.authSource
        }

        // Must come first, because the transition names and insets below use vBackground,
        // llWelcomeContainer and ivClose, which initUi binds.
        initUi(view)
        attachObservers()

        // These names let the shared element transition from onCreate find these two views.
        ViewCompat.setTransitionName(vBackground, "login_background")
        ViewCompat.setTransitionName(llWelcomeContainer, "login_welcome_container")

        InsetHelper.applyInsetPadding(view, false, true, false, false)
        InsetHelper.applyInsetMargin(ivClose, true, false, false, false)

        // Result of the forgot password sheet: open the reset screen on success, close the sheet either way
        parentFragmentManager.setFragmentResultListener(
            "forgot_password_bottom_sheet_request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            forgotPasswordBottomSheet = forgotPasswordBottomSheet
                ?: parentFragmentManager.findFragmentByTag("forgot_password_bottom_sheet") as? ForgotPasswordBottomSheet
            // A result is acted on only while the sheet is visible and the bundle has a "result"
            // key. Any other result is ignored and leaves the sheet as it is.
            if (forgotPasswordBottomSheet?.isVisible == true && bundle.containsKey("result")) {
                if (bundle.getBoolean("result")) {
                    (activity as? KeyCloakAuthActivity)?.openResetPasswordFragment(bundle.getString("email"))
                    forgotPasswordBottomSheet?.dismiss()
                } else {
                    forgotPasswordBottomSheet?.dismiss()
                }
            }
        }

        viewModel.logLoginOpenEvent()
    }

    private fun attachObservers() {
        // The four collectors run side by side. repeatOnLifecycle cancels them when the view drops
        // below STARTED and starts them again when it returns, so events are not handled while the
        // screen is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // First step after a valid form is submitted. Events whose data is null are
                    // skipped.
                    viewModel.checkAccountStatus.collectLatest { singleShotEvent ->
                        singleShotEvent.data?.let {
                            when (it) {
                                is ApiLoading -> {
                                    customErrorSnackHelper.hideSnack()
                                    // Clears any old snack, closes the keyboard and locks the form
                                    // while the account is checked.
                                    FragmentUtils.hideKeyboard(this@LoginFragment)
                                    showLoader()
                                    disableInputs()
                                }

                                is ApiError -> {
                                    hideLoader()
                                    enableInputs()
                                    customErrorSnackHelper.showSnack(
                                        getString(it.errorMessageResId)
                                    )
                                }

                                is ApiSuccess -> {
                                    // Chooses the next step in order. With no account, it shows a
                                    // snack. With an account but no password, it marks the
                                    // password field red and shows a snack. When an OTP is
                                    // required, it validates the credentials. Otherwise it logs
                                    // in. The last two keep the loader on, because the next flow
                                    // ends it.
                                    if (!it.data.doesAccountExist) {
                                        hideLoader()
                                        enableInputs()
                                        customErrorSnackHelper.showSnack(getString(R.string.no_account_associated_with_email), false)
                                    } else if (!it.data.doesAccountHavePassword) {
                                        hideLoader()
                                        enableInputs()
                                        etPassword.background = ContextCompat.getDrawable(
                                            requireContext(), com.talrinia.pm.R.drawable.input_field_container_error
                                        )
                                        customErrorSnackHelper.showSnack(getString(R.string.no_password_linked_to_this_account), true)
                                    } else if (it.data.isOtpRequired()) {
                                        // Uses the field values as they are now, trimmed, not the
                                        // values from when the check started.
                                        viewModel.validateEmailAndPassword(
                                            etEmail.text.trim().toString(),
                                            etPassword.text.trim().toString()
                                        )
                                    } else {
                                        viewModel.login(
                                            etEmail.text.trim().toString(),
                                            etPassword.text.trim().toString()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                launch {
                    // Loading does nothing here because the account check has already shown the
                    // loader and disabled the inputs.
                    viewModel.isValidPassword.collectLatest { singleShotEvent ->
                        singleShotEvent.data?.let {
                            when (it) {
                                is ApiLoading -> {

                                }

                                is ApiError -> {
                                    hideLoader()
                                    enableInputs()
                                    customErrorSnackHelper.showSnack(
                                        getString(it.errorMessageResId),
                                        it.code == 401
                                    )
                                }

                                is ApiSuccess -> {
                                    // A true result goes straight on to OTP generation with the
                                    // same trimmed credentials, leaving the loader up. A false
                                    // result unlocks the form and shows the invalid credentials
                                    // message.
                                    if (it.data) {
                                        viewModel.generateOtp(
                                            etEmail.text.trim().toString(),
                                            etPassword.text.trim().toString()
                                        )

                                    } else {
                                        hideLoader()
                                        enableInputs()
                                        customErrorSnackHelper.showSnack(
                                            getString(com.talrinia.pm.R.string.ERROR_INVALID_EMAIL_OR_PASSWORD),
                                            true
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                launch {
                    // On success this hands off to the activity without hiding the loader or
                    // re-enabling the inputs.
                    viewModel.loginFlow.collectLatest { singleShotEvent ->
                        singleShotEvent.data?.let {
                            when (it) {
                                is ApiLoading -> {
                                    customErrorSnackHelper.hideSnack()
                                    showLoader()
                                    disableInputs()
                                }

                                is ApiError -> {
                                    hideLoader()
                                    enableInputs()
                                    customErrorSnackHelper.showSnack(
                                        getString(it.errorMessageResId),
                                        it.code == 401
                                    )
                                }

                                is ApiSuccess<*> -> {
                                    (activity as? KeyCloakAuthActivity)?.onUserLoggedIn(null)
                                }
                            }
                        }
                    }
                }

                launch {
                    // Final step of the OTP path. On success it unlocks the form and opens the OTP
                    // sheet with the value returned as "token".
                    viewModel.generateOtp.collectLatest { singleShotEvent ->
                        singleShotEvent.data?.let {
                            when (it) {
                                is ApiLoading -> {
                                }

                                is ApiError -> {
                                    hideLoader()
                                    enableInputs()
                                    customErrorSnackHelper.showSnack(
                                        getString(it.errorMessageResId),
                                        it.code == 401
                                    )
                                }

                                is ApiSuccess<*> -> {
                                    hideLoader()
                                    enableInputs()
                                    val emailOtpBottomSheet =
                                        EmailOtpBottomSheet().apply {
                                            // The sheet gets the trimmed email and password, the
                                            // token, and an "is_login_flow" flag set to true.
                                            arguments =
                                                bundleOf(
                                                    "email" to etEmail.text.trim().toString(),
                                                    "password" to etPassword.text.trim().toString(),
                                                    "token" to it.data,
                                                    "is_login_flow" to true
                                                )
                                            // A correct OTP ends login through the same activity
                                            // call as the direct path.
                                            onSuccess = {
                                                (this@LoginFragment.activity as? KeyCloakAuthActivity)?.onUserLoggedIn(null)
                                            }
                                            // After a failure the stored sheet is dropped, so the
                                            // next login tap goes through the account check again.
                                            onFailure = {
                                                customErrorSnackHelper.showSnack(it)
                                                keyCloakEmailOtpBottomSheet = null
                                            }
                                        }
                                    // Shown on the child fragment manager with no tag, unlike the
                                    // forgot password sheet, which uses the parent manager and a
                                    // tag.
                                    emailOtpBottomSheet.show(childFragmentManager, null)
                                    keyCloakEmailOtpBottomSheet = emailOtpBottomSheet
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initUi(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        // Closing goes through the back press dispatcher, so any registered back callbacks run as
        // well.
        ivClose.setSafeClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        vBackground = view.findViewById(R.id.v_background)
        llWelcomeContainer = view.findViewById(R.id.ll_welcome_container)

        etEmail = view.findViewById(R.id.et_email_field)
        tvEmailError = view.findViewById(R.id.tv_email_error)

        etPassword = view.findViewById(R.id.et_password_field)
        tvPasswordError = view.findViewById(R.id.tv_password_error)

        tvForgotPassword = view.findViewById(R.id.tv_forgot_password)
        tvForgotPassword.setSafeClickListener {
            viewModel.logClickForgotPasswordEvent()
            // A new sheet is made on each tap. The tag lets the result listener find it after the
            // field has been lost.
            forgotPasswordBottomSheet = ForgotPasswordBottomSheet()
            forgotPasswordBottomSheet?.show(parentFragmentManager, "forgot_password_bottom_sheet")
        }

        tvLoginButton = view.findViewById(R.id.tv_login_button)
        tvLoginButton.setSafeClickListener {
            // isFormValid shows the field errors itself, so an invalid form just leaves them on
            // screen.
            if (isFormValid()) {
                // Reuse the already opened OTP sheet when the credentials allow it
                if (canUsePreviousOtp()) {
                    keyCloakEmailOtpBottomSheet?.show(childFragmentManager, null)
                } else {
                    viewModel.checkAccountStatus(etEmail.text.trim().toString())
                }
            }
        }

        tvMagicLinkHeading = view.findViewById(R.id.tv_magic_link_heading)
        tvMagicLinkHeading.text = getMagicLinkHeadingText()

        tvMagicLinkButton = view.findViewById(R.id.tv_one_time_link_button)
        tvMagicLinkButton.setSafeClickListener {
            (activity as? KeyCloakAuthActivity)?.openMagicLinkFragment(
                vBackground,
                llWelcomeContainer
            )
        }

        tvSignUp = view.findViewById(R.id.tv_sign_up)
        tvSignUp.text = getSignUpText()
        // LinkMovementMethod is what routes taps to the ClickableSpan. The transparent highlight
        // stops the tapped span from being shaded.
        tvSignUp.highlightColor = Color.TRANSPARENT
        tvSignUp.movementMethod = LinkMovementMethod()
        
        customErrorSnackHelper = com.talrinia.common.util.CustomErrorSnackHelper(view)
        flLoader = view.findViewById(R.id.fl_loader)
    }

    private fun getSignUpText(): SpannableString {
        // The string resource must contain markup. Without it, getText returns a plain String and
        // this cast throws ClassCastException.
        val fullText: SpannedString = getText(R.string.need_account_str) as SpannedString
        // Collects the annotation spans defined in the string resource. Only those with the value
        // "special_clickable" are styled below.
        val annotations = fullText.getSpans(0, fullText.length, Annotation::class.java)
        val spannableString = SpannableString(fullText)

        annotations.forEach { annot ->
            when {
                (annot.value == "special_clickable") -> {
                    // StyleSpan takes only a style flag, so the loaded font adds only its style
                    // value here. Typeface.BOLD is used when the font cannot be loaded.
                    val boldSpan = StyleSpan(
                        ResourcesCompat.getFont(requireContext(), com.talrinia.pm.R.font.empg_bold)?.style
                            ?: Typeface.BOLD
                    )

                    spannableString.setSpan(
                        boldSpan,
                        fullText.getSpanStart(annot),
                        fullText.getSpanEnd(annot),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannableString.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                (activity as? KeyCloakAuthActivity)?.openSignUpFragment()
                            }

                            // Draws the link in colorPrimary with no underline, replacing
                            // ClickableSpan's default link styling.
                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                                ds.isUnderlineText = false
                            }
                        },
                        fullText.getSpanStart(annot),
                        fullText.getSpanEnd(annot),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        return spannableString
    }

    private fun getMagicLinkHeadingText(): SpannableString {
        val fullText: SpannedString = getText(R.string.try_new_password_free_login) as SpannedString
        val annotations = fullText.getSpans(0, fullText.length, Annotation::class.java)
        val spannableString = SpannableString(fullText)

        annotations.forEach { annot ->
            when {
                (annot.value == "bold") -> {
                    val boldSpan = StyleSpan(
                        ResourcesCompat.getFont(requireContext(), com.talrinia.pm.R.font.empg_bold)?.style
                            ?: Typeface.BOLD
                    )

                    spannableString.setSpan(
                        boldSpan,
                        fullText.getSpanStart(annot),
                        fullText.getSpanEnd(annot),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.magic_link_heading_color
                            )
                        ),
                        fullText.getSpanStart(annot),
                        fullText.getSpanEnd(annot),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        return spannableString
    }

    private fun isFormValid(): Boolean {
        val email = etEmail.text.trim().toString()
        val password = etPassword.text.trim().toString()

        if (email.isEmpty() || !isEmailValid(email)) {
            showEmailError()
        } else {
            hideEmailError()
        }

        // The password is trimmed first, so a password of only spaces counts as empty.
        if (password.isEmpty()) {
            showPasswordError()
        } else {
            hidePasswordError()
        }

        // Reads the result back from the error views, so both fields are checked and both errors
        // shown before the result is returned.
        return (tvEmailError.visibility != View.VISIBLE && tvPasswordError.visibility != View.VISIBLE)
    }

    private fun isEmailValid(email: String): Boolean {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * The error text defaults to the valid email message. The same error background as the
     * password field is applied.
     */
    private fun showEmailError(message: String = getString(com.talrinia.pm.R.string.STR_VALID_EMAIL_REQUIRED)) {
        tvEmailError.visibility = View.VISIBLE
        tvEmailError.text = message
        etEmail.background = ContextCompat.getDrawable(
            requireContext(), com.talrinia.pm.R.drawable.input_field_container_error
        )
    }

    private fun hideEmailError() {
        tvEmailError.visibility = View.GONE
        etEmail.background = ContextCompat.getDrawable(
            requireContext(), com.talrinia.pm.R.drawable.input_field_container_default
        )
    }

    private fun showPasswordError() {
        tvPasswordError.visibility = View.VISIBLE
        etPassword.background = ContextCompat.getDrawable(
            requireContext(), com.talrinia.pm.R.drawable.input_field_container_error
        )
    }

    private fun hidePasswordError() {
        tvPasswordError.visibility = View.GONE
        etPassword.background = ContextCompat.getDrawable(
            requireContext(), com.talrinia.pm.R.drawable.input_field_container_default
        )
    }

    fun enableInputs() {
        toggleInputs(true)
    }

    fun disableInputs() {
        toggleInputs(false)
    }

    /**
     * Switches the six form controls together. The close button stays enabled, so the user can
     * leave during a request.
     */
    private fun toggleInputs(enable: Boolean) {
        etEmail.isEnabled = enable
        etPassword.isEnabled = enable
        tvForgotPassword.isEnabled = enable
        tvLoginButton.isEnabled = enable
        tvMagicLinkButton.isEnabled = enable
        tvSignUp.isEnabled = enable
    }

    fun showLoader() {
        flLoader.isVisible = true
    }

    fun hideLoader() {
        flLoader.isVisible = false
    }

    private fun canUsePreviousOtp(): Boolean {
        val email = etEmail.text.trim().toString()
        val password = etPassword.text.trim().toString()

        // Both conditions must hold. Once onFailure has cleared the sheet, this returns false
        // whatever the view model says.
        return viewModel.canUsePreviousOtp(email, password) && keyCloakEmailOtpBottomSheet != null
    }
}
