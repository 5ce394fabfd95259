/*
 * Hosts the profile-editing screens as fragments in one container and is started for a result
 * through the companion helpers. Each helper stores a screen name under ARG_DEFAULT_FRAGMENT. On
 * first creation, getDefaultFragment maps that name to the starting screen and falls back to the
 * settings overview. The public open methods then replace the current screen and push it onto the
 * back stack with the same slide animations. onAccountDeleted logs out through the view model,
 * broadcasts the change and finishes with an ACCOUNT_DELETED flag.
 */
package com.ixrotor.main.keycloak.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bayut.bayuteg.R
import com.ixrotor.main.keycloak.ui.fragment.profile.EditEmailFragment
import com.ixrotor.main.keycloak.ui.fragment.profile.EditNameFragment
import com.ixrotor.main.keycloak.ui.fragment.profile.EditPasswordFragment
import com.ixrotor.main.keycloak.ui.fragment.profile.EditPhoneFragment
import com.ixrotor.main.keycloak.ui.fragment.profile.KeyCloakProfileSettingsFragment
import com.ixrotor.main.keycloak.ui.viewmodels.KeyCloakAccountViewModel
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.util.InsetHelper

class KeyCloakProfileSettingsActivity : BaseActivity<KeyCloakAccountViewModel, ViewDataBinding>() {

    /**
     * Resolved on first access; both uses in onCreate come after super.onCreate.
     */
    private val flFragmentContainer: FrameLayout by lazy { findViewById(R.id.fl_fragment_container) }

    override fun getLayoutRes(): Int {
        return R.layout.activity_key_cloak_profile_settings
    }

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_PROFILE_SETTINGS.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // forwards the insets to every child of the container
        ViewCompat.setOnApplyWindowInsetsListener(flFragmentContainer) { v, insets ->
            val group = v as ViewGroup
            // Each child receives the same insets, so any fragment views in the container all see
            // the full window insets.
            for (i in 0 until group.childCount) {
                group.getChildAt(i).dispatchApplyWindowInsets(insets.toWindowInsets())
            }
            insets
        }
        // Skipped on recreation because the FragmentManager restores the screen that was showing;
        // adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(0, R.anim.slide_out_to_left, com.talrinia.login.R.anim.slide_in_from_left, R.anim.slide_out_to_left)
                .add(flFragmentContainer.id, getDefaultFragment(intent?.getStringExtra(ARG_DEFAULT_FRAGMENT)), "")
                .commit()
        }
        InsetHelper.applyInsetPadding(flFragmentContainer, true, true, false, false)
    }

    private fun getDefaultFragment(displayedFragment: String?): Fragment {
        // Anything other than the three edit names, including null, opens the settings overview.
        // For example, open() stores "default_fragment", which matches none of them and takes the
        // else branch.
        return when (displayedFragment) {
            FRAGMENT_EDIT_EMAIL -> EditEmailFragment()
            FRAGMENT_EDIT_PASSWORD -> EditPasswordFragment()
            FRAGMENT_EDIT_PHONE -> EditPhoneFragment()
            else -> KeyCloakProfileSettingsFragment()
        }
    }

    override fun getViewModel(): Class<out KeyCloakAccountViewModel> {
        return KeyCloakAccountViewModel::class.java
    }

    override fun isTrueFullScreen() = true

    override fun getStatusBarBgColor() = com.talrinia.login.R.color.transparent

    override fun isStatusBarContentLight(screenBgColor: Int) = true

    /**
     * The name editor has no start key in the companion, so it is reached only through this
     * method; back returns to the screen beneath it.
     */
    fun openEditNameFragment() {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, com.talrinia.login.R.anim.slide_in_from_left, R.anim.slide_out_to_right)
            .replace(flFragmentContainer.id, EditNameFragment(), "")
            .addToBackStack(null)
            .commit()
    }

    fun openEditEmailFragment() {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, com.talrinia.login.R.anim.slide_in_from_left, R.anim.slide_out_to_right)
            .replace(flFragmentContainer.id, EditEmailFragment(), "")
            .addToBackStack(null)
            .commit()
    }

    fun openEditPhoneFragment() {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, com.talrinia.login.R.anim.slide_in_from_left, R.anim.slide_out_to_right)
            .replace(flFragmentContainer.id, EditPhoneFragment(), "")
            .addToBackStack(null)
            .commit()
    }

    fun openEditPasswordFragment() {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, com.talrinia.login.R.anim.slide_in_from_left, R.anim.slide_out_to_right)
            .replace(flFragmentContainer.id, EditPasswordFragment(), "")
            .addToBackStack(null)
            .commit()
    }

    /**
     * Logout runs first, then the broadcast reports a logged-out status (false) to in-process
     * receivers registered for "login_logout_broadcast".
     */
    fun onAccountDeleted() {
        viewModel.logoutUser()
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("login_logout_broadcast").apply {
            putExtra("user_login_status_changed", false)
        })

        // The extra sets this apart from other RESULT_OK finishes; the caller's onActivityResult
        // can check it.
        val resultIntent = Intent().apply { putExtra(ACCOUNT_DELETED, true) }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    companion object {
        const val ARG_DEFAULT_FRAGMENT = "default_fragment"
        const val FRAGMENT_EDIT_EMAIL = "edit_email_fragment"
        const val FRAGMENT_EDIT_PASSWORD = "edit_password_fragment"
        const val FRAGMENT_EDIT_PHONE = "edit_phone_fragment"
        const val REQUEST_CODE = 5000
        const val ACCOUNT_DELETED = "account_deleted"

        /**
         * The result returns to the given activity under reqCode; the stored value matches no edit
         * screen, so the overview opens.
         */
        fun open(activity: Activity, reqCode: Int) {
            val intent = Intent(activity, KeyCloakProfileSettingsActivity::class.java)
            intent.putExtra(ARG_DEFAULT_FRAGMENT, ARG_DEFAULT_FRAGMENT)
            activity.startActivityForResult(intent, reqCode)
        }

        /**
         * Starts directly on the email editor; pressing back there finishes the activity, since
         * nothing sits below it on the back stack.
         */
        fun openForEditEmail(activity: Activity, reqCode: Int) {
            val intent = Intent(activity, KeyCloakProfileSettingsActivity::class.java)
            intent.putExtra(ARG_DEFAULT_FRAGMENT, FRAGMENT_EDIT_EMAIL)
            activity.startActivityForResult(intent, reqCode)
        }
        fun openForEditPassword(activity: Activity,reqCode: Int){
            val intent = Intent(activity,KeyCloakProfileSettingsActivity::class.java)
            intent.putExtra(ARG_DEFAULT_FRAGMENT, FRAGMENT_EDIT_PASSWORD)
            activity.startActivityForResult(intent, reqCode)

        }

        /**
         * Starts directly on the phone editor, under the same back-stack rule as the email helper.
         */
        fun openForEditPhone(activity: Activity, reqCode: Int) {
            val intent = Intent(activity, KeyCloakProfileSettingsActivity::class.java)
            intent.putExtra(ARG_DEFAULT_FRAGMENT, FRAGMENT_EDIT_PHONE)
            activity.startActivityForResult(intent, reqCode)
        }
    }

}
