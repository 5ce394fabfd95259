/*
 * Backs a multi-select filter row of checkbox options shown in a nested RecyclerView. setAdapter
 * wires the shared SelectionAdapter so that each checkbox click goes to the adapter, and each
 * selection change rebuilds selectedList and shows the update button only while something is
 * selected. Subclasses must assign recyclerView before calling setAdapter. bindData fills the
 * adapter with the subclass's options whose keys match the given data, passing along the ids in
 * selectedList. On apply, selectedList is read either as comma-joined keys or as one display
 * string per item.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.InlineFiltersCallback
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.StringUtils
import java.util.ArrayList

abstract class InlineBedBathsViewHolderBase(
    itemView: View,
    inlineCallback: InlineFiltersCallback,
    propertySearchQueryModel: PropertySearchQueryModel
) : InlineFilterViewHolderBase(itemView, inlineCallback, propertySearchQueryModel) {
    protected lateinit var recyclerView: RecyclerView

    /**
     * Mirrors the adapter's checked items and is cleared and refilled in onItemSelected, so it
     * never keeps entries the adapter has unchecked.
     */
    protected var selectedList: ArrayList<KeyValueModel<*>> = arrayListOf()
    protected val selectionAdapter: SelectionAdapter<KeyValueModel<*>> = SelectionAdapter(
        KeyValueModel::class.java,
        itemView.context,
        R.layout.row_inline_item_revision1
    )

    fun bindData(data: List<String>) {
        // An empty list leaves the adapter's rows as they were, but the impression is still
        // logged.
        if (data.isNotEmpty()) {
            selectionAdapter.setData(selectedList.map { it.id },
                getKeyValueModelList().filter { (it.key in data) })
        }
        logImpressionEvent()
    }

    abstract fun getKeyValueModelList(): List<KeyValueModel<*>>

    /**
     * Options with a plus in their text yield that text and others yield their key: a value whose
     * resolved string is "10+" gives "10+", while one that resolves to text without a plus gives
     * the model's key.
     */
    fun convertSelectedListToStringList(): List<String> {
        return selectedList.mapTo(mutableListOf()) {
            if (it.value is Int && StringUtils.getStringFromId(
                    itemView.context,
                    it.value as Int
                ).contains("+")
            ) {
                StringUtils.getStringFromId(itemView.context, it.value as Int)
            } else if (it.value.toString().contains("+")) {
                it.value as String
            } else {
                it.key
            }
        }
    }

    override fun getFilterValueStr(): String {
        // Always uses keys, even for options with a plus in their text; selected keys "1" and "2"
        // give "1,2", and no selection gives an empty string.
        return selectedList.joinToString(",") { it.key }
    }

    protected fun setAdapter() {
        selectionAdapter.setMultiSelection(true)
        selectionAdapter.setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
            override fun onBindViewHolder(
                holder: SelectionAdapter.ViewHolder,
                i: Int,
                itemModel: SelectionAdapter.ItemSelectionModel<*>
            ) {
                val checkBox = holder.view.findViewById<CheckBox>(R.id.inline_cb)
                checkBox.isChecked = itemModel.isChecked
                changeTextAppearanceOnSelect(itemModel.isChecked, checkBox)

                checkBox.text =
                    StringUtils.getStringFromId(
                        itemView.context,
                        ((itemModel.model as KeyValueModel<*>).value as Int)
                    )
                checkBox.setOnClickListener {
                    selectionAdapter.clickAction(i)
                }
            }

            override fun onItemSelected(i: Int) {
                selectedList.clear()
                @Suppress("UNCHECKED_CAST")
                selectedList.addAll(selectionAdapter.selectedItems as List<KeyValueModel<*>>)
                handleButtonVisibility(selectedList.isNotEmpty())
            }
        })

        recyclerView.adapter = selectionAdapter
        // Posted so the scroll runs after the newly attached adapter has been laid out, leaving
        // the list at its first item.
        recyclerView.post { recyclerView.scrollToPosition(0) }
    }
}
