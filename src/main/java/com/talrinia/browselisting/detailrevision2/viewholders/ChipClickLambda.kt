/*
 * A function object that forwards each invocation to the wrapped chip click callback, adding no
 * logic of its own.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import kotlin.jvm.internal.Lambda

internal class ChipClickLambda(private val onChipClick: () -> Unit) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onChipClick(
        )
    }
}
