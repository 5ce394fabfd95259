/*
 * Exchanges a refresh token for a new KeyCloak session by posting an OpenID Connect refresh_token
 * grant form to the server's token endpoint on the IO dispatcher. A successful response body is
 * parsed into a KeyCloakSession and wrapped in ApiSuccess. Every other outcome becomes an ApiError
 * that KeyCloakHelper reads to decide whether to clear the stored session.
 */
package com.talrinia.networking.keycloak

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.net.HttpURLConnection

class KeyCloakRefresh(private val okHttpClient: OkHttpClient) {
    companion object {
        const val TAG: String = "KCAuthHelper"
    }

    /**
     * Exceptions from the request or from parsing are caught and returned as ApiError, so callers
     * only branch on the result type.
     */
    suspend fun refreshSession(refreshToken: String): ApiResult<KeyCloakSession> {
        return withContext(Dispatchers.IO) {
            try {
                val response = FirebasePerfOkHttpClient.execute(
                    okHttpClient.newCall(
                        Request.Builder()
                            .url(ApiUtilsBase.getKeyCloakBaseUrl() + "protocol/openid-connect/token")
                            .post(
                                FormBody.Builder().add("grant_type", "refresh_token")
                                    .add("client_id", Configuration.KEY_CLOAK_CLIENT_ID)
                                    .add("scope", "openid")
                                    .add("refresh_token", refreshToken)
                                    .build()
                            )
                            .build()
                    )
                )

                if (response.isSuccessful && response.body != null) {
                    val body = response.body
                    // A body missing any of the four keys makes getString or getInt throw
                    // JSONException, which the catch below turns into API_REQUEST_FAILURE. For
                    // example, a 200 response without id_token yields no partial session.
                    val bodyContent = JSONObject(body!!.string())
                    val keyCloakSession: KeyCloakSession = bodyContent.run {
                        KeyCloakSession(
                            getString("access_token"),
                            getString("refresh_token"),
                            getString("id_token"),
                            getInt("expires_in")
                        )
                    }
                    Logger.d(TAG, "Refresh API Success: $keyCloakSession")
                    ApiSuccess(keyCloakSession)
                } else {
                    // Only the body is released here; the status code read next comes from the
                    // already received response line.
                    response.close()
                    // When refresh token is invalid or expired
                    if (response.code == HttpURLConnection.HTTP_BAD_REQUEST) {
                        Logger.d(TAG, "Refresh API Failure: Refresh token invalid or expired")
                        // KeyCloakHelper treats UNAUTHORIZED as a dead refresh token, clearing the
                        // session and the saved cookies, while API_REQUEST_FAILURE leaves them in
                        // place.
                        ApiError(ErrorResponseEnum.UNAUTHORIZED)
                    } else {
                        Logger.d(TAG, "Refresh API Failure: Reason unknown")
                        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                    }
                }
            } catch (e: Exception) {
                Logger.d(TAG, "Refresh API Failure: ${e.message}")
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        }
    }
}
