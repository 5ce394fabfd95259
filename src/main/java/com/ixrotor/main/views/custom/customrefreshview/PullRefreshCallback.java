package com.ixrotor.main.views.custom.customrefreshview;

/**
 * Lifecycle hooks for a pull-to-refresh view, called as the pull moves through pulling, released,
 * refreshing and complete.
 */
public interface PullRefreshCallback {

    /**
     * The user pulled enough to trigger refresh but
     * didn't released. This might be a good time to
     * change some text on the view
     */
    void pullToRefresh();

    /**
     * The user pulled enough to trigger refresh and
     * released, the view might now be forcefully kept
     * open until refreshing is true again.
     */
    void releaseToRefresh();

    /**
     * The refreshable view is refreshing
     * We should keep the progress view open.
     */
    void refreshing();

    /**
     * Called to indicate the view has stopped
     * refreshing.
     */
    void refreshComplete();

    /**
     * Called every time the user scrolls the progress view
     * notifying how far was the scroll in regards to the refresh
     * start position.
     * @param scrolled how much is the user currently scrolling the progress view
     * @param refreshVerticalSpace how much space does the user need to scroll to trigger refreshing
     */
    void pullProgress(float scrolled, float refreshVerticalSpace);

    /**
     * There is nothing to update at the moment. Just wait for the next one.
     */
    void reset();
}
