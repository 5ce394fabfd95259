/*
 * Supplies a Compose mutable String state that starts as an empty string; each call creates a
 * separate holder.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object AveragePriceTitleInit : Lambda<MutableState<String>>(0), () -> MutableState<String> {

    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
