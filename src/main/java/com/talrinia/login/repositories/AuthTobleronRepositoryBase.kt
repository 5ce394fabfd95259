/*
 * Makes AuthRepository concrete, holding the Application so it can read string resources. It
 * inherits local session handling from the base class. Its three overrides give fixed answers
 * whatever their arguments: profile updates and phone verification report success carrying false,
 * and the system role lookup reports an error.
 */
package com.talrinia.login.repositories

import android.app.Application
import com.talrinia.common.dao.UserDataInfoDao
import com.talrinia.common.model.Resource
import com.talrinia.common.util.NetworkUtils
import com.talrinia.login.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Pair

class AuthTobleronRepositoryBase
/**
 * Constructor
 */(
    val application: Application,
    networkUtils: NetworkUtils,
    userDataInfoDao: UserDataInfoDao
) : AuthRepository(networkUtils, userDataInfoDao) {

    override suspend fun updateProfile(
        id: String?,
        name: String?,
        nameLocalized: String?,
        title: String?,
        email: String?,
        phoneNumber: String?,
        cell: String?,
        password: String?,
        repeatPassword: String?,
        socialMedia: String?,
        isActive: Boolean?,
        termsAgreed: Boolean?,
        robot: Int?
    ): Resource<Boolean> {
        return Resource.success(false)
    }

    override suspend fun getPhoneVerificationStatus(phoneNumber: String): Resource<Boolean> {
        return Resource.success(false)
    }

    // Switches to the IO dispatcher before returning. The message is the localized
    // STR_SERVER_ERROR string from the login module's resources, so callers get a Resource error
    // with no Pair data.
    suspend fun getSystemRoleId(id: String): Resource<Pair<*, *>> = withContext(Dispatchers.IO) {
        return@withContext Resource.error(application.getString(R.string.STR_SERVER_ERROR))
    }

}
