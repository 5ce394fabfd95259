package com.talrinia.login.repositories

import android.content.Context
import com.talrinia.common.dao.UserDataInfoDao
import com.talrinia.common.model.Resource
import com.talrinia.common.model.legion.PushNotificationPreferences
import com.talrinia.common.model.legion.TogglePushNotificationRequest
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.util.NetworkUtils
import com.talrinia.login.networking.legion.LegionApiAuthService
import com.talrinia.login.networking.legion.model.AgentProfileUpdateRequest
import kotlinx.coroutines.flow.Flow

/**
 * Legion API Repository
 *
 * Wraps the Legion API service calls in [Resource] results or service flows.
 */
class LegionApiRepository(
    val application: Context,
    networkUtils: NetworkUtils,
    userDataInfoDao: UserDataInfoDao,
    val legionApiService: LegionApiAuthService
) : AuthRepository(networkUtils, userDataInfoDao) {

    /**
     * Get current user profile
     */
    suspend fun getUserProfile(): Resource<UserDataInfo> {
        return try {
            // Offline is checked before calling the service, so no request is attempted without a
            // connection.
            if (networkUtils.isConnectedToInternet()) {
                val response = legionApiService.getUserProfile()!!

                if (response.isSuccessful()) {
                    // A successful response can still have a null body, and it is passed into the
                    // success result unchanged.
                    Resource.success(response.body())
                } else {
                    // A non-2xx response is returned as an error that carries the HTTP status
                    // code, so callers can tell it apart from a missing connection or a thrown
                    // exception.
                    Resource.error("", response.code())
                }
            } else {
                Resource.errorNoInternet("")
            }
        } catch (e: Exception) {
            // Any exception thrown by the connectivity check or the service call, including a
            // malformed response, becomes a generic error with no message or HTTP code, so callers
            // never see a thrown exception.
            Resource.error("")
        }
    }

    /**
     * Agent-specific operations: Toggle auto-utilization
     *
     * Emits the loading, success and error states of the call as a Flow.
     */
    suspend fun toggleAutoUtilization(userId: String): Flow<Any> =
        networkUtils.invokeService {
            legionApiService.toggleAutoUtilization(userId)!!
        }

    /**
     * Agent-specific operations: Toggle push notifications
     *
     * Emits the loading, success and error states of the call as a Flow.
     */
    suspend fun togglePushNotification(notificationsEnabled: Boolean, userId: String): Flow<Any> {
        // The service receives the flag as the string "enabled" or "disabled", not as a boolean.
        val request = TogglePushNotificationRequest(
            preferences = PushNotificationPreferences(
                pushNotifications = if (notificationsEnabled) "enabled" else "disabled"
            )
        )

        // Unlike the profile calls, this result is a flow of states rather than a single Resource.
        return networkUtils.invokeService {
            legionApiService.togglePushNotification(userId, request)!!
        }
    }

    /**
     * Update agent profile
     *
     * Sends the profile update to the Legion API and returns the updated profile.
     */
    suspend fun updateAgentProfile(
        agentId: String,
        request: AgentProfileUpdateRequest
    ): Resource<UserDataInfo> {
        return try {
            if (networkUtils.isConnectedToInternet()) {
                val response = legionApiService.updateAgentProfile(agentId, request)!!

                if (response.isSuccessful()) {
                    Resource.success(response.body())
                } else {
                    Resource.error("", response.code())
                }
            } else {
                Resource.errorNoInternet("")
            }
        } catch (e: Exception) {
            Resource.error("")
        }
    }
}
