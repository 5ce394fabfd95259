/*
 * Draws each lazy-list chip. items[i] must be a Pair whose first part is a PriceTrendsEnum
 * supplying the title resource. Clicks go through ChipSelectLambda to onSelectedChip.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.res.stringResource
import com.talrinia.browselisting.detailrevision2.enums.PriceTrendsEnum
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class ItemContentLambda(
    private val items: List<*>,
    private val selectedChip: MutableState<Int>,
    private val chips: List<Pair<*, *>>,
    private val onSelectedChip: (Int) -> Unit
) : Lambda<Unit>(4), (LazyItemScope, Int, Composer?, Int) -> Unit {

    override fun invoke(
        item: LazyItemScope,
        i: Int,
        composer: Composer?,
        changed: Int,
    ) {

        val chip = items[i] as Pair<*, *>
        val title = stringResource(
            (chip.first as PriceTrendsEnum).title
        )
        // Selection compares against the pair's index in chips rather than i, so duplicate pairs
        // in chips all resolve to the first one.
        val selected = selectedChip.value == chips.indexOf(chip)
        Chip(
            title,
            selected,
            ChipSelectLambda(onSelectedChip, chips, chip)
        )
    }
}
