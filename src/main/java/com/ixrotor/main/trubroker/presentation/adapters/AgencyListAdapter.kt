/*
 * Shows agency models in a RecyclerView, where the diff matches rows by externalId and rebinds a
 * row only when its model is no longer equal. Callers load data through addData, and a tap on any
 * row passes that row's model and its position to onClick.
 */
package com.ixrotor.main.trubroker.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.agents.AgencyViewHolder
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.AgencyModel
import com.talrinia.common.util.setSafeClickListener

class AgencyListAdapter(
    val onClick: (AgencyModel, Int) -> Unit
) : ListAdapter<AgencyModel, AgencyViewHolder>(object : DiffUtil.ItemCallback<AgencyModel>() {
    override
    fun areItemsTheSame(oldItem: AgencyModel, newItem: AgencyModel): Boolean {
        return oldItem.externalId == newItem.externalId
    }

    override
    fun areContentsTheSame(oldItem: AgencyModel, newItem: AgencyModel): Boolean = oldItem == newItem
}) {

    fun addData(agencies: List<AgencyModel>, replace: Boolean) {
        // Both branches submit a new ArrayList, because AsyncListDiffer ignores a list that is the
        // same instance as the current one. Appending 5 agencies to 10 shown gives 15 rows, and
        // the first 10 are kept because their ids match.
        if(replace) submitList(ArrayList(agencies))
        else {
            submitList(ArrayList(this.currentList + agencies))
        }
    }

    override fun onBindViewHolder(holder: AgencyViewHolder, position: Int) {
        getItem(position).let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgencyViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_tru_broker_agency, parent, false)
        return AgencyViewHolder(view).apply {
            // The listener is set once per holder, so it reads bindingAdapterPosition when the tap
            // happens to find the row the holder shows at that moment.
            itemView.setSafeClickListener {
                onClick(getItem(bindingAdapterPosition), bindingAdapterPosition)
            }
        }
    }
}
