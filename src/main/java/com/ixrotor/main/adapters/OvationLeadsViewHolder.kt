/*
 * Holds a lead row's five TextViews, looked up once when the holder is created. Each bind writes
 * one OvationLeadsItem field into each view as a labeled line of text.
 */
package com.ixrotor.main.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.talrinia.recommenderovation.ovations.models.OvationLeadsItem

class OvationLeadsViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * All five ids must exist in the inflated row, because a missing view would fail at
     * construction when assigned to a non-null TextView.
     */
    private val tvExternalId: TextView = itemView.findViewById(R.id.tv_external_id)
    private val tvAdSourceId: TextView = itemView.findViewById(R.id.tv_ad_source_id)
    private val tvProductId: TextView = itemView.findViewById(R.id.tv_ad_product_id)
    private val tvAgencyExternalId: TextView = itemView.findViewById(R.id.tv_agency_external_id)
    private val tvTraceId: TextView = itemView.findViewById(R.id.tv_trace_id)

    /**
     * Values pass through string templates, so a null field shows as the word null after its
     * label.
     */
    fun bind(data : OvationLeadsItem) {
        tvExternalId.text = "AdExternalId: ${data.adExternalId}"
        tvAdSourceId.text = "AdSourceId: ${data.adSourceId}"
        tvProductId.text = "AdProduct: ${data.adProduct}"
        tvAgencyExternalId.text = "AgencyExternalId: ${data.agencyExternalId}"
        tvTraceId.text = "TraceId: ${data.traceId}"
    }

}
