/*
 * Sends the phone number to keyCloakService.updatePhoneNumber with the SMS medium selected, and
 * returns the response's token on success. On failure it returns an ApiError whose message is the
 * server's error_description, or an empty string when that cannot be read.
 */
package com.talrinia.login.repositories

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import org.json.JSONObject

suspend fun KeyCloakRepository.sendChallengeViaSms(
    phone: String,
): ApiResult<String> {
    val hashMap: HashMap<String, String> = hashMapOf("phone_number" to phone)
    // This key selects SMS as the way the challenge code reaches the phone.
    hashMap["challenge_medium"] = "sms"
    val response = keyCloakService.updatePhoneNumber(hashMap)
    return if (response.isSuccessful) {
        // optString gives an empty string when the body has no token key, so a success can carry
        // "".
        ApiSuccess(JSONObject(response.body()?.string()).optString("token"))
    } else {
        val errorDescription =
            runCatching {
                // Any failure to read or parse the error body falls back to "" through
                // getOrDefault.
                JSONObject(response.errorBody()?.string()).optString("error_description")
            }.getOrDefault("")
        ApiError(
            errorType = ErrorResponseEnum.API_REQUEST_FAILURE,
            message = errorDescription
        )
    }
}
