/*
 * Single-select quick filter sheet whose chips are the handover dates supplied by the caller. The
 * selected date, if any, is passed as the only checked id. Otherwise the list is empty. Position 0
 * serves as the default chip.
 */
package com.ixrotor.main.browselisting.filter.quickfilter.ui

import android.content.Context
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.common.model.HandoverDate
import com.talrinia.pm.R

class HandoverDateFilterSheet(
    context: Context,
    selectedHandoverDate: Int?,
    handoverDates: List<HandoverDate>,
    onApply: (List<HandoverDate>) -> Unit,
    onReset: () -> Unit
) :
    QuickFilterBottomSheet<HandoverDate>(
        context,
        filterType = QuickFilterEnum.FILTER_HANDOVER_DATE,
        modelClass = HandoverDate::class.java,
        onApply = onApply,
        dataList = handoverDates,
        checkedIds = selectedHandoverDate?.let { listOf(it) } ?: emptyList(),
        multiSelect = false,
        onReset = onReset
    ) {

    override var defaultSelectionPosition: Int = 0

    override fun getChipText(itemModel: HandoverDate): String {
        // An empty displayValue is shown as the "any" label, so an entry with no text still gets a
        // readable chip.
        return if(itemModel.displayValue.isNotEmpty()) itemModel.displayValue else context.getString(R.string.STR_ANY)
    }
}
