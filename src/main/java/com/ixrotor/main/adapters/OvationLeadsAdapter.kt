/*
 * Lists OvationLeadsItem records, one OvationLeadsViewHolder per entry. The row layout is inflated
 * in onCreateViewHolder, and the holder's bind writes the text for each position.
 */
package com.ixrotor.main.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.talrinia.recommenderovation.ovations.models.OvationLeadsItem

class OvationLeadsAdapter(
    private var dataList : List<OvationLeadsItem>
) : RecyclerView.Adapter<OvationLeadsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OvationLeadsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ovation_leads_item_layout, parent, false)
        return OvationLeadsViewHolder(view)
    }

    override fun getItemCount(): Int {
       return dataList.size
    }

    /**
     * Replaces the list reference and redraws every row; the caller's list is kept as given, so
     * later edits to it show only after another notify.
     */
    fun updateListItems(list: List<OvationLeadsItem>) {
        dataList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OvationLeadsViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

}
