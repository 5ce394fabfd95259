/*
 * Drives email and phone code verification: each method marks its LiveData as loading at once,
 * calls KeyCloakRepository on Dispatchers.IO and posts the repository's ApiResult back. Email
 * codes go through generateVerificationCode, resendCode and verifyCode, and phone codes through
 * resendPhoneCode and verifyPhoneCode. The token field is shared by resendCode, verifyCode and
 * verifyPhoneCode, so it should be set before them, and phoneNumber before resendPhoneCode.
 */
package com.talrinia.login.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.login.repositories.KeyCloakRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VerifyCodeViewModel(
    application: Application,
    val keyCloakRepository: KeyCloakRepository
) : BaseViewModel(application) {
    var isVerifyPhone = false
    var email = ""
    var password = ""
    var phoneNumber = ""
    /**
     * Token sent with the code requests
     * */
    var token = ""
    /**
     * Results are wrapped in SingleShotEvent here and in most streams below;
     * resendPhoneCodeLiveData is the exception and holds the bare ApiResult.
     */
    private val _generateCodeLiveData: MutableLiveData<SingleShotEvent<ApiResult<String>>> = MutableLiveData()
    val generateCodeLiveData: LiveData<SingleShotEvent<ApiResult<String>>>
        get() = _generateCodeLiveData
    /**
     * Live data resend Code
     * */
    private val _resendCodeLiveData: MutableLiveData<SingleShotEvent<ApiResult<Boolean>>> = MutableLiveData()
    val resendCodeLiveData: LiveData<SingleShotEvent<ApiResult<Boolean>>>
        get() = _resendCodeLiveData
    /**
     * Live data verify Code
     * */
    private val _verifyCodeLiveData: MutableLiveData<SingleShotEvent<ApiResult<UserDataInfo>>> = MutableLiveData()
    val verifyCodeLiveData: LiveData<SingleShotEvent<ApiResult<UserDataInfo>>>
        get() = _verifyCodeLiveData
    /**
     * Live data resend phone Code
     * */
    private val _resendPhoneCodeLiveData: MutableLiveData<ApiResult<String>> = MutableLiveData()
    val resendPhoneCodeLiveData: LiveData<ApiResult<String>>
        get() = _resendPhoneCodeLiveData
    /**
     * Live data verify phone Code
     * */
    private val _verifyPhoneCodeLiveData: MutableLiveData<SingleShotEvent<ApiResult<Boolean>>> = MutableLiveData()
    val verifyPhoneCodeLiveData: LiveData<SingleShotEvent<ApiResult<Boolean>>>
        get() = _verifyPhoneCodeLiveData

    /**
     * The loading state is set with value, which LiveData allows only on the main thread, so
     * callers must be on it; the result uses postValue because it arrives on an IO thread. Unlike
     * the other requests, no token is sent.
     */
    fun generateVerificationCode(email: String) {
        _generateCodeLiveData.value = SingleShotEvent(ApiLoading)
        viewModelScope.launch(Dispatchers.IO) {
            val response = keyCloakRepository.generateCode(email)
            _generateCodeLiveData.postValue(SingleShotEvent(response))
        }
    }

    /**
     * Sends the current token with the email; if token was never set, the empty string goes out as
     * is.
     */
    fun resendCode(email: String) {
        _resendCodeLiveData.value = SingleShotEvent(ApiLoading)
        viewModelScope.launch(Dispatchers.IO) {
            val response = keyCloakRepository.resendOtp(email, token)
            _resendCodeLiveData.postValue(SingleShotEvent(response))
        }
    }

    fun resendPhoneCode() {
        // ApiLoading is set unwrapped to match the ApiResult<String> type, and the number is taken
        // from the phoneNumber field rather than a parameter.
        _resendPhoneCodeLiveData.value = ApiLoading
        viewModelScope.launch(Dispatchers.IO) {
            val response = keyCloakRepository.sendChallengeViaSms(phoneNumber)
            _resendPhoneCodeLiveData.postValue(response)
        }
    }

    /**
     * Uses its email and password parameters, not the fields of the same names, together with the
     * shared token.
     */
    fun verifyCode(email: String, password: String, code : String) {
        _verifyCodeLiveData.value = SingleShotEvent(ApiLoading)
        viewModelScope.launch(Dispatchers.IO) {
            val response = keyCloakRepository.verifyCode(email, password, code,token,false)
            _verifyCodeLiveData.postValue(SingleShotEvent(response))
        }
    }

    /**
     * Only the code and the shared token are sent; phoneNumber is not passed.
     */
    fun verifyPhoneCode(code : String) {
        _verifyPhoneCodeLiveData.value = SingleShotEvent(ApiLoading)
        viewModelScope.launch(Dispatchers.IO) {
            val response = keyCloakRepository.verifyCodePhone(code,token)
            _verifyPhoneCodeLiveData.postValue(SingleShotEvent(response))
        }
    }


}
