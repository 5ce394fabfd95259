/*
 * Binds the upgrade-info row by attaching click handlers to its two views that forward to the
 * screen listener. The sales button asks the listener to start a call with the R.string.STR_NUMBER
 * string, and the learn-more text asks it to open the static info page.
 */
package com.talrinia.pm.extended.ui.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.pm.R
import com.talrinia.pm.extended.listeners.QuotaScreenListener

open class QuotaUserUpgradeInfoViewHolder(itemView: View,
                                          var quotaScreenListener: QuotaScreenListener
) : RecyclerView.ViewHolder(itemView) {

    var btnCallSalesCenter: TextView? = null
    var tvLearnMore: TextView? = null

    private fun initViews() {
        btnCallSalesCenter = itemView.findViewById(R.id.btn_call_sales_center)
        tvLearnMore = itemView.findViewById(R.id.tv_learn_more)

        btnCallSalesCenter?.setOnClickListener {
            // The number is read from resources at click time, not at bind time.
            quotaScreenListener.initiateCall(itemView.context.resources.getString(R.string.STR_NUMBER))
        }

        tvLearnMore?.setOnClickListener {
            quotaScreenListener.openStaticInfoPageScreen()
        }


    }

    /**
     * Each bind looks up the views again and sets new click listeners, which replace any set
     * earlier on the same views.
     */
    open fun bindData() {
        initViews()
    }

}
