/*
 * Extends a KeyCloak login repository with agent-profile enrichment and a store of recent logins.
 * After the base class builds user data from a token response, the agent record is fetched by the
 * profile's external id and copied into the profile, and a successful fetch clears the preference
 * that asks for agent details. Recent logins are saved with a creation time, and old ones are
 * purged against a thirty-day cutoff. Each remaining refresh token is checked against the token
 * endpoint before it is offered, and one can then be exchanged to log in again. Network and DAO
 * work mostly runs on the IO dispatcher.
 */
package com.ixrotor.main.keycloak.repositories

import com.ixrotor.main.keycloak.data.RecentLogin
import com.ixrotor.main.keycloak.data.RecentLoginDao
import com.talrinia.browselisting.network.StratService
import com.talrinia.common.dao.UserDataInfoDao
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.Agent
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.useraccounts.LicenseNumber
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.NetworkUtils
import com.talrinia.login.model.KeyCloakAuthResponse
import com.talrinia.login.networking.keycloak.KeyCloakService
import com.talrinia.login.repositories.KeyCloakRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.time.Duration.Companion.days

/**
 * keyCloakService and networkUtils are only passed to the base class, so the methods below reach
 * them as inherited members.
 */
class KeyCloakLoginRepository(
    keyCloakService: KeyCloakService,
    networkUtils: NetworkUtils,
    private val recentLoginDao: RecentLoginDao,
    private val userDataInfoDao: UserDataInfoDao,
    private val stratService: StratService,
    private val preferenceHandler: PreferenceHandler
) : KeyCloakRepository(keyCloakService, networkUtils, preferenceHandler) {

    /**
     * Thirty days is 2,592,000,000 ms; fetchRecentLogins subtracts this from the current time to
     * get the cutoff it passes for expiry.
     */
    private val recentLoginExpiry: Long = 30.days.inWholeMilliseconds

    /**
     * Connectivity is checked first, so an offline device gets NO_INTERNET_CONNECTION without any
     * request being made.
     */
    private suspend fun fetchAgentDetailsFromId(agentId: String): ApiResult<Agent> {
        return withContext(Dispatchers.IO) {
            if (!networkUtils.isConnectedToInternet()) {
                return@withContext ApiError(
                    errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION
                )
            }
            try {
                val response = stratService.getAgentDetail(agentId, true)
                // A successful response with a null body is not treated as success: a 200 with no
                // body falls through to API_REQUEST_FAILURE.
                if (response.isSuccessful && response.body() != null) {
                    ApiSuccess(response.body()!!)
                }
                else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    // A 404 maps to NO_DATA_RECEIVED, which updateAgentDetails treats as a
                    // finished lookup rather than a failure.
                    ApiError(errorType = ErrorResponseEnum.NO_DATA_RECEIVED)
                }
                else {
                    ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            } catch (e: Exception) {
                // A timeout or unknown host, thrown directly or as the cause, is reported as no
                // internet connection.
                if (e is SocketTimeoutException || e is UnknownHostException ||
                    e.cause is SocketTimeoutException || e.cause is UnknownHostException) {
                    ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION)
                } else {
                    ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE)
                }

            }
        }
    }

    /**
     * Validity is judged only by whether the refresh-token exchange succeeds; the returned tokens
     * are discarded. On an HTTP failure the status code is kept so fetchRecentLogins can tell a
     * rejected token (400) from other failures.
     */
    private suspend fun isLoginValid(refreshToken: String): ApiResult<Boolean> {
        if (!networkUtils.isConnectedToInternet()) {
            return ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }

        val response = try {
            keyCloakService.refreshToken("refresh_token", Configuration.KEY_CLOAK_CLIENT_ID, "openid", refreshToken)
        } catch (e: Exception) {
            // A thrown call yields an error with no code, so the caller keeps that stored login.
            return ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE)
        }

        return try {
            if (response.isSuccessful) {
                ApiSuccess(data = true)
            } else {
                ApiError(
                    errorType = ErrorResponseEnum.API_REQUEST_FAILURE,
                    code = response.code()
                )
            }
        } catch (e: Exception) {
            ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE)
        }
    }

    /**
     * Agent lookup failures are ignored: the user data is returned as the base class built it, and
     * the fetch-agent-details preference is left unchanged.
     */
    override suspend fun createUserDataFromAuth(response: KeyCloakAuthResponse): UserDataInfo {
        val userDataInfo = super.createUserDataFromAuth(response)
        val agentId = userDataInfo.profile.externalId
        when(val agentDetailsResult = fetchAgentDetailsFromId(agentId)) {
            is ApiSuccess<Agent> -> {
                val agent = agentDetailsResult.data
                val profile = userDataInfo.profile.apply {
                    profileImage = agent.imageId
                    licenseNumbers = arrayListOf(LicenseNumber("BRN", agent.brnNumber))
                    // The agency name is a map keyed by language code, so a missing translation or
                    // a missing agency leaves agencyName null.
                    agencyName = agent.agency?.name?.get(LanguageConfigurationUtils().getLanguageCode())
                    agencyId = agent.agency?.externalId
                    activeInEmirate = agent.activeInEmirate
                    isAgentProfileComplete = agent.isComplete
                    isTruBroker = agent.isTruBroker
                }
                // apply has already changed the profile in place; the assignment puts back the
                // same object.
                userDataInfo.profile = profile
                preferenceHandler.saveShouldFetchAgentDetails(false)
            }
            is ApiLoading -> {}
            is ApiError -> {}
        }
        return userDataInfo
    }

    /**
     * Expired entries are purged, then stored logins are checked one by one. For example, with
     * five stored logins where the second gets a 400 and the third fails offline, the second is
     * deleted, the third is skipped but kept, and the loop stops once three are valid. Entries
     * after the break are not checked. Offline, every check fails without a code, so an empty list
     * is still returned as success.
     */
    suspend fun fetchRecentLogins(): ApiResult<List<RecentLogin>> {
        return withContext(Dispatchers.IO) {
            recentLoginDao.removeExpiredLogins(System.currentTimeMillis() - recentLoginExpiry)
            val validatedEntries = mutableListOf<RecentLogin>()
            for (savedLogin in recentLoginDao.getRecentLogins()) {
                when (val result = isLoginValid(savedLogin.refreshToken)) {
                    is ApiSuccess -> {
                        validatedEntries.add(savedLogin)
                    }
                    is ApiError -> {
                        // A rejected refresh token is removed from the stored logins
                        if (result.code == 400) {
                            recentLoginDao.removeRecentLogin(savedLogin)
                        }
                    }
                    else -> {}
                }
                // At most three valid recent logins are returned
                if (validatedEntries.size == 3) {
                    break
                }
            }
            ApiSuccess(data = validatedEntries)
        }
    }

    /**
     * There is no dispatcher switch here, so the DAO call runs on the caller's thread.
     */
    fun insertOrUpdateUserData(userDataInfo: UserDataInfo) {
        userDataInfoDao.insertOrUpdateUserData(userDataInfo)
    }

    /**
     * Connectivity is checked before switching to IO. On success the user data is built through
     * the overridden createUserDataFromAuth, so agent details are fetched as part of this login.
     */
    suspend fun loginViaRecentLogin(recentLogin: RecentLogin): ApiResult<UserDataInfo> {
        if (!networkUtils.isConnectedToInternet()) {
            return ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }

        return withContext(Dispatchers.IO) {
            try {
                val response = keyCloakService.refreshToken(
                    "refresh_token",
                    Configuration.KEY_CLOAK_CLIENT_ID,
                    "openid",
                    recentLogin.refreshToken
                )

                return@withContext if (response.isSuccessful && response.body() != null) {
                    ApiSuccess(data = createUserDataFromAuth(response.body()!!))
                } else {
                    // The message stays empty if the error body is missing, is not JSON, or lacks
                    // error_description; those parse failures are swallowed.
                    var errorMessage = ""
                    try {
                        val errorBody = response.errorBody()!!.string()
                        val jsonError = JSONObject(errorBody)
                        errorMessage = jsonError.getString("error_description")
                    } catch (e: Exception) {}
                    ApiError(
                        errorType = ErrorResponseEnum.API_REQUEST_FAILURE,
                        message = errorMessage,
                        code = response.code()
                    )
                }
            } catch (e: Exception) {
                // Exceptions from the token call or from building the user data both become
                // API_REQUEST_FAILURE with no code.
                return@withContext ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        }
    }

    /**
     * The profile's external id becomes the entry id, and createdAt is set to now, which is what
     * the thirty-day expiry in fetchRecentLogins measures from.
     */
    suspend fun saveRecentLogin(userDataInfo: UserDataInfo): ApiResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                recentLoginDao.saveRecentLogin(RecentLogin(
                    id = userDataInfo.profile.externalId,
                    name = userDataInfo.profile.name,
                    email = userDataInfo.profile.email,
                    refreshToken = userDataInfo.profile.refreshToken,
                    createdAt = System.currentTimeMillis()
                ))
                ApiSuccess(data = Unit)
            } catch (e: Exception) {
                ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        }
    }

    /**
     * The profile of the passed userDataInfo is changed in place, and that same object is returned
     * on success.
     */
    suspend fun updateAgentDetails(userDataInfo: UserDataInfo):ApiResult<UserDataInfo> {
        val agentId = userDataInfo.profile.externalId
        return when(val agentDetailsResult = fetchAgentDetailsFromId(agentId)) {
            is ApiSuccess<Agent> -> {
                val agent = agentDetailsResult.data
                val profile = userDataInfo.profile.apply {
                    profileImage = agent.imageId
                    licenseNumbers = arrayListOf(LicenseNumber("BRN", agent.brnNumber))
                    // Unlike createUserDataFromAuth, missing agency fields become empty strings
                    // here.
                    agencyName = agent.agency?.name?.get(LanguageConfigurationUtils().getLanguageCode()) ?: ""
                    agencyId = agent.agency?.externalId ?: ""
                    activeInEmirate = agent.activeInEmirate
                    isAgentProfileComplete = agent.isComplete
                    isTruBroker = agent.isTruBroker
                }
                // The preference is cleared only on a successful fetch or a 404, never on other
                // errors.
                preferenceHandler.saveShouldFetchAgentDetails(false)
                ApiSuccess(data = userDataInfo)
            }
            is ApiLoading -> {
                ApiLoading
            }
            is ApiError -> {
                // NO_DATA_RECEIVED (a 404 for the agent) counts as success with the profile
                // untouched; any other error is returned as it came, leaving the preference set.
                when(agentDetailsResult.error) {
                    ErrorResponseEnum.NO_DATA_RECEIVED -> {
                        preferenceHandler.saveShouldFetchAgentDetails(false)
                        ApiSuccess(data = userDataInfo)
                    }
                    else -> agentDetailsResult
                }
            }
        }
    }
}
