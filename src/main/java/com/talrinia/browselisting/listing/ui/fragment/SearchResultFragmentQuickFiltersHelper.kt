/*
 * Connects ShowHideOnScrollHelper's scroll-driven hide and show hooks to the visibility of one
 * filter view.
 */
package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.util.ShowHideOnScrollHelper

internal class SearchResultFragmentQuickFiltersHelper(
    private val tvFilters: View?,
    recyclerView: RecyclerView,
    isVisible: Boolean
) : ShowHideOnScrollHelper(recyclerView, isVisible) {
    override fun hide() {
        // Visibility is written only when it would change; a null view turns both hooks into
        // no-ops.
        if (tvFilters == null || tvFilters.visibility != View.GONE) {
            tvFilters?.visibility = View.GONE
        }
    }

    override fun show() {
        if (tvFilters == null || tvFilters.visibility != View.VISIBLE) {
            tvFilters?.visibility = View.VISIBLE
        }
    }
}
