/*
 * Hosts the login and registration screen on top of a shared base auth activity, supplying the
 * view model, target activity classes and analytics hooks that the base calls. onCreate reads the
 * originating screen name and an optional extra_data bundle with smart-share fields, then logs a
 * page view and shows or hides a label. A private preferences file records each sign-in method
 * after its first success. Until a method is recorded, its attempts, successes and failures are
 * reported as sign-up events; after that they are reported as login events. When extra_data holds
 * any key, login events also carry the smart-share page number, and success events also carry a
 * role and agent id.
 */
package com.ixrotor.main.views.activities.auth

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.viewmodels.AppLoginViewModel
import com.ixrotor.main.viewmodels.AppRegisterViewModel
import com.ixrotor.main.views.activities.accounts.RegisterActivityApp
import com.talrinia.common.enums.UserRoleEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.util.Logger
import com.talrinia.login.R
import com.facebook.FacebookSdk

class AuthActivity : com.talrinia.login.auth.AuthActivity<AppLoginViewModel>() {

    private val registerViewModel by viewModels<AppRegisterViewModel> { viewModelFactory }

    private var smartShareRole = ""
    private var smartShareAgentId = ""
    /**
     * Stays -1 only when no extra_data bundle arrived. When the bundle exists but lacks the key,
     * getInt returns 0.
     */
    private var smartSharePageNumber = -1

    companion object {
        const val SHOW_GPT_LABEL = "show_gpt_label"
    }

    private val appBaseViewModel by viewModels<MainViewModel> { viewModelFactory }

    /**
     * These three sign-up helpers send the current flowTypeScreen, so they report whatever value
     * onCreate stored.
     */
    private fun postSignupAttemptEvent(method: String) {
        registerViewModel.signUpAttempt(method, flowTypeScreen)
    }

    private fun pushPostSignupEventSuccess(method: String) {
        registerViewModel.signUpSuccess(method, flowTypeScreen)
    }

    private fun pushPostSignupEventFailure(method: String) {
        registerViewModel.signUpFailed(method, flowTypeScreen)
    }

    override fun isToNotUseViewBinding(): Boolean = true

    private var smartShareBundle: Bundle? = null

    /**
     * Gives the base class the screen name and the received extra_data, substituting an empty
     * Bundle when none came in.
     */
    override fun getExtraDataBundle(): Bundle {
        val mBundle = Bundle()
        mBundle.putString("screen_name", flowTypeScreen)
        mBundle.putBundle("extra_data", smartShareBundle ?: Bundle())
        return mBundle
    }


    override fun getViewModel(): Class<AppLoginViewModel> = AppLoginViewModel::class.java

    override fun getLoginActivity(): Class<LoginActivity> = LoginActivity::class.java
    override fun getRegisterActivity(): Class<RegisterActivityApp> = RegisterActivityApp::class.java

    private var flowTypeScreen = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // facebook sdk
        try {
            // SDK setup runs before super.onCreate. Any exception it throws is logged, and the
            // screen still starts.
            FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID")
            FacebookSdk.sdkInitialize(applicationContext)
        } catch (e: Exception) {
            Logger.logCrashlyticsException(e)
        }
        super.onCreate(savedInstanceState)

        // The extra is normally a PageNamesEnum. If it is a String, the cast throws and its text
        // is used instead. If the extra is missing, the null cast also throws, and the fallback
        // yields the text "null".
        flowTypeScreen = try {
            (intent.extras?.get("screen_name") as PageNamesEnum).value
        } catch (e: Exception) {
            intent.extras?.get("screen_name").toString()
        }
        smartShareBundle = intent.extras?.getBundle("extra_data")
        smartShareRole = smartShareBundle?.getString("smart_share_role", "") ?: ""
        smartShareAgentId = smartShareBundle?.getString("smart_share_agent_id", "") ?: ""
        smartSharePageNumber = smartShareBundle?.getInt("smart_share_page_number") ?: -1

        // Only the MY_ACTIVITY flow adds a flow-type parameter to the login page-view event.
        if (flowTypeScreen == PageNamesEnum.MY_ACTIVITY.value) {
            val bundle = Bundle().apply {
                putString(AnalyticsEventParam.FLOW_TYPE.value, PageNamesEnum.MY_ACTIVITY.value)
            }
            appBaseViewModel.pushEvent(
                FcmEventsEnums.EVENT_PAGE_VIEW,
                PageNamesEnum.PAGE_LOGIN,
                null,
                null,
                bundle
            )
        } else {
            appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.PAGE_LOGIN, null, null)
        }
        // The label group is shown only when extra_data holds SHOW_GPT_LABEL set to true. A
        // missing bundle or a missing key hides it.
        findViewById<View>(R.id.gpt_constraint_group).visibility =
            if(intent.extras?.getBundle("extra_data")?.getBoolean(SHOW_GPT_LABEL) == true) View.VISIBLE else View.GONE
    }
    override fun onUserStateChanged() {
        viewModel.appUserManager.onUserStateChanged()
    }

    /**
     * A method absent from the preferences file has not yet succeeded here, so the attempt is
     * reported as a sign-up.
     */
    override fun postLoginAttemptEvent(method: String) {
        if (!getSharedPreferences(
                "com.bayut.bayutapp.SIGNUP_INFO",
                Context.MODE_PRIVATE
            )
                .contains(method)
        ) {
            postSignupAttemptEvent(method)
        } else {
            // True only when extra_data exists and has at least one key. An empty or absent bundle
            // falls back to the plain login event.
            if (smartShareBundle?.isEmpty == false) {
                viewModel.loginAttempt(method, flowTypeScreen, smartSharePageNumber)
            } else {
            viewModel.loginAttempt(method, flowTypeScreen)
        }
    }
    }
    override fun pushPostLoginEventSuccess(method: String, userInfo: UserDataInfo?) {
        val prefsInfo =
            getSharedPreferences("com.bayut.bayutapp.SIGNUP_INFO", Context.MODE_PRIVATE)

        if (!prefsInfo
                .contains(method)
        ) {
            // Recording the method is what switches later attempts, successes and failures for it
            // to login events. This first success is still reported as a sign-up.
            prefsInfo.edit().putString(method, method).apply()
            pushPostSignupEventSuccess(method)
        } else {
            if (smartShareBundle?.isEmpty == false) {
                // The role sent is smartShareRole when userInfo is null. For an agent-broker
                // profile it is "agent" when the profile id equals smartShareAgentId and
                // "diff_agent" otherwise. Any other role sends "user". For example, an
                // agent-broker with id 42 opening agent 7's share sends "diff_agent".
                viewModel.loginSuccess(
                    method,
                    flowTypeScreen,
                    userInfo?.profile?.id,
                    smartSharePageNumber,
                    if (userInfo == null) smartShareRole else if(userInfo.profile?.userRoleId == UserRoleEnum.USER_ROLE_AGENT_BROKER.userRole){
                        if(userInfo.profile?.id == smartShareAgentId) "agent" else "diff_agent"
                    } else "user",
                    smartShareAgentId,
                    userInfo
                )
            } else {
                viewModel.loginSuccess(method, flowTypeScreen, userInfo?.profile?.id)
            }
        }
    }

    /**
     * Follows the same split as attempts. Because a failure never records the method, repeated
     * failures before the first success all count as sign-up failures.
     */
    override fun pushPostLoginEventFailure(method: String) {
        if (!getSharedPreferences(
                "com.bayut.bayutapp.SIGNUP_INFO",
                Context.MODE_PRIVATE
            )
                .contains(method)
        ) {
            pushPostSignupEventFailure(method)
        } else {
            if (smartShareBundle?.isEmpty == false){
            viewModel.loginFailed(
                method,
                flowTypeScreen,
                smartSharePageNumber
            )
            } else {
                viewModel.loginFailed(method, flowTypeScreen)
            }
        }
    }
}
