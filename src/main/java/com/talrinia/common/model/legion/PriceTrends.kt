/*
 * Holds the price history of one land group, mapped from JSON by Gson, and reads single figures
 * out of it. Each IndexValues entry carries average prices, an index value and a percentage
 * change. getPrice chooses an entry from a duration's index into indexValues, then one field from
 * a price type. A lookup outside the list returns 0.0 instead of throwing.
 */
package com.talrinia.common.model.legion

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class PriceTrends(
        @SerializedName("land_group")
        var landGroup: String? = null,
        @SerializedName("index_values")
        var indexValues: ArrayList<IndexValues> = arrayListOf()
) {

    data class IndexValues(
            @SerializedName("id")
            var id: Int? = null,

            @SerializedName("month_year")
            var monthYear: String? = null,

            @SerializedName("avg_price")
            var avgPrice: Double = 0.0,

            @SerializedName("avg_price_per_sqft")
            var avgPricePerSqft: Double = 0.0,

            @SerializedName("value")
            var value: Double = 0.0,

            @SerializedName("change_percentage")
            var changePercentage: Double = 0.0
    ) {
        /**
         * Applies changePercentage to value; e.g. value 200,
         * changePercentage 10 gives 220.0.
         */
        val changedValue: Double
            get() =  value + (value * changePercentage) / 100
    }

    /**
     * getPrice uses each index directly as a list position, so DURATION_SIX_MONTHS reads entry 6.
     * The -1 of DURATION_MAX stands for the last entry.
     */
    enum class DurationTypeEnum(val index: Int) {
        DURATION_CURRENT_MONTH(0),
        DURATION_ONE_MONTH_AGO(1),
        DURATION_TWO_MONTHS_AGO(2),
        DURATION_THREE_MONTHS(3),
        DURATION_SIX_MONTHS(6),
        DURATION_ONE_YEAR_AGO(12),
        DURATION_TWO_YEARS_AGO(24),
        DURATION_MAX(-1),
    }

    enum class PriceTypeEnum {
        PRICE_AVG,
        PRICE_SQFT,
        PRICE_CHANGE_ON_PERCENTAGE,
        PRICE_INDEX
    }

    fun getPrice(priceTypeEnum: PriceTypeEnum, durationTypeEnum: DurationTypeEnum): Double {
        // A negative duration index selects the last entry.
        val index = if (durationTypeEnum.index <= -1) indexValues.size - 1 else durationTypeEnum.index
        // An empty list with DURATION_MAX gives -1, and 12 against five entries runs past the end;
        // both cases return 0.0.
        if (index < 0 || index >= indexValues.size) return 0.0

        return when (priceTypeEnum) {
            PriceTypeEnum.PRICE_AVG ->
                indexValues[index].avgPrice
            PriceTypeEnum.PRICE_SQFT ->
                indexValues[index].avgPricePerSqft
            // This is the index value raised by changePercentage, not avgPrice.
            PriceTypeEnum.PRICE_CHANGE_ON_PERCENTAGE ->
                 indexValues[index].changedValue
            PriceTypeEnum.PRICE_INDEX -> indexValues[index].value
        }
    }
}
