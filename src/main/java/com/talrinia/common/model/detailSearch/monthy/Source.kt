/*
 * Holds one month's price figures as nullable strings; SourceDeserializer fills it, choosing the
 * JSON keys by flavor.
 */
package com.talrinia.common.model.detailSearch.monthy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Source(
    val avgPrice: String? = null,
    val avgPsf: String? = null,
    val month: String? = null,
    val prevAvgPsf: String? = null
): Parcelable
