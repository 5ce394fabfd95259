/*
 * Binds the revision-one login screen to this app. Play Services and HMS checks go to
 * PlayServicesHelper, and navigation to forgot-password and signup goes through AuthNavigator with
 * fixed request codes. Analytics flows two ways: open-screen and login success or failure events
 * are pushed through a lazily created MainViewModel, while social sign-in and password-toggle
 * events go to the login view model. showProgress and hideProgress also hide the toolbar and can
 * raise a full-screen click-swallowing overlay.
 */
package com.ixrotor.main.views.activities.accounts

import android.content.Context
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import com.bayut.bayuteg.R
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.utils.AuthNavigator
import com.ixrotor.main.utils.PlayServicesHelper
import com.ixrotor.main.viewmodels.AppLoginViewModel
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.login.R as LoginR
import com.talrinia.login.activities.revision1.LoginActivityRevision1
import com.talrinia.login.viewmodels.LoginViewModel
import analytics.ContentTypeEnum

class LoginActivityRevision1App : LoginActivityRevision1() {
    /**
     * Created on first access through the base activity's factory, so it is ready before any
     * pushEvent call reads it.
     */
    private val appBaseViewModel: MainViewModel by viewModels { viewModelFactory }
    private var toolBar: View? = null
    private var vClickConsumer: View? = null

    override fun isGooglePlayServicesAvailable(context: Context?): Boolean {
        return PlayServicesHelper.isGooglePlayServicesAvailable(context)
    }

    override fun isHMSAvailable(context: Context?): Boolean {
        return PlayServicesHelper.isHMSAvailable(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vClickConsumer = findViewById(R.id.v_click_consumer)
        toolBar = findViewById(LoginR.id.login_toolbar)

        // Swallows clicks so the UI behind the loader stays blocked
        vClickConsumer?.setOnClickListener {}

        // This replaces the layout's default end-icon behaviour so the caret can be kept and the
        // toggle logged.
        etLayoutPassword?.setEndIconOnClickListener {
            val editText = etLayoutPassword?.editText
            val cursorIndex = editText?.selectionEnd
            // This is true when the text is currently unmasked, so the next line masks it.
            // Otherwise it clears the mask, which makes each click flip the state.
            val showPassword = editText?.transformationMethod !is PasswordTransformationMethod
            editText?.transformationMethod =
                if (showPassword) PasswordTransformationMethod.getInstance() else null
            // selectionEnd is -1 when there is no selection and null when the layout has no edit
            // text. In either case the caret is left alone; otherwise it is put back where it was
            // before the swap.
            if (cursorIndex != null && cursorIndex >= 0)
                editText?.setSelection(cursorIndex)

            viewModel.logTogglePasswordClickEvent()
        }
    }

    override fun openForgotPasswordActivity() {
        // Request code 101 marks the result when this activity comes back. The origin flag lets
        // the forgot-password screen know it came from login.
        AuthNavigator.openForgotPasswordActivity(
            this@LoginActivityRevision1App,
            101,
            AuthNavigator.OPENED_FROM_LOGIN
        )
    }

    override fun pushEvent() {
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_OPEN_SCREEN,
            PageNamesEnum.PAGE_LOGIN, null, null
        )
    }

    /**
     * A failure event carries only the email content type and the unsuccessful-response flag, with
     * no user details.
     */
    override fun pushLoginFailEvent(pne: PageNamesEnum?) {
        val params = Bundle()
        params.putString(
            "content_type",
            ContentTypeEnum.CONTENT_TYPE_LOGIN_EMAIL.value
        )
        params.putString(
            GADataLayerEnums.RESPONSE.value,
            GADataLayerEnums.API_UNSUCCESSFUL_RESPONSE.value
        )
        appBaseViewModel.pushEvent(
            FcmEventsEnums.LOGIN,
            pne, params
        )
    }

    override fun pushLoginEvent(pne: PageNamesEnum?, userDataInfo: UserDataInfo?) {
        val params = Bundle()
        params.putString(
            "content_type",
            ContentTypeEnum.CONTENT_TYPE_LOGIN_EMAIL.value
        )
        params.putString(
            GADataLayerEnums.RESPONSE.value,
            GADataLayerEnums.API_SUCCESSFUL_RESPONSE.value
        )
        // The role and email are added only when present. A null userDataInfo therefore gives the
        // same two params as a failure, but with the successful-response flag.
        val role: String? = viewModel.getUserRoleString(userDataInfo)
        val email = userDataInfo?.profile?.email
        if (role != null)
            params.putString(FirebaseEventsEnums.USER_TYPE.value, role)
        if (email != null)
            params.putString(FirebaseEventsEnums.USER_EMAIL.value, email)
        appBaseViewModel.pushEvent(
            FcmEventsEnums.LOGIN,
            pne, params
        )
    }

    override fun openRegisterActivity() {
        // Request code 201 separates the signup result from the forgot-password result, which uses
        // 101.
        AuthNavigator.openSignupActivityForResult(
            this,
            201,
            FlowTypeEnum.FLOW_TYPE_LOGIN
        )
    }

    override fun logSignInWithFacebookEvent(acceptLanguage: String?, userDataInfo: UserDataInfo?) {
        viewModel.logSigninWithFacebookEventWithResponse(acceptLanguage,userDataInfo)
    }

    override fun logSignInWithGoogleEvent(acceptLanguage: String?,userDataInfo: UserDataInfo?) {
        viewModel.logSigninWithGoogleEventWithResponse(acceptLanguage,userDataInfo)
    }

    /**
     * The cast is needed for the same reason as before: Class<T> is invariant, so
     * AppLoginViewModel's class can only be returned as Class<LoginViewModel> through an unchecked
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<LoginViewModel> = AppLoginViewModel::class.java as Class<LoginViewModel>

    override fun showProgress() {
        super.showProgress()
        toolBar?.visibility = View.GONE
        // The overlay appears only when the view model asks for the UI to be blocked. Otherwise
        // the screen stays clickable while loading.
        if (viewModel.blockUiOnLoader())
            vClickConsumer?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        super.hideProgress()
        toolBar?.visibility = View.VISIBLE
        // The same view model check is repeated here. If blockUiOnLoader changed between show and
        // hide, the overlay would be left visible.
        if (viewModel.blockUiOnLoader())
            vClickConsumer?.visibility = View.GONE
    }
}
