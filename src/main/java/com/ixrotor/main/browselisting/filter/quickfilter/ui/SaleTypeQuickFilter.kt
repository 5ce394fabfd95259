/*
 * Sets up a bottom sheet of sale-type chips. The optional selected value becomes a one-item
 * selection list, or an empty list when absent. Each chip's label comes from the enum's string
 * resource.
 */
package com.ixrotor.main.browselisting.filter.quickfilter.ui

import android.content.Context
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.common.filter.enums.SaleTypeEnum

class SaleTypeQuickFilter(
    context: Context,
    selectedValue: Int?,
    values: List<SaleTypeEnum>,
    onApply: (Any) -> Unit,
    onReset: () -> Unit
) : QuickFilterBottomSheet<SaleTypeEnum>(
    context,
    QuickFilterEnum.FILTER_SALE_TYPE,
    SaleTypeEnum::class.java,
    onApply,
    values,
    selectedValue?.let { listOf(it) } ?: emptyList(),
    onReset = onReset
) {
    override var defaultSelectionPosition: Int = SaleTypeEnum.ALL.ordinal

    override fun getChipText(itemModel: SaleTypeEnum): String {
        // getString resolves nameStrRes through the sheet's context, so labels follow the device
        // locale.
        return context.getString(itemModel.nameStrRes)
    }

}
