package com.talrinia.login.activities.revision1

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Event
import com.talrinia.common.util.Logger
import com.talrinia.common.util.Utils
import com.talrinia.login.R
import com.talrinia.login.viewmodels.LoginViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

/**
 * Email login, revision one: the user signs in with email and password, or with Facebook or
 * Google, and can go on to sign-up or forgot password. A successful login returns RESULT_OK with
 * the user's data as JSON under UserDataInfo.KEY. The analytics and the screens opened from here
 * are left to subclasses through the open hooks below.
 */
open class LoginActivityRevision1 : BaseActivity<LoginViewModel, ViewDataBinding>() {

    companion object {
        private val TAG = LoginActivityRevision1::class.java.canonicalName
        const val REQUEST_CODE_FORGOT_PASSWORD = 101
        const val REQUEST_CODE_REGISTER = 201
        const val REQUEST_CODE_GOOGLE_SIGN_IN = 110

        @JvmStatic
        fun openActivityForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, LoginActivityRevision1::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private var loginParent: View? = null
    private var signInBtn: View? = null
    private var forgotPasswordTv: View? = null
    private var lytSignUp: View? = null
    private var fbLoginBtn: View? = null
    private var gmLoginBtn: View? = null
    private var etEmail: EditText? = null
    private var etPassword: EditText? = null
    private var etLayoutEmail: TextInputLayout? = null
    protected var etLayoutPassword: TextInputLayout? = null

    /**
     * The screen the login was opened from, as the callers put it under "screen_name" (the enum
     * itself or its value); the login page when it is missing.
     */
    protected val screenName: PageNamesEnum
        get() {
            val extra = intent?.extras?.get("screen_name")
            if (extra is PageNamesEnum) return extra
            return PageNamesEnum.values().firstOrNull { it.value == extra } ?: PageNamesEnum.PAGE_LOGIN
        }

    override fun getViewModel(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_login_revision_one
    }

    override fun isToNotUseViewBinding(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
        pushEvent()
    }

    private fun initUI() {
        try {
            loginParent = findViewById(R.id.login_screen_parent)
            signInBtn = findViewById(R.id.signin_btn)
            forgotPasswordTv = findViewById(R.id.forgot_pass_tv)
            lytSignUp = findViewById(R.id.lytSignup)
            fbLoginBtn = findViewById(R.id.fb_login_btn)
            gmLoginBtn = findViewById(R.id.gm_login_btn)

            etEmail = findViewById(R.id.email_et)
            etPassword = findViewById(R.id.password_et)
            etLayoutEmail = findViewById(R.id.email_textinput_et)
            etLayoutPassword = findViewById(R.id.password_container_et)

            // Values entered before a configuration change are shown again from the form model.
            etEmail?.setText(viewModel.loginFormModel.email)
            etPassword?.setText(viewModel.loginFormModel.password)

            signInBtn?.setOnClickListener { attemptLogin(it) }
            forgotPasswordTv?.setOnClickListener {
                viewModel.logForgotPasswordClickEvent()
                openForgotPasswordActivity()
            }
            lytSignUp?.setOnClickListener {
                viewModel.logSignupClickEvent()
                openRegisterActivity()
            }

            // Social buttons are hidden, and get no click listener, when the provider is disabled
            // or, for Google, when the device has no Play services.
            if (viewModel.isFacebookLoginEnabled()) {
                fbLoginBtn?.visibility = View.VISIBLE
                fbLoginBtn?.setOnClickListener { attemptFaceBookLogin(it) }
            } else {
                fbLoginBtn?.visibility = View.GONE
            }
            if (viewModel.isGoogleLoginEnabled() && isGooglePlayServicesAvailable(this)) {
                gmLoginBtn?.visibility = View.VISIBLE
                gmLoginBtn?.setOnClickListener { attemptGoogleLogin(it) }
            } else {
                gmLoginBtn?.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Any failure while binding views is only logged; every later use is null-safe.
            Logger.e(TAG, "Error while initialize UI components and message =" + e.message)
        }
    }

    private fun attemptLogin(view: View) {
        Utils.hideSoftKeyboard(this)
        view.startAnimation(AlphaAnimation(1f, 0.8f))
        viewModel.logLoginClickEvent()

        // The field text is copied into the model, then validated, then errors are shown.
        viewModel.loginFormModel.email = etEmail?.text.toString().trim()
        viewModel.loginFormModel.password = etPassword?.text.toString()
        viewModel.validate()
        val emailError = viewModel.emailErrorString
        val passwordError = viewModel.passwordErrorString
        etLayoutEmail?.error = emailError
        etLayoutPassword?.error = passwordError
        if (emailError != null || passwordError != null) {
            return
        }

        if (!viewModel.isConnectedInternet()) {
            onNoInternetConnection(getString(R.string.NO_INTERNET_CONNECTIVITY))
            return
        }

        // The button stays disabled until a response other than loading arrives, so a second
        // request cannot be sent while one is pending.
        signInBtn?.isEnabled = false
        viewModel.loginServerRequest(viewModel.loginFormModel.email, viewModel.loginFormModel.password)
            .observe(this, Observer { event -> handleLoginResponse(event) })
    }

    private fun handleLoginResponse(event: Event<Resource<UserDataInfo>>?) {
        val response = event?.contentIfNotHandled ?: return
        when (response.status) {
            Status.LOADING -> showProgress()
            Status.SUCCESS -> {
                hideProgress()
                signInBtn?.isEnabled = true
                pushLoginEvent(screenName, response.data)
                returnToLandingPage(response.data)
            }
            else -> {
                hideProgress()
                signInBtn?.isEnabled = true
                pushLoginFailEvent(screenName)
                if (response.status === Status.ACCOUNT_DELETED) {
                    showNetworkErrorMsg(getString(R.string.account_deleted_message))
                } else {
                    handleResponse(response as Resource<Any>?)
                }
            }
        }
    }

    /**
     * Without internet, nothing is logged and no SDK flow starts; only the no-connection message
     * is shown.
     */
    private fun attemptFaceBookLogin(view: View) {
        if (!viewModel.isConnectedInternet()) {
            onNoInternetConnection(getString(R.string.NO_INTERNET_CONNECTIVITY))
            return
        }
        viewModel.logContinueWithFacebookEvent()
        view.startAnimation(AlphaAnimation(1f, 0.8f))
        viewModel.facebookSdkLogin(this).observe(this, Observer { event ->
            val response = event?.contentIfNotHandled ?: return@Observer
            when (response.status) {
                Status.LOADING -> showProgress()
                Status.SUCCESS -> {
                    // The SDK result's data map is sent on to the server login.
                    @Suppress("UNCHECKED_CAST")
                    viewModel.loginWithFaceBookServerRequest(response.data as HashMap<String, String>?)
                        .observe(this, Observer { loginEvent -> handleSocialLoginResponse(loginEvent, true) })
                }
                else -> {
                    hideProgress()
                    showNetworkErrorMsg(response.message)
                }
            }
        })
    }

    /**
     * Google sign-in returns through onActivityResult with request code 110, not through an
     * observer.
     */
    private fun attemptGoogleLogin(view: View) {
        if (!viewModel.isConnectedInternet()) {
            onNoInternetConnection(getString(R.string.NO_INTERNET_CONNECTIVITY))
            return
        }
        viewModel.logContinueWithGoogleEvent()
        view.startAnimation(AlphaAnimation(1f, 0.8f))
        viewModel.googleSdkLogin(this)
    }

    private fun handleSocialLoginResponse(event: Event<Resource<UserDataInfo>>?, isFacebook: Boolean) {
        val response = event?.contentIfNotHandled ?: return
        when (response.status) {
            Status.LOADING -> showProgress()
            Status.SUCCESS -> {
                hideProgress()
                if (isFacebook) {
                    logSignInWithFacebookEvent(GADataLayerEnums.API_SUCCESSFUL_RESPONSE.value, response.data)
                } else {
                    logSignInWithGoogleEvent(GADataLayerEnums.API_SUCCESSFUL_RESPONSE.value, response.data)
                }
                returnToLandingPage(response.data)
            }
            else -> {
                hideProgress()
                if (isFacebook) {
                    logSignInWithFacebookEvent(GADataLayerEnums.API_FAILED_RESPONSE.value, null)
                } else {
                    logSignInWithGoogleEvent(GADataLayerEnums.API_FAILED_RESPONSE.value, null)
                }
                showNetworkErrorMsg(response.message)
            }
        }
    }

    /**
     * Returns the user's data as the activity result and finishes the activity; the caller gets
     * it as a JSON string under UserDataInfo.KEY.
     */
    private fun returnToLandingPage(dataInfo: UserDataInfo?) {
        val intent = Intent()
        if (dataInfo != null) {
            intent.putExtra(UserDataInfo.KEY, Gson().toJson(dataInfo))
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A sign-up that ends with RESULT_OK has logged the user in, so its result is passed
            // straight back to whoever opened this screen.
            REQUEST_CODE_REGISTER -> if (resultCode == Activity.RESULT_OK) {
                setResult(resultCode, data)
                finish()
            }
            REQUEST_CODE_FORGOT_PASSWORD -> {
            }
            REQUEST_CODE_GOOGLE_SIGN_IN -> if (resultCode == Activity.RESULT_OK) {
                val tokenId = GoogleSignIn.getSignedInAccountFromIntent(data).result?.idToken
                if (tokenId != null) {
                    viewModel.loginWithGoogleServerRequest(tokenId)
                        .observe(this, Observer { event -> handleSocialLoginResponse(event, false) })
                }
            }
            // Every other request code belongs to the Facebook SDK.
            else -> viewModel.fbCallbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun showNetworkErrorMsg(msg: String?) {
        AppAlerts.showSnackBarWithoutAction(loginParent, baseContext, msg, R.color.red, Gravity.BOTTOM)
    }

    override fun onNoInternetConnection(message: String) {
        AppAlerts.showSnack(loginParent, this@LoginActivityRevision1, message)
    }

    fun onBackButtonPressed(v: View?) {
        onBackPressed()
    }

    /**
     * Opens the forgot-password screen; the result comes back under REQUEST_CODE_FORGOT_PASSWORD.
     */
    protected open fun openForgotPasswordActivity() {
        val intent = Intent(this, ForgotPasswordActivityRevision1::class.java)
        intent.putExtra(KEY_OPENED_FROM, "from_login")
        startActivityForResult(intent, REQUEST_CODE_FORGOT_PASSWORD)
    }

    /**
     * Opens the sign-up screen; the result comes back under REQUEST_CODE_REGISTER.
     */
    protected open fun openRegisterActivity() {
        RegisterActivityRevision1.openActivityForResult(this, REQUEST_CODE_REGISTER)
    }

    /** Screen-open event; sent once the screen is created. */
    protected open fun pushEvent() {}

    protected open fun pushLoginEvent(pne: PageNamesEnum?, userDataInfo: UserDataInfo?) {}

    protected open fun pushLoginFailEvent(pne: PageNamesEnum?) {}

    protected open fun logSignInWithFacebookEvent(acceptLanguage: String?, userDataInfo: UserDataInfo?) {
        viewModel.logSigninWithFacebookEventWithResponse(acceptLanguage, userDataInfo)
    }

    protected open fun logSignInWithGoogleEvent(acceptLanguage: String?, userDataInfo: UserDataInfo?) {
        viewModel.logSigninWithGoogleEventWithResponse(acceptLanguage, userDataInfo)
    }

    override fun getFirebaseScreenName(): String =
        PageNamesEnum.PAGE_LOGIN.value
}
