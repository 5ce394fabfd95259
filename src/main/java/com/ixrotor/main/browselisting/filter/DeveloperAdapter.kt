/*
 * Binds each Developer in the list to a row inflated from row_developer_item and shows its name. A
 * tap on a row looks up the developer at the holder's current position and passes that developer's
 * name to onDeveloperClick. The holder is an inner class so that its click listener can reach both
 * the adapter's list and the callback.
 */
package com.ixrotor.main.browselisting.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.talrinia.common.filter.model.Developer

class DeveloperAdapter(private val developerList: ArrayList<Developer>,
                       val onDeveloperClick: (id: String) -> Unit) : RecyclerView.Adapter<DeveloperAdapter.DeveloperViewHolder>() {
    override fun getItemCount(): Int {
        return developerList.size
    }

    override fun onBindViewHolder(holder: DeveloperAdapter.DeveloperViewHolder, position: Int) {
        holder.bindData(developerList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeveloperViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // still passed so the row's layout params are resolved.
        return DeveloperViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_developer_item,parent,false))
    }

    inner class DeveloperViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvName = itemView.findViewById<TextView>(R.id.tv_developer_name)

        init {
            itemView.setOnClickListener {
                // The position is read when the tap happens rather than captured at bind time, so
                // a recycled holder reports the row it currently shows.
                onDeveloperClick(developerList[absoluteAdapterPosition].name)
            }
        }

        fun bindData(item: Developer) {
            // findViewById returns null when the row layout has no view with this id; in that case
            // the name is simply not set.
            if (tvName != null) {
                tvName.text = item.name
            }
        }

    }

}
