/*
 * Exposes account deletion and the deletion email request to the UI as one-shot LiveData. Each
 * request launches a coroutine in viewModelScope that calls the injected AccountRepository. The
 * dialog analytics calls are forwarded to the analytics logger. accountDeletionRepository is a
 * lateinit field, so it must be injected before either request method's coroutine runs.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.repositries.AccountRepository
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.common.base.BaseViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

class AccountDeletionViewModel(application: Application, val firebaseEventsRepository: AnalyticsEventLogger): BaseViewModel(application) {

    @Inject
    lateinit var accountDeletionRepository: AccountRepository

    /**
     * Each call returns a new LiveData that stays empty until the repository call finishes, so
     * observers of an earlier call never see later results. The value is set with setValue, which
     * works here because viewModelScope resumes on the main thread.
     */
    fun deleteAccountRequest(userId: String): LiveData<Any?> {
        val deleteAccountRequest = MutableLiveData<Any?>()

        viewModelScope.launch {
            val deleteAccountResponse = accountDeletionRepository.deleteAccount(userId)
            deleteAccountRequest.value = deleteAccountResponse
        }

        return deleteAccountRequest
    }

    /**
     * These five methods pass the role name unchanged to the logger method of the same name and
     * return whatever it returns.
     */
    fun logCancelDeletionFirstBSEvent(userRoleName: String) = firebaseEventsRepository.logCancelDeletionFirstBSEvent(userRoleName)

    fun logCancelDeletionSecondBSEvent(userRoleName: String) = firebaseEventsRepository.logCancelDeletionSecondBSEvent(userRoleName)

    fun logConfirmDeletionFirstBSEvent(userRoleName: String) = firebaseEventsRepository.logConfirmDeletionFirstBSEvent(userRoleName)

    fun logConfirmDeletionSecondBSEvent(userRoleName: String) = firebaseEventsRepository.logConfirmDeletionSecondBSEvent(userRoleName)

    fun logDeleteAccountEvent(userRoleName: String) = firebaseEventsRepository.logDeleteAccountEvent(userRoleName)

    /**
     * Follows the same pattern as deleteAccountRequest: the emailTemplate id goes to the
     * repository unchanged, and its response, of any type, is published once.
     */
    fun sendEmailDeleteAccountRequest(emailTemplate: Int): LiveData<Any?> {
        val sendEmailAccountRequest = MutableLiveData<Any?>()

        viewModelScope.launch {
            val sendEmailDeleteAccountResponse = accountDeletionRepository.sendEmailDeleteAccount(emailTemplate)
            sendEmailAccountRequest.value = sendEmailDeleteAccountResponse
        }

        return sendEmailAccountRequest
    }
}
