/*
 * Reports the chip's position in chips to the selection callback. indexOf returns the first equal
 * pair, or -1 when the chip is absent.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import kotlin.jvm.internal.Lambda

internal class ChipSelectLambda(
    private val onSelectedChip: (Int) -> Unit,
    private val chips: List<Pair<*, *>>,
    private val chip: Pair<*, *>
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onSelectedChip.invoke(
            chips.indexOf(chip)
        )
    }
}
