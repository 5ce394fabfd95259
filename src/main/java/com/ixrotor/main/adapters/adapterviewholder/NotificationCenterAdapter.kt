/*
 * Shows a list of notification categories, each row with a title, a description and a switch that
 * mirrors its item's isEnabled flag. Switch taps go to the NotificationSwitchListener keyed by the
 * row's title text. turnOnAllNotifications sets every item's flag at once and redraws the list.
 * When the system reports that notifications are disabled for the app, each bind reports that row
 * as unsubscribed and makes its switch unclickable.
 */
package com.ixrotor.main.adapters.adapterviewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.interfaces.NotificationSwitchListener
import com.ixrotor.main.models.NotificationCenterItemModel
import com.ixrotor.main.models.NotificationViewHolder

class NotificationCenterAdapter(private val notificationCenterList: ArrayList<NotificationCenterItemModel>,
                                var allNotificationsEnabled: Boolean,
                                private val checkedChangedCallback: NotificationSwitchListener) : RecyclerView.Adapter<NotificationViewHolder>() {

    override fun getItemCount(): Int {
        return this.notificationCenterList.size
    }

    /**
     * Overwrites every item's isEnabled so the next bind shows all switches in the new state;
     * notifyDataSetChanged rebinds every visible row.
     */
    fun turnOnAllNotifications(allNotificationsEnabled: Boolean) {
        this.allNotificationsEnabled = allNotificationsEnabled
        notificationCenterList.forEach {
            it.isEnabled = allNotificationsEnabled
        }
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.notificationTitle.text = notificationCenterList[position].title
        holder.notificationDescription.text = notificationCenterList[position].description
        holder.switch.isChecked = notificationCenterList[position].isEnabled

        val enabled: Boolean = NotificationManagerCompat.from(holder.itemView.context).areNotificationsEnabled()
        if (!enabled) {
            // Runs on every bind while notifications are off, so the callback can fire again for
            // the same title each time a row scrolls back into view.
            checkedChangedCallback.subscribeMoEngagePushNotifications(holder.notificationTitle.text.toString(), false, holder.itemView.context)
        }
        holder.switch.setOnClickListener {
            val checked = (it as SwitchCompat).isChecked
            // The second argument is always true here, and the third is the switch's state after
            // the click.
            checkedChangedCallback.onSwitchToggled(holder.notificationTitle.text.toString(), true, checked)
        }
        holder.switch.isClickable = enabled

        // Hides the divider on the last row and shows it on every other row.
        if (position == notificationCenterList.lastIndex) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.notification_center_item_view_holder,
                parent,
                false)
        return NotificationViewHolder(view)
    }
}
