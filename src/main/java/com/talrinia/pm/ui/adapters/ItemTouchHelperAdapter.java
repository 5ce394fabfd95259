/*
 * Callbacks an adapter implements to receive item moves, dismissals by position, and view-holder
 * clearing.
 */
package com.talrinia.pm.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    void onItemDismiss(int position);
}
