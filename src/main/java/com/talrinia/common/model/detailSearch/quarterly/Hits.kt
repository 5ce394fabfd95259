/*
 * Wraps a hit list with its total and max score; the list, its items and every field may be null.
 */
package com.talrinia.common.model.detailSearch.quarterly

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Hits(
    @SerializedName("hits")
    val hits: List<HitsItem?>? = null,
    @SerializedName("total")
    val total: Total? = null,
    @SerializedName("max_score")
    val maxScore: Int? = null
): Parcelable
