/*
 * Single-select quick filter sheet whose chips are every CompletionPercentEnum value, in
 * declaration order. A given percentage becomes the only checked id. Without one, an empty list is
 * passed, which is not null, so the base class's fallback to the default position is not taken.
 */
package com.ixrotor.main.browselisting.filter.quickfilter.ui

import android.content.Context
import com.talrinia.browselisting.filter.FilterTextUIHelper
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.common.filter.enums.CompletionPercentEnum
import com.talrinia.pm.R

class CompletionPercentFilterSheet(
    context: Context,
    selectedCompletionPercentage: Int?,
    onApply: (List<CompletionPercentEnum>) -> Unit,
    onReset: () -> Unit
)
    : QuickFilterBottomSheet<CompletionPercentEnum>(
    context,
    QuickFilterEnum.FILTER_COMPLETION_PERCENTAGE,
    CompletionPercentEnum::class.java,
    onApply,
    CompletionPercentEnum.values().toList(),
    selectedCompletionPercentage?.let { listOf(it) } ?: emptyList(),
    false,
    onReset = onReset
) {

    // Position 0 is the default chip: the base class reselects it when the selection is cleared
    // and hides Reset while it is chosen.
    override var defaultSelectionPosition = 0

    override fun getChipText(itemModel: CompletionPercentEnum): String {
        // The value with id 0 is shown as the "any" label; every other value is formatted by
        // FilterTextUIHelper.
        return if (itemModel.id == 0) context.getString(R.string.STR_ANY) else FilterTextUIHelper.getCompletionPercentageStr(itemModel)
    }
}
