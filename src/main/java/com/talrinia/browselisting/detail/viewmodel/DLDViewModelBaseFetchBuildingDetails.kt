/*
 * Loads building details for one listing. If the building NK is missing, it first asks the
 * repository for one using the last location slug. It then streams the repository's results into
 * the building-detail state, and any thrown error becomes an ApiError.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.detailSearch.PropertyExtraFields
import kotlinx.coroutines.flow.catch

internal class DLDViewModelBaseFetchBuildingDetails(
    private val propertyInfo: PropertyInfo,
    private val base: DLDViewModelBase,
) {

    suspend operator fun invoke() {
        // Without a known building NK, look it up from the most specific location slug
        if (propertyInfo.propertyExtraFields?.dldBuildingNK == null) {
            // last() throws on an empty location list, so the listing needs at least one location
            // here.
            val slug = propertyInfo.location.last().slug
            val fetchBuildingNK = base.dldRepository.fetchBuildingNk(slug)
            // A null or empty NK changes nothing. A found NK is stored in a new
            // PropertyExtraFields that holds only that NK.
            fetchBuildingNK?.takeIf { it.isNotEmpty() }?.let { nk ->
                propertyInfo.propertyExtraFields = PropertyExtraFields(dldBuildingNK = nk)
            }
        }

        // With no extra fields at all, the fetch is skipped and the building-detail state stays as
        // it was.
        if (propertyInfo.propertyExtraFields == null)
            return

        base.dldRepository.fetchDLDBuildingDetails(propertyInfo)
            .catch {
                    // Upstream exceptions are caught here and turned into an ApiError rather than
                    // reaching the caller.
                    throwable -> DLDViewModelBaseFetchBuildingDetailsError(base).invoke(throwable)
            }.collect(DLDViewModelBaseFetchBuildingDetailsCollector(base))
    }
}
