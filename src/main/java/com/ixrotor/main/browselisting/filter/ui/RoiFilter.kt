/*
 * Shows a multi-chip filter over every RoiEnum value and mirrors the selected chips into the
 * query's roi list. Labels come from FilterTextUIHelper, and the checked ids are read directly
 * from the stored enums.
 */
package com.ixrotor.main.browselisting.filter.ui

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.bayut.bayuteg.R
import com.talrinia.browselisting.filter.FilterTextUIHelper
import com.talrinia.browselisting.filter.ui.AsyncSelectChipFilter
import com.talrinia.common.filter.enums.RoiEnum
import com.talrinia.common.model.PropertySearchQueryModel

class RoiFilter(
    context: Context, parent: ViewGroup, searchQueryModel: PropertySearchQueryModel?,
    onFilterUpdated: (PropertySearchQueryModel) -> Unit
) : AsyncSelectChipFilter<RoiEnum>(
    context, parent, searchQueryModel, onFilterUpdated,
    RoiEnum::class.java, RoiEnum.values().toList(), true
) {

    override fun getChipText(itemModel: RoiEnum): String {
        // The helper takes the context so it can resolve string resources for the label.
        return FilterTextUIHelper.getRoiStr(context, itemModel)
    }

    override fun getCheckedIds(): List<Int> {
        // A null query, a null list and an empty list all give an empty id list, so no chip starts
        // checked.
        return searchQueryModel?.let {
            it.roi?.takeIf { roi -> roi.isNotEmpty() }
        }?.map { roiEnum -> roiEnum.id } ?: listOf()
    }

    override fun updateSearchQueryModel() {
        val selectedItems = selectionAdapter.getSelectedItems()
        // An empty selection stores an empty list. Otherwise the selected entries replace the roi
        // list.
        if (selectedItems.isEmpty())
            searchQueryModel?.roi = arrayListOf()
        else
            searchQueryModel?.roi = ArrayList(selectedItems)
    }

    @get:StringRes
    override val filterNameRes: Int
        get() = R.string.lbl_roi

    /**
     * Reset stores an empty list rather than null, the same value an empty selection writes in
     * updateSearchQueryModel.
     */
    override fun resetFilter() {
        selectionAdapter.deSelectAll()
        searchQueryModel?.roi = arrayListOf()
    }


}
