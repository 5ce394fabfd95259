/*
 * Specialises the shared email registration screen for this app. It binds AppRegisterViewModel,
 * pushes open-screen and page-view events on creation, and reports sign-up attempt, success and
 * failure with the channel "Email" and the inherited flowType. After registration it pushes a
 * signup event that carries the auth token and sends the user's attributes to MoEngage. It
 * subscribes to MoEngage notifications only when the system reports that notifications are
 * enabled.
 */
package com.ixrotor.main.views.activities.accounts

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.utils.MoEngageUtils
import com.ixrotor.main.viewmodels.AppRegisterViewModel
import com.ixrotor.main.viewmodels.NotificationSettingsViewModel
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.login.auth.RegisterActivity

class RegisterActivityApp : RegisterActivity<AppRegisterViewModel>() {

    private val appBaseViewModel by viewModels<MainViewModel> { viewModelFactory }
    override fun getViewModel() = AppRegisterViewModel::class.java
    /**
     * Must be assigned before subscribeToMoEngage runs with notifications enabled, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var notificationCenterViewModel : NotificationSettingsViewModel

    override fun logPostRegisterEvents(userSignUpInfo: UserDataInfo, authToken: String) {
        if(userSignUpInfo != null)
            MoEngageUtils.trackUserAttributes(this, userSignUpInfo)
        // The auth token goes in the fourth argument here, while the screen events below pass
        // null.
        appBaseViewModel.pushEvent(FcmEventsEnums.SIGNUP, PageNamesEnum.PAGE_REGISTER, null, authToken)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both events fire on every onCreate, including re-creation after a configuration change.
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_REGISTER, null, null)
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.PAGE_REGISTER, null, null)
    }

    override fun onUserStateChanged() {
        // Forwards the change to the view model's appUserManager.
        viewModel.appUserManager.onUserStateChanged()
    }

    override fun subscribeToMoEngage(userDataInfo: UserDataInfo) {
        MoEngageUtils.trackUserAttributes(this, userDataInfo)
        // Attributes are always tracked; the subscription only happens when
        // NotificationManagerCompat reports that notifications are enabled for this app.
        if(NotificationManagerCompat.from(this).areNotificationsEnabled())
            notificationCenterViewModel.subscribeToAllMoEngageNotifications(this, true)
    }

    override fun attemptRegisterEvent() {
        // All three sign-up events use the fixed channel "Email"; flowType comes from the base
        // activity.
        viewModel.signUpAttempt("Email", flowType)
    }

    override fun successRegisterEvent() {
        viewModel.signUpSuccess("Email", flowType)
    }

    override fun failureRegisterEvent() {
        viewModel.signUpFailed("Email", flowType)
    }

}
