/*
 * Builds area or price RangesModel values from a property search query, handing the actual bounds
 * to the RangeGeneratorBase passed into each call. Area bounds come from the query plus its
 * English area code. Price bounds depend on the query's purpose and a currency taken from the
 * query or the repository's default. Each result carries TYPE_AREA or TYPE_PRICE.
 */
package com.talrinia.browselisting.repository

import android.content.Context
import com.talrinia.browselisting.listing.model.RangesModel
import com.talrinia.browselisting.utils.ranges.Range
import com.talrinia.browselisting.utils.ranges.RangeGeneratorBase
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.repositories.CurrencyRepository

open class RangesRepository(val currencyUtils: CurrencyRepository) {
    open fun getAreaRanges(propertySearchQueryModel: PropertySearchQueryModel, rangeGeneratorBase: RangeGeneratorBase): RangesModel {
        // The area code is always requested in English.
        val rangeForArea = rangeGeneratorBase.getRangeForArea(
            propertySearchQueryModel,
            propertySearchQueryModel.areaInfo.getCode(LanguageEnum.fromString("en"))
        )
        return RangesModel(rangeForArea.min, rangeForArea.max, RangesModel.TYPE_AREA)
    }

    open fun getPriceRanges(
        context: Context,
        model: PropertySearchQueryModel?,
        rangeGenerator: RangeGeneratorBase
    ): RangesModel {
        var range = Range()
        // Falls back to the default currency when the query has none
        val currencyInfo: CurrencyInfo? = model?.currencyInfo ?: currencyUtils.getDefaultCurrencyUnit()
        // With no query, no purpose or no currency, the generator is skipped and the Range() built
        // above is returned.
        if (model?.purpose != null && currencyInfo != null) {
            // Purposes are compared by slug, so any purpose other than rent or sale keeps the
            // initial range.
            if (model.purpose.slug == PurposeEnum.to_rent.slug) {
                // Rent bounds also depend on the query's frequency and need a Context.
                range = rangeGenerator.getRangeForRentCurrency(
                    context,
                    model,
                    currencyInfo.bankCode,
                    model.frequency
                )
            } else if (model.purpose.slug == PurposeEnum.for_sale.slug) {
                range = rangeGenerator.getRangeForBuyCurrency(
                    model,
                    currencyInfo.bankCode
                )
            }
        }
        return RangesModel(range.min, range.max, RangesModel.TYPE_PRICE)
    }
}
