package com.ixrotor.main.trubroker.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.ui.NestedScrollView2;

/**
 * Decides whether vertical nested scrolls from a child RecyclerView move this view or pass on to
 * the parent behaviour.
 */
public class CustomNestedScrollView2 extends NestedScrollView2 {

    /**
     * Public and never set here; callers must set it, and until then every scroll goes to the
     * default handling.
     */
    public boolean hasReachedTop = false;

    public CustomNestedScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    // Once hasReachedTop is set, downward scrolls move this view itself until it reaches its bottom.
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // Assumes the nested scrolling child is a RecyclerView; any other target throws
        // ClassCastException.
        RecyclerView recyclerView = (RecyclerView) target;
        // Upward scrolls, and downward scrolls before the top is reached, always use the default
        // handling.
        if ((dy > 0 && !hasReachedTop) || (dy < 0)) {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        } else {
            // Only a downward scroll with hasReachedTop set gets here, so the dy < 0 test can
            // never be true in this branch.
            if ((dy < 0 && isRvScrolledToTop(recyclerView)) || (dy > 0 && !isNsvScrolledToBottom())) {
                int oldScrollY = getScrollY();
                scrollBy(0, dy);
                // Marks the vertical distance this view moved as consumed so the RecyclerView does
                // not scroll it as well.
                consumed[1] = getScrollY() - oldScrollY;
            } else {
                super.onNestedPreScroll(target, dx, dy, consumed, type);
            }
        }
    }

    private boolean isNsvScrolledToBottom() {
        return !canScrollVertically(1);
    }

    /**
     * Needs a LinearLayoutManager and a laid-out item 0; if position 0 is visible but its view is
     * missing, findViewByPosition returns null and getTop throws.
     */
    private boolean isRvScrolledToTop(RecyclerView rec) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rec.getLayoutManager();
        return layoutManager.findFirstVisibleItemPosition() == 0 && layoutManager.findViewByPosition(0).getTop() == 0;
    }
}
