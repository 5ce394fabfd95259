/*
 * Runs a screen that asks for an email address and requests a password reset for it. Typed text is
 * trimmed and copied into the view model's model on each change. The send button checks that
 * stored value against the platform email pattern. It then either calls the view model or puts the
 * field into an error state that disables the button until the field regains focus. The result
 * arrives through a LiveData observer attached in onCreate: success shows a message bar whose
 * dismiss action then closes the screen, and other outcomes go to the base class handler. Empty
 * open hooks let subclasses record analytics when the screen opens, on each attempt and on
 * success.
 */
package com.talrinia.login.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.util.Event
import com.talrinia.common.util.StringUtils
import com.talrinia.login.R
import com.talrinia.login.databinding.ActivityForgotPasswordBinding
import com.talrinia.login.viewmodels.ForgotPasswordViewModel
import app.res.CommonStrings

open class ForgotPasswordActivity : BaseActivity<ForgotPasswordViewModel, ActivityForgotPasswordBinding>() {

    companion object {
        private val TAG = ForgotPasswordActivity::class.java.canonicalName

        @JvmStatic
        fun open(activity: Activity, requestCode: Int){
            activity.startActivityForResult(Intent(activity,ForgotPasswordActivity::class.java), requestCode)
        }
    }


    override fun getLayoutRes(): Int = R.layout.activity_forgot_password

    override fun getViewModel(): Class<out ForgotPasswordViewModel> = ForgotPasswordViewModel::class.java

    override fun initViewes() {

        binding.model = viewModel.forgotPasswordModel

        setSupportActionBar(binding.layoutToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.emailEt.filters = StringUtils.emailInputFilter
        binding.emailEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Stores the trimmed text on every edit, so the model holds what
                // attemptForgotPassword validates and sends, without surrounding spaces.
                viewModel.forgotPasswordModel.email = (s.toString().trim())

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Regaining focus is the only way the error state is cleared and the send button
        // re-enabled after a failed validation.
        binding.emailEt.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus)
                resetErrorState()
        }
        binding.sendBtn.setOnClickListener {
            attemptForgotPassword()
        }
        binding.tvDismissError.setOnClickListener {
            hideInfoSnack()
        }
    }
    protected open fun forgotPasswordAttemptEvent() {}
    protected open fun forgotPasswordAttemptEvent(email:String) {}


    /**
     * The no-argument hook fires on every tap, while the email overload fires only after the
     * address passes validation and the request is made. A null email is matched as an empty
     * string, which fails the pattern and shows the error state.
     */
    private fun attemptForgotPassword() {
        forgotPasswordAttemptEvent()
        if(Patterns.EMAIL_ADDRESS.matcher(viewModel.forgotPasswordModel.email?:"").matches()){
            viewModel.forgotPassword(viewModel.forgotPasswordModel.email)
            forgotPasswordAttemptEvent(viewModel?.forgotPasswordModel?.email?:"")
        }else {
            setErrorState()
        }
    }

    private fun resetErrorState() {
        binding.emailError.visibility = View.GONE
        binding.emailEt.setBackgroundResource(R.drawable.bg_edittext_profile_screen)
        binding.emailEt.setTextColor(ContextCompat.getColor(binding.emailEt.context, R.color.black))
        binding.sendBtn.let {
            it.isEnabled = true
            it.backgroundTintList = null
        }
    }
    private fun setErrorState() {
        binding.emailError.visibility = View.VISIBLE
        // Focus is dropped so that touching the field again fires the focus listener with hasFocus
        // true. If the field kept focus, the disabled button would never be re-enabled.
        binding.emailEt.clearFocus()
        binding.emailEt.setBackgroundResource(R.drawable.bg_edittext_profile_error)
        binding.emailEt.setTextColor(ContextCompat.getColor(binding.emailEt.context, R.color.profile_error_color_text))
        binding.sendBtn.let {
            it.isEnabled = false
            it.backgroundTintList = ContextCompat.getColorStateList(this,R.color.disabled_button_color)
        }
    }

    override fun getFirebaseScreenName(): String  = PageNamesEnum.PAGE_FORGOT_PASSWORD.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pushEvent()
        attachForgotPasswordObserver()
    }

    protected open fun pushEvent() {}

    private fun attachForgotPasswordObserver() {
            viewModel.forgotPasswordSuccessLiveData.observe(this, forgotPassword())
    }

    private fun forgotPassword() =  Observer<Event<Any?>>  {
        val response = it.contentIfNotHandled as Resource<String>?
        if(response?.status == Status.SUCCESS) {
            forgotPasswordSuccessEvent()
            hideProgress()
            showSuccessMessageAndDismiss(response?.data)
            viewModel.logResetPasswordEventWithResponse(GADataLayerEnums.API_SUCCESSFUL_RESPONSE.value,viewModel?.forgotPasswordModel?.email)
        } else handleResponse(response as Resource<Any>?)
    }
    protected open fun forgotPasswordSuccessEvent() {}
    private fun hideInfoSnack(){
        binding.llErrorContainer.visibility = View.GONE
        val hide = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_out_down)
        hide.duration = 500
        binding.llErrorContainer.startAnimation(hide)
    }
    private fun showInfoSnack(message: String, isError: Boolean = false){
        binding.llErrorContainer.visibility = View.VISIBLE
        val bottomUp = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_in_up)
        bottomUp.duration = 500
        binding.llErrorContainer.startAnimation(bottomUp)
        // Errors are shown on a red background, other messages on the primary colour
        binding.llErrorContainer.backgroundTintList = if (isError)
            ContextCompat.getColorStateList(binding.llErrorContainer.context,R.color.dark_red)
        else
            ContextCompat.getColorStateList(binding.llErrorContainer.context,R.color.colorPrimaryDark)
        binding.infoText.text = message
    }

    private fun showSuccessMessageAndDismiss(message:String?) {
        // Falls back to the bundled success text when the server returns no message data.
        val resMessage = message?: getString(R.string.SUCCESS_PASSWORD_RESET)
        showInfoSnack(resMessage)
        // Replaces the hide-only listener set in initViewes, so after a success, dismissing the
        // message closes the screen instead of only hiding the bar.
        binding.tvDismissError.setOnClickListener { finish() }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Performs the back action first, then returns the result of the normal up navigation.
        super.onBackPressed()
        return super.onSupportNavigateUp()
    }
    fun onBackButtonPressed(view: View) {
        onSupportNavigateUp()
    }
    /**
     * Network failures are shown in the message bar on the red background, with a generic
     * unreachable text when no message is given.
     */
    override fun showNetworkErrorMsg(message: String?) {
        val message = message?:getString(CommonStrings.SERVER_NOT_REACHABLE_ERROR)
        showInfoSnack(message, true)
    }
    override fun onNoInternetConnection(message: String) {
        val message = message?:getString(R.string.NO_INTERNET_CONNECTIVITY)
        showInfoSnack(message, true)
    }
}
