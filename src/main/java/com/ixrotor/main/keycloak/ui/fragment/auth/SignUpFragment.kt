/*
 * Runs the sign-up form: it checks name, email, password and confirmation as the user types or
 * leaves a field, and on submit asks the view model whether the email already has an account. If
 * there is no account, it calls generateOtp and opens an EmailOtpBottomSheet that carries the
 * email, the password and the returned token. When that sheet reports success, the fragment calls
 * updateName, and either result of that call hands off to the host activity's onUserLoggedIn. The
 * three view-model flows are collected only while the view is at least STARTED. Each loading state
 * shows the loader and disables the inputs until a result arrives.
 */
package com.ixrotor.main.keycloak.ui.fragment.auth

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bayut.bayuteg.R
import com.ixrotor.main.keycloak.ui.activity.KeyCloakAuthActivity
import com.ixrotor.main.keycloak.ui.bottomsheets.EmailOtpBottomSheet
import com.ixrotor.main.keycloak.ui.viewmodels.AuthViewModel
import com.ixrotor.main.keycloak.ui.viewmodels.DefaultKeyCloakViewModel
import com.ixrotor.main.keycloak.utils.PasswordRequirements
import com.ixrotor.main.utils.hideKeyboard
import com.ixrotor.main.views.activities.AdvWebActivity
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.afterTextChanged
import com.talrinia.common.util.setSafeClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Reads and writes form state only through the views bound in initUi, so every lateinit view field
 * must be assigned before any listener or collector touches it.
 */
class SignUpFragment : BaseFragment<DefaultKeyCloakViewModel, ViewDataBinding>() {

    /**
     * Bound in initUi on every view creation; all are lateinit, so reading one before initUi runs
     * throws.
     */
    private lateinit var svMainScroll: ScrollView
    private lateinit var ivBack: ImageView
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvNameLabel: TextView
    private lateinit var etName: EditText
    private lateinit var tvNameError: TextView
    private lateinit var tvEmailLabel: TextView
    private lateinit var etEmail: EditText
    private lateinit var tvEmailError: TextView
    private lateinit var tvPasswordLabel: TextView
    private lateinit var etPassword: EditText
    private lateinit var tvPasswordError: TextView
    private lateinit var tvConfirmPasswordLabel: TextView
    private lateinit var etConfirmPassword: EditText
    private lateinit var tvConfirmPasswordError: TextView
    private lateinit var tvPasswordRequirementLength: TextView
    private lateinit var tvPasswordRequirementNumber: TextView
    private lateinit var tvPasswordRequirementLetter: TextView
    private lateinit var tvPasswordRequirementSpecial: TextView
    private lateinit var tvTermsAndConditions: TextView
    private lateinit var tvDoneButton: TextView
    private lateinit var flLoader: View

    /**
     * Holds the last OTP sheet so a repeat submit can show it again. It is null until generateOtp
     * first succeeds, and its onFailure callback sets it back to null, which forces the next
     * submit through checkAccountStatus.
     */
    private var keyCloakEmailOtpBottomSheet: EmailOtpBottomSheet? = null
    /**
     * Nullable and read with safe calls; both are hidden unless the is_marketing_msg_opt_enabled
     * boolean resource is true.
     */
    private var subscriptionText: TextView? = null
    private var marketingMsgOptIn: CheckBox? = null

    override fun getLayoutRes() = R.layout.fragment_key_cloak_sign_up

    override fun getViewModel(): Class<DefaultKeyCloakViewModel> {
        return DefaultKeyCloakViewModel::class.java
    }

    /**
     * Transparent status bar with light content, whatever the night mode.
     */
    override fun getStatusBarBgColor(): Int {
        return com.talrinia.login.R.color.transparent
    }

    override fun isStatusBarContentLight(currentNightMode: Int): Boolean {
        return true
    }


    /**
     * resetOtp is called both here and in onDestroy, so OTP state in the view model starts and
     * ends with this fragment rather than with its view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.resetOtp()

    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.resetOtp()
    }

    /**
     * The auth source is copied from the host only when it is a KeyCloakAuthActivity; any other
     * host leaves the view model's value untouched.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? KeyCloakAuthActivity)?.let { activityContext ->
            viewModel.authSource = activityContext.authSource
        }
        // initUi must run before attachObservers, because the collectors write to views that
        // initUi assigns.
        initUi(view)
        attachObservers()
        InsetHelper.applyInsetPadding(view, true, true, true, false)
    }

    /**
     * Binds each view and wires its validation. A field is checked on every text change and again
     * when it loses focus, so an error appears as soon as the user leaves a field they never typed
     * in.
     */
    private fun initUi(view: View) {
        ivBack = view.findViewById(com.talrinia.login.R.id.iv_back)
        ivBack.setSafeClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        tvToolbarTitle = view.findViewById(com.talrinia.login.R.id.tv_title)
        tvToolbarTitle.text = getString(com.talrinia.login.R.string.login_lbl_signup)
        svMainScroll = view.findViewById(R.id.main_scroll)
        tvNameLabel = view.findViewById(R.id.tv_name)
        // The label text comes fresh from the inflated layout, so the required-field asterisk is
        // added once per view creation.
        tvNameLabel.text = "${tvNameLabel.text}*"
        etName = view.findViewById(R.id.et_name_field)
        etName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) validateNameField()
        }
        etName.afterTextChanged {
            validateNameField()
        }
        tvNameError = view.findViewById(R.id.tv_name_error)
        tvEmailLabel = view.findViewById(R.id.tv_email)
        tvEmailLabel.text = "${tvEmailLabel.text}*"
        etEmail = view.findViewById(R.id.et_email_field)
        etEmail.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) validateEmailField()
        }
        etEmail.afterTextChanged {
            validateEmailField()
        }
        tvEmailError = view.findViewById(R.id.tv_email_error)
        tvPasswordLabel = view.findViewById(R.id.tv_password)
        tvPasswordLabel.text = "${tvPasswordLabel.text}*"
        etPassword = view.findViewById(R.id.et_password_field)
        etPassword.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) validatePasswordField()
        }
        // Typing a password refreshes the requirement icons from the trimmed text and then
        // revalidates the password itself.
        etPassword.afterTextChanged {
            updatePasswordRequirements(it.trim())
            validatePasswordField()
            // The confirmation is rechecked only when it already has text, so typing a password
            // does not flag a confirm field the user has not reached yet.
            if (etConfirmPassword.text.isNotEmpty()) {
                validateConfirmPasswordField()
            }
        }
        tvPasswordError = view.findViewById(R.id.tv_password_error)
        tvConfirmPasswordLabel = view.findViewById(R.id.tv_confirm_password)
        tvConfirmPasswordLabel.text = "${tvConfirmPasswordLabel.text}*"
        etConfirmPassword = view.findViewById(R.id.et_confirm_password_field)
        etConfirmPassword.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) validateConfirmPasswordField()
        }
        etConfirmPassword.afterTextChanged {
            validateConfirmPasswordField()
        }
        tvConfirmPasswordError = view.findViewById(R.id.tv_confirm_password_error)
        tvPasswordRequirementLength = view.findViewById(R.id.tv_password_requirement_length)
        tvPasswordRequirementNumber = view.findViewById(R.id.tv_password_requirement_number)
        tvPasswordRequirementLetter = view.findViewById(R.id.tv_password_requirement_letter)
        tvPasswordRequirementSpecial = view.findViewById(R.id.tv_password_requirement_special)
        tvTermsAndConditions = view.findViewById(R.id.tv_terms_and_conditions)
        // The span text needs LinkMovementMethod for its ClickableSpan to receive taps; a
        // transparent highlight colour hides the tap highlight on the linked range.
        tvTermsAndConditions.text = getTermsAndConditionsText()
        tvTermsAndConditions.highlightColor = Color.TRANSPARENT
        tvTermsAndConditions.movementMethod = LinkMovementMethod() // Ensure links are clickable
        tvDoneButton = view.findViewById(R.id.tv_done_button)
        // On submit, all four checks run first; nothing is sent unless every field passes.
        tvDoneButton.setSafeClickListener {
            if (isFormValid()) {
                val email = etEmail.text.trim().toString()
                // An existing sheet is shown again only when three things hold: canUsePreviousOtp
                // accepts the current email, a sheet is still held, and the password stored in
                // that sheet's arguments equals the trimmed password now entered. For example,
                // changing "abc123!x" to "abc123!y" fails the last test and starts a new account
                // check.
                if ((viewModel as AuthViewModel).canUsePreviousOtp(email) && keyCloakEmailOtpBottomSheet != null &&
                    keyCloakEmailOtpBottomSheet?.arguments?.getString("password") == etPassword.text.trim().toString()
                ) {
                    keyCloakEmailOtpBottomSheet?.show(childFragmentManager, null)
                } else {
                    // Begins the server path; its result arrives through the checkAccountStatus
                    // flow collected in attachObservers.
                    viewModel.checkAccountStatus(etEmail.text.trim().toString())
                }
            }
        }
        subscriptionText = view.findViewById(R.id.subscription_text)
        marketingMsgOptIn = view.findViewById(R.id.chk_markeeting_msg_opt_in)
        // The same boolean resource decides visibility for both views, so the text and the
        // checkbox always appear or hide together.
        subscriptionText?.visibility =
            if (resources.getBoolean(R.bool.is_marketing_msg_opt_enabled)) View.VISIBLE else View.GONE
        marketingMsgOptIn?.visibility =
            if (resources.getBoolean(R.bool.is_marketing_msg_opt_enabled)) View.VISIBLE else View.GONE

        customErrorSnackHelper = CustomErrorSnackHelper(view)
        flLoader = view.findViewById(R.id.fl_loader)
    }

    /**
     * Starts three collectors in parallel inside repeatOnLifecycle(STARTED). They are cancelled
     * when the view stops and restarted when it starts again, so events emitted while stopped are
     * handled, if at all, only after restart. collectLatest cancels a handler that is still
     * running when a newer value arrives.
     */
    private fun attachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Events whose data is null are skipped. The rest move the form through
                    // loading, error or success.
                    viewModel.checkAccountStatus.collectLatest { event ->
                        val data = event.data ?: return@collectLatest
                        when (data) {
                            is ApiLoading -> {
                                // The loading branch clears any old snack and the keyboard, then
                                // blocks input until a result arrives.
                                customErrorSnackHelper.hideSnack()
                                this@SignUpFragment.hideKeyboard()
                                showLoader()
                                disableInputs()
                            }

                            is ApiError -> {
                                hideLoader()
                                enableInputs()
                                customErrorSnackHelper.showSnack(getString(data.errorMessageResId))
                            }

                            is ApiSuccess -> {
                                // If the account exists, the form is released and the email field
                                // gets the error background. Otherwise the loader and disabled
                                // inputs are left in place, because generateOtp starts next and
                                // its own collector releases them.
                                if (data.data.doesAccountExist) {
                                    hideLoader()
                                    enableInputs()
                                    // mark email field as error
                                    etEmail.background = ContextCompat.getDrawable(
                                        requireContext(),
                                        com.talrinia.pm.R.drawable.input_field_container_error
                                    )
                                    customErrorSnackHelper.showSnack(
                                        getString(R.string.email_in_use),
                                        true
                                    )
                                } else {
                                    (viewModel as AuthViewModel).generateOtp(
                                        etEmail.text.trim().toString()
                                    )
                                }
                            }
                        }
                    }
                }
                launch {
                    // Runs the OTP step. Every event is ignored while childFragmentManager holds
                    // any fragment, such as an OTP sheet already on screen, so a second sheet is
                    // not stacked on it.
                    viewModel.generateOtp.collectLatest { event ->
                        // Ignore events while any child fragment is shown
                        if (childFragmentManager.fragments.isNotEmpty()) return@collectLatest
                        val data = event.data ?: return@collectLatest
                        when (data) {
                            is ApiLoading -> {
                                customErrorSnackHelper.hideSnack()
                                this@SignUpFragment.hideKeyboard()
                                showLoader()
                                disableInputs()
                            }

                            is ApiError -> {
                                hideLoader()
                                enableInputs()
                                customErrorSnackHelper.showSnack(getString(data.errorMessageResId))
                            }

                            is ApiSuccess<*> -> {
                                // Builds a new sheet from the current trimmed email and password
                                // and uses the success payload as the "token" argument. The
                                // "password" argument here is what a later submit compares against
                                // in order to reuse this sheet.
                                val bottomSheet = EmailOtpBottomSheet()
                                val emailOtpBundle = bundleOf(
                                    "email" to etEmail.text.trim().toString(),
                                    "password" to etPassword.text.trim().toString(),
                                    "token" to data.data,
                                )
                                bottomSheet.arguments = emailOtpBundle
                                // After the OTP succeeds, the email alert is enabled and the
                                // trimmed name is sent. The updateName collector below then
                                // completes sign-in.
                                bottomSheet.onSuccess = {
                                    viewModel.enableEmailAlert()
                                    viewModel.updateName(etName.text.trim().toString())
                                }
                                // A failed sheet shows its message and drops the stored reference,
                                // so the next submit requests a new account check.
                                bottomSheet.onFailure = { message ->
                                    customErrorSnackHelper.showSnack(message)
                                    // clear any reference to bottom sheet
                                    keyCloakEmailOtpBottomSheet = null
                                }
                                // The sheet is shown before it is stored and before the form is
                                // released. The loader is hidden only after the sheet is on
                                // screen.
                                bottomSheet.show(childFragmentManager, null)
                                keyCloakEmailOtpBottomSheet = bottomSheet
                                hideLoader()
                                enableInputs()
                            }
                        }
                    }
                }

                launch {
                    // Final step: loading blocks the form, and both an error and a success call
                    // the activity's onUserLoggedIn with the checkbox state. That state is null
                    // when the opt-in view is missing.
                    viewModel.updateName.collectLatest { event ->
                        val data = event.data ?: return@collectLatest
                        when (data) {
                            is ApiLoading -> {
                                showLoader()
                                disableInputs()

                            }

                            is ApiError -> {
                                (activity as? KeyCloakAuthActivity)?.onUserLoggedIn(
                                    marketingMsgOptIn?.isChecked
                                )
                            }

                            is ApiSuccess<*> -> {
                                (activity as? KeyCloakAuthActivity)?.onUserLoggedIn(
                                    marketingMsgOptIn?.isChecked
                                )

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls all four validators instead of stopping at the first failure, so every invalid field
     * shows its error at once. The result is read back from the error labels' visibility, which
     * makes those labels the single record of validity.
     */
    private fun isFormValid(): Boolean {
        validateNameField()
        validateEmailField()
        validatePasswordField()
        validateConfirmPasswordField()
        return tvNameError.visibility != View.VISIBLE &&
                tvEmailError.visibility != View.VISIBLE &&
                tvPasswordError.visibility != View.VISIBLE &&
                tvConfirmPasswordError.visibility != View.VISIBLE
    }

    /**
     * Whitespace-only names are trimmed to empty and treated as missing.
     */
    private fun validateNameField() {
        val name = etName.text.trim().toString()
        if (name.isEmpty()) {
            showNameError()
        } else {
            hideNameError()
        }
    }

    private fun validateEmailField() {
        val email = etEmail.text.trim().toString()
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showEmailError()
        } else {
            hideEmailError()
        }
    }

    private fun validatePasswordField() {
        val password = etPassword.text.trim().toString()
        // Empty or trimmed text that fails PasswordRequirements.arePasswordRequirementsMet shows
        // the error; updatePasswordRequirements reports the individual rules separately.
        if (password.isEmpty() || !PasswordRequirements.arePasswordRequirementsMet(password)) {
            showPasswordError()
        } else {
            hidePasswordError()
        }
    }

    private fun validateConfirmPasswordField() {
        val password = etPassword.text.trim().toString()
        val confirmPassword = etConfirmPassword.text.trim().toString()
        // Compares trimmed values only, so "pass1! " matches "pass1!". Two empty fields count as a
        // match; the password check covers the empty case.
        if (confirmPassword != password) {
            showConfirmPasswordError()
        } else {
            hideConfirmPasswordError()
        }
    }

    /**
     * Each show/hide pair swaps the field background between the error and default drawables and
     * toggles the matching error label, which isFormValid reads.
     */
    private fun showNameError() {
        etName.background = ContextCompat.getDrawable(
            requireContext(),
            com.talrinia.pm.R.drawable.input_field_container_error
        )
        tvNameError.visibility = View.VISIBLE
    }

    private fun hideNameError() {
        etName.background = ContextCompat.getDrawable(
            requireContext(),
            com.talrinia.pm.R.drawable.input_field_container_default
        )
        tvNameError.visibility = View.GONE
    }

    private fun showEmailError() {
        etEmail.background = ContextCompat.getDrawable(
            requireContext(),
            com.talrinia.pm.R.drawable.input_field_container_error
        )
        tvEmailError.visibility = View.VISIBLE
    }

    private fun hideEmailError() {
        etEmail.background = ContextCompat.getDrawable(
            requireContext(),
            com.talrinia.pm.R.drawable.input_field_container_default
        )
        tvEmailError.visibility = View.GONE
    }

    private fun showPasswordError() {
        etPassword.background = ContextCompat.getDrawable(
            requireContext(),
            com.talrinia.pm.R.drawable.input_field_container_error
        )
        tvPasswordError.visibility = View.VISIBLE
    }

    private fun hidePasswordError() {
        etPassword.background = ContextCompat.getDrawable(
            requireContext(),
            com.talrinia.pm.R.drawable.input_field_container_default
        )
        tvPasswordError.visibility = View.GONE
    }

    private fun showConfirmPasswordError() {
        etConfirmPassword.background = ContextCompat.getDrawable(
            requireContext(),
            com.talrinia.pm.R.drawable.input_field_container_error
        )
        tvConfirmPasswordError.visibility = View.VISIBLE
    }

    private fun hideConfirmPasswordError() {
        etConfirmPassword.background = ContextCompat.getDrawable(
            requireContext(),
            com.talrinia.pm.R.drawable.input_field_container_default
        )
        tvConfirmPasswordError.visibility = View.GONE
    }


    /**
     * Tints one icon per requirement row, using the matched colour when the rule passes and the
     * unmatched colour otherwise.
     */
    private fun updatePasswordRequirements(password: String) {
        if (PasswordRequirements.isPasswordLengthRequirementMet(password)) {
            // compoundDrawables is ordered start/left, top, end/right, bottom. setTint returns
            // Unit, so the elvis branch runs only when index 0 is null. A row with only a
            // right-side icon therefore has index 2 tinted, and a row with no icon at either side
            // is left unchanged.
            tvPasswordRequirementLength.compoundDrawables.getOrNull(0)?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.password_requirement_matched_color,
                )
            ) ?: tvPasswordRequirementLength.compoundDrawables.getOrNull(2)?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.password_requirement_matched_color,
                )
            )

        } else {
            tvPasswordRequirementLength.compoundDrawables.getOrNull(0)?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.password_requirement_unmatched_color
                )
            ) ?: tvPasswordRequirementLength.compoundDrawables.getOrNull(2)?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.password_requirement_unmatched_color
                )
            )
        }

        if (PasswordRequirements.isPasswordNumberRequirementMet(password)) {
            tvPasswordRequirementNumber.compoundDrawables.getOrNull(0)?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.password_requirement_matched_color,
                )
            ) ?: tvPasswordRequirementNumber.compoundDrawables.getOrNull(2)?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.password_requirement_matched_color,
                )
            )
        } else {
            tvPasswordRequirementNumber.compoundDrawables.getOrNull(0)?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.password_requirement_unmatched_color
                )
            ) ?: tvPasswordRequirementNumber.compoundDrawables.getOrNull(2)?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.password_requirement_unmatched_color
                )
            )
        }

        if (PasswordRequirements.isPasswordLetterRequirementMet(password)) {
            tvPasswordRequirementLetter.compoundDrawables.getOrNull(0)?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.password_requirement_matched_color,
                )
            ) ?: tvPasswordRequirementLetter.compoundDrawables.getOrNull(2)?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.password_requirement_matched_color,
                )
            )
        } else {
            tvPasswordRequirementLetter.compoundDrawables.getOrNull(0)?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.password_requirement_unmatched_color
                )
            ) ?: tvPasswordRequirementLetter.compoundDrawables.getOrNull(2)?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.password_requirement_unmatched_color
                )
            )
        }

        if (PasswordRequirements.isPasswordSpecialRequirementMet(password)) {
            tvPasswordRequirementSpecial.compoundDrawables.getOrNull(0)?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.password_requirement_matched_color,
                )
            ) ?: tvPasswordRequirementSpecial.compoundDrawables.getOrNull(2)?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.password_requirement_matched_color,
                )
            )
        } else {
            tvPasswordRequirementSpecial.compoundDrawables.getOrNull(0)?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.password_requirement_unmatched_color
                )
            ) ?: tvPasswordRequirementSpecial.compoundDrawables.getOrNull(2)?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.password_requirement_unmatched_color
                )
            )
        }

    }

    /**
     * Builds the terms text from a string resource that carries Annotation spans. Only annotations
     * whose value is "special_clickable" become bold, tappable ranges; text without such
     * annotations is returned unchanged.
     */
    private fun getTermsAndConditionsText(): SpannableString {
        val termsAndConditions = SpannableString(getText(R.string.STR_TERMS_CONDITIONS))
        val annotationSpans = termsAndConditions.getSpans(
            0,
            termsAndConditions.length,
            Annotation::class.java
        )
        // The annotation positions are read from termsAndConditions while the new spans go on this
        // copy, which has the same text and therefore the same offsets.
        val spannable = SpannableString(termsAndConditions)
        annotationSpans.forEach { annotation ->
            if (annotation.value == "special_clickable") {
                val typeface =
                    ResourcesCompat.getFont(requireContext(), com.talrinia.pm.R.font.empg_bold)
                // Uses the style of the loaded bold font when ResourcesCompat.getFont returns one,
                // and falls back to Typeface.BOLD when it returns null.
                spannable.setSpan(
                    StyleSpan(typeface?.style ?: Typeface.BOLD),
                    termsAndConditions.getSpanStart(annotation),
                    termsAndConditions.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    object : ClickableSpan() {
                        // Opens AdvWebActivity with the terms URL and title resources passed as
                        // the "url_to_load" and "title" extras.
                        override fun onClick(widget: View) {
                            val intent = Intent(requireActivity(), AdvWebActivity::class.java)
                            intent.putExtra(
                                "url_to_load",
                                getString(com.talrinia.pm.R.string.STR_TERMS_CONDITION_URL)
                            )
                            intent.putExtra("title", getString(R.string.STR_TERMS_CONDITIONS_TITLE))
                            startActivity(intent)
                        }

                        // Paints the link in colorPrimary without the default underline.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                            ds.isUnderlineText = false
                        }
                    },
                    termsAndConditions.getSpanStart(annotation),
                    termsAndConditions.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }

    /**
     * The loader view only changes visibility; blocking input is left to toggleInputs.
     */
    private fun showLoader() {
        flLoader.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        flLoader.visibility = View.GONE
    }

    private fun disableInputs() {
        toggleInputs(false)
    }

    private fun enableInputs() {
        toggleInputs(true)
    }

    /**
     * Toggles the four fields, the submit button and the terms link. The back button and the
     * opt-in checkbox stay enabled while a request is running.
     */
    private fun toggleInputs(enable: Boolean) {
        etName.isEnabled = enable
        etEmail.isEnabled = enable
        etPassword.isEnabled = enable
        etConfirmPassword.isEnabled = enable
        tvDoneButton.isEnabled = enable
        tvTermsAndConditions.isEnabled = enable
    }

}
