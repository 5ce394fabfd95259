/*
 * Shows a chip filter over a caller-supplied list of handover dates and keeps the query's
 * handoverDate in step with the chosen chip. An entry with an empty displayValue is labelled
 * STR_ANY. When the query holds no date, id 0 is checked.
 */
package com.ixrotor.main.browselisting.filter.ui

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.talrinia.browselisting.filter.ui.AsyncSelectChipFilter
import com.talrinia.common.model.HandoverDate
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.pm.R

class HandoverDateFilter(
    context: Context, parent: ViewGroup, searchQueryModel: PropertySearchQueryModel?,
    handoverDates: List<HandoverDate>,
    onFilterUpdated: (PropertySearchQueryModel) -> Unit
) : AsyncSelectChipFilter<HandoverDate>(
    context, parent, searchQueryModel, onFilterUpdated,
    HandoverDate::class.java, handoverDates, false
) {

    @get:StringRes
    override val filterNameRes: Int
        get() = com.bayut.bayuteg.R.string.lbl_handover_date
    override var defaultSelectionPosition: Int = 0

    override fun getCheckedIds(): List<Int> {
        return listOf(searchQueryModel?.handoverDate?.id ?: 0)
    }

    override fun getChipText(itemModel: HandoverDate): String {
        return if (itemModel.displayValue.isEmpty()) context.getString(R.string.STR_ANY) else itemModel.displayValue
    }

    override fun updateSearchQueryModel() {
        searchQueryModel?.let {
            it.handoverDate =
                (selectionAdapter.getSelectedItem() as? HandoverDate)
                    ?.let { handoverDate ->
                        if (handoverDate.end == -1L)
                            null
                        else
                            handoverDate
                    }
        }
    }

    override fun resetFilter() {
        // Deselecting the chips and nulling the field together keeps the view and the query
        // consistent.
        selectionAdapter.deSelectAll()
        searchQueryModel?.handoverDate = null
    }

}
