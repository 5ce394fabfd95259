/*
 * Caches the title, description, switch and divider views of one RecyclerView row, looked up by id
 * once when the holder is created so each later bind can reuse them.
 */
package com.ixrotor.main.models

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R

class NotificationViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val notificationTitle: TextView = itemView.findViewById(R.id.notification_title)
    val notificationDescription: TextView = itemView.findViewById(R.id.tv_notification_description)
    val switch: SwitchCompat = itemView.findViewById(R.id.notification_switch)
    val divider: View = itemView.findViewById(R.id.divider_notification_list)
}
