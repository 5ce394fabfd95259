/*
 * Furnishing filter row built on the single-select holder for FurnishingStatus. Binding passes the
 * enum list and the current selection's id to the adapter. Rows show each entry's displayText
 * resource, and apply stores the selected entry's furnishingStatus in the query model.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.View
import com.talrinia.browselisting.listing.interfaces.InlineFiltersCallback
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.model.PropertySearchQueryModel

class InlineFurnishingViewHolder(
    itemView: View,
    inlineCallback: InlineFiltersCallback,
    private val propertySearchQueryModel: PropertySearchQueryModel
) : InlineSingleSelectViewHolder<FurnishingStatus>(
    itemView,
    inlineCallback,
    propertySearchQueryModel,
    FurnishingStatus::class.java
) {
    override fun <T> bindData(dataList: List<T>) {
        selectionAdapter.setData(
            listOf(selectedItem?.id ?: -1),
            dataList as List<FurnishingStatus>
        )
        logImpressionEvent()
    }

    override fun getFilterValueStr(): String {
        // Reads the field that updatePropertySearchQueryModel writes, so the callback's value
        // string agrees with the model.
        return selectionAdapter.selectedItem.furnishingStatus
    }

    override fun getRowText(itemModel: SelectionAdapter.ItemSelectionModel<*>): String {
        return itemView.resources.getString((itemModel.model as FurnishingStatus).displayText)
    }

    override fun updatePropertySearchQueryModel() {
        propertySearchQueryModel.furnishingStatus =
            selectionAdapter.selectedItem.furnishingStatus
    }

    override fun getFilterName(): String {
        return "furnishing"
    }
}
