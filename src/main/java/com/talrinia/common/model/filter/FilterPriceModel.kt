package com.talrinia.common.model.filter

import az.FloatRounding

// default step size is the adjusted max divided by 50, rounded
data class FilterPriceModel(
        val max: Float = 0f,
        val adjustedMax: Float = 0f,
        val stepSize: Int = FloatRounding.roundToInt(adjustedMax / 50),
        val jump: Float = (adjustedMax - stepSize)
)
