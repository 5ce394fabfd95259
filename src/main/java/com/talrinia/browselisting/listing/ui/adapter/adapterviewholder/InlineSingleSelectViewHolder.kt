/*
 * An abstract RecyclerView view holder for inline filters that lists checkbox rows allowing one
 * choice. On construction it builds a SelectionAdapter in single-selection mode and attaches it to
 * the recycler. Each row bind goes through an overridable method using subclass-supplied text.
 * Each click routes back to the adapter, whose callback copies the selection into selectedItem and
 * toggles button visibility.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.InlineFiltersCallback
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.model.PropertySearchQueryModel

abstract class InlineSingleSelectViewHolder<T>(itemView: View, inlineCallback: InlineFiltersCallback, propertySearchQueryModel: PropertySearchQueryModel, modelClass: Class<T>) :
    InlineFilterViewHolderBase(itemView, inlineCallback, propertySearchQueryModel) {
    lateinit var selectionAdapter: SelectionAdapter<T>
    var selectedItem: T? = null
    private val chipsRecycler: RecyclerView = itemView.findViewById(R.id.recycler_single_select)
    private val modelClass: Class<T>

    init {
        // modelClass must be set before setSingleSelectAdapter runs because the adapter is built
        // from it; chipsRecycler is already found, since its initialiser precedes this init block.
        this.modelClass = modelClass
        setSingleSelectAdapter()
    }

    private fun setSingleSelectAdapter() {
        selectionAdapter = SelectionAdapter(modelClass, itemView.context, getRowLayoutRes())
        selectionAdapter.setMultiSelection(false)
        selectionAdapter.setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
            override fun onBindViewHolder(holder: SelectionAdapter.ViewHolder, position: Int, itemModel: SelectionAdapter.ItemSelectionModel<*>){
                onSingleSelectAdapterBind(holder.itemView, itemModel, position)
            }
            override fun onItemSelected(count: Int) {
                // selectedItem mirrors the adapter after every selection change, and buttons are
                // shown only while the adapter holds at least one selected item.
                selectedItem = selectionAdapter.selectedItem
                handleButtonVisibility(selectionAdapter.selectedItems.isNotEmpty())
            }

        })
        chipsRecycler.adapter = selectionAdapter
    }

    /**
     * Binds a single row's checkbox; override to customise how a row is shown.
     */
    protected open fun onSingleSelectAdapterBind(itemView: View, itemModel: SelectionAdapter.ItemSelectionModel<*>, position: Int) {

        val cb = itemView.findViewById<CheckBox>(R.id.inline_cb)
        cb.isChecked = itemModel.isChecked
        cb.text = getRowText(itemModel)
        // Row styling follows the model's checked flag, so rebinding after a selection change
        // restyles both the old and new choice.
        changeTextAppearanceOnSelect(itemModel.isChecked, cb)
        cb.setOnClickListener {

            // Clicks are passed to the adapter by position so it applies single selection and then
            // fires onItemSelected.
            selectionAdapter.clickAction(position)
        }
    }

    abstract fun <T>bindData(ocpInfoList: List<T>)

    protected open fun getRowLayoutRes(): Int {
        return R.layout.row_inline_item_revision1
    }

    abstract fun  getRowText(itemModel: SelectionAdapter.ItemSelectionModel<*>): String
}
