/*
 * Holds leaderboard filters as plain query slugs that default to empty strings, so the object can
 * be serialized or passed as a Parcelable, and maps the purpose and category back to their enums.
 */
package com.ixrotor.main.trubroker.presentation.models

import android.os.Parcelable
import com.ixrotor.main.trubroker.presentation.models.enums.CategoryType
import com.ixrotor.main.trubroker.presentation.models.enums.PurposeType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LeaderboardFilters(
    val locationSlug: String = "",
    val category: String = "",
    val purpose: String = "",
    val completionStatus: String = "",
) : Parcelable {
    /**
     * Purpose picks which category family is searched. A slug matching no entry in that family,
     * including the empty default, falls back to that family's residential entry.
     */
    fun getCategoryEnum(): CategoryType {
        return if (purpose == PurposeType.BUY.querySlug) {
            CategoryType.ResidentialCategory.values().firstOrNull { it.querySlug == category }
                ?: CategoryType.ResidentialCategory.RESIDENTIAL
        } else {
            CategoryType.RentCategoryType.values().firstOrNull { it.querySlug == category }
                ?: CategoryType.RentCategoryType.RESIDENTIAL_LONG_TERM
        }
    }

    fun getPurposeEnum(): PurposeType {
        // Any purpose other than the buy slug, including the empty default, maps to RENT.
        return if (purpose == PurposeType.BUY.querySlug) PurposeType.BUY else PurposeType.RENT
    }
}
