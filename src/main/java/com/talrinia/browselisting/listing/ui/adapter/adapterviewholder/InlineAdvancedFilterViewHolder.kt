/*
 * Shows the advanced-filter choices as an inline single-select row of checkable items, built on
 * InlineSingleSelectViewHolder typed to AdvancedFilterEnum. bindData gives the enum list and the
 * current selection to the shared selectionAdapter, then logs an impression. Each row bind shows
 * the enum's localized name and picks its icon from the checked state, and a tap goes back through
 * selectionAdapter.clickAction. The chosen value leaves through two hooks:
 * updatePropertySearchQueryModel writes its key into the query model, and getFilterValueStr
 * reports its eventKey.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import com.talrinia.browselisting.R
import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.browselisting.listing.interfaces.InlineFiltersCallback
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.ui.CheckableLinearLayout

class InlineAdvancedFilterViewHolder(itemView: View,
                                     inlineCallback: InlineFiltersCallback,
                                     private val propertySearchQueryModel: PropertySearchQueryModel)
    : InlineSingleSelectViewHolder<AdvancedFilterEnum>(itemView,
        inlineCallback, propertySearchQueryModel, AdvancedFilterEnum::class.java) {

    override fun getRowLayoutRes(): Int {
        return R.layout.row_inline_advanced_filter
    }

    override fun getFilterName(): String {
        return "advanced"
    }

    /**
     * i is the row position, so tapping row i asks selectionAdapter to select item i of the list
     * set in bindData.
     */
    override fun onSingleSelectAdapterBind(itemView: View,
                                           itemModel: SelectionAdapter.ItemSelectionModel<*>,
                                           i: Int) {


        val wvTypeLayout = itemView.findViewById<CheckableLinearLayout>(R.id.property_type_layout)
        val cbTypeName = itemView.findViewById<CheckBox>(R.id.property_type_cb)
        val ivIcon = itemView.findViewById<ImageView>(R.id.property_type_iv)
        cbTypeName.text = getRowText(itemModel)
        // The layout's checked state, the text style and the icon all follow itemModel.isChecked,
        // so they stay in step whenever the row is rebound.
        wvTypeLayout.isChecked = itemModel.isChecked

        changeAppearanceOnChecked(itemModel, cbTypeName, ivIcon)
        wvTypeLayout.setOnClickListener {
            selectionAdapter.clickAction(i)
        }
    }

    override fun getRowText(itemModel: SelectionAdapter.ItemSelectionModel<*>): String {
        // Casts to AdvancedFilterEnum, which matches the list type bindData passes to
        // selectionAdapter.
        return (itemModel.model as AdvancedFilterEnum).getStringName(itemView.context)
    }

    override fun updatePropertySearchQueryModel() {
        // Changes the same PropertySearchQueryModel instance given to the constructor, so the
        // selection is visible to anyone else holding that object.
        propertySearchQueryModel.advancedFilter =  selectionAdapter.selectedItem.key
    }

    override fun getFilterValueStr(): String {
        return (selectionAdapter.selectedItem as AdvancedFilterEnum).eventKey
    }

    private fun changeAppearanceOnChecked(item: SelectionAdapter.ItemSelectionModel<*>,
                                          title: CheckBox,
                                          ivIcon: ImageView) {
        changeTextAppearanceOnSelect(item.isChecked, title)
        if (item.isChecked) {
            // The checked icon comes from checkedResId and the unchecked one from resId.
            ivIcon.setImageResource((item.model as AdvancedFilterEnum).checkedResId)

        }else {
            ivIcon.setImageResource((item.model as AdvancedFilterEnum).resId)
        }
    }

    override fun <T> bindData(dataList: List<T>) {
        // Uses -1 as the selected id when selectedItem is null, then logs the impression once the
        // data is set.
        selectionAdapter.setData(listOf(selectedItem?.id ?: -1), dataList as MutableList<AdvancedFilterEnum>)
        logImpressionEvent()
    }
}
