package com.talrinia.common.model.filter

import kotlin.math.roundToInt

// default step size is the adjusted max divided by 50, rounded
data class FilterPriceModel(
        val max: Float = 0f,
        val adjustedMax: Float = 0f,
        val stepSize: Int = (adjustedMax / 50).roundToInt(),
        val jump: Float = (adjustedMax - stepSize)
) {
    /**
     * The price slider runs from MIN_PRICE up to the adjusted max.
     */
    val startPrice: Long
        get() = MIN_PRICE

    val endPrice: Long
        get() = adjustedMax.toLong()

    companion object {
        const val MIN_PRICE = 0L
    }
}
