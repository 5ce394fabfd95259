/*
 * Inflates the developer filter layout and binds nothing from it. Its only behaviour is reset,
 * which gives the query a new, empty developer list.
 */
package com.ixrotor.main.browselisting.filter.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bayut.bayuteg.R
import com.talrinia.browselisting.filter.ui.AsyncFilter
import com.talrinia.common.model.PropertySearchQueryModel

class DeveloperFilter(
    context: Context, parent: ViewGroup, searchQueryModel: PropertySearchQueryModel?,
    onFilterUpdated: (PropertySearchQueryModel) -> Unit
) : AsyncFilter(
    context, R.layout.filter_developer, parent,
    searchQueryModel, onFilterUpdated
) {

    override fun onInflated(view: View) {
    }

    override fun resetFilter() {
        searchQueryModel?.developers = ArrayList()
    }

}
