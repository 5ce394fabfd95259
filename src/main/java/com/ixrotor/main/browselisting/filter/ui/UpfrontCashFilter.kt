/*
 * Filter section for the upfront cash range, inflated from its own layout. The info icon opens the
 * cash disclaimer sheet, and reset clears both bounds of the range in the query model.
 */
package com.ixrotor.main.browselisting.filter.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bayut.bayuteg.R
import com.talrinia.browselisting.filter.ui.AsyncFilter
import com.talrinia.common.model.PropertySearchQueryModel

class UpfrontCashFilter(
    context: Context,
    parent: ViewGroup,
    model: PropertySearchQueryModel?,
    onFilterUpdated: (PropertySearchQueryModel) -> Unit,
) : AsyncFilter(context, R.layout.filter_upfront_cash, parent, model, onFilterUpdated) {

    private lateinit var ivInfoIcon: ImageView

    override fun onInflated(view: View) {
        ivInfoIcon = view.findViewById(R.id.iv_upfront_cash_info)
        with(ivInfoIcon) {
            // Inside with, context resolves to the icon's own context, and a new dialog is built
            // on each tap.
            setOnClickListener {
                val dialog = CashDisclaimerDialog(context)
                dialog.show()
            }
        }
    }

    override fun resetFilter() {
        searchQueryModel?.upfrontCashMin = null
        searchQueryModel?.upfrontCashMax = null
    }

}
