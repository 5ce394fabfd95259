/*
 * Shows payment plan entries and picks one of three row layouts from the LabeledValue subtype of
 * each entry. getItemViewType maps the subtype to a TYPE_ constant, and onCreateViewHolder maps
 * that constant back to the matching PaymentPlanViewHolder subclass and layout, so the two
 * mappings must change together. updateDataSet replaces the whole list in place and redraws every
 * row.
 */
package com.ixrotor.main.projects.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.projects.ui.viewholder.PaymentPlanViewHolder
import app.listing.LabeledValue

class PaymentPlansAdapter(
    private val dataList: ArrayList<LabeledValue> = ArrayList()
) : RecyclerView.Adapter<PaymentPlanViewHolder>() {

    companion object {
        const val TYPE_MILESTONE = 0
        const val TYPE_MONTHLY = 1
        const val TYPE_PERCENTAGE = 2
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it compiles only while these three cases cover every
        // LabeledValue subtype, and adding a subtype forces a change here.
        return when (dataList[position]) {
            is LabeledValue.LabeledInfo -> TYPE_MILESTONE
            is LabeledValue.LabeledDate -> TYPE_MONTHLY
            is LabeledValue.LabeledCompletion -> TYPE_PERCENTAGE
        }
    }

    override fun getItemCount() = dataList.size

    fun updateDataSet(paymentPlanUiModels: List<LabeledValue>) {
        // The same list is cleared and refilled rather than swapped, and notifyDataSetChanged
        // rebinds every row because no per-item diff is computed.
        dataList.clear()
        dataList.addAll(paymentPlanUiModels)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PaymentPlanViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentPlanViewHolder {
        return when (viewType) {
            TYPE_MILESTONE -> {
                PaymentPlanViewHolder.PaymentPlanInfoViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_holder_milestone_payment_plan, parent, false
                    )
                )
            }

            TYPE_MONTHLY -> {
                PaymentPlanViewHolder.PaymentPlanDateViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_holder_monthly_payment_plan, parent, false
                    )
                )
            }

            else -> {
                // TYPE_PERCENTAGE lands here, along with any other view type.
                PaymentPlanViewHolder.PaymentPlanCompletionViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_holder_percentage_payment_plan, parent, false
                    )
                )
            }
        }
    }
}
