package com.talrinia.common.model.filter

import kotlin.math.roundToInt

// default step size is the adjusted max divided by 50, rounded
data class FilterPriceModel(
        val max: Float = 0f,
        val adjustedMax: Float = 0f,
        val stepSize: Int = (adjustedMax / 50).roundToInt(),
        val jump: Float = (adjustedMax - stepSize)
)
