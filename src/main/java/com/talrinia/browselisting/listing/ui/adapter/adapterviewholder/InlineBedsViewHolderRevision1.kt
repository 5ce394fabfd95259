/*
 * Beds filter row that offers the options from Configuration.bedList in the recycler_beds list and
 * writes the chosen ones into the query model's beds field on apply.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.View
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.InlineFiltersCallback
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Configuration

class InlineBedsViewHolderRevision1(
    itemView: View,
    inlinecallback: InlineFiltersCallback,
    val propertySearchQueryModel: PropertySearchQueryModel
) : InlineBedBathsViewHolderBase(
    itemView,
    inlinecallback,
    propertySearchQueryModel
) {
    init {
        // Assigned before setAdapter runs, because setAdapter reads the lateinit recyclerView.
        recyclerView = itemView.findViewById(R.id.recycler_beds)

        setAdapter()
    }

    override fun getKeyValueModelList(): List<KeyValueModel<*>> {
        return Configuration.bedList
    }

    override fun updatePropertySearchQueryModel() {
        // Options with a plus in their text are stored as that text, and all others are stored by
        // key.
        propertySearchQueryModel.beds = convertSelectedListToStringList()
    }

    override fun getFilterName(): String {
        return "beds"
    }
}
