/*
 * Shows a quota and credit card. init sets the title and hides the view-all text, and bind copies
 * the available and total counts from a UserQuotaModel into four labels, using only the first
 * credit entry.
 */
package com.talrinia.pm.dashboard.adapter.view_holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.pm.R
import com.talrinia.pm.dashboard.models.UserQuotaModel
import com.talrinia.pm.dashboard.viewmodels.ViewState

class QuotaStatsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleTextView: TextView = itemView.findViewById(R.id.tv_rec_posted_lbl)
    private val viewAllTextView: TextView = itemView.findViewById(R.id.tv_view_all_listings)

    init {
        titleTextView.text = itemView.context?.getString(R.string.STR_QUOTA_CREDIT)
        viewAllTextView.text = ""
        viewAllTextView.visibility = View.GONE
    }

    fun bind(viewState: ViewState.Success) {

        // The cast is unchecked and throws ClassCastException for any other data type, so callers
        // must pass quota state only.
        val data = viewState.data as UserQuotaModel

        data.quotaCreditModel?.let {
            itemView.findViewById<TextView>(R.id.tv_available_quota)?.apply {
                text  = it.quota?.availableQuota
            }

            itemView.findViewById<TextView>(R.id.tv_total_quota)?.apply {
                // The total is prefixed with a slash: a totalQuota of "20" displays as "/ 20"
                // beside the available count.
                text = "/ " + it.quota?.totalQuota
            }

            // A null or empty credits list leaves both credit labels unchanged; when there are
            // several entries, only the first is shown.
            it.credits?.takeIf { creditModels -> creditModels.isNotEmpty() }?.apply {
                val creditModel = this.first()

                itemView.findViewById<TextView>(R.id.tv_available_credit)?.apply {
                    text = creditModel.availableQuota
                }

                itemView.findViewById<TextView>(R.id.tv_total_credit)?.apply {
                    text = "/ " + creditModel.totalQuota
                }
            }
        }

    }
}
