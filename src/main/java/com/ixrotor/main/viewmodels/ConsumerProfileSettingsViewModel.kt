/*
 * Specializes ProfileSettingsViewModel with fixed UI flags and routes role updates through
 * UserRepository. Deactivation and logout run on the IO dispatcher through keyCloakRepository and
 * post their results into the base class's LiveData. The three lateinit fields must be injected
 * before any method that reads them runs. Deactivation posts ApiLoading before the repository
 * result, so an observer can show a loading state first.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.UserRepository
import com.talrinia.common.model.ApiLoading
import com.talrinia.login.repositories.AuthRepository
import com.talrinia.login.viewmodels.ProfileSettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class ConsumerProfileSettingsViewModel(application: Application, authRepository: AuthRepository, ) :
    ProfileSettingsViewModel(application, authRepository) {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var firebaseEventsRepository: AnalyticsEventLogger

    @Inject
    lateinit var appUserManager: UserSessionManager


    /**
     * These are constant flags for the screen: phone verification always reports true, while
     * showPhoneInput below always returns false.
     */
    val isPhoneVerificationRequired: Boolean
        get() = true

    override fun showPhoneInput(): Boolean = false

    /**
     * Passes this view model, the cached profile id, a null third argument and a one-element role
     * array. The id is null when the user data or profile is missing. The name and cell parameters
     * are not used.
     */
    override fun updateUserRole(name: String, cell: String, roleId: Int): LiveData<Any> =
        userRepository.updateUserRole(this, userDataInfo?.profile?.id, null, intArrayOf(roleId)) as LiveData<Any>


    val isRecomendedUIVisible: Boolean
        get() = false
    val isMobileHeadingVisible: Boolean
        get() = true

    override fun deactivateAccount()
    {


        (_deactivateAccountLiveData as MutableLiveData<Any>).postValue(ApiLoading)

        // The result is published with postValue because this coroutine runs off the main thread
        // on Dispatchers.IO.
        viewModelScope.launch(Dispatchers.IO) {
            val deactivateAccount = keyCloakRepository.deactivateAccount()
            (_deactivateAccountLiveData as MutableLiveData<Any>).postValue(deactivateAccount)
        }
    }

    /**
     * Only the first-stage cancel and confirm events and the final delete event are overridden
     * here. Each is sent to the injected logger.
     */
    override fun logCancelDeletionFirstBSEvent(userRoleName: String) = firebaseEventsRepository.logCancelDeletionFirstBSEvent(userRoleName)

    override fun logConfirmDeletionFirstBSEvent(userRoleName: String) = firebaseEventsRepository.logConfirmDeletionFirstBSEvent(userRoleName)

    override fun logDeleteAccountEvent(userRoleName: String) = firebaseEventsRepository.logDeleteAccountEvent(userRoleName)

    /**
     * userId and userRoleName are ignored; only the refresh token from the cached profile is sent.
     * With no profile or no token, nothing is posted to _logoutLiveData, so observers receive no
     * result.
     */
    override fun logoutUser(userId: String?, userRoleName: String?)
    {
        viewModelScope.launch(Dispatchers.IO) {
            val refreshToken = userDataInfo?.profile?.refreshToken
            if(refreshToken != null) {
                val logout = keyCloakRepository.logout(refreshToken)
                (_logoutLiveData as MutableLiveData<Any>).postValue(logout)
            }
        }
    }

    /**
     * Clears local session state through UserSessionManager, separately from the
     * keyCloakRepository logout call in logoutUser.
     */
    override fun resetAppUserManager()
    {
        appUserManager.logOutUser()
    }



}
