package com.talrinia.common.model

import androidx.annotation.StringRes
import com.talrinia.common.enums.ErrorResponseEnum

/**
 * An error result; it implements ApiResult<Nothing>, so one instance fits any ApiResult type.
 *
 * Callers name the same three values (the error kind, the message and the HTTP code) in several
 * ways; every such name is accepted and folded into error, message and code.
 */
class ApiError @JvmOverloads constructor(
    private val errorType: ErrorResponseEnum?=null,
    message: String? = "",
    @StringRes var errorMessageResId: Int = 0,
    code: Int = -1,
    val callType: Int = -1,
    val errorResponseEnum: ErrorResponseEnum? = null,
    val errorMessage: String? = null,
    val statusCode: Int = -1
) : ApiResult<Nothing> {
    /**
     * A null errorType reads as any other name the kind was given under, then as
     * API_REQUEST_FAILURE, so callers always get a value.
     */
    val error: ErrorResponseEnum =
        errorType ?: errorResponseEnum ?: ErrorResponseEnum.API_REQUEST_FAILURE

    /** An empty message takes the first text given under another name. */
    val message: String = message.orEmpty().ifEmpty {
        errorMessage ?: ""
    }

    /** The first code other than -1, in the order the names are declared. */
    val code: Int = listOf(
        code, statusCode
    ).firstOrNull { it != -1 } ?: -1
}
