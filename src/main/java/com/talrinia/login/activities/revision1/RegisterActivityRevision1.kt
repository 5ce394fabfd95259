/*
 * Runs a registration form: it finds the form views, fills them from the view model's register
 * model, and on submit copies the input back into that model, has the view model validate it and
 * shows each field's error. The register request is sent only when validation passes, and its
 * observed events drive the button state and the outcome. On success the returned user data goes
 * back to the caller as JSON in the activity result; other outcomes go to handleResponse.
 * Analytics events are logged on submit and on the response, tagged with the country picked in the
 * phone field.
 */
package com.talrinia.login.activities.revision1

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.interfaces.OnCountryChangeListener
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.UserRoles
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.phonefield.Country
import com.talrinia.common.phonefield.PhoneEditTextRevision1
import com.talrinia.common.phonefield.ProfilePhoneInputLayout
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.talrinia.login.R
import com.talrinia.login.activities.UserRoleDialog
import com.talrinia.login.viewmodels.RegisterViewModel
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

/**
 * Open so other activities can extend it; etLayoutPassword and chkUserRole are protected so those
 * subclasses can reach them.
 */
open class RegisterActivityRevision1 : BaseActivity<RegisterViewModel, ViewDataBinding>() {


    companion object {
        private val TAG = RegisterActivityRevision1::class.java.canonicalName

        @JvmStatic
        fun openActivityForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, RegisterActivityRevision1::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Set to the default region's country name during setup and replaced on each country change;
     * sent with the register response analytics events.
     */
    private var selectedCountryName: String? = null
    /**
     * All views are nullable and looked up once in initUI, so every later use goes through safe
     * calls.
     */
    private var createAccBtn: View? = null
    private var registerParent: View? = null
    private var lytSignIn: View? = null
    private var etFirstName: EditText? = null
    private var etLastName: EditText? = null
    private var etEmail: EditText? = null
    private var etPassword: EditText? = null
    private var etPhone: PhoneEditTextRevision1? = null
    private var etLayoutFName: TextInputLayout? = null
    private var etLayoutLName: TextInputLayout? = null
    private var etLayoutEmail: TextInputLayout? = null
    protected var etLayoutPassword: TextInputLayout? = null
    private var etLayoutPhone: ProfilePhoneInputLayout? = null
    protected var chkUserRole: CheckBox? = null
    private var tvAllRequired: TextView? = null
    private var tvTermsAndConditions: TextView? = null

    override fun getViewModel(): Class<RegisterViewModel> {
        return RegisterViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initUI finds views with findViewById, which only finds them once the layout is set, so
        // it follows super.onCreate.
        initUI()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_register_revision_one
    }

    /**
     * A failed network call shows a red snackbar at the bottom of registerParent, while the
     * no-connection case below uses a plain snack.
     */
    override fun showNetworkErrorMsg(msg: String?) {
        AppAlerts.showSnackBarWithoutAction(registerParent, baseContext, msg, R.color.red, Gravity.BOTTOM)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, a later getIntent call would still return the intent that first
        // started the activity.
        setIntent(intent)
    }

    fun onBackButtonPressed(v: View?) {
        onSupportNavigateUp()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Both the up action and onBackButtonPressed end here, so back navigation runs before the
        // default up result is returned.
        super.onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Sets the exit animation when the activity pauses.
     */
    override fun onPause() {
        super.onPause()
        exitTransition()
    }

    /**
     * Sets the enter animation when the activity resumes.
     */
    override fun onResume() {
        super.onResume()
        openingTransition()
    }

    /**
     * Slides the screen in from the right and the previous one out to the left; run from onResume,
     * while exitTransition runs the reverse from onPause.
     */
    fun openingTransition() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    fun exitTransition() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    override fun onNoInternetConnection(message: String) {
        AppAlerts.showSnack(registerParent, this@RegisterActivityRevision1, message)
    }

    private fun initUI() {
        // If any step throws, the error is only logged and the steps after it are skipped, so
        // later views stay null or have no listener.
        try {
            //Buttons etc
            registerParent = findViewById(R.id.register_parent)
            createAccBtn = findViewById(R.id.create_acc_btn)
            lytSignIn = findViewById(R.id.lytSignIn)

            //EditTexts
            etFirstName = findViewById(R.id.name_et)
            etLastName = findViewById(R.id.last_name_et)
            etEmail = findViewById(R.id.email_et)
            etPassword = findViewById(R.id.password_et)
            etPhone = findViewById(R.id.phone_et)
            etLayoutPhone = findViewById(R.id.phone_textinput)

            //TextInputLayout
            etLayoutFName = findViewById(R.id.name_textinput_et)
            etLayoutLName = findViewById(R.id.last_name_textinput_et)
            etLayoutEmail = findViewById(R.id.email_textinput_et)
            etLayoutPassword = findViewById(R.id.password_container_et)

            //Checkbox
            chkUserRole = findViewById(R.id.chkUserRole)

            //Textviews
            tvAllRequired = findViewById(R.id.tv_required_feilds_text)
            tvTermsAndConditions = findViewById(R.id.tv_terms_condition)

            // Must run after all lookups, since it writes into the fields and sets the visibility
            // of the checkbox and texts.
            setModelDataOnViews()

            createAccBtn?.setOnClickListener {
                attemptRegister()
            }

            lytSignIn?.setOnClickListener {
                finish()
            }

            // Each country change updates selectedCountryName and logs a tap event with the new
            // country; a tap on the code alone does nothing.
            etPhone?.setOnCountryChangeListener(object : OnCountryChangeListener {
                override fun onCountryChanged(countryCode: String?, mCountry: Country) {
                    selectedCountryName = mCountry.name
                    viewModel.logCountryCodeTapEvent(mCountry)
                }

                override fun onCountryCodeTap() {
                }
            })
            // Gives the analytics events a country even when the user never changes it.
            selectedCountryName = etPhone?.getDefaultCountryName(Configuration.DEFAULT_REGION_CODE)

        } catch (e: Exception) {
            Logger.e(TAG, "Error while initialize UI components and message =" + e.message)
        }
    }

    /**
     * Sets the model data on the fields as needed.
     *
     */
    private fun setModelDataOnViews() {
        setVisibilities()
        // When the model or one of its values is null, setText gets null and that field shows
        // empty.
        val mRegisterModel = viewModel.registerModel
        etEmail?.setText(mRegisterModel?.email)
        etFirstName?.setText(mRegisterModel?.firstName)
        etLastName?.setText(mRegisterModel?.lastName)
        etPassword?.setText(mRegisterModel?.password)
        etPhone?.setText(mRegisterModel?.phoneNumber)
    }

    /**
     * This method set the respective visibilities to the views.
     *
     */
    private fun setVisibilities() {
        // Changes nothing unless all three views were found. The checkbox visibility set here
        // later decides whether readInputFromFields stores a role.
        if (chkUserRole != null && tvTermsAndConditions != null && tvAllRequired != null) {
            chkUserRole?.visibility = if (viewModel.showUserRoleCheckbox()) View.VISIBLE else View.GONE
            tvAllRequired?.visibility = if (viewModel.showRequiredFieldsText()) View.VISIBLE else View.GONE
            tvTermsAndConditions?.visibility = if (viewModel.showTermsAndConditionsText()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Validates the input, shows the errors on their respective fields and sends the register request.
     *
     */
    private fun attemptRegister() {

        viewModel.registerModel?.confirmPassword = viewModel.registerModel?.password

        //Setting the values in model from views
        readInputFromFields()

        // Must come before validate so isValidPhone reflects the current phone text.
        validatePhoneNumber()

        viewModel.validate(this)
        // Runs whether or not validation passed, so the errors shown always belong to this
        // attempt.
        setValidationErrors()

        if (viewModel.isValid()) {
            viewModel.logRegisterFormSubmitEvent()

            // Disabled so the request cannot be sent twice; re-enabled on error or an unexpected
            // status, and left disabled on success since the activity finishes.
            createAccBtn?.isEnabled = false
            var roleId: Int = 0
            // roleId stays 0 unless the is_select_role_required flag is true; then it is the model
            // role's id, or 0 when no role is set.
            if (resources.getBoolean(R.bool.is_select_role_required)) {
                roleId = viewModel.registerModel?.role?.userRoleId ?: 0
            }

            // Making a service call since we have validated everything needed.
            val fullName = viewModel.registerModel?.fullName?.trim { it <= ' ' }
            val email = viewModel.registerModel?.email
            val password = viewModel.registerModel?.password
            val phoneNumber = viewModel.registerModel?.phoneNumber
            val result = viewModel.registerServerRequest(fullName, email, password, roleId, phoneNumber)
            result.observe(this, { event ->
                val response = event?.contentIfNotHandled

                // View responses returned from server.
                if (response?.status === Status.SUCCESS
                        && response.data != null) {
                    hideProgress()
                    returnToLandingPage(response.data!!)
                    // Still runs after returnToLandingPage, because finish only schedules the
                    // close and does not end this method.
                    viewModel.logRegisterSubmitEventWithResponse(GADataLayerEnums.API_SUCCESSFUL_RESPONSE.value, response.data, selectedCountryName)
                } else if (response?.status === Status.ERROR) {
                    createAccBtn?.isEnabled = true
                    handleResponse(response as Resource<Any>?)
                    viewModel.logRegisterSubmitEventWithResponse(GADataLayerEnums.API_FAILED_RESPONSE.value, null, selectedCountryName)
                } else if (response?.status !== Status.LOADING) {
                    createAccBtn?.isEnabled = true
                    handleResponse(response as Resource<Any>?)
                } else {
                    handleResponse(response as Resource<Any>?)
                }
            })
        }
    }


    /**
     * Returns the user's data as the activity result and finishes the activity.
     */
    private fun returnToLandingPage(dataInfo: UserDataInfo) {
        val intent = Intent()
        // Callers must parse this JSON back into UserDataInfo with the same key.
        intent.putExtra(UserDataInfo.KEY, Gson().toJson(dataInfo))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Passes the phone field's validity to the view model.
     */
    private fun validatePhoneNumber() {
        if (etPhone != null)
            // If the phone view was not found, isValidPhone keeps whatever value it had.
            viewModel.isValidPhone = etPhone!!.isValid(true)
    }


    /**
     * We are in the activity, reading values from views and sets to the model.
     *
     */
    private fun readInputFromFields() {
        // Nothing is copied when the model is null. Only the last name is trimmed here; the first
        // name keeps its spaces.
        viewModel.registerModel?.let {
            it.email = etEmail?.text.toString()
            it.firstName = etFirstName?.text.toString()
            it.lastName = etLastName?.text.toString().trim { ch ->
                ch <= ' '
            }
            it.password = etPassword?.text.toString()
            it.confirmPassword = etPassword?.text.toString()
            it.phoneNumber = etPhone?.text

            // The role is only taken when the role checkbox is shown.
            if (null != chkUserRole && chkUserRole?.visibility == View.VISIBLE) {
                val role = UserRoles()
                role.userRoleId = viewModel.getRoleId(chkUserRole?.isChecked ?: false)
                it.role = role
            }
        }
    }

    /**
     * Takes a View so it can serve as a click handler; the view itself is not used. The dialog
     * gets the register model as a Parcelable under "registerModel".
     */
    fun openUserRoleDialog(v: View?) {
        val addAnnouncementDialog = UserRoleDialog.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("registerModel", viewModel.registerModel)
        addAnnouncementDialog.arguments = bundle
        addAnnouncementDialog.show(supportFragmentManager, "dialog")
    }

    /**
     * Sets errors on the respective text input fields.
     *
     */
    private fun setValidationErrors() {
        // Each error comes from the view model's validate run in attemptRegister, so this must
        // follow it.
        etLayoutEmail?.error = viewModel.getEmailErrorString()
        etLayoutFName?.error = viewModel.getFNameErrorString()
        etLayoutLName?.error = viewModel.getLNameErrorString()
        etLayoutPhone?.error = viewModel.getPhoneNumberErrorString()
        etLayoutPassword?.error = viewModel.getPasswordErrorString()
    }

    /**
     * The screen name reported to analytics for this page.
     */
    override fun getFirebaseScreenName(): String =
        PageNamesEnum.PAGE_REGISTER.value
}
