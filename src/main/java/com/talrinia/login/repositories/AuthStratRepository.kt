/*
 * Implements the AuthRepository login, social login, logout, registration and password-reset
 * operations against ApiStratAuthService, turning each HTTP outcome into a Resource. Every
 * operation first asks networkUtils whether the device is online and returns errorNoInternet
 * without sending a request when it is not. It then builds a request body as a map or a
 * JsonObject, awaits the service call and maps status codes to success or to localized messages
 * read from application. Exceptions thrown around the call become a generic server-error Resource,
 * and the private makeErrorResource extension supplies the shared fallback for unmatched failures.
 */
package com.talrinia.login.repositories

import android.content.Context
import com.talrinia.common.dao.UserDataInfoDao
import com.talrinia.common.model.Resource
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.talrinia.login.R
import com.talrinia.login.model.RegisterErrorResponse
import com.talrinia.login.networking.strat.ApiStratAuthService
import com.talrinia.login.utils.ConfigurationLM
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.util.HashMap
import org.json.JSONException
import retrofit2.Response

/**
 * application is used only to resolve string and boolean resources; networkUtils and
 * userDataInfoDao are passed to the base class, and networkUtils is read from there.
 */
class AuthStratRepository(
    val application: Context,
    networkUtils: NetworkUtils,
    userDataInfoDao: UserDataInfoDao,
    val stratAuthService: ApiStratAuthService,
) : AuthRepository(networkUtils, userDataInfoDao) {
    override suspend fun login(
        email: String?,
        password: String?
    ): Resource<out UserDataInfo> {
        // Here the connectivity check sits before the try block, so an exception from
        // isConnectedToInternet propagates to the caller instead of becoming a server-error
        // Resource as in the other methods.
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
        }

        // A null email or password is left out of the map rather than sent empty; for example
        // login(null, "x") sends only the password key.
        val loginCredentialsHashMap = HashMap<String, String>()

        email?.let {
            loginCredentialsHashMap["email"] = it
        }

        password?.let {
            loginCredentialsHashMap["password"] = it
        }

        try {
            val apiResponse = stratAuthService.login(loginCredentialsHashMap)

            // A null response or any status other than 200 and 410, such as 401 or 500, falls
            // through to the invalid-email-or-password message. A 200 with a null body still
            // returns success with a null value.
            apiResponse?.let {
                if (it.code() == HttpURLConnection.HTTP_OK) {
                    return Resource.success(it.body())
                } else if (it.code() == HttpURLConnection.HTTP_GONE) {
                    // This uses account_deletion_already_deleted, while makeErrorResource uses
                    // account_deleted_message for the same 410 status.
                    return Resource.errorAccountDeleted(application.getString(R.string.account_deletion_already_deleted))
                }
            }
            return Resource.error(application.getString(R.string.ERROR_INVALID_EMAIL_OR_PASSWORD))
        } catch (e: Exception) {
            return Resource.error(application.getString(R.string.STR_SERVER_ERROR))
        }
    }

    override suspend fun loginWithFacebook(hashMap: HashMap<String, String>): Resource<out UserDataInfo> {
        try {
            if (!networkUtils.isConnectedToInternet()) {
                return Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
            }
            val apiResponse = stratAuthService.loginWithFacebook(hashMap)
            // Success needs a 2xx status and a non-null body, so a 204 with no body reaches
            // makeErrorResource and yields the server-error message.
            if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                return Resource.success(apiResponse.body())
            }
            return apiResponse.makeErrorResource()
        } catch (e: Exception) {
            return Resource.error(application.getString(R.string.STR_SERVER_ERROR))
        }
    }

    override suspend fun loginWithGoogle(accessToken: String): Resource<out UserDataInfo> {
        try {
            if (!networkUtils.isConnectedToInternet()) {
                return Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
            }

            // The same token is sent under two keys, token_id and tokenID.
            val json = JsonObject().apply {
                addProperty("token_id", accessToken)
                addProperty("tokenID", accessToken)
            }
            val apiResponse = stratAuthService.loginWithGoogle(json)
            if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                return Resource.success(apiResponse.body())
            }
            return apiResponse.makeErrorResource()

        } catch (e: Exception) {
            return Resource.error(application.getString(R.string.STR_SERVER_ERROR))
        }
    }

    override suspend fun logout(
        authKey: String,
        playerId: String?
    ): Resource<Boolean> {
        try {
            if (!networkUtils.isConnectedToInternet()) {
                return Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
            }

            val bodyParameters = HashMap<String, String>()
            val headersMap = HashMap<String, String>()
            bodyParameters.apply {
                put("auth_key", authKey)
            }

            // The player_id header is added only when this boolean resource is true and
            // ConfigurationLM.ONE_SIGNAL_PLAYER_ID is non-null and non-empty; otherwise the
            // headers map goes out empty.
            if (application.resources.getBoolean(R.bool.is_remove_one_signal_player_id_on_logout)) {
                ConfigurationLM.ONE_SIGNAL_PLAYER_ID
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        headersMap["player_id"] = it
                    }
            }
            // The logout response is not inspected, so any call that returns, whatever its status,
            // yields success(true). Only a thrown exception produces an error.
            stratAuthService.logout(bodyParameters, headersMap)
            return Resource.success(true)
        } catch (e: Exception) {
            return Resource.error(application.getString(R.string.STR_SERVER_ERROR))
        }
    }

    // A 410 response means the account has been deleted; anything else is a server error.
    private fun <T> Response<T>?.makeErrorResource(): Resource<T> {
        // A null receiver makes the comparison false, so a missing response is reported as a
        // server error rather than a deleted account.
        val isAccountDeleted = this?.code() == HttpURLConnection.HTTP_GONE
        return if (isAccountDeleted) {
            Resource.errorAccountDeleted(application.getString(R.string.account_deleted_message))
        } else {
            Resource.error(application.getString(R.string.STR_SERVER_ERROR))
        }
    }

    override suspend fun register(
        fullName: String?,
        email: String?,
        password: String?,
        userRole: Int,
        phoneNumber: String?
    ): Resource<out UserDataInfo> {
        try {
            if (!networkUtils.isConnectedToInternet()) {
                return Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
            }

            // termsAgreed and robot are always true, and repeatPassword repeats password, so the
            // server's confirmation check always sees matching values.
            val jo = JsonObject()
            jo.addProperty("name", fullName)
            jo.addProperty("email", email)
            jo.addProperty("password", password)
            jo.addProperty("phoneNumber", phoneNumber)
            jo.addProperty("termsAgreed", true)
            jo.addProperty("robot", true)
            jo.addProperty("repeatPassword", password)
            try {
                // userRoles is a one-element array built from userRole; for example, a userRole of
                // 2 is sent as [2].
                val userTypesArray = JsonArray()
                userTypesArray.add(userRole)
                jo.add("userRoles", userTypesArray)
            } catch (e: JSONException) {
                Logger.e("UserRepository", "" + e.message)
            }

            val res = stratAuthService.register(jo)
            // Checks run in order: 200 with a body is success. A 200 with a null body matches none
            // of the branches and goes to makeErrorResource as a server error. Then 422 means an
            // invalid email, 204 means the email is taken and 400 means a phone conflict, and each
            // of these errors carries the status code.
            if (res.code() == HttpURLConnection.HTTP_OK && res.body() != null) {
                return Resource.success(res.body())
            } else if (res.code() == 422) {
                return Resource.error(application.getString(R.string.ERROR_INVALID_EMAIL_REGISTER), res.code())
            } else if (res.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                return Resource.error(application.getString(R.string.STR_ERROR_EMAIL_ADDRESS_ALREADY_IN_USE), res.code())
            } else if (res.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                // The phone-in-use text is a default. It is replaced by errors.phoneNumber from
                // the parsed error body when that value is present, and it is kept if parsing
                // throws; the exception is logged.
                var errorMessage = application.getString(R.string.STR_ERROR_PHONE_ALREADY_IN_USE)
                try {
                    val gson = Gson()
                    val response = gson.fromJson(res.errorBody()?.string(), RegisterErrorResponse::class.java) as RegisterErrorResponse
                    errorMessage = response.errors?.phoneNumber ?: errorMessage
                } catch (e: Exception) {
                    Logger.logCrashlyticsException(e)
                }
                return Resource.error(errorMessage, res.code())
            }
            return res.makeErrorResource()
        } catch (e: Exception) {
            return Resource.error(application.getString(R.string.STR_SERVER_ERROR))
        }
    }

    override suspend fun forgotPassword(email: String): Resource<String?> {
        try {

            if (!networkUtils.isConnectedToInternet()) {
                return Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
            }

            val formDataHashMap = HashMap<String, String>().apply {
                put("email", email)
            }

            val apiResponse = stratAuthService.forgetPassword(formDataHashMap)

            // Any 2xx status except 204 counts as success, for example 200 or 201. A 204, 422 or
            // 404 maps to the invalid-email message, and any other status goes to
            // makeErrorResource.
            if (apiResponse.isSuccessful() && apiResponse.code() != HttpURLConnection.HTTP_NO_CONTENT) {
                return Resource.success(application.getString(R.string.SUCCESS_PASSWORD_RESET))
            } else {
                if (apiResponse.code() == HttpURLConnection.HTTP_NO_CONTENT || apiResponse.code() == 422 || apiResponse.code() == HttpURLConnection.HTTP_NOT_FOUND)
                    return Resource.error(application.getString(R.string.ERROR_INVALID_EMAIL_REGISTER))
                else
                    return apiResponse.makeErrorResource()
            }
        } catch (e: Exception) {
            return Resource.error(application.getString(R.string.STR_SERVER_ERROR))
        }
    }

    override suspend fun resetPassword(email: String): Resource<String?> {
        try {

            if (!networkUtils.isConnectedToInternet()) {
                return Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
            }

            val formDataHashMap = HashMap<String, String>().apply {
                put("email", email)
            }

            // This calls the same forgetPassword endpoint as forgotPassword. The difference is
            // that only exactly 200 is success, so a 201 falls to makeErrorResource and is
            // reported as a server error.
            val apiResponse = stratAuthService.forgetPassword(formDataHashMap)

            if (apiResponse.code() == HttpURLConnection.HTTP_OK) {
                return Resource.success(application.getString(R.string.SUCCESS_PASSWORD_RESET))
            } else {
                if (apiResponse.code() == HttpURLConnection.HTTP_NO_CONTENT || apiResponse.code() == 422 || apiResponse.code() == HttpURLConnection.HTTP_NOT_FOUND)
                    return Resource.error(application.getString(R.string.ERROR_INVALID_EMAIL_REGISTER))
                else
                    return apiResponse.makeErrorResource()
            }
        } catch (e: Exception) {
            return Resource.error(application.getString(R.string.STR_SERVER_ERROR))
        }
    }
}
