/*
 * Shows a list of similar transactions in a RecyclerView, inflating one
 * view_holder_similar_transactions row per entry and giving each row its transaction along with
 * the shared sale and parent flags, leaf location list and property info. updateData can swap the
 * list and flags later and redraws every row, but propertyInfo keeps the value it was given at
 * construction.
 */
package com.talrinia.browselisting.detail.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.SimilarTransactionsData
import com.talrinia.browselisting.detail.ui.viewholders.SimilarTransactionsListingViewHolder
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo

class SimilarTransactionsAdapter(
    private var similarTransactionList: List<SimilarTransactionsData>,
    private var leafLocationNameList: List<LocationInfo>,
    private var isSaleSelected: Boolean,
    private var isParentSelected: Boolean,
    private var propertyInfo: PropertyInfo?,
) : RecyclerView.Adapter<SimilarTransactionsListingViewHolder>() {

    /**
     * The row count follows the current list, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = similarTransactionList.size

    fun updateData(
        transactionList: List<SimilarTransactionsData>,
        leafLocationNameList: List<LocationInfo>,
        isSaleSelected: Boolean,
        isParentSelected: Boolean,
    ) {
        // All four fields are replaced before the notify call, so rows rebound by it see the new
        // list and flags together, while propertyInfo stays unchanged.
        this.similarTransactionList = transactionList
        this.leafLocationNameList = leafLocationNameList
        this.isSaleSelected = isSaleSelected
        this.isParentSelected = isParentSelected
        // Redraws every visible row, because no per-item change is reported.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SimilarTransactionsListingViewHolder, position: Int) {
        holder.bind(
            similarTransactionList[position],
            isSaleSelected,
            leafLocationNameList,
            isParentSelected,
            propertyInfo,
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SimilarTransactionsListingViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.view_holder_similar_transactions, parent, false
        )
        // The third inflate argument is false so the RecyclerView, not the inflater, attaches the
        // row to its parent.
        return SimilarTransactionsListingViewHolder(view)
    }
}
