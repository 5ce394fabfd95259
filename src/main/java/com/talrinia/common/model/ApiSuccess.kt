/*
 * Success result holding the data and a status code that defaults to -1.
 */
package com.talrinia.common.model

import androidx.annotation.IntRange

class ApiSuccess<T>(val data: T, @IntRange(-1, Long.MAX_VALUE) val statusCode: Int = -1) :
    ApiResult<T>
