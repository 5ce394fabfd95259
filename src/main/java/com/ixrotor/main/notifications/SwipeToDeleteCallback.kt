/*
 * Lets notification rows in a RecyclerView be swiped toward the start edge, and paints a delete
 * background and icon in the strip the row uncovers as it moves. The swipe direction follows
 * isRtl. Header and divider rows cannot be swiped. A finished swipe hands the row's adapter
 * position to the onSwiped function.
 */
package com.ixrotor.main.notifications

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R

class SwipeToDeleteCallback(val icon: Drawable,
                            val background: ColorDrawable,
                            val isRtl: Boolean,
                            val onSwiped: (Int) -> Unit) :
    ItemTouchHelper.SimpleCallback(
        0,
        if (isRtl) ItemTouchHelper.RIGHT else ItemTouchHelper.LEFT
    ) {
    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {

        // Only NotificationItemViewHolder rows return a direction; returning 0 disables swiping
        // for every other holder.
        return if (viewHolder is NotificationItemViewHolder) {
            if (isRtl) ItemTouchHelper.RIGHT else ItemTouchHelper.LEFT
        } else 0
    }


    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val itemView = viewHolder.itemView
        // The painted band runs from the message view's top to the date view's bottom, each offset
        // by the row's top, so the band follows the row's position in the list.
        val topPadding = itemView.top + itemView.findViewById<View>(R.id.tv_notification_message).top
        val bottomPadding =
            itemView.top + itemView.findViewById<View>(R.id.tv_notification_date).bottom
        if (dX < 0 && !isRtl) {
            // Draw the delete background and icon
            background.setBounds(
                itemView.right + dX.toInt(),
                topPadding,
                itemView.right,
                bottomPadding
            )

            val marginEndIcon = itemView.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._18sdp)
            // Example: with a row right edge of 1080, a margin of 36 and an icon width of 48, the
            // icon spans 996 to 1044, inset from the trailing edge.
            var iconLeft = itemView.right - icon.intrinsicWidth - marginEndIcon
            // The icon is centred on the band: for a band from 100 to 200 and an icon 40 high, the
            // middle is 150 and the bounds run from 130 to 170.
            val iconTop = (topPadding + bottomPadding) / 2
            var iconRight = itemView.right - marginEndIcon
            val iconBottom = iconTop + icon.intrinsicHeight / 2
            icon.setBounds(iconLeft, iconTop - (icon.intrinsicHeight / 2), iconRight, iconBottom)

        } else if (dX > 0 && isRtl) {
            // Draw the delete background and icon for RTL
            background.setBounds(
                itemView.left + dX.toInt(),
                topPadding,
                itemView.left,
                bottomPadding
            )
            val marginEndIcon = itemView.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._18sdp)
            var iconLeft = itemView.left + marginEndIcon
            var iconRight = itemView.left + icon.intrinsicWidth + marginEndIcon

            val iconTop = (topPadding + bottomPadding) / 2
            val iconBottom = iconTop + icon.intrinsicHeight / 2
            icon.setBounds(iconLeft, iconTop - (icon.intrinsicHeight / 2), iconRight, iconBottom)
        } else {
            background.setBounds(0, 0, 0, 0)
        }

        background.draw(c)
        icon.draw(c)
    }

    /**
     * With no drag directions and onMove returning false, rows can never be reordered.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The position is taken relative to the RecyclerView's adapter when the swipe completes.
        onSwiped.invoke(viewHolder.absoluteAdapterPosition)
    }
}
