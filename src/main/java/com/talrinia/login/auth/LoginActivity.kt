/*
 * Runs an email-and-password sign-in screen. initViewes wires the inputs, buttons and a styled
 * sign-up link, then subscribes to the view model's login LiveData. Text watchers keep the email
 * and password fields in step with the inputs, and attemptLogin checks connectivity and non-empty
 * fields before passing those fields to loginServerRequest. Each login result is routed to
 * success, error or deleted-account handling. Success may first wait for a verification check,
 * then runs the overridable hooks, sends a local broadcast and finishes with RESULT_OK.
 */
package com.talrinia.login.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Annotation
import android.text.Editable
import android.text.SpannableString
import android.text.SpannedString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.util.Event
import com.talrinia.login.R
import com.talrinia.login.utils.ConfigurationLM
import com.talrinia.login.viewmodels.LoginViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson

/**
 * Generic over VM so subclasses can bring a LoginViewModel subtype, but getViewModel always
 * returns LoginViewModel's class, so a subclass with its own VM type must override getViewModel
 * too.
 */
open class LoginActivity<VM : LoginViewModel> : BaseActivity<VM, ViewDataBinding>() {

    companion object {
        const val CONTINUE_WITH_EMAIL = "Email"
        /**
         * onActivityResult does not compare request codes, so a RESULT_OK from either the
         * forgot-password or the register screen finishes this screen the same way.
         */
        const val REQUEST_CODE_FORGOT_PASSWORD = 101
        const val FLOW_TYPE = "EMAIL_LOGIN_SCREEN"
        const val REQUEST_CODE_EMAIL = 147

        const val OPENED_FROM_LOGIN = "from_login"
    }

    private var emailInput: TextInputEditText? = null
    private var passwordInput: TextInputEditText? = null

    /**
     * Written only by the text watchers, so both stay null until the user edits the matching
     * input; email is stored trimmed and password as typed.
     */
    private var email: String? = null
    private var password: String? = null


    override fun isStatusBarContentLight(statusBarColor: Int): Boolean {
        return true
    }

    override fun getStatusBarBgColor(): Int {
        return R.color.login_sign_up_bg_status_bar;
    }

    override fun isToNotUseViewBinding(): Boolean {
        return true;
    }


    override fun initViewes() {

        // The cast relies on need_account_str containing annotation markup, which makes getText
        // return a SpannedString rather than a plain String.
        val baseLinkText = getText(R.string.need_account_str) as SpannedString
        val textSpans = baseLinkText.getSpans(0,
                baseLinkText.length,
                Annotation::class.java)
        // A mutable copy of the same text, so offsets read from baseLinkText line up exactly with
        // ss.
        val ss = SpannableString(baseLinkText)

        val myTypeFace = ResourcesCompat.getFont(this, R.font.empg_bold)

        for (span in textSpans) {
            if (span.value == "normal_text") {
                ss.setSpan(ForegroundColorSpan(ResourcesCompat
                        .getColor(resources, R.color.black, null)),
                        baseLinkText.getSpanStart(span),
                        baseLinkText.getSpanEnd(span),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The annotated range is styled with the loaded font's style, falling back to BOLD
            // when getFont returns null.
            if (span.value == "special_clickable") {
                //this could be for any (bold/cursive etc ..)

                ss.setSpan(StyleSpan(myTypeFace?.style ?: Typeface.BOLD),
                        baseLinkText.getSpanStart(span),
                        baseLinkText.getSpanEnd(span),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                ss.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        signUpScreen();
                    }

                    // Overrides the default link look so the clickable part shows in the primary
                    // colour without an underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = ResourcesCompat
                                .getColor(resources,
                                        R.color.colorPrimary, null)
                    }
                }, baseLinkText.getSpanStart(span), baseLinkText.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        findViewById<ImageView>(R.id.cancel_iv).setOnClickListener { finishAfterTransition() }
        findViewById<Button>(R.id.btn_login).setOnClickListener { attemptLogin(it) }
        findViewById<TextView>(R.id.tvSignup).apply {
            // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan;
            // highlightColor 0 stops a highlight flash on tap.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = 0
            text = ss
        }
        findViewById<TextView>(R.id.forgot_pass_tv).setOnClickListener { openForgotPasswordActivity() }


        findViewById<TextView>(R.id.tv_dismiss_error).setOnClickListener { hideInfoSnack() }

        emailInput = findViewById<TextInputEditText>(R.id.email_et)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int,
                                               count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    email = s.toString().trim()
                }
            })
            // Tapping the input clears an earlier error background by restoring the normal
            // drawable.
            setOnClickListener {
                setBackgroundResource(R.drawable.bg_edittext_profile_screen)
            }
        }
        passwordInput = findViewById<TextInputEditText>(R.id.password_et)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int,
                                               count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    password = s.toString()
                }
            })
            setOnClickListener {
                setBackgroundResource(R.drawable.bg_edittext_profile_screen)
            }
        }

        attachLoginObserver()
    }


    private fun attachLoginObserver() {


        // Bound to this activity's lifecycle, so results are delivered only while the screen is
        // started.
        viewModel.loginLiveData.observe(this, Observer { response ->
            handleLoginResponseEvent(response)
        })
    }


    private fun openForgotPasswordActivity() {
        // The hook runs before the forgot-password screen is launched, and the default does
        // nothing.
        forgotPassword()
        with(Intent(this, getForgotPasswordActivity())) {
            putExtra(KEY_OPENED_FROM, OPENED_FROM_LOGIN)
            startActivityForResult(this, REQUEST_CODE_FORGOT_PASSWORD)
        }
    }

    /**
     * Keyboard and focus are cleared first so the error snack and backgrounds are not hidden by
     * the IME.
     */
    private fun attemptLogin(view: View) {
        hideKeyboard()
        val buttonClick = AlphaAnimation(1f, 0.8f)
        view.startAnimation(buttonClick)
        emailInput?.clearFocus()
        passwordInput?.clearFocus()
        if (viewModel.isConnectedInternet()) {
            // isFormValid checks the raw input length while the request sends the trimmed email
            // field, so an email of only spaces passes the check and is sent as "".
            if (isFormValid()) {
                passwordInput?.setBackgroundResource(R.drawable.bg_edittext_profile_screen)
                emailInput?.setBackgroundResource(R.drawable.bg_edittext_profile_screen)
                hideInfoSnack()

                // The attempt hook and progress indicator come before the request; one of the
                // response handlers or onObserve hides the progress again.
                postLoginAttemptEvent()
                showProgress()
                viewModel.loginServerRequest(email, password)
            }
        } else {
            showInfoSnack(getString(R.string.NO_INTERNET_CONNECTIVITY), true)
        }
    }

    private fun signUpScreen() {
        val intent = Intent(this, getRegisterActivity())
        // Tells the register screen it was opened from the email login flow.
        intent.putExtra("flow_type", FLOW_TYPE)

        startActivityForResult(intent, REQUEST_CODE_EMAIL)
    }

    protected open fun getRegisterActivity(): Class<out RegisterActivity<*>> {
        return RegisterActivity::class.java
    }

    protected open fun getForgotPasswordActivity(): Class<out ForgotPasswordActivity> {
        return ForgotPasswordActivity::class.java
    }

    protected open fun forgotPassword() {}

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    /**
     * Both fields are evaluated before the final &&, so an empty email and an empty password are
     * both marked with the error background in one pass; a missing input view counts as invalid.
     */
    private fun isFormValid(): Boolean {
        var isEmailValid = emailInput?.let { input ->
            return@let if (input.text?.length!! > 0) {
                true
            } else {
                input.setBackgroundResource(R.drawable.bg_edittext_profile_error)
                false
            }
        } ?: run { false }

        val isPasswordValid = passwordInput?.let { input ->
            return@let if (input.text?.length!! > 0) {
                true
            } else {
                input.setBackgroundResource(R.drawable.bg_edittext_profile_error)
                false
            }
        } ?: run { false }

        return isEmailValid && isPasswordValid
    }

    private fun handleLoginResponseEvent(loginEvent: Event<Resource<UserDataInfo>>) {
        // A null result here, as well as any status other than the three below, matches no branch
        // and leaves the screen unchanged.
        val mLoginEvent = loginEvent.contentIfNotHandled
        when {
            mLoginEvent?.status === Status.SUCCESS -> {
                // A SUCCESS without data does nothing, so the progress indicator stays visible.
                mLoginEvent.data?.let {
                    hideProgress()
                    onLoginSuccess(it)
                }

            }
            mLoginEvent?.status === Status.ERROR -> {
                handleResponseError()
            }
            mLoginEvent?.status === Status.ACCOUNT_DELETED -> {
                handleResponseAccountDeletedError()
            }
        }
    }

    private fun handleResponseAccountDeletedError() {
        hideProgress()

        passwordInput?.setBackgroundResource(R.drawable.bg_edittext_profile_error)
        emailInput?.setBackgroundResource(R.drawable.bg_edittext_profile_error)
        showInfoSnack(getString(R.string.account_deleted_message), true)
    }


    /**
     * Unlike the deleted-account path, this one also fires the login failure hook.
     */
    private fun handleResponseError() {

        hideProgress()

        passwordInput?.setBackgroundResource(R.drawable.bg_edittext_profile_error)
        emailInput?.setBackgroundResource(R.drawable.bg_edittext_profile_error)
        showInfoSnack(getString(R.string.ERROR_INVALID_EMAIL_OR_PASSWORD), true)
        postLoginFailureEvent()
    }


    /**
     * The analytics-style hooks do nothing by default and are meant for subclasses.
     */
    protected open fun postLoginAttemptEvent() {}

    protected open fun postLoginFailureEvent() {}

    protected open fun postLoginSuccessEvent(userData: UserDataInfo?) {}

    open fun onUserStateChanged() {}

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_LOGIN.getValue()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_login;
    }

    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<out VM> {
        // Unchecked cast: it only holds when VM is LoginViewModel itself.
        return LoginViewModel::class.java as Class<out VM>
    }

    private fun onLoginSuccess(mLoginData: UserDataInfo) {


        hideProgress()

        val bundle = Bundle()
        bundle.putString(UserDataInfo.KEY, Gson().toJson(mLoginData))

        // When verification is enabled, the completion steps wait for the LiveData from
        // checkVerificationStatus to emit, instead of running at once.
        if (ConfigurationLM.PHONE_VERIFICATION_ENABLED) {
            Toast.makeText(this, getString(R.string.check_verification), Toast
                    .LENGTH_LONG)
                    .show()
            viewModel.checkVerificationStatus().observe(this, Observer {
                onUserStateChanged()
                postLoginSuccessEvent(mLoginData)
                // The no-argument overload sets RESULT_OK and finishes, so the broadcast after it
                // is still sent while the activity is finishing.
                onLoginSuccess()
                sendLoginBroadcast()
            })
        } else {
            onUserStateChanged()
            postLoginSuccessEvent(mLoginData)
            onLoginSuccess()
            sendLoginBroadcast()
        }
    }


    private fun returnToLandingPage() {
        hideProgress()
        val returnIntent = Intent()
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun onLoginSuccess() {
        val returnIntent = Intent()
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Any child screen that returns RESULT_OK counts as a login: the success hook receives null
     * user data and this screen closes with RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        hideProgress()
        if (resultCode == Activity.RESULT_OK) {
            postLoginSuccessEvent(null)
            returnToLandingPage()
        } else {
            postLoginFailureEvent()
        }
    }

    /**
     * Forwards to the two-argument overload below, which maps view model events to progress and
     * snack updates.
     */
    override fun onObserve(event: ViewModelEventsEnum, eventId: Int, data: Any?) {
        super.onObserve(event, eventId, data)
        onObserve(event, data)
    }

    /**
     * Sends a local broadcast that the user's login status changed; called from onLoginSuccess.
     */
    fun sendLoginBroadcast(){
        // Receivers must register for the "login_logout_broadcast" action and read the boolean
        // extra "user_login_status_changed".
        val localIntent: Intent = Intent("login_logout_broadcast").putExtra("user_login_status_changed",true)
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent)
    }


    private fun hideInfoSnack() {
        val view = findViewById<LinearLayout>(R.id.ll_error_container)
        // The container is set to GONE before the slide-out animation starts.
        view.visibility = View.GONE
        view.startAnimation(AnimationUtils.loadAnimation(baseContext,
                R.anim.slide_out_down))

    }

    /**
     * isError picks a dark red tint; the default false gives colorPrimaryDark, which is what the
     * onObserve messages use.
     */
    private fun showInfoSnack(message: String, isError: Boolean = false) {
        with(findViewById<LinearLayout>(R.id.ll_error_container)) {
            visibility = View.VISIBLE
            startAnimation(AnimationUtils.loadAnimation(baseContext,
                    R.anim.slide_in_up))
            backgroundTintList = if (isError) {
                ContextCompat.getColorStateList(context, R.color.dark_red)
            } else {
                ContextCompat.getColorStateList(context, R.color.colorPrimaryDark)
            }
        }
        findViewById<TextView>(R.id.info_text).text = message
    }

    override fun onObserve(event: ViewModelEventsEnum, data: Any?) {
        when (event) {
            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                hideProgress()
                val snackMessage = resources.getString(R.string.NO_INTERNET_CONNECTIVITY)
                showInfoSnack(snackMessage)
            }
            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                hideProgress()
                // Kotlin's toString on a null Any? yields "null", so a failure with no data shows
                // that text.
                val errorResponse = data.toString()
                showInfoSnack(errorResponse)
            }
            ViewModelEventsEnum.ON_API_CALL_START -> {
                showProgress()
            }
            ViewModelEventsEnum.ON_API_CALL_STOP -> {
                hideProgress()
            }
            else -> {
            }
        }
    }

}
