/*
 * Shows and saves the user's profile settings (name, area unit, currency, language, mobile and
 * phone) and can delete the account. onCreate sets up the toolbar and then calls initiateBinding.
 * initiateBinding binds viewModel.userDataInfo to the layout and wires the pickers, which write
 * their choices straight into that shared object. attemptUpdate validates the input, saves it
 * through the view model and returns RESULT_OK. Deleting runs through two bottom sheets: a confirm
 * sheet, then a password sheet that calls verifyPasswordAndDelete. A success there logs out
 * locally and finishes with the ACTION_ACCOUNT_DELETED result.
 */
package com.talrinia.login.activities.revision1

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.ui.OptionsBottomSheet
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Configuration
import com.talrinia.login.R
import com.talrinia.login.bottomsheet.DeleteAccountConfirmBottomsheet
import com.talrinia.login.bottomsheet.PasswordVerificationBottomSheet
import com.talrinia.login.databinding.ActivityProfileSettingsRevisionOneBinding
import com.talrinia.login.viewmodels.ProfileSettingsViewModel
import app.res.ResourceIds

open class ProfileSettingsActivityRevision1 : BaseActivity<ProfileSettingsViewModel, ActivityProfileSettingsRevisionOneBinding>(),
    PasswordVerificationBottomSheet.VerificationCallback, DeleteAccountConfirmBottomsheet.DeleteAccountConfirmCallback {

    /**
     * Replaced by a new sheet on every delete click, and kept so that onDeleteConfirm can dismiss
     * it.
     */
    private var deleteConfirmBottomSheet: DeleteAccountConfirmBottomsheet? = null
    /**
     * Null until onDeleteConfirm runs; verifyPasswordAndDelete and showNetworkErrorMsg reach the
     * sheet through this field.
     */
    private var passwordVerifSheet: PasswordVerificationBottomSheet? = null
    /**
     * Empty hook called as the last step of onCreate; subclasses override it.
     */
    protected open fun pushEvent() { }

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_PROFILE_SETTINGS.value
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_profile_settings_revision_one
    }

    override fun getViewModel(): Class<ProfileSettingsViewModel> {
        return ProfileSettingsViewModel::class.java
    }

    companion object {
        const val SELECTED_LANGUAGE = "selected_language"
        /**
         * Extra key set to true on the result intent after a successful save.
         */
        const val CHANGE_PROFILE_SETTINGS = "profile_setting_changed"
        const val UPDATE_TYPE = "update_type"
        /**
         * Value stored under UPDATE_TYPE when the account was deleted, so the caller can tell a
         * deletion from a settings change.
         */
        const val ACTION_ACCOUNT_DELETED = "account_deleted"
        private val TAG = ProfileSettingsActivityRevision1::class.java.canonicalName
        @JvmField
        var FIRST_NAME_LAST_NAME_SEPARATOR = "-#-"

        /**
         * The caller receives RESULT_OK with extras after a save or deletion, and RESULT_CANCELED
         * from onBackButtonPressed.
         */
        fun open(activity: Activity, requestCode: Int) {
            val i = Intent(activity, ProfileSettingsActivityRevision1::class.java)
            activity.startActivityForResult(i, requestCode)
        }
    }

    /**
     * The loop has no break, so if several entries share the stored key, the last one sets the
     * label; each value is cast to Int and used as a string resource id.
     */
    private fun languageBinding() {
        for (i in 0 until Configuration.languages.size) {
            if (Configuration.languages[i].key == viewModel.preferenceHandler.language) {
                binding?.languageEt?.setText(Configuration.languages[i].value as Int)
            }
        }

        binding?.languageEt?.setOnClickListener {
            // The picker opens only when there is more than one language; the chosen index maps
            // back into Configuration.languages for both the label and the key.
            if (Configuration.languages?.size ?: 0 > 1) {
                OptionsBottomSheet.showBottomSheet(
                    this,
                    getString(R.string.profile_settings_lbl_select_language),
                    viewModel.preferenceHandler.language
                ) { i ->
                    binding?.languageEt?.setText(Configuration.languages[i].value as Int)
                    viewModel.setSelectedLanguage(Configuration.languages[i].key)
                }
            }
        }
    }

    /**
     * Runs only when the stored mobile number is null or empty, so an empty required field is
     * flagged as soon as the screen opens.
     */
    private fun mobileFieldRequiredIndication() {
        if (viewModel.userDataInfo?.profile?.phoneNumber?.mobile.isNullOrEmpty()) {
            val validMobile = binding?.mobileEt?.isValid(true) ?: false
            viewModel.isValidMobile = validMobile
        }
    }

    /**
     * The initial label comes from the first area unit whose code matches userDataInfo.area,
     * ignoring case; nothing is set when userDataInfo is null or nothing matches.
     */
    private fun setAreaUnitBinding() {
        val areaUnitInfo = viewModel.getAreaUnitInfo()
        if (areaUnitInfo != null) {
            for (i in areaUnitInfo.indices) {
                if (viewModel.userDataInfo != null && areaUnitInfo[i].code.equals(viewModel.userDataInfo?.area, true)) {
                    binding?.areaUnitEt?.setText(areaUnitInfo[i].getTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler)))
                    break
                }

            }
        }

        binding?.areaUnitEt?.setOnClickListener {
            // The list is fetched again on each click, and the picker's index is resolved against
            // this fresh list.
            val areaUnitList = viewModel.getAreaUnitInfo()
            if (areaUnitInfo?.size ?: 0 > 1) {
                OptionsBottomSheet.showBottomSheet(
                    this,
                    getString(R.string.profile_settings_lbl_select_unit),
                    viewModel.userDataInfo?.area,
                    areaUnitList,
                    Configuration.getLanguageEnum(viewModel.preferenceHandler)
                ) {
                    if (areaUnitList != null) {
                        binding?.areaUnitEt?.setText(areaUnitList[it].getTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler)))
                        // Writing the code into userDataInfo means the choice is sent when
                        // attemptUpdate saves.
                        viewModel.userDataInfo?.area = areaUnitList[it].code
                    }
                }
            }
        }
    }

    /**
     * Unlike the area unit, the currency is matched to userDataInfo.currency by bankCode with
     * case-sensitive equality.
     */
    private fun setCurrencyUnitBinding() {
        val currencyInfo = viewModel.getCurrencyInfo()
        if (viewModel.userDataInfo != null && currencyInfo != null) {
            for (i in currencyInfo.indices) {
                if (currencyInfo[i].bankCode == viewModel.userDataInfo?.currency) {
                    binding?.currencyEt?.setText(
                        currencyInfo[i].getTitle(
                            Configuration.getLanguageEnum(viewModel.preferenceHandler)
                        )
                    )
                    break
                }
            }
        }

        binding?.currencyEt?.setOnClickListener {
            // The guard and the picker use the list captured when the binding was set up, and the
            // picker opens only when it has more than one entry.
            if (currencyInfo?.size ?: 0 > 1) {
                OptionsBottomSheet.showBottomSheet(
                    this,
                    getString(R.string.profile_settings_lbl_select_currency),
                    currencyInfo,
                    viewModel.userDataInfo?.currency,
                    Configuration.getLanguageEnum(viewModel.preferenceHandler)
                ) {
                    binding?.currencyEt?.setText(
                        currencyInfo?.get(it)?.getTitle(
                            Configuration.getLanguageEnum(viewModel.preferenceHandler)
                        )
                    )
                    // Stores the bankCode, not the title, so the saved value matches what the
                    // initial lookup compares against.
                    viewModel.userDataInfo?.currency = currencyInfo?.get(it)?.bankCode
                }
            }
        }
    }

    private fun setDeleteAccountBinding() {
        // Each click creates a fresh confirm sheet, registers this activity as its callback and
        // fires the click analytics hook.
        binding?.btnDeleteAccount?.setOnClickListener {
            deleteConfirmBottomSheet = DeleteAccountConfirmBottomsheet()
            deleteConfirmBottomSheet?.setDeleteAccountConfirmCallback(this)
            deleteConfirmBottomSheet?.show(supportFragmentManager, deleteConfirmBottomSheet?.javaClass?.simpleName)
            logDeleteAccountClickedEvent()
        }
    }

    protected fun initiateBinding() {
        val viewModel = viewModel as ProfileSettingsViewModel
        // The language is set before binding so that selectedLanguageObserable already holds the
        // stored preference when the layout reads it.
        viewModel.setSelectedLanguage(Configuration.getLanguageEnum(viewModel.preferenceHandler).value)
        binding?.selectedLanguage = viewModel.selectedLanguageObserable
        binding?.viewModel = viewModel
        binding?.userDataInfo = viewModel.userDataInfo
        // Snapshots the current password as oldPassword before any edits happen on this screen.
        viewModel.userDataInfo?.oldPassword=viewModel.userDataInfo?.password
        binding.updateBtn.setOnClickListener { attemptUpdate(it) }

        setAreaUnitBinding()
        setCurrencyUnitBinding()
        languageBinding()
        // The delete button gets its listener only when the resource flag enables account
        // deletion.
        if (resources.getBoolean(R.bool.is_delete_account_enabled)) {
            setDeleteAccountBinding()
        }
        // Flushes the bindings so the mobile field holds the bound value before
        // mobileFieldRequiredIndication validates it.
        binding?.executePendingBindings()
        mobileFieldRequiredIndication()
    }

    /**
     * Used only after a successful deletion; the result carries UPDATE_TYPE =
     * ACTION_ACCOUNT_DELETED.
     */
    private fun setDeleteResultAndFinish() {
        val resultIntent = Intent()
        resultIntent.putExtra(UPDATE_TYPE, ACTION_ACCOUNT_DELETED)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun showSuccessToast() {
        Toast.makeText(this, getString(R.string.STR_PROFILE_UPDATE), Toast.LENGTH_SHORT).show()
    }

    /**
     * Trimming drops leading and trailing characters up to and including the space, which covers
     * control characters too. When last names are enabled, the joined name is written first so
     * that viewModel.validate sees both parts.
     */
    open fun attemptUpdate(view: View) {
        val userInput = binding?.nameEt?.text.toString().trim { it <= ' ' }
        val lastName = binding?.lastNameEt?.text.toString().trim { it <= ' ' }

        var name: String = userInput
        if (resources.getBoolean(R.bool.is_last_name_enabled)) {
            name = userInput + FIRST_NAME_LAST_NAME_SEPARATOR + lastName
        }

        viewModel.userDataInfo?.profile?.name = name
        checkMobilePhoneValidation()
        viewModel.validate()
        binding?.executePendingBindings()

        if (viewModel.isValid()) {
            // The separator is only kept for validation; the saved name uses a space instead
            viewModel.userDataInfo?.profile?.name = name.replace(FIRST_NAME_LAST_NAME_SEPARATOR, " ")
            // The button stays disabled until the LiveData emits, which blocks a second submit
            // while a request is in flight.
            view.isEnabled = false
            val resource = viewModel.updateUserSettings()
            resource.observe(this, Observer { booleanResource ->
                view.isEnabled = true
                // When this yields null, the else branch passes null to handleResponse.
                val resourceData = booleanResource.getContentIfNotHandled()
                if (resourceData?.status == Status.SUCCESS) {
                    showSuccessToast()
                    // The extras go onto the activity's own starting intent, which is then
                    // returned as the result.
                    intent.putExtra(SELECTED_LANGUAGE, viewModel.selectedLanguageObserable.get())
                    intent.putExtra(CHANGE_PROFILE_SETTINGS, true)
                    // Saves the user data locally before finishing.
                    viewModel.saveUserData()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    handleResponse(resourceData as Resource<Any>?)
                }
            })
        }
    }

    /**
     * The toolbar shows no title and no up arrow; backing out goes through onBackButtonPressed or
     * the system back.
     */
    protected fun initiateUIComponents() {
        setSupportActionBar(binding?.layoutToolbar?.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setTitle("")
        }
    }

    fun onBackButtonPressed(view: View) {
        // RESULT_CANCELED is set before navigating up, so the caller sees a cancel.
        setResult(Activity.RESULT_CANCELED)
        onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: the toolbar comes first, initiateBinding needs the binding and the view
        // model, and pushEvent runs last.
        super.onCreate(savedInstanceState)
        initiateUIComponents()
        initiateBinding()
        pushEvent()
    }

    /**
     * Shows a red snackbar at the top of the settings layout.
     */
    override fun onNoInternetConnection(message: String) {
        AppAlerts.showSnackBarWithoutAction(
            binding.settingsParent, baseContext,
            message, R.color.red, Gravity.TOP
        )
    }

    /**
     * Both fields must exist; mobile is validated with true and phone with false, and each result
     * lands in its own view model flag.
     */
    protected open fun checkMobilePhoneValidation() {
        if (binding?.mobileEt != null && binding?.phoneEt != null) {
            viewModel.isValidMobile = binding?.mobileEt?.isValid(true) ?: false
            viewModel.isValidPhone = binding?.phoneEt?.isValid(false) ?: false
        }
    }

    override fun onResume() {
        super.onResume()
        // Plays the slide-in animation each time the screen resumes.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)

    }

    override fun onPause() {
        super.onPause()
        // Plays the reverse slide only when leaving, not when another screen covers this one.
        if (this.isFinishing()) {
            overridePendingTransition(
                R.anim.slide_from_left, R.anim.slide_to_right
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // onBackPressed finishes the activity before the base navigate-up result is returned.
        super.onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun showNetworkErrorMsg(msg: String?) {
        var networkErrorMsg = msg
        if (networkErrorMsg.isNullOrEmpty()) {
            networkErrorMsg = getString(ResourceIds.networkErrorMessage)
        }

        // While the password sheet has a view, the snackbar is anchored to that sheet's root so it
        // appears above it.
        val anchorLayout = if (passwordVerifSheet?.view == null)
            binding.settingsParent
        else
            passwordVerifSheet?.binding?.root

        AppAlerts.showSnackBarWithoutAction(
            anchorLayout, this, networkErrorMsg,
            R.color.red, Gravity.TOP
        )
    }

    override fun onDeleteConfirm() {
        // Closes the confirm sheet and opens a new password sheet with this activity as its
        // callback.
        deleteConfirmBottomSheet?.dismiss()
        passwordVerifSheet = PasswordVerificationBottomSheet()
        passwordVerifSheet?.setVerificationCallback(this)
        passwordVerifSheet?.show(supportFragmentManager, passwordVerifSheet?.javaClass?.simpleName)
    }

    override fun verifyPasswordAndDelete(enteredPassword: String) {
        // Buttons are disabled before observing; the method returns early if the sheet is null.
        passwordVerifSheet?.shouldEnableButtons(false)
        val viewLifecycleOwner = passwordVerifSheet?.viewLifecycleOwner
            ?: return

        // Observing on the sheet's view lifecycle ties the observer to the sheet's view.
        viewModel.verifyAndDeleteAccount(enteredPassword).observe(viewLifecycleOwner) { resource ->

            val status = resource?.getContentIfNotHandled()
            // Any result other than LOADING hides the progress bar before its status is handled.
            if (status != null && status.status != Status.LOADING)
                passwordVerifSheet?.showVerificationProgressBar(false)

            when (status?.status) {
                Status.LOADING -> passwordVerifSheet?.showVerificationProgressBar(true)
                Status.SUCCESS -> {
                    passwordVerifSheet?.shouldEnableButtons(true)
                    // Clears the local login data, logs the event, dismisses the sheet and
                    // finishes with the deletion result.
                    viewModel.logoutUserFromLocalDb()
                    logDeleteAccountConfirmedEvent(GADataLayerEnums.API_SUCCESSFUL_RESPONSE.value)
                    passwordVerifSheet?.dismiss()
                    setDeleteResultAndFinish()
                }
                Status.UNAUTHORIZED -> {
                    passwordVerifSheet?.shouldEnableButtons(true)
                    // An UNAUTHORIZED result leaves the sheet open and lets it show the
                    // wrong-password state.
                    passwordVerifSheet?.onPasswordVerifiedFailure()
                }
                Status.ERROR, Status.NO_INTERNET -> {
                    passwordVerifSheet?.shouldEnableButtons(true)
                    // Errors re-enable the sheet's buttons and show the message over the sheet; a
                    // null or empty message falls back to the default network error.
                    showNetworkErrorMsg(status?.message)
                }
                else -> { }
            }
        }
    }

    override fun onForgotPasswordClicked() {
        // Forwards the sheet's forgot-password tap to the overridable opener.
        openForgotPasswordActivity()
    }

    /**
     * Empty analytics hooks for subclasses; the confirmed hook receives the API response label.
     */
    protected open fun logDeleteAccountClickedEvent() { }
    protected open fun logDeleteAccountConfirmedEvent(apiResponse: String) { }

    open fun openForgotPasswordActivity() {
        ForgotPasswordActivityRevision1.open(this)
    }
}
