/*
 * Shows agent reviews, growing the list through updateItems and remembering which reviews the user
 * expanded. The text view's listener, set in onCreateViewHolder, fills expandedItems, and
 * onBindViewHolder reads it. As a result, an expanded review stays expanded after its holder is
 * recycled. The last row hides its divider.
 */
package com.ixrotor.main.trubroker.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.AgentReview
import app.agents.ReviewViewHolder

class ReviewAdapter : ListAdapter<AgentReview, ReviewViewHolder>(
    AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<AgentReview>() {
        override fun areContentsTheSame(oldItem: AgentReview, newItem: AgentReview): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: AgentReview, newItem: AgentReview): Boolean {
            return oldItem.externalID == newItem.externalID
        }
    }).build()) {

    // Holds the externalIDs of expanded reviews; bind only checks membership.
    private val expandedItems = ArrayList<String>()

    fun updateItems(items: List<AgentReview>) {
        // Always appends to what is shown; a review passed twice appears twice.
        submitList(ArrayList(currentList.plus(items)))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        return LayoutInflater.from(parent.context).inflate(R.layout.view_holder_agent_review, parent, false).let {
            ReviewViewHolder(it)
        }.apply {
            // Remember which reviews are expanded so rebinding keeps their state
            tvReview.setExpandableTextViewListener {
                // Position is read when the callback fires, so the ID recorded belongs to the
                // review the holder shows at that moment.
                if (it) expandedItems.add(getItem(bindingAdapterPosition).externalID) else expandedItems.remove(getItem(bindingAdapterPosition).externalID)
            }
        }
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val review = getItem(position)
        holder.bind(review, expandedItems.contains(review.externalID))
        // For example, with 5 reviews only position 4 hides its divider.
        holder.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }
}
