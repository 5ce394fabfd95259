package com.talrinia.common.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;

/**
 * Scroll listener that calls onLoadMore once the last visible position comes within
 * visibleThreshold items of the end, and will not call it again until the item count grows.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private static final String TAG = "EndlessScrollListener";
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    public int visibleThreshold = 5;
    // The current offset index of data you have loaded
    private int currentPage = 0;
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // Sets the starting page index
    public int startingPageIndex = 0;

    public boolean isEnabled = true;


    RecyclerView.LayoutManager mLayoutManager;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    /**
     * Returns the largest position in the array, one entry per span. An empty array returns 0.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        // The threshold counts items, so it is scaled by span count to keep it at about five rows.
        // With 3 spans the threshold becomes 15.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(StickyHeaderGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        // Same row-based scaling as the grid constructor, since each staggered span holds its own
        // column of items.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public Boolean getLoading() {
        return loading;
    }

    /**
     * Clears the loading flag without changing previousTotalItemCount, so the next scroll past the
     * threshold requests the same page number again.
     */
    public void onLoadFailed(){
        this.loading = false;
        this.currentPage--;
    }

    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if (!isEnabled) {
            return;
        }
        int lastVisibleItemPosition = 0;
        int totalItemCount = mLayoutManager.getItemCount();

        // Staggered is checked before the linear types, and grid before linear, because
        // GridLayoutManager extends LinearLayoutManager. An unmatched manager leaves the position
        // at 0.
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof StickyHeaderGridLayoutManager) {
            lastVisibleItemPosition = ((StickyHeaderGridLayoutManager) mLayoutManager).getLastVisibleItemPosition();
        }

        // If the total item count dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            // An empty list goes back to waiting, so the first items that arrive only clear the
            // flag and do not trigger a load on their own.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        if (this.onScrollListener != null){
            // The same last visible position is passed for both parameters.
            this.onScrollListener.onScroll(lastVisibleItemPosition,lastVisibleItemPosition);
        }

//         If it isn’t currently loading, we check to see if we have breached
//         the visibleThreshold and need to reload more data.
//         If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            this.loading = true;
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            Logger.e(TAG,"Starting pagination");
        }

    }

    /**
     * Clears only the stored count. The page and loading flag are kept.
     */
    public void resetPreviousTotal() {
        previousTotalItemCount = 0;
    }

    /**
     * Use this after replacing the data. Loading stays true until items arrive, so the next page
     * is not fetched until then.
     */
    public void resetState() {
        this.currentPage = this.startingPageIndex;
        this.resetPreviousTotal();
        this.loading = true;
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    public void setLoading(Boolean loading) {
        this.loading = loading;
    }

    public OnScrollListener onScrollListener;
    public interface OnScrollListener {
        void onScroll(int firstVisibleItem, int visibleItemCount);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }
}
