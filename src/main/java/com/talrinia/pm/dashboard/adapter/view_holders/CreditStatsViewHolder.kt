/*
 * A RecyclerView holder that sets the card's header text and history link, then passes the model,
 * its stored callbacks and flags, and the language from preferences to the CreditStatsView inside
 * the item. Credits-per-month mode is never turned on from here, so the view always shows its
 * default layout.
 */
package com.talrinia.pm.dashboard.adapter.view_holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.pm.R
import com.talrinia.pm.dashboard.models.CreditStatsModel

/**
 * ViewHolder for displaying credit statistics in the dashboard
 */
class CreditStatsViewHolder(
    itemView: View,
    val preferenceHandler: PreferenceHandler,
    private val onViewCreditSummary: (() -> Unit)?,
    private val onViewPackages: (() -> Unit)?,
    private val isPackageUser: Boolean,
    private val displayGreenBackground: Boolean = false,
    private val onSmartUtilizationClicked: (() -> Unit)? = null
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Binds credit statistics data to the view
     */
    fun bind(data: CreditStatsModel, hideSmartUtilization: Boolean? = false) {
        // The lookups run on every bind, and a missing view is skipped through the safe calls.
        val creditStatsView = itemView.findViewById<CreditStatsView>(R.id.creditStatsView)
        val recPostedLbl =
            itemView.findViewById<TextView>(R.id.tv_rec_posted_lbl)
        val hyperlink = itemView.findViewById<TextView>(R.id.tv_view_all_listings)

        recPostedLbl?.text = itemView.context?.getString(R.string.STR_CREDIT_INFO)
        hyperlink?.text = itemView.context?.getString(R.string.STR_VIEW_HISTORY)

        // Setting the listener again on each bind replaces the previous one, so a recycled holder
        // does not stack listeners.
        hyperlink?.setOnClickListener {
            onViewCreditSummary?.invoke()
        }

        // showCreditsPerMonth and onCreditsLearnMore are left out, so their defaults apply. The
        // language is read from the preference handler again each time.
        creditStatsView?.bind(
            data = data,
            onViewPackagesAndTopUps = onViewPackages,
            isPackageUser = isPackageUser,
            language = Configuration.getLanguageEnum(preferenceHandler),
            displayGreenBackground = displayGreenBackground,
            hideSmartUtilization = hideSmartUtilization,
            onSmartUtilizationClicked = onSmartUtilizationClicked
        )
    }
}
