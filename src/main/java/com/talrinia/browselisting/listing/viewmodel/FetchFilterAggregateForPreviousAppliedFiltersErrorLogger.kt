/*
 * Reports a failure loading previous-applied-filter aggregates to Crashlytics through Logger.
 */
package com.talrinia.browselisting.listing.viewmodel

import com.talrinia.common.util.Logger

internal fun logFetchFilterAggregateForPreviousAppliedFiltersError(e: Throwable) {
    Logger.logCrashlyticsException(e)
}
