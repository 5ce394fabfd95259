/*
 * Renders a mixed list of headers, notification entries and dividers, choosing each layout from
 * the item's NotificationItemType ordinal. A header's clear control needs two taps, tracked by
 * header itemId. The first tap marks the header expanded and animates it, and the second calls
 * onClear with the header's date.
 */
package com.ixrotor.main.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R

class NotificationsAdapter(
    val items: ArrayList<BaseNotificationItem>,
    val onItemClick: (NotificationItem) -> Unit,
    val onClear: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A missing key means collapsed. Because itemId is a random UUID, a newly created header item
     * starts collapsed again.
     */
    private val expanded = hashMapOf<String, Boolean>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * View types are enum ordinals, and onCreateViewHolder matches the same ordinals.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].itemType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NotificationItemViewHolder -> {
                val notificationItem = items[holder.absoluteAdapterPosition] as NotificationItem

                holder.bind(notificationItem, onItemClick)
            }
            is NotificationHeaderViewHolder -> {
                val notificationItem = items[holder.absoluteAdapterPosition] as NotificationHeaderItem

                holder.bind(notificationItem, expanded[items[holder.absoluteAdapterPosition].itemId] ?: false) {
                    // The position is read when the tap happens, not at bind time, so the item in
                    // that slot at tap time decides the outcome.
                    if (expanded[items[holder.absoluteAdapterPosition].itemId] == true) {
                        onClear.invoke(it)
                    } else {
                        expanded[items[holder.absoluteAdapterPosition].itemId] = true

                        holder.expandClear()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NotificationItemType.HEADER.ordinal -> NotificationHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_notification_header, parent, false)
            )
            NotificationItemType.ITEM.ordinal -> NotificationItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_notification_item, parent, false)
            )
            else -> NotificationDividerViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_notification_divider, parent, false)
            )
        }
    }
}
