/*
 * Drives a login screen by validating the typed email and password and running email, Facebook and
 * Google sign-in through AuthRepository in viewModelScope coroutines. Each outcome is posted as an
 * Event on one shared login LiveData. There are two validation paths: isValidInputValues checks
 * the Compose MutableState fields, while validate() fills blank loginFormModel fields and the
 * emailErrorString and passwordErrorString getters record their results in validationMap. Many
 * open hooks are empty here and left for subclasses to override. authTobleronRepository is
 * lateinit and must be assigned before checkVerificationStatus can reach its request.
 */
package com.talrinia.login.viewmodels

import android.app.Activity
import android.app.Application
import android.text.Html
import android.text.Spanned
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.UserType
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.useraccounts.LoginFormModel
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.util.Event
import com.talrinia.common.util.StringUtils
import com.talrinia.login.BR
import com.talrinia.login.R
import com.talrinia.login.managers.FacebookManager
import com.talrinia.login.managers.GoogleSDKManager
import com.talrinia.login.repositories.AuthRepository
import com.talrinia.login.repositories.AuthTobleronRepositoryBase
import com.talrinia.login.utils.ConfigurationLM
import com.facebook.CallbackManager
import kotlinx.coroutines.launch

open class LoginViewModel(
    application: Application,
    val authRepository: AuthRepository,
    val facebookManager: FacebookManager,
    val googleSDKManager: GoogleSDKManager,
) : BaseViewModel(application) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. The only
     * read is in checkVerificationStatus, and only when phone verification is on and the stored
     * status for the mobile number is not verified.
     */
    lateinit var authTobleronRepository: AuthTobleronRepositoryBase
    /**
     * The email, Facebook and Google server requests all post here, so one observer receives the
     * results of every sign-in route, each wrapped in a new Event.
     */
    private val _loginLiveData = MutableLiveData<Event<Resource<UserDataInfo>>>()
    val loginLiveData: LiveData<Event<Resource<UserDataInfo>>>
        get() = _loginLiveData
    /**
     * Private, so callers reach the Facebook SDK result only through the LiveData that
     * facebookSdkLogin returns.
     */
    private val facebookSdkLoginLiveData = MutableLiveData<Event<Resource<HashMap<String, String?>>>>()
    /**
     * Lazy, so the application context is first read when the binding getters or validate() use
     * the form model.
     */
    val loginFormModel: LoginFormModel by lazy {
        LoginFormModel(getApplication<Application>().applicationContext)
    }
    /**
     * Compose text-field state read by isValidInputValues. In the two error states below, an empty
     * string means no error.
     */
    val emailState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))
    val passwordState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))
    val emailErrorState = mutableStateOf("")
    val passwordErrorState = mutableStateOf("")
    fun isSocialLoginVisible(): Boolean = true

    fun isImageTintEnabled(): Boolean = true

    fun isLoaderVisible(): Boolean = false

    open fun forgotPasswordClickEvent() {
    }

    /**
     * Both fields are checked in one pass with no early return, so both error messages update
     * together. For example, an empty email with password "x" shows the email-required message,
     * clears the password error and returns false. An empty email hits the first branch, so it
     * shows the required message rather than the invalid-format one.
     */
    open fun isValidInputValues(): Boolean {
        var isValid = true

        // Email validation
        if (emailState.value.text.isEmpty()) {
            emailErrorState.value = getApplication<Application>().getString(R.string.STR_VALID_EMAIL_REQUIRED)
            isValid = false
        } else if (!StringUtils.isValidEmail(emailState.value.text)) {
            emailErrorState.value = getApplication<Application>().getString(R.string.error_invalid_email)
            isValid = false
        } else {
            emailErrorState.value = ""
        }

        // Password validation
        if (passwordState.value.text.isEmpty()) {
            passwordErrorState.value = getApplication<Application>().getString(R.string.STR_PASSWORD_REQUIRED)
            isValid = false
        } else {
            passwordErrorState.value = ""
        }

        return isValid
    }

    fun googleSdkLogin(fragment: Fragment) {
        googleSDKManager.loginWithGoogle(fragment)
    }

    fun googleSdkLogin(activity: Activity) {
        googleSDKManager.loginWithGoogle(activity)
    }

    fun shouldAllowFacebookLogin() : Boolean{
        return ConfigurationLM.IS_FACEBOOK_LOGIN_ENABLED
    }

    fun shouldAllowGoogleLogin() : Boolean{
        return ConfigurationLM.IS_GOOGLE_LOGIN_ENABLED
    }

    fun getUserDetail(deviceToken: String?, agentId: String?, position: Int): LiveData<Event<Resource<UserDataInfo>>>? {
        return null
    }

    /**
     * An empty string returns false without calling StringUtils.isValidEmail.
     */
    fun emailValidate(email: String): Boolean {
        return if (email.isEmpty()) false else StringUtils.isValidEmail(email)
    }

    open fun logLoginClickEvent() {
    }

    open fun logTogglePasswordClickEvent() {
    }

    open fun logContinueWithFacebookEvent() {
    }

    open fun logForgotPasswordClickEvent() {
    }

    open fun logContinueWithGoogleEvent() {
    }

    open fun logContinueWithEmailEvent() {
    }

    open fun logSignupClickEvent() {
    }
    open fun logContinueWithFacebookEventWithResponse(email: String?) {
    }

    open fun logSigninWithFacebookEventWithResponse(email: String?, userDataInfo: UserDataInfo?) {
    }
    open fun logSigninWithFacebookEvent() {
    }

    open fun logContinueWithGoogleEventWithResponse(email: String?) {
    }

    open fun logSigninWithGoogleEventWithResponse(email: String?, userDataInfo: UserDataInfo?) {
    }
    open fun logSigninWithGoogleEvent() {
    }

    /**
     * Overload that takes an index. The two-argument overload below forwards -1 when the caller
     * has no index.
     */
    open fun loginAttempt(email: String?, flowTypeScreen: String, index: Int){
    }
    fun loginAttempt(email: String?, flowTypeScreen: String){
        loginAttempt(email, flowTypeScreen, -1)
    }

    open fun loginFailed(email: String?, flowTypeScreen: String, index: Int){
    }
    fun loginFailed(email: String?, flowTypeScreen: String){
        loginFailed(email, flowTypeScreen, -1)
    }
    fun loginSuccess(email: String?, flowTypeScreen: String, source: String?){
        // Fills the long overload with -1 as the tab position, empty role and agentId, and null
        // userDataInfo.
        loginSuccess(email, flowTypeScreen, source, -1, "", "", null)
    }

    open fun loginSuccess(
        email: String?,
        flowTypeScreen: String,
        source: String?,
        tabPosition: Int,
        role: String,
        agentId: String,
        userDataInfo: UserDataInfo?
    ){
    }

    /**
     * Each read has a side effect: it writes validationMap["email"]. A null email yields no error
     * and is marked valid, because both failing checks require a non-null value. validate()
     * therefore turns null into "" first, so an untouched field reports the required message.
     */
    val emailErrorString: String?
        get() {
            val errorString: String?
            if (loginFormModel.email != null && loginFormModel.email?.length == 0) {
                validationMap["email"] = false
                errorString = getApplication<Application>().getString(R.string.STR_VALID_EMAIL_REQUIRED)
            } else if (loginFormModel.email != null && !StringUtils.isValidEmail(loginFormModel.email)) {
                validationMap["email"] = false
                errorString = getApplication<Application>().getString(R.string.error_invalid_email)
            } else {
                validationMap["email"] = true
                errorString = null
            }
            return errorString
        }

    /**
     * Only emptiness is checked, with no format rule. As with the email getter, a null password
     * counts as valid until validate() replaces it with "".
     */
    val passwordErrorString: String?
        get() {
            val errorString: String?
            if (loginFormModel.password != null && loginFormModel.password!!.length == 0) {
                errorString = getApplication<Application>().getString(R.string.STR_PASSWORD_REQUIRED)
                validationMap["password"] = false
            } else {
                validationMap["password"] = true
                errorString = null
            }
            return errorString
        }

    /**
     * Rebuilt from the string resource on every read, so any HTML markup in that resource comes
     * back as styled spans.
     */
    val needAnAccountString: Spanned
        get() {
            val needAnAccountString: Spanned
            needAnAccountString = Html.fromHtml(
                StringUtils.getStringFromId(
                    getApplication<Application>(),
                    R.string.login_lbl_need_an_account
                )
            )
            return needAnAccountString
        }

    /**
     * Returns a new LiveData on each call. It receives no value at all when phone verification is
     * disabled or no user is logged in. When the preference already marks the user's mobile number
     * as verified, true is set immediately; otherwise the server is asked and the answer is stored
     * in preferences under that number.
     */
    fun checkVerificationStatus(): LiveData<Boolean> {
        val userVerified = MutableLiveData<Boolean>()
        val loggedInUser = authRepository.getLoggedInUser()

        if (ConfigurationLM.PHONE_VERIFICATION_ENABLED && loggedInUser != null) {
            if (!preferenceHandler.isPhoneVerified(loggedInUser.profile.phoneNumber.mobile)) {
                viewModelScope.launch {
                    val requestStatus: Resource<Boolean> =
                        authTobleronRepository.getPhoneVerificationStatus(loggedInUser.profile.id)
                    // Comparing with true makes null data, such as from a failed request, count as
                    // unverified and stores false.
                    if (requestStatus.data == true) {
                        preferenceHandler.savePhoneVerificationStatus(true, loggedInUser.profile.phoneNumber.mobile)
                        userVerified.value = true
                    } else {
                        preferenceHandler.savePhoneVerificationStatus(false, loggedInUser.profile.phoneNumber.mobile)
                        userVerified.value = false
                    }
                }
            } else {
                userVerified.value = true
            }
        }
        return userVerified
    }

    fun isConnectedInternet(): Boolean {
        return networkUtils.isConnectedToInternet()
    }

    val fbCallbackManager: CallbackManager
        get() = facebookManager.fbCallBackManager

    /**
     * Sends the login request and posts its result to the login live data.
     */
    fun loginServerRequest(
        userName: String?,
        password: String?
    ): LiveData<Event<Resource<UserDataInfo>>> {
        // Loading is posted before the repository call suspends, so observers can show progress
        // while the request runs.
        viewModelScope.launch {
            _loginLiveData.value = Event(Resource.loading())
            val requestStatus: Resource<*> = authRepository.login(userName, password)
            // On success the returned user is marked logged in, tagged with the USER type and
            // saved before the result is posted below.
            if (requestStatus.status === Status.SUCCESS) {
                val userDataInfoModel = requestStatus.data as UserDataInfo?
                userDataInfoModel?.password = password
                userDataInfoModel?.setIsLogin(true)
                userDataInfoModel?.userType = UserType.USER.value
                authRepository.saveUserDataInfo(requestStatus.data as UserDataInfo?)
                if (ConfigurationLM.PHONE_VERIFICATION_ENABLED) _loginLiveData.value = Event(Resource.loading())
            } else if (requestStatus.status === Status.ACCOUNT_DELETED) {
                _loginLiveData.value = Event(Resource.errorAccountDeleted("Already"))
                return@launch
            }
            // Statuses other than ACCOUNT_DELETED reach this line, including errors, and are
            // posted unchanged.
            _loginLiveData.value = Event(requestStatus as Resource<UserDataInfo>)
        }
        // Returns the shared LiveData at once. The coroutine posts to it later on viewModelScope's
        // main dispatcher, which setting value requires.
        return loginLiveData
    }

    /**
     * Clearing first leaves only entries from this pass. The map is filled by the emailErrorString
     * and passwordErrorString getters, not by the two steps below.
     */
    fun validate() {
        validationMap.clear()
        validateEmailErrorString()
        validatePasswordErrorString()
    }

    private fun validateEmailErrorString() {
        // Turning null into "" lets the getter's non-null checks apply, so an untouched field
        // shows the required message.
        if (loginFormModel.email == null) {
            loginFormModel.email = ""
        }
        notifyPropertyChanged(BR.emailErrorString)
    }

    private fun validatePasswordErrorString() {
        // Same null-to-empty step for the password, for the same reason.
        if (loginFormModel.password == null) {
            loginFormModel.password = ""
        }
        notifyPropertyChanged(BR.passwordErrorString)
    }

    /**
     * Null credentials return before anything is posted, so observers get no event for that call.
     * This path has no ACCOUNT_DELETED branch, so every status is posted unchanged.
     */
    open fun loginWithFaceBookServerRequest(loginCredentials: HashMap<String, String>?): LiveData<Event<Resource<UserDataInfo>>> {
        viewModelScope.launch {
            if(loginCredentials == null )
                return@launch
            _loginLiveData.value = Event(Resource.loading())
            val requestStatus: Resource<*> = authRepository.loginWithFacebook(loginCredentials)
            if (requestStatus.status === Status.SUCCESS) {
                val userDataInfoModel = requestStatus.data as UserDataInfo?
                userDataInfoModel?.setIsLogin(true)
                // Tags the saved user as a Facebook user, where the email path uses USER.
                userDataInfoModel?.userType = UserType.FB_USER.value
                authRepository.saveUserDataInfo(requestStatus.data as UserDataInfo?)
            }
            _loginLiveData.value = Event(requestStatus as Resource<UserDataInfo>)
        }
        return loginLiveData
    }

    /**
     * Unlike the other two server requests, no loading state is posted before the call, so
     * observers see only the final result.
     */
    open fun loginWithGoogleServerRequest(tokenID: String): LiveData<Event<Resource<UserDataInfo>>> {
        viewModelScope.launch {
            val requestStatus: Resource<*> =
                authRepository.loginWithGoogle(tokenID)
            if (requestStatus.status === Status.SUCCESS) {
                val userDataInfoModel = requestStatus.data as UserDataInfo?
                userDataInfoModel?.setIsLogin(true)
                // Tags the saved user as a Google user before saving it.
                userDataInfoModel?.userType = UserType.GOOGLE_USER.value
                authRepository.saveUserDataInfo(requestStatus.data as UserDataInfo?)
            }
            _loginLiveData.value = Event(requestStatus as Resource<UserDataInfo>)
        }
        return loginLiveData
    }

    open fun blockUiOnLoader(): Boolean {
        return false
    }

    /**
     * Returns the role enum's firebaseEventName, or null when the user, its profile or its role
     * enum is missing.
     */
    open fun getUserRoleString(userDataInfo: UserDataInfo?): String? {
        if (userDataInfo?.profile != null) {
            val userRoleEnum = userDataInfo?.profile!!.userRoleEnum
            if (userRoleEnum != null) {
                return userRoleEnum.firebaseEventName
            }
        }
        return null
    }

    fun isFacebookLoginEnabled():Boolean{
        return ConfigurationLM.IS_FACEBOOK_LOGIN_ENABLED
    }

    fun isGoogleLoginEnabled():Boolean{
        return ConfigurationLM.IS_GOOGLE_LOGIN_ENABLED
    }

    /**
     * Suspends until the Facebook SDK returns. Both overloads post into the same private LiveData
     * and return it, so the result of a later call also reaches observers from an earlier one.
     */
    open fun facebookSdkLogin(fragment: Fragment): LiveData<Event<Resource<HashMap<String, String?>>>> {
        viewModelScope.launch {
            val status = facebookManager.loginWithFacebook(fragment)
            facebookSdkLoginLiveData.value = (Event(status))
        }
        return facebookSdkLoginLiveData
    }

    /**
     * Activity variant that follows the same flow into the same LiveData as the Fragment overload.
     */
    open fun facebookSdkLogin(activity: Activity): LiveData<Event<Resource<HashMap<String, String?>>>> {
        viewModelScope.launch {
            val status = facebookManager.loginWithFacebook(activity)
            facebookSdkLoginLiveData.value = (Event(status))
        }
        return facebookSdkLoginLiveData
    }
}
