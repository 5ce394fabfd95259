/*
 * Declares the Retrofit suspend endpoints for reading and changing a user account on the backend:
 * profile reads and writes, two per-user settings and a text-generation query. Retrofit builds the
 * implementation from these annotations. Each call hands back a nullable Response whose status
 * code and body the caller has to check itself.
 */
package com.talrinia.login.networking.legion

import com.talrinia.common.model.legion.TogglePushNotification
import com.talrinia.common.model.legion.TogglePushNotificationRequest
import com.talrinia.common.model.legion.ToggleSmartUtilizationResponse
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.login.networking.legion.model.AgentProfileUpdateRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LegionApiAuthService
{
    @GET("users/current")
    @Headers("Content-Type: application/json")
    suspend fun getUserProfile(): Response<UserDataInfo>?

    @PUT("users/{userId}")
    @Headers("Content-Type: application/json")
    suspend fun updateAgentProfile(@Path("userId") userId: String,
                                   @Body request: AgentProfileUpdateRequest): Response<UserDataInfo>?


    @PATCH("users/{userId}/toggle_auto_utilization")
    @Headers("Content-Type: application/json")
    suspend fun toggleAutoUtilization(@Path("userId") userId: String): Response<ToggleSmartUtilizationResponse>?

    @POST("users/{userId}/preferences")
    suspend fun togglePushNotification(
        @Path("userId") userId: String,
        @Body request: TogglePushNotificationRequest,
        @Header("enable_keycloak") enableKeycloak: Boolean = true
    ): Response<TogglePushNotification>?


    @GET("users/generate_description")
    suspend fun generateDescription(
        @Query("service_areas[]") serviceAreas: List<Long>,
        @Query("languages[]") languages: List<String>,
        @Query("content_lang") contentLang: String,
        @Query("experience") experience: String,
        @Query("agency_name") agencyName: String
    ): Response<ResponseBody>?
}
