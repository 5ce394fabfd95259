/*
 * Binds a closed deal card into a list row. bind hands each part to a private setter: amount,
 * bedroom label, purpose tag, status badge and date label; location, area and category are set
 * directly. A purpose of "Rent", in any case, both styles the tag and picks the start-date label,
 * and every other purpose is treated as a sale. The status appears in one of two text views, and
 * both are hidden when the caller turns status off.
 */
package app.agents

import android.text.BidiFormatter
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.ClosedDealCard

class ClosedDealViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val tvDealAmount: TextView = view.findViewById(R.id.tv_deal_amount)
    private val tvDealTag: TextView = view.findViewById(R.id.tv_deal_tag)
    private val tvDealStatus: TextView = view.findViewById(R.id.tv_deal_status)
    private val tvDealStatusRejected: TextView = view.findViewById(R.id.tv_deal_rejected_status)
    private val tvDealLocation: TextView = view.findViewById(R.id.tv_deal_location)
    private val tvBeds: TextView = view.findViewById(R.id.tv_beds)
    private val tvDealArea: TextView = view.findViewById(R.id.tv_area)
    private val tvDealCategory: TextView = view.findViewById(R.id.tv_category)
    private val vDot1: View = view.findViewById(R.id.v_dot_1)
    private val vDot2: View = view.findViewById(R.id.v_dot_2)
    private val tvDate: TextView = view.findViewById(R.id.tv_date)

    private fun setAmount(amount: String) {
        tvDealAmount.text = amount
    }

    private fun setBeds(beds: String) {
        // An empty string hides the bed count and the dot beside it together, so no stray
        // separator is left.
        if (beds.isEmpty()) {
            tvBeds.visibility = View.GONE
            vDot1.visibility = View.GONE
        } else {
            tvBeds.visibility = View.VISIBLE
            vDot1.visibility = View.VISIBLE
            // A non-empty value must parse as an integer. "0" shows the studio label, "1" shows
            // "1" with the singular word, and "3" shows "3" with the plural word.
            tvBeds.text = if (beds.toInt() == 0) itemView.context.getString(com.talrinia.login.R.string.STR_STUDIO) else
                "$beds ${if (beds.toInt() > 1) itemView.context.getString(R.string.STR_TXT_BEDS) else itemView.context.getString(com.talrinia.pm.R.string.STR_TXT_BED)}"
        }
    }

    private fun setDate(date: String, purpose: String) {
        // Wrapping isolates the date's text direction so it displays intact after the label in
        // both right-to-left and left-to-right layouts.
        val formattedDate: String = BidiFormatter.getInstance().unicodeWrap(date)

        // This uses the same case-insensitive "Rent" test as setPurposeTag, so the date label
        // always matches the tag: rent deals get the start date and all others get the sale date.
        val strSaleDate = if (purpose.equals("Rent", true)) {
            itemView.context.getString(R.string.start_date)
        } else {
            itemView.context.getString(R.string.sale_date)
        }

        tvDate.text = "$strSaleDate: $formattedDate"
    }

    private fun setDealStatus(status: String, showStatus: Boolean) {
        // With showStatus false, both status views are hidden whatever the status value is.
        if (!showStatus) {
            tvDealStatus.visibility = View.GONE
            tvDealStatusRejected.visibility = View.GONE
        } else {
            // "REJECTED" in any case uses its own view and hides the normal one, so exactly one
            // status view is visible when status is shown.
            if (status.equals("REJECTED", true)) {
                tvDealStatusRejected.visibility = View.VISIBLE
                tvDealStatus.visibility = View.GONE
                tvDealStatusRejected.text = itemView.context.getString(R.string.str_rejected)
            } else {
                tvDealStatusRejected.visibility = View.GONE
                tvDealStatus.visibility = View.VISIBLE
                // Any status other than APPROVED or REJECTED, including an empty one, reads as
                // pending.
                tvDealStatus.text =
                    if (status.equals("APPROVED", true)) itemView.context.getString(com.talrinia.login.R.string.STR_STATUS_APPROVED) else itemView.context.getString(
                        com.talrinia.login.R.string.STR_PENDING
                    )
                // The color is set on every bind, green for approved and grey otherwise, so a
                // reused view never keeps a previous row's color.
                tvDealStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        if (status.equals("APPROVED", true)) com.talrinia.login.R.color.green_5 else com.talrinia.login.R.color.grey_5
                    )
                )
            }
        }


    }

    private fun setPurposeTag(purpose: String) {
        // "Rent" in any case gets rent styling. Any other purpose is shown as sold.
        if (purpose.equals("Rent", true)) {
            tvDealTag.text = itemView.context.getString(com.talrinia.pm.R.string.STR_RENT)
            tvDealTag.backgroundTintList = ContextCompat.getColorStateList(
                itemView.context, com.talrinia.pm.R.color.teal_6
            )
            tvDealTag.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.talrinia.pm.R.color.turquoise_7
                )
            )
        } else {
            tvDealTag.text = itemView.context.getString(R.string.transaction_sold)
            tvDealTag.backgroundTintList = ContextCompat.getColorStateList(
                itemView.context, com.talrinia.pm.R.color.lilac_1
            )
            tvDealTag.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.talrinia.pm.R.color.lilac_5
                )
            )
        }
    }

    /**
     * Each setter covers both of its branches, setting visibility either way, so a reused row does
     * not keep the previous deal's hidden or shown state for beds or status.
     */
    fun bind(deal: ClosedDealCard, showStatus: Boolean) {
        setAmount(deal.dealAmount)
        setBeds(deal.beds)
        setPurposeTag(deal.dealPurpose)
        setDealStatus(deal.dealStatus, showStatus)
        tvDealLocation.text = deal.dealLocation
        // Area and unit are joined with one space, so area "850" with unit "sqft" shows "850
        // sqft".
        tvDealArea.text = "${deal.area} ${deal.areaUnit}"
        tvDealCategory.text = deal.category
        setDate(deal.dealDate, deal.dealPurpose)
    }
}
