/*
 * Shows leaderboard entries in a RecyclerView through a ListAdapter whose DiffUtil callback works
 * out row moves and updates when a new list is submitted. addData builds a fresh list from the
 * incoming agents and the current list, then submits it. Each view holder gets one click listener
 * when it is created. At click time that listener finds the model at the holder's current position
 * and passes it to onBrokerClick.
 */
package com.talrinia.pm.trubroker.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.util.setSafeClickListener
import com.talrinia.pm.R
import com.talrinia.pm.trubroker.domain.LeaderBoardModel
import com.talrinia.pm.trubroker.presentation.viewholder.AgentLeaderboardEntryViewHolder

class AgentLeaderboardAdapter(
    private val onBrokerClick: (LeaderBoardModel) -> Unit
) : ListAdapter<LeaderBoardModel, AgentLeaderboardEntryViewHolder>(
    object : DiffUtil.ItemCallback<LeaderBoardModel>() {
        override fun areItemsTheSame(
            oldItem: LeaderBoardModel,
            newItem: LeaderBoardModel
        ): Boolean {
            // Rows match by externalId, so an entry that keeps its externalId counts as the same
            // row and is updated or moved, not removed and re-inserted.
            return oldItem.externalId == newItem.externalId
        }

        override fun areContentsTheSame(
            oldItem: LeaderBoardModel,
            newItem: LeaderBoardModel
        ): Boolean {
            // Uses LeaderBoardModel's equals; when it reports a difference, the matched row is
            // rebound.
            return oldItem == newItem
        }

    }
) {

    // replace swaps the whole list; otherwise agents go before (toTop) or after the current items
    fun addData(agents: List<LeaderBoardModel>, replace: Boolean, toTop: Boolean = false) {
        // A new ArrayList is submitted each time because ListAdapter ignores a submit of the same
        // list instance. Example: current [A, B] and agents [C] give [C, A, B] with toTop and [A,
        // B, C] without it.
        if (replace) submitList(ArrayList(agents))
        else {
            if (toTop) submitList(ArrayList(agents.plus(currentList)))
            else submitList(ArrayList(currentList.plus(agents)))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgentLeaderboardEntryViewHolder {
        return AgentLeaderboardEntryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_agent_leaderboard_entry_item, parent, false)
        ).apply {
            // The listener is set once per holder, not on each bind, so it must read the position
            // when the click happens.
            clItem.setSafeClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION covers a click while the holder is being removed or its data is out
                // of date.
                if (position != RecyclerView.NO_POSITION) {
                    val agent = getItem(position)
                    onBrokerClick(agent)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: AgentLeaderboardEntryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
