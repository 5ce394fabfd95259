/*
 * Helpers for the three-state ApiResult type. stateHelper sends a result to one of three
 * callbacks. transformTo maps a success value and withNext chains a success into another call,
 * while both pass loading and error states through unchanged.
 */
package com.talrinia.common

import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess

fun <T : Any> stateHelper(
    collectedValue: ApiResult<T>,
    onLoading: () -> Unit = {},
    onError: (Int) -> Unit = {},
    onSuccess: (T) -> Unit = {}

) {
    when (collectedValue) {
        is ApiLoading -> onLoading()
        is ApiError -> onError(collectedValue.code)
        is ApiSuccess -> onSuccess(collectedValue.data)
    }
}

/**
 * Only a success is rebuilt: its data goes through transform and its statusCode is kept.
 */
fun <I : Any, O : Any> ApiResult<I>.transformTo(transform: (I) -> O): ApiResult<O> {
    return when (this) {
        is ApiLoading -> this
        is ApiError -> this
        is ApiSuccess -> ApiSuccess(transform(data), statusCode)
    }
}

fun <I : Any, O : Any> ApiResult<I>.withNext(onNextCall: (I) -> ApiResult<O>): ApiResult<O> {
    return when (this) {
        is ApiError -> this
        is ApiLoading -> ApiLoading
        is ApiSuccess -> onNextCall(data)
    }
}
