/*
 * Caches the text view of the row that clears selected locations, looked up once at construction.
 */
package com.talrinia.locations.ui.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrinia.locations.R

class ClearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvTitle: TextView = itemView.findViewById(R.id.clear_text_selected_locations)
}
