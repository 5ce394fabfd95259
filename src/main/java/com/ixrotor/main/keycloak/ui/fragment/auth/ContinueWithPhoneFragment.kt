/*
 * Runs the phone-number sign-in screen, from entering the number through OTP verification to an
 * optional name prompt. The Continue button validates the field, then asks the view model to check
 * the account and send an SMS OTP. The generateOtp flow drives the screen: loading locks the
 * inputs, an error unlocks them and shows a snack, and success opens an OTP bottom sheet. When
 * that sheet reports success, new users get a name dialog whose result arrives on the updateName
 * flow. Every path ends in navigateBack, which hands control to the host activity.
 */
package com.ixrotor.main.keycloak.ui.fragment.auth

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Annotation
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.TransitionInflater
import com.bayut.bayuteg.R
import com.ixrotor.main.keycloak.ui.activity.KeyCloakAuthActivity
import com.ixrotor.main.keycloak.ui.bottomsheets.NameInputDialog
import com.ixrotor.main.keycloak.ui.bottomsheets.OtpVerificationBottomSheet
import com.ixrotor.main.keycloak.ui.viewmodels.AuthViewModel
import com.ixrotor.main.keycloak.ui.viewmodels.DefaultKeyCloakViewModel
import com.ixrotor.main.utils.FragmentUtils
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.phonefield.PhoneEditTextRevision2
import com.talrinia.common.phonefield.PhoneFieldRevision2
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.Utils
import com.talrinia.common.util.setSafeClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Views are looked up with findViewById in initUi rather than read from the binding, so the
 * binding type is left generic.
 */
class ContinueWithPhoneFragment :
    BaseFragment<DefaultKeyCloakViewModel, ViewDataBinding>() {

    /**
     * These lateinit views are assigned only in initUi, so touching any of them before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var ivClose: ImageView
    private lateinit var vBackground: View
    private lateinit var llWelcomeContainer: LinearLayout
    private lateinit var etPhoneField: PhoneEditTextRevision2
    private lateinit var tvContinueButton: TextView
    private lateinit var tvSignUp: TextView
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper
    private lateinit var flLoader: View

    /**
     * Replaced by a new instance on every successful OTP request, and stays null until the first
     * one, which makes canUsePreviousOtp return false.
     */
    internal var keyCloakPhoneOtpBottomSheet: OtpVerificationBottomSheet? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_key_cloak_continue_with_phone
    }

    override fun getStatusBarBgColor(): Int {
        return com.talrinia.login.R.color.transparent
    }

    /**
     * Returns true whatever mode is passed in.
     */
    override fun isStatusBarContentLight(statusBarColorMode: Int): Boolean {
        return true
    }

    override fun getViewModel(): Class<DefaultKeyCloakViewModel> {
        return DefaultKeyCloakViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so the transition is in place before the view appears. It pairs with the
        // views named in onViewCreated through their transition names.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.auth_transition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? KeyCloakAuthActivity)?.let {
            // The auth source is copied only when the host is KeyCloakAuthActivity; under any
            // other host the view model keeps its current value.
            viewModel.authSource = it.authSource
        }

        // initUi runs first so every lateinit view is assigned before the observers can handle an
        // emission.
        initUi(view)
        attachObservers()

        // Shared-element transitions match views by these names, so the screen that starts the
        // transition has to use the same strings.
        ViewCompat.setTransitionName(vBackground, "continue_with_phone_background")
        ViewCompat.setTransitionName(llWelcomeContainer, "continue_with_phone_container")

        InsetHelper.applyInsetPadding(
            view,
            false,
            true,
            false,
            false
        )

        InsetHelper.applyInsetMargin(
            ivClose,
            true,
            false,
            false,
            false
        )

        // Runs on every onViewCreated, so the event is logged again whenever the view is
        // recreated.
        viewModel.logContinueWithPhoneEvent()
    }

    /** Initializes UI components and their listeners. */
    private fun initUi(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        // Sending the close tap through the back dispatcher means any registered back callbacks
        // handle it the same way as a system back press.
        ivClose.setSafeClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        vBackground = view.findViewById(R.id.v_background)
        llWelcomeContainer = view.findViewById(R.id.ll_welcome_container)

        etPhoneField = view.findViewById(R.id.et_phone_field)
        etPhoneField.setDesignType(getString(com.talrinia.pm.R.string.DESIGN_TYPE_NEW))
        // The country is fixed, so the user can edit only the number itself.
        etPhoneField.setCountryChangeAllowed(false)
        etPhoneField.showErrorOnEmpty = true
        val tvPhoneError = view.findViewById<TextView>(R.id.tv_phone_error)
        etPhoneField.bindErrorTextDisplay(tvPhoneError)
        etPhoneField.setKeyboardInputListener(object : PhoneFieldRevision2.KeyboardInputListener {
            override fun onDoneButtonPressed() {
                FragmentUtils.hideKeyboard(this@ContinueWithPhoneFragment)
            }
        })

        tvContinueButton = view.findViewById(R.id.tv_continue_button)
        tvContinueButton.setSafeClickListener {
            // Nothing is sent when validation fails. The phone field itself decides validity, and
            // with showErrorOnEmpty set it also shows the error for an empty number.
            if (isFormValid()) {
                Utils.hideSoftKeyboard(etPhoneField)
                (viewModel as AuthViewModel).apply {
                    // The account-status check is issued before OTP generation, and both use the
                    // raw field text. Only the generateOtp result is observed in this fragment.
                    checkAccountStatusWithPhone(etPhoneField.text.toString())
                    generateSmsOtp(etPhoneField.text.toString())
                }
            }
        }

        tvSignUp = view.findViewById(R.id.tv_sign_up)
        tvSignUp.setText(getSignUpText())
        // The transparent highlight hides the background flash when the link is pressed.
        tvSignUp.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan added
        // in getSignUpText.
        tvSignUp.movementMethod = LinkMovementMethod()

        customErrorSnackHelper = CustomErrorSnackHelper(view)
        flLoader = view.findViewById(R.id.fl_loader)
    }

    /**
     * Validates the phone field.
     * @return true if form is valid otherwise false.
     */
    private fun isFormValid(): Boolean {
        // Validity comes entirely from the phone field's own isValid check.
        return etPhoneField.isValid(true)
    }

    /**
     * Creates a styled "Sign up" text with clickable functionality.
     * @return a [SpannableString] containing the styled "Sign up" text.
     */
    private fun getSignUpText(): SpannableString {
        // getText returns a SpannedString only when the resource contains markup; a plain string
        // resource would make this cast throw ClassCastException.
        val signup = getText(R.string.need_account_str) as SpannedString
        //populate any string with annotation span
        val annotations = signup.getSpans(
            0, signup.length, Annotation::class.java
        )
        val spannable = SpannableString(signup)
        for (annotation in annotations) {
            // Only annotations whose value is special_clickable are styled, and any others are
            // ignored. For example, an annotation covering characters 17 to 24 gets both the bold
            // span and the click span over exactly that range.
            if (annotation.value == "special_clickable") {
                spannable.setSpan(
                    StyleSpan(
                        ResourcesCompat.getFont(
                            requireContext(),
                            com.talrinia.pm.R.font.empg_bold
                        )?.style ?: Typeface.BOLD
                    ), signup.getSpanStart(annotation), signup.getSpanEnd(annotation), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        (activity as? KeyCloakAuthActivity)?.openSignUpFragment()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Overrides the default link styling: the text takes the primary color and
                        // loses its underline.
                        ds.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                        ds.isUnderlineText = false
                    }
                }, signup.getSpanStart(annotation), signup.getSpanEnd(annotation), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    /** Observes data from the viewModel and handles the different request states. */
    private fun attachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view goes below STARTED and restarted when it
            // returns. Because collectLatest is used, a new emission cancels handling of the
            // previous one.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.generateOtp.collectLatest { result ->
                        val data = result.data ?: return@collectLatest
                        when (data) {
                            is ApiLoading -> {
                                disableInputs()
                                showLoader()
                            }

                            is ApiError -> {
                                hideLoader()
                                enableInputs()
                                // The snack helper receives whether the error code was 401 as a
                                // separate flag.
                                customErrorSnackHelper.showSnack(getString(data.errorMessageResId), data.code == 401)
                            }

                            is ApiSuccess<*> -> {
                                hideLoader()
                                enableInputs()
                                val bottomSheet = OtpVerificationBottomSheet().apply {
                                    // The OTP sheet receives the number under the phone_number
                                    // key, taken from the field at the moment the success arrives.
                                    arguments = bundleOf("phone_number" to etPhoneField.text.toString())
                                }
                                bottomSheet.show(childFragmentManager, null)
                                keyCloakPhoneOtpBottomSheet = bottomSheet

                                // The callback is set after show is called, which works as long as
                                // the sheet fires it only later, on verification.
                                keyCloakPhoneOtpBottomSheet?.onSuccess = {
                                    getNameIfNewlyRegistered()
                                }
                            }
                        }
                    }
                }

                launch {
                    viewModel.updateName.collectLatest { result ->
                        val data = result.data ?: return@collectLatest
                        when (data) {
                            is ApiLoading -> {
                                showLoader()
                                disableInputs()
                            }

                            is ApiError, is ApiSuccess<*> -> {
                                // Both outcomes end the flow, so the loader is never hidden here;
                                // control passes to the activity instead.
                                navigateBack()
                            }
                        }
                    }
                }
            }
        }
    }

    /** Disables view inputs to block user interactions. */
    private fun disableInputs() {
        toggleInputs(false)
    }

    /** Enables view inputs to allow user interactions. */
    private fun enableInputs() {
        toggleInputs(true)
    }

    /** Checks if user is newly registered and shows the name input view. */
    private fun getNameIfNewlyRegistered() {
        // The view model decides whether the account is new. Existing accounts skip the name
        // prompt and finish straight away.
        if (viewModel.isNewlyRegistered()) {
            showNameInputBottomSheet()
        } else {
            navigateBack()
        }
    }

    /**
     * Toggles the enabled state of interactive UI elements.
     * @param isEnabled True to enable, false to disable.
     */
    private fun toggleInputs(isEnabled: Boolean) {
        etPhoneField.isEnabled = isEnabled
        tvContinueButton.isEnabled = isEnabled
        // The sign-up link is locked as well, so it cannot be used while a request is in flight.
        tvSignUp.isEnabled = isEnabled
    }

    /** Notifies the auth activity that the user has logged in. */
    private fun navigateBack() {
        (activity as? KeyCloakAuthActivity)?.onUserLoggedIn(null)
    }

    /** Shows the loader. */
    private fun showLoader() {
        flLoader.visibility = View.VISIBLE
    }

    /** Hides the loader. */
    private fun hideLoader() {
        flLoader.visibility = View.GONE
    }

    /** Displays the bottom sheet for user name input. */
    private fun showNameInputBottomSheet() {
        val nameInputBottomSheet = NameInputDialog(requireContext())
        // Skipping finishes sign-in without a name. Submitting instead sends the name to
        // updateName, and the observer on that flow then finishes.
        nameInputBottomSheet.onSkip = { navigateBack() }
        nameInputBottomSheet.onSubmit = { name ->
            viewModel.updateName(name)
        }
        nameInputBottomSheet.show()
    }

    /**
     * Checks whether a previous OTP can be used for the phone number.
     * @return True if the previous OTP can be used and the OTP bottom sheet exists, false otherwise.
     */
    private fun canUsePreviousOtp(): Boolean {
        // Requires both that the view model accepts the trimmed number and that an OTP sheet has
        // already been created in this fragment instance.
        return (viewModel as AuthViewModel).canUsePreviousOtp(etPhoneField.text.toString().trim()) && keyCloakPhoneOtpBottomSheet != null
    }
}
