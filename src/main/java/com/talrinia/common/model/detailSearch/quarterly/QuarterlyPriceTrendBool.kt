/*
 * Holds a bool query's two clause lists, which Gson writes under the keys must_not and must.
 */
package com.talrinia.common.model.detailSearch.quarterly

import com.google.gson.annotations.SerializedName

data class QuarterlyPriceTrendBool(

    @field:SerializedName("must_not")
    var mustNot: List<MustNotItem>? = null,

    @field:SerializedName("must")
    var must: List<QuarterlyPriceTrendMustItem>? = null
)
