/*
 * Drives the sign-up screen: it checks form input, sends the registration request and reports
 * progress and results to the UI. Two validation paths run side by side. The data-binding path
 * reads registerModel through the get...ErrorString getters, which record each outcome in
 * validationMap; validate() triggers them by notifying the bound properties. The Compose path
 * reads the MutableState input fields in validateInputValues and writes the matching error states.
 * registerServerRequest pushes a loading event and then the final Resource into one shared
 * LiveData, and the open members let subclasses change role handling, visible fields and
 * analytics.
 */
package com.talrinia.login.viewmodels

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.UserType
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.UserRoles
import com.talrinia.common.model.useraccounts.RegisterModel
import com.talrinia.common.model.useraccounts.Settings
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.phonefield.Country
import com.talrinia.common.util.Event
import com.talrinia.common.util.StringUtils
import com.talrinia.login.BR
import com.talrinia.login.R
import com.talrinia.login.repositories.AuthRepository
import com.talrinia.login.repositories.AuthTobleronRepositoryBase
import com.talrinia.login.repositories.KeyCloakRepository
import com.talrinia.login.utils.ConfigurationLM
import kotlinx.coroutines.launch

/**
 * Open so that variants can override the role, visibility and logging hooks, whose defaults here
 * are fixed values or empty bodies.
 */
open class RegisterViewModel(
    application: Application,
    authRepository: AuthRepository,
    keyCloakRepository: KeyCloakRepository
) : BaseViewModel(application) {


    /**
     * Set from outside by the phone field. In both validation paths, false counts as an invalid
     * number whenever the phone text is non-empty.
     */
    var isValidPhone = false
    var authRepository = authRepository
    /**
     * Must be assigned before checkVerificartionStatue reaches its remote lookup, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var authTobleronRepository: AuthTobleronRepositoryBase
    val keyCloakRepository = keyCloakRepository


    val TOKEN_EXPIRY_TIME = 300000

    /**
     * Created in init, so it starts non-null. The getters still use safe calls and treat a null
     * field as one the user has not touched yet.
     */
    var registerModel: RegisterModel? = null

    /**
     * One backing stream shared by every registration call. Each call emits a loading event and
     * then the result, both wrapped in Event, so an observer sees both.
     */
    private val _registerLiveData = MutableLiveData<Event<Resource<UserDataInfo>>>()
    val registerLiveData: LiveData<Event<Resource<UserDataInfo>>>
        get() = _registerLiveData

    init {
        registerModel = RegisterModel(application)
    }

    fun registerServerRequest(
        name: String?,
        email: String?,
        password: String?,
        roleId: Int,
        phoneNumber: String?
    ): LiveData<Event<Resource<UserDataInfo>>> {

        // Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            _registerLiveData.value = Event(Resource.loading())
            authRepository.register(name, email, password, roleId, phoneNumber).apply {
                // Only a successful response carrying user data is changed and saved locally;
                // failures pass through untouched.
                if (status == Status.SUCCESS && data != null) {
                    data?.let { userData ->
                        userData.password = password
                        userData.setIsLogin(true)
                        userData.userType = UserType.USER.value
                        // Fall back to default settings when no currency is set
                        var settings = userData.settings
                        // A null settings object also gets replaced, since the safe call makes the
                        // currency check null in that case.
                        if (settings?.currency == null)
                            settings = Settings()
                        userData.settings = settings
                        authRepository.saveUserDataInfo(userData)
                    }
                }
            }.let {
                // Emits whatever the repository returned, success or failure, as the second event
                // after loading.
                _registerLiveData.value = Event(it as Resource<UserDataInfo>)
            }
        }

        // Returns at once, before the coroutine has finished, so callers must observe the LiveData
        // to get the outcome.
        return registerLiveData
    }


    /**
     * The base version returns 0 whatever isGuestClick is; subclasses supply real role ids.
     */
    open fun getRoleId(isGuestClick: Boolean): Int {
        return 0
    }

    /**
     * Forces every error getter to report, including fields the user never touched.
     */
    fun validate(context: Context) {
        // Clearing first drops earlier results, so validationMap holds only entries that the
        // getters write after this pass.
        validationMap.clear()
        validateNameErrorString()
        validateEmailErrorString()
        validatePasswordErrorString()
        validateConfirmPasswordErrorString()
        validatePhoneNumberErrorString()
        validateRoleErrorString(context)
    }

    private fun validateNameErrorString() {
        // A null field shows no error. Turning it into "" makes getFNameErrorString report it as
        // required.
        if (registerModel?.firstName == null)
            registerModel?.firstName = ""
        notifyPropertyChanged(BR.nameErrorString)
    }

    private fun validateEmailErrorString() {
        if (registerModel?.email == null)
            registerModel?.email = ""
        notifyPropertyChanged(BR.emailErrorString)
    }

    private fun validatePasswordErrorString() {
        if (registerModel?.password == null)
            registerModel?.password = ""
        notifyPropertyChanged(BR.passwordErrorString)
    }

    private fun validateConfirmPasswordErrorString() {
        if (registerModel?.confirmPassword == null)
            registerModel?.confirmPassword = ""
        notifyPropertyChanged(BR.confirmPasswordErrorString)
    }

    private fun validatePhoneNumberErrorString() {
        if (registerModel?.phoneNumber == null)
            registerModel?.phoneNumber = ""
        notifyPropertyChanged(BR.phoneNumberErrorString)
    }

    private fun validateRoleErrorString(context: Context) {
        // The role is checked only when the is_select_role_required resource is true; otherwise
        // the role is left as it is.
        if (context.resources.getBoolean(R.bool.is_select_role_required)) {
            if (registerModel?.role == null)
                registerModel?.role = UserRoles()
            notifyPropertyChanged(BR.roleErrorString)
        }
    }

    /**
     * Compose-side form fields, read only by validateInputValues.
     */
    val emailInputState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))
    val nameInputState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))
    val passwordInputState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))
    val phoneNoInputState: MutableState<String> = mutableStateOf("")


    /**
     * An empty string means no error is shown for that field.
     */
    val emailErrorState = mutableStateOf("")
    val nameErrorState = mutableStateOf("")
    val passwordErrorState = mutableStateOf("")
    val phoneErrorState = mutableStateOf("")


    fun getFNameErrorString(): String? {
        // A null name counts as valid, so untouched fields stay quiet until validate() replaces
        // null with "".
        if (registerModel?.firstName != null && registerModel?.firstName?.isEmpty() == true) {
            validationMap["name"] = false
            return getApplication<Application>().getString(R.string.STR_NAME_REQUIRED)
        }
        validationMap["name"] = true
        return null
    }

    open fun getLNameErrorString(): String? {
        return null
    }


    fun getEmailErrorString(): String? {
        // Checks run in order: an empty email gets the required message, then a non-empty one that
        // fails isValidEmail gets the invalid message. A null email is recorded as valid.
        if (registerModel?.email != null && registerModel?.email?.isEmpty() == true) {
            validationMap["email"] = false
            return getApplication<Application>().getString(R.string.STR_VALID_EMAIL_REQUIRED)
        } else {
            if (registerModel?.email != null && !StringUtils.isValidEmail(registerModel?.email)) {
                validationMap["email"] = false
                return getApplication<Application>().getString(R.string.ERROR_INVALID_EMAIL_REGISTER)
            }
        }
        validationMap["email"] = true
        return null
    }

    fun getPhoneNumberErrorString(): String? {
        // An empty number gets the required message. A non-empty one is judged only by
        // isValidPhone, never by its text here.
        if (registerModel?.phoneNumber != null && registerModel?.phoneNumber?.isEmpty() == true) {
            validationMap["phoneNumber"] = false
            return getApplication<Application>().getString(R.string.STR_PHONE_NO_IS_REQUIRED)
        } else if (registerModel?.phoneNumber != null && !isValidPhone) {
            validationMap["phoneNumber"] = false
            return getApplication<Application>().getString(R.string.error_invalid_phone)
        } else
            validationMap["phoneNumber"] = true
        return null
    }


    fun getConfirmPasswordErrorString(): String? {
        // An empty confirmation shows the mismatch message rather than a required one. Otherwise
        // "secret1" against "secret2" fails, while a null password skips the comparison.
        if (registerModel?.confirmPassword != null && registerModel?.confirmPassword?.isEmpty() == true) {
            validationMap["confirmPassword"] = false
            return getApplication<Application>().getString(R.string.ERROR_PASSWORD_MISMATCH)
        } else {
            if ((registerModel?.confirmPassword != null) && (registerModel?.password != null)) {
                if (registerModel?.confirmPassword != registerModel?.password) {
                    validationMap["confirmPassword"] = false
                    return getApplication<Application>().getString(R.string.ERROR_PASSWORD_MISMATCH)
                }
            }
        }
        validationMap["confirmPassword"] = true
        return null
    }

    fun getRoleErrorString(): String? {
        // A role whose userRoleId is 0 counts as none chosen; a null role passes.
        if (registerModel?.role != null && registerModel?.role?.userRoleId == 0) {
            validationMap["role"] = false
            return getApplication<Application>().getString(R.string.ERROR_ROLE)
        }
        validationMap["role"] = true
        return null
    }


    fun getPasswordErrorString(): String? {
        // Order matters: empty, then shorter than MINIMUM_PASSWORD_LENGTH, then mismatch with
        // confirmPassword, so only the first failing rule's message is shown.
        if (registerModel?.password != null && registerModel?.password?.isEmpty() == true) {
            validationMap["password"] = false
            return getApplication<Application>().getString(R.string.STR_PASSWORD_REQUIRED)
        } else if (registerModel?.password != null && (registerModel?.password?.length ?: 0) < ConfigurationLM.MINIMUM_PASSWORD_LENGTH) {
            validationMap["password"] = false
            return getApplication<Application>().getString(R.string.ERROR_PASSWORD_LENGTH)
        } else {
            if ((registerModel?.password != null) && (registerModel?.confirmPassword != null)) {
                if (registerModel?.password != registerModel?.confirmPassword) {
                    validationMap["password"] = false
                    return getApplication<Application>().getString(R.string.ERROR_PASSWORD_MISMATCH)
                }
            }
        }
        validationMap["password"] = true
        return null
    }


    /**
     * Validates the Compose fields and returns true only when all four pass. Every when block
     * runs, so each error state is refreshed even after an earlier field fails.
     */
    fun validateInputValues(): Boolean {
        // Only the email branch can set this to true; later checks can only clear it. For example,
        // a valid email with a too-short password sets true, then false, and the method returns
        // false.
        var isValid = false

        emailErrorState.value = when {
            emailInputState.value.text.isEmpty() -> {
                isValid = false
                getApplication<Application>().getString(R.string.STR_VALID_EMAIL_REQUIRED)
            }
            !StringUtils.isValidEmail(emailInputState.value.text) -> {
                isValid = false
                getApplication<Application>().getString(R.string.ERROR_INVALID_EMAIL_REGISTER)
            }
            else -> {
                isValid = true
                ""

            }
        }

        passwordErrorState.value = when {
            passwordInputState.value.text.isEmpty() -> {
                isValid = false
                getApplication<Application>().getString(R.string.STR_PASSWORD_REQUIRED)
            }
            passwordInputState.value.text.length < ConfigurationLM.MINIMUM_PASSWORD_LENGTH -> {
                isValid = false
                getApplication<Application>().getString(R.string.ERROR_PASSWORD_LENGTH)
            }
            else -> {
                ""
            }
        }


        phoneErrorState.value = when {
            phoneNoInputState.value.isEmpty() -> {
                isValid = false
                getApplication<Application>().getString(R.string.STR_PHONE_NO_IS_REQUIRED)
            }
            // Reached only for non-empty text, so the number's validity rests entirely on
            // isValidPhone.
            !isValidPhone -> {
                isValid = false
                getApplication<Application>().getString(R.string.error_invalid_phone)
            }
            else -> {
                ""
            }
        }
        nameErrorState.value = when {
            nameInputState.value.text.isEmpty() -> {
                isValid = false
                getApplication<Application>().getString(R.string.STR_NAME_REQUIRED)
            }
            else -> {
                ""
            }
        }
        return isValid
    }


    /**
     * Layout toggles with fixed defaults for subclasses to override.
     */
    open fun showRequiredFieldsText(): Boolean {
        return true
    }

    open fun showUserRoleCheckbox(): Boolean {
        return false
    }

    open fun showRoleInput(): Boolean {
        return true
    }

    open fun showTermsAndConditionsText(): Boolean {
        return true
    }

    /**
     * Analytics and flow hooks that do nothing in the base class.
     */
    open fun signUpAttempt(loginType: String?, flowTypeScreen: String) {
    }

    open fun signUpSuccess(loginType: String?, flowTypeScreen: String) {
    }

    open fun signUpFailed(errorString: String?, flowTypeScreen: String) {
    }

    open fun logUserRoleCheckEvent(selectedRole: String) {

    }

    open fun blockUiOnLoader(): Boolean {
        return false
    }

    open fun showPhoneInput(): Boolean {
        return true
    }

    /**
     * Returns a fresh LiveData on each call. It receives a value only when phone verification is
     * enabled and a user is logged in; otherwise it never emits.
     */
    fun checkVerificartionStatue(): LiveData<Boolean> {
        val isUserVerified = MutableLiveData<Boolean>()

        val user = authRepository.getLoggedInUser()

        if (ConfigurationLM.PHONE_VERIFICATION_ENABLED && user != null) {

            // A number already marked verified in preferences answers true at once, without a
            // network call.
            if (!preferenceHandler.isPhoneVerified(user.profile.phoneNumber.mobile)) {
                viewModelScope.launch {
                    val result = authTobleronRepository.getPhoneVerificationStatus(user.profile.id)
                    // A null or false result is saved as unverified for that mobile number, so the
                    // next call asks the server again.
                    if (result.data == true) {
                        preferenceHandler.savePhoneVerificationStatus(
                            true,
                            user.profile.phoneNumber.mobile
                        )
                        isUserVerified.value = true
                    } else {
                        preferenceHandler.savePhoneVerificationStatus(
                            false,
                            user.profile.phoneNumber.mobile
                        )
                        isUserVerified.value = false
                    }
                }
            } else
                isUserVerified.value = true
        }

        return isUserVerified

    }

    /**
     * Logging hooks with empty default bodies, for subclasses that report register and form
     * events.
     */
    open fun logRegisterSubmitEventWithResponse(
        responseStatus: String?,
        data: UserDataInfo?,
        errorMsg: String?
    ) {
        // default implementation
    }

    open fun logCountryCodeTapEvent(selectedCountryCode: Country?) {
        // default implementation
    }

    open fun logShowPasswordTapEvent() {
        // default implementation
    }

    open fun logRegisterFormSubmitEvent() {
        // default implementation
    }
}
