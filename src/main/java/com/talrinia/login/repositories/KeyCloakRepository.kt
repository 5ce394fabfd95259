/*
 * Wraps KeyCloak authentication endpoints in suspend calls that return an ApiResult. The endpoints
 * cover password, social, magic-link, email-code and SMS-code login, token refresh and logout,
 * account-status checks, and profile and password changes. Each public call first checks
 * connectivity, directly or through the method it delegates to, and returns NO_INTERNET_CONNECTION
 * without sending a request when offline; otherwise it runs the KeyCloakService call on
 * Dispatchers.IO and maps most HTTP failures to API_REQUEST_FAILURE. Every flow that receives
 * tokens hands the KeyCloakAuthResponse to createUserDataFromAuth, which decodes the access and ID
 * tokens into a logged-in UserDataInfo and may make one more account-status request. refreshSync
 * is the only blocking call, and the two phone-challenge calls delegate to
 * KeyCloakRepositoryPhone, passing this repository.
 */
package com.talrinia.login.repositories

import android.util.Log
import com.auth0.android.jwt.JWT
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.UserType
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.useraccounts.PhoneNumber
import com.talrinia.common.model.useraccounts.Profile
import com.talrinia.common.model.useraccounts.Settings
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.talrinia.login.model.KeyCloakAccountStatusResponse
import com.talrinia.login.model.KeyCloakAuthResponse
import com.talrinia.login.networking.keycloak.KeyCloakService
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection

/**
 * Holds no mutable state of its own: results are built from the service's HTTP Response objects,
 * and connectivity and the login-details preference flag come from the injected helpers. The class
 * is open so a subclass can override createUserDataFromAuth, which every token-returning flow here
 * goes through.
 */
open class KeyCloakRepository constructor(
    internal val keyCloakService: KeyCloakService,
    protected val networkUtils: NetworkUtils,
    private val preferenceHandler: PreferenceHandler
) {

    /**
     * Decodes both tokens from the response and copies their claims onto a new Profile, then marks
     * the user as a logged-in USER with default Settings. Throws if hasPassword fails or a token
     * cannot be parsed; callers run it inside their own try, so such a failure ends as
     * API_REQUEST_FAILURE. Because of the hasPassword branch, it can make a network request of its
     * own.
     */
    protected open suspend fun createUserDataFromAuth(response: KeyCloakAuthResponse): UserDataInfo {
        val accessToken = JWT(response.accessToken)
        val idToken = JWT(response.idToken)
        val userInfo = UserDataInfo()
        userInfo.profile =
            Profile().apply {
                // Both id and externalId come from the same access-token claim, so they always
                // hold the same value (or both null if the claim is absent).
                id = accessToken.getClaim("external_id").asString()
                externalId = accessToken.getClaim("external_id").asString()
                authKey = response.accessToken
                authExpiryTime = response.accessTokenLifetime
                refreshToken = response.refreshToken
                this.idToken = response.idToken
                // name and email fall back to "" when the ID token lacks the claim. An email that
                // ends up empty later selects the no-password branch below.
                name = idToken.getClaim("name").asString() ?: ""
                email = idToken.getClaim("email").asString() ?: ""
                status = ""
                phoneNumber = PhoneNumber().apply {
                    // Both phone and mobile take the first entry of the same ID-token array, or ""
                    // when the array is empty.
                    phone = idToken.getClaim("mobile_contact_phone_numbers")
                        .asArray(String::class.java).firstOrNull() ?: ""
                    mobile = idToken.getClaim("mobile_contact_phone_numbers")
                        .asArray(String::class.java).firstOrNull() ?: ""
                }
                // Only the downgrade lookup is guarded. A malformed groups claim sets isDowngraded
                // to false and reports a generic exception to Crashlytics instead of failing the
                // whole login.
                try {
                    isDowngraded = getAgentDowngradeStatus(accessToken)
                } catch (e: Exception) {
                    isDowngraded = false
                    Logger.logCrashlyticsException(Exception("Invalid auth token"))
                }
                // realmRoles keeps the full list from the ID token, while isKeyCloakAgent reduces
                // the same array to a single flag through hasAgentRole.
                realmRoles = ArrayList(
                    idToken.getClaim("realm_roles").asArray(String::class.java).toList()
                )
                isKeyCloakAgent = hasAgentRole(
                    idToken.getClaim("realm_roles").asArray(String::class.java)
                )
                // An empty email means no password is recorded, and no request is made.
                if (email.isNullOrEmpty()) {
                    setHasPassword(false)
                } else {
                    // The password check runs only when is_passwordless_login is true or missing
                    // (null), since both give isPasswordless != false. For example, a claim of
                    // false records a password with no request, while a missing claim asks the
                    // server through hasPassword.
                    val isPasswordless = idToken.getClaim("is_passwordless_login").asBoolean()
                    setHasPassword(if (isPasswordless != false) {
                        hasPassword(email!!)
                    } else {
                        true
                    })
                }
            }
        // Reached only after the profile was built without an exception, so a failed login never
        // clears the fetch-login-details flag.
        preferenceHandler.saveShouldFetchLoginDetails(false)
        userInfo.userType = UserType.USER.value
        userInfo.setIsLogin(true)
        userInfo.settings = Settings()
        return userInfo
    }

    /**
     * Looks at the first entry of the groups claim whose key is a String with the shown prefix,
     * and returns true only when that entry's value is a map whose state is exactly "inactive".
     * For example, a matching key whose value is {"state": "inactive"} gives true. A state of
     * "active", a missing state, no matching key or no groups claim gives false.
     */
    private fun getAgentDowngradeStatus(accessToken: JWT): Boolean {
        val groups = accessToken.getClaim("groups").asObject(Map::class.java) ?: return false
        val groupKey = groups.entries.firstOrNull { entry ->
            val key = entry.key
            key is String && key.startsWith("/bayut/agencies")
        }?.value as? Map<*, *>
        return groupKey?.get("state") == "inactive"
    }

    /**
     * Matches by substring, so any role whose name contains the shown text counts; for example,
     * "agency-agent" matches. An empty array gives false.
     */
    private fun hasAgentRole(realmRoles: Array<String>): Boolean {
        return realmRoles.any { it.contains("agent") || it.contains("profolio-agent") }
    }

    /**
     * Converts the account-status result into a plain Boolean from doesAccountHavePassword. Any
     * error result throws, which createUserDataFromAuth lets propagate to the calling login flow.
     */
    private suspend fun hasPassword(email: String): Boolean {
        val result = checkAccountStatus(email)
        return when (result) {
            is ApiError -> throw Exception()
            is ApiSuccess -> result.data.doesAccountHavePassword
            else -> throw Exception()
        }
    }

    /**
     * Queries the account status for an email, using the fixed client id and an identifier type of
     * "email". A successful response with an empty body counts as failure. An exception keeps its
     * message in errorMessage, and a non-success response carries no status code.
     */
    suspend fun checkAccountStatus(email: String): ApiResult<KeyCloakAccountStatusResponse> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val response = keyCloakService.checkAccountStatus(
                        "password",
                        Configuration.KEY_CLOAK_CLIENT_ID,
                        email,
                        "email"
                    )
                    // body() is read twice, and the !! is only reached after the non-null check on
                    // the same response.
                    if (response.isSuccessful && response.body() != null) {
                        ApiSuccess(
                            response.body()!!
                        )
                    } else {
                        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                    }
                } catch (e: Exception) {
                    ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = e.message ?: "")
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Same contract as checkAccountStatus, but identifies the account by phone number and adds the
     * "openid" scope. The result carries no status code on HTTP failure, and the exception message
     * on a thrown error.
     */
    suspend fun checkAccountStatusWithPhone(phoneNumber: String): ApiResult<KeyCloakAccountStatusResponse> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val response = keyCloakService.checkAccountStatusWithPhone(
                        "password",
                        Configuration.KEY_CLOAK_CLIENT_ID,
                        "openid",
                        "phone",
                        phoneNumber
                    )
                    if (response.isSuccessful && response.body() != null) {
                        ApiSuccess(
                            response.body()!!
                        )
                    } else {
                        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                    }
                } catch (e: Exception) {
                    ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = e.message ?: "")
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Deactivates the account of the currently authenticated session; no credentials are passed
     * here. Success needs both a 2xx status and a non-null body, although only true is returned.
     */
    suspend fun deactivateAccount(): ApiResult<Boolean> {
        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val response = keyCloakService.deactivateAccount()
                    if (response.isSuccessful && response.body() != null) {
                        ApiSuccess(
                            true
                        )
                    } else {
                        // A 401 maps to UNAUTHORIZED with no message, so callers can tell an
                        // expired session apart from other failures.
                        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            ApiError(ErrorResponseEnum.UNAUTHORIZED)
                        } else {
                            // The error message is the body's error_description. If the error body
                            // is null, is not JSON or lacks that key, the inner catch yields "",
                            // and the status code is still attached.
                            ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = try {
                                val jObjError =
                                    JSONObject(response.errorBody()!!.string())
                                jObjError.getString("error_description")
                            } catch (e: Exception) {
                                ""
                            },code = response.code())
                        }
                    }
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Asks the server to send an email code and returns the token that later identifies this
     * attempt in resendOtp, verifyCode or resetPassword.
     */
    suspend fun generateCode(email: String): ApiResult<String> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val parameters = hashMapOf(
                        "client_id" to Configuration.KEY_CLOAK_CLIENT_ID,
                        "email" to email
                    )
                    val response = keyCloakService.generateCode(parameters)
                    // A 2xx response still fails unless the body is a JSON object with a non-empty
                    // token string. For example, {"token": ""} becomes API_REQUEST_FAILURE with no
                    // code. A non-string token throws and lands in the outer catch with the same
                    // error.
                    if (response.isSuccessful) {
                        val tokenValue =
                            (response.body() as? JsonObject)?.get("token")?.asString?.takeIf { it.isNotEmpty() }
                        if (tokenValue != null) {
                            ApiSuccess(tokenValue)
                        } else {
                            ApiError(
                                ErrorResponseEnum.API_REQUEST_FAILURE
                            )
                        }
                    } else {
                        // HTTP failures carry the status code plus the error_description field, or
                        // "" when the error body cannot be read or parsed.
                        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = try {
                            val jObjError =
                                JSONObject(response.errorBody()!!.string())
                            jObjError.getString("error_description")
                        } catch (e: Exception) {
                            ""
                        }, code = response.code())
                    }
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Same token-returning pattern as generateCode, for the email-change flow. The request map
     * holds only the email, with no client id, and the returned token is used by
     * resendOtpForEmailChange and verifyCodeForEmailChange.
     */
    suspend fun generateOtpForEmailChange(email: String): ApiResult<String> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val parameters = hashMapOf(
                        "email" to email
                    )
                    val response = keyCloakService.generateOtpForEmailChange(parameters)
                    if (response.isSuccessful) {
                        val tokenValue =
                            (response.body() as? JsonObject)?.get("token")?.asString?.takeIf { it.isNotEmpty() }
                        if (tokenValue != null) {
                            ApiSuccess(tokenValue)
                        } else {
                            ApiError(
                                ErrorResponseEnum.API_REQUEST_FAILURE
                            )
                        }
                    } else {
                        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = try {
                            val jObjError =
                                JSONObject(response.errorBody()!!.string())
                            jObjError.getString("error_description")
                        } catch (e: Exception) {
                            ""
                        }, code = response.code())
                    }
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Starts an SMS code for a phone number, with the medium fixed to "sms". Returns the non-empty
     * token that resendSmsCode needs, using the same failure rules as generateCode.
     */
    suspend fun generateSmsCode(phoneNumber: String): ApiResult<String> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val parameters = hashMapOf(
                        "client_id" to Configuration.KEY_CLOAK_CLIENT_ID,
                        "medium" to "sms",
                        "phone_number" to phoneNumber
                    )
                    val response = keyCloakService.generateSmsCode(parameters)
                    if (response.isSuccessful) {
                        val tokenValue =
                            (response.body() as? JsonObject)?.get("token")?.asString?.takeIf { it.isNotEmpty() }
                        if (tokenValue != null) {
                            ApiSuccess(tokenValue)
                        } else {
                            ApiError(
                                ErrorResponseEnum.API_REQUEST_FAILURE
                            )
                        }
                    } else {
                        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = try {
                            val jObjError =
                                JSONObject(response.errorBody()!!.string())
                            jObjError.getString("error_description")
                        } catch (e: Exception) {
                            ""
                        },code = response.code())
                    }
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Checks a password by trying a password-grant request with the email_password login type. The
     * Boolean says whether the credentials were accepted, and ApiError is reserved for failures
     * that do not answer that question.
     */
    suspend fun isPasswordValid(email: String, password: String): ApiResult<Boolean> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                try {
                    val response = keyCloakService.isPasswordValid(
                        "password",
                        Configuration.KEY_CLOAK_CLIENT_ID,
                        "email_password",
                        email,
                        password,
                        "noop"
                    )

                    if (response.isSuccessful) {

                        ApiSuccess(true)
                    } else {

                        // optString returns "" when the error field is missing. A null or non-JSON
                        // error body also gives "" through the catch, so such responses fall
                        // through to the generic error below.
                        val error = try {
                            val jObjError =
                                JSONObject(response.errorBody()!!.string())
                            jObjError.optString("error")
                        } catch (e: Exception) {
                            ""
                        }
                        // login_type_denied is treated as a correct password that is refused only
                        // for the login type, so it still counts as valid, and invalid_grant means
                        // wrong credentials. For example, a 400 with error invalid_grant gives
                        // ApiSuccess(false), while a 500 with no body gives ApiError with code
                        // 500.
                        if (error == "login_type_denied") {
                            ApiSuccess(true)
                        } else if (error == "invalid_grant") {
                            ApiSuccess(false)
                        } else {
                            ApiError(
                                ErrorResponseEnum.API_REQUEST_FAILURE,
                                code = response.code()
                            )
                        }
                    }
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }

            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Password login with the email_password type and openid scope; on success, the token response
     * is turned into a UserDataInfo.
     */
    suspend fun login(email: String, password: String): ApiResult<UserDataInfo> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val response =
                        keyCloakService.login(
                            "password",
                            Configuration.KEY_CLOAK_CLIENT_ID,
                            email,
                            password,
                            "email_password",
                            "openid"
                        )
                    if (response.isSuccessful && response.body() != null) {
                        // createUserDataFromAuth may throw, for example when the extra
                        // account-status check fails. That exception is caught below, and the
                        // whole login then returns API_REQUEST_FAILURE without a status code.
                        val data = createUserDataFromAuth(response.body() as KeyCloakAuthResponse)
                        ApiSuccess(
                            data
                        )
                    } else {
                        ApiError(
                            ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = try {
                                val jObjError =
                                    JSONObject(response.errorBody()!!.string())
                                jObjError.getString("error_description")
                            } catch (e: Exception) {
                                ""
                            }, code = response.code()
                        )
                    }
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Differs from loginWithGoogle only in the issuer passed on: a configured value here, the
     * literal "google" there.
     */
    suspend fun loginWithFacebook(tokenId: String): ApiResult<UserDataInfo> {
        return loginWithSocialProvider(tokenId, Configuration.KEY_CLOAK_FACEBOOK_ISSUER)
    }

    suspend fun loginWithGoogle(tokenId: String): ApiResult<UserDataInfo> {
        return loginWithSocialProvider(tokenId, "google")
    }

    /**
     * Exchanges a provider access token for KeyCloak tokens through the OAuth token-exchange
     * grant. The issuer names the provider whose token is being exchanged. Success and failure
     * mapping match login, including failures thrown by createUserDataFromAuth.
     */
    private suspend fun loginWithSocialProvider(tokenId: String, issuer: String): ApiResult<UserDataInfo> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val response =
                        keyCloakService.loginWithSocialProvider(
                            "urn:ietf:params:oauth:grant-type:token-exchange",
                            "urn:ietf:params:oauth:token-type:access_token",
                            Configuration.KEY_CLOAK_CLIENT_ID,
                            tokenId,
                            issuer,
                            "openid"
                        )
                    if (response.isSuccessful && response.body() != null) {
                        val data = createUserDataFromAuth(response.body() as KeyCloakAuthResponse)
                        ApiSuccess(
                            data
                        )
                    } else {
                        ApiError(
                            ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = try {
                                val jObjError =
                                    JSONObject(response.errorBody()!!.string())
                                jObjError.getString("error_description")
                            } catch (e: Exception) {
                                ""
                            }, code = response.code()
                        )
                    }
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Completes magic-link login by redeeming the authorization code with the same redirect URI
     * that sendMagicLink registered. Both values come from Configuration.KEY_CLOAK_MAGIC_LINK, so
     * they stay in step.
     */
    suspend fun loginWithMagicLink(code: String): ApiResult<UserDataInfo> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val response =
                        keyCloakService.loginWithMagicLink(
                            "authorization_code",
                            Configuration.KEY_CLOAK_CLIENT_ID,
                            code,
                            "openid",
                            Configuration.KEY_CLOAK_MAGIC_LINK
                        )
                    if (response.isSuccessful && response.body() != null) {
                        val data = createUserDataFromAuth(response.body() as KeyCloakAuthResponse)
                        ApiSuccess(
                            data
                        )
                    } else {
                        ApiError(
                            ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = try {
                                val jObjError =
                                    JSONObject(response.errorBody()!!.string())
                                jObjError.getString("error_description")
                            } catch (e: Exception) {
                                ""
                            }, code = response.code()
                        )
                    }
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * The HTTP outcome is returned as data: a non-2xx response gives ApiSuccess(false), not
     * ApiError. Only an exception or being offline produces an error.
     */
    suspend fun logout(refreshToken: String): ApiResult<Boolean> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val response =
                        keyCloakService.logout(Configuration.KEY_CLOAK_CLIENT_ID, refreshToken)
                    ApiSuccess(response.isSuccessful)
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Returns the raw token response without building a UserDataInfo, so it does not touch the
     * login-details preference and makes no account-status request.
     */
    suspend fun refresh(refreshToken: String): ApiResult<KeyCloakAuthResponse> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val response =
                        keyCloakService.refreshToken(
                            "refresh_token",
                            Configuration.KEY_CLOAK_CLIENT_ID,
                            "openid",
                            refreshToken
                        )
                    if (response.isSuccessful && response.body() != null) {
                        ApiSuccess(response.body()!!)
                    } else {
                        ApiError(
                            ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = try {
                                val jObjError =
                                    JSONObject(response.errorBody()!!.string())
                                jObjError.getString("error_description")
                            } catch (e: Exception) {
                                ""
                            }, code = response.code()
                        )
                    }
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Blocking counterpart of refresh: it runs the call on the calling thread through execute(),
     * so it must not be called on the main thread. Every failure, including being offline, an HTTP
     * error or an exception, collapses to null, so the caller cannot tell them apart.
     */
    fun refreshSync(refreshToken: String): KeyCloakAuthResponse? {
        if (networkUtils.isConnectedToInternet()) {
            return try {
                val response =
                    keyCloakService.refreshTokenSync(
                        "refresh_token",
                        Configuration.KEY_CLOAK_CLIENT_ID,
                        "openid",
                        refreshToken
                    ).execute()
                if (response.isSuccessful && response.body() != null) {
                    Log.d("KC_LOGS", "Refresh response received")
                    // The safe cast returns null instead of throwing if the body is of another
                    // type.
                    response.body() as? KeyCloakAuthResponse
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        } else {
            return null
        }
    }

    /**
     * Asks for another email code within the attempt identified by the token from generateCode. A
     * 2xx status alone counts as success, and the body is ignored.
     */
    suspend fun resendOtp(email: String, token: String): ApiResult<Boolean> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val parameters = hashMapOf(
                        "client_id" to Configuration.KEY_CLOAK_CLIENT_ID,
                        "email" to email,
                        "token" to token
                    )
                    val response = keyCloakService.resendCode(parameters)
                    if (response.isSuccessful) {
                        ApiSuccess(true)
                    } else {
                        ApiError(
                            ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = try {
                                val jObjError =
                                    JSONObject(response.errorBody()!!.string())
                                jObjError.getString("error_description")
                            } catch (e: Exception) {
                                ""
                            }, code = response.code()
                        )
                    }
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Email-change counterpart of resendOtp. Like generateOtpForEmailChange, it sends no client
     * id, and it expects the token from that call.
     */
    suspend fun resendOtpForEmailChange(email: String, token: String): ApiResult<Boolean> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val parameters = hashMapOf(
                        "email" to email,
                        "token" to token
                    )
                    val response = keyCloakService.resendCodeForEmailChange(parameters)
                    if (response.isSuccessful) {
                        ApiSuccess(true)
                    } else {
                        ApiError(
                            ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = try {
                                val jObjError =
                                    JSONObject(response.errorBody()!!.string())
                                jObjError.getString("error_description")
                            } catch (e: Exception) {
                                ""
                            }, code = response.code()
                        )
                    }
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Resends the SMS code for the attempt identified by the token from generateSmsCode. The phone
     * number and the "sms" medium must match the original request.
     */
    suspend fun resendSmsCode(phoneNumber: String, token: String): ApiResult<Boolean> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val parameters = hashMapOf(
                        "client_id" to Configuration.KEY_CLOAK_CLIENT_ID,
                        "phone_number" to phoneNumber,
                        "medium" to "sms",
                        "token" to token
                    )
                    val response = keyCloakService.resendSmsCode(parameters)
                    if (response.isSuccessful) {
                        ApiSuccess(true)
                    } else {
                        ApiError(
                            ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = try {
                                val jObjError =
                                    JSONObject(response.errorBody()!!.string())
                                jObjError.getString("error_description")
                            } catch (e: Exception) {
                                ""
                            }, code = response.code()
                        )
                    }
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Two-step passwordless sign-in. The first request reserves the email and returns an
     * authorization_code, and the second exchanges that code for tokens. Only a failure of the
     * first request carries a status code; failures of the second step give a bare
     * API_REQUEST_FAILURE.
     */
    suspend fun reserveWithEmail(email: String): ApiResult<UserDataInfo> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val parameters = hashMapOf(
                        "client_id" to Configuration.KEY_CLOAK_CLIENT_ID,
                        "email" to email,
                        "scope" to "openid"
                    )
                    val response =
                        keyCloakService.reserveWithEmail(parameters)
                    if (response.isSuccessful && response.body() != null) {
                        val responseBody = response.body()
                        // The body is read as a raw string, so it can be consumed only once.
                        // optString gives "" for a missing key, which the next check rejects.
                        val authCode = JSONObject(responseBody!!.string()).optString("authorization_code")
                        if (authCode.isNullOrEmpty()) {
                            // An explicit return from withContext is needed here because this
                            // branch leaves early, before the token exchange.
                            return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                        }

                        // Exchange authorization_code for tokens
                        val codeResponse = keyCloakService.exchangeAuthCode(
                            "authorization_code",
                            Configuration.KEY_CLOAK_CLIENT_ID,
                            authCode,
                            "openid"
                        )
                        // Only a 2xx exchange with a body produces a user. Any other result falls
                        // through to the generic error on the next line, dropping the status code.
                        if (codeResponse.isSuccessful && codeResponse.body() != null) {
                            val data = createUserDataFromAuth(codeResponse.body() as KeyCloakAuthResponse)
                            return@withContext ApiSuccess(data)
                        }
                        return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                    }
                    // Reached only when the reservation request itself failed or returned no body.
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, code = response.code())
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Uses the shared verify endpoint with the email_code type to set a new password from an
     * emailed code and its token. Success is reported as true, and any tokens in the body are
     * discarded, so this does not log the user in.
     */
    suspend fun resetPassword(email: String, password: String, code: String, token: String): ApiResult<Boolean> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val response = keyCloakService.verifyCode(
                        "password",
                        Configuration.KEY_CLOAK_CLIENT_ID,
                        email,
                        "email_code",
                        "verify",
                        code,
                        password,
                        token,
                        "openid"
                    )
                    if (response.isSuccessful && response.body() != null) {
                        ApiSuccess(
                            true
                        )
                    } else {
                        ApiError(
                            ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = try {
                                val jObjError =
                                    JSONObject(response.errorBody()!!.string())
                                jObjError.getString("error_description")
                            } catch (e: Exception) {
                                ""
                            }, code = response.code()
                        )
                    }
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Unlike most calls here, the try wraps withContext itself, so an exception thrown by the
     * delegated phone helper becomes API_REQUEST_FAILURE.
     */
    suspend fun sendChallengeViaSms(tempToken: String): ApiResult<String> {

        return if (networkUtils.isConnectedToInternet()) {
            try {
                // Passes this repository so the helper can reach its service and dependencies; the
                // helper's own ApiResult is returned unchanged.
                withContext(Dispatchers.IO) { KeyCloakRepositoryPhone.sendChallengeViaSms(tempToken, this@KeyCloakRepository) }
            } catch (e: Exception) {
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        } else {
            ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Requests a magic-link email whose redirect matches the one loginWithMagicLink later
     * presents. Only the 2xx status matters, and failures carry no code or message.
     */
    suspend fun sendMagicLink(email: String): ApiResult<Unit> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val parameters = hashMapOf(
                        "client_id" to Configuration.KEY_CLOAK_CLIENT_ID,
                        "email" to email,
                        "type" to "link",
                        "redirect_uri" to Configuration.KEY_CLOAK_MAGIC_LINK
                    )
                    val response = keyCloakService.sendMagicLink(parameters)
                    if (response.isSuccessful) {
                        ApiSuccess(Unit)
                    } else {
                        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                    }
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Changes the password of the current session. The error message comes from the error field
     * (optString, so "" when absent) rather than error_description.
     */
    suspend fun updatePassword(oldPassword: String, newPassword: String): ApiResult<Boolean> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val parameters: HashMap<String, String> = HashMap()
                    // An empty old password is left out of the request entirely. For example, ("",
                    // "newPass") sends only new_password, which lets an account without a password
                    // set its first one.
                    if (oldPassword.isNotEmpty()) {
                        parameters["old_password"] = oldPassword
                    }
                    parameters["new_password"] = newPassword

                    val response = keyCloakService.changePassword(parameters)
                    if (response.isSuccessful) {
                        ApiSuccess(response.isSuccessful)
                    } else {
                        val errorDescription = try {
                            val jObjError =
                                JSONObject(response.errorBody()!!.string())
                            jObjError.optString("error")
                        } catch (e: Exception) {
                            ""
                        }
                        ApiError(
                            ErrorResponseEnum.API_REQUEST_FAILURE,
                            code = response.code(),
                            errorMessage = errorDescription
                        )
                    }
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Like logout, HTTP failure is returned as ApiSuccess(false); only exceptions and no
     * connectivity give ApiError.
     */
    suspend fun updateUserName(name: String): ApiResult<Boolean> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val parameters = hashMapOf<String, Any>("name" to name)
                    val response = keyCloakService.updateUserProfile(parameters)
                    ApiSuccess(
                        response.isSuccessful
                    )
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Sends the phone inside a one-element list under mobileContactPhoneNumbers.
     * createUserDataFromAuth later reads the first element of the matching ID-token claim. Success
     * and failure are reported as in updateUserName.
     */
    suspend fun updateUserPhone(phone: String): ApiResult<Boolean> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val parameters = hashMapOf<String, Any>("mobileContactPhoneNumbers" to listOf(phone))
                    val response = keyCloakService.updateUserProfile(parameters)
                    ApiSuccess(
                        response.isSuccessful
                    )
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Verifies an email code and logs the user in with the returned tokens. isLoginFlow selects
     * the login type: true sends email_password_code and false sends email_code. For example,
     * verifyCode(e, p, "123456", t, true) uses email_password_code. Failures carry the body's
     * error field, not error_description.
     */
    suspend fun verifyCode(email: String, password: String, code: String, token: String, isLoginFlow: Boolean): ApiResult<UserDataInfo> {

        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val response = keyCloakService.verifyCode(
                        "password",
                        Configuration.KEY_CLOAK_CLIENT_ID,
                        email,
                        if (isLoginFlow) "email_password_code" else "email_code",
                        "verify",
                        code,
                        password,
                        token,
                        "openid"
                    )
                    if (response.isSuccessful && response.body() != null) {
                        val data = createUserDataFromAuth(response.body() as KeyCloakAuthResponse)
                        ApiSuccess(
                            data
                        )
                    } else {
                        ApiError(
                            ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = try {
                                val jObjError =
                                    JSONObject(response.errorBody()!!.string())
                                jObjError.getString("error")
                            } catch (e: Exception) {
                                ""
                            }, code = response.code()
                        )
                    }
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * A 2xx response with no body is still a success, as ApiSuccess(null), so callers must handle
     * a null user. Any exception is reported to Crashlytics before mapping to API_REQUEST_FAILURE.
     */
    suspend fun verifyCodeForEmailChange(code: String, token: String): ApiResult<UserDataInfo?> {
        if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val parameters = hashMapOf(
                        "token" to token,
                        "code" to code
                    )
                    val response = keyCloakService.verifyCodeForEmailChange(
                        parameters
                    )
                    if (response.isSuccessful) {
                        // The nullable cast keeps a missing body from throwing; a body of another
                        // type would still throw and be caught below.
                        val data = response.body() as KeyCloakAuthResponse?
                        data?.let {
                            val userData = createUserDataFromAuth(it)
                            ApiSuccess(userData)
                        } ?: ApiSuccess(null)
                    } else {
                        ApiError(
                            ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = try {
                                val jObjError =
                                    JSONObject(response.errorBody()!!.string())
                                jObjError.getString("error")
                            } catch (e: Exception) {
                                ""
                            }, code = response.code()
                        )
                    }
                } catch (e: Exception) {
                    Logger.logCrashlyticsException(e)
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Note the order: phoneCode goes first when delegating, the reverse of this method's
     * parameters. There is no try here, so an exception from the helper reaches the caller instead
     * of becoming an ApiError.
     */
    suspend fun verifyCodePhone(tempToken: String, phoneCode: String): ApiResult<Boolean> {

        return if (networkUtils.isConnectedToInternet()) {
            withContext(Dispatchers.IO) { KeyCloakRepositoryPhone.verifyCodePhone(phoneCode, tempToken, this@KeyCloakRepository) }
        } else {
            ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Logs in with a phone OTP by combining the phone number, the token from generateSmsCode and
     * the entered code in a password-grant request of type phone_code. Failures carry the body's
     * error field and the status code.
     */
    suspend fun verifyOtpForLoginWithPhone(phone: String, token: String, otp: String): ApiResult<UserDataInfo> {

        return if (networkUtils.isConnectedToInternet()) {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    val response = keyCloakService.verifyOtpForLoginWithPhone(
                        "password",
                        Configuration.KEY_CLOAK_CLIENT_ID,
                        "openid",
                        "phone_code",
                        "verify",
                        phone,
                        token,
                        otp
                    )
                    if (response.isSuccessful && response.body() != null) {
                        val data = createUserDataFromAuth(response.body() as KeyCloakAuthResponse)
                        ApiSuccess(
                            data
                        )
                    } else {
                        ApiError(
                            ErrorResponseEnum.API_REQUEST_FAILURE, errorMessage = try {
                                val jObjError =
                                    JSONObject(response.errorBody()!!.string())
                                jObjError.getString("error")
                            } catch (e: Exception) {
                                ""
                            }, code = response.code()
                        )
                    }
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            }
        } else {
            ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }
}
