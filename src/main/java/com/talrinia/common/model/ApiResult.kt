/*
 * Result type for requests; map turns success data into another type and passes errors along.
 */
package com.talrinia.common.model

sealed interface ApiResult<out T>

fun <T : Any, R : Any> ApiResult<T>.map(map: (T) -> R): ApiResult<R> {
    /**
     * Errors are rebuilt from their folded kind, message, code and call type.
     */
    return when (this) {
        is ApiSuccess -> ApiSuccess(map(data))
        is ApiError -> ApiError(this.error, message, errorMessageResId, this.code, this.callType)
        is ApiLoading -> ApiLoading
    }
}
