/*
 * Shows a list of RecentLogin entries in a RecyclerView and reports the tapped entry to the
 * onItemClick callback given by the caller. Each holder is inflated and gets its click listener
 * once, in onCreateViewHolder. onBindViewHolder only passes the item at that position to the
 * holder's bind.
 */
package com.ixrotor.main.keycloak.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.keycloak.data.RecentLogin
import com.talrinia.common.util.SafeClickListener
import viewholders.RecentLoginViewHolder

class RecentLoginAdapter(
    val items: ArrayList<RecentLogin>,
    val onItemClick: (RecentLogin) -> Unit,
) : RecyclerView.Adapter<RecentLoginViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecentLoginViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentLoginViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_recent_login, parent, false)
        val holder = RecentLoginViewHolder(view)

        holder.itemView.setOnClickListener(
            SafeClickListener { _ ->
                val position = holder.absoluteAdapterPosition
                // The position is read when the click happens, not when the holder is created,
                // because the holder is reused for other rows. NO_POSITION means the row has no
                // current adapter position, and the click is then ignored.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(items[position])
                }
            }
        )

        return holder
    }
}
