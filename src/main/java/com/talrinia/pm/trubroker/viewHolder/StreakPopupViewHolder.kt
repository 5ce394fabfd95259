/*
 * Row holder that shows one month string in the tvMonth text view of a recycler item.
 */
package com.talrinia.pm.trubroker.viewHolder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.pm.R

class StreakPopupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val tvMonth: TextView = itemView.findViewById(R.id.tvMonth)

    fun bindData(month: String) {
        tvMonth.text = month
    }
}
