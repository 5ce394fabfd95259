/*
 * Provides the shared base for login repositories, whose subclasses supply network-backed sign-in,
 * registration, profile and password calls by overriding the open suspend methods. The local
 * session lives in UserDataInfoDao: a user counts as logged in exactly when the DAO returns a
 * stored user, and local logout and profile saves go straight to that DAO. The companion holds
 * string keys for request parameters.
 */
package com.talrinia.login.repositories

import com.talrinia.common.dao.UserDataInfoDao
import com.talrinia.common.model.Resource
import com.talrinia.common.model.useraccounts.Profile
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.util.NetworkUtils

abstract class AuthRepository(
    networkUtils: NetworkUtils,
    userDataInfoDao: UserDataInfoDao
) {

    val networkUtils: NetworkUtils = networkUtils
    val userDataInfoDao: UserDataInfoDao = userDataInfoDao

    open suspend fun login(email: String?, password: String?): Resource<out UserDataInfo?> {
        TODO("Not yet implemented...")
    }

    open suspend fun loginWithFacebook(params: HashMap<String, String>): Resource<out UserDataInfo?> {
        TODO("Not yet implemented...")
    }
    open suspend fun loginWithGoogle(password: String): Resource<out UserDataInfo?> {
        TODO("Not yet implemented...")
    }

    open suspend fun logout(authKey: String, playerId: String?): Resource<Boolean> {
        TODO("Not yet implemented...")
    }

    open suspend fun deleteAccount(
        id: String?, password: String?, email: String?, phoneNumber: String?,
        cell: String?, name: String?, nameLocalized: String?, title: String?, authKey: String?
    ): Resource<Boolean> {
        TODO("Not yet implemented...")
    }

    /**
     * Clears the stored session through the DAO only; no server call is made here, so any session
     * on the server is left alone by this method.
     */
    fun logoutLocalFromDb() {
        userDataInfoDao.logoutUserData()
    }

    /**
     * Reads the DAO's loggedInUser on every call; nothing is cached here, so the result is
     * whatever the DAO reports at that moment.
     */
    fun getLoggedInUser(): UserDataInfo? {
        return userDataInfoDao.loggedInUser
    }

    /**
     * Recomputed on every access from the same DAO property as getLoggedInUser, so the two agree
     * for a given DAO state.
     */
    val isUserLoggedIn: Boolean
        get() = userDataInfoDao.loggedInUser != null

    open suspend fun register(
        name: String?,
        email: String?,
        password: String?,
        termsAgreed: Int,
        phoneNumber: String?
    ): Resource<out UserDataInfo?> {
        TODO("Not yet implemented...")
    }

    open suspend fun updateProfile(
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
        TODO("Not yet implemented...")
    }

    open suspend fun forgotPassword(email: String): Resource<out String?> {
        TODO("Not yet implemented...")
    }

    open suspend fun resetPassword(email: String): Resource<out String?> {
        TODO("Not yet implemented...")
    }

    open suspend fun getPhoneVerificationStatus(phoneNumber: String): Resource<Boolean> {
        TODO("Not yet implemented...")
    }

    /*Call saveUserDataInfo() in updateProfile()*/
    fun updateProfile(profile: Profile?) {
        // A null profile is ignored, leaving the stored user unchanged.
        if (profile == null) return
        val loggedInUser = getLoggedInUser()
        // If no user is stored, loggedInUser is null, so the assignment is skipped and
        // saveUserDataInfo then returns at its null check; nothing is written.
        loggedInUser?.profile = profile
        // Writes back the whole user object, not just the profile, through the overridable save
        // below.
        saveUserDataInfo(loggedInUser)
    }

    open fun saveUserDataInfo(data: UserDataInfo?) {
        // Null input writes nothing; otherwise the DAO inserts the user or updates the existing
        // one.
        if (data == null) return
        userDataInfoDao.insertOrUpdateUserData(data)
    }

    /**
     * The key values differ in style: most are camelCase, but auth_key, is_active and player_id
     * are snake_case, so copy a value as written rather than deriving it from the constant's name.
     */
    companion object {
        //Keys
        const val AUTH_KEY: String = "auth_key"
        const val NAME: String = "name"
        const val EMAIL: String = "email"
        const val PASSWORD: String = "password"
        const val REPEATPASSWORD: String = "repeatPassword"
        const val PHONE_NUMBER: String = "phoneNumber"
        const val TERMS_AGREED: String = "termsAgreed"
        const val ID: String = "id"
        const val NAME_LOCALIZED: String = "nameLocalized"
        const val TITLE: String = "title"
        const val SOCIAL_MEDIA: String = "socialMedia"
        const val IS_ACTIVE: String = "is_active"
        const val CELL: String = "cell"
        const val PROFILE: String = "profile"
        const val ONE_SIGNAL_PLAYER_ID: String = "player_id"
        const val USER_ROLES: String = "userRoles"
        const val ROBOT: String = "robot"

        /**
         * TAG holds "UserRepository", not the name of this class.
         */
        const val TAG = "UserRepository"
    }
}
