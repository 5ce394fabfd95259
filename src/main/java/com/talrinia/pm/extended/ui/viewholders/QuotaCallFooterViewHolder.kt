/*
 * Binds a footer row whose button asks the listener to open the quota credit purchase screen.
 */
package com.talrinia.pm.extended.ui.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrinia.pm.R
import com.talrinia.pm.extended.listeners.QuotaScreenListener

open class QuotaCallFooterViewHolder(
    var itemView: View,
    var quotaScreenListener: QuotaScreenListener
) : RecyclerView.ViewHolder(
    itemView
) {

    var context: Context? = null
    var btnCall: TextView? = null

    private fun initViews() {
        btnCall = itemView.findViewById(R.id.btn_call)
    }

    /**
     * The button goes to the purchase screen through the listener; phoneNumber plays no part in
     * it.
     */
    open fun bindData(phoneNumber: String) {
        initViews()
        btnCall?.setOnClickListener {
            quotaScreenListener.openPurchaseQuotaCreditScreen()
        }
    }
}
