package com.talrinia.common.model

/**
 * Result of a search request: the same states as ApiResult (ApiSuccess or ApiError).
 */
typealias ApiResponse<T> = ApiResult<T>
