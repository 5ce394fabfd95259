/*
 * Holds the Gson-mapped form of one rule: a credit range and an optional list of month choices,
 * each with a count and two labels, value and valueL1, chosen between by language when mapped.
 */
package com.talrinia.pm.custom_package.data

import com.google.gson.annotations.SerializedName

data class RuleDto(
    @SerializedName("max_range")
    val maxRange: Long,
    @SerializedName("min_range")
    val minRange: Long,
    @SerializedName("months")
    val months: List<MonthDto>?
) {
    data class MonthDto(
        @SerializedName("id")
        val id: Int,
        @SerializedName("number_of_months")
        val numberOfMonths: Int,
        @SerializedName("value")
        val value: String,
        @SerializedName("value_l1")
        val valueL1: String
    )
}
