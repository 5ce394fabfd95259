/*
 * Supplies the shared login screen with this app's view model, forgot-password screen and register
 * screen, and reports login attempts, successes and failures to the view model as "Email" events.
 * onCreate reads the entry screen name and an optional "extra_data" bundle into fields, and the
 * three post methods read those fields later, so they depend on onCreate having run first. A
 * non-null, non-empty bundle switches each report to the overload that also carries the page
 * number; for a success it also carries the derived role and the agent id.
 */
package com.ixrotor.main.views.activities.auth

import android.os.Bundle
import com.ixrotor.main.viewmodels.AppLoginViewModel
import com.ixrotor.main.views.activities.accounts.ForgotPasswordActivityApp
import com.ixrotor.main.views.activities.accounts.RegisterActivityApp
import com.talrinia.common.enums.UserRoleEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.useraccounts.UserDataInfo

class LoginActivity : com.talrinia.login.auth.LoginActivity<AppLoginViewModel>() {

    private var smartShareBundle: Bundle? = null
    private var flowTypeScreen = ""
    private var smartShareRole = ""
    private var smartShareAgentId = ""
    private var smartSharePageNumber = -1

    override fun getViewModel(): Class<AppLoginViewModel> {
        return AppLoginViewModel::class.java
    }

    override fun getForgotPasswordActivity(): Class<ForgotPasswordActivityApp> {
        return ForgotPasswordActivityApp::class.java
    }

    override fun getRegisterActivity(): Class<RegisterActivityApp> {
        return RegisterActivityApp::class.java
    }

    override fun isToNotUseViewBinding(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A PageNamesEnum extra gives its value; any other extra fails the cast and falls back to
        // its text, so a String extra passes through unchanged and a missing extra becomes "null".
        flowTypeScreen = try {
            (intent.extras?.get(
                "screen_name"
            ) as PageNamesEnum).value
        } catch (exc: Exception) {
            intent.extras?.get(
                "screen_name"
            ).toString()
        }

        smartShareBundle = intent.extras?.getBundle("extra_data")
        smartShareRole = smartShareBundle?.getString("smart_share_role", "") ?: ""
        smartShareAgentId = smartShareBundle?.getString("smart_share_agent_id", "") ?: ""
        // Bundle.getInt without a default yields 0 when the key is absent, so -1 only appears when
        // there is no bundle at all.
        smartSharePageNumber = smartShareBundle?.getInt("smart_share_page_number") ?: -1

    }

    override fun onUserStateChanged() {
        viewModel.appUserManager.onUserStateChanged()
    }

    override fun forgotPassword() {
        viewModel.forgotPasswordClickEvent()
    }

    override fun postLoginSuccessEvent(userDataInfo: UserDataInfo?) {
        // This is the same guard the attempt and failure reports use, so an empty bundle takes the
        // short path just like a missing one.
        if (smartShareBundle != null && smartShareBundle?.isEmpty == false) {

            // Null user data falls back to the shared role. An agent/broker whose profile id
            // equals the shared agent id gives "agent", any other agent/broker gives "diff_agent",
            // and everyone else gives "user".
            val userRole = (
                if (userDataInfo == null) {
                    smartShareRole
                } else if (userDataInfo.profile?.userRoleId == UserRoleEnum.USER_ROLE_AGENT_BROKER.userRole) {
                    if (userDataInfo.profile?.id == smartShareAgentId) {
                        "agent"
                    } else {
                        "diff_agent"
                    }
                } else {
                    "user"
                }
                )

            viewModel.loginSuccess(
                "Email",
                flowTypeScreen,
                userDataInfo?.profile?.id,
                smartSharePageNumber,
                userRole,
                smartShareAgentId,
                userDataInfo
            )
        } else {
            viewModel.loginSuccess(
                "Email",
                flowTypeScreen,
                userDataInfo?.profile?.id
            )
        }
    }

    override fun postLoginAttemptEvent() {
        if (smartShareBundle != null && smartShareBundle?.isEmpty == false) {
            viewModel.loginAttempt(
                "Email",
                flowTypeScreen,
                smartSharePageNumber
            )
        } else {
            viewModel.loginAttempt(
                "Email",
                flowTypeScreen
            )
        }
    }

    override fun postLoginFailureEvent() {

        if (smartShareBundle != null && smartShareBundle?.isEmpty == false) {
            viewModel.loginFailed(
                "Email",
                flowTypeScreen,
                smartSharePageNumber
            )
        } else {
            viewModel.loginFailed(
                "Email",
                flowTypeScreen
            )
        }
    }
}
