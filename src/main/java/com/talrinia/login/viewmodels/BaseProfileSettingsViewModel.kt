/*
 * Backs a profile settings screen with the logged-in user loaded from AuthRepository, error-string
 * getters that data binding reads, and a validationMap entry per field recording whether it
 * passed. validate() clears that map and runs the private helpers. They turn null name, mobile,
 * phone or password values into empty strings so the getters report them as required, then ask the
 * binding to re-read the matching error strings. The first and last name getters split one stored
 * name on a separator, or on a space if that separator is absent. The getters only read
 * isValidPhone and isValidMobile, so their values must be set from outside.
 */
package com.talrinia.login.viewmodels

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.UserType
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.login.BR
import com.talrinia.login.R
import com.talrinia.login.activities.revision1.ProfileSettingsActivityRevision1
import com.talrinia.login.repositories.AuthRepository
import kotlinx.coroutines.launch

open class BaseProfileSettingsViewModel(application: Application, val authRepository: AuthRepository) :
    BaseViewModel(application) {

    /**
     * Null means no user is loaded, which is what isUserLoggedIn reports; it is filled by the
     * coroutine in init or by initProfileDataSync.
     */
    var userDataInfo: UserDataInfo? = null
        private set

    protected var jsonObjectMutableLiveData = MutableLiveData<Any>()
    /**
     * Both flags start true and are never assigned in this class.
     */
    var isValidPhone = true
    var isValidMobile = true


    private val selectedLanguage: ObservableField<String> = ObservableField<String>()

    init {

        viewModelScope.launch {
            userDataInfo = getLoggedInUser()

        }
        userDataInfo?.setAppContext(getApplication())
    }

    private fun getLoggedInUser(): UserDataInfo? {
        return authRepository.getLoggedInUser()
    }

    /**
     * The null-to-empty conversion only happens when both profile and phoneNumber exist, so a
     * missing phoneNumber object gets no required-field message.
     */
    private fun validateMobileErrorString() {
        if(userDataInfo?.profile != null) {
            if (userDataInfo?.profile?.phoneNumber != null) {
                if (userDataInfo?.profile?.phoneNumber?.mobile == null) {
                    userDataInfo?.profile?.phoneNumber?.mobile = ""
                }
            }
        }
        notifyPropertyChanged(BR.mobileErrorString)
    }

    /**
     * The is_last_name_enabled resource picks between separate first and last name errors and a
     * single name error; only the single-name branch turns a null name into an empty one.
     */
    private fun validateNameErrorString(){
        if(getApplication<Application>().resources.getBoolean(R.bool.is_last_name_enabled)) {
            notifyPropertyChanged(BR.firstNameErrorString)
            notifyPropertyChanged(BR.lastNameErrorString)
        } else {
            if(userDataInfo?.profile != null){
                if(userDataInfo?.profile?.name == null){
                    userDataInfo?.profile?.name = ""
                }
            }
            notifyPropertyChanged(BR.nameErrorString)
        }
    }

    /**
     * For Facebook and Google users this returns before notifying, so the password error is not
     * refreshed for them.
     */
    private fun validatePasswordErrorString(){
        if(getApplication<Application>().resources.getBoolean(R.bool.is_password_field_required)){
            if (!TextUtils.isEmpty(userDataInfo?.userType)) {
                if(userDataInfo?.userType == UserType.FB_USER.value){
                    return
                }

                if(userDataInfo?.userType == UserType.GOOGLE_USER.value){
                    return
                }
            }

            // A null password passes getPasswordErrorString, so it is made empty here to make that
            // getter report the field as required.
            if(userDataInfo?.password == null){
                userDataInfo?.password = ""
            }
            notifyPropertyChanged(BR.passwordErrorString)
        }
    }

    private fun validatePhoneErrorString() {
        if(userDataInfo?.profile != null) {
            if (userDataInfo?.profile?.phoneNumber?.phone == null) {
                userDataInfo?.profile?.phoneNumber?.phone = ""
            }
        }
        notifyPropertyChanged(BR.phoneErrorString)
    }

    // All parts except the last one make up the first name
    fun getFirstName(): String? {
        val _name = userDataInfo?.profile?.name
        if(TextUtils.isEmpty(_name)) return _name
        // Uses the configured separator only if the name contains it, otherwise falls back to a
        // single space.
        var separator = ProfileSettingsActivityRevision1.FIRST_NAME_LAST_NAME_SEPARATOR
        if(!_name!!.contains(ProfileSettingsActivityRevision1.FIRST_NAME_LAST_NAME_SEPARATOR)){
            separator = " "
        }
        if(_name == separator) return null
        val split = _name.split(separator).toTypedArray()
        // With one or two parts the first part is returned untrimmed, so "Ann Lee" gives "Ann" and
        // "Ann" also gives "Ann".
        if(split.size < 3){
            return split.firstOrNull()
        }

        val sb= StringBuilder()
        for(i in 0..(split.size-2)){
            if(i > 0) sb.append(separator)
            sb.append(split[i])
        }
        // Rebuilds the first name from all parts but the last. For "Ann Marie Lee" split on " ",
        // parts 0..1 are joined with the separator only between them, so the result is
        // "Ann Marie". The trim then strips any surrounding whitespace.
        return sb.toString().trim { it <= ' ' }
    }

    fun getFirstNameErrorString(): String? {
        // Writes the same "name" key that getNameErrorString uses.
        if (getFirstName() == null || TextUtils.isEmpty(getFirstName())) {
            validationMap.put("name", false)
            return getApplication<Application>().getString(R.string.error_field_required)
        }
        validationMap.put("name", true)
        return null
    }

    fun getLastName(): String? {
        val _name = userDataInfo?.profile?.name
        if(TextUtils.isEmpty(_name)) return _name
        var separator = ProfileSettingsActivityRevision1.FIRST_NAME_LAST_NAME_SEPARATOR
        if(!_name!!.contains(ProfileSettingsActivityRevision1.FIRST_NAME_LAST_NAME_SEPARATOR)){
            separator = " "
        }
        if(_name == separator) return null
        val split = _name.split(separator).toTypedArray()
        // A one-part name has no last name, so "Ann" gives null and getLastNameErrorString reports
        // a required field, while "Ann Marie Lee" gives "Lee".
        if(split.size <= 1){
            return null
        }
        return split[split.size-1]
    }

    fun getLastNameErrorString(): String?{
        if(getLastName() == null || TextUtils.isEmpty(getLastName())){
            // The last name result is stored under the "l_name" key.
            validationMap.put("l_name", false)
            return getApplication<Application>().getString(R.string.error_field_required)
        }
        validationMap.put("l_name", true)
        return null
    }

    /**
     * Checks run in order: an empty mobile is required, then an invalid one is rejected, then a
     * valid one on an unverified profile asks for verification. A null mobile skips all three and
     * passes, and an isVerified of null is not false, so it passes too.
     */
    fun getMobileErrorString(): String? {

        if(userDataInfo?.profile != null ) {
            if (userDataInfo?.profile?.phoneNumber?.mobile != null && userDataInfo?.profile?.phoneNumber?.mobile!!.isEmpty()) {
                validationMap.put("mobile", false)
                return getApplication<Application>().getString(R.string.STR_MOBILE_NO_IS_REQUIRED)
            }
        }

        if(userDataInfo?.profile != null) {
            if (userDataInfo?.profile?.phoneNumber?.mobile != null) {
                if (!isValidMobile) {
                    validationMap.put("mobile", false)
                    return getApplication<Application>().getString(R.string.error_invalid_mobile)
                }
            }
        }

        if(userDataInfo?.profile != null) {
            if (userDataInfo?.profile?.phoneNumber?.mobile != null) {
                if (isValidMobile) {
                    if(userDataInfo?.profile != null) {
                        if (userDataInfo?.profile?.isVerified == false) {
                            validationMap.put("mobile", false)
                            return getApplication<Application>().getString(R.string.error_please_verify_your_number)
                        }
                    }
                }
            }
        }
        validationMap.put("mobile", true)
        return null
    }

    fun getNameErrorString(): String? {
        // Trimming every character at or below a space means a name made only of whitespace counts
        // as empty.
        val name = userDataInfo?.profile?.name?.trim { it <= ' ' }
        if (TextUtils.isEmpty(name)) {
            validationMap.put("name", false)
            return getApplication<Application>().getString(R.string.error_field_required)
        }
        validationMap.put("name", true)
        return null
    }

    fun getPasswordErrorString(): String?{
        val password = userDataInfo?.password
        if(password!= null && password.isEmpty()){
            validationMap.put("password", false)
            return getApplication<Application>().getString(R.string.error_field_required)
        }
        validationMap.put("password", true)
        return null
    }

    fun getPhoneErrorString(): String? {

        // An empty phone is treated as valid and returns an empty string rather than null, so the
        // phone field is optional.
        if(userDataInfo?.profile?.phoneNumber?.phone != null
            && userDataInfo?.profile?.phoneNumber?.phone?.isEmpty()!!) {
            validationMap.put("phone", true)
            return ""
        }


        if(userDataInfo?.profile != null) {

            if (userDataInfo?.profile?.phoneNumber?.phone != null) {
                if (!isValidPhone) {
                    validationMap.put("phone", false)
                    return getApplication<Application>().getString(R.string.error_invalid_phone)
                }
            }
        }
        validationMap.put("phone", true)
        return null
    }

    val selectedLanguageObserable: ObservableField<String>
        get() = selectedLanguage


    /**
     * Loads the user on the calling thread, unlike the coroutine in init, so userDataInfo is set
     * when this returns.
     */
    fun initProfileDataSync() {
        userDataInfo = getLoggedInUser()
        userDataInfo?.setAppContext(getApplication())
    }

    val isUserLoggedIn: Boolean
        get() = userDataInfo != null

    open fun logoutUserFromLocalDb() {
        authRepository.logoutLocalFromDb()
    }

    fun setSelectedLanguage(selectedLanguage: String) {
        this.selectedLanguage.set(selectedLanguage)
    }

    /**
     * Returns its argument unchanged, so a subclass can override it to change when logged-in UI is
     * shown.
     */
    open fun isShowUIIfLoggedIn(isLoggedIn: Boolean): Boolean{
        return isLoggedIn
    }

    fun validate() {
            // The helpers below write no map entries themselves. Entries come back only when the
            // error-string getters run, so results from earlier reads do not linger.
            validationMap.clear()
            validateNameErrorString()
            validateMobileErrorString()
            // The phone check runs only when the is_show_phone_number_field resource enables the
            // field.
            if(getApplication<Application>().resources.getBoolean(R.bool.is_show_phone_number_field)) {
                validatePhoneErrorString()
            }
            validatePasswordErrorString()
    }
}
