/*
 * Shows a detail row's visible chips in a horizontal list and passes the tapped chip's type to an
 * optional listener. The adapter is attached once at creation. bind only feeds the adapter while
 * isChanged is true, clearing it so a repeat bind of the same model does nothing.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.enums.PropertyDetailChipEnum
import com.talrinia.browselisting.detail.model.PropertyDetailChip
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailChipsAdapter
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase

class PropertyDetailChipsViewHolder(view: View, private val listener: DetailChipsClickListener?):
    PropertyDetailViewHolderBase(view) {

    private val rvChips: RecyclerView = view.findViewById(R.id.rv_chips)
    private val propertyDetailChipsAdapter = PropertyDetailChipsAdapter(arrayListOf(), ::onChipItemClicked)

    init {
        rvChips.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        rvChips.adapter = propertyDetailChipsAdapter
    }

    fun bind(chipsUiModel: ChipsUiModel) {
        if (chipsUiModel.isChanged) {
            chipsUiModel.isChanged = false
            // Chips whose isVisible is false never reach the adapter.
            propertyDetailChipsAdapter.addChips(chipsUiModel.items.filter { it.isVisible })
            propertyDetailChipsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Given to the adapter as a function reference; with a null listener a tap is dropped.
     */
    private fun onChipItemClicked(type: PropertyDetailChipEnum) {
        listener?.onChipClicked(type)
    }

    interface DetailChipsClickListener {

        fun onChipClicked(type: PropertyDetailChipEnum)
    }

    data class ChipsUiModel(val items: List<PropertyDetailChip>) {
        var isChanged: Boolean = true
    }
}
