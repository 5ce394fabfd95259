/*
 * Backs a forgot-password screen: it checks an email typed through either a data-binding model or
 * Compose text state, and runs password-recovery requests whose progress and outcome reach the UI
 * through LiveData. Each request method first publishes a loading state, then launches a coroutine
 * in viewModelScope that calls AuthRepository or KeyCloakRepository and publishes the result, so
 * observers see loading followed by the result. forgotPassword and resetPassword share one
 * LiveData, so its observer cannot tell which call produced a value. The open no-op methods are
 * hooks left for subclasses to override.
 */
package com.talrinia.login.viewmodels

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Resource
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.model.useraccounts.ForgotPasswordModel
import com.talrinia.common.util.Event
import com.talrinia.common.util.StringUtils
import com.talrinia.login.BR
import com.talrinia.login.R
import com.talrinia.login.model.KeyCloakAccountStatusResponse
import com.talrinia.login.repositories.AuthRepository
import com.talrinia.login.repositories.KeyCloakRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View Model for the Forgot Password Fragment and to handle
 *  all the operations of Forgot Password
 */
public open class ForgotPasswordViewModel(
    application: Application,
    var authRepository: AuthRepository,
    val keyCloakRepository: KeyCloakRepository
) : BaseViewModel(application) {

    /**
     * Shared by forgotPassword and resetPassword; each call emits an Event holding a loading
     * Resource and then an Event holding the repository result.
     */
    private val _forgotPasswordSuccessLiveData = MutableLiveData<Event<Any?>>()

    val forgotPasswordSuccessLiveData: LiveData<Event<Any?>>
        get() = _forgotPasswordSuccessLiveData

    val forgotPasswordModel = ForgotPasswordModel(application)
    /**
     * Read by isValidInputValues, which writes its message into errorState; an empty errorState
     * means the last check passed.
     */
    val forgotPasswordState = mutableStateOf(TextFieldValue(""))
    val errorState = mutableStateOf("")



    private val _userExistsLiveData = MutableLiveData<ApiResult<Boolean>>()
    val userExistsLiveData: LiveData<ApiResult<Boolean>> = _userExistsLiveData

    private val _generateCodeLiveData = MutableLiveData<SingleShotEvent<ApiResult<String>>>()
    val generateCodeLiveData: LiveData<SingleShotEvent<ApiResult<String>>> = _generateCodeLiveData

    private val _resendCodeLiveData = MutableLiveData<SingleShotEvent<ApiResult<Boolean>>>()
    val resendCodeLiveData: LiveData<SingleShotEvent<ApiResult<Boolean>>> = _resendCodeLiveData

    private val _changePasswordLiveData = MutableLiveData<ApiResult<Boolean>>()
    val changePasswordLiveData: LiveData<ApiResult<Boolean>> = _changePasswordLiveData

    /**
     * Neither email nor token is read by the methods here; each request method takes them as
     * parameters instead.
     */
    var email = ""

    var token = ""

    open fun forgotPasswordScreenOpen() {}

    /**
     * Turning a null email into an empty one makes emailErrorString report the required-email
     * message instead of treating the field as untouched. The notify call then asks the binding to
     * read that getter again.
     */
    private fun validateEmailErrorString() {
        if (forgotPasswordModel.email == null) {
            forgotPasswordModel.email = ""
        }
        notifyPropertyChanged(BR.emailErrorString)
    }

    fun validate() {
        // Old entries are cleared, so validationMap afterwards holds only what the next read of
        // emailErrorString writes.
        validationMap.clear()
        validateEmailErrorString()
    }

    /**
     * This function fetches the result of forgot password api call
     *
     * @param email value of text field as passed by the user
     */
    fun forgotPassword(email: String): LiveData<Event<Any?>> {
        // The same LiveData instance is returned at once, before the request finishes. Both values
        // go through postValue, so if they are posted before the main thread runs, observers
        // receive only the result.
        viewModelScope.launch {
            _forgotPasswordSuccessLiveData.postValue(Event(Resource.loading<Any>()))
            val result = authRepository.forgotPassword(email)
            _forgotPasswordSuccessLiveData.postValue(Event(result))
        }
        return forgotPasswordSuccessLiveData
    }

    fun resetPassword(email: String): LiveData<Event<Any?>> {
        viewModelScope.launch {
            _forgotPasswordSuccessLiveData.postValue(Event(Resource.loading<Any>()))
            val result = authRepository.resetPassword(email)
            _forgotPasswordSuccessLiveData.postValue(Event(result))
        }
        return forgotPasswordSuccessLiveData
    }

    fun generateVerificationCode(email: String) {
        // The loading state is set through value, so this must run on the main thread; the result
        // is posted from the IO dispatcher.
        _generateCodeLiveData.value = SingleShotEvent(ApiLoading)
        viewModelScope.launch(Dispatchers.IO) {
            val response = keyCloakRepository.generateCode(email)
            _generateCodeLiveData.postValue(SingleShotEvent(response))
        }
    }

    fun resendCode(email: String, token: String) {
        _resendCodeLiveData.value = SingleShotEvent(ApiLoading)
        viewModelScope.launch(Dispatchers.IO) {
            val response = keyCloakRepository.resendOtp(email, token)
            _resendCodeLiveData.postValue(SingleShotEvent(response))
        }
    }

    fun changePassword(
        email: String,
        password: String,
        code: String,
        token: String
    ) {
        // Unlike the code and resend results, this result is not wrapped in SingleShotEvent, so an
        // observer that subscribes again receives the last result again.
        _changePasswordLiveData.value = ApiLoading
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                keyCloakRepository.resetPassword(email, password, code, token)
            _changePasswordLiveData.postValue(response)
        }
    }

    public fun checkUserExists(email: String) {
        _userExistsLiveData.value = ApiLoading
        viewModelScope.launch(Dispatchers.IO) {
            val response = keyCloakRepository.checkAccountStatus(email)
            // A success is reduced to the Boolean doesAccountExist from the account-status
            // response. Any other response is cast to ApiError, and its error is passed on.
            if (response is ApiSuccess<*>) {
                _userExistsLiveData.postValue(ApiSuccess((response.data as KeyCloakAccountStatusResponse).doesAccountExist))
            } else {
                _userExistsLiveData.postValue(ApiError((response as ApiError).error))
            }
        }
    }

    /*
        Return true if input data is correct.
     */

    fun isValidInputValues(): Boolean {
        // The empty check comes first, so blank input gets the required message rather than the
        // format message. For example, "" gives STR_VALID_EMAIL_REQUIRED, input rejected by
        // StringUtils gives error_invalid_email, and otherwise errorState is cleared and true is
        // returned.
        return if (forgotPasswordState.value.text.isEmpty()) {
            errorState.value = getApplication<Application>().getString(R.string.STR_VALID_EMAIL_REQUIRED)
            false
        } else if (!StringUtils.isValidEmail(forgotPasswordState.value.text)) {
            errorState.value = getApplication<Application>().getString(R.string.error_invalid_email)
            false
        } else {
            errorState.value = ""
            true
        }
    }

    /**
     * Reading this also writes validationMap["email"]. A null email skips both checks and yields
     * null with true recorded. An empty email yields the required message with false, an email
     * rejected by StringUtils yields ERROR_INVALID_EMAIL_REGISTER with false, and any other email
     * yields null with true.
     */
    val emailErrorString: String?
        @Bindable
        get() {
            if (forgotPasswordModel.email != null) {
                if (forgotPasswordModel.email?.isEmpty() == true) {
                    validationMap["email"] = false
                    return getApplication<Application>().getString(R.string.STR_VALID_EMAIL_REQUIRED)
                }
            }
            return if (forgotPasswordModel.email != null && !StringUtils
                    .isValidEmail(forgotPasswordModel.email)
            ) {
                validationMap["email"] = false
                getApplication<Application>().getString(R.string.ERROR_INVALID_EMAIL_REGISTER)
            } else {
                validationMap["email"] = true
                null
            }
        }

    open fun forgotPasswordAttemptEvent() {}

    open fun forgotPasswordAttemptEvent(email: String) {}

    open fun forgotPasswordSuccessEvent() {}

    open fun logSignInClickEvent() {}

    open fun logResetPasswordEvent() {}
    open fun logResetPasswordEventWithResponse(email: String?, action: String?) {

    }

}
