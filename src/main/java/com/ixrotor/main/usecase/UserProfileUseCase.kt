/*
 * Refreshes the logged-in user's profile from the remote repository and stores it, keeping session
 * and credential fields from the locally held user. getUserProfileData is a suspending call that
 * returns the response, while updateProfileData runs the same fetch in the injected application
 * scope and reports through a callback. Both proceed only while logged in, pass fetched data
 * through updateNewDataInto before saveUserDataInfo, then call onUserStateChanged.
 */
package com.ixrotor.main.usecase

import com.ixrotor.main.managers.UserSessionManager
import com.talrinia.common.di.modules.ApplicationScopeIO
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.login.repositories.LegionApiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class UserProfileUseCase(
    val appUserManager: UserSessionManager,
    val legionApiRepository: LegionApiRepository,
    @ApplicationScopeIO val scope: CoroutineScope
) {
    /**
     * Returns null without a request when logged out, otherwise the response of any status.
     * onResponse gets true on success even if data is null, false on error, and nothing for other
     * statuses or when logout happened during the fetch.
     */
    suspend fun getUserProfileData(onResponse: ((Boolean) -> Unit)? = null): Resource<UserDataInfo>? {
        if (!appUserManager.isUserLoggedIn()) return null

        val profileResponse = legionApiRepository.getUserProfile()

        if (profileResponse.status == Status.SUCCESS) {
            if (appUserManager.isUserLoggedIn()) { //Extra check if logout triggered while we get the response.
                // The stored user is read after the response arrives, so its current tokens are
                // the ones carried over.
                val existingUserDataInfo = appUserManager.getLoginUser()
                profileResponse.data?.let { userDataInfo ->
                    updateNewDataInto(existingUserDataInfo, userDataInfo)
                    legionApiRepository.saveUserDataInfo(userDataInfo)
                    appUserManager.onUserStateChanged()
                }
                onResponse?.invoke(true)
            }
        } else if (profileResponse.status == Status.ERROR) {
            onResponse?.invoke(false);
        }
        return profileResponse
    }

    fun updateProfileData(onResult: (Boolean) -> Unit) {
        // Runs on the IO dispatcher, so onResult is called on that background thread.
        scope.launch(Dispatchers.IO) {
            if (!appUserManager.isUserLoggedIn()) return@launch

            val profileResponse = legionApiRepository.getUserProfile()
            if (profileResponse.status == Status.SUCCESS) {
                profileResponse.data?.let { userDataInfo ->
                    val existingUserDataInfo = appUserManager.getLoginUser()
                    updateNewDataInto(existingUserDataInfo, userDataInfo)
                    legionApiRepository.saveUserDataInfo(userDataInfo)
                    appUserManager.onUserStateChanged()
                }
            }

            // Reports whether the fetch succeeded; not invoked when logged out at the start.
            onResult.invoke(profileResponse.status == Status.SUCCESS)
        }
    }

    companion object {
        /**
         * Mutates newDataInfo in place: id, password, user type, tokens, auth status and the
         * has-password flag are replaced by stored values. The server's externalId survives only
         * when the stored one is null. The server's userConfigurations are kept unless they are
         * null.
         */
        fun updateNewDataInto(existingUserDataInfo : UserDataInfo, newDataInfo: UserDataInfo) {
            newDataInfo.id = existingUserDataInfo.id
            newDataInfo.password = existingUserDataInfo.password
            newDataInfo.setIsLogin(true)
            newDataInfo.userType = existingUserDataInfo.userType
            newDataInfo.profile.authKey = existingUserDataInfo.profile.authKey
            newDataInfo.profile.status = existingUserDataInfo.profile.status
            existingUserDataInfo.profile.externalId?.let {
                newDataInfo.profile.externalId = it
            }
            newDataInfo.profile.refreshToken = existingUserDataInfo.profile.refreshToken
            newDataInfo.profile.idToken = existingUserDataInfo.profile.idToken
            newDataInfo.profile.setHasPassword(existingUserDataInfo.profile.hasPassword())
            if (newDataInfo.profile.userConfigurations == null) {
                newDataInfo.profile.userConfigurations =
                    existingUserDataInfo.profile.userConfigurations
            }
        }
    }
}
