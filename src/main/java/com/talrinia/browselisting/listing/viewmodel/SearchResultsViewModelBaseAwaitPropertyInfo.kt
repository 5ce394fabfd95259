/*
 * Suspends until the deferred PropertyInfo is ready, rethrowing any failure.
 */
package com.talrinia.browselisting.listing.viewmodel

import com.talrinia.common.model.PropertyInfo

import kotlinx.coroutines.Deferred

internal suspend fun Deferred<PropertyInfo>.awaitPropertyInfo() = await()
