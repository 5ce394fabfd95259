/*
 * Shows a fixed list of available units in a RecyclerView, with one PropertyTypeViewHolder per row
 * inflated from view_holder_available_unit. The list is set once in the constructor and the
 * adapter has no update method, so a new list needs a new adapter.
 */
package com.ixrotor.main.projects.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.projects.ui.viewholder.PropertyTypeViewHolder
import app.listing.AvailableUnit

class AvailableUnitsAdapter(
    val items: List<AvailableUnit>,
    private val onFloorPlanClicked: (List<String>) -> Unit
) : RecyclerView.Adapter<PropertyTypeViewHolder>() {

    override fun getItemCount(): Int =  items.size

    override fun onBindViewHolder(holder: PropertyTypeViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyTypeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_available_unit, parent, false)

        // Every holder gets the same floor plan callback.
        return PropertyTypeViewHolder(view, onFloorPlanClicked)
    }
}
