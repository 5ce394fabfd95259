/*
 * Binds the list header row. Each bind wires the limit_credit text view through
 * setSafeClickListener to the supplied callback, so the caller decides what assigning credits
 * does.
 */
package com.talrinia.pm.agency.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.util.setSafeClickListener
import com.talrinia.pm.R

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(onAssignCreditsClicked: () -> Unit) {
        val limitCredit = itemView.findViewById<TextView>(R.id.limit_credit)
        limitCredit.setSafeClickListener {
            onAssignCreditsClicked.invoke()
        }
    }
}
