/*
 * Adapts the shared profile settings screen to this app. It substitutes the app's own view model
 * class, sends analytics through a MainViewModel scoped to this activity, and sends login
 * dismissal and forgot-password navigation to the app's navigators. A touch-swallowing overlay
 * view is looked up after super.onCreate returns, and it is shown and hidden with the base loader
 * when the view model asks for the UI to be blocked.
 */
package com.ixrotor.main.views.activities.accounts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.bayut.bayuteg.R
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.utils.AuthNavigator
import com.ixrotor.main.utils.BaseHomeNavigator
import com.ixrotor.main.viewmodels.ConsumerProfileSettingsViewModel
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.login.activities.revision1.ProfileSettingsActivityRevision1
import com.talrinia.login.viewmodels.ProfileSettingsViewModel

class ProfileSettingsActivityRevision1App : ProfileSettingsActivityRevision1() {

    /**
     * Built by the inherited viewModelFactory; here it is used only to push the open-screen event.
     */
    private val appBaseViewModel by viewModels<MainViewModel> { viewModelFactory }
    /**
     * Nullable because findViewById can return null; every use goes through ?., so a missing view
     * is silently skipped.
     */
    private var vClickConsumer : View? = null
    /**
     * The cast is unchecked and relies on ConsumerProfileSettingsViewModel extending
     * ProfileSettingsViewModel.
     */
    override fun getViewModel(): Class<ProfileSettingsViewModel> =
        ConsumerProfileSettingsViewModel::class.java as Class<ProfileSettingsViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vClickConsumer = findViewById(R.id.v_click_consumer)
        // Swallows touches so the screen stays blocked while the loader is shown
        vClickConsumer?.setOnClickListener(View.OnClickListener {  })
    }

    override fun onBackPressed() {
        // Set before the base handles back, so a caller that started this screen for a result sees
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun logDeleteAccountClickedEvent() {
        viewModel.logDeleteAccountClickedEvent()
    }

    override fun logDeleteAccountConfirmedEvent(channel: String) {
        viewModel.logDeleteAccountConfirmedEvent(channel)
    }

    override fun pushEvent() {
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_PROFILE_SETTINGS, null, null)
    }

    override fun onLoginRequestDismissed() {
        // Opens home with the back stack cleared, then finishes so this screen is not left behind.
        BaseHomeNavigator.openWithClearStack(this)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled login is handled here. For example, code 323 with RESULT_CANCELED ends
        // on the home screen, while other results rely only on the super call above.
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == Activity.RESULT_CANCELED) {
                onLoginRequestDismissed()
            }
        }
    }

    override fun openForgotPasswordActivity() {
        AuthNavigator.openForgotPasswordActivity(this, REQUEST_CODE_FORGOT_PASSWORD_SCREEN, AuthNavigator.OPENED_FROM_PASSWORD_VERIFY)
    }

    override fun showProgress() {
        super.showProgress()
        // When blockUiOnLoader is false, the loader shows but touches still reach the screen.
        if (viewModel.blockUiOnLoader()) {
            vClickConsumer?.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        super.hideProgress()
        // Uses the same check as showProgress, so the overlay is hidden under the condition it was
        // shown.
        if (viewModel.blockUiOnLoader()) {
            vClickConsumer?.visibility = View.GONE
        }
    }

    companion object {
        const val REQUEST_CODE_ADD_PHONE_NUMBER = 656
        const val REQUEST_CODE_FORGOT_PASSWORD_SCREEN = 333
        const val REQUEST_CODE_LOGIN = 323
    }
}
