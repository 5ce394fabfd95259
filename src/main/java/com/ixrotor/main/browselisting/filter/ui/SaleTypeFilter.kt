/*
 * Chip filter for choosing one sale type. It keeps the query model's saleType string in step with
 * the chip selection by storing the enum name, and it falls back to ALL whenever nothing is set or
 * selected.
 */
package com.ixrotor.main.browselisting.filter.ui

import android.content.Context
import android.view.ViewGroup
import com.bayut.bayuteg.R
import com.talrinia.browselisting.filter.ui.AsyncSelectChipFilter
import com.talrinia.common.filter.enums.SaleTypeEnum
import com.talrinia.common.model.PropertySearchQueryModel

class SaleTypeFilter(
    context: Context,
    parent: ViewGroup,
    model: PropertySearchQueryModel?,
    onFilterUpdated: (PropertySearchQueryModel) -> Unit,
) : AsyncSelectChipFilter<SaleTypeEnum>(
    context,
    parent,
    model,
    onFilterUpdated,
    SaleTypeEnum::class.java,
    SaleTypeEnum.values().toList()
) {

    override var defaultSelectionPosition = SaleTypeEnum.ALL.ordinal

    override fun getChipText(itemModel: SaleTypeEnum) = context.getString(itemModel.nameStrRes)

    override val filterNameRes = R.string.lbl_sale_type

    /**
     * Maps the stored name back to its enum id. A null saleType gives ALL, and a name that matches
     * no constant makes valueOf throw.
     */
    override fun getCheckedIds() =
        listOf(searchQueryModel?.saleType?.let { SaleTypeEnum.valueOf(it) }?.id
            ?: SaleTypeEnum.ALL.id)

    override fun updateSearchQueryModel() {
        searchQueryModel?.saleType =
            (selectionAdapter.getSelectedItem() as SaleTypeEnum?)?.name
                ?: SaleTypeEnum.ALL.name
    }

    /**
     * Replaces the chip items while keeping the query's current sale type checked.
     */
    fun updateSaleTypeItems(saleTypeValues: List<SaleTypeEnum>) {
        selectionAdapter.setData(getCheckedIds(), saleTypeValues)
        selectionAdapter.notifyDataSetChanged()
    }

    override fun resetFilter() {
        selectionAdapter.deSelectAll()
        searchQueryModel?.saleType = SaleTypeEnum.ALL.name
    }

}
