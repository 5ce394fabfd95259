package com.talrinia.login.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.talrinia.common.adapter.AreaSpinnerAdapter
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.util.Configuration
import com.talrinia.login.R
import com.talrinia.login.activities.revision1.ProfileSettingsActivityRevision1
import com.talrinia.login.databinding.ActivityProfileSettingsBinding
import com.talrinia.login.utils.CurrencySpinnerAdapter
import com.talrinia.login.viewmodels.ProfileSettingsViewModel

/**
 * Profile settings screen with spinner pickers for language, area unit and currency. Apps extend it
 * to add their own fields (license number, verification badges) and analytics.
 */
open class ProfileSettingsActivity : BaseActivity<ProfileSettingsViewModel, ActivityProfileSettingsBinding>() {

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_PROFILE_SETTINGS.value
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_profile_settings
    }

    override fun getViewModel(): Class<ProfileSettingsViewModel>? {
        return ProfileSettingsViewModel::class.java
    }

    protected open fun pushEvent() { }
    protected open fun initNafazBadge() { }
    protected open fun initRegaLicenseField() { }
    protected open fun openRegaLicenseNumberBlog() { }
    protected open fun logLanguageChangeEvent(oldLanguage: String?, newLanguage: String?) { }
    protected open fun logProfileUpdateEvent(userId: String?, status: String?, error: String?) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initiateUIComponents()
        initiateBinding()
        initNafazBadge()
        initRegaLicenseField()
        pushEvent()
    }

    protected open fun initiateUIComponents() {
        setSupportActionBar(binding.layoutToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
    }

    protected fun initiateBinding() {
        viewModel.setSelectedLanguage(Configuration.getLanguageEnum(viewModel.preferenceHandler).value)
        binding.selectedLanguage = viewModel.selectedLanguageObserable
        binding.isLoggedIn = viewModel.isUserLoggedIn
        binding.userDataInfo = viewModel.userDataInfo
        // The current password is kept as the old one so the update can send what the user had.
        viewModel.userDataInfo?.oldPassword = viewModel.userDataInfo?.password
        binding.updateBtn.setOnClickListener { attemptUpdate(it) }

        setLanguageSpinner()
        setAreaUnitSpinner()
        setCurrencySpinner()
        binding.executePendingBindings()
    }

    private fun setLanguageSpinner() {
        val languages = Configuration.languages
        val titles = languages.map { getString(it.value as Int) }
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, titles)
        binding.spinAdapterLanguage = adapter
        binding.spinnerLanguage.adapter = adapter
        val current = languages.indexOfFirst { it.key == viewModel.preferenceHandler.language }
        if (current >= 0) binding.spinnerLanguage.setSelection(current)
        binding.spinnerLanguage.onItemSelectedListener = onSelected { i ->
            viewModel.setSelectedLanguage(languages[i].key as String)
        }
    }

    private fun setAreaUnitSpinner() {
        val areaUnits = viewModel.getAreaUnitInfo()
        val language = Configuration.getLanguageEnum(viewModel.preferenceHandler)
        // the binding reads the chosen unit back through AreaSpinnerAdapter
        val adapter = AreaSpinnerAdapter(this, areaUnits, viewModel.userDataInfo?.area, language, true)
        binding.spinAdapterArea = adapter
        binding.spinnerAreaUnit.adapter = adapter
        val current = areaUnits.indexOfFirst { it.code.equals(viewModel.userDataInfo?.area, true) }
        if (current >= 0) binding.spinnerAreaUnit.setSelection(current)
        binding.spinnerAreaUnit.onItemSelectedListener = onSelected { i ->
            viewModel.userDataInfo?.area = areaUnits[i].code
        }
    }

    private fun setCurrencySpinner() {
        val currencies = viewModel.getCurrencyInfo() ?: emptyList()
        val language = Configuration.getLanguageEnum(viewModel.preferenceHandler)
        // the binding reads the chosen currency back through CurrencySpinnerAdapter
        val adapter = CurrencySpinnerAdapter(this, currencies, viewModel.userDataInfo?.currency, language)
        binding.spinAdapterCurrency = adapter
        binding.spinnerCurrency.adapter = adapter
        val current = currencies.indexOfFirst { it.bankCode == viewModel.userDataInfo?.currency }
        if (current >= 0) binding.spinnerCurrency.setSelection(current)
        binding.spinnerCurrency.onItemSelectedListener = onSelected { i ->
            viewModel.userDataInfo?.currency = currencies[i].bankCode
        }
    }

    private fun onSelected(action: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            action(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) { }
    }

    open fun attemptUpdate(view: View) {
        val oldLanguage = viewModel.preferenceHandler.language
        viewModel.userDataInfo?.profile?.name = binding.nameEt.text.toString().trim { it <= ' ' }
        viewModel.isValidMobile = binding.mobileEt.isValid(true)
        viewModel.validate()
        binding.executePendingBindings()

        if (viewModel.isValid()) {
            // Disabled until the request answers, so repeated taps cannot send parallel updates.
            view.isEnabled = false
            viewModel.updateUserSettings().observe(this, Observer { event ->
                view.isEnabled = true
                val resource = event.getContentIfNotHandled()
                val userId = viewModel.userDataInfo?.profile?.id?.toString()
                if (resource?.status == Status.SUCCESS) {
                    logProfileUpdateEvent(userId, GADataLayerEnums.API_SUCCESSFUL_RESPONSE.value, null)
                    val newLanguage = viewModel.selectedLanguageObserable.get()
                    if (newLanguage != oldLanguage) {
                        logLanguageChangeEvent(oldLanguage, newLanguage)
                    }
                    intent.putExtra(ProfileSettingsActivityRevision1.SELECTED_LANGUAGE, newLanguage)
                    intent.putExtra(ProfileSettingsActivityRevision1.CHANGE_PROFILE_SETTINGS, true)
                    viewModel.saveUserData()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else if (resource != null) {
                    logProfileUpdateEvent(userId, resource.status?.name, resource.message)
                    @Suppress("UNCHECKED_CAST")
                    handleResponse(resource as Resource<Any>?)
                }
            })
        }
    }
}
