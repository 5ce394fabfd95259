/*
 * Shows up to 20 agencies or agents from a shared list, drawing each either as a seller row or,
 * when its externalID is marked selected, as an empty placeholder row. Selection lives in
 * selectedItems keyed by externalID; addItems replaces the list and reapplies the preselected ids,
 * while itemSelected and itemUnselected flip one entry and redraw that row through a view-type
 * change. Taps on seller rows go to the optional click callback.
 */
package com.talrinia.browselisting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.SellerEntityType
import com.talrinia.common.model.Agency
import kotlin.math.min

class SellerListAdapter(
    private val items: ArrayList<Agency>,
    private val preSelectedItems: List<String>,
    private val languageEnum: LanguageEnum,
    private var onItemClickListener: ((Agency) -> Unit)?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val NORMAL_VIEW = 0
        private const val EMPTY_VIEW = 1
    }


    /**
     * Maps externalID to whether the row is shown as a placeholder; ids stay in the map after
     * their item leaves the list.
     */
    private val selectedItems: HashMap<String, Boolean> = HashMap()

    private fun filterPreSelectedItems() {
        preSelectedItems.forEach {
            selectedItems[it] = true
        }
    }

    fun addItems(items: List<Agency>) {
        this.items.clear()
        this.items.addAll(items)
        this.items.forEach {
            // Keeps an existing flag for an id seen before and defaults new ids to false.
            selectedItems[it.externalID] = selectedItems[it.externalID] ?: false
        }
        // Runs after the defaults, so a preselected id is always true afterwards, even if
        // itemUnselected cleared it earlier: with preselected [a], unselecting a and calling
        // addItems again shows a as a placeholder.
        filterPreSelectedItems()
        notifyDataSetChanged()
    }

    fun allItemsUnselected() {
        // Only values change, not keys, so iterating the key set while updating it does not alter
        // the map's structure.
        for (item in selectedItems.keys)
            itemUnselected(item)
    }


    override fun getItemCount(): Int {
        // With 35 items only the first 20 rows exist; with 3 items, 3.
        return min(items.size, 20)
    }


    override fun getItemViewType(position: Int): Int {
        // Ids missing from the map compare as not true and so get a seller row.
        return if (selectedItems[items[position].externalID] == true)
            EMPTY_VIEW
        else
            SellerListAdapter.NORMAL_VIEW
    }


    fun itemSelected(id: String) {
        selectedItems[id] = true
        val index: Int = items.indexOfFirst { it.externalID == id }
        notifyItemChanged(index)
    }


    fun itemUnselected(id: String) {
        selectedItems[id] = false
        val index: Int = items.indexOfFirst { it.externalID == id }
        notifyItemChanged(index)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SellerViewHolder) {
            val agency = items[position]

            holder.tvSellerName?.text = agency.title
            if (agency.type == SellerEntityType.AGENCY) {
                // The literal text "null" is handled like a missing title and replaced by the
                // default location string.
                holder.tvSellerAdditionalInfo?.text = if (agency.locationTitle == "null" || agency.locationTitle.isNullOrEmpty()) holder.itemView.context.getString(R.string.default_agency_location) else agency.locationTitle
                holder.tvSellerType?.visibility = View.GONE
                holder.sellerIcon?.setImageResource(R.drawable.ic_tru_broker_agency)
            } else {
                holder.tvSellerAdditionalInfo?.text = agency.parentAgency
                holder.tvSellerType?.visibility =
                    if (agency.isTruBroker) View.VISIBLE else View.GONE
                holder.sellerIcon?.setImageResource(R.drawable.ic_user)
            }

            holder.itemView.setOnClickListener {
                onItemClickListener?.invoke(agency)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == NORMAL_VIEW) {
            SellerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_holder_seller_item,
                    parent,
                    false
                )
            )
        } else {
            EmptyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_empty_item, parent, false)
            )
        }
    }


    class SellerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvSellerName: TextView? = view.findViewById(R.id.tv_seller_name)
        var sellerIcon: ImageView? = view.findViewById(R.id.iv_agent_agency)
        var tvSellerAdditionalInfo: TextView? = view.findViewById(R.id.tv_seller_additional_info)
        var tvSellerType: ImageView? = view.findViewById(R.id.iv_tru_broker_badge)
    }

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view){

    }

}
