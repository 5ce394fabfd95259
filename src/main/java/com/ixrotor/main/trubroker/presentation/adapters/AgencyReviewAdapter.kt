/*
 * Displays agency reviews with expandable text, remembering which reviews are open so that state
 * survives view recycling. Rows are matched by externalID and redrawn when any other field
 * differs. Further pages are appended through updateItems.
 */
package com.ixrotor.main.trubroker.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.agents.AgencyReviewViewHolder
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.AgencyReview

internal class AgencyReviewAdapter : ListAdapter<AgencyReview, AgencyReviewViewHolder>(
    AsyncDifferConfig.Builder<AgencyReview>(
        object : DiffUtil.ItemCallback<AgencyReview>() {
            override fun areItemsTheSame(oldItem: AgencyReview, newItem: AgencyReview): Boolean {
                return oldItem.externalID == newItem.externalID
            }

            override fun areContentsTheSame(oldItem: AgencyReview, newItem: AgencyReview): Boolean {
                return oldItem == newItem
            }
        }
    ).build()
) {

    // Keyed by externalID rather than position, so a review keeps its expanded state when rows
    // shift or the holder is reused.
    private val expandedItems = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgencyReviewViewHolder {

        val holder = AgencyReviewViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_agency_review, parent, false))
        // Attached once per holder; the review is looked up when the toggle happens, so the
        // externalID recorded is the one currently shown.
        holder.tvReview.setExpandableTextViewListener { isOpen: Boolean ->
            if (isOpen) {
                expandedItems.add(getItem(holder.bindingAdapterPosition).externalID)
            } else {
                expandedItems.remove(getItem(holder.bindingAdapterPosition).externalID)
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: AgencyReviewViewHolder, position: Int) {
        val review = getItem(position)
        holder.bind(review, expandedItems.contains(review.externalID))
        // Only the final row hides its divider; with 5 items, position 4 gets GONE and positions 0
        // to 3 stay VISIBLE.
        holder.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    fun updateItems(items: List<AgencyReview>) {
        // Keeps the existing rows and adds the new ones after them, so the differ sees only
        // insertions for reviews whose externalIDs are new.
        submitList(ArrayList(currentList + items))
    }
}
