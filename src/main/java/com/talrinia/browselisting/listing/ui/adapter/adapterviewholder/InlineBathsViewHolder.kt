/*
 * Drives the baths row of the inline filters: it points the shared bed and baths base at its own
 * RecyclerView, offers the options from Configuration.bathList, and writes the selection into the
 * search query model as a string list under the name "baths".
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.InlineFiltersCallback
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Configuration

class InlineBathsViewHolder(itemView: View, inlinecallback : InlineFiltersCallback, val propertySearchQueryModel: PropertySearchQueryModel) : InlineBedBathsViewHolderBase(itemView, inlinecallback, propertySearchQueryModel) {

    init {
        // The list view is assigned before setAdapter is called so the adapter attaches to this
        // row's RecyclerView.
        recyclerView = itemView.findViewById<RecyclerView>(R.id.recycler_baths)
        setAdapter()
    }

    override fun getKeyValueModelList(): List<KeyValueModel<*>> {
        return Configuration.bathList
    }

    override fun updatePropertySearchQueryModel() {
        propertySearchQueryModel.setBaths(convertSelectedListToStringList())
    }

    override fun getFilterName(): String {
        return "baths"
    }
}
