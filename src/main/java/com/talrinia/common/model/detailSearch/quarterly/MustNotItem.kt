/*
 * Holds one optional "term" value, which Gson reads into QuarterlyPriceTrendTerm.
 */
package com.talrinia.common.model.detailSearch.quarterly

import com.google.gson.annotations.SerializedName

data class MustNotItem(
    @SerializedName("term")
    val term : QuarterlyPriceTrendTerm? = null
)
