/*
 * Shows Language items in rows inflated from view_holder_language and bound by LanguageViewHolder,
 * and reports a tapped language to onItemClick. The rows are backed by a private list that
 * updateItems replaces. onItemClick is public, so other code can read the callback.
 */
package com.ixrotor.main.trubroker.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.agents.LanguageViewHolder
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.Language
import com.talrinia.common.util.setSafeClickListener

class LanguageAdapter(
    items: List<Language>,
    val onItemClick: (Language) -> Unit
) : RecyclerView.Adapter<LanguageViewHolder>() {

    /**
     * This is a copy of the constructor list. Only updateItems changes what the adapter shows.
     */
    private val data = ArrayList(items)

    override fun getItemCount() = data.size

    fun updateItems(languages: List<Language>) {
        data.clear()
        data.addAll(languages)
        // A full refresh is used, since any number of languages may have been added or removed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LanguageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_language, parent, false)
        ).apply {
            // The language is resolved from bindingAdapterPosition when the row is tapped, so the
            // callback gets whatever row the holder is showing at that moment.
            itemView.setSafeClickListener {
                onItemClick(data[bindingAdapterPosition])
            }
        }
}
