/*
 * Holds one sort entry, serialized under the key impressions.
 */
package com.talrinia.common.model.detailSearch.quarterly

import com.google.gson.annotations.SerializedName

data class QuarterlyPriceTrendSortItem(

    @field:SerializedName("impressions")
    val impressions: Impressions? = null
)
