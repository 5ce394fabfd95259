/*
 * Runs a suspending Retrofit call and turns the outcome into a Resource. A success carries the
 * body. An HTTP error carries a message read from the error body's "errors" field, plus the status
 * code. A thrown exception carries a localized connectivity or generic message. The private error
 * helper builds every failure Resource.
 */
package com.talrinia.pm.agency

import com.talrinia.common.model.Resource
import com.talrinia.common.util.NetworkUtils
import com.talrinia.pm.R
import org.json.JSONObject
import retrofit2.Response

open class BaseResponseMapperRepository(val networkUtils: NetworkUtils) {

    suspend fun <T> getResult(function: suspend () -> Response<T>): Resource<T> {

        // Declared outside try so the catch can still report the HTTP status when the exception
        // comes after the response arrived. For example, a 422 whose error body is not JSON makes
        // JSONObject throw, and the result is 422 with the generic message.
        var response: Response<T>? = null

        try {

            response = function.invoke()

            when {
                response.isSuccessful -> {
                    return Resource.success(data = response.body())
                }
                response.errorBody() != null -> {
                    val errorObject = JSONObject(response.errorBody()!!.string())

                    // An "errors" array yields only its first element, so {"errors":["Invalid
                    // OTP"]} gives "Invalid OTP". Otherwise optString returns the plain string
                    // value, or an empty string when the key is absent.
                    if (errorObject.optJSONArray(KEY_ERROR) != null) {
                        return error(
                            message = errorObject.optJSONArray(KEY_ERROR)?.get(0).toString(),
                            code = response.code()
                        )
                    } else {
                        return error(errorObject.optString(KEY_ERROR).toString(), response.code())
                    }
                }
                else -> return error(response.message(), response.code())

            }
        } catch (e: Exception) {

            // With a null context the message is empty, and without a response the code falls back
            // to 500.
            return if (!networkUtils.isConnectedToInternet()) {
                error(
                    message = networkUtils.context?.getString(R.string.NO_INTERNET_CONNECTIVITY)
                        ?: "",
                    code = response?.code() ?: ERROR_CODE_EXCEPTION
                )
            } else {
                error(
                    message = networkUtils.context?.getString(R.string.something_went_wrong_try_again)
                        ?: "",
                    code = response?.code() ?: ERROR_CODE_EXCEPTION
                )
            }

        }
    }

    private fun <T> error(message: String, code: Int): Resource<T> {
        return Resource.error(
            statusCode = code,
            msg = message,
        )
    }


    companion object {

        const val KEY_ERROR = "errors"
        private const val ERROR_CODE_EXCEPTION = 500


    }


}
