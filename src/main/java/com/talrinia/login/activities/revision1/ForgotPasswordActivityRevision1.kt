/*
 * Screen where a user enters an email to request a password reset. onCreate finds the email views,
 * copies the view model's stored email into the field, and then wires the email filter and the
 * login and send listeners. Pressing send hides the keyboard, copies the field back into the
 * model, validates it and shows any error. Only when the input is valid does it disable the button
 * and observe the reset request. Success shows a top snackbar that finishes the screen once
 * dismissed, while failures re-enable the button and pass the result to handleResponse.
 */
package com.talrinia.login.activities.revision1

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.interfaces.OnMessageDismissed
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.Utils
import com.talrinia.login.R
import com.talrinia.login.databinding.ActivityForgotPasswordRevisionOneBinding
import com.talrinia.login.viewmodels.ForgotPasswordViewModel
import com.google.android.material.textfield.TextInputLayout

open class ForgotPasswordActivityRevision1 : BaseActivity<ForgotPasswordViewModel, ActivityForgotPasswordRevisionOneBinding>() {

    /**
     * Both views are found with findViewById in onCreate and null-checked wherever they are used.
     */
    private var etEmail : EditText? = null
    private var etLayoutEmail : TextInputLayout? = null

    companion object {
        private val TAG = ForgotPasswordActivityRevision1::class.java.canonicalName
        @JvmStatic
        fun open(activity: Activity) {
            val intent = Intent(activity, ForgotPasswordActivityRevision1::class.java)
            activity.startActivity(intent)
        }
        private const val REQUEST_CODE_LOGIN = 10
    }

    override fun getViewModel(): Class<ForgotPasswordViewModel> {
        return ForgotPasswordViewModel::class.java
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_forgot_password_revision_one
    }

    /**
     * setDataOnViews must run after the views are found, or etEmail is still null and the stored
     * email is not shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        etEmail = findViewById(R.id.email_et)
        etLayoutEmail = findViewById(R.id.email_textinput_et)

        setDataOnViews()
        initiateBinding()
    }

    private fun initiateBinding() {
        binding?.emailEt?.filters = StringUtils.emailInputFilter
        binding?.lytLogin?.setOnClickListener { openLogin(it) }
        binding?.sendBtn?.setOnClickListener { attemptForgotPassword(it) }
    }

    fun onBackButtonPressed(v: View?) {
        // Makes the back button behave like the toolbar Up action.
        onSupportNavigateUp()
    }

    private fun attemptForgotPassword(v:View) {

        Utils.hideSoftKeyboard(this)

        // The model must hold the typed text before validate runs, and the error is shown only
        // after validation, so the order of these three calls matters.
        readDataFromViews()
        viewModel.validate()
        setValidationErrorOnViews()

        if (viewModel.isValid()) {
            // This blocks repeat taps while the request runs. The failure branch re-enables the
            // button, and the success branch leaves it off because the screen finishes.
            v.isEnabled = false

            viewModel.logResetPasswordEvent()
            // No request is sent when the model's email is null. Each valid tap calls
            // resetPassword again and observes the returned LiveData with this activity as owner.
            viewModel.forgotPasswordModel.email?.let { email->
                viewModel.resetPassword(email).observe(this, Observer { responseObject ->
                    // Read once: the event content is consumed on first access
                    val contentIfNotHandled = responseObject.contentIfNotHandled as Resource<Any>?
                    when (contentIfNotHandled?.status) {
                        Status.SUCCESS -> {
                            hideProgress()
                            // The response data is cast to String? and shown as the success
                            // message.
                            showSuccessMessageAndFinish(contentIfNotHandled?.data as String?)

                            viewModel.logResetPasswordEventWithResponse(
                                GADataLayerEnums.API_SUCCESSFUL_RESPONSE.value,
                                viewModel.forgotPasswordModel.email)
                        }
                        Status.LOADING -> {

                            // The button stays disabled while loading, and only the response
                            // handler runs.
                            handleResponse(contentIfNotHandled)
                        }
                        else -> {
                            // Null content means the event was already consumed or had no content.
                            // A failure is logged only when content exists, but the button is
                            // re-enabled either way.
                            if (contentIfNotHandled != null) {
                                viewModel.logResetPasswordEventWithResponse(
                                    GADataLayerEnums.API_FAILED_RESPONSE.value,
                                    viewModel.forgotPasswordModel.email)
                            }

                            binding?.sendBtn?.isEnabled = true
                            handleResponse(contentIfNotHandled)
                        }

                    }
                })
            }
        }
    }

    private fun setDataOnViews() {
        val model = viewModel.forgotPasswordModel

        etEmail?.setText(model.email)
    }

    private fun readDataFromViews() {
        val model = viewModel.forgotPasswordModel

        // If the field is missing, the model keeps its previous email.
        if (etEmail != null) {
            model.email = etEmail?.text.toString()
        }
    }

    private fun setValidationErrorOnViews() {
        if (etLayoutEmail!= null && etLayoutEmail!= null) {
            etLayoutEmail?.error = viewModel.emailErrorString
        }

    }

    private fun showSuccessMessageAndFinish(msg: String?){
        // The dismissal callback is passed through a spread array, so finish runs only after the
        // snackbar is dismissed and the user sees the message first.
        AppAlerts.showSnackBarWithoutAction(binding?.forgotPassParent,
            application,
            msg,
            R.color.info_message,
            Gravity.TOP,
            *arrayOf(object : OnMessageDismissed {
                override fun onMessageDismissed() {
                    finish()
                }
            }))
    }

    private fun openLogin(v:View) {
        // Going to login just finishes this screen, which returns to whatever activity is beneath
        // it.
        viewModel.logSignInClickEvent()
        finish()
    }

    override fun onNoInternetConnection(msg: String) {
        // Network problems show a red snackbar at the bottom, unlike the success message at the
        // top.
        AppAlerts.showSnackBarWithoutAction(binding?.forgotPassParent, baseContext, msg, R.color.red, Gravity.BOTTOM)
    }

    override fun showNetworkErrorMsg(eventMessage: String) {
        AppAlerts.showSnackBarWithoutAction(binding?.forgotPassParent, baseContext, eventMessage, R.color.red, Gravity.BOTTOM)
    }

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_FORGOT_PASSWORD.value
    }

    fun exitTransition() {
        this.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, including when another activity covers this one.
        exitTransition()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to this screen also plays the
        // slide-in.
        openingTransition()
    }

    fun openingTransition() {
        this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    override fun onSupportNavigateUp(): Boolean {
        // onBackPressed runs first and finishes the activity by default, and the method still
        // returns the superclass Up result.
        super.onBackPressed()
        return super.onSupportNavigateUp()
    }

}
