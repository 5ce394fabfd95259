/*
 * Fills the listing statistics card from a successful view state. bind casts the state's data to
 * ListingStatsModel and, only when its ksaPlatform stats exist, writes each count into its
 * TextView, showing a null count as an empty string. For quota users it also hides the signature
 * and basic boxes, and nothing in this holder makes them visible again.
 */
package com.talrinia.pm.dashboard.adapter.view_holders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrinia.pm.R
import com.talrinia.pm.dashboard.models.ListingStatsModel
import com.talrinia.pm.dashboard.viewmodels.ViewState
import com.talrinia.pm.ui.custom_layouts.LinearRoundedCornersLayout

class ListingStatsViewHolder(val itemView: View, private val isQuotaUser: Boolean) : RecyclerView.ViewHolder(itemView) {
    /**
     * The cast throws if the Success data is not a ListingStatsModel. A null stats or ksaPlatform
     * skips the whole update, so a recycled row keeps the previous values.
     */
    fun bind(viewState: ViewState.Success) {
        (viewState.data as ListingStatsModel).stats?.ksaPlatform?.let {ksaPlatformStats->
            itemView?.apply {
                // Example: active = 12 shows "12", and active = null shows "".
                findViewById<TextView>(R.id.tv_active_count)?.text =
                    ksaPlatformStats.active?.toString().orEmpty()
                findViewById<TextView>(R.id.tv_buy_count)?.text =
                    ksaPlatformStats.sale?.toString().orEmpty()
                findViewById<TextView>(R.id.tv_rent_count)?.text =
                    ksaPlatformStats.rent?.toString().orEmpty()
                findViewById<TextView>(R.id.tv_daily_rental_count)?.text =
                    ksaPlatformStats.dailyRental?.toString().orEmpty()
                findViewById<TextView>(R.id.tv_basic_count)?.text =
                    ksaPlatformStats.basic?.toString().orEmpty()
                findViewById<TextView>(R.id.tv_signature_count)?.text =
                    ksaPlatformStats.signature?.toString().orEmpty()
                findViewById<TextView>(R.id.tv_hot_count)?.text =
                    ksaPlatformStats.hot?.toString().orEmpty()
                // isQuotaUser is fixed per holder and there is no matching branch that restores
                // visibility. Both boxes are dereferenced without null checks.
                if (isQuotaUser) {
                    findViewById<LinearRoundedCornersLayout>(R.id.ll_signature_box).visibility = View.GONE
                    findViewById<LinearRoundedCornersLayout>(R.id.ll_basic_box).visibility = View.GONE
                }
            }
        }
    }
}
