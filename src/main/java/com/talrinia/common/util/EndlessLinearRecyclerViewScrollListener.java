package com.talrinia.common.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Scroll listener that calls onLoadMore once the last visible position comes within
 * visibleThreshold items of the end. onLoadMore tells whether a load was started: while one is
 * running no further page is asked for, until the item count grows.
 */
public abstract class EndlessLinearRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    // The minimum amount of items to have below the current scroll position before loading more.
    private int visibleThreshold = 5;
    // The current offset index of data loaded
    private int currentPage = 0;
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True while waiting for the last requested page to arrive
    private boolean loading = true;
    private final int startingPageIndex = 0;

    private final RecyclerView.LayoutManager mLayoutManager;

    public EndlessLinearRecyclerViewScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0 || lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if (mLayoutManager == null) {
            return;
        }
        int lastVisibleItemPosition = 0;
        int totalItemCount = mLayoutManager.getItemCount();

        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            lastVisibleItemPosition = getLastVisibleItem(((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null));
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // A smaller count than before means the list was replaced: start again from the first page.
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // The count grew, so the page that was loading has arrived.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            loading = onLoadMore(currentPage + 1, totalItemCount, view);
            if (loading) {
                currentPage++;
            }
        }
    }

    /**
     * Use this after replacing the data: the next page counted is offset + 1.
     */
    public void resetStateWithOffset(int offset) {
        this.currentPage = offset;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    public void resetState() {
        resetStateWithOffset(startingPageIndex);
    }

    /**
     * The page last asked for did not arrive: the same page is asked for again on the next scroll.
     */
    public void pageLoadingFailed() {
        if (loading) {
            currentPage--;
            loading = false;
        }
    }

    /**
     * Asks for the given page; returns true when a load was started.
     */
    public abstract boolean onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
