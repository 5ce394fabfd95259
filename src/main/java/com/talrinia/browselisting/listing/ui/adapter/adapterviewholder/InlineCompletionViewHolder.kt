/*
 * Completion-status filter row built on the single-select holder for CompletionStatusEnum. Binding
 * hands the enum list to the adapter together with the current selection's id. Each row shows the
 * enum's displayText resource, and apply writes the selected enum's value into completionStatus.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.View
import com.talrinia.browselisting.listing.interfaces.InlineFiltersCallback
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.model.PropertySearchQueryModel

class InlineCompletionViewHolder(
    itemView: View,
    inlineCallback: InlineFiltersCallback,
    private val propertySearchQueryModel: PropertySearchQueryModel
) : InlineSingleSelectViewHolder<CompletionStatusEnum>(
    itemView,
    inlineCallback,
    propertySearchQueryModel,
    CompletionStatusEnum::class.java
) {
    override fun <T> bindData(dataList: List<T>) {
        selectionAdapter.setData(
            listOf(selectedItem?.id ?: -1),
            dataList as List<CompletionStatusEnum>
        )
        logImpressionEvent()
    }

    override fun getFilterValueStr(): String {
        // Reads the same field that updatePropertySearchQueryModel writes, so the value string
        // sent to the callback matches what was stored in the model.
        return selectionAdapter.selectedItem.value
    }

    override fun getRowText(itemModel: SelectionAdapter.ItemSelectionModel<*>): String {
        return itemView.resources.getString((itemModel.model as CompletionStatusEnum).displayText)
    }

    override fun updatePropertySearchQueryModel() {
        propertySearchQueryModel.completionStatus = selectionAdapter.selectedItem.value
    }

    override fun getFilterName(): String {
        return "completion"
    }
}
