/*
 * Shows a given number of identical placeholder rows, all inflated from one layout resource, with
 * nothing bound per position. The count starts at 2, and changing items posts range insert or
 * remove notifications rather than a full refresh.
 */
package com.ixrotor.main.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrotor.main.adapters.adapterviewholder.BlankViewHolder
import kotlin.math.abs

class LayoutCountAdapter(
    val layoutResId: Int
) : RecyclerView.Adapter<BlankViewHolder>() {
    var items: Int = 2
        set(value) {
            // The old count must be captured before field is overwritten, since both notifications
            // use it or the difference.
            val oldValue = field
            val diff = value - oldValue
            field = value
            if (diff > 0) {
                // Growing from 2 to 5 inserts 3 rows starting at position 2; setting the same
                // value notifies nothing.
                notifyItemRangeInserted(oldValue, abs(diff))
            } else if (diff < 0) {
                // Shrinking from 5 to 2 removes 3 rows starting at position 2, the new count.
                notifyItemRangeRemoved(value, abs(diff))
            }
        }

    override fun getItemCount(): Int = items
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlankViewHolder =
        BlankViewHolder(
            LayoutInflater.from(parent.context).inflate(
                layoutResId, parent, false
            )
        )

    override fun onBindViewHolder(holder: BlankViewHolder, position: Int) {
    }

}
