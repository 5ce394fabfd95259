/*
 * Wraps the bool clause so that Gson nests it under the key bool.
 */
package com.talrinia.common.model.detailSearch.quarterly

import com.google.gson.annotations.SerializedName

data class QuarterlyPriceTrendQuery(

    @field:SerializedName("bool")
    var bool: QuarterlyPriceTrendBool? = null
)
