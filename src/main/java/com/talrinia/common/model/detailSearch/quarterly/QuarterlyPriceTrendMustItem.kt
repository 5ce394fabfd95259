/*
 * Wraps one term condition as a single entry of a must list.
 */
package com.talrinia.common.model.detailSearch.quarterly

import com.google.gson.annotations.SerializedName

data class QuarterlyPriceTrendMustItem(

    @field:SerializedName("term")
    val term: QuarterlyPriceTrendTerm? = null
)
