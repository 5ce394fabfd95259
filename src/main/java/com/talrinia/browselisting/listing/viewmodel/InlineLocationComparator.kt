/*
 * Sorts LocationInfo items by their position in the view model's inline location filter data.
 */
package com.talrinia.browselisting.listing.viewmodel

import com.talrinia.common.model.LocationInfo

class InlineLocationComparator(private val base: SearchResultsViewModelBase) :
    java.util.Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int = (o1 as LocationInfo).run {
        val indexOf1 = base.inlineLocationsFiltersModelRevision1.data.indexOf(this)
        val indexOf2 = base.inlineLocationsFiltersModelRevision1.data.indexOf(o2 as LocationInfo)
        // Items absent from that list get index -1 and so sort before all listed items.
        indexOf1 compareTo indexOf2
    }
}
