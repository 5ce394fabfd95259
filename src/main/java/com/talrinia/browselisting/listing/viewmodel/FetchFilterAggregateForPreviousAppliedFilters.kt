/*
 * Streams filter aggregates for a location's previously applied filters into view-model state and
 * logs stream failures; it does nothing when no repository exists.
 */
package com.talrinia.browselisting.listing.viewmodel

import kotlinx.coroutines.flow.catch

internal suspend fun SearchResultsViewModelBase.fetchFilterAggregateForPreviousAppliedFilters(locId: String, purpose: String) {
    val source = getDldRepository()?.fetchFilterAggregateForPreviousAppliedFilters(locId, purpose) ?: return
    source.catch { e -> logFetchFilterAggregateForPreviousAppliedFiltersError(e) }
        .collect(FetchPreviousAppliedFiltersCollector(this))
}
