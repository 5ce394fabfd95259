/*
 * Reports a filter-aggregate failure to Crashlytics through the shared Logger.
 */
package com.talrinia.browselisting.listing.viewmodel

import com.talrinia.common.util.Logger

internal fun logFetchFilterAggregateError(e: Throwable) {
    Logger.logCrashlyticsException(e)
}
