/*
 * Fetches custom package prices and rules over the network. getCalculatedPrice hands its service
 * call to networkUtils.invokeService and returns a Flow. getRules works on the IO dispatcher: it
 * checks connectivity, calls the service and sorts the HTTP status into success or typed errors.
 * It then maps a successful body into domain rules for the requested language.
 */
package com.talrinia.pm.custom_package.data

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.NetworkUtils
import com.talrinia.pm.custom_package.domain.CustomPackageRepository
import com.talrinia.pm.custom_package.domain.CustomPackageRule
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class CustomPackageRepositoryImp(
    private val customPackageApiService: CustomPackageLegionApiService,
    val networkUtils: NetworkUtils
) : CustomPackageRepository {
    override suspend fun getCalculatedPrice(
        credits: Long,
        noOfMonths: Int?
    ): Flow<ApiResult<JsonObject>> {
        // Credits and the possibly null month count go to the service unchanged, and turning the
        // call into results is left to invokeService.
        return networkUtils.invokeService {
            customPackageApiService.getCalculatedPrice(credits, noOfMonths)
        }
    }

    override suspend fun getRules(languageEnum: LanguageEnum): ApiResult<List<CustomPackageRule>?> {
        // Runs on the IO dispatcher because both the service call and reading the error body
        // block.
        return withContext(Dispatchers.IO) {
            try {
                // Without a connection the service is never called, and an error with code -1 is
                // returned.
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(
                        errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION,
                        code = -1
                    )
                }
                val response = customPackageApiService.getRules()
                // Any status outside 200 to 299, 401 and 403 ends as API_REQUEST_FAILURE carrying
                // that status, so 404 and 503 both give that type, each with its own code.
                when (response.code()) {
                    in 200..299 -> {
                        try {
                            // A null body makes the !! throw, and the catch turns that into a
                            // default ApiError.
                            ApiSuccess(response.body()!!)
                        } catch (e: Exception) {
                            ApiError()
                        }
                    }
                    401, 403 -> {
                        // The message prefers the error body text and falls back to the HTTP
                        // status message.
                        ApiError(
                            errorType = ErrorResponseEnum.UNAUTHORIZED,
                            message = response.errorBody()?.string() ?: response.message(),
                            code = response.code()
                        )
                    }
                    in 500..599 -> {
                        ApiError(
                            errorType = ErrorResponseEnum.API_REQUEST_FAILURE,
                            code = response.code()
                        )
                    }
                    else -> {
                        ApiError(
                            errorType = ErrorResponseEnum.API_REQUEST_FAILURE,
                            code = response.code()
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown above, such as a failed connection, becomes a failure with
                // code 500 and the exception message, or an empty string if it has none.
                ApiError(
                    errorType = ErrorResponseEnum.API_REQUEST_FAILURE,
                    message = e.message ?: "",
                    code = 500
                )
            }
        }.let { result ->
            // Map the raw response into domain rules in the requested language
            when (result) {
                is ApiSuccess -> {
                    ApiSuccess(result.data.toRules(languageEnum))
                }
                is ApiError -> {
                    // The error is rebuilt with every field copied unchanged.
                    ApiError(
                        errorType = result.error,
                        message = result.message,
                        errorMessageResId = result.errorMessageResId,
                        code = result.code,
                        callType = result.callType
                    )
                }
                // The when must cover every result type, so ApiLoading passes through as it is.
                ApiLoading -> {
                    ApiLoading
                }
            }
        }
    }
}
