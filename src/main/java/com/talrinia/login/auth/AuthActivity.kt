/*
 * Presents a sign-in screen with email, Facebook and Google options plus a sign-up link, and
 * finishes with RESULT_OK once a login completes. Button taps start SDK flows through the
 * LoginViewModel. Facebook credentials come back as LiveData events and are exchanged with the
 * server. The Google account arrives through onActivityResult, is turned into an OAuth token on
 * the IO dispatcher, and is then sent to the server. Each server result toggles the progress
 * indicator, reports to overridable analytics hooks and, on success, finishes the activity and
 * sends a local broadcast.
 */
package com.talrinia.login.auth

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Pair
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Status
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.login.R
import com.talrinia.login.utils.ConfigurationLM
import com.talrinia.login.viewmodels.LoginViewModel
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.HashMap

/**
 * Needed for the unchecked casts in this class, such as the Class<VM> cast in getViewModel and the
 * casts of resource data to HashMap and UserDataInfo.
 */
@Suppress("UNCHECKED_CAST")
open class AuthActivity<VM : LoginViewModel> : BaseActivity<VM, ViewDataBinding>() {
    override fun getLayoutRes() = R.layout.activity_auth
    /**
     * Returns LoginViewModel's class for every VM, so the cast is not checked at runtime.
     */
    override fun getViewModel(): Class<VM> =
        LoginViewModel::class.java as Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate because initViewes looks up views by id and queries viewModel.
        initViewes()
    }

    /**
     * Hides any visible progress and closes without calling setResult, so the caller receives the
     * platform default of RESULT_CANCELED.
     */
    override fun onBackPressed() {
        hideProgress()
        finish()
    }

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_LOGIN.value
    }

    override fun isStatusBarContentLight(barsColor: Int): Boolean {
        return true
    }

    override fun getStatusBarBgColor(): Int {
        return R.color.login_sign_up_bg_status_bar
    }

    override fun isToNotUseViewBinding(): Boolean {
        return true
    }

    protected open fun getLoginActivity(): Class<out LoginActivity<*>> {
        return LoginActivity::class.java
    }

    protected open fun getRegisterActivity(): Class<out RegisterActivity<*>> {
        return RegisterActivity::class.java
    }

    /**
     * Called with CONTINUE_WIH_FB or CONTINUE_WIH_GOOGLE as soon as a social button is tapped,
     * before the connectivity check.
     */
    protected open fun postLoginAttemptEvent(attempt: String) {
        // Subclasses can post login attempt events here.
    }

    /**
     * The Facebook path passes the server's UserDataInfo here, while the Google path calls this
     * without it, so userDataInfo is null for Google.
     */
    protected open fun pushPostLoginEventSuccess(attempt: String, userDataInfo: UserDataInfo? = null) {
        // Subclasses can post login success events here.
    }

    /**
     * Called for server errors, null Facebook results, unsuccessful Google tasks and a cancelled
     * Google picker.
     */
    protected open fun pushPostLoginEventFailure(attempt: String) {
        // Subclasses can post login failure events here.
    }

    /**
     * Both social paths call this before the success event and before navigation.
     */
    open fun onUserStateChanged() {
        // Subclasses can do additional steps if needed to notify this social account user has logged in
    }

    /**
     * The returned extras are copied into the email login intent in startLoginWithEmail.
     */
    open fun getExtraDataBundle(): Bundle {
        return Bundle()
    }

    private fun attemptFaceBookLogin(view: View) {
        showProgress()
        postLoginAttemptEvent(CONTINUE_WIH_FB)
        // When offline, the snack is shown and progress is cleared again, so the earlier
        // showProgress only flashes.
        if (viewModel.isConnectedInternet()) {

            // A brief fade from full to 80% opacity gives tap feedback.
            val anim = AlphaAnimation(1.0f, 0.8f)
            view.startAnimation(anim)
            viewModel.facebookSdkLogin(this)
                .observe(this, Observer {
                    // Null content is skipped. Only SUCCESS with non-null data moves on to the
                    // server request.
                    val loginCredentials = it?.contentIfNotHandled
                    loginCredentials?.let {
                        // A non-error status without data, or SUCCESS with null data, leaves
                        // progress showing until a later event arrives.
                        if (it.status == Status.SUCCESS && it.data != null) {
                            attemptFaceBookLoginServerRequest(it.data as HashMap<String, String>)
                        } else if (it.isError) {
                            hideProgress()
                            showInfoSnack(it.message ?: getString(R.string.STR_SERVER_ERROR), true)
                        }
                    }
                })

        } else {
            showInfoSnack(getString(R.string.NO_INTERNET_CONNECTIVITY), true)
            hideProgress()
        }
    }

    /**
     * Exchanges the SDK credentials with the backend. On success it runs onLoginSuccess, which may
     * finish right away or wait for phone verification, and then broadcasts the state change.
     */
    private fun attemptFaceBookLoginServerRequest(loginCredentials: HashMap<String, String>) {
        showProgress()

        viewModel.loginWithFaceBookServerRequest(loginCredentials)
            .observe(this, Observer { event ->
                val resource = event?.contentIfNotHandled
                resource?.let {
                    if (it.status == Status.SUCCESS && it.data != null) {
                        onUserStateChanged()
                        pushPostLoginEventSuccess(CONTINUE_WIH_FB, it.data as UserDataInfo)
                        onLoginSuccess()
                        hideProgress()
                        sendLoginBroadcast()
                    } else if (it.isError) {
                        pushPostLoginEventFailure(CONTINUE_WIH_FB)
                        showInfoSnack(it.message ?: getString(R.string.STR_SERVER_ERROR), true)
                        hideProgress()
                    }
                } ?: run {
                    pushPostLoginEventFailure(CONTINUE_WIH_FB)
                    hideProgress()
                }
            })
    }

    /**
     * Only starts the SDK flow. The account comes back through onActivityResult, which hides this
     * progress first.
     */
    private fun attemptGoogleLogin(view: View) {
        showProgress()
        postLoginAttemptEvent(CONTINUE_WIH_GOOGLE)
        if (viewModel.isConnectedInternet()) {
            val anim = AlphaAnimation(1.0f, 0.8f)
            view.startAnimation(anim)
            viewModel.googleSdkLogin(this)
        } else {
            showInfoSnack(getString(R.string.NO_INTERNET_CONNECTIVITY), true)
            hideProgress()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Progress is hidden for every result. Branches that keep working show it again.
        hideProgress()
        when (requestCode) {
            // Email login and registration share this code, so an OK from either closes this
            // screen with OK too.
            REQUEST_CODE_EMAIL -> {
                if (resultCode == Activity.RESULT_OK) {
                    returnToLandingPage()
                }
            }
            // This request code's data is parsed as a Google sign-in account.
            110 -> {
                if (resultCode == Activity.RESULT_OK) {
                    showProgress()
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    if (task.isSuccessful) {
                        // GoogleAuthUtil.getToken blocks, so it runs on IO.
                        // attemptGoogleLoginServerRequest switches back to Main itself before
                        // observing.
                        lifecycleScope.launch(Dispatchers.IO) {
                            val token = task.result.account?.let { account ->
                                GoogleAuthUtil.getToken(
                                    this@AuthActivity,
                                    account,
                                    "oauth2:profile"
                                )
                            } ?: ""
                            attemptGoogleLoginServerRequest(token)
                        }
                    } else {
                        hideProgress()
                        pushPostLoginEventFailure(CONTINUE_WIH_GOOGLE)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // A cancelled picker counts as a failed attempt. Progress was already hidden
                    // above.
                    pushPostLoginEventFailure(CONTINUE_WIH_GOOGLE)
                }
            }
            else -> {
                // Any other request code is treated as a Facebook SDK result and handed to the
                // view model's callback manager, with progress shown again.
                showProgress()
                viewModel.fbCallbackManager.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * An empty message is ignored. Otherwise the in-layout banner slides up over 1000 ms, tinted
     * dark_red for errors and colorPrimaryDark otherwise, and the dismiss listener is attached
     * again on each call.
     */
    protected fun showInfoSnack(msg: String, isError: Boolean = false) {
        if (msg.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_dismiss_error).setOnClickListener {
                hideInfoSnack()
            }

            //message
            val errorText = findViewById<TextView>(R.id.info_text)
            errorText.text = msg

            //view
            val view = findViewById<LinearLayout>(R.id.ll_error_container)
            view.visibility = View.VISIBLE
            val anim = AnimationUtils.loadAnimation(baseContext, R.anim.slide_in_up)
            anim.duration = 1000
            view.startAnimation(anim)
            val colorStateList = if (isError) {
                ContextCompat.getColorStateList(view.context, R.color.dark_red)
            } else {
                ContextCompat.getColorStateList(view.context, R.color.colorPrimaryDark)
            }
            view.backgroundTintList = colorStateList
        }
    }

    private fun hideInfoSnack() {
        val view = findViewById<LinearLayout>(R.id.ll_error_container)
        // The container is set to GONE before the slide-out animation starts.
        view.visibility = View.GONE
        val anim = AnimationUtils.loadAnimation(baseContext, R.anim.slide_out_down)
        anim.duration = 1000
        view.startAnimation(anim)
    }

    private fun startLoginWithEmail() {
        val intent = Intent(this, getLoginActivity())
        intent.putExtras(getExtraDataBundle())
        // Each Pair links a view here to a transition name that the target layout must reuse for
        // the shared-element animation.
        val options = ActivityOptions.makeSceneTransitionAnimation(
            this,
            Pair<View, String>(findViewById(R.id.background_bayut), "slide2"),
            Pair<View, String>(findViewById(R.id.cancel_iv), "slide3"),
            Pair<View, String>(findViewById(R.id.background_arc), "slide1")
        )
        // Uses the same request code as registration, so onActivityResult handles both results the
        // same way.
        startActivityForResult(intent, REQUEST_CODE_EMAIL, options.toBundle())
    }

    private fun signUpScreen() {
        val registerIntent = Intent(
            this,
            getRegisterActivity()
        )
        // Tells the registration screen that it was opened from this social login screen.
        registerIntent.putExtra("flow_type", FLOW_TYPE)
        startActivityForResult(registerIntent, REQUEST_CODE_EMAIL)

    }

    @SuppressLint("StringFormatInvalid")
    override fun initViewes() {
        // The resource must be styled text carrying Annotation spans, or this cast to
        // SpannedString fails.
        val finalText = getText(R.string.need_account_str) as SpannedString
        val annotations = finalText.getSpans(0, finalText.length, android.text.Annotation::class.java)
        val spannableString = SpannableString(finalText)
        val boldFont = ResourcesCompat.getFont(this, R.font.empg_bold)
        // An annotation with value "normal_text" turns its range black. One with
        // "special_clickable" becomes bold and opens registration. Any other value is ignored.
        // Offsets come from finalText because the SpannableString copy keeps the same indices.
        for (annotation in annotations) {
            if (annotation.value == "normal_text") {
                spannableString.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.black)),
                    finalText.getSpanStart(annotation), finalText.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (annotation.value == "special_clickable") {
                // Only the loaded font's style flag is applied, falling back to Typeface.BOLD when
                // the font is null. The typeface itself is not set.
                spannableString.setSpan(
                    StyleSpan(boldFont?.style ?: Typeface.BOLD),
                    finalText.getSpanStart(annotation),
                    finalText.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            signUpScreen()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // The clickable range is drawn without an underline and in
                            // colorPrimary.
                            ds.isUnderlineText = false
                            ds.color = resources.getColor(R.color.colorPrimary)
                        }

                    }, finalText.getSpanStart(annotation), finalText.getSpanEnd(annotation), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )


            }

        }

        findViewById<LinearLayout>(R.id.email_login_btn).setOnClickListener {
            startLoginWithEmail()
        }
        findViewById<ImageView>(R.id.cancel_iv).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.fb_login_btn).setOnClickListener {
            attemptFaceBookLogin(it)
        }
        findViewById<LinearLayout>(R.id.g_login_btn).apply {
            // This resource flag is overridden later in this method by
            // viewModel.shouldAllowGoogleLogin, so the view model decides the final visibility.
            isVisible = resources.getBoolean(R.bool.is_google_sign_in_enabled)
            setOnClickListener {
                attemptGoogleLogin(it)
            }
        }


        /**
         * sign up screen link
         */
        val forgetPasswordTextView = findViewById<TextView>(R.id.tvSignup)
        // ClickableSpan only receives taps with LinkMovementMethod. The transparent highlight
        // hides the pressed-state colour.
        forgetPasswordTextView.movementMethod = LinkMovementMethod.getInstance()
        forgetPasswordTextView.highlightColor = Color.TRANSPARENT
        forgetPasswordTextView.text = spannableString


        /**
         * Scenarios of login buttons
         */
        findViewById<LinearLayout>(R.id.fb_login_btn).isVisible = viewModel.shouldAllowFacebookLogin()

        findViewById<LinearLayout>(R.id.g_login_btn).isVisible = viewModel.shouldAllowGoogleLogin()

    }

    /**
     * Switches to Main because LiveData.observe must be called on the main thread. Progress is
     * hidden for every delivered event, including one with null content.
     */
    suspend fun attemptGoogleLoginServerRequest(tokenID: String) {
        withContext(Dispatchers.Main) {
            viewModel.loginWithGoogleServerRequest(tokenID).observe(this@AuthActivity, Observer { event ->
                val resource = event?.contentIfNotHandled
                hideProgress()
                if (resource != null && resource.status == Status.SUCCESS && resource.data != null) {
                    onUserStateChanged()
                    pushPostLoginEventSuccess(CONTINUE_WIH_GOOGLE)
                    // Unlike the Facebook path, success here returns the user data as JSON to the
                    // caller instead of going through onLoginSuccess.
                    returnToLandingPage(resource.data as UserDataInfo)
                    sendLoginBroadcast()
                } else if (resource?.isError == true) {
                    pushPostLoginEventFailure(CONTINUE_WIH_GOOGLE)
                    showInfoSnack(resource.message ?: getString(R.string.STR_SERVER_ERROR), true)
                }
            })
        }
    }

    /**
     * With the default empty Intent, the caller gets RESULT_OK with no extras.
     */
    private fun returnToLandingPage(intent: Intent = Intent()) {
        hideProgress()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    protected fun returnToLandingPage(userDataInfo: UserDataInfo) {
        val extras = Bundle()
        // The caller reads the user back by parsing the JSON stored under UserDataInfo.KEY.
        extras.putString(UserDataInfo.KEY, Gson().toJson(userDataInfo))
        returnToLandingPage(Intent().putExtras(extras))
    }

    /**
     * When phone verification is enabled, a toast is shown and navigation waits for
     * checkVerificationStatus to emit, whatever the value. Otherwise it navigates back at once.
     */
    private fun onLoginSuccess() {
        if (ConfigurationLM.PHONE_VERIFICATION_ENABLED) {
            Toast.makeText(this, getString(R.string.check_verification), Toast.LENGTH_LONG)
                .show()
            // Each emission calls navigateBack, and the first one finishes the activity.
            viewModel.checkVerificationStatus().observe(this, Observer {
                navigateBack()
            })
        } else navigateBack()

    }

    /**
     * Does the same as returnToLandingPage with an empty Intent.
     */
    private fun navigateBack() {
        hideProgress()
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Only receivers registered with LocalBroadcastManager for LOGIN_LOGOUT_BROADCAST in this
     * process get the flag.
     */
    protected fun sendLoginBroadcast() {
        val intent = Intent(LOGIN_LOGOUT_BROADCAST).apply {
            putExtra(USER_LOGIN_STATUS_CHANGED, true)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    companion object {
        /**
         * The attempt labels are also the values passed to the analytics hooks.
         */
        const val CONTINUE_WIH_FB = "Continue with Facebook"
        const val CONTINUE_WIH_GOOGLE = "Continue with Google"
        const val FLOW_TYPE = "SOCIAL_LOGIN_SCREEN"
        const val SHARED_PREF_SIGN_UP = "com.bayut.bayutapp.SIGNUP_INFO"
        const val USER_LOGIN_STATUS_CHANGED = "user_login_status_changed"
        const val LOGIN_LOGOUT_BROADCAST = "login_logout_broadcast"

        /**
         * Shared by the email login and registration launches so that one branch in
         * onActivityResult handles both.
         */
        const val REQUEST_CODE_EMAIL = 147

    }
}
