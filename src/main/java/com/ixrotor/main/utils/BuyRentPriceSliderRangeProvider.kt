/*
 * Builds the price slider steps for a property search. It picks a buy or rent range from the
 * query's purpose and takes the first max value as the top price. It returns 0, fifty equal
 * integer steps and a final step holding the exact top price, keyed by step index inside a
 * PriceRange.
 */
package com.ixrotor.main.utils

import android.content.Context
import com.talrinia.browselisting.utils.ranges.Range
import com.talrinia.browselisting.utils.ranges.RangeGeneratorBase
import com.talrinia.common.enums.PriceSliderRangeProvider
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.util.StringUtils

class BuyRentPriceSliderRangeProvider : PriceSliderRangeProvider() {

    private val kCurrencyAED = "AED"

    override fun getPriceSliderRange(
        context: Context?,
        model: PropertySearchQueryModel?,
        currencyInfo: CurrencyInfo?
    ): PriceRange {

        val range = RangeGeneratorBase()
        val rangeDetails: Range?

        val buyRentValue : String? = model?.purpose?.slug
        // A null slug compares as unequal here, so a query with no purpose takes the rent branch.
        if (buyRentValue.equals(PurposeEnum.for_sale.slug)) {
            rangeDetails = range.getRangeForBuyCurrency(model, currencyInfo?.bankCode)
        }
        else {
            rangeDetails = range.getRangeForRentCurrency(context, model, currencyInfo?.bankCode, model?.frequency)
        }

        val sliderMap = HashMap<Int, String>()
        sliderMap[0] = "0"

        var maxPrice = StringUtils.toLong(rangeDetails?.max?.first() as String?, 1)

        // Rent ranges in AED with a yearly or any frequency have 10000 taken off the top price
        // before splitting.
        if (!buyRentValue.equals(PurposeEnum.for_sale.slug) && currencyInfo?.bankCode == kCurrencyAED && (model?.frequency == "yearly" || model?.frequency == "any")) {
            maxPrice -= 10000
        }

        // This is integer division: a max of 1010 gives steps of 20, so step 50 is 1000, and a max
        // below 50 makes every step 0.
        val rangeSplit = maxPrice/50

        var finalValue = 0L
        for (i in 1..50) {
            val value = rangeSplit
            finalValue += value
            sliderMap[i] = finalValue.toString()
        }
        // The loop leaves keys 0 to 50, so this adds key 51 with the exact max, and the range
        // spans indices 0 to 51.
        sliderMap[sliderMap.size] = maxPrice.toString()

        return PriceRange(
            0,
            sliderMap.size - 1,
            1,
            sliderMap,
            currencyInfo?.bankCode
        )
    }
}
