/*
 * Shows a chip filter for the fee waiver held in the query's dldFeeWaiver, with one chip for each
 * FeeWaiverEnum value. Each chip is labelled with the constant's value.
 */
package com.ixrotor.main.browselisting.filter.ui

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.bayut.bayuteg.R
import com.talrinia.browselisting.filter.ui.AsyncSelectChipFilter
import com.talrinia.common.filter.enums.FeeWaiverEnum
import com.talrinia.common.model.PropertySearchQueryModel

class FeeWaiverFilter(
    context: Context, parent: ViewGroup, searchQueryModel: PropertySearchQueryModel?,
    onFilterUpdated: (PropertySearchQueryModel) -> Unit
) : AsyncSelectChipFilter<FeeWaiverEnum>(
    context, parent, searchQueryModel, onFilterUpdated,
    FeeWaiverEnum::class.java, FeeWaiverEnum.values().toList()
) {

    //return -1 if nothing is selected
    override fun getCheckedIds(): List<Int> {
        return listOf(
            searchQueryModel?.dldFeeWaiver?.let {
                // Converts the stored value with toInt and compares it against each constant's
                // value, then returns that constant's id. A stored value with no matching constant
                // also falls through to -1.
                FeeWaiverEnum.values().firstOrNull { waiver -> waiver.value == it.toInt() }?.id
            } ?: -1
        )
    }

    override fun getChipText(itemModel: FeeWaiverEnum): String {
        // A constant whose value is 50 is labelled "50%".
        return "${itemModel.value}%"
    }

    override fun updateSearchQueryModel() {
        searchQueryModel?.let {
            // Stores the enum's value, not its id, which is why getCheckedIds maps values back to
            // ids. With no selection it stores null.
            it.dldFeeWaiver =
                (selectionAdapter.getSelectedItem() as? FeeWaiverEnum)?.value
        }
    }

    @get:StringRes
    override val filterNameRes: Int
        get() = R.string.lbl_dld_fee_waiver

    override fun resetFilter() {
        selectionAdapter.deSelectAll()
        searchQueryModel?.dldFeeWaiver = null
    }

}
