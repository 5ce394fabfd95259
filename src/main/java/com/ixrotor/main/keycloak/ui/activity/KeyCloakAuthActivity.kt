/*
 * Runs the sign-in flow as a stack of fragments inside one FrameLayout container. On first
 * creation it picks the starting fragment from the auth_flow string in the intent's "data" bundle.
 * After that, the public open methods replace the current screen and push the change onto the back
 * stack, so back navigation returns to the previous step. A fragment-result listener shows a
 * success dialog once a password reset reports success, and onUserLoggedIn ends the flow by
 * broadcasting the login change and returning RESULT_OK to the caller.
 */
package com.ixrotor.main.keycloak.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.keycloak.data.RecentLogin
import com.ixrotor.main.keycloak.data.SocialLoginInfo
import com.ixrotor.main.keycloak.ui.bottomsheets.ResetPasswordSuccessDialog
import com.ixrotor.main.keycloak.ui.fragment.auth.ContinueWithPhoneFragment
import com.ixrotor.main.keycloak.ui.fragment.auth.KeyCloakAuthFragment
import com.ixrotor.main.keycloak.ui.fragment.auth.LoginFragment
import com.ixrotor.main.keycloak.ui.fragment.auth.MagicLinkFragment
import com.ixrotor.main.keycloak.ui.fragment.auth.MagicLinkSentFragment
import com.ixrotor.main.keycloak.ui.fragment.auth.RecentLoginFragment
import com.ixrotor.main.keycloak.ui.fragment.auth.ResetPasswordFragment
import com.ixrotor.main.keycloak.ui.fragment.auth.SignUpFragment
import com.ixrotor.main.keycloak.ui.fragment.auth.SocialNewAccountFragment
import com.ixrotor.main.keycloak.ui.viewmodels.DefaultKeyCloakViewModel
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.PageNamesEnum

/**
 * viewModel is typed by getViewModel and is used here only for the sign-up click event and the
 * marketing-message update on login.
 */
class KeyCloakAuthActivity : BaseActivity<DefaultKeyCloakViewModel, ViewDataBinding>() {

    companion object {
        const val EXTRA_IS_MARKETING_MSG_OPT_IN = "is_marketing_msg_opt_in"
    }

    /**
     * Resolved on first access, so it must not be read before the layout is set; onCreate touches
     * it only after super.onCreate.
     */
    private val flFragmentContainer: FrameLayout by lazy { findViewById(R.id.fl_fragment_container) }

    override fun getLayoutRes(): Int {
        return R.layout.activity_key_cloak_auth
    }

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_LOGIN.value
    }

    override fun getViewModel(): Class<out DefaultKeyCloakViewModel> {
        return DefaultKeyCloakViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // forwards the insets to every child of the container
        ViewCompat.setOnApplyWindowInsetsListener(flFragmentContainer) { v, insets ->
            val group = v as ViewGroup
            // Each child gets the same insets object, so every fragment view in the container sees
            // the full window insets, not just the first child.
            for (i in 0 until group.childCount) {
                group.getChildAt(i).dispatchApplyWindowInsets(insets.toWindowInsets())
            }
            // The insets are returned unchanged, so the container itself neither consumes nor
            // alters them.
            insets
        }
        // On recreation the FragmentManager restores the fragment that was showing, so adding the
        // launcher again would stack a duplicate on top of it.
        if (savedInstanceState == null) {
            // An enter animation of 0 means the first screen appears without sliding in; the other
            // three slots still animate it when it is later replaced or popped.
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(0, R.anim.slide_out_to_left, com.talrinia.login.R.anim.slide_in_from_left, R.anim.slide_out_to_left)
                .add(flFragmentContainer.id, getLauncherFragment(), "")
                .commit()
        }
        // Registered on every onCreate, including recreation, and tied to this activity's
        // lifecycle, so results are delivered only while it is at least started.
        supportFragmentManager.setFragmentResultListener("reset_password_request_key", this) { _, bundle ->
            if (bundle.containsKey("result") && bundle.getBoolean("result")) {
                ResetPasswordSuccessDialog(this).show()
            }
        }
    }

    /**
     * return initial fragment based on the "auth_flow" in the [data] extras
     */
    private fun getLauncherFragment(): Fragment {
        // Example: data = {auth_flow: "recent_login", recent_logins: [...]} selects
        // RecentLoginFragment with just that list; an intent with no "data" bundle yields null
        // here.
        return when (intent?.extras?.getBundle("data")?.getString("auth_flow")) {
            // The null case and the unknown-value case both build the default fragment and hand it
            // the whole "data" bundle, not a single extracted value.
            null -> KeyCloakAuthFragment().apply { arguments = intent?.extras?.getBundle("data") }
            "magic_link" -> MagicLinkFragment()
            "login" -> LoginFragment()
            "social_login_new_account" -> {
                SocialNewAccountFragment().apply {
                    // Only the social_login_info entry is copied into a fresh bundle, so the other
                    // keys in "data" do not reach the fragment.
                    val socialLoginInfo = intent?.extras?.getBundle("data")?.getParcelable<SocialLoginInfo>("social_login_info")
                    arguments = bundleOf("social_login_info" to socialLoginInfo)
                }
            }
            "recent_login" -> {
                RecentLoginFragment().apply {
                    val recentLogins =
                        intent?.extras?.getBundle("data")?.getParcelableArrayList<RecentLogin>("recent_logins")
                    arguments = bundleOf("recent_logins" to recentLogins)
                }
            }
            "continue_with_phone" -> ContinueWithPhoneFragment()
            "sign_up" -> SignUpFragment()
            else -> KeyCloakAuthFragment().apply { arguments = intent?.extras?.getBundle("data") }
        }
    }

    /**
     * fragment transaction with some default animations
     */
    fun FragmentTransaction.addDefaultAnimations(): FragmentTransaction {
        // Order is enter, exit, popEnter, popExit: forward moves slide the new screen in from the
        // right and the old one out to the left, and back navigation reverses the direction.
        return setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, com.talrinia.login.R.anim.slide_in_from_left, R.anim.slide_out_to_right)
    }

    override fun isTrueFullScreen() = true

    override fun getStatusBarBgColor() = com.talrinia.login.R.color.transparent

    override fun isStatusBarContentLight(screenBgColor: Int) = true

    fun openLoginFragment(background: View, welcomeContainer: View) {
        // Each shared element is matched by name to a view in the incoming fragment that carries
        // the same transition name; addToBackStack(null) lets back pop to the previous screen.
        supportFragmentManager.beginTransaction().addDefaultAnimations()
            .addSharedElement(background, "login_background")
            .addSharedElement(welcomeContainer, "login_welcome_container")
            .replace(flFragmentContainer.id, LoginFragment(), "")
            .addToBackStack(null)
            .commit()
    }

    /**
     * The email is passed on even when null, so the reset screen must accept a missing value.
     */
    fun openResetPasswordFragment(email: String?) {
        supportFragmentManager.beginTransaction().addDefaultAnimations()
            .replace(flFragmentContainer.id, ResetPasswordFragment().apply { arguments = bundleOf("email" to email) }, "")
            .addToBackStack(null)
            .commit()
    }

    fun openMagicLinkFragment(background: View, welcomeContainer: View) {
        supportFragmentManager.beginTransaction().addDefaultAnimations()
                .addSharedElement(background, "magic_link_background")
                .addSharedElement(welcomeContainer, "magic_link_welcome_container")
                .replace(flFragmentContainer.id, MagicLinkFragment(), "")
                .addToBackStack(null)
                .commit()
    }

    fun openContinueWithPhoneFragment(background: View, welcomeContainer: View) {
        supportFragmentManager.beginTransaction().addDefaultAnimations()
            .addSharedElement(background, "continue_with_phone_background")
            .addSharedElement(welcomeContainer, "continue_with_phone_container")
            .replace(flFragmentContainer.id, ContinueWithPhoneFragment(), "")
            .addToBackStack(null)
            .commit()
    }

    /**
     * Same pattern as the other open methods, with the email that was sent passed as an argument.
     */
    fun openKeyCloakMagicLinkEmailSentFragment(email: String, background: View, welcomeContainer: View) {
        supportFragmentManager.beginTransaction().addDefaultAnimations()
                .addSharedElement(background, "magic_link_sent_background")
                .addSharedElement(welcomeContainer, "magic_link_sent_welcome_container")
                .replace(flFragmentContainer.id, MagicLinkSentFragment().apply { arguments = bundleOf("email" to email) }, "")
                .addToBackStack(null)
                .commit()
    }

    /**
     * @param background and [welcomeText] may be null, the shared element is then skipped
     */
    fun openKeyCloakSocialLoginNewAccountFragment(socialLoginInfo: SocialLoginInfo, background: View?, welcomeText: View?) {
        // Each apply block adds a shared element only for a non-null view, so the transaction
        // still commits when one or both views are missing.
        supportFragmentManager
            .beginTransaction()
            .addDefaultAnimations()
            .apply { background?.let { addSharedElement(background, "social_new_account_background") } }
            .apply { welcomeText?.let { addSharedElement(welcomeText, "social_new_account_welcome_container") } }
            .replace(
                flFragmentContainer.id,
                SocialNewAccountFragment().apply { arguments = bundleOf("social_login_info" to socialLoginInfo) },
                ""
            )
            .addToBackStack(null)
            .commit()
    }

    fun openRecentLoginFragment(background: View, welcomeContainer: View, recentLogins: List<RecentLogin>) {
        supportFragmentManager.beginTransaction().addDefaultAnimations()
                .addSharedElement(background, "recent_login_background")
                .addSharedElement(welcomeContainer, "recent_login_welcome_container")
                .replace(flFragmentContainer.id, RecentLoginFragment().apply { arguments = bundleOf("recent_logins" to recentLogins) }, "")
                .addToBackStack(null)
                .commit()
    }

    fun openSignUpFragment() {
        // The sign-up click is logged before the transaction, so it is recorded even when the
        // fragment commit fails.
        viewModel.logClickSignUpEvent()
        supportFragmentManager.beginTransaction().addDefaultAnimations()
            .replace(flFragmentContainer.id, SignUpFragment(), "")
            .addToBackStack(null)
            .commit()
    }

    fun onUserLoggedIn(isMarketingMsgOptIn: Boolean? = null) {
        // Only an explicit true triggers the update; null, the default, and false both skip it.
        if (isMarketingMsgOptIn == true) {
            // in case user is subscribing to marketing message
            viewModel.optOutMarketingMessage(true)
        }
        // Sent through LocalBroadcastManager, so only receivers registered in this app process for
        // "login_logout_broadcast" see the change.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("login_logout_broadcast").apply {
            putExtra("user_login_status_changed", true)
        })
        // The result is set before finish so the launching activity receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Read from the intent on every access; it falls back to the GENERAL value when the "data"
     * bundle or its auth-source key is missing.
     */
    val authSource: String get() = intent.getBundleExtra("data")?.getString(AnalyticsEventParam.AUTH_SOURCE.value) ?: AnalyticsEventParam.GENERAL.value

}
