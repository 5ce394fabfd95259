/*
 * Shows an email form that asks the view model to send a magic sign-in link, and passes the
 * trimmed address to the hosting auth activity once the request succeeds. onViewCreated copies the
 * activity's auth source into the view model, binds the views in initUi, then collects the view
 * model's magicLink events. Loading hides the keyboard, shows the loader and locks the inputs. An
 * error unlocks them and shows a snack. Success moves on to the email-sent screen, passing the
 * background and welcome container as shared views. A tappable span, built from an annotated
 * string resource, opens the sign-up screen.
 */
package com.ixrotor.main.keycloak.ui.fragment.auth

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.TransitionInflater
import com.bayut.bayuteg.R
import com.ixrotor.main.keycloak.ui.activity.KeyCloakAuthActivity
import com.ixrotor.main.keycloak.ui.viewmodels.DefaultKeyCloakViewModel
import com.ixrotor.main.utils.FragmentUtils
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.afterTextChanged
import com.talrinia.common.util.setSafeClickListener
import kotlinx.coroutines.launch
import com.talrinia.login.R.id as ViewIds

class MagicLinkFragment : BaseFragment<DefaultKeyCloakViewModel, ViewDataBinding>() {
    private lateinit var ivBack: ImageView
    lateinit var vBackground: View
    lateinit var llWelcomeContainer: LinearLayout
    lateinit var etEmail: EditText
    private lateinit var tvEmailError: TextView
    private lateinit var tvLoginButton: TextView
    private lateinit var tvSignUp: TextView
    private lateinit var flLoader: View
    /**
     * Created in initUi from the root view, so it exists only after the view is built, and the
     * collector relies on it to hide and show error snacks.
     */
    lateinit var customErrorSnackHelper: CustomErrorSnackHelper

    override fun getViewModel(): Class<DefaultKeyCloakViewModel> = DefaultKeyCloakViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.fragment_key_cloak_magic_link

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before any view exists, so the transition is ready when this screen is
        // entered with shared elements.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(R.transition.auth_transition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        if (activity != null) {
            // The auth source is copied only when the host is a KeyCloakAuthActivity; any other
            // host leaves the view model's value unchanged.
            if (activity is KeyCloakAuthActivity) {
                viewModel.authSource = activity.authSource
            }
        }
        // initUi must run before attachObservers, because the collector reads lateinit views; an
        // early event would otherwise throw UninitializedPropertyAccessException.
        initUi(view)
        attachObservers()
        // The views are named only after initUi has bound them, because the same views are handed
        // on as shared elements when the request succeeds.
        ViewCompat.setTransitionName(vBackground, "magic_link_background")
        ViewCompat.setTransitionName(llWelcomeContainer, "magic_link_welcome_container")

        with(InsetHelper) {
            applyInsetPadding(view, false, true, false, false)
            applyInsetMargin(ivBack, true, false, false, false)
        }
    }

    private fun attachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED; it is cancelled below that
            // state and restarted when the view returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.magicLink.collect { event ->
                    event.data?.apply {
                        when (this) {
                            is ApiLoading -> {
                                FragmentUtils.hideKeyboard(this@MagicLinkFragment)
                                showLoader()
                                disableInputs()
                                // Clears any snack left by an earlier failure as soon as a new
                                // request starts.
                                customErrorSnackHelper.hideSnack()
                            }
                            is ApiError -> {
                                hideLoader()
                                enableInputs()
                                // The snack text comes from a string resource id carried by the
                                // error, not from a message built by the server response.
                                customErrorSnackHelper.showSnack(getString(this.errorMessageResId))
                            }
                            is ApiSuccess<*> -> {
                                hideLoader()
                                enableInputs()
                                val activity = activity
                                if (activity is KeyCloakAuthActivity) {
                                    // The inputs stay disabled while the request is loading, so
                                    // the field still holds the address that was sent when this
                                    // reads it again.
                                    activity.openKeyCloakMagicLinkEmailSentFragment(
                                        etEmail.text.toString().trim(),
                                        vBackground,
                                        llWelcomeContainer
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initUi(view: View) {
        ivBack = view.findViewById(ViewIds.iv_back)
        ivBack.setSafeClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        vBackground = view.findViewById(R.id.v_background)
        llWelcomeContainer = view.findViewById(R.id.ll_welcome_container)

        etEmail = view.findViewById(R.id.et_email_field)
        // Typing only clears the error once the text becomes valid and never shows it, so the
        // error first appears when the button is tapped with an invalid address.
        etEmail.afterTextChanged {
            if (isEmailValid(it.trim())) {
                hideEmailError()
            }
        }
        tvEmailError = view.findViewById(R.id.tv_email_error)

        tvLoginButton = view.findViewById(R.id.tv_login_button)
        tvLoginButton.setSafeClickListener {
            // The request is sent only when validation passes; a failed check shows the inline
            // error instead.
            if (isFormValid()) {
                viewModel.sendMagicLink(etEmail.text.toString().trim())
            }
        }

        tvSignUp = view.findViewById(R.id.tv_sign_up)
        tvSignUp.text = getSignUpText()
        // A transparent highlight stops the TextView tinting the tapped span, and
        // LinkMovementMethod is what sends taps to the ClickableSpan at all.
        tvSignUp.highlightColor = Color.TRANSPARENT
        tvSignUp.movementMethod = LinkMovementMethod()

        customErrorSnackHelper = CustomErrorSnackHelper(view)
        flLoader = view.findViewById(R.id.fl_loader)
    }

    private fun getSignUpText(): SpannableString {
        // The cast holds only while the resource contains markup such as annotation tags; a plain
        // string resource comes back as a String and this line would throw ClassCastException.
        val original = getText(R.string.need_account_str) as SpannedString
        val annotations = original.getSpans(0, original.length, Annotation::class.java)
        val modified = SpannableString(original)
        for (i in annotations) {
            // Only annotations whose value is special_clickable are styled. For example, an
            // annotation covering characters 17 to 24 makes exactly that range bold and tappable,
            // and the rest of the text stays plain.
            if (i.value == "special_clickable") {
                val boldFont: Typeface? =
                    ResourcesCompat.getFont(requireContext(), com.talrinia.pm.R.font.empg_bold)
                modified.setSpan(
                    StyleSpan(boldFont?.style ?: Typeface.BOLD),
                    original.getSpanStart(i),
                    original.getSpanEnd(i),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                modified.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val activity = activity
                            if (activity is KeyCloakAuthActivity) {
                                activity.openSignUpFragment()
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // Replaces the default link look with the primary colour and no
                            // underline.
                            ds.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                            ds.isUnderlineText = false
                        }
                    },
                    original.getSpanStart(i),
                    original.getSpanEnd(i),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return modified
    }

    private fun isEmailValid(value: String) = Patterns.EMAIL_ADDRESS.matcher(value).matches()

    fun enableInputs() {
        toggleInputs(true)
    }

    private fun toggleInputs(enabled: Boolean) {
        etEmail.isEnabled = enabled
        tvLoginButton.isEnabled = enabled
    }

    private fun isFormValid(): Boolean {
        if (isEmailValid(etEmail.text.toString().trim())) {
            hideEmailError()
        } else {
            showEmailError()
        }
        // The result is read back from the error's visibility, which the branch above has just
        // set, so the return value always matches what the user sees.
        return !(tvEmailError.isVisible)
    }

    /**
     * Most callers take the default message; the parameter lets a caller supply other text.
     */
    private fun showEmailError(errorMsg: String = getString(com.talrinia.pm.R.string.STR_VALID_EMAIL_REQUIRED)) {
        tvEmailError.visibility = View.VISIBLE
        tvEmailError.text = errorMsg
        // Swaps the field to the error background, and hideEmailError swaps it back to the default
        // one.
        etEmail.background = ContextCompat.getDrawable(requireContext(), com.talrinia.pm.R.drawable.input_field_container_error)
    }

    private fun hideEmailError() {
        tvEmailError.visibility = View.GONE
        etEmail.background = ContextCompat.getDrawable(requireContext(), com.talrinia.pm.R.drawable.input_field_container_default)
    }

    fun showLoader() {
        flLoader.visibility = View.VISIBLE
    }

    fun hideLoader() {
        flLoader.visibility = View.GONE
    }

    fun disableInputs() {
        toggleInputs(false)
    }

    /**
     * Always reports light status-bar content, whatever colour is passed in.
     */
    override fun isStatusBarContentLight(bgColor: Int): Boolean {
        return true
    }

    override fun getStatusBarBgColor(): Int {
        return com.talrinia.login.R.color.transparent
    }
}
