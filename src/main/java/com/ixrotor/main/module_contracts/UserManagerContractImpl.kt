/*
 * Exposes login state and account actions through UserManagerContract by delegating to the session
 * manager, profile use case, Keycloak repository and user DAO. Most reads go straight to
 * UserSessionManager. Agency status changes only the in-memory login user. updatePhone writes to
 * the stored record and then calls onUserStateChanged.
 */
package com.ixrotor.main.module_contracts

import com.ixrotor.main.keycloak.repositories.KeyCloakLoginRepository
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.usecase.UserProfileUseCase
import com.talrinia.common.UserManagerContract
import com.talrinia.common.dao.UserDataInfoDao
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Resource
import com.talrinia.common.model.useraccounts.PhoneNumber
import com.talrinia.common.model.useraccounts.UserDataInfo

class UserManagerContractImpl
    (
        private val appUserManager: UserSessionManager,
        private val profileUseCase: UserProfileUseCase,
        private val keyCloakRepository : KeyCloakLoginRepository,
        private val userDataInfoDao: UserDataInfoDao
) : UserManagerContract {

    fun getAppUserManager(): UserSessionManager {
        return appUserManager
    }

    override fun getExternalId(): String? = appUserManager.loginUser?.profile?.externalId


    override suspend fun getLatestUserData(): Resource<UserDataInfo>? {
        return profileUseCase.getUserProfileData()
    }

    // Never returns null: with no login user it returns a new, empty UserDataInfo, so the flag
    // checks below read defaults.
    override fun getLoggedInUser(): UserDataInfo = appUserManager.loginUser ?: UserDataInfo()

    override fun getSelectedLanguageCode(): String = appUserManager.getPreferenceHandler().language

    override fun getUserId(): String = appUserManager.getUserId()
    override fun isNafathVerified(): Boolean = loggedInUser.profile.isNafazVerified


    // Compares with false instead of negating, so a null isSaudiNational gives false; only an
    // explicit false counts as not national.
    override fun isNotSaudiNational(): Boolean = loggedInUser.profile.additionalInformation.isSaudiNational == false

    override fun isPackageUser(): Boolean = appUserManager.isPackageUser

    override fun isUserLoggedIn(): Boolean = appUserManager.isUserLoggedIn


    override suspend fun sendChallengeViaSms(phoneNumber: String): ApiResult<String>
    {
       return  keyCloakRepository.sendChallengeViaSms(phoneNumber)
    }

    // Changes only the in-memory profile of the login user; unlike updatePhone, it neither
    // persists the change nor notifies the session manager.
    override fun updateAgencyStatus(agencyId:Long)
    {

        appUserManager.loginUser.profile.apply {
            isAgency=true
            isAgencyAdmin=true
        }

         appUserManager.loginUser.profile.agencyId=agencyId.toString()
    }

    // Local data changes only when the call succeeds and reports true; otherwise the stored user
    // is left alone. In every case the repository result is returned unchanged.
    override suspend fun updatePhone(phone: String): ApiResult<Boolean> {

        val resultAPi=keyCloakRepository.updateUserPhone(phone)


        if(resultAPi is ApiSuccess)
        {
            if(resultAPi.data)
            {
                val userData=userDataInfoDao.getLoggedInUser()
                userData.profile.apply {
                    // Replaces the whole PhoneNumber object and puts the same string in both
                    // mobile and phone.
                    phoneNumber=  PhoneNumber().apply {
                        this.mobile=phone
                        this.phone=phone
                    }
                }
               userDataInfoDao.insertOrUpdateUserData(userData)
             appUserManager.onUserStateChanged()
            }

        }

        return resultAPi



    }


}
