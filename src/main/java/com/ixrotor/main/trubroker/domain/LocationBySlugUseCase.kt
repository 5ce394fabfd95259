/*
 * Looks up one location by slug through the Algolia locations repository, returning the first
 * match, or null when it returns none.
 */
package com.ixrotor.main.trubroker.domain

import com.ixrotor.main.repositries.AlgoliaLocationsRepository
import com.talrinia.common.model.LocationInfo

class LocationBySlugUseCase(private val locationsRepository: AlgoliaLocationsRepository) {

    suspend operator fun invoke(slug: String): LocationInfo? {
        return locationsRepository.getLocationFromAlgoliaBySlugAsync(mutableListOf(slug))
            .firstOrNull()
    }
}
