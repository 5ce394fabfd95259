/*
 * Runs a sign-up screen. Field listeners check the name, email, both passwords and the optional
 * phone and role inputs, write accepted values into the view model's registerModel, and recompute
 * whether the create-account button is enabled. Pressing the button revalidates the model and
 * sends a register request through the view model. The answer comes back as an Event on
 * registerLiveData and goes to success, existing-user, invalid-email or generic error handling.
 * Role choice happens in a fragment that receives the same registerModel through its arguments,
 * and back navigation removes that fragment and reads the chosen role from the model.
 */
package com.talrinia.login.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.useraccounts.RegisterModel
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.phonefield.PhoneFieldRevision2
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Event
import com.talrinia.login.R
import com.talrinia.login.databinding.ActivityRegisterBinding
import com.talrinia.login.viewmodels.RegisterViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import java.net.HttpURLConnection

/**
 * The type parameter lets subclasses run with their own RegisterViewModel subtype, and
 * getViewModel hands back the base class cast to it.
 */
open class RegisterActivity <VM : RegisterViewModel>: BaseActivity<VM,ActivityRegisterBinding>() {

    /**
     * These per-field flags are written by the isXValid checks and combined in isFormValid, so a
     * field counts as invalid until its check has run at least once and passed.
     */
    private var nameValid = false
    private var emailValid = false
    private var passwordValid = false
    /**
     * Set to true only in onBackPressed once registerModel holds a role, and never set back to
     * false.
     */
    private var roleSelected = false
    private var confirmPasswordValid = false
    private var previousEmail = ""
    /**
     * Read from the "flow_type" extra in initViewes, empty when the extra is absent, and passed to
     * logPostRegisterEvents after a successful sign-up.
     */
    var flowType: String = ""

    /**
     * Whatever this returns is added under the tag "UserRoleFragment", which onBackPressed uses to
     * find and remove it.
     */
    protected open fun getUserRoleFragment(): Fragment {
        return UserRoleFragment()
    }

    companion object {
        val TAG: String = RegisterActivity::class.java.simpleName
        const val FLOW_TYPE = "Register"
        const val CONTINUE_WITH_EMAIL = "Email"
    }


    override fun getLayoutRes(): Int {
        return R.layout.activity_register
    }


    override fun initViewes() {
        
        // Every title gets the required marker, including phone and role even when their groups
        // are hidden.
        appendAsterisks()
        // Binding the model lets layout expressions show the state that registerModel.validate()
        // produces in attemptRegister.
        binding.model = viewModel.registerModel
        binding.languageEnum =
            Configuration.getLanguageEnum(viewModel.preferenceHandler)

        val toolbar = binding.layoutToolbar.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val extras = intent.extras
        flowType = extras?.getString("flow_type").orEmpty()
        // While the field has focus, each text change reruns the check, and losing focus runs it
        // once more, so a field that was never touched keeps its flag false.
        binding.nameEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.nameEt.doAfterTextChanged { isNameValid() }
            } else {
                isNameValid()
            }
        }
        binding.emailEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.emailEt.doAfterTextChanged { isEmailValid() }
            } else {
                isEmailValid()
            }
        }
        addFocusChangedListenerAndWatcherForPasswordUpdates(binding.passwordEt)
        addFocusChangedListenerAndWatcherForPasswordUpdates(binding.confirmPasswordEt)

        // The phone field keeps its own validity, which isFormValid asks phoneInput for, so its
        // watcher only recomputes the button state.
        if(viewModel.showPhoneInput()){
            binding.groupPhone.visibility = View.VISIBLE
            binding.phoneInput.setOnTextChangeListener(object :PhoneFieldRevision2.CustomWatcherListener{
                override fun onTextChanged() {
                    updateButtonState(isFormValid())
                }
            })

            binding.phoneInput.bindErrorTextDisplay(binding.phoneError)
        }else{
            binding.groupPhone.visibility = View.GONE
        }

        binding.createAccBtn.setOnClickListener {
            attemptRegister()
        }


        if (viewModel.showRoleInput()) {
            binding.groupRole.visibility = View.VISIBLE
            binding.roleTv.setOnClickListener {
                openUserRoleFragment()
            }
        } else {
            binding.groupRole.visibility = View.GONE
        }
        binding.tvDismissError.setOnClickListener {
            hideInfoSnack()
        }

        // The observer is tied to this activity's lifecycle, so LiveData delivers register results
        // only while the activity is at least started.
        attachSignUpObserver()
    }

    /**
     * Both password fields rerun both checks, because whether the confirmation matches depends on
     * the text of each field.
     */
    private fun addFocusChangedListenerAndWatcherForPasswordUpdates(inputEditText: TextInputEditText) {
        inputEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                inputEditText.doAfterTextChanged {
                    isPasswordValid()
                    isConfirmPasswordSame()
                }
            } else {
                isPasswordValid()
                isConfirmPasswordSame()
            }

        }
    }

    private fun appendAsterisks() {
        binding.nameTitle.append("*")
        binding.emailTitle.append("*")
        binding.passwordTitle.append("*")
        binding.confirmPasswordTitle.append("*")
        binding.phoneTitle.append("*")
        binding.roleTitle.append("*")
    }

    private fun attachSignUpObserver() {
        viewModel.registerLiveData.observe(this, Observer { handleResponseEvent(it) })
    }

    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = currentFocus
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * validate() runs on the model whatever the button state, and executePendingBindings pushes
     * its results to the views at once, before the request decision.
     */
    private fun attemptRegister() {
        hideKeyboard()
        viewModel.registerModel?.validate()
        binding.executePendingBindings()
        if (viewModel.registerModel?.isValid() == true) {
            attemptRegisterEvent()
            // The role id stays 0 unless the is_select_role_required resource is true and the role
            // group is shown, so with that resource false a chosen role is still sent as 0.
            var roleId = 0
            if (resources.getBoolean(R.bool.is_select_role_required) && viewModel.showRoleInput() ) {
                roleId = viewModel.registerModel?.role?.userRoleId ?: 0
            }
            // The progress indicator shown here is hidden in handleResponseEvent, in both the
            // success branch and the error branch.
            showProgress()
            viewModel.registerServerRequest(
                viewModel.registerModel?.firstName,
                viewModel.registerModel?.email,
                viewModel.registerModel?.password,
                roleId,
                viewModel.registerModel?.phoneNumber
            )
        }

    }

    /**
     * This and the other empty open methods below are hooks that subclasses override to send
     * events; here they do nothing.
     */
    protected open fun subscribeToMoEngage(userDataInfo: UserDataInfo) {
        //Mo Engage event
    }

    open fun onUserStateChanged(){
        //override the fun
    }

    /**
     * Content is taken through getContentIfNotHandled, and nothing runs when that yields null;
     * statuses other than SUCCESS and ERROR pass through with no action, leaving the progress
     * indicator visible.
     */
    private fun handleResponseEvent(event: Event<Resource<UserDataInfo>>) {
        event.getContentIfNotHandled()?.let { res ->
            if (res.status == Status.SUCCESS) {
                // finish() inside returnToLandingPage does not stop this block, so the success
                // event, the state hook and the broadcast still run after the result is set.
                res.data?.let { userDataInfo ->
                    logPostRegisterEvents(userDataInfo,flowType)
                    subscribeToMoEngage(userDataInfo)
                    returnToLandingPage(userDataInfo)
                    successRegisterEvent()
                    onUserStateChanged()
                    sendLoginBroadcast()
                }
                ?: run {
                    showInfoSnack(resources.getString(R.string.STR_SERVER_ERROR), true)
                }
                hideProgress()
            } else if (res.status == Status.ERROR) {
                when (res.statusCode) {
                    // A 204 is shown as an existing user and a 422 as an invalid email, and both
                    // disable the button until a field edit enables it again; any other code shows
                    // the server message, or the connectivity text when the message is null.
                    HttpURLConnection.HTTP_NO_CONTENT -> {
                        showInfoSnack(resources.getString(R.string.lbl_user_exist), true)
                        updateButtonState(false)
                    }
                    422 -> {
                        showInfoSnack(resources.getString(R.string.INVALID_EMAIL_ADDRESS), true)
                        updateButtonState(false)
                    }
                    else -> {
                        showInfoSnack(res.message ?: resources.getString(R.string.NO_INTERNET_CONNECTIVITY), true)
                    }
                }
                // The failure hook and hideProgress run for every error code.
                failureRegisterEvent()
                hideProgress()
            }
        }
    }

    protected open fun attemptRegisterEvent(){
        // send attemptRegisterEvent
    }

    protected open fun successRegisterEvent() {
        // send success RegisterEvent
    }

    protected open fun failureRegisterEvent() {
        // send failure RegisterEvent
    }

    protected  open fun logPostRegisterEvents(userDataInfo: UserDataInfo, flowType: String){
        //send other events
    }

    /**
     * Sent with LocalBroadcastManager, so only receivers registered through it in this app process
     * get the login-state flag.
     */
    private fun sendLoginBroadcast() {
        val intent = Intent("login_logout_broadcast")
        intent.putExtra("user_login_status_changed", true)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * The user is stored as JSON under UserDataInfo.KEY with RESULT_OK, so a caller that started
     * this screen for a result can read it.
     */
    private fun returnToLandingPage(user: UserDataInfo) {
        val intent = Intent()
        intent.putExtra(UserDataInfo.KEY, Gson().toJson(user))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * errorType picks a red tint over the primary dark one; it defaults to false, which is what
     * showNetworkErrorMsg uses.
     */
    private fun showInfoSnack(message: String, errorType: Boolean = false) {
        binding.llErrorContainer.apply {
            visibility = View.VISIBLE
            val bottomdialog = AnimationUtils.loadAnimation(baseContext, R.anim.slide_in_up)
            startAnimation(bottomdialog)
            backgroundTintList = if (errorType) {
                ContextCompat.getColorStateList(context, R.color.dark_red)
            } else {
                ContextCompat.getColorStateList(context, R.color.colorPrimaryDark)
            }
        }

        binding.infoText.text = message
    }

    private fun hideInfoSnack() {
        binding.llErrorContainer.apply {
            visibility = View.GONE
            val bottomdialog = AnimationUtils.loadAnimation(this@RegisterActivity, R.anim.slide_out_down)
            startAnimation(bottomdialog)
        }
    }

    override fun getViewModel(): Class<out VM>{
        return RegisterViewModel::class.java as Class<out VM>
    }

    /**
     * The label is optional so the password field can be styled as an error without changing any
     * error label's visibility.
     */
    private fun addErrorStateOnEditText(view: TextView? = null, text: TextInputEditText) {
        view?.visibility = View.VISIBLE
        text.setBackgroundResource(R.drawable.bg_edittext_profile_error)
        text.setTextColor(ContextCompat.getColor(text.context, R.color.profile_error_color_text))
    }

    private fun removeErrorStateOnEditText(view: TextView? = null, text: TextInputEditText) {
        view?.visibility = View.GONE
        text.setBackgroundResource(R.drawable.bg_edittext_profile_screen)
        text.setTextColor(ContextCompat.getColor(text.context, R.color.black))
    }


    private fun isEmailValid(email: CharSequence): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * A null message is ignored, and a non-null one is shown with the non-error tint.
     */
    override fun showNetworkErrorMsg(message: String?) {
        message?.let {
            showInfoSnack(message)
        }
    }

    override fun onNoInternetConnection(message: String) {
        showInfoSnack(message, true)
    }

    /**
     * Blank covers empty and whitespace-only text. The trimmed name is stored only when the check
     * passes, so clearing the field leaves the earlier name on the model.
     */
    private fun isNameValid() {
        if (binding.nameEt.text.isNullOrBlank()) {
            addErrorStateOnEditText(binding.nameError, binding.nameEt)
            nameValid = false
        } else {
            removeErrorStateOnEditText(binding.nameError, binding.nameEt)
            viewModel.registerModel?.setFirstName(binding.nameEt.text.toString().trim())
            nameValid = true
        }
        updateButtonState(isFormValid())
    }

    /**
     * The match runs on the raw text and trimming applies only to the stored value, so leading or
     * trailing spaces make the check fail.
     */
    private fun isEmailValid() {
        if (isEmailValid(binding.emailEt.text.toString())) {
            removeErrorStateOnEditText(binding.emailError, binding.emailEt)
            viewModel.registerModel?.setEmail(binding.emailEt.text.toString().trim())
            emailValid = true
            updateButtonState(isFormValid())

        } else {
            addErrorStateOnEditText(binding.emailError, binding.emailEt)
            emailValid = false
            updateButtonState(isFormValid())
        }
    }


    private fun isPasswordValid() {
        // The elvis operator binds tighter than <, so a null text counts as length 0. For example,
        // "ab" fails and "abc" passes.
        if (binding.passwordEt.text?.length ?: 0 < 3) {
            binding.passwordError.setText(getString(R.string.ERROR_PASSWORD_LENGTH))
            addErrorStateOnEditText(binding.passwordError, binding.passwordEt)
            passwordValid = false
        } else {
            removeErrorStateOnEditText(binding.passwordError, binding.passwordEt)
            viewModel.registerModel?.setPassword(binding.passwordEt.text.toString())
            passwordValid = true
        }
        updateButtonState(isFormValid())
    }

    /**
     * A mismatch styles both fields as errors. On a match, the password field loses its error
     * styling only if passwordValid is true, so a too-short password stays red. Two empty fields
     * match, which sets confirmPasswordValid to true while passwordValid stays false.
     */
    private fun isConfirmPasswordSame() {
        if (binding.passwordEt.text.toString() != binding.confirmPasswordEt.text.toString()) {
            addErrorStateOnEditText(binding.confirmPasswordError, binding.confirmPasswordEt)
            addErrorStateOnEditText(text = binding.passwordEt)
            confirmPasswordValid = false
        } else {
            removeErrorStateOnEditText(binding.confirmPasswordError, binding.confirmPasswordEt)
            if(passwordValid) {
                removeErrorStateOnEditText(text = binding.passwordEt)
            }
            viewModel.registerModel?.setConfirmPassword(binding.confirmPasswordEt.text.toString())
            confirmPasswordValid = true
        }
        updateButtonState(isFormValid())
    }

    private fun isFormValid(): Boolean {
        // A hidden phone or role input counts as valid, so only the visible inputs decide the
        // result.
        val isPhoneValid = if(viewModel.showPhoneInput()) binding.phoneInput.isValid() == true else true
        val isRoleValid = if(viewModel.showRoleInput()) roleSelected else true
        val isValid = isPhoneValid && isRoleValid && nameValid && emailValid && passwordValid && confirmPasswordValid
        return isValid
    }

    /**
     * The fragment is added over the container with no back-stack entry, so onBackPressed must
     * remove it by tag. The toolbar title switches to the roles heading and goes back to the
     * sign-up title when the fragment is removed.
     */
    private fun openUserRoleFragment() {
        val fragment = getUserRoleFragment()
        val bundle = Bundle()
        bundle.putParcelable("registerModel",viewModel.registerModel)
        fragment.arguments = bundle
        val fragmentManager: FragmentManager = supportFragmentManager
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_from_right,
                R.anim.slide_out_to_left
            )
            .add(R.id.fragment_container_view, fragment, "UserRoleFragment")
            .commit()
        binding.layoutToolbar.tvTitle.text = resources.getText(R.string.STR_ROLES_HEADING)
    }

    /**
     * The button is set both unclickable and disabled, so its click listener cannot start a
     * request while the form is invalid.
     */
    private fun updateButtonState(isValid: Boolean) {
        binding.createAccBtn.apply {
            isClickable = isValid
            isEnabled = isValid
            this.setBackgroundResource(
                if (isValid) {
                    R.drawable.bg_btn_update_enabled
                } else {
                    R.drawable.bg_btn_disable
                }
            )
        }
    }

    /**
     * Taking a View lets this serve as a click handler for a view.
     */
    fun onBackButtonPressed(view: View)   {
        onBackPressed()
    }

    /**
     * When the role fragment is present it is removed; otherwise the screen navigates up. Either
     * way, a role on registerModel then marks the role as selected and fills roleTv with its title
     * in the current language.
     */
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag("UserRoleFragment")
        if (fragment != null) {
            fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_right).remove(fragment).commit()
            binding.layoutToolbar.tvTitle.text = resources.getText(R.string.signup_cap_str)
        } else {
            onSupportNavigateUp()
        }
        if (viewModel.registerModel?.role != null) {
            roleSelected = true
            binding.roleError.visibility = View.GONE
            binding.roleTv.setBackgroundResource(R.drawable.bg_edittext_profile_screen)
            binding.roleTv.setText(viewModel.registerModel?.role?.getUserRoleTitle(
                Configuration.getLanguageEnum(viewModel.preferenceHandler)
            ).orEmpty())
            updateButtonState(isFormValid())
        }
        // This runs on every back press, so leaving with no role chosen also shows the role error.
        if (!roleSelected) {
            binding.roleError.visibility = View.VISIBLE
            binding.roleTv.setBackgroundResource(R.drawable.bg_edittext_profile_error)
        }
    }


    override fun getFirebaseScreenName() = PageNamesEnum.PAGE_REGISTER.value

    /**
     * Calling super.onBackPressed rather than this class's override closes the activity without
     * going back through the role-fragment check.
     */
    override fun onSupportNavigateUp(): Boolean {
        super.onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Replacing the stored intent makes later getIntent calls see the newest one, although
     * flowType is read from the intent only in initViewes.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }
}
