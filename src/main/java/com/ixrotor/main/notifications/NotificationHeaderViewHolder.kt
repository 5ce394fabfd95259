/*
 * Shows a date header with a clear control that has two states. When collapsed it has a white tint
 * and the clear label is hidden; when expanded it has the background_color_3 tint and the label is
 * shown. bind sets the state directly from the adapter's flag, and expandClear animates from
 * collapsed to expanded. A tap on the clear area only reports the header's date, and the adapter
 * decides whether that tap expands the control or clears.
 */
package com.ixrotor.main.notifications

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.talrinia.common.util.SafeClickListener

class NotificationHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val tvDate: TextView = view.findViewById(R.id.tv_date)
    private val llClear: LinearLayout = view.findViewById(R.id.ll_clear)
    private val tvClear: TextView = view.findViewById(com.talrinia.pm.R.id.tv_clear)


    fun bind(
        notificationItem: NotificationHeaderItem,
        expanded: Boolean,
        onClear: (String) -> Unit
    ) {
        tvDate.text = notificationItem.date

        tvClear.isVisible = expanded

        llClear.backgroundTintList = if (expanded) {
            ContextCompat.getColorStateList(
                itemView.context,
                com.talrinia.pm.R.color.background_color_3
            )
        } else {
            ContextCompat.getColorStateList(itemView.context, R.color.white)
        }

        // The listener is set again on every bind, so it always reports the date of the item
        // currently bound.
        llClear.setOnClickListener(SafeClickListener(400) {
            onClear.invoke(notificationItem.date)
        })

    }

    fun expandClear() {
        val colorFrom = ContextCompat.getColor(itemView.context, R.color.white)
        val colorTo =
            ContextCompat.getColor(itemView.context, com.talrinia.pm.R.color.background_color_3)
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        colorAnimation.duration = 200
        // animatedValue is an Int colour boxed as Any; it is turned into an Int through its string
        // form to get the ARGB value, which can be negative.
        colorAnimation.addUpdateListener { animator ->
            llClear.backgroundTintList =
                ColorStateList.valueOf(animator.animatedValue.toString().toInt())
        }
        colorAnimation.start()

        // The label appears at once, while only the tint animates over 200 ms.
        tvClear.isVisible = true
    }
}
