/*
 * Holds the single location text view of a project-header row and fills it with a localized
 * sentence.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R

/**
 * ViewHolder for the project header item, showing the projects' location.
 */
class ProjectHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val tvProjectLocation: TextView = view.findViewById(R.id.tv_project_location)

    fun bind(location: String) {
        // The location is inserted as the format argument of the off_plan_projects_in string
        // resource.
        tvProjectLocation.text = itemView.context.getString(R.string.off_plan_projects_in, location)
    }
}
