/*
 * Shows a confirmation screen for a new account found through social sign-in, using the
 * SocialLoginInfo passed in the fragment arguments, and starts the login when the user agrees.
 * onCreate reads the arguments, then onViewCreated binds the views and starts collecting two
 * view-model flows. The first flow drives the loader, input lock and error snackbar for the social
 * login. On success it calls updateName, and the second flow waits for that result before handing
 * control to the host activity through onUserLoggedIn(null).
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
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bayut.bayuteg.R
import com.ixrotor.main.keycloak.data.SocialLoginInfo
import com.ixrotor.main.keycloak.ui.activity.KeyCloakAuthActivity
import com.ixrotor.main.keycloak.ui.viewmodels.DefaultKeyCloakViewModel
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.InsetHelper
import com.eyalbira.loadingdots.LoadingDots
import com.talrinia.common.util.setSafeClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SocialNewAccountFragment : BaseFragment<DefaultKeyCloakViewModel, ViewDataBinding>() {
    private lateinit var ivBack: ImageView
    private lateinit var vBackground: View
    private lateinit var llWelcomeContainer: LinearLayout
    private lateinit var tvInitial: TextView
    private lateinit var tvName: TextView
    private lateinit var tvEmail: TextView
    private lateinit var tvNotYouButton: TextView
    private lateinit var tvCreateAccountButton: TextView
    private lateinit var loadingDots: LoadingDots
    private lateinit var tvLogIn: TextView
    internal lateinit var customErrorSnackHelper: CustomErrorSnackHelper
    /**
     * Read in onCreate, so it is set before initUi uses it; null when the arguments lack
     * SOCIAL_LOGIN_INFO, in which case the texts stay empty.
     */
    internal var socialLoginInfo: SocialLoginInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        socialLoginInfo = arguments?.getParcelable(SOCIAL_LOGIN_INFO)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_key_cloak_social_login_new_account

    override fun getViewModel(): Class<DefaultKeyCloakViewModel> =
        DefaultKeyCloakViewModel::class.java

    override fun isStatusBarContentLight(currentTheme: Int): Boolean = true

    override fun getStatusBarBgColor(): Int = com.talrinia.login.R.color.transparent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? KeyCloakAuthActivity)?.let {
            // Copied only when the host is a KeyCloakAuthActivity; under any other host the view
            // model keeps its own authSource.
            viewModel.authSource = it.authSource
        }
        // initUi must run first, because the observers touch the lateinit views and
        // customErrorSnackHelper and would throw if those were still unset.
        initUi(view)
        attachObservers()

        // Shared-element transition names; the two views can only animate across screens while
        // these names stay unique in the hierarchy.
        ViewCompat.setTransitionName(vBackground, "social_new_account_background")
        ViewCompat.setTransitionName(llWelcomeContainer, "social_new_account_welcome_container")

        with(InsetHelper) {
            applyInsetMargin(ivBack, true, false, false, false)
            applyInsetMargin(tvLogIn, false, true, false, false)
        }
    }

    private fun initUi(view: View) {
        ivBack = view.findViewById(com.talrinia.login.R.id.iv_back)
        ivBack.setSafeClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        vBackground = view.findViewById(R.id.v_background)
        llWelcomeContainer = view.findViewById(R.id.ll_welcome_container)

        tvInitial = view.findViewById(R.id.tv_initial)
        // Takes the first character of the name, so "Sara" gives "S"; a null or empty name leaves
        // the initial empty.
        tvInitial.text = socialLoginInfo?.name?.firstOrNull()?.toString()
        tvName = view.findViewById(R.id.tv_name)
        tvName.text = socialLoginInfo?.name
        tvEmail = view.findViewById(R.id.tv_email)
        tvEmail.text = socialLoginInfo?.email

        tvNotYouButton = view.findViewById(R.id.tv_not_you_button)
        tvNotYouButton.setSafeClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        tvCreateAccountButton = view.findViewById(R.id.tv_create_account_button)
        tvCreateAccountButton.setSafeClickListener {
            // Only the exact lowercase "google" selects Google; any other provider, including
            // null, goes to loginWithFacebook.
            val isGoogleSignIn = socialLoginInfo?.provider == "google"
            // A missing token is sent as "" rather than null.
            val token = socialLoginInfo?.token.orEmpty()
            with(viewModel) {
                if (isGoogleSignIn) {
                    loginWithGoogle(token)
                } else {
                    loginWithFacebook(token)
                }
            }
        }

        loadingDots = view.findViewById(R.id.loading_dots)

        tvLogIn = view.findViewById(R.id.tv_log_in)
        tvLogIn.text = getLogInText()
        // ClickableSpan only receives taps when the TextView has a LinkMovementMethod; the
        // transparent highlight hides the tap colour on the clickable text.
        tvLogIn.movementMethod = LinkMovementMethod()
        tvLogIn.highlightColor = Color.TRANSPARENT

        // Built after the view is inflated because the snackbar attaches to this fragment's root
        // view.
        customErrorSnackHelper = CustomErrorSnackHelper(view)
    }

    private fun attachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled on STOPPED.
            // The two child launches keep both flows collecting at the same time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.socialLogin.collectLatest {
                        // Items whose data is null are skipped, so no state change happens until a
                        // loading, error or success result arrives.
                        when (val result = it.data ?: return@collectLatest) {
                            is ApiLoading -> {
                                showLoader()
                                disableInput()
                                customErrorSnackHelper.hideSnack()
                            }

                            is ApiError -> {
                                hideLoader()
                                enableInput()

                                val errorMessage = getString(result.errorMessageResId)
                                customErrorSnackHelper.showSnack(errorMessage)
                            }

                            is ApiSuccess<*> -> {
                                with(viewModel) {
                                    // The name update's result is handled by the second collector,
                                    // which finishes the flow.
                                    enableEmailAlert()
                                    updateName(socialLoginInfo?.name.orEmpty())
                                }
                            }
                        }
                    }
                }
                launch {
                    viewModel.updateName.collectLatest {
                        // Loading is ignored, and both error and success call
                        // onUserLoggedIn(null), so a failed name update still completes the login.
                        when (val result = it.data ?: return@collectLatest) {
                            is ApiLoading -> {}
                            is ApiError,
                            is ApiSuccess<*> -> (activity as? KeyCloakAuthActivity)?.onUserLoggedIn(null)
                        }
                    }
                }
            }
        }
    }

    internal fun enableInput() = toggleInputs(enable = true)

    internal fun disableInput() = toggleInputs(enable = false)

    /**
     * The back arrow is not in this set, so it stays usable while a request runs.
     */
    private fun toggleInputs(enable: Boolean) {
        tvNotYouButton.isEnabled = enable
        tvCreateAccountButton.isEnabled = enable
        tvLogIn.isEnabled = enable
    }

    private fun getLogInText(): SpannableString {
        // The string resource must contain annotation markup, because only then does getText
        // return a SpannedString; for a plain string the cast throws.
        val text = getText(R.string.have_an_account_log_in) as SpannedString
        val annotations = text.getSpans(0, text.length, Annotation::class.java)

        val spannableText = SpannableString(text)
        for (annotation in annotations) {
            // Only annotations whose value is "special_clickable" get spans. Their start and end
            // offsets from the source text are still valid in the copy, since its characters are
            // identical.
            if (annotation.value == "special_clickable") {
                val boldTypeface = ResourcesCompat.getFont(requireContext(), com.talrinia.pm.R.font.empg_bold)
                // Only the style of the loaded font is applied, not the font itself; if the font
                // cannot be loaded, plain BOLD is used.
                val boldSpan = StyleSpan(boldTypeface?.style ?: Typeface.BOLD)
                spannableText.setSpan(boldSpan, text.getSpanStart(annotation), text.getSpanEnd(annotation), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }

                    // Replaces the default link look with colorPrimary and no underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.apply {
                            color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                            isUnderlineText = false
                        }
                    }
                }
                spannableText.setSpan(clickableSpan, text.getSpanStart(annotation), text.getSpanEnd(annotation), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return spannableText
    }

    internal fun showLoader() {
        // Clearing the label lets the dots show in place of the button text; hideLoader restores
        // the fixed create-account string, not any earlier text.
        tvCreateAccountButton.text = ""
        loadingDots.visibility = View.VISIBLE
    }

    internal fun hideLoader() {
        tvCreateAccountButton.text = getString(R.string.agree_and_create_account)
        loadingDots.visibility = View.GONE
    }

    companion object {
        /**
         * Argument key that callers must use to pass the SocialLoginInfo parcelable.
         */
        const val SOCIAL_LOGIN_INFO = "social_login_info"
    }
}
