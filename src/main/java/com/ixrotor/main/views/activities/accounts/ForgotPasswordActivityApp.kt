/*
 * Adds this app's analytics to the shared forgot-password screen. Each overridden callback
 * forwards to the screen's view model, and onCreate reports the screen as opened once the base
 * setup has run. The open-screen push event goes through a separate MainViewModel that is created
 * on the first pushEvent call.
 */
package com.ixrotor.main.views.activities.accounts

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.viewmodels.ConsumerForgotPasswordViewModel
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.login.auth.ForgotPasswordActivity

class ForgotPasswordActivityApp : ForgotPasswordActivity() {


    override fun forgotPasswordAttemptEvent() {
        viewModel.forgotPasswordAttemptEvent()
    }

    override fun forgotPasswordSuccessEvent() {
        viewModel.forgotPasswordSuccessEvent()
    }

    private var appBaseViewModel: MainViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        forgotPasswordOpen()
    }

    private fun forgotPasswordOpen() {
        viewModel.forgotPasswordScreenOpen()
    }

    override fun pushEvent() {
        // The MainViewModel is looked up only when pushEvent first runs, whenever the base class
        // calls it. Later calls reuse the same instance, so only one provider lookup happens.
        if (appBaseViewModel == null)
            appBaseViewModel =
                ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java]

        appBaseViewModel?.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_FORGOT_PASSWORD, null, null)
    }


    override fun getViewModel(): Class<ConsumerForgotPasswordViewModel> {
        return ConsumerForgotPasswordViewModel::class.java
    }

    /**
     * This email-taking overload sits beside the no-argument one, so the base class can report an
     * attempt with or without the address entered.
     */
    override fun forgotPasswordAttemptEvent(email: String) {
        viewModel.forgotPasswordAttemptEvent(email)
    }


}
