/*
 * Shows a property's price history, one row per transaction, limited to three rows unless the
 * adapter is in full-screen mode. The list can be swapped with updateData, which redraws every
 * row. Each row shows or hides its date, type, price and contract-period views depending on which
 * fields are present, and shows an active badge only for an active record whose end date is later
 * than the current time.
 */
package com.talrinia.browselisting.detail.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.PropertyHistoryData
import com.talrinia.common.util.DateUtils
import java.util.Calendar
import java.util.Date

class PriceHistoryAdapter(private var transactionList: List<PropertyHistoryData>?, private var isFullScreen: Boolean) :
    RecyclerView.Adapter<PriceHistoryAdapter.PropertyHistoryListingViewHolder>() {

    /**
     * A null list counts as empty; for example five records show all five in full screen and three
     * otherwise.
     */
    override fun getItemCount(): Int =
        if (isFullScreen) transactionList?.size ?: 0 else (transactionList?.size?.coerceAtMost(3) ?: 0)

    /**
     * Replaces the list reference and redraws all rows, since no item-level diff is computed.
     */
    fun updateData(transactionList: List<PropertyHistoryData>?) {
        this.transactionList = transactionList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PropertyHistoryListingViewHolder, position: Int) {
        holder.bindData(transactionList?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyHistoryListingViewHolder =
        PropertyHistoryListingViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.price_history_listings, parent, false)
        )

    class PropertyHistoryListingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var tvDate: TextView? = itemView.findViewById(R.id.tv_date)
        private var tvType: TextView? = itemView.findViewById(R.id.tv_type)
        private var tvPrice: TextView? = itemView.findViewById(R.id.tv_price)
        private var tvDurationStart: TextView? = itemView.findViewById(R.id.tv_duration_start)
        private var tvDurationEnd: TextView? = itemView.findViewById(R.id.tv_duration_end)
        private var tvContractDate: TextView? = itemView.findViewById(R.id.tv_contract_date)
        private var tvActive: TextView? = itemView.findViewById(R.id.tv_active)
        private var tvSpace: TextView? = itemView.findViewById(R.id.tv_space)

        @SuppressLint("SetTextI18n")
        fun bindData(data: PropertyHistoryData?) {
            // A null record leaves the row untouched. Otherwise every branch below sets visibility
            // both ways, so a recycled row never keeps the previous record's state.
            if (data != null) {
                if (data.date.isNullOrEmpty()) tvDate?.visibility = View.GONE else {
                    tvDate?.text = data.date
                    tvDate?.visibility = View.VISIBLE
                }

                if (data.transactionType == null) tvType?.visibility = View.GONE else {
                    // displayText is used as a string resource id and resolved with the row's
                    // context.
                    tvType?.text = data.transactionType?.displayText?.let { itemView.context.getString(it) }
                    tvType?.visibility = View.VISIBLE
                }

                if (data.price.isNullOrEmpty()) tvPrice?.visibility = View.GONE else {
                    tvPrice?.text = data.price
                    tvPrice?.visibility = View.VISIBLE
                }

                // The period needs both ends; if either is missing, all four period views are
                // hidden together.
                if (data.dateStart.isNullOrEmpty() || data.dateEnd.isNullOrEmpty()) {
                    tvDurationStart?.visibility = View.GONE
                    tvContractDate?.visibility = View.GONE
                    tvSpace?.visibility = View.GONE
                    tvDurationEnd?.visibility = View.GONE
                } else {
                    tvDurationEnd?.text = data.dateEnd
                    tvDurationEnd?.visibility = View.VISIBLE

                    tvDurationStart?.text = data.dateStart
                    tvDurationStart?.visibility = View.VISIBLE

                    tvContractDate?.visibility = View.VISIBLE
                    tvSpace?.visibility = View.VISIBLE
                }

                // dateEnd is parsed in day/month/year form; if it is absent or the conversion
                // yields null, the badge stays hidden. Otherwise it is shown only when isActive is
                // true and the end date is later than the current time.
                val date: Date? = data.dateEnd?.let { DateUtils.convertStringTODate(it, "dd/MM/yyyy") }
                if (data.isActive == true && date != null && date > Calendar.getInstance().time) {
                    tvActive?.visibility = View.VISIBLE
                } else tvActive?.visibility = View.GONE
            }
        }

    }

}
