package com.talrinia.locations.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.model.CommuteLocationInfo
import com.talrinia.locations.databinding.ViewHolderAddCommuteLocationBinding

/**
 * Lists the commute location suggestions; a tap on a row is passed to the click listener with
 * the row's location.
 */
class AddCommuteLocationAdapter(
    private var commuteLocations: List<CommuteLocationInfo>,
    private val commuteClickListener: CommuteLocationClickListener
) : RecyclerView.Adapter<AddCommuteLocationAdapter.CommuteLocationViewHolder>() {

    interface CommuteLocationClickListener {
        fun onCommuteLocationClick(commuteLocationInfo: CommuteLocationInfo)
    }

    class CommuteLocationViewHolder(val binding: ViewHolderAddCommuteLocationBinding) :
        RecyclerView.ViewHolder(binding.root)

    /** Replaces all rows; an empty list clears the suggestions. */
    fun updateItems(items: List<CommuteLocationInfo>) {
        commuteLocations = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = commuteLocations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommuteLocationViewHolder {
        return CommuteLocationViewHolder(
            ViewHolderAddCommuteLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: CommuteLocationViewHolder, position: Int) {
        val commuteLocationInfo = commuteLocations[position]
        holder.binding.setCommuteLocationInfo(commuteLocationInfo)
        holder.binding.setCommuteClickListener(commuteClickListener)
        holder.binding.root.setOnClickListener { commuteClickListener.onCommuteLocationClick(commuteLocationInfo) }
        holder.binding.executePendingBindings()
    }
}
