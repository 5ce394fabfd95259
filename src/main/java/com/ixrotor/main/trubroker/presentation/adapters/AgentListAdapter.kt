/*
 * Shows broker models in a RecyclerView. Rows are matched by externalId and rebound when their
 * model is no longer equal. addData replaces the list, appends to it or prepends to it, and every
 * change goes through submitList. Each holder wires its ranking label, badges, lead buttons, story
 * chip and card once, when it is created. Each of these passes the model at the holder's current
 * position to the matching callback.
 */
package com.ixrotor.main.trubroker.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.agents.AgentViewHolder
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.BrokerModel
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.common.util.setSafeClickListener

class AgentListAdapter(
    private val isAgencyView: Boolean = false,
    private val onRankingClick: (BrokerModel) -> Unit,
    private val onTruBrokerBadgeClick: (BrokerModel) -> Unit = {},
    private val onQualityListerBadgeClick: (BrokerModel) -> Unit = {},
    private val onResponsiveBrokerBadgeClick: (BrokerModel) -> Unit = {},
    private val onStoryChipClicked: (BrokerModel) -> Unit = {},
    private val onLeadsClick: (LeadButton.LeadButtonsEnum, BrokerModel, Int) -> Unit,
    private val onClick: (BrokerModel) -> Unit,
) : ListAdapter<BrokerModel, AgentViewHolder>(object :
    DiffUtil.ItemCallback<BrokerModel>() {
    override
    fun areItemsTheSame(oldItem: BrokerModel, newItem: BrokerModel): Boolean =
        oldItem.externalId == newItem.externalId

    override
    fun areContentsTheSame(oldItem: BrokerModel, newItem: BrokerModel): Boolean =
        oldItem == newItem
}) {

    // replace takes precedence over addOnTop. Otherwise addOnTop puts the new agents before the
    // current rows, for example 3 new on top of 10 gives 13 rows with the new ones first. Every
    // branch wraps the result in a new ArrayList so the differ sees a new list instance.
    fun addData(agents: List<BrokerModel>, replace: Boolean, addOnTop:Boolean = false) {
        if(replace) submitList(ArrayList(agents))
        else{
            if(addOnTop){
                submitList(ArrayList(agents + currentList))
            }
            else
                submitList(ArrayList(this.currentList + agents))
        }
    }

    override fun onBindViewHolder(holder: AgentViewHolder, position: Int) {
        getItem(position).let {
            // The third argument is true only when the next row is highlighted and position is
            // below itemCount - 2. With 5 items, position 2 checks item 3, but positions 3 and 4
            // always get false. The short-circuit keeps getItem(position + 1) from being called
            // past the end.
            holder.bind(it, isAgencyView, position < itemCount - 2 && getItem(position + 1).isHighlighted)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgentViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_tru_broker_agent, parent, false)
        return AgentViewHolder(view).apply {
            tvRanking.setSafeClickListener { onRankingClick(getItem(bindingAdapterPosition)) }
            truBrokerBadge.setSafeClickListener { onTruBrokerBadgeClick(getItem(bindingAdapterPosition)) }
            qualityListerBadge.setSafeClickListener { onQualityListerBadgeClick(getItem(bindingAdapterPosition)) }
            responsiveBrokerBadge.setSafeClickListener { onResponsiveBrokerBadgeClick(getItem(bindingAdapterPosition)) }
            // Lead taps also pass which lead button was pressed and the position at tap time,
            // because the position is read when the tap happens rather than when the holder was
            // bound.
            truBrokerAgentLeadsView.setLeadsClickListener {
                onLeadsClick(
                    it,
                    getItem(bindingAdapterPosition),
                    bindingAdapterPosition
                )
            }
            clAgentCard.setSafeClickListener {
                onClick(getItem(bindingAdapterPosition))
            }
            llStoryChip.setSafeClickListener {
                onStoryChipClicked(getItem(bindingAdapterPosition))
            }
        }
    }
}
