/*
 * Shows the sign-in options screen and turns view-model flows into loader, snackbar and navigation
 * changes. Email taps fetch recent logins, and the result makes the host activity open either the
 * login or the recent-login fragment. Facebook and Google sign-ins both end by storing the social
 * login info and calling checkAccountStatus. That flow then either logs in with the stored token
 * or opens the new-account fragment. initUi must run before attachObservers, because the
 * collectors touch the lateinit views and the snackbar helper that initUi assigns.
 */
package com.ixrotor.main.keycloak.ui.fragment.auth

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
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
import com.airbnb.lottie.LottieAnimationView
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.keycloak.ui.activity.KeyCloakAuthActivity
import com.ixrotor.main.keycloak.ui.viewmodels.DefaultKeyCloakViewModel
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.login.managers.GoogleSDKManager
import com.talrinia.login.utils.ConfigurationLM
import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KeyCloakAuthFragment : BaseFragment<DefaultKeyCloakViewModel, ViewDataBinding>() {

    private lateinit var ivClose: ImageView
    /**
     * Passed with llWelcomeContainer to every activity navigation call, and both get transition
     * names in onViewCreated so the next fragment can animate them.
     */
    lateinit var vBackground: View
    lateinit var llWelcomeContainer: LinearLayout
    private lateinit var llGptContainer: LinearLayout
    private lateinit var flContinueWithEmail: FrameLayout
    private lateinit var flContinueWithPhone: FrameLayout
    private lateinit var flContinueWithMagicLink: FrameLayout
    private lateinit var flContinueWithFacebook: FrameLayout
    private lateinit var flContinueWithGoogle: FrameLayout
    private lateinit var tvSignUp: TextView
    /**
     * Nullable and read with a safe call, so onUserLoggedIn receives null if the layout has no
     * such checkbox.
     */
    var chkMarketingMsgOptIn: CheckBox? = null
    private var tvMarketingMsgOptIn: TextView? = null
    private lateinit var flLoader: FrameLayout
    private lateinit var loaderAnimation: LottieAnimationView

    /**
     * Created in initUi from the fragment's root view; every error path in this fragment reports
     * through it.
     */
    lateinit var customErrorSnackHelper: CustomErrorSnackHelper

    /**
     * Created only on the first Google sign-in attempt.
     */
    private val googleSdkManager: GoogleSDKManager by lazy { GoogleSDKManager() }

    override fun getViewModel(): Class<DefaultKeyCloakViewModel> {
        return DefaultKeyCloakViewModel::class.java
    }

    override fun getLayoutRes() = R.layout.fragment_key_cloak_auth

    override fun getStatusBarBgColor() = com.talrinia.login.R.color.transparent

    override fun isStatusBarContentLight(color: Int) = true

    /**
     * Covers email, Facebook, Google, magic link and the sign-up text, so a pending request cannot
     * start a second flow from those controls.
     */
    private fun toggleInputs(isEnabled: Boolean) {
        flContinueWithEmail.isEnabled = isEnabled
        flContinueWithFacebook.isEnabled = isEnabled
        flContinueWithGoogle.isEnabled = isEnabled
        flContinueWithMagicLink.isEnabled = isEnabled
        tvSignUp.isEnabled = isEnabled
    }

    fun disableInputs() {
        toggleInputs(false)
    }

    fun enableInputs() {
        toggleInputs(true)
    }

    /**
     * Rewinding to progress 0 makes each show restart the animation from its first frame instead
     * of resuming mid-loop.
     */
    fun showLoader() {
        flLoader.visibility = View.VISIBLE
        loaderAnimation.progress = 0f
        loaderAnimation.playAnimation()
    }

    /**
     * Cancelling stops the animation from running while its container is gone.
     */
    fun hideLoader() {
        flLoader.visibility = View.GONE
        loaderAnimation.cancelAnimation()
    }

    private fun attachObservers() {
        // Collection is tied to the view lifecycle and restarts on each STARTED, so collectors
        // stop when the view stops and never outlive the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Each flow gets its own child coroutine, because collectLatest suspends for good
                // and would block any collector placed after it.
                launch {
                    viewModel.recentLogins.collectLatest {
                        // A null event or an event without data is skipped; any state other than
                        // loading or success falls into the empty else branch.
                        val data = it?.data ?: return@collectLatest

                        when (data) {
                            is ApiLoading -> {
                                showLoader()
                                disableInputs()

                                customErrorSnackHelper.hideSnack()
                            }

                            is ApiSuccess -> {
                                // Example: an empty success list opens the plain login fragment,
                                // while a list with two entries is handed to the recent-login
                                // fragment.
                                if (data.data.isEmpty()) {
                                    (activity as? KeyCloakAuthActivity)?.openLoginFragment(
                                        vBackground,
                                        llWelcomeContainer
                                    )
                                } else {
                                    (activity as? KeyCloakAuthActivity)?.openRecentLoginFragment(
                                        vBackground,
                                        llWelcomeContainer,
                                        data.data
                                    )
                                }
                            }

                            else -> {}
                        }
                    }
                }

                launch {
                    viewModel.loginWithFacebook.collectLatest {
                        val data = it.data ?: return@collectLatest

                        when (data) {
                            is ApiLoading -> {
                                showLoader()
                                disableInputs()

                                customErrorSnackHelper.hideSnack()
                            }

                            is ApiError -> {
                                hideLoader()
                                enableInputs()

                                customErrorSnackHelper.showSnack(data.message)
                            }

                            is ApiSuccess<*> -> {
                                // The success payload is read as a map keyed by fb_email,
                                // facebook_input_token and fb_username.
                                val result = data.data as HashMap<*, *>

                                val fbEmail = result["fb_email"] as String?

                                if (fbEmail.isNullOrEmpty()) {
                                    hideLoader()
                                    enableInputs()

                                    customErrorSnackHelper.showSnack("Email address is required")
                                } else {
                                    // A missing token or user name is stored as an empty string
                                    // rather than aborting.
                                    val inputToken = result["facebook_input_token"] as String? ?: ""
                                    val fbDisplayName = result["fb_username"] as String? ?: ""

                                    viewModel.saveSocialLoginInfo(
                                        inputToken,
                                        fbDisplayName,
                                        fbEmail,
                                        "facebook"
                                    )

                                    // The lookup result arrives in the checkAccountStatus
                                    // collector, which finishes the Facebook path.
                                    viewModel.checkAccountStatus(fbEmail)
                                }
                            }
                        }
                    }
                }

                launch {
                    viewModel.socialLogin.collectLatest {
                        val data = it.data ?: return@collectLatest

                        when (data) {
                            is ApiLoading -> {
                                showLoader()
                                disableInputs()

                                customErrorSnackHelper.hideSnack()
                            }

                            is ApiError -> {
                                hideLoader()
                                enableInputs()

                                // Unlike the Facebook collector, this error carries a string
                                // resource id that is resolved here.
                                customErrorSnackHelper.showSnack(getString(data.errorMessageResId))
                            }

                            is ApiSuccess<*> -> {
                                (activity as? KeyCloakAuthActivity)?.onUserLoggedIn(
                                    chkMarketingMsgOptIn?.isChecked
                                )
                            }
                        }
                    }
                }

                launch {
                    viewModel.checkAccountStatus.collectLatest { event ->
                        val data = event.data ?: return@collectLatest

                        when (data) {
                            is ApiLoading -> {
                                showLoader()
                                disableInputs()
                            }

                            is ApiError -> {
                                hideLoader()
                                enableInputs()

                                customErrorSnackHelper.showSnack(getString(data.errorMessageResId))
                            }

                            is ApiSuccess -> {
                                // For an existing account the token saved earlier is replayed
                                // against the matching provider. Example: provider "google" calls
                                // loginWithGoogle. Any other provider, or null info, calls
                                // loginWithFacebook.
                                if (data.data.doesAccountExist) {
                                    val socialLoginInfo = viewModel.socialLoginInfo

                                    val isGoogleSignIn = socialLoginInfo?.provider == "google"
                                    // A missing token becomes an empty string.
                                    val accessToken = socialLoginInfo?.token ?: ""

                                    if (isGoogleSignIn) {
                                        viewModel.loginWithGoogle(accessToken)
                                    } else {
                                        viewModel.loginWithFacebook(accessToken)
                                    }
                                } else {
                                    // No login happens for a new account, so the inputs are
                                    // restored before the activity shows the new-account screen
                                    // with the saved social info.
                                    hideLoader()
                                    enableInputs()

                                    (activity as? KeyCloakAuthActivity)
                                        ?.openKeyCloakSocialLoginNewAccountFragment(
                                            viewModel.socialLoginInfo!!,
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? KeyCloakAuthActivity)?.let {
            // The auth source is copied from the host activity only when the host is
            // KeyCloakAuthActivity; otherwise the view model keeps its own value.
            viewModel.authSource = it.authSource
        }

        // initUi assigns the views and the snack helper that the observers use, so it must come
        // first.
        initUi(view)
        attachObservers()

        // These names must match the shared-element names the destination fragments expect for
        // vBackground and llWelcomeContainer.
        ViewCompat.setTransitionName(vBackground, "auth_background")
        ViewCompat.setTransitionName(llWelcomeContainer, "auth_welcome_container")
        InsetHelper.applyInsetPadding(view, false, true, false, false)
        InsetHelper.applyInsetMargin(ivClose, true, false, false, false)
    }

    private fun getSignUpText(): SpannableString {
        // Text is fetched with getText so that its annotation spans survive. The cast needs a
        // string resource that contains markup; a plain string would not be a SpannedString.
        val text = getText(R.string.need_account_str) as SpannedString
        val annotations =
            text.getSpans(0, text.length, android.text.Annotation::class.java)
        val spannableString = SpannableString(text)
        for (annotation in annotations) {
            // Only annotations whose value is special_clickable are styled; any other value is
            // left as plain text.
            when (annotation.value) {
                "special_clickable" -> {
                    val boldFont =
                        ResourcesCompat.getFont(requireContext(), com.talrinia.pm.R.font.empg_bold)
                    // If the font cannot be loaded, its style falls back to bold.
                    spannableString.setSpan(
                        StyleSpan(boldFont?.style ?: android.graphics.Typeface.BOLD),
                        text.getSpanStart(annotation),
                        text.getSpanEnd(annotation),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // A tap on the annotated range asks the activity to open the sign-up fragment.
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            (activity as? KeyCloakAuthActivity)?.openSignUpFragment()
                        }

                        // The link is drawn in the primary colour, and the default underline is
                        // turned off.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                            ds.isUnderlineText = false
                        }
                    }
                    // The click span uses the same start and end as the bold span, so the bold and
                    // tappable ranges are the same.
                    spannableString.setSpan(
                        clickableSpan,
                        text.getSpanStart(annotation),
                        text.getSpanEnd(annotation),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return spannableString
    }

    private fun startGoogleSignIn() {
        // The connectivity check runs before the SDK is used, so offline taps only show a snack.
        if (viewModel.isConnectedToInternet()) {
            googleSdkManager.loginWithGoogle(this)
        } else {
            customErrorSnackHelper.showSnack(getString(R.string.internet_error_snack))
        }
    }

    private fun startFacebookSignIn() {
        if (viewModel.isConnectedToInternet()) {
            // The Facebook SDK is started only when the app id is configured; otherwise a generic
            // error snack is shown, separate from the offline message.
            if (ConfigurationLM.FACEBOOK_APP_ID.isNotEmpty()) {
                viewModel.loginWithFacebookSdk(this)
            } else {
                customErrorSnackHelper.showSnack(
                    getString(com.talrinia.login.R.string.something_went_wrong_try_again),
                    true
                )
            }
        } else {
            customErrorSnackHelper.showSnack(getString(R.string.internet_error_snack))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 110 is the request code of the Google sign-in flow
        if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK) {
                showLoader()

                val task = GoogleSignIn.getSignedInAccountFromIntent(data)

                // If the task failed, the loader is hidden and the inputs are left as they were.
                if (task.isSuccessful) {
                    // GoogleAuthUtil.getToken blocks on network I/O and must not run on the main
                    // thread, so the token is fetched on the IO dispatcher.
                    lifecycleScope.launch(Dispatchers.IO) {
                        try {
                        val account = task.result.account
                        // A result without an account yields a null token, which is stored as an
                        // empty string.
                        val token = account?.let {
                            com.google.android.gms.auth.GoogleAuthUtil.getToken(
                                requireContext(),
                                it,
                                "oauth2:profile"
                            )
                        }

                        viewModel.saveSocialLoginInfo(
                            token ?: "",
                            task.result.displayName ?: "",
                            task.result.email ?: "",
                            "google"
                        )

                        // As in the Facebook path, the account lookup decides between logging in
                        // and creating an account.
                        viewModel.checkAccountStatus(task.result.email ?: "")
                        } catch (e: Exception) {
                            // The catch switches back to the main dispatcher, because views may
                            // only be touched on that thread.
                            withContext(Dispatchers.Main) {
                                hideLoader()
                                customErrorSnackHelper.showSnack(
                                    getString(com.talrinia.login.R.string.something_went_wrong_try_again),
                                    true
                                )
                            }
                        }
                    }
                } else {
                    hideLoader()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun initUi(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        ivClose.setSafeClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        vBackground = view.findViewById(R.id.v_background)
        llWelcomeContainer = view.findViewById(R.id.ll_welcome_container)
        llGptContainer = view.findViewById(R.id.ll_gpt_container)
        // The GPT container is shown only when the flow-type argument equals the FlowTypeEnum
        // value; a missing argument hides it.
        val isBayutGpt =
            arguments?.getString(AnalyticsEventParam.FLOW_TYPE.value) == FlowTypeEnum.FLOW_TYPE_BAYUTGPT.value
        llGptContainer.visibility = if (isBayutGpt) View.VISIBLE else View.GONE

        flContinueWithEmail = view.findViewById(R.id.fl_continue_with_email)
        flContinueWithEmail.setSafeClickListener {
            // The tap only starts the fetch; navigation is decided in the recentLogins collector.
            viewModel.fetchRecentLogins()
        }

        flContinueWithFacebook = view.findViewById(R.id.fl_continue_with_facebook)
        // The Facebook, Google and phone buttons are shown or hidden from view-model flags. Email
        // and magic link keep their layout visibility.
        flContinueWithFacebook.visibility =
            if (viewModel.isFacebookLoginEnabled()) View.VISIBLE else View.GONE
        flContinueWithFacebook.setSafeClickListener {
            startFacebookSignIn()
        }

        flContinueWithGoogle = view.findViewById(R.id.fl_continue_with_google)
        flContinueWithGoogle.visibility =
            if (viewModel.isGoogleLoginEnabled()) View.VISIBLE else View.GONE
        flContinueWithGoogle.setSafeClickListener {
            startGoogleSignIn()
        }

        flContinueWithPhone = view.findViewById(R.id.fl_continue_with_phone)
        flContinueWithPhone.visibility =
            if (viewModel.isPhoneLoginEnabled()) View.VISIBLE else View.GONE
        flContinueWithPhone.setSafeClickListener {
            (activity as? KeyCloakAuthActivity)?.openContinueWithPhoneFragment(
                vBackground,
                llWelcomeContainer
            )
        }

        flContinueWithMagicLink = view.findViewById(R.id.fl_continue_with_magic_link)
        flContinueWithMagicLink.setSafeClickListener {
            (activity as? KeyCloakAuthActivity)?.openMagicLinkFragment(
                vBackground,
                llWelcomeContainer
            )
        }

        tvSignUp = view.findViewById(R.id.tv_sign_up)
        tvSignUp.text = getSignUpText()
        // LinkMovementMethod is what sends taps to the ClickableSpan. The transparent highlight
        // stops the tapped range from being tinted.
        tvSignUp.highlightColor = Color.TRANSPARENT
        tvSignUp.movementMethod = LinkMovementMethod()

        flLoader = view.findViewById(R.id.fl_loader)
        loaderAnimation = view.findViewById(R.id.loader_animation)

        chkMarketingMsgOptIn = view.findViewById(R.id.chk_markeeting_msg_opt_in)
        tvMarketingMsgOptIn = view.findViewById(R.id.tv_markeeting_msg_opt_in)
        // The opt-in views are only made visible when the boolean resource is true; otherwise they
        // keep whatever visibility the layout gives them.
        if (resources.getBoolean(R.bool.is_marketing_msg_opt_enabled)) {
            chkMarketingMsgOptIn?.visibility = View.VISIBLE
            tvMarketingMsgOptIn?.visibility = View.VISIBLE
        }

        // The helper is bound to the root view, so snacks are attached to this fragment's layout.
        customErrorSnackHelper = CustomErrorSnackHelper(view)
    }
}
