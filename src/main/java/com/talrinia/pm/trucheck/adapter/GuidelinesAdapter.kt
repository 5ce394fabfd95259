/*
 * Recycler adapter that shows a fixed array of guideline strings, one per row, inflating each row
 * through its view binding and setting the row's text to the string at that position.
 */
package com.talrinia.pm.trucheck.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.pm.databinding.RowItemGuidelineBinding

class GuidelinesAdapter(private val guidelines: Array<String>) : RecyclerView.Adapter<GuidelinesAdapter.GuidelineViewHolder>() {

    override fun getItemCount(): Int = guidelines.size

    override fun onBindViewHolder(holder: GuidelineViewHolder, position: Int) {
        val guideline = guidelines[position]
        holder.binding.txtGuideline.text = guideline
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuidelineViewHolder {
        val binding = RowItemGuidelineBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GuidelineViewHolder(binding)
    }

    /**
     * The holder keeps the binding, so each bind sets the text without looking up views.
     */
    inner class GuidelineViewHolder(val binding: RowItemGuidelineBinding) : RecyclerView.ViewHolder(binding.root)
}
