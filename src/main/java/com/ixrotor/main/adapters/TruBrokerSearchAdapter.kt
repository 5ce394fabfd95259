/*
 * Shows a mixed list of location, broker and agency search results in one RecyclerView. Callers
 * hand the full list to addData, ListAdapter diffs it against the previous list with the callback
 * below, and getItemViewType maps each item's class to a type constant. onCreateViewHolder
 * inflates the matching row and wires its click, which reads the item at the holder's current
 * position and forwards it to AdapterListener; onBindViewHolder then casts the item and fills the
 * row. Items of any other class make the type lookup throw, so the list may hold only these three
 * kinds.
 */
package com.ixrotor.main.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.util.setSafeClickListener

class TruBrokerSearchAdapter(
    private val listener: AdapterListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<Any>() {
    /**
     * Identity is the class plus its id, so a broker and an agency with the same externalId still
     * count as different items; any other class is never matched.
     */
    override fun areItemsTheSame(
        oldItem: Any, newItem: Any
    ): Boolean {
        return when {
            oldItem::class.java != newItem::class.java -> false
            oldItem is LocationInfo -> oldItem.locationId == (newItem as? LocationInfo)?.locationId
            oldItem is TruBrokerListingModel.BrokerModel -> oldItem.externalId == (newItem as? TruBrokerListingModel.BrokerModel)?.externalId
            oldItem is TruBrokerListingModel.AgencyModel -> oldItem.externalId == (newItem as? TruBrokerListingModel.AgencyModel)?.externalId
            else -> false
        }
    }

    /**
     * Only the displayed title or name is compared, so a change to other fields, such as
     * agencyName or isTruBroker, while the name stays the same does not rebind the row.
     */
    override fun areContentsTheSame(
        oldItem: Any, newItem: Any
    ): Boolean {
        return when {
            oldItem::class.java != newItem::class.java -> false
            oldItem is LocationInfo -> oldItem.titleLang1 == (newItem as? LocationInfo)?.titleLang1
            oldItem is TruBrokerListingModel.BrokerModel -> oldItem.name == (newItem as? TruBrokerListingModel.BrokerModel)?.name
            oldItem is TruBrokerListingModel.AgencyModel -> oldItem.name == (newItem as? TruBrokerListingModel.AgencyModel)?.name
            else -> false
        }
    }
}) {

    // The type values only need to be distinct; they are used solely between getItemViewType and
    // onCreateViewHolder.
    companion object {

        private const val TYPE_LOCATION = 1
        private const val TYPE_AGENT = 2
        private const val TYPE_AGENCY = 3
    }

    // Replaces the whole list rather than appending to it, and the diff runs off the main thread
    // before the rows update.
    fun addData(newData: List<Any>) {
        submitList(newData)
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is LocationInfo             -> TYPE_LOCATION
        is TruBrokerListingModel.BrokerModel -> TYPE_AGENT
        is TruBrokerListingModel.AgencyModel -> TYPE_AGENCY
        else -> throw IllegalArgumentException("Unknown item type at position $position")
    }

    // The casts hold because each holder class is only created for its matching type constant; a
    // holder of any other class is left unbound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LocationViewHolder -> holder.bind(getItem(position) as LocationInfo)
            is AgentViewHolder    -> holder.bind(getItem(position) as TruBrokerListingModel.BrokerModel)
            is AgencyViewHolder   -> holder.bind(getItem(position) as TruBrokerListingModel.AgencyModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_LOCATION -> LocationViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.agent_home_tab_location_row, parent, false
            )
        ).apply {
            itemView.setSafeClickListener {
                // The position is read at click time, not captured at creation, so the click
                // reports the item now shown; NO_POSITION occurs while the row is being removed or
                // a layout update is pending, and such clicks are dropped.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                    listener.onLocationClick(getItem(it) as LocationInfo)
                }
            }
        }

        TYPE_AGENT -> AgentViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.agent_home_tab_agent_row, parent, false
            )
        ).apply {
            itemView.setSafeClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                    listener.onAgentClick(getItem(it) as TruBrokerListingModel.BrokerModel)
                }
            }
        }

        TYPE_AGENCY -> AgencyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.tru_broker_agency_search_row, parent, false
            )
        ).apply {
            itemView.setSafeClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                    listener.onAgencyClick(getItem(it) as TruBrokerListingModel.AgencyModel)
                }
            }
        }

        else          -> throw IllegalArgumentException("Invalid view type")
    }

    interface AdapterListener {
        fun onAgentClick(broker: TruBrokerListingModel.BrokerModel)
        fun onAgencyClick(agency: TruBrokerListingModel.AgencyModel)
        fun onLocationClick(item: LocationInfo)
    }

    // Views are looked up once when the holder is created and reused on every bind.
    inner class AgentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val truBrokerBadge: ImageView = itemView.findViewById(R.id.iv_tru_broker_badge)
        private val agentName: TextView = itemView.findViewById(R.id.tv_agent_name)
        private val agencyTitle: TextView = itemView.findViewById(R.id.tv_agency_name)

        fun bind(agent: TruBrokerListingModel.BrokerModel) {
            agentName.text = agent.name
            agencyTitle.text = agent.agencyName
            // GONE rather than INVISIBLE, so the badge takes no space when isTruBroker is false.
            truBrokerBadge.visibility =
                if (agent.isTruBroker) View.VISIBLE else View.GONE
        }
    }

    inner class AgencyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val agencyName: TextView = itemView.findViewById(R.id.tv_agency_name)
        private val agencyLocationName: TextView = itemView.findViewById(R.id.tv_agency_location)

        fun bind(agency: TruBrokerListingModel.AgencyModel) {
            agencyName.text = agency.name
            agencyLocationName.text = agency.location
        }
    }

    inner class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This id comes from the com.talrinia.pm resource package while the other rows use the app's
         * own R.
         */
        private val locationTitle: TextView = itemView.findViewById(com.talrinia.pm.R.id.title_loc_tv)
        private val parentLocationTitle: TextView = itemView.findViewById(R.id.parent_title_loc_tv)

        /**
         * For a breadcrumb of "A,B,C,D" the split gives four entries, dropping the first and
         * taking two leaves B and C, shown as "B, C"; with only one entry the parent line is
         * empty, and spaces after commas in the source are kept.
         */
        fun bind(location: LocationInfo) {
            locationTitle.text = location.titleLang1
            // Shows the next two breadcrumb entries after the location itself
            parentLocationTitle.text = location.locationBreadCrumbMapLang1.split(",")
                .drop(1)
                .take(2)
                .joinToString()
        }
    }
}
