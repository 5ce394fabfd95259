/*
 * Runs the last step of a password reset in a bottom sheet: the user enters a four-digit code sent
 * to an email, a new password and its confirmation, and the sheet submits them through
 * ForgotPasswordViewModel. The email and token come from the fragment arguments into the view
 * model, and the outcome of each request returns through three LiveData observers. Those observers
 * switch the loading dots, the inline message bar and the resend cooldown. When resend or
 * change-password fails with code 410, the observer asks for a new code, and the generate-code
 * observer then ends whichever loading state is showing. A 60-second CountDownTimer keeps resend
 * disabled; it starts when the view is built and again after each new code.
 */
package com.talrinia.login.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.transition.ChangeBounds
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.SingleShotEvent
import com.eyalbira.loadingdots.LoadingDots
import com.talrinia.login.R
import com.talrinia.login.viewmodels.ForgotPasswordViewModel
import com.google.android.material.R as MaterialR
import java.util.regex.Pattern

/**
 * onPasswordChanged runs after the sheet dismisses itself on a successful change. Being a
 * constructor argument, it is not kept when the system recreates the fragment, which is why
 * onCreate checks it.
 */
class ChangePasswordBottomSheet(val onPasswordChanged: (() -> Unit)? = null) :
    BaseBottomSheetFragment<ForgotPasswordViewModel, ViewDataBinding>() {

    private lateinit var tvUpdatePassword: TextView
    private lateinit var updateLoadingDots: LoadingDots
    private lateinit var subtitle: TextView
    private lateinit var llErrorContainer: View
    private lateinit var tvInfo: TextView
    private lateinit var tvDismissError: View
    private lateinit var digitOne: EditText
    private lateinit var digitTwo: EditText
    private lateinit var digitThree: EditText
    private lateinit var digitFour: EditText
    private lateinit var tvResendCode: TextView
    private lateinit var resendLoadingDots: LoadingDots
    private lateinit var etPassword: EditText
    private lateinit var tvPasswordError: TextView
    private lateinit var etConfirmPassword: EditText
    private lateinit var tvConfirmPasswordError: TextView
    /**
     * Set on every timer tick and cleared in onFinish, so toggleLoadingState can keep resend
     * disabled even after a request ends mid-cooldown.
     */
    private var isResendCooldown = false

    override fun getViewModel(): Class<out ForgotPasswordViewModel> = ForgotPasswordViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.bottom_sheet_change_password
    override fun getFirebaseScreenName(): String =
        PageNamesEnum.PAGE_FORGOT_PASSWORD.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its callback, so it closes at once; opened again
        // from its host, it gets a new one.
        if (savedInstanceState != null && onPasswordChanged == null) dismissAllowingStateLoss()
        // Missing arguments fall back to empty strings. The token is later replaced whenever a new
        // code is generated, so every later request uses the newest one.
        viewModel.email = arguments?.getString(EMAIL) ?: ""
        viewModel.token = arguments?.getString(TOKEN) ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as com.google.android.material.bottomsheet.BottomSheetDialog
        // Keep the sheet expanded
        dialog.behavior.state =
            com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        // Any settle into the collapsed or half-expanded state is pushed straight back to
        // expanded. STATE_HIDDEN and dragging are not intercepted, so the sheet never rests partly
        // open but can still leave the screen.
        dialog.behavior.addBottomSheetCallback(object : com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED ||
                    newState == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
                ) {
                    dialog.behavior.state =
                        com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        return dialog
    }

    /**
     * Ticks about once per second for 60 seconds. The first tick comes right after start, so the
     * label shows roughly 60 and counts down, since 59400 ms / 1000 gives 59.
     */
    private val timer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            isResendCooldown = true
            // getString needs an attached fragment, so the label is only touched while isAdded;
            // the cooldown flag still updates when detached.
            if (isAdded) {
                disableResendButton()
                val counter = millisUntilFinished / 1000
                tvResendCode.text = getString(
                    R.string.wait_x_seconds,
                    counter.toString()
                )
            }
        }

        override fun onFinish() {
            isResendCooldown = false
            if (isAdded) {
                enableResendButton()
                tvResendCode.text = getString(R.string.resend_code)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops ticks that would otherwise keep arriving after the sheet is gone.
        timer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
        attachObservers()
    }

    private fun attachObservers() {
        // Reached only after a 410 from resend or change-password, so this observer must close
        // whichever loading state led here. It tells the two paths apart by which loading dots are
        // visible.
        viewModel.generateCodeLiveData.observe(this) { event: SingleShotEvent<ApiResult<String>> ->
            event.data?.let {
                when (it) {
                    is ApiError -> {
                        disableResendLoading()

                        disableUpdateLoading()

                        // Prefers the server message and falls back to the string resource named
                        // by the error details when the message is null or empty.
                        val error = it.message.takeUnless(String?::isNullOrEmpty)
                            ?: getString(it.error!!.messageDetails)

                        showInfoSnack(error, error = true)
                    }

                    is ApiSuccess -> {
                        // The new token replaces the old one so the next resend or change-password
                        // call sends it.
                        viewModel.token = it.data

                        // Resend dots visible means the regeneration came from the resend path.
                        // Otherwise it came from the update path, where the message is shown in
                        // error colours and the user must enter the new code.
                        if (resendLoadingDots.isVisible) {
                            disableResendLoading()

                            val s = getString(R.string.new_otp_has_been_sent, viewModel.email)

                            showInfoSnack(s)
                        } else {

                            disableUpdateLoading()

                            val s = getString(R.string.otp_expired_new_otp_has_been_sent, viewModel.email)

                            showInfoSnack(s, error = true)
                        }

                        // Starts the 60-second resend cooldown again from the top.
                        timer.start()
                    }

                    is ApiLoading -> {

                    }
                }
            }
        }

        viewModel.resendCodeLiveData.observe(this) { event: SingleShotEvent<ApiResult<Boolean>> ->
            event.data?.let {
                when (it) {
                    is ApiError -> {
                        // On 410 the resend dots stay visible and the inputs stay locked; the
                        // generate-code observer clears them when its result arrives.
                        if (it.code == 410) {
                            viewModel.generateVerificationCode(viewModel.email)
                        } else {
                            disableResendLoading()

                            val error = it.message.takeUnless(String?::isNullOrEmpty)
                                ?: getString(it.error!!.messageDetails)

                            showInfoSnack(error, error = true)
                        }
                    }

                    is ApiSuccess -> {

                        val s = getString(R.string.new_otp_has_been_sent, viewModel.email)

                        showInfoSnack(s)

                        disableResendLoading()

                        timer.start()
                    }

                    is ApiLoading -> {
                        // Loading is switched on here, not in the click handler, which only
                        // disables the button to block repeat taps until this state arrives.
                        enableResendLoading()
                    }
                }
            }
        }

        // Takes plain ApiResult values, not SingleShotEvent wrappers, and is bound to the view
        // lifecycle instead of the fragment.
        viewModel.changePasswordLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiError -> {
                    if (it.code == 410) {
                        // As with resend, the update loading state stays on until the
                        // generate-code result ends it.
                        viewModel.generateVerificationCode(viewModel.email)
                    } else {
                        disableUpdateLoading()

                        val error = it.message.takeUnless(String?::isNullOrEmpty)
                            ?: getString(it.error!!.messageDetails)

                        showInfoSnack(error, error = true)
                    }
                }

                is ApiSuccess -> {
                    // Dismisses before calling back, so the host receives the callback after the
                    // sheet has been asked to close.
                    dismiss()

                    onPasswordChanged?.invoke()
                }

                is ApiLoading -> {
                    enableUpdateLoading()
                }
            }
        }
    }

    private fun disableLoadingState() {
        toggleLoadingState(false)
    }

    /**
     * The flag means "loading on": true disables every input and both buttons and makes the sheet
     * non-cancelable; false restores them.
     */
    private fun toggleLoadingState(enable: Boolean) {
        isCancelable = enable.not()
        listOf(
            digitOne,
            digitTwo,
            digitThree,
            digitFour,
            etPassword,
            etConfirmPassword,
            tvUpdatePassword,
            tvResendCode
        ).forEach {
            it.isEnabled = enable.not()
        }
        // Runs after the loop so that finishing a request during the cooldown does not re-enable
        // resend early. Only isEnabled changes here, not alpha.
        if (isResendCooldown) tvResendCode.isEnabled = false
    }

    /**
     * Half alpha gives a visual cue alongside the disabled state. enableResendButton restores full
     * alpha.
     */
    private fun disableResendButton() {
        tvResendCode.isEnabled = false
        tvResendCode.alpha = 0.5f
    }


    private fun disableResendLoading() {
        disableLoadingState()
        tvResendCode.text = getString(R.string.resend_code)
        resendLoadingDots.visibility = View.GONE
    }

    private fun disableUpdateLoading() {
        disableLoadingState()
        tvUpdatePassword.text = getString(R.string.update_password)
        updateLoadingDots.visibility = View.GONE
    }

    private fun enableLoadingState() {
        toggleLoadingState(true)
    }

    private fun enableResendButton() {
        tvResendCode.isEnabled = true
        tvResendCode.alpha = 1f
    }

    private fun enableResendLoading() {
        enableLoadingState()
        // The label is blanked so the loading dots can take its place; disableResendLoading puts
        // the text back.
        tvResendCode.text = ""
        resendLoadingDots.visibility = View.VISIBLE
    }

    private fun enableUpdateLoading() {
        enableLoadingState()
        tvUpdatePassword.text = ""
        updateLoadingDots.visibility = View.VISIBLE
    }

    private fun handleSnackVisibility(shouldBeVisible: Boolean) {
        // design_bottom_sheet is the Material sheet container, so ChangeBounds can resize the
        // whole sheet when the message bar appears or disappears.
        val root = dialog!!.findViewById<ViewGroup>(MaterialR.id.design_bottom_sheet)
        // Ends any transition still running on the sheet, so quick show and hide calls do not
        // overlap.
        TransitionManager.endTransitions(root)
        val parentView = dialog!!.findViewById<ViewGroup>(MaterialR.id.design_bottom_sheet)

        val set = TransitionSet()
        set.addTransition(ChangeBounds())

        val slideTransition = Slide(Gravity.BOTTOM)
        slideTransition.addTarget(llErrorContainer)

        set.addTransition(slideTransition)

        set.setDuration(300)
        set.setInterpolator(AccelerateDecelerateInterpolator())

        // Must come before the visibility change below, because the delayed transition animates
        // the changes made after it in this frame: the bar slides from the bottom over 300 ms
        // while the sheet resizes.
        TransitionManager.beginDelayedTransition(parentView, set)

        llErrorContainer.isVisible = shouldBeVisible
    }

    private fun hideInfoSnack() {
        handleSnackVisibility(false)
    }

    private fun hideKeyboard() {
        val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the fragment view's window token; when the view is null the call gets a null token.
        manager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun initUi(view: View) {
        subtitle = view.findViewById(R.id.subtitle)
        // The subtitle is filled with the email taken from the arguments in onCreate.
        subtitle.text = getString(R.string.enter_sent_otp, viewModel.email)

        digitOne = view.findViewById(R.id.digit_one)
        // The four digit watchers share one pattern. beforeTextChanged saves the old text, and
        // onTextChanged keeps only the newest character, so each box holds at most one. For
        // example, with "3" present, typing "7" gives "37"; replaceFirst("3", "") leaves "7", and
        // takeLast(1) keeps "7". Pasting "1234" into an empty box keeps "4".
        digitOne.addTextChangedListener(object : TextWatcher {
            var previousInput = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousInput = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The watcher is removed around setText so its own rewrite does not call it again
                // recursively, then re-added for the next keystroke.
                digitOne.removeTextChangedListener(this)
                digitOne.setText(s.toString().replaceFirst(previousInput, "").takeLast(1))
                digitOne.addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable?) {
                // Deleting leaves the text empty, so focus stays put and the error background is
                // not reset; only a filled box moves focus to the next.
                if (s.isNullOrBlank().not()) {
                    digitOne.setBackgroundResource(R.drawable.bg_edittext_profile_screen)

                    digitTwo.requestFocus()
                }
            }
        })

        digitTwo = view.findViewById(R.id.digit_two)
        digitTwo.addTextChangedListener(object : TextWatcher {
            var previousInput = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousInput = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                digitTwo.removeTextChangedListener(this)
                digitTwo.setText(s.toString().replaceFirst(previousInput, "").takeLast(1))
                digitTwo.addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank().not()) {
                    digitTwo.setBackgroundResource(R.drawable.bg_edittext_profile_screen)

                    digitThree.requestFocus()
                }
            }
        })

        digitThree = view.findViewById(R.id.digit_three)
        digitThree.addTextChangedListener(object : TextWatcher {
            var previousInput = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousInput = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                digitThree.removeTextChangedListener(this)
                digitThree.setText(s.toString().replaceFirst(previousInput, "").takeLast(1))
                digitThree.addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank().not()) {
                    digitThree.setBackgroundResource(R.drawable.bg_edittext_profile_screen)

                    digitFour.requestFocus()
                }
            }
        })

        digitFour = view.findViewById(R.id.digit_four)
        digitFour.addTextChangedListener(object : TextWatcher {
            var previousInput = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousInput = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                digitFour.removeTextChangedListener(this)
                digitFour.setText(s.toString().replaceFirst(previousInput, "").takeLast(1))
                digitFour.addTextChangedListener(this)
            }

            // Last box: a filled digit clears its error background, but focus does not move
            // anywhere.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank().not()) {
                    digitFour.setBackgroundResource(R.drawable.bg_edittext_profile_screen)
                }
            }
        })


        etPassword = view.findViewById(R.id.password_et)
        // This watcher and the confirm watcher use tvPasswordError and tvConfirmPasswordError,
        // which are assigned further down initUi. They work because text changes reach them only
        // after initUi returns.
        etPassword.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val password = s?.toString() ?: ""

                val isStrong = isStrongPassword(password)

                if (isStrong) {
                    etPassword.setBackgroundResource(R.drawable.bg_edittext_profile_screen)
                    tvPasswordError.isGone = true
                } else {
                    etPassword.setBackgroundResource(R.drawable.bg_edittext_profile_error)
                    tvPasswordError.isVisible = true
                }

                // This side only flags a mismatch. A match is cleared by the confirm watcher, and
                // an emptied password clears the confirm error in the else branch.
                if (etPassword.text.isNullOrEmpty().not()) {
                    val password = etPassword.text?.toString()
                    val confirmPassword = etConfirmPassword.text?.toString()

                    if (password != confirmPassword) {
                        etConfirmPassword.setBackgroundResource(R.drawable.bg_edittext_profile_error)
                        tvConfirmPasswordError.isVisible = true
                    }
                } else {
                    etConfirmPassword.setBackgroundResource(R.drawable.bg_edittext_profile_screen)
                    tvConfirmPasswordError.isGone = true
                }
            }
        })

        tvPasswordError = view.findViewById(R.id.password_error)

        etConfirmPassword = view.findViewById(R.id.confirm_password_et)
        etConfirmPassword.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val password = etPassword.text?.toString()
                val confirmPassword = etConfirmPassword.text?.toString()

                // Clears the confirm error only when both fields match and the password is
                // non-empty. A mismatch is left for the password watcher or isFormValid to mark.
                if (password == confirmPassword) {
                    if (etPassword.text.isNullOrEmpty().not()) {
                        etConfirmPassword.setBackgroundResource(R.drawable.bg_edittext_profile_screen)
                        tvConfirmPasswordError.isGone = true
                    }
                }
            }
        })

        tvConfirmPasswordError = view.findViewById(R.id.confirm_password_error)

        tvResendCode = view.findViewById(R.id.tv_resend_code)
        // Sends the token currently held by the view model, which may already come from an earlier
        // regeneration.
        tvResendCode.setOnClickListener {
            disableResendButton()

            viewModel.resendCode(viewModel.email, viewModel.token)
        }

        resendLoadingDots = view.findViewById(R.id.resend_loading_dots)

        tvUpdatePassword = view.findViewById(R.id.tv_update_password)
        tvUpdatePassword.setOnClickListener {
            // Taking focus onto the button before hiding the keyboard pulls focus out of the text
            // fields.
            tvUpdatePassword.requestFocus()

            hideKeyboard()

            if (isFormValid()) {
                // The local values shadow the fields of the same names. They join in box order, so
                // "1", "2", "3" and "4" give the code "1234".
                val digitOne = digitOne.text
                val digitTwo = digitTwo.text
                val digitThree = digitThree.text
                val digitFour = digitFour.text

                val inputCode = "$digitOne$digitTwo$digitThree$digitFour"

                viewModel.changePassword(
                    viewModel.email,
                    etPassword.text.toString(),
                    inputCode,
                    viewModel.token
                )
            }
        }

        updateLoadingDots = view.findViewById(R.id.loading_dots)

        llErrorContainer = view.findViewById(R.id.ll_error_container)

        tvDismissError = view.findViewById(R.id.tv_dismiss_error)
        tvDismissError.setOnClickListener {
            hideInfoSnack()
        }

        tvInfo = view.findViewById(R.id.info_text)

        // Starts the first cooldown as soon as the sheet is shown, on the basis that a code has
        // just been sent.
        timer.start()
    }

    /**
     * Each check runs without short-circuiting, so every invalid field is marked in one pass, not
     * just the first one.
     */
    private fun isFormValid(): Boolean {
        var allDigitsValid = true

        listOf(digitOne, digitTwo, digitThree, digitFour).forEach { digitEditText ->
            if (digitEditText.text.isNullOrBlank()) {
                digitEditText.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_edittext_profile_error
                )
                allDigitsValid = false
            } else {
                digitEditText.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_edittext_profile_screen
                )
            }
        }

        // A password that passes leaves its background as the password watcher last set it.
        val isPasswordValid = isStrongPassword(etPassword.text.toString())

        if (!isPasswordValid) {
            etPassword.setBackgroundResource(R.drawable.bg_edittext_profile_error)
        }

        val password = etPassword.text?.toString()
        val confirmPassword = etConfirmPassword.text?.toString()

        // An empty confirmation fails even when the password is also empty.
        val isConfirmPasswordValid =
            password == confirmPassword && etConfirmPassword.text.isNullOrEmpty().not()

        if (isConfirmPasswordValid.not()) {
            etConfirmPassword.setBackgroundResource(R.drawable.bg_edittext_profile_error)
        }

        return allDigitsValid && isPasswordValid && isConfirmPasswordValid
    }

    /**
     * Anything shorter than six characters is rejected before the pattern runs. matcher.find()
     * then looks for a match at any position, with the lookaheads needing a digit and a letter
     * later in the string. For example, "abc123" passes, "abcdefg" fails with no digit, and "ab12"
     * fails on length.
     */
    private fun isStrongPassword(password: String): Boolean {
        if (password.length < 6) return false

        val pattern = Pattern.compile("(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]+")
        val matcher = pattern.matcher(password)
        return matcher.find()
    }

    /**
     * Shows the message bar through the animated transition and tints it dark red for errors or
     * the primary dark colour otherwise. It stays visible until the dismiss view is tapped.
     */
    private fun showInfoSnack(infoText: String?, error: Boolean = false) {
        handleSnackVisibility(true)

        llErrorContainer.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), if (error) R.color.dark_red else R.color.colorPrimaryDark)

        tvInfo.text = infoText
    }

    companion object {
        /**
         * Argument keys that onCreate reads to fill the view model's email and token; the host
         * must set them when it creates the sheet.
         */
        const val EMAIL = "email"
        const val TOKEN = "token"
    }
}
