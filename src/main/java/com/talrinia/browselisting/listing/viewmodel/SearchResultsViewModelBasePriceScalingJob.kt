/*
 * Derives price bar heights from a count distribution and publishes a price filter range converted
 * to the selected currency and rounded up; the range is emitted before the bars are posted.
 */
package com.talrinia.browselisting.listing.viewmodel

import com.talrinia.common.model.filter.FilterPriceModel
import com.talrinia.common.util.ConversionUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

import kotlin.math.ceil
import kotlin.math.log10

internal suspend fun SearchResultsViewModelBase.priceScalingJob(
    scope: CoroutineScope,
    distribution: List<Int>,
    adjusted: Double,
    maxPrice: Double
) {
    //Convert distribution to log
    val logPercentages: List<Double> = distribution.map { log10((it + 1).toDouble()) }

    //Find min-max for the log percentages
    val maxY = logPercentages.max()
    // max() and min() throw on an empty distribution.
    val minY = logPercentages.min()
    val scale = maxY - minY
    // Counts [0, 9, 99] give logs [0, 1, 2] and heights [0, 0.5, 1]; equal counts all map to 0.
    val scaledLogPercentages: List<Double> = logPercentages.map { if (scale == 0.0) 0.0 else (it - minY) / scale }
    val min = ceil(ConversionUtils.convertPrice(
        currencyRepository.selectedCurrencyUnit,
        adjusted
    )).toFloat()

    val max = ceil(
            ConversionUtils.convertPrice(
                currencyRepository.selectedCurrencyUnit,
                maxPrice
            )
        ).toFloat()

    // Stop here if the job was cancelled before the new price range is published
    scope.ensureActive()
    _filterPriceState.emit(
        FilterPriceModel(max, min)
    )

    _priceBarsLiveData.postValue(scaledLogPercentages)
}
