/*
 * Backs a profile settings screen by reading the inherited userDataInfo, sending changes to the
 * auth and KeyCloak repositories, and reporting results through LiveData and a StateFlow. Most
 * work runs in viewModelScope coroutines: a loading marker is posted first and the repository
 * Resource after it. The open hooks return empty defaults (null, "", false or an empty LiveData)
 * so subclasses can supply role, phone, license and analytics behaviour. Account deletion runs in
 * a fixed order: a password check through login, then the delete request, then a local logout only
 * if the delete succeeded.
 */
package com.talrinia.login.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Event
import com.talrinia.login.repositories.AuthRepository
import com.talrinia.login.repositories.AuthTobleronRepositoryBase
import com.talrinia.login.repositories.KeyCloakRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class ProfileSettingsViewModel(
    application: Application,
    authRepository: AuthRepository
) : BaseProfileSettingsViewModel(application, authRepository) {

    /**
     * Must be assigned before getSystemRoleId runs with a non-null profile id, since reading an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var authTobleronRepository: AuthTobleronRepositoryBase

    /**
     * Must be assigned before updateUserName is called, for the same lateinit reason.
     */
    lateinit var keyCloakRepository: KeyCloakRepository

    /**
     * Each verifyAndDeleteAccount call returns this same instance, so an observer also receives
     * the results of later delete attempts.
     */
    private val deleteLiveData: MutableLiveData<Event<Resource<*>>> = MutableLiveData()

    /**
     * Filled by getSystemRoleId with the repository Resource, or with null if the profile id turns
     * null between the outer check and the coroutine's second read.
     */
    var userVerified: MutableLiveData<Any?> = MutableLiveData()

    private val _updateNameLiveData: MutableLiveData<Any> = MutableLiveData()
    val updateNameLiveData: LiveData<Any> = _updateNameLiveData


    /**
     * Starts as true; the setter is protected so only subclasses can replace the flow.
     */
    protected var _phoneVerificationStatus: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val phoneVerificationStatus: StateFlow<Boolean>
        get() = _phoneVerificationStatus

    val _deactivateAccountLiveData: MutableLiveData<Any> = MutableLiveData()
    val deactivateAccountLiveData: LiveData<Any> = _deactivateAccountLiveData

    val _logoutLiveData: MutableLiveData<Any> = MutableLiveData()
    val logoutLiveData: LiveData<Any> = _logoutLiveData

    open fun showPhoneInput(): Boolean = true

    open fun isOwnerRole(roleId: Int): Boolean = false

    /**
     * Returns userVerified right away while the result arrives later from the IO dispatcher via
     * postValue. With no profile id nothing is launched, and the returned LiveData keeps whatever
     * value it already held.
     */
    fun getSystemRoleId(): LiveData<Any?> {
        var response: Resource<*>? = null
        val id = userDataInfo?.profile?.id
        id?.let {
            viewModelScope.launch(Dispatchers.IO) {
                response = userDataInfo?.profile?.id?.let { userId ->
                    authTobleronRepository.getSystemRoleId(userId)
                }
                userVerified.postValue(response)
            }
        }
        return userVerified
    }

    /**
     * The default returns null, so callers must handle a missing LiveData when no subclass
     * overrides this.
     */
    open fun verifyMobileNumber(
        phoneNumber: String,
        otp: String
    ): LiveData<Any>? {
        return null
    }

    open fun sendOTP(phoneNumber: String): LiveData<Any>? {
        return null
    }

    fun saveUserData() {
        authRepository.saveUserDataInfo(userDataInfo)
    }

    /**
     * The loading marker uses the synchronous value setter, so this must be called on the main
     * thread. The result then comes from the IO coroutine; a null profile name is sent as an empty
     * string.
     */
    fun updateUserName() {
        _updateNameLiveData.value = ApiLoading
        viewModelScope.launch(Dispatchers.IO) {
            val result =
                keyCloakRepository.updateUserName(
                    userDataInfo?.profile?.name ?: ""
                )
            _updateNameLiveData.postValue(result)
        }
    }
    /**
     * The default LiveData never emits anything.
     */
    open fun updateUserRole(
        name: String,
        cell: String,
        roleId: Int
    ): LiveData<Any> {

        return MutableLiveData()
    }

    open fun updateMobileVerificationStatus(
        status: Boolean
    ) {
    }

    /**
     * Passed as the license argument of updateProfile, so the default sends an empty license.
     */
    open fun getLicenseNumber(
    ): String {
        return ""
    }

    open fun logLearnHowEvent(
        interactedFrom: String,
        wizardStep: Int
    ) {

    }

    open fun logDeleteAccountClickedEvent() {

    }

    open fun logConfirmDeletionFirstBSEvent(
        userRoleName: String
    ) {

    }

    open fun logCancelDeletionFirstBSEvent(
        userRoleName: String
    ) {

    }

    open fun logDeleteAccountConfirmedEvent(
        value1: String?
    ) {

    }
    /**
     * Posts an error unless name, email, authKey, currency, area unit and language are all
     * non-null and at least one of mobile or phone is set. For example, mobile null with phone
     * "555" passes, but both null fails. The password may be null. The data is stored locally only
     * after the remote update returns SUCCESS.
     */
    open fun updateUserSettings(): LiveData<Event<Resource<*>>> {
        val password: String? = userDataInfo?.password
        val mobile: String? = userDataInfo?.profile?.phoneNumber?.mobile
        val phone: String? = userDataInfo?.profile?.phoneNumber?.phone
        val email: String? = userDataInfo?.profile?.email
        val name: String? = userDataInfo?.profile?.name
        val authKey: String? = userDataInfo?.profile?.authKey
        val currency: String? = userDataInfo?.settings?.currency
        val area = userDataInfo?.settings?.area
        // An area value that getAreaUnit maps to null fails the validation below.
        val areaUnit: String? = AreaUnitInfo.getAreaUnit(area)
        val language: String? = selectedLanguageObserable.get()

        if ((name != null) && ((mobile != null) || (phone != null)) && (email != null) && (authKey != null) && (currency != null) && (areaUnit != null) && (language != null)) {

            viewModelScope.launch {
                jsonObjectMutableLiveData.postValue(Event(Resource.loading<Any>()))
                var iterator =
                    authRepository.updateProfile(
                        email,
                        name,
                        authKey,
                        password,
                        mobile,
                        phone,
                        currency,
                        areaUnit,
                        language,
                        getLicenseNumber(),
                        userDataInfo?.profile?.isLeadPushViaWhatsAppEnabled
                            ?: false,
                        userDataInfo?.profile?.isLeadPushNotificationEnabled
                            ?: false,
                        userDataInfo?.profile?.leadPushNotificationInterval
                            ?: 0
                    )
                val tag: Any? = iterator.status
                if (tag == Status.SUCCESS) {
                    authRepository.saveUserDataInfo(userDataInfo)
                }
                jsonObjectMutableLiveData.postValue(Event(iterator))
            }
        } else {
            jsonObjectMutableLiveData.postValue(Event(Resource.error<Any>("Invalid input...")))
        }
        // The LiveData is the inherited one shared with other callers, so observers see every
        // later update as well.
        return jsonObjectMutableLiveData as LiveData<Event<Resource<*>>>
    }

    /**
     * Checks the password by logging in again with the stored email, or with an empty email if
     * there is none.
     */
    open suspend fun validatePassword(password: String): Resource<out UserDataInfo?> {

        val result: Resource<out UserDataInfo?> =
            authRepository.login(userDataInfo?.profile?.email ?: "", password)
        return result
    }

    open fun resetAppUserManager() {
    }

    open fun updateProfileLocal() {
    }

    /**
     * Currency and area come from the top-level userDataInfo fields rather than from settings, and
     * missing strings become "".
     */
    protected open suspend fun deleteAccountRequest(
    ): Resource<Boolean> {
        return authRepository.deleteAccount(
            userDataInfo?.profile?.email ?: "",
            userDataInfo?.profile?.name ?: "",
            userDataInfo?.profile?.authKey ?: "",
            userDataInfo?.password,
            userDataInfo?.profile?.phoneNumber?.mobile,
            userDataInfo?.profile?.phoneNumber?.phone,
            userDataInfo?.currency ?: "",
            userDataInfo?.area ?: "",
            preferenceHandler.language
        )
    }
    open fun deactivateAccount() {
    }

    /**
     * Returns the shared Configuration list itself, not a copy.
     */
    fun getAreaUnitInfo(): java.util.ArrayList<AreaUnitInfo> = Configuration.areaUnitsList

    // Sorts currencies by title and moves the default currency to the front.
    open fun getCurrencyInfo(): List<CurrencyInfo>? {
        // The list is sorted in place, so the order of Configuration.currencyInfos itself changes.
        // Titles compare case-insensitively: "euro", "Dollar", "AED" becomes AED, Dollar, euro. If
        // Dollar is the first entry whose bank code matches DEFAULT_CURRENCY_CODE, the final order
        // is Dollar, AED, euro.
        var defaultCurrency: CurrencyInfo? = null
        val currencies: MutableList<CurrencyInfo>? = Configuration.currencyInfos
        currencies?.sortWith l@{ lhs: CurrencyInfo, rhs: CurrencyInfo ->
            return@l lhs.getTitleLang1().compareTo(rhs.getTitleLang1(), true)
        }
        if (!(currencies.isNullOrEmpty())) {
            for (value: CurrencyInfo in currencies) {
                if (value.getBankCode().equals(Configuration.DEFAULT_CURRENCY_CODE, true)) {
                    defaultCurrency = value
                    break
                }
            }

            defaultCurrency?.let {
                currencies.remove(it)
                currencies.add(0, it)
            }
        }
        return currencies
    }

    open fun logoutUser(
        value1: String?,
        value2: String?
    ) {

    }

    open fun logDeleteAccountEvent(
        userRoleName: String
    ) {
    }

    open fun shouldShowLicenseField(): Boolean = false

    /**
     * Posts loading first. An exception from validatePassword becomes an unauthorized Resource
     * carrying the exception message, or "" if it has none. A NO_INTERNET status is passed through
     * unchanged. Any other non-success status becomes unauthorized with the login message.
     */
    fun verifyAndDeleteAccount(
        password: String
    ): LiveData<Event<Resource<*>>> {
        viewModelScope.launch {
            deleteLiveData.postValue(Event(Resource.loading<Any>()))
            var passwordResponse: Resource<out UserDataInfo?>
            try {
                passwordResponse =
                    password.let {
                        validatePassword(
                            password = it
                        )
                    }
            } catch (ex: Exception) {
                deleteLiveData.postValue(Event(Resource.unauthorized<Any>(ex.message.orEmpty())))
                return@launch
            }
            val obtainStatus: Any? = passwordResponse.status
            if (obtainStatus == Status.SUCCESS) {
                // deleteAccountRequest is open, so subclasses may send a different request here.
                val deleteAccountLocalResponse: Resource<Boolean> = deleteAccountRequest()
                if (deleteAccountLocalResponse.status == Status.SUCCESS) {
                    // The local database logout runs only after a successful delete; the delete
                    // response is posted whatever its status.
                    this@ProfileSettingsViewModel.authRepository.logoutLocalFromDb()
                }
                deleteLiveData.postValue(Event(deleteAccountLocalResponse))
                return@launch
            } else if (obtainStatus == Status.NO_INTERNET) {
                deleteLiveData.postValue(Event(passwordResponse))
                return@launch
            } else {
                deleteLiveData.postValue(
                    Event(
                        Resource.unauthorized<Any?>(
                            passwordResponse.message
                        )
                    )
                )
                return@launch
            }
        }
        return deleteLiveData
    }

    /**
     * The default false tells the screen not to block interaction while loading.
     */
    open fun blockUiOnLoader(): Boolean = false
}
