/*
 * Submits a code along with the challenge token to keyCloakService.verifyPhoneNumber. A successful
 * response becomes ApiSuccess(true). A failed response becomes an ApiError with the HTTP status
 * code and the error_description when it can be read. Any exception thrown along the way becomes
 * an ApiError with only the error type.
 */
package com.talrinia.login.repositories

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import org.json.JSONObject

suspend fun KeyCloakRepository.verifyCodePhone(
    token: String,
    code: String
): ApiResult<Boolean> = try {
    val hashMap: HashMap<String, String> = hashMapOf("token" to token)
    hashMap["code"] = code
    val response = keyCloakService.verifyPhoneNumber(hashMap)
    // A 2xx response with a null body is not treated as success and takes the error branch.
    if (response.isSuccessful && response.body() != null) {
        // isSuccessful is already true here, so the value is always true.
        ApiSuccess(response.isSuccessful)
    } else {
        val errorDescription: String = try {
            // getString throws when the key is absent, and !! throws on a null error body. Both
            // cases are caught and give "".
            JSONObject(response.errorBody()!!.string()).getString("error_description")
        } catch (e: Exception) {
            ""
        }
        ApiError(
            errorType = ErrorResponseEnum.API_REQUEST_FAILURE,
            message = errorDescription,
            code = response.code()
        )
    }
} catch (e: Exception) {
    // This branch is reached from exceptions raised outside the inner parsing try, such as by the
    // service call. It carries no message or code.
    ApiError(
        errorType = ErrorResponseEnum.API_REQUEST_FAILURE
    )
}
