/*
 * Adapts the revision-one forgot-password screen for this app. After the base setup it records an
 * open-screen event, reads from the intent which flow opened the screen, and hides the sign-in
 * link when that flow is password verification. getViewModel hands the base class the app's
 * consumer view model class.
 */
package com.ixrotor.main.views.activities.accounts

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.bayut.bayuteg.R
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.utils.AuthNavigator
import com.ixrotor.main.viewmodels.ConsumerForgotPasswordViewModel
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.login.activities.revision1.ForgotPasswordActivityRevision1
import com.talrinia.login.viewmodels.ForgotPasswordViewModel

class ForgotPasswordActivityRevision1App : ForgotPasswordActivityRevision1() {
    private var appBaseViewModel: MainViewModel? = null
    protected var loginLayout: LinearLayout? = null
    private var openedFrom: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appBaseViewModel =
            ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java]
        appBaseViewModel?.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_FORGOT_PASSWORD, null, null)

        // The layout must be found before the hide step below runs. If it is absent, the hide step
        // does nothing.
        loginLayout = findViewById<LinearLayout>(R.id.lyt_login)

        openedFrom = intent.getStringExtra(BaseActivity.KEY_OPENED_FROM)
        hideSignInTextOnPasswordVerification()
    }

    private fun hideSignInTextOnPasswordVerification() {
        // A missing extra gives null, which never matches, so the link stays visible.
        if (openedFrom == AuthNavigator.OPENED_FROM_PASSWORD_VERIFY) {
            loginLayout?.visibility = View.GONE
        }
    }

    /**
     * Class<T> is invariant in Kotlin, so returning the app's class under the base type needs an
     * unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<ForgotPasswordViewModel> {
        return ConsumerForgotPasswordViewModel::class.java as Class<ForgotPasswordViewModel>
    }
}
