/*
 * Rental-frequency filter row built on the single-select holder for RentalFrequencyEnum. Binding
 * passes the enum list and the current selection's id to the adapter. Rows show each enum's value
 * as a string resource, and apply stores the selected enum's key in frequency.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.View
import com.talrinia.browselisting.listing.interfaces.InlineFiltersCallback
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.enums.RentalFrequencyEnum
import com.talrinia.common.model.PropertySearchQueryModel

class InlineFrequencyViewHolder(
    itemView: View,
    inlineCallback: InlineFiltersCallback,
    private val propertySearchQueryModel: PropertySearchQueryModel
) : InlineSingleSelectViewHolder<RentalFrequencyEnum>(
    itemView,
    inlineCallback,
    propertySearchQueryModel,
    RentalFrequencyEnum::class.java
) {
    override fun <T> bindData(dataList: List<T>) {
        selectionAdapter.setData(
            listOf(selectedItem?.id ?: -1),
            dataList as List<RentalFrequencyEnum>
        )
        logImpressionEvent()
    }

    override fun getFilterValueStr(): String {
        return selectionAdapter.selectedItem.key
    }

    override fun getRowText(itemModel: SelectionAdapter.ItemSelectionModel<*>): String {
        // The row label comes from value, while the filter string and the model field both use
        // key.
        return itemView.resources.getString((itemModel.model as RentalFrequencyEnum).value)
    }

    override fun updatePropertySearchQueryModel() {
        propertySearchQueryModel.frequency = selectionAdapter.selectedItem.key
    }

    override fun getFilterName(): String {
        return "rent_frequency"
    }
}
