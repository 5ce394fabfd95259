/*
 * Supplies a Compose mutable Double state that starts at 0.0; each call builds a separate holder
 * that is not shared between callers.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PriceChangeStateInit : Lambda<MutableState<Double>>(0), () -> MutableState<Double> {

    override fun invoke(): MutableState<Double> {
        return mutableStateOf(0.0)
    }
}
