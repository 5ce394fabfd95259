/*
 * Shows the screen that confirms a magic sign-in link was emailed and counts down until the link
 * can be resent. On view creation it binds the views and starts collecting two view-model flows
 * while the view is at least STARTED. It starts the timer only if none is running. Timer ticks
 * feed updateResendTimer, which enables or disables the resend button. Resending calls
 * sendMagicLink, whose loading, error and success states switch the loader, button and snack, and
 * a success restarts the timer. An annotated part of the sign-up prompt asks the hosting activity
 * to open sign-up.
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

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.bayut.bayuteg.R
import com.ixrotor.main.keycloak.ui.activity.KeyCloakAuthActivity
import com.ixrotor.main.keycloak.ui.viewmodels.DefaultKeyCloakViewModel
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.SafeClickListener

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MagicLinkSentFragment : BaseFragment<DefaultKeyCloakViewModel, ViewDataBinding>() {

    override fun getViewModel(): Class<DefaultKeyCloakViewModel> {
        return DefaultKeyCloakViewModel::class.java
    }

    override fun getLayoutRes(): Int {
            return R.layout.fragment_key_cloak_magic_link_email_sent
        }

    private lateinit var ivBack: ImageView
    private lateinit var llWelcomeContainer: LinearLayout
    private lateinit var tvResendButton: TextView
    private lateinit var tvSignUp: TextView
    private lateinit var tvResendTimer: TextView
    private lateinit var tvSubtitle: TextView
    private lateinit var vBackground: View
    private lateinit var flLoader: View
    /**
     * Created in initUi, so it must not be used before the view exists.
     */
    lateinit var customErrorSnackHelper: CustomErrorSnackHelper

    companion object {
        /**
         * Argument key for the address shown in the subtitle and sent again on resend.
         */
        const val EMAIL = "email"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? KeyCloakAuthActivity)?.let {
            // Copied only when the host is KeyCloakAuthActivity; under any other host the view
            // model keeps its own authSource.
            viewModel.authSource = it.authSource
        }
        // initUi must run before attachObservers, because the collectors touch lateinit views and
        // the snack helper, which throw if not yet assigned.
        initUi(view)
        attachObservers()
        // Fixed transition names let a shared-element transition pair these views with views of
        // the same name on another screen.
        ViewCompat.setTransitionName(vBackground, "magic_link_sent_background")
        ViewCompat.setTransitionName(llWelcomeContainer, "magic_link_sent_welcome_container")

        InsetHelper.applyInsetPadding(view, false, true, false, false)
        InsetHelper.applyInsetMargin(ivBack, true, false, false, false)

        // Avoids restarting a countdown that is still running, for example when the view is
        // recreated while the view model keeps its timer.
        if (!viewModel.isTimerRunning()) {
            viewModel.startTimer()
        }
    }

    private fun initUi(view: View) {
        ivBack = view.findViewById(com.talrinia.login.R.id.iv_back)
        ivBack.setOnClickListener(
            SafeClickListener {
                (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
            }
        )
        vBackground = view.findViewById(R.id.v_background)
        llWelcomeContainer = view.findViewById(R.id.ll_welcome_container)
        tvSubtitle = view.findViewById(R.id.tv_info_1)
        // A missing argument becomes an empty string, so the subtitle still formats.
        val email = arguments?.getString(EMAIL) ?: ""
        // Legacy HTML parsing renders the markup held in the string resource around the inserted
        // email.
        tvSubtitle.text = HtmlCompat.fromHtml(getString(R.string.magic_link_info_1, email), HtmlCompat.FROM_HTML_MODE_LEGACY)
        tvResendTimer = view.findViewById(R.id.tv_info_3)
        tvResendButton = view.findViewById(R.id.tv_resend_button)
        tvResendButton.setOnClickListener(
            SafeClickListener {
                // The argument is read again at click time, and an absent one is sent as an empty
                // string.
                viewModel.sendMagicLink(arguments?.getString(EMAIL) ?: "")
            }
        )
        tvSignUp = view.findViewById(R.id.tv_sign_up)
        tvSignUp.text = getSignUpText()
        // Stops a coloured highlight from flashing over the link when it is tapped.
        tvSignUp.highlightColor = Color.TRANSPARENT
        // Without a LinkMovementMethod the ClickableSpan in this text would never receive taps.
        tvSignUp.movementMethod = LinkMovementMethod()
        customErrorSnackHelper = CustomErrorSnackHelper(view)
        flLoader = view.findViewById(R.id.fl_loader)
    }

    private fun attachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched on
            // restart, so no view is updated while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.timerFlow.collectLatest { seconds ->
                        updateResendTimer(seconds)
                    }
                }
                launch {
                    // Events whose data is null are skipped without touching the UI.
                    viewModel.magicLink.collectLatest { uiEvent ->
                        val value = uiEvent.data ?: return@collectLatest
                        when (value) {
                            is ApiLoading -> {
                                showLoader()
                                disableInputs()
                                // Clears an error snack left by an earlier failed attempt.
                                customErrorSnackHelper.hideSnack()
                            }

                            is ApiError -> {
                                hideLoader()
                                enableInputs()
                                val message = getString(value.errorMessageResId)
                                customErrorSnackHelper.showSnack(message)
                            }

                            is ApiSuccess<*> -> {
                                hideLoader()
                                enableInputs()
                                // Restarting the countdown makes the next timer tick disable the
                                // button again.
                                viewModel.startTimer()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both these helpers and updateResendTimer set isEnabled, so whichever runs last decides the
     * button state.
     */
    fun disableInputs() {
        tvResendButton.isEnabled = false
    }

    fun enableInputs() {
        tvResendButton.isEnabled = true
    }

    // Makes the annotated part of the sign-up prompt bold and clickable.
    private fun getSignUpText(): SpannableString {
        // getText yields a SpannedString only when the resource carries markup such as annotation
        // tags, and this cast relies on that.
        val text = getText(R.string.need_account_str) as SpannedString
        val annotations = text.getSpans(0, text.length, Annotation::class.java)
        val spannableString = SpannableString(text)
        for (annotation in annotations) {
            // Only the annotation value is checked, not its key, and annotations with other values
            // are left unstyled.
            if (annotation.value == "special_clickable") {
                val typeFace = ResourcesCompat.getFont(requireContext(), com.talrinia.pm.R.font.empg_bold)
                // Only the loaded font's style flag is applied, not the font itself, and it falls
                // back to BOLD if the font cannot be loaded.
                spannableString.setSpan(
                    StyleSpan(typeFace?.style ?: Typeface.BOLD),
                    text.getSpanStart(annotation),
                    text.getSpanEnd(annotation),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Covers the same range as the bold span, so exactly the emphasised words are
                // tappable.
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            (activity as? KeyCloakAuthActivity)?.openSignUpFragment()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // Overrides the default link look with the primary colour and no
                            // underline.
                            ds.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                            ds.isUnderlineText = false
                        }
                    },
                    text.getSpanStart(annotation),
                    text.getSpanEnd(annotation),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }

    // -1 means the countdown is over and the link can be sent again.
    fun updateResendTimer(seconds: Int) {
        if (seconds == -1) {
            tvResendTimer.text = getString(R.string.magic_link_info_4)
            tvResendButton.isEnabled = true
            // The button's enabled state and its background are switched together so the two
            // always match.
            tvResendButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.primary_btn_selector_v1_rounded)
        } else {
            // For example, 42 is formatted into the countdown text as "42", and the button stays
            // disabled with the disabled background.
            tvResendTimer.text =
                HtmlCompat.fromHtml(getString(R.string.magic_link_info_3, seconds.toString()), HtmlCompat.FROM_HTML_MODE_LEGACY)
            tvResendButton.isEnabled = false
            tvResendButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.primary_btn_selector_v1_rounded_disabled)
        }
    }

    fun showLoader() {
        flLoader.visibility = View.VISIBLE
    }

    fun hideLoader() {
        flLoader.visibility = View.GONE
    }

    /**
     * Leaves the status bar transparent over this screen.
     */
    override fun getStatusBarBgColor(): Int =
        com.talrinia.login.R.color.transparent

    /**
     * Always asks for light status-bar content, whatever the night mode.
     */
    override fun isStatusBarContentLight(currentNightMode: Int): Boolean {
        return true
    }
}
