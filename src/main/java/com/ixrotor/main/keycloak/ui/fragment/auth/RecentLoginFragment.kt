/*
 * Shows a list of previously used accounts so the user can sign in again with one tap, or go on to
 * the full login or sign-up screens of KeyCloakAuthActivity. onViewCreated copies the activity's
 * auth source into the view model, binds the views in initUi, and then starts attachObservers.
 * attachObservers collects two view-model flows while the view is at least STARTED. The
 * recent-logins flow refreshes the adapter's list. The login flow shows or hides the loader, locks
 * or unlocks inputs, shows errors in a snack and reports success to the activity. All view fields
 * are lateinit, so they can be used only after initUi has run.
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
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bayut.bayuteg.R
import com.ixrotor.main.keycloak.data.RecentLogin
import com.ixrotor.main.keycloak.ui.activity.KeyCloakAuthActivity
import com.ixrotor.main.keycloak.ui.adapter.RecentLoginAdapter
import com.ixrotor.main.keycloak.ui.viewmodels.DefaultKeyCloakViewModel
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.setSafeClickListener
import kotlinx.coroutines.launch

class RecentLoginFragment : BaseFragment<DefaultKeyCloakViewModel, ViewDataBinding>() {

    private lateinit var ivClose: ImageView
    private lateinit var vBackground: View
    private lateinit var llWelcomeContainer: LinearLayout
    private lateinit var rvRecentLogins: RecyclerView
    private lateinit var flLoginButton: FrameLayout
    private lateinit var tvSignUp: TextView
    private lateinit var flLoader: FrameLayout
    private lateinit var loaderAnimation: LottieAnimationView
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper
    private lateinit var recentLoginAdapter: RecentLoginAdapter

    override fun getLayoutRes() = R.layout.fragment_key_cloak_recent_login

    override fun getViewModel() = DefaultKeyCloakViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? KeyCloakAuthActivity)?.let { viewModel.authSource = it.authSource }
        initUi(view)
        attachObservers()

        // These names go on the same two views that the login button later passes to
        // openLoginFragment, which lets them take part in a shared-element transition.
        ViewCompat.setTransitionName(vBackground, "recent_login_background")
        ViewCompat.setTransitionName(llWelcomeContainer, "recent_login_welcome_container")
        InsetHelper.applyInsetPadding(view, false, true, false, false)
        InsetHelper.applyInsetMargin(ivClose, true, false, false, false)
    }

    override fun getStatusBarBgColor() = com.talrinia.login.R.color.transparent

    override fun isStatusBarContentLight(@ColorInt bgColor: Int) = true

    private fun initUi(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        ivClose.setSafeClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        vBackground = view.findViewById(R.id.v_background)

        llWelcomeContainer = view.findViewById(R.id.ll_welcome_container)

        rvRecentLogins = view.findViewById(R.id.rv_recent_logins)
        rvRecentLogins.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The first list comes from the arguments under RECENT_LOGINS. A missing argument gives an
        // empty list, which the recentLogins flow may fill later.
        val recentLogins = arguments?.getParcelableArrayList<RecentLogin>(RECENT_LOGINS) ?: arrayListOf()
        // Tapping an item passes its RecentLogin to loginViaRecentLogin. The progress of that
        // login comes back through loginFlow.
        recentLoginAdapter = RecentLoginAdapter(recentLogins) {
            viewModel.loginViaRecentLogin(it)
        }
        rvRecentLogins.adapter = recentLoginAdapter

        flLoginButton = view.findViewById(R.id.fl_login_button)
        flLoginButton.setSafeClickListener {
            (activity as? KeyCloakAuthActivity)?.openLoginFragment(vBackground, llWelcomeContainer)
        }

        tvSignUp = view.findViewById(R.id.tv_sign_up)
        tvSignUp.text = getSignUpText()
        // A transparent highlight hides the tap flash on the clickable part. LinkMovementMethod is
        // needed for the ClickableSpan to receive clicks at all.
        tvSignUp.highlightColor = Color.TRANSPARENT
        tvSignUp.movementMethod = LinkMovementMethod()

        flLoader = view.findViewById(R.id.fl_loader)
        loaderAnimation = view.findViewById(R.id.loader_animation)

        customErrorSnackHelper = CustomErrorSnackHelper(view)
    }

    /**
     * Makes each Annotation whose value is "special_clickable" in need_account_str bold and
     * clickable. For example, in "Need an account? Sign up", an annotation around "Sign up" turns
     * only that part into the link. If no annotation matches, the text comes back unstyled.
     */
    private fun getSignUpText(): SpannableString {
        // getText keeps the resource's spans, including Annotation. Positions are read from
        // signUpMessage, while the new spans go on the separate SpannableString copy.
        val signUpMessage = SpannedString(getText(R.string.need_account_str))
        val spans = signUpMessage.getSpans(0, signUpMessage.length, Annotation::class.java)
        val spannableString = SpannableString(signUpMessage)
        for (span in spans) {
            if (span.value == "special_clickable") {
                val fontFamily = ResourcesCompat.getFont(requireContext(), com.talrinia.pm.R.font.empg_bold)
                // Uses the style of the loaded font. If the font cannot be loaded, it falls back
                // to Typeface.BOLD.
                spannableString.setSpan(
                    StyleSpan(fontFamily?.style ?: Typeface.BOLD),
                    signUpMessage.getSpanStart(span),
                    signUpMessage.getSpanEnd(span),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            (activity as? KeyCloakAuthActivity)?.openSignUpFragment()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // The link is drawn in the primary color and without the underline
                            // that ClickableSpan adds by default.
                            ds.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                            ds.isUnderlineText = false
                        }
                    },
                    signUpMessage.getSpanStart(span),
                    signUpMessage.getSpanEnd(span),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }

    private fun attachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.recentLogins.collect {
                        // A null wrapper or a non-success state is ignored. On success, the whole
                        // list is replaced and the adapter is told that everything changed.
                        val response = it?.data
                        if (response is ApiSuccess) {
                            recentLoginAdapter.items.clear()
                            recentLoginAdapter.items.addAll(response.data)
                            recentLoginAdapter.notifyDataSetChanged()
                        }
                    }
                }

                launch {
                    viewModel.loginFlow.collect {
                        // Emissions without data are skipped, so only loading, error and success
                        // reach the when.
                        val event = it.data ?: return@collect
                        when (event) {
                            is ApiLoading -> {
                                // While loading, the loader shows, inputs are locked and any
                                // earlier error snack is hidden.
                                showLoader()
                                disableInputs()
                                customErrorSnackHelper.hideSnack()
                            }
                            is ApiError -> {
                                // Inputs are unlocked before the error is shown, so the user can
                                // pick an account again or retry.
                                hideLoader()
                                enableInputs()
                                val error = getString(event.errorMessageResId)
                                customErrorSnackHelper.showSnack(error)
                            }
                            is ApiSuccess<*> -> {
                                // On success, the UI is restored before the activity is told that
                                // the user has logged in.
                                hideLoader()
                                enableInputs()
                                (activity as? KeyCloakAuthActivity)?.onUserLoggedIn(null)
                            }
                        }
                    }
                }
            }
        }
    }

    fun showLoader() {
        flLoader.visibility = View.VISIBLE
        // Resetting progress makes the animation start from its beginning every time the loader is
        // shown.
        loaderAnimation.progress = 0.0f
        loaderAnimation.playAnimation()
    }

    fun hideLoader() {
        flLoader.visibility = View.GONE
        loaderAnimation.cancelAnimation()
    }

    fun disableInputs() {
        toggleInputs(false)
    }

    fun enableInputs() {
        toggleInputs(true)
    }

    private fun toggleInputs(enable: Boolean) {
        // Only the list and the sign-up link are toggled. ivClose and flLoginButton are never
        // disabled here.
        rvRecentLogins.isEnabled = enable
        tvSignUp.isEnabled = enable
    }

    companion object {
        /**
         * This is the key under which initUi reads the starting list of recent logins from the
         * arguments.
         */
        const val RECENT_LOGINS = "recent_logins"
    }
}
