/*
 * Shows a list of brokers: DiffUtil treats two entries as the same broker when their externalId
 * matches, and rebinds a row only when the models are not equal. addData builds the next list from
 * the current one and submits it. onCreateViewHolder attaches every click listener once per
 * holder, and each listener finds its broker when the click happens. onBindViewHolder only passes
 * the model to the holder's bind.
 */
package com.ixrotor.main.trubroker.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.BrokerModel
import com.talrinia.browselisting.enums.AgentBadgeTypeEnum
import com.talrinia.common.util.setSafeClickListener
import app.agents.LeaderboardViewHolder

class AgentLeaderboardAdapter2(
    private val onBrokerClick: (BrokerModel) -> Unit,
    private val onTruPointsClick: (BrokerModel) -> Unit,
    private val onBadgeClick: (BrokerModel, AgentBadgeTypeEnum) -> Unit
) : ListAdapter<BrokerModel, LeaderboardViewHolder>(object : DiffUtil.ItemCallback<BrokerModel>() {
    override fun areContentsTheSame(oldItem: BrokerModel, newItem: BrokerModel): Boolean {
        return oldItem == newItem
    }

    /**
     * Because identity is the externalId alone, a broker whose other fields change is updated in
     * place rather than removed and re-inserted.
     */
    override fun areItemsTheSame(oldItem: BrokerModel, newItem: BrokerModel): Boolean {
        return oldItem.externalId == newItem.externalId
    }
}) {

    // refresh takes precedence over addOnTop; with current [A, B] and agents [C], refresh gives
    // [C], addOnTop gives [C, A, B], otherwise [A, B, C]. Entries already shown are not filtered
    // out.
    fun addData(agents: List<BrokerModel>, refresh: Boolean, addOnTop: Boolean = false) {
        if (refresh) {
            // Copying into a new ArrayList means submitList never receives the same list instance
            // it already holds, which ListAdapter would skip without diffing.
            submitList(ArrayList(agents))
        } else if (addOnTop) {
            // Add new items at the beginning
            submitList(ArrayList(agents + currentList))
        } else {
            // Add new items at the end
            submitList(ArrayList(currentList + agents))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        val holder = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_agent_leaderboard_entry, parent, false).let {
            LeaderboardViewHolder(it)
        }.apply {
            // Listeners are set once per holder and read bindingAdapterPosition at click time, so
            // recycled holders report the broker they currently show; a click while the holder has
            // no position is ignored.
            fun onCurrentBroker(action: (BrokerModel) -> Unit) {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    action(getItem(bindingAdapterPosition))
                }
            }
            clItem.setSafeClickListener { onCurrentBroker(onBrokerClick) }
            tvTruPoints.setSafeClickListener { onCurrentBroker(onTruPointsClick) }
            // Badge views are nullable, so a layout without a badge just gets no listener; the
            // compact and Full variants report the same badge type.
            truBrokerBadge?.setSafeClickListener {
                onCurrentBroker { onBadgeClick(it, AgentBadgeTypeEnum.TRU_BROKER) }
            }
            qualityListerBadge?.setSafeClickListener {
                onCurrentBroker { onBadgeClick(it, AgentBadgeTypeEnum.QUALITY_LISTER) }
            }
            qualityListerBadgeFull?.setSafeClickListener {
                onCurrentBroker { onBadgeClick(it, AgentBadgeTypeEnum.QUALITY_LISTER) }
            }
            responsiveBrokerBadge?.setSafeClickListener {
                onCurrentBroker { onBadgeClick(it, AgentBadgeTypeEnum.RESPONSIVE_BROKER) }
            }
            responsiveBrokerBadgeFull?.setSafeClickListener {
                onCurrentBroker { onBadgeClick(it, AgentBadgeTypeEnum.RESPONSIVE_BROKER) }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
