/*
 * Holder for divider rows; it binds no data.
 */
package com.ixrotor.main.notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NotificationDividerViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
