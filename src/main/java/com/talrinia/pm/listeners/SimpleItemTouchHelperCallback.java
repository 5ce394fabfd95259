/*
 * Bridges ItemTouchHelper gestures to an ItemTouchHelperAdapter: long-press drags report moves
 * through onItemMove, and swipes report the position through onItemDismiss. Grid layouts get
 * four-way dragging and no swipe, while other layouts get vertical dragging and horizontal swipe.
 * Holders that implement ItemTouchHelperViewHolder are told when a gesture selects them and when
 * it ends. During a swipe the row fades with distance and is kept inside the list vertically.
 */
package com.talrinia.pm.listeners;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.pm.ui.adapters.ItemTouchHelperAdapter;
import com.talrinia.pm.ui.adapters.ItemTouchHelperViewHolder;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public static final float ALPHA_FULL = 1.0f;

    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {
        // Grid rows can be dragged in every direction, but the swipe flags are 0, so swiping is
        // off there even though isItemViewSwipeEnabled returns true.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags =
                    ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // Only holders of the same view type may swap; returning false rejects the move, so
        // onItemMove is never called across view types.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state means a gesture has just ended, and clearView handles that case, so only
        // drag and swipe starts reach onItemSelected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ItemTouchHelperViewHolder itemViewHolder =
                        (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();

            }

        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Resets the fade set in onChildDraw so the row is not left translucent; this runs for
        // every holder type, not only ItemTouchHelperViewHolder.
        viewHolder.itemView.setAlpha(ALPHA_FULL);

        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ItemTouchHelperViewHolder itemViewHolder =
                    (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
            // The adapter's clearView hook runs only for holders that implement
            // ItemTouchHelperViewHolder.
            mAdapter.clearView(recyclerView, viewHolder);
        }
    }

    @Override
    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize,
                                            int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
        // Delegates unchanged, so auto-scroll near an edge while dragging keeps the helper's
        // default speed curve.
        return super.interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, totalSize, msSinceStartScroll);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                            boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            //keep the item inside the list on the vertical axis
            float y = viewHolder.itemView.getTop() + dY;
            float itemOutOfBounds = viewHolder.itemView.getHeight() + y;
            // Clamp the vertical offset. With a list height of 1000, an item height of 200, top
            // 750 and dY 100, y is 850 and the bottom reaches 1050, so dY becomes 1000 - 200 - 750
            // = 50 and the row ends flush with the list's bottom.
            if (y < 0) {
                dY = 0;
            } else if (itemOutOfBounds > recyclerView.getHeight()) {
                dY = recyclerView.getHeight() - viewHolder.itemView.getHeight() - viewHolder.itemView.getTop();
            }

            // Fade out the view as it is swiped out of the parent's bounds
            final float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            // Opacity drops linearly with horizontal distance: a row 400 pixels wide swiped 100
            // pixels gets 1 - 100/400 = 0.75.
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
            // The clamped dY is passed on, so the vertical limit also applies to what the helper
            // draws.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
