package com.talrinia.browselisting.detailrevision2.viewholders

import kotlin.jvm.internal.Lambda
import q0.MutableState
import q0.mutableStateOf

/**
 * Price percentage starts at 0.0 until real data is written into the state.
 */
internal object PricePercentageStateInit : Lambda<MutableState<Double>>(0), () -> MutableState<Double> {

    override fun invoke(): MutableState<Double> {
        return mutableStateOf(0.0)
    }
}
