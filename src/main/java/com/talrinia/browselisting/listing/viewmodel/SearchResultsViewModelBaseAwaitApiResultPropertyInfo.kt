/*
 * Typed wrapper that suspends until the deferred ApiResult of PropertyInfo completes, rethrowing
 * any failure.
 */
package com.talrinia.browselisting.listing.viewmodel

import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.PropertyInfo

import kotlinx.coroutines.Deferred

internal suspend fun Deferred<ApiResult<PropertyInfo>>.awaitApiResultPropertyInfo() = await()
