/*
 * One sort entry that Gson writes under the key month.
 */
package com.talrinia.common.model.detailSearch.monthy

import com.google.gson.annotations.SerializedName

data class MonthlyPriceTrendSortItem(
    @SerializedName("month")
    val month: Month? = null
)
