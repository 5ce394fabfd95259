/*
 * Sends five optional contact fields through api7Service.contactUsEmail and reports the outcome as
 * an ApiResult instead of throwing. Connectivity is checked first, so no request is made while
 * offline.
 */
package com.ixrotor.main.repositries

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.NetworkUtils
import com.talrinia.networking.api7.Api7Service
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactUsRepository(
    val networkUtils: NetworkUtils,
    val api7Service: Api7Service
) {

    suspend fun sendContactUsEmailApi7(
        name: String?,
        email: String?,
        phone: String?,
        subject: String?,
        messageTxt: String?
    ): ApiResult<String> {
        // The connectivity check and the network call both run on the IO dispatcher, so callers
        // can suspend on this from the main thread.
        return withContext(Dispatchers.IO) {
            if (networkUtils.isConnectedToInternet().not()) {
                ApiError(
                    ErrorResponseEnum.NO_INTERNET_CONNECTION,
                    "NO_INTERNET_CONNECTION"
                )
            } else {
                try {
                    val response = api7Service.contactUsEmail(
                        name,
                        email,
                        phone,
                        subject,
                        messageTxt
                    )
                    if (response.isSuccessful()) {
                        // Only the response status is inspected. The body is ignored, and success
                        // always carries an empty string.
                        ApiSuccess("")
                    } else {
                        ApiError(
                            ErrorResponseEnum.API_REQUEST_FAILURE,
                            "API_REQUEST_FAILURE"
                        )
                    }
                } catch (e: Exception) {
                    // Any exception gives the same error code and message as a non-successful
                    // response, so callers cannot tell the two cases apart.
                    ApiError(
                        ErrorResponseEnum.API_REQUEST_FAILURE,
                        "API_REQUEST_FAILURE"
                    )
                }
            }
        }
    }
}
