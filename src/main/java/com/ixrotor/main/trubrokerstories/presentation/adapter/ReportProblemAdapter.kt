/*
 * Shows a fixed list of string resource ids as tappable rows and passes the tapped id to the
 * callback given to the constructor. Each holder gets its click listener once, when created, and
 * binding fills in the text and shows or hides the row divider.
 */
package com.ixrotor.main.trubrokerstories.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.talrinia.common.util.setSafeClickListener

class ReportProblemAdapter(
    private val items: List<Int>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_report_story_problem, parent, false).let {
                ProblemViewHolder(it).apply {
                    it.setSafeClickListener {
                        // The position is read when the tap happens, not when the holder is made,
                        // so a recycled holder reports the row it currently shows.
                        onItemClick(items[bindingAdapterPosition])
                    }
                }
            }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Only the last row hides its divider. Every other row sets it back to visible, since a
        // reused holder may have hidden it.
        if (position == items.size - 1) {
            holder.itemView.findViewById<View>(R.id.v_divider).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.v_divider).visibility = View.VISIBLE
        }
        // Each item is a string resource id, so it is turned into text through the row's context.
        holder.itemView.findViewById<TextView>(R.id.tv_problem).text = holder.itemView.context.getString(item)
    }


    inner class ProblemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
