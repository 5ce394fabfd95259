package com.talrinia.common.model

import androidx.annotation.StringRes
import com.talrinia.common.enums.ErrorResponseEnum

/**
 * An error result; it implements ApiResult<Nothing>, so one instance fits any ApiResult type.
 */
class ApiError @JvmOverloads constructor(
    private val errorType: ErrorResponseEnum?=null,
    val message: String = "",
    @StringRes var errorMessageResId: Int = 0,
    val code: Int = -1,
    val callType: Int = -1,
    val errorResponseEnum: ErrorResponseEnum? = null,
    val errorMessage: String? = null,
    val statusCode: Int = -1
) : ApiResult<Nothing> {
    /**
     * A null errorType reads as errorResponseEnum, then as API_REQUEST_FAILURE, so callers always
     * get a value.
     */
    val error: ErrorResponseEnum
        get() = errorType ?: errorResponseEnum ?: ErrorResponseEnum.API_REQUEST_FAILURE
}
