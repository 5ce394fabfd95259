/*
 * Saved-search row holder that adds a delete control and a detail-cell container, found by id and
 * null when missing from the layout.
 */
package com.ixrotor.main.browselisting.ui.viewholders

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bayut.bayuteg.R
import com.talrinia.browselisting.ui.viewholders.SavedSearchBaseHolder

class SavedSearchDeleteViewHolder(itemView: View) : SavedSearchBaseHolder(itemView) {
    var tvDelete: TextView? = itemView.findViewById(R.id.delete_ib)
    var llCell: LinearLayout? = itemView.findViewById(R.id.ll_detail_views)
}
