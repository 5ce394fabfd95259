/*
 * Shows a chip filter for completion percentage over every CompletionPercentEnum value. It reads
 * the chosen percentage from the search query and writes it back there. The entry with id 0 stands
 * for "any": its label is the STR_ANY string, it is checked when the query holds no percentage,
 * and choosing it clears the query field to null.
 */
package com.ixrotor.main.browselisting.filter.ui

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.talrinia.browselisting.filter.FilterTextUIHelper
import com.talrinia.browselisting.filter.ui.AsyncSelectChipFilter
import com.talrinia.common.filter.enums.CompletionPercentEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.pm.R

class CompletionPercentFilter(
    context: Context, parent: ViewGroup, searchQueryModel: PropertySearchQueryModel?,
    onFilterUpdated: (PropertySearchQueryModel) -> Unit
) : AsyncSelectChipFilter<CompletionPercentEnum>(
    context, parent, searchQueryModel, onFilterUpdated,
    CompletionPercentEnum::class.java, CompletionPercentEnum.values().toList(), false
) {

    @get:StringRes
    override val filterNameRes: Int
        get() = com.bayut.bayuteg.R.string.lbl_completion_percentage

    override var defaultSelectionPosition: Int = 0

    override fun getCheckedIds(): List<Int> {
        // With no query, or no stored percentage, this returns [0], so the id-0 "any" chip starts
        // checked.
        return listOf(searchQueryModel?.completionPercentage?.id ?: 0)
    }

    override fun getChipText(itemModel: CompletionPercentEnum): String {
        return if (itemModel.id == 0) context.getString(R.string.STR_ANY) else FilterTextUIHelper.getCompletionPercentageStr(
            itemModel
        )
    }

    override fun updateSearchQueryModel() {
        searchQueryModel?.let {
            it.completionPercentage =
                (selectionAdapter.getSelectedItem() as? CompletionPercentEnum)
                    ?.let { completionPercent ->
                        if (completionPercent.id == 0)
                            // Id 0 maps to null, so "any" places no limit on the query instead of
                            // storing the constant. An absent selection also gives null.
                            null
                        else
                            completionPercent
                    }
        }
    }

    override fun resetFilter() {
        // Clears both the chip selection and the query field, so the view and the query agree
        // after a reset.
        selectionAdapter.deSelectAll()
        searchQueryModel?.completionPercentage = null
    }

}
