package com.talrinia.pm.listeners;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets an adapter start a drag from a handle rather than waiting for a long press.
 */
public interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
