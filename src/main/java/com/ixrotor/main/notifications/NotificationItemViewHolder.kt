package com.ixrotor.main.notifications

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.bumptech.glide.Glide
import com.talrinia.common.util.SafeClickListener

class NotificationItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val vUnreadIndicator: View = view.findViewById(R.id.v_unread_indicator)
    private val tvNotificationMessage: TextView = view.findViewById(R.id.tv_notification_message)
    private val tvNotificationDate: TextView = view.findViewById(R.id.tv_notification_date)
    private val ivNotificationImage: ImageView = view.findViewById(R.id.iv_notification_image)

    fun bind(notificationItem: NotificationItem, onItemClick: (NotificationItem) -> Unit) {

        itemView.setOnClickListener(SafeClickListener {
            onItemClick(notificationItem)
        })

        // Invisible rather than gone keeps the message text aligned whether or not the item is
        // read.
        vUnreadIndicator.isInvisible = notificationItem.isRead
        tvNotificationMessage.text = notificationItem.message
        tvNotificationDate.text = notificationItem.relativeDate

        notificationItem.imageUrl?.let {
            Glide.with(ivNotificationImage)
                .load(it)
                .placeholder(com.talrinia.login.R.drawable.image_placeholder)
                .into(ivNotificationImage)
        } ?: ivNotificationImage.setImageResource(R.mipmap.ic_launcher)
    }
}
