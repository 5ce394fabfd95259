/*
 * Runs account management for the logged-in user: renaming, password and phone changes,
 * email-change OTP requests, SMS challenges, account deactivation and system-role lookup. Each
 * action launches a coroutine that first puts an ApiLoading event into a private MutableStateFlow,
 * calls a repository, and then puts the result there. On success, profile edits also write the
 * cached user record and call onUserStateChanged before the result is published. Several public
 * flows wrap their private state in nested Flow classes whose collectors pass loading and success
 * through, attach a string resource to errors and log analytics. A one-minute countdown, started
 * when an email OTP is issued, publishes the remaining seconds through timerFlow.
 */
package com.ixrotor.main.keycloak.ui.viewmodels

import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.keycloak.data.EmailOtp
import com.ixrotor.main.keycloak.repositories.KeyCloakLoginRepository
import com.ixrotor.main.keycloak.utils.KeyCloakEventLogger
import com.ixrotor.main.managers.UserSessionManager
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Resource
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.model.useraccounts.PhoneNumber
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.login.repositories.AuthTobleronRepositoryBase
import com.talrinia.networking.keycloak.UserSessionChange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.greenrobot.eventbus.EventBus

/**
 * Takes the Keycloak repository for account calls, the session manager for the cached user, a
 * second repository for role lookup, and a public event logger that the nested collectors reach
 * through this instance.
 */
class KeyCloakAccountViewModel(
    application: Application,
    private val keyCloakRepository: KeyCloakLoginRepository,
    private val appUserManager: UserSessionManager,
    private val authTobleroneRepository: AuthTobleronRepositoryBase,
    val keyCloakEventLogger: KeyCloakEventLogger
) : BaseViewModel(application) {
    companion object {

        /**
         * Compared by exact, case-sensitive equality with ApiError.message in
         * GenerateOtpFlowCollector to pick the email-in-use string.
         */
        const val ERROR_EMAIL_ALREADY_IN_USE = "Email already in use"
    }

    /**
     * Set only after generateOtpForEmailChange succeeds. It holds the email, an empty second
     * field, the returned code and the issue time in epoch milliseconds; outside code can read it
     * but not replace it.
     */
    var otp: EmailOtp? = null
        private set
    /**
     * -1 means no countdown is running; any other value is the number of whole seconds left.
     */
    private val _timerFlow = MutableStateFlow<Int>(-1)
    val timerFlow: StateFlow<Int> = _timerFlow

    /**
     * Counts down 60000 ms and ticks every 1000 ms, so timerFlow moves through whole seconds from
     * about 60 toward 0 and then back to -1.
     */
    private val timer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        // Because timer is declared as CountDownTimer, this flag can't be read through that
        // property; only the callbacks touch it.
        var isRunning = false
        override fun onTick(millisUntilFinished: Long) {
            isRunning = true
            // Integer division truncates, so a tick with 59400 ms left publishes 59 and one with
            // 999 ms left publishes 0.
            _timerFlow.value = (millisUntilFinished / 1000).toInt()
        }

        override fun onFinish() {
            isRunning = false
            // Restores the idle value so observers can tell the countdown has ended rather than
            // paused at 0.
            _timerFlow.value = -1
        }
    }

    /**
     * Shared by updateName, updatePassword and updatePhone, so collectors of updateProfile cannot
     * tell which edit produced a result.
     */
    private val _updateProfile = MutableStateFlow<SingleShotEvent<*>?>(null)
    /**
     * The wrapper is cold: each collect subscribes to the state flow again and maps every value. A
     * new collector first gets the current value, so the initial null arrives as
     * SingleShotEvent(null).
     */
    val updateProfile: Flow<SingleShotEvent<*>?> = UpdateProfileFlow(_updateProfile)
    private val _deactivateAccount = MutableStateFlow<SingleShotEvent<*>?>(null)
    val deactivateAccount: Flow<SingleShotEvent<*>?> = DeactivateAccountFlow(_deactivateAccount)
    /**
     * Carries the Resource returned by getSystemRoleId with no mapping, unlike the wrapped flows.
     */
    private val _userRole = MutableStateFlow<SingleShotEvent<Resource<Pair<*, *>>>?>(null)
    val userRole: StateFlow<SingleShotEvent<Resource<Pair<*, *>>>?> = _userRole.asStateFlow()

    /**
     * Emits loading and then the repository result unchanged; DeactivateAccountFlow adds the error
     * string when the flow is collected.
     */
    fun deactivateAccount() {
        viewModelScope.launch {
            _deactivateAccount.value = SingleShotEvent(ApiLoading)
            val apiResponse = keyCloakRepository.deactivateAccount()
            _deactivateAccount.value = SingleShotEvent(apiResponse)
        }
    }

    private val _challengeViaSmsFlow = MutableStateFlow<SingleShotEvent<*>?>(null)
    val challengeViaSmsFlow: StateFlow<SingleShotEvent<*>?> = _challengeViaSmsFlow.asStateFlow()

    /**
     * Runs on Dispatchers.IO. StateFlow accepts value writes from any thread, and its collectors
     * receive them in their own context.
     */
    fun sendChallengeViaSms(phone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _challengeViaSmsFlow.value = SingleShotEvent(ApiLoading)
            val apiResponse = keyCloakRepository.sendChallengeViaSms(phone)
            _challengeViaSmsFlow.value = SingleShotEvent(apiResponse)
        }
    }

    /**
     * Reads the hasPassword flag of the cached profile, which updatePassword sets to true after a
     * successful change.
     */
    fun doesUserHaveExistingPassword(): Boolean {
        return appUserManager.loginUser.profile.hasPassword()
    }

    fun hasPassword(): Boolean {
        return appUserManager.loginUser.profile.hasPassword()
    }

    /**
     * Disabling follows the profile's nameEditable flag, so it is allowed exactly when the name is
     * editable.
     */
    fun isDisableAllowed(): Boolean {
        return appUserManager.loginUser.profile.additionalInformation.nameEditable
    }

    val userPhone: String
        get() {
            // The safe calls make a missing user, profile or phone number fall through to the
            // empty string.
            val phoneNumber = appUserManager.loginUser?.profile?.phoneNumber
            // Mobile is preferred: mobile "0501" and phone "0402" give "0501"; mobile null gives
            // "0402"; both null give "".
            return phoneNumber?.mobile ?: phoneNumber?.phone ?: ""
        }
    val userName: String
        get() = appUserManager.loginUser?.profile?.name ?: ""
    val userEmail: String
        get() = appUserManager.loginUser?.profile?.email ?: ""

    /**
     * On success, the new name goes into the DAO's cached logged-in user before the result event
     * is set, so a screen reacting to success reads the stored name. On failure, the cache is left
     * untouched.
     */
    fun updateName(name: String) {
        viewModelScope.launch {
            _updateProfile.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.updateUserName(name)
            if (response is ApiSuccess<*>) {
                val userDataInfoDao = userDataInfoDao
                val userDataInfo: UserDataInfo = userDataInfoDao.loggedInUser
                userDataInfo.profile.name = name
                userDataInfoDao.insertOrUpdateUserData(userDataInfo)
                // Tells the session manager the cached user changed after the record is saved.
                appUserManager.onUserStateChanged()
            }
            _updateProfile.value = SingleShotEvent(response)
        }
    }

    /**
     * Unlike updateName, it edits appUserManager.loginUser instead of a record fetched from the
     * DAO, then saves that object through the DAO.
     */
    fun updatePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            _updateProfile.value = SingleShotEvent(ApiLoading)
            val response = keyCloakRepository.updatePassword(oldPassword, newPassword)
            if (response is ApiSuccess<*>) {
                val userDataInfoDao = userDataInfoDao
                val userDataInfo: UserDataInfo = appUserManager.loginUser
                // Afterwards hasPassword() and doesUserHaveExistingPassword() return true for this
                // session.
                userDataInfo.profile.setHasPassword(true)
                userDataInfoDao.insertOrUpdateUserData(userDataInfo)
                appUserManager.onUserStateChanged()
            }
            _updateProfile.value = SingleShotEvent(response)
        }
    }

    fun updatePhone(phone: String) {
        viewModelScope.launch {
            _updateProfile.value = SingleShotEvent(ApiLoading)
            val result = keyCloakRepository.updateUserPhone(phone)
            // Both conditions are required: a success whose data is false still emits the result
            // but leaves the cached phone unchanged.
            if (result is ApiSuccess<*> && result.data as Boolean) {
                val userDataInfoDao = userDataInfoDao
                val loggedInUser: UserDataInfo = userDataInfoDao.loggedInUser
                val profile = loggedInUser.profile
                // Replaces the whole PhoneNumber with a new one, so any other fields of the old
                // object are dropped.
                val phoneNumberModel = PhoneNumber()
                phoneNumberModel.mobile = phone
                // Both fields get the same value, so userPhone returns it whichever field it
                // reads.
                phoneNumberModel.phone = phone
                profile.phoneNumber = phoneNumberModel
                userDataInfoDao.insertOrUpdateUserData(loggedInUser)
                appUserManager.onUserStateChanged()
            }
            _updateProfile.value = SingleShotEvent(result)
        }
    }

    private val _generateOtp = MutableStateFlow<SingleShotEvent<*>?>(null)
    /**
     * Passes this view model so the collector can reach keyCloakEventLogger.
     */
    val generateOtp: Flow<SingleShotEvent<*>?> = GenerateOtpFlow(_generateOtp, this)

    fun generateOtpForEmailChange(email: String) {
        viewModelScope.launch {

            _generateOtp.value = SingleShotEvent(ApiLoading)

            val response = keyCloakRepository.generateOtpForEmailChange(email)

            // Starts the countdown and stores otp before the success event is set, so a screen
            // reacting to that event already finds otp filled.
            if (response is ApiSuccess<*>) {
                startTimer()
                // The repository's success data is read as the OTP string.
                val otp = response.data as String
                this@KeyCloakAccountViewModel.otp = EmailOtp(email, "", otp, System.currentTimeMillis())
            }
            _generateOtp.value = SingleShotEvent(response)
        }
    }

    private val _resendOtp = MutableStateFlow<SingleShotEvent<*>?>(null)
    val resendOtp: Flow<SingleShotEvent<*>?> = ResendOtpFlow(_resendOtp, this)

    private val _verifyOtp = MutableStateFlow<SingleShotEvent<*>?>(null)
    val verifyOtp: Flow<SingleShotEvent<*>?> = VerifyOtpFlow(_verifyOtp, this)

    /**
     * Cancelling first means a second call restarts the full minute rather than running two
     * countdowns; a resend at 20 seconds left counts down again from the start.
     */
    fun startTimer() {
        timer.cancel()
        timer.start()
    }

    /**
     * Emits Resource.loading, then the role lookup result for the session's current userId.
     */
    fun getSystemRoleId() {
        viewModelScope.launch {
            _userRole.value = SingleShotEvent(Resource.loading())
            val userId = appUserManager.userId
            val response = authTobleroneRepository.getSystemRoleId(userId)
            _userRole.value = SingleShotEvent(response)
        }
    }

    fun isUserAnAgent() = appUserManager.loginUser.profile.isKeyCloakAgent

    /**
     * Delegates entirely to the session manager; no flow here is reset.
     */
    fun logoutUser() {
        appUserManager.logOutUser()
    }

    /**
     * A cold Flow that wraps each downstream collector in UpdateProfileFlowCollector, so mapping
     * happens at collection time, once per collector.
     */
    class UpdateProfileFlow(private val upstream: Flow<SingleShotEvent<*>?>) : Flow<SingleShotEvent<*>?> {
        override suspend fun collect(collector: FlowCollector<SingleShotEvent<*>?>) {
            upstream.collect(UpdateProfileFlowCollector(collector))
        }

        class UpdateProfileFlowCollector(private val downstream: FlowCollector<SingleShotEvent<*>?>) : FlowCollector<SingleShotEvent<*>?> {
            override suspend fun emit(event: SingleShotEvent<*>?) {
                // A null event, or an event with null data, leaves newState null and is passed on
                // as an empty event.
                val oldState = event?.getData() as ApiResult<*>?
                var newState: ApiResult<*>? = null
                if (oldState is ApiLoading) {
                    newState = oldState
                } else if (oldState is ApiSuccess<*>) {
                    newState = oldState
                } else if (oldState is ApiError) {
                    newState = oldState
                    val apiError = newState as ApiError?
                    apiError!!.errorMessageResId = when {
                        // Code 412 is checked first and split by message:
                        // "password_policy_history_failed" gives password_policy_history,
                        // "password_policy_blacklist_failed" gives password_policy_blacklist, and
                        // any other 412 gives password_policy_failed, even without a connection.
                        apiError.code == 412 -> {
                            when (apiError.message) {
                                "password_policy_history_failed" -> R.string.password_policy_history
                                "password_policy_blacklist_failed" -> R.string.password_policy_blacklist
                                else -> R.string.password_policy_failed
                            }
                        }

                        // For codes other than 412, a missing connection takes precedence over a
                        // 409 email conflict.
                        apiError.error == ErrorResponseEnum.NO_INTERNET_CONNECTION -> R.string.internet_error_snack
                        apiError.code == 409 -> R.string.error_email_already_in_use
                        else -> apiError.error!!.messageDetails
                    }
                }
                // Every upstream value produces exactly one new SingleShotEvent downstream,
                // including empty ones.
                downstream.emit(SingleShotEvent(newState))
            }
        }
    }

    /**
     * Same cold wrapper pattern as UpdateProfileFlow, but with a smaller error mapping.
     */
    class DeactivateAccountFlow(private val upstream: Flow<SingleShotEvent<*>?>) : Flow<SingleShotEvent<*>?> {
        override suspend fun collect(collector: FlowCollector<SingleShotEvent<*>?>) {
            upstream.collect(DeactivateAccountFlowCollector(collector))
        }

        class DeactivateAccountFlowCollector(private val downstream: FlowCollector<SingleShotEvent<*>?>) : FlowCollector<SingleShotEvent<*>?> {
            override suspend fun emit(result: SingleShotEvent<*>?) {
                val value = result?.getData() as ApiResult<*>?
                var newState: ApiResult<*>? = null

                when (value) {
                    is ApiLoading -> {
                        // Keep the loading state
                        newState = value
                    }

                    is ApiSuccess<*> -> {
                        // Keep the success state
                        newState = value
                    }

                    is ApiError -> {
                        // Only a missing connection gets a fixed string; every other error uses
                        // the messageDetails of its error enum.
                        value.errorMessageResId = when {
                            value.error == ErrorResponseEnum.NO_INTERNET_CONNECTION -> R.string.internet_error_snack
                            else -> value.error!!.messageDetails
                        }
                        newState = value
                    }

                    else -> {
                        // Anything else is passed on as an empty event
                    }
                }

                downstream.emit(SingleShotEvent(newState))
            }
        }
    }

    /**
     * Same wrapper pattern; it keeps the view model in order to log analytics when a success
     * passes through.
     */
    class GenerateOtpFlow(private val upstream: Flow<SingleShotEvent<*>?>, private val viewModel: KeyCloakAccountViewModel) : Flow<SingleShotEvent<*>?> {
        override suspend fun collect(collector: FlowCollector<SingleShotEvent<*>?>) {
            upstream.collect(GenerateOtpFlowCollector(collector, viewModel))
        }

        class GenerateOtpFlowCollector(private val downstream: FlowCollector<SingleShotEvent<*>?>, private val viewModel: KeyCloakAccountViewModel) : FlowCollector<SingleShotEvent<*>?> {
            override suspend fun emit(result: SingleShotEvent<*>?) {
                val data = result?.getData() as ApiResult<*>?
                var newState: ApiResult<*>? = null

                when (data) {
                    is ApiLoading -> {
                        // Keep the loading state
                        newState = data
                    }

                    is ApiSuccess<*> -> {
                        // Logs once per success value each collector sees, so two active
                        // collectors log the same request twice.
                        viewModel.keyCloakEventLogger.logOtpRequestSentEvent(Bundle())
                        // Keep the success state
                        newState = data
                    }

                    is ApiError -> {
                        data.errorMessageResId = when {
                            data.error == ErrorResponseEnum.NO_INTERNET_CONNECTION -> R.string.internet_error_snack
                            // Checked after the no-internet case, so an offline error never shows
                            // the email-in-use string even if the message matches.
                            data.message == ERROR_EMAIL_ALREADY_IN_USE -> R.string.error_email_already_in_use
                            else -> data.error!!.messageDetails
                        }
                        newState = data
                    }

                    else -> {
                        // Anything else is passed on as an empty event
                    }
                }

                downstream.emit(SingleShotEvent(newState))
            }
        }


    }

    /**
     * Mirrors GenerateOtpFlow but logs a resend event and has no email-in-use case.
     */
    class ResendOtpFlow(private val upstream: Flow<SingleShotEvent<*>?>, private val viewModel: KeyCloakAccountViewModel) : Flow<SingleShotEvent<*>?> {
        override suspend fun collect(collector: FlowCollector<SingleShotEvent<*>?>) {
            upstream.collect(ResendOtpFlowCollector(collector, viewModel))
        }

        class ResendOtpFlowCollector(private val downstream: FlowCollector<SingleShotEvent<*>?>, private val viewModel: KeyCloakAccountViewModel) : FlowCollector<SingleShotEvent<*>?> {
            override suspend fun emit(result: SingleShotEvent<*>?) {
                val data = result?.getData() as ApiResult<*>?
                var newState: ApiResult<*>? = null

                when (data) {
                    is ApiLoading -> {
                        // Keep the loading state
                        newState = data
                    }

                    is ApiSuccess<*> -> {
                        // Like the generate case, this runs in each collector, once per success
                        // value it receives.
                        viewModel.keyCloakEventLogger.logOtpRequestResentEvent(Bundle())
                        // Keep the success state
                        newState = data
                    }

                    is ApiError -> {
                        data.errorMessageResId = when {
                            data.error == ErrorResponseEnum.NO_INTERNET_CONNECTION -> R.string.internet_error_snack
                            else -> data.error!!.messageDetails
                        }
                        newState = data
                    }

                    else -> {
                        // Anything else is passed on as an empty event
                    }
                }

                downstream.emit(SingleShotEvent(newState))
            }
        }
    }

    /**
     * Wraps _verifyOtp. Unlike the other wrappers, it logs sign-up analytics for loading, success
     * and error, and posts a session change on success.
     */
    class VerifyOtpFlow(private val upstream: Flow<SingleShotEvent<*>?>, private val viewModel: KeyCloakAccountViewModel) : Flow<SingleShotEvent<*>?> {
        override suspend fun collect(collector: FlowCollector<SingleShotEvent<*>?>) {
            upstream.collect(VerifyOtpFlowCollector(collector, viewModel))
        }

        class VerifyOtpFlowCollector(private val downstream: FlowCollector<SingleShotEvent<*>?>, private val viewModel: KeyCloakAccountViewModel) : FlowCollector<SingleShotEvent<*>?> {
            override suspend fun emit(result: SingleShotEvent<*>?) {
                val data = result?.getData() as ApiResult<*>?
                var newState: ApiResult<*>? = null

                when (data) {
                    is ApiLoading -> {
                        // Loading counts as a sign-up attempt, so each loading value a collector
                        // receives logs both the attempt and the start.
                        viewModel.keyCloakEventLogger.logSignUpAttemptEvent(Bundle())
                        viewModel.keyCloakEventLogger.logSignUpStart()
                        // Keep the loading state
                        newState = data
                    }

                    is ApiSuccess<*> -> {
                        viewModel.keyCloakEventLogger.logSignUpSuccessEvent(Bundle())
                        viewModel.keyCloakEventLogger.logSignUpSuccess()
                        // Posts UserSessionChange to the default EventBus on every success a
                        // collector handles, so subscribers are told the session changed.
                        EventBus.getDefault().post(UserSessionChange(viewModel.userManager))
                        // Keep the success state
                        newState = data
                    }

                    is ApiError -> {
                        // The failure reason is reduced to two labels: "NO_INTERNET" for a missing
                        // connection and "SERVER_ERROR" for every other error.
                        viewModel.keyCloakEventLogger.logSignUpFailureEvent(bundleOf(
                            AnalyticsEventParam.NAME.value to FirebaseEventsEnums.LOGIN_ERROR.value,
                            AnalyticsEventParam.VALUE.value to if(data.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) "NO_INTERNET" else "SERVER_ERROR"
                        ))
                        viewModel.keyCloakEventLogger.logSignUpFailure(if(data.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) "NO_INTERNET" else "SERVER_ERROR")
                        data.errorMessageResId = when {
                            // The order matters: a 412 password-policy error wins first, then a
                            // missing connection, then the server message "invalid_code", which
                            // maps to enter_valid_otp. An offline "invalid_code" therefore shows
                            // the internet string.
                            data.code == 412 -> {
                                when (data.message) {
                                    "password_policy_history_failed" -> R.string.password_policy_history
                                    "password_policy_blacklist_failed" -> R.string.password_policy_blacklist
                                    else -> R.string.password_policy_failed
                                }
                            }

                            data.error == ErrorResponseEnum.NO_INTERNET_CONNECTION -> R.string.internet_error_snack
                            data.message == "invalid_code" -> R.string.enter_valid_otp

                            else -> data.error!!.messageDetails
                        }
                        newState = data
                    }

                    else -> {
                        // Anything else is passed on as an empty event
                    }
                }

                // As in the other collectors, the mapped ApiError, which is the same object stored
                // upstream, is passed on in a fresh SingleShotEvent.
                downstream.emit(SingleShotEvent(newState))
            }
        }


    }
}
