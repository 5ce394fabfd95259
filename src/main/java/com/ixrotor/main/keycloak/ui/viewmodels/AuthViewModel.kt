/*
 * Drives the authentication screens: email and password login, recent-login, Facebook and Google
 * login, email and SMS one-time codes, email change, name update and account checks, all through
 * KeyCloakLoginRepository. Each action launches a coroutine in viewModelScope that posts
 * ApiLoading, awaits the repository, and posts the result wrapped in SingleShotEvent into a
 * private MutableStateFlow that is exposed read-only or through a wrapping flow. Successful logins
 * write the user data through userDataInfoDao and call appUserManager.onUserStateChanged before
 * the result is posted. The last issued email or SMS code is kept in otp or phoneOtp alongside a
 * 60-second countdown. Resend and verify calls need that state and throw when it is null, and a
 * 410 reply makes them generate a fresh code instead.
 */
package com.ixrotor.main.keycloak.ui.viewmodels

import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.keycloak.data.EmailOtp
import com.ixrotor.main.keycloak.data.PhoneOtp
import com.ixrotor.main.keycloak.data.RecentLogin
import com.ixrotor.main.keycloak.data.SocialLoginInfo
import com.ixrotor.main.keycloak.repositories.KeyCloakLoginRepository
import com.ixrotor.main.keycloak.utils.KeyCloakEventLogger
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.utils.PlayServicesHelper
import com.talrinia.browselisting.repository.EmailAlertRepository
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Resource
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.login.managers.FacebookManager
import com.talrinia.login.model.KeyCloakAccountStatusResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.networking.keycloak.UserSessionChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

/**
 * Open so subclasses can override the feature switches and enableEmailAlert;
 * DefaultKeyCloakViewModel extends it without overriding anything.
 */
open class AuthViewModel(
    application: Application,
    private val keyCloakRepository: KeyCloakLoginRepository,
    internal val facebookManager: FacebookManager,
    private val appUserManager: UserSessionManager,
    val keyCloakEventLogger: KeyCloakEventLogger,
    val emailAlertRepository: EmailAlertRepository
) : BaseViewModel(application) {

    /**
     * Last email code issued: the address, the password (empty for email change), the server token
     * and the issue time. canUsePreviousOtp and the email resend and verify calls read it, and
     * those calls need it non-null.
     */
    private var otp: EmailOtp? = null
    /**
     * Same for SMS codes; resendSmsOtp and verifySmsOtp dereference it with !!, so a
     * generateSmsOtp call must have succeeded first.
     */
    private var phoneOtp: PhoneOtp? = null
    var socialLoginInfo: SocialLoginInfo? = null
    /**
     * authSource and loginType are read by LoginResultCollector at the moment each login result is
     * collected, so they must be set before the matching value is posted.
     */
    var authSource: String = ""
    var loginType: String = ""
    /**
     * The email and the phone account checks both post here, and isNewlyRegistered reads its
     * latest value directly.
     */
    private val _checkAccountStatus = MutableStateFlow<SingleShotEvent<ApiResult<KeyCloakAccountStatusResponse>>?>(null)
    val checkAccountStatus = ApiResultFilterFlow(_checkAccountStatus.filterNotNull()) as Flow<SingleShotEvent<ApiResult<KeyCloakAccountStatusResponse>>>

    private val _isValidPassword = MutableStateFlow<SingleShotEvent<ApiResult<Boolean>>?>(null)
    val isValidPassword = UnauthorizedErrorFlow(_isValidPassword.filterNotNull()) as Flow<SingleShotEvent<ApiResult<Boolean>>>

    private val _loginFlow = MutableStateFlow<SingleShotEvent<ApiResult<*>>?>(null)
    // Read through LoginResultFlow, which logs each attempt, gives errors their message and
    // announces the new session on success.
    val loginFlow = com.ixrotor.main.keycloak.ui.viewmodels.LoginResultFlow(_loginFlow.filterNotNull(), this) as Flow<SingleShotEvent<ApiResult<*>?>>

    private val _generateOtp = MutableStateFlow<SingleShotEvent<ApiResult<*>>?>(null)
    val generateOtp = OtpRequestResultFlow(_generateOtp.filterNotNull(), this) as Flow<SingleShotEvent<ApiResult<*>>>

    private val _resendOtp = MutableStateFlow<SingleShotEvent<ApiResult<*>>?>(null)
    val resendOtp = OtpResendResultFlow(_resendOtp.filterNotNull(), this) as Flow<SingleShotEvent<ApiResult<*>>>

    private val _verifyOtp = MutableStateFlow<SingleShotEvent<ApiResult<*>>?>(null)
    val verifyOtp = SignUpResultFlow(_verifyOtp.filterNotNull(), this) as Flow<SingleShotEvent<ApiResult<*>>>

    /**
     * Facebook and Google token logins post here; unlike loginFlow, this passes events through
     * without the logging wrapper.
     */
    private val _socialLogin = MutableStateFlow<SingleShotEvent<ApiResult<*>>?>(null)
    val socialLogin = _socialLogin.filterNotNull()

    private val _updateName = MutableStateFlow<SingleShotEvent<ApiResult<*>>?>(null)
    val updateName = _updateName.filterNotNull()

    /**
     * Internal rather than private so other code in the module can post the SDK login result; it
     * starts as null and is handed to ResourceFlow without filtering.
     */
    internal val _loginWithFacebook = MutableStateFlow<SingleShotEvent<Resource<HashMap<String, String?>>>?>(null)
    val loginWithFacebook = ResourceFlow(_loginWithFacebook)

    private val _magicLink = MutableStateFlow<SingleShotEvent<ApiResult<*>>?>(null)
    val magicLink = LoginLinkLogFlow(_magicLink.filterNotNull(), this) as Flow<SingleShotEvent<ApiResult<*>>>

    /**
     * Exposed as a nullable StateFlow, so collectors see the initial null before fetchRecentLogins
     * runs.
     */
    private val _recentLogins = MutableStateFlow<SingleShotEvent<ApiResult<List<RecentLogin>>>?>(null)
    val recentLogins: StateFlow<SingleShotEvent<ApiResult<List<RecentLogin>>>?> = _recentLogins

    /**
     * Seconds left on the code countdown, or -1 when no countdown is active; -1 is also the
     * starting value.
     */
    private val _timerFlow = MutableStateFlow(-1)
    val timerFlow: StateFlow<Int> = _timerFlow

    /**
     * Counts down 60 seconds in one-second ticks, and each tick writes the whole seconds left. For
     * example, 42,500 ms remaining gives 42 because the Long division truncates.
     */
    private val timer = object : CountDownTimer(60000, 1000) {
        // Set true by the first tick and false by onFinish; CountDownTimer.cancel does not call
        // onFinish, so cancelling alone leaves the flag unchanged.
        private var isRunning = false
        fun isRunning() = isRunning

        override fun onFinish() {
            isRunning = false
            _timerFlow.value = -1
        }

        override fun onTick(millisUntilFinished: Long) {
            isRunning = true
            _timerFlow.value = (millisUntilFinished / 1000).toInt()
        }

        // Lets a caller override the flag that onTick and onFinish otherwise maintain.
        fun setRunning(isRunning: Boolean) {
            this.isRunning = isRunning
        }
    }
    /**
     * Callers set these. resendPhoneCode reads phoneNumber and verifyPhoneCode reads token from
     * here instead of taking arguments.
     */
    var email: String = ""
    var password: String = ""
    var phoneNumber: String = ""
    var token: String =""
    private val _generateCodeFlow = MutableStateFlow<SingleShotEvent<Resource<Void>?>?>(null)
    val generateCodeFlow: StateFlow<SingleShotEvent<Resource<Void>?>?> = _generateCodeFlow
    /**
     * Holds bare ApiResult values rather than SingleShotEvent, so a new collector is handed the
     * last result again.
     */
    private val _resendPhoneCodeFlow = MutableStateFlow<ApiResult<*>?>(null)
    val resendPhoneCodeFlow: StateFlow<ApiResult<*>?> = _resendPhoneCodeFlow
    private val _verifyPhoneCodeFlow = MutableStateFlow<SingleShotEvent<ApiResult<*>>?>(null)
    val verifyPhoneCodeFlow = _verifyPhoneCodeFlow.asStateFlow()
    /**
     * Email-change variant of generateOtp. It stores the code with an empty password, so
     * canUsePreviousOtp(email) with its default password can match it.
     */
    private fun generateOtpForEmailChange(email: String) {
        viewModelScope.launch {
            _generateOtp.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.generateOtpForEmailChange(email)
            // The timer and otp are set before the success is posted, so observers acting on it
            // already see the running countdown and the stored token.
            if (response is ApiSuccess) {
                //store the token
                startTimer()
                otp = EmailOtp(email, "", response.data, System.currentTimeMillis())
            }
            _generateOtp.value = SingleShotEvent(response)
        }
    }

    /**
     * True only when a code was stored for this exact email and password and isExpired reports
     * false. With no stored code, each comparison sees null against a String, so the result is
     * false.
     */
    fun canUsePreviousOtp(email: String, password: String = ""): Boolean {
        return otp?.email == email && otp?.password == password && otp?.isExpired() == false
    }

    /**
     * The phone check posts to the same flow, so isNewlyRegistered sees whichever of the two calls
     * finished last.
     */
    fun checkAccountStatus(email: String) {
        viewModelScope.launch {
            _checkAccountStatus.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.checkAccountStatus(email)
            _checkAccountStatus.value = SingleShotEvent(response)
        }
    }

    fun checkAccountStatusWithPhone(phoneNumber: String) {
        viewModelScope.launch {
            _checkAccountStatus.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.checkAccountStatusWithPhone(phoneNumber)
            _checkAccountStatus.value = SingleShotEvent(response)
        }
    }

    fun fetchRecentLogins() {
        viewModelScope.launch {
            _recentLogins.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.fetchRecentLogins()
            _recentLogins.value = SingleShotEvent(response)
        }
    }

    /**
     * The password defaults to empty and is kept in otp, so a 410 from resendOtp can regenerate
     * with the same pair.
     */
    fun generateOtp(email: String, password: String = "") {
        viewModelScope.launch {
            _generateOtp.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.generateCode(email)
            // otp is replaced only on success; on failure any previously stored code stays.
            if (response is ApiSuccess) {
                //store the token
                startTimer()
                otp = EmailOtp(email, password, response.data, System.currentTimeMillis())
            }
            _generateOtp.value = SingleShotEvent(response)
        }
    }

    /**
     * phoneOtp is replaced only on success, and the result is posted on the shared generateOtp
     * flow.
     */
    fun generateSmsOtp(phone: String) {
        viewModelScope.launch {
            _generateOtp.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.generateSmsCode(phone)
            if (response is ApiSuccess) {
                //store the token
                startTimer()
                phoneOtp = PhoneOtp(phoneNumber = phone, token = response.data, generatedAt = System.currentTimeMillis())
            }
            _generateOtp.value = SingleShotEvent(response)
        }
    }

    /**
     * Reads the is_facebook_enabled boolean resource; open so a subclass can decide differently.
     */
    open fun isFacebookLoginEnabled() = getApplication<Application>().resources.getBoolean(R.bool.is_facebook_enabled)

    /**
     * True only when Google Play Services is available on the device, as reported by
     * PlayServicesHelper.
     */
    open fun isGoogleLoginEnabled() = PlayServicesHelper.isGooglePlayServicesAvailable(getApplication<Application>())

    /**
     * Phone login stays off unless a subclass overrides this.
     */
    open fun isPhoneLoginEnabled(): Boolean = false

    /**
     * Reads the latest account-status event. An ApiSuccess gives the inverse of doesAccountExist;
     * a null, loading or error state throws, so call this only after an account check has
     * succeeded.
     */
    fun isNewlyRegistered() : Boolean {
        val result = _checkAccountStatus.value?.data
        return if (result is ApiSuccess) {
            !(result.data.doesAccountExist)
        } else {
            throw Exception("No state found.")
        }
    }

    /**
     * Reflects the timer's flag, which turns true only after the first tick.
     */
    fun isTimerRunning() = timer.isRunning()

    fun logClickForgotPasswordEvent() {
        // Always tags the forgot-password click with the flow type signup_email.
        keyCloakEventLogger.logForgotPasswordClickEvent(bundleOf(AnalyticsEventParam.FLOW_TYPE.value to "signup_email"))
    }

    fun logClickSignUpEvent() {
        keyCloakEventLogger.logSignUpClickEvent(Bundle())
    }

    fun logContinueWithPhoneEvent() {
    }

    fun logLoginOpenEvent() {
        keyCloakEventLogger.logLoginOpenEvent(Bundle())
    }

    fun logSetNewPasswordEvent() {
        keyCloakEventLogger.logSetNewPasswordEvent(Bundle())
    }

    fun logVerifyEmailEvent() {
        keyCloakEventLogger.logVerifyEmailEvent(Bundle())
    }

    fun logVerifyPhoneEvent() {
    }

    /**
     * loginType is set before loading is posted, so LoginResultCollector logs the attempt under
     * EMAIL.
     */
    fun login(email: String, password: String) {
        viewModelScope.launch {
            loginType = "EMAIL"
            _loginFlow.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.login(email, password)
            if (response is ApiSuccess) {
                // The user data is stored and appUserManager notified before the success is
                // posted, so observers reacting to it find the session already in place.
                userDataInfoDao.insertOrUpdateUserData(response.data)
                //noinspection CheckResult
                appUserManager.onUserStateChanged()
            }
            _loginFlow.value = SingleShotEvent(response)
        }
    }

    /**
     * Same sequence as login, tagged RECENT, using the given recent-login entry.
     */
    fun loginViaRecentLogin(recentLogin: RecentLogin) {
        viewModelScope.launch {
            loginType = "RECENT"
            _loginFlow.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.loginViaRecentLogin(recentLogin)
            if (response is ApiSuccess) {
                userDataInfoDao.insertOrUpdateUserData(response.data)
                //noinspection CheckResult
                appUserManager.onUserStateChanged()
            }
            _loginFlow.value = SingleShotEvent(response)
        }
    }

    /**
     * Results go to socialLogin, not loginFlow, so LoginResultCollector does not log them,
     * although loginType is still set.
     */
    fun loginWithFacebook(token: String) {
        viewModelScope.launch {
            loginType = "FACEBOOK"
            _socialLogin.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.loginWithFacebook(token)
            if (response is ApiSuccess) {
                userDataInfoDao.insertOrUpdateUserData(response.data)
                appUserManager.onUserStateChanged()
            }
            _socialLogin.value = SingleShotEvent(response)
        }
    }

    /**
     * Posts loading, then constructs FacebookLoginAction with this view model and the fragment on
     * the IO dispatcher.
     */
    fun loginWithFacebookSdk(fragment: Fragment) {
        viewModelScope.launch {
            _loginWithFacebook.value = SingleShotEvent(Resource.loading())
            withContext(Dispatchers.IO) {
                FacebookLoginAction(this@AuthViewModel, fragment)
            }
        }
    }

    fun loginWithGoogle(token: String) {
        viewModelScope.launch {
            loginType = "GOOGLE"
            _socialLogin.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.loginWithGoogle(token)
            if (response is ApiSuccess) {
                userDataInfoDao.insertOrUpdateUserData(response.data)
                appUserManager.onUserStateChanged()
            }
            _socialLogin.value = SingleShotEvent(response)
        }
    }

    /**
     * Sends the same flag to both email-alert settings, one after the other in a single coroutine.
     */
    fun optOutMarketingMessage(optOut: Boolean) {
        viewModelScope.launch {
            emailAlertRepository.optOutEmailRecommendations(optOut)
            emailAlertRepository.optOutRecentlyViewedProperties(optOut)
        }
    }

    open fun enableEmailAlert() {
    }

    /**
     * Needs otp to be set; the !! throws inside the coroutine when it is null.
     */
    fun resendOtp() {
        viewModelScope.launch {
            _resendOtp.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.resendOtp(otp!!.email, otp!!.token)
            // On success only the issue time is refreshed; the token in otp is kept.
            if (response is ApiSuccess) {
                startTimer()
                otp?.generatedAt = System.currentTimeMillis()
                _resendOtp.value = SingleShotEvent(response)
            } else if (response is ApiError) {
                // 410: the token has expired, so a new code is requested
                if (response.code == 410) {
                    // The regenerated code's result arrives on generateOtp, leaving ApiLoading as
                    // the last resend event.
                    generateOtp(otp!!.email, otp!!.password)
                } else {
                    _resendOtp.value = SingleShotEvent(response)
                }
            }
        }
    }

    fun resendOtpForEmailChange() {
        viewModelScope.launch {
            _resendOtp.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.resendOtpForEmailChange(otp!!.email, otp!!.token)
            if (response is ApiSuccess) {
                startTimer()
                otp?.generatedAt = System.currentTimeMillis()
                _resendOtp.value = SingleShotEvent(response)
            } else if (response is ApiError) {
                if (response.code == 410) {
                    // A 410 falls back to generateOtpForEmailChange, so the new code comes from
                    // the email-change generation call and its result arrives on generateOtp.
                    generateOtpForEmailChange(otp!!.email)
                } else {
                    _resendOtp.value = SingleShotEvent(response)
                }
            }
        }
    }

    /**
     * Loading is posted synchronously before the IO coroutine starts, so collectors see it at
     * once. The method reads phoneNumber, which must be set beforehand.
     */
    fun resendPhoneCode() {
        _resendPhoneCodeFlow.value = ApiLoading
        viewModelScope.launch(Dispatchers.IO) {
            val result = keyCloakRepository.sendChallengeViaSms(phoneNumber)
            _resendPhoneCodeFlow.value = result
        }
    }

    /**
     * SMS counterpart of resendOtp, keyed on phoneOtp. A 410 regenerates through generateSmsOtp,
     * whose result arrives on generateOtp.
     */
    fun resendSmsOtp() {
        viewModelScope.launch {
            _resendOtp.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.resendSmsCode(phoneOtp!!.phoneNumber, phoneOtp!!.token)
            if (response is ApiSuccess) {
                startTimer()
                phoneOtp?.generatedAt = System.currentTimeMillis()
                _resendOtp.value = SingleShotEvent(response)
            } else if (response is ApiError) {
                if (response.code == 410) {
                    generateSmsOtp(phoneOtp!!.phoneNumber)
                } else {
                    _resendOtp.value = SingleShotEvent(response)
                }
            }
        }
    }

    /**
     * Clears both stored codes. canUsePreviousOtp then returns false, and the resend and verify
     * calls need a new generation first.
     */
    fun resetOtp() { otp = null; phoneOtp = null }

    /**
     * Runs verifyOtp with saveUserInfo false. A successful reset is posted on verifyOtp without
     * storing the user or notifying appUserManager.
     */
    fun resetPassword(code: String, email: String, password: String) {
        verifyOtp(code, email, password, false)
    }

    fun saveSocialLoginInfo(token: String, name: String, email: String, provider: String) {
        socialLoginInfo = SocialLoginInfo(token, name, email, provider)
    }

    fun sendMagicLink(email: String) {
        viewModelScope.launch {
            _magicLink.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.sendMagicLink(email)
            _magicLink.value = SingleShotEvent(response)
        }
    }

    /**
     * Lets a caller install a code it already holds and restarts the countdown for it.
     */
    fun setOtp(otp: EmailOtp) {
        this.otp = otp
        startTimer()
    }

    /**
     * Cancelling first makes every call restart the full 60 seconds rather than overlap a
     * countdown that is already running.
     */
    fun startTimer() {
        timer.cancel()
        timer.start()
    }

    /**
     * On success it reads the stored logged-in user, sets the profile name, writes it back and
     * notifies appUserManager before posting the result.
     */
    fun updateName(name: String) {
        viewModelScope.launch {
            _updateName.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.updateUserName(name)
            if(response is ApiSuccess) {
                val loggedInUser = userDataInfoDao.getLoggedInUser()
                loggedInUser.profile.name = name
                userDataInfoDao.insertOrUpdateUserData(loggedInUser)
                //noinspection CheckResult
                appUserManager.onUserStateChanged()
            }
            _updateName.value = SingleShotEvent(response)
        }
    }

    fun validateEmailAndPassword(email: String, password: String) {
        viewModelScope.launch {
            _isValidPassword.value = SingleShotEvent(ApiLoading)
            // Loading and the result are posted back to back from one coroutine.
            _isValidPassword.value = SingleShotEvent(keyCloakRepository.isPasswordValid(email, password))
        }
    }

    /**
     * Sends the stored otp token along with the given email, password and code. saveUserInfo
     * decides whether a success is stored as the logged-in user, and isLoginFlow is passed through
     * to the repository.
     */
    fun verifyOtp(code: String, email: String, password: String, saveUserInfo: Boolean = true, isLoginFlow: Boolean = false) {
        viewModelScope.launch {
            _verifyOtp.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.verifyCode(email, password, code, otp!!.token, isLoginFlow)
            if (response is ApiError) {
                // A 410 requests a new code through generateOtp for the same pair; that result
                // arrives on generateOtp, not verifyOtp.
                if (response.code == 410) {
                    generateOtp(email, password)
                } else {
                    _verifyOtp.value = SingleShotEvent(response)
                }
            } else if (response is ApiSuccess) {
                if (saveUserInfo) {
                    userDataInfoDao.insertOrUpdateUserData(response.data)
                    //noinspection CheckResult
                    appUserManager.onUserStateChanged()
                }
                _verifyOtp.value = SingleShotEvent(response)
            }
        }
    }

    /**
     * email is used only when a 410 forces a new email-change code; the verification itself sends
     * just the code and the stored token.
     */
    fun verifyOtpForEmailChange(code: String, email: String) {
        viewModelScope.launch {
            _verifyOtp.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.verifyCodeForEmailChange(code, otp!!.token)
            if (response is ApiError) {
                if (response.code == 410) {
                    generateOtpForEmailChange(email)
                } else {
                    _verifyOtp.value = SingleShotEvent(response)
                }
            } else if (response is ApiSuccess) {
                // A success may carry no user data; the user is stored and the session changed
                // only when data is present.
                if (response.data != null) {
                    userDataInfoDao.insertOrUpdateUserData(response.data)
                    //noinspection CheckResult
                    appUserManager.onUserStateChanged()
                }

                _verifyOtp.value = SingleShotEvent(response)
            }
        }
    }

    /**
     * Verifies with the token field and posts on verifyPhoneCodeFlow from the IO dispatcher;
     * loading is posted before the launch.
     */
    fun verifyPhoneCode(code: String) {
        _verifyPhoneCodeFlow.value = SingleShotEvent(ApiLoading)
        viewModelScope.launch(Dispatchers.IO) {
            val verificationResponse = keyCloakRepository.verifyCodePhone(code, token)
            _verifyPhoneCodeFlow.value = SingleShotEvent(verificationResponse)
        }
    }

    /**
     * Verifies with phoneOtp's token, which must be set. A success always stores the user and
     * notifies appUserManager before posting.
     */
    fun verifySmsOtp(code: String, phoneNumber: String) {
        viewModelScope.launch {
            _verifyOtp.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.verifyOtpForLoginWithPhone(phoneNumber, phoneOtp!!.token, code)
            if (response is ApiError) {
                if (response.code == 410) {
                    generateSmsOtp(phoneNumber)
                } else {
                    _verifyOtp.value = SingleShotEvent(response)
                }
            } else if (response is ApiSuccess) {
                userDataInfoDao.insertOrUpdateUserData(response.data)
                //noinspection CheckResult
                appUserManager.onUserStateChanged()
                _verifyOtp.value = SingleShotEvent(response)
            }
        }
    }

    // Logs login analytics for each result and passes it on; results of any other kind go on as null.
    inner class LoginResultFlow( private val downstream: Flow<SingleShotEvent<ApiResult<*>>?>) : Flow<SingleShotEvent<ApiResult<*>?>> {

        /**
         * Each collection wraps its collector anew, so the logging runs once per collector for
         * each value. Because the source is a StateFlow, a new collector also receives, and logs
         * again, the latest value.
         */
        override suspend fun collect(collector: FlowCollector<SingleShotEvent<ApiResult<*>?>>) {
            downstream.collect(LoginResultCollector(collector))
        }

        inner class LoginResultCollector(private val downstreamCollector: FlowCollector<SingleShotEvent<ApiResult<*>?>>) : FlowCollector<SingleShotEvent<ApiResult<*>>?> {

            override suspend fun emit(value: SingleShotEvent<ApiResult<*>>?) {
                // The event's data is read directly; a result that is not loading, success or
                // error leaves result null.
                var consumedValue = value?.data
                var result: ApiResult<*>? = null

                // Loading logs a login attempt and a login_start dev event tagged with loginType.
                if (consumedValue is ApiLoading) {
                    keyCloakEventLogger.logLoginAttemptEvent(
                        bundleOf(
                            AnalyticsEventParam.FLOW_TYPE.value to
                                    if(loginType == "GOOGLE") FirebaseEventsEnums.LOGIN_GOOGLE.value else FirebaseEventsEnums.LOGIN_FACEBOOK.value
                        )
                    )
                    keyCloakEventLogger.logLoginStart(loginType)
                    result = consumedValue
                }
                else if (consumedValue is ApiSuccess) {
                    keyCloakEventLogger.logLoginSuccessEvent(
                        bundleOf(
                            AnalyticsEventParam.AUTH_SOURCE.value to authSource,
                            AnalyticsEventParam.FLOW_TYPE.value to
                                    if(loginType == "GOOGLE") FirebaseEventsEnums.LOGIN_GOOGLE.value else FirebaseEventsEnums.LOGIN_FACEBOOK.value

                        )
                    )
                    // After the success events are logged, a UserSessionChange built from
                    // userManager is posted on the default EventBus.
                    keyCloakEventLogger.logLoginSuccess(loginType, authSource)
                    EventBus.getDefault().post(
                        UserSessionChange(
                            userManager
                        )
                    )
                    result = consumedValue
                }
                else if (consumedValue is ApiError) {
                    keyCloakEventLogger.logLoginFailureEvent(
                        bundleOf(
                            AnalyticsEventParam.AUTH_SOURCE.value to authSource,
                            AnalyticsEventParam.FLOW_TYPE.value to
                                    if(loginType == "GOOGLE") FirebaseEventsEnums.LOGIN_GOOGLE.value else FirebaseEventsEnums.LOGIN_FACEBOOK.value
                        )
                    )
                    // The dev failure reason is NO_INTERNET for a missing connection and
                    // SERVER_ERROR for every other error.
                    keyCloakEventLogger.logLoginFailure(
                        loginType,
                        if (consumedValue.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) "NO_INTERNET" else "SERVER_ERROR",
                        authSource
                        )
                    // The ApiError is changed in place before it is passed on. No-internet errors
                    // get internet_error_snack, and all others take messageDetails from error,
                    // which must be non-null here.
                    consumedValue.errorMessageResId =
                        if (consumedValue.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) R.string.internet_error_snack else consumedValue.error!!.messageDetails
                    result = consumedValue
                }
                downstreamCollector.emit(SingleShotEvent(result))
            }
        }
    }

    companion object {
        const val PASSWORD_POLICY_BLACKLIST = "password_policy_blacklist_failed"
        const val PASSWORD_POLICY_HISTORY = "password_policy_history_failed"
    }
}
