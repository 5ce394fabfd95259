/*
 * Lists closed deal cards, matched by id, and formats each card's amount in the selected currency
 * and its date as day-month-year just before binding. The caller supplies the currency repository,
 * a flag passed unchanged to every bind, and a callback that receives the deal id, its position,
 * its purpose and the card when a row is tapped. Lists arrive through updateItems, which can empty
 * the adapter first.
 */
package com.ixrotor.main.trubroker.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.agents.ClosedDealViewHolder
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.ClosedDealCard
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.setSafeClickListener

internal class ClosedDealsAdapter(
    private val currencyRepository: CurrencyRepository,
    private val isItMe: Boolean,
    private val onTransactionCardClick: (String?, Int, String?, ClosedDealCard) -> Unit
) :
    ListAdapter<ClosedDealCard, ClosedDealViewHolder>(
        AsyncDifferConfig.Builder<ClosedDealCard>(
            object : DiffUtil.ItemCallback<ClosedDealCard>() {
                override fun areItemsTheSame(oldItem: ClosedDealCard, newItem: ClosedDealCard): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: ClosedDealCard,
                    newItem: ClosedDealCard
                ): Boolean {
                    return oldItem == newItem
                }
            }
        ).build()
    ) {

    // With resetListBeforeUpdating true, submitting null clears every row first, so the new list
    // appears as fresh insertions instead of being diffed against the old rows.
    fun updateItems(items: List<ClosedDealCard>, resetListBeforeUpdating: Boolean = false) {
        if (resetListBeforeUpdating) {
            submitList(null)
        }
        this.submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClosedDealViewHolder {
        return ClosedDealViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_holder_closed_deal_item,
                parent,
                false
            )
        ).apply {
            itemView.setSafeClickListener {
                // Read when the row is tapped, so the callback gets the row's current position
                // rather than the one it had when the holder was created.
                val position = absoluteAdapterPosition
                val deal = getItem(position)
                onTransactionCardClick.invoke(deal.id, position, deal.dealPurpose, deal)
            }
        }
    }

    override fun onBindViewHolder(holder: ClosedDealViewHolder, position: Int) {
        // For example "1,250,000.50" becomes 1250000.5 and then 1250000, because toInt drops the
        // fraction before the amount is formatted.
        val item = getItem(position)
        // The amount arrives with thousands separators; strip them before parsing.
        val dealAmount = currencyRepository.getPriceFullText(
            holder.itemView.context,
            item.dealAmount.replace(",", "").toDouble().toInt(),
            currencyRepository.getSelectedCurrencyUnit()
        )
        // Only the bound copy carries the formatted amount and date; the list item keeps its raw
        // values, so diffing still compares the raw fields.
        holder.bind(item.copy(dealAmount = dealAmount, dealDate = DateUtils.formatDateToDDMMYYYY(item.dealDate)), isItMe)
    }
}
