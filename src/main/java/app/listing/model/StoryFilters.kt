/*
 * Carries filter criteria for stories as one Parcelable value, so a whole filter set can travel in
 * a Bundle or Intent.
 */
package app.listing.model

import android.os.Parcelable
import com.talrinia.common.model.LocationInfo
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so StoryFilters() builds an instance with empty strings, empty
 * lists and zeros.
 */
@Parcelize
data class StoryFilters(
    val purpose: String = "",
    val locations: List<LocationInfo> = emptyList(),
    val categoryExternalId: Int = 0,
    val completionStatus: String = "",
    val beds: List<String> = emptyList(),
    val agencySlug: String = "",
    val agencyId: String = "",
    val propertyId: String = "",
    val agentExternalId: String = "",
    val excludedAgentIds: List<String> = emptyList(),
    val locationFallback: Int = 0
) : Parcelable
