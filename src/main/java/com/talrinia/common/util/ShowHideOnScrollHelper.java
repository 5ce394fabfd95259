/*
 * Hides or shows an attached view as a RecyclerView scrolls horizontally, with subclasses
 * supplying what show and hide actually do. The constructor registers a scroll listener, and the
 * listener compares the scroll position against fixed thresholds for left-to-right or
 * right-to-left layouts. The isVisible flag records the last state, so hide fires once per hiding
 * and show only when the view is hidden. A null RecyclerView registers nothing, so show and hide
 * are never called.
 */
package com.talrinia.common.util;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ShowHideOnScrollHelper {

    /**
     * These thresholds are static, so every helper instance compares against the same values.
     */
    private static int MINIMUM_OFFSET_TO_HIDE_VIEW_LTR = 5;
    private static int MINIMUM_OFFSET_TO_SHOW_VIEW_LTR = 150;
    private static int MINIMUM_OFFSET_TO_HIDE_VIEW_RTL = 200;
    private static int MINIMUM_OFFSET_TO_SHOW_VIEW_RTL = 250;

    private boolean isVisible = true;

    public ShowHideOnScrollHelper(RecyclerView recyclerView, boolean isLtr) {
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int numberOfFirstVisibleItems;
                    int numberOfTotalVisibleItems;

                    if (isLtr) {
                        numberOfFirstVisibleItems = recyclerView.computeHorizontalScrollOffset();

                        // Hiding needs a forward scroll past the offset: for example, offset 40
                        // with dx 12 hides, while offset 4 never does.
                        if (dx > 0 && numberOfFirstVisibleItems > getMinimumOffsetToHideViewLtr()) {
                            // hide the view
                            if (isVisible) {
                                isVisible = false;
                                hide();
                            }
                        } else if (numberOfFirstVisibleItems < getMinimumOffsetToShowViewLtr() && !isVisible) {
                            // show the view
                            isVisible = true;
                            // Showing also smooth-scrolls the list back to its first item, not
                            // just to the point where the threshold was crossed.
                            recyclerView.smoothScrollToPosition(0);
                            show();
                        }
                    } else {
                        // for languages where the direction is from right to left
                        numberOfTotalVisibleItems = recyclerView.computeHorizontalScrollExtent() - recyclerView.computeHorizontalScrollOffset();

                        if (numberOfTotalVisibleItems > getMinimumOffsetToHideViewRtl() && dx < 0) {
                            // hide the view
                            if (isVisible) {
                                isVisible = false;
                                hide();
                            }
                        } else if (numberOfTotalVisibleItems > getMinimumOffsetToShowViewRtl() && dx > 0 && !isVisible) {
                            // show the view
                            isVisible = true;
                            recyclerView.smoothScrollToPosition(0);
                            show();
                        }
                    }
                }
            });
        }
    }

    public abstract void show();

    public abstract void hide();

    /**
     * These static accessors read or overwrite the flag directly, without calling show or hide.
     */
    static boolean getVisible(ShowHideOnScrollHelper showHideOnScrollHelper) {
        return showHideOnScrollHelper.isVisible;
    }

    static void setVisible(ShowHideOnScrollHelper showHideOnScrollHelper,
                           boolean isVisible) {
        showHideOnScrollHelper.isVisible = isVisible;
    }

    static int getMinimumOffsetToHideViewLtr() {
        return MINIMUM_OFFSET_TO_HIDE_VIEW_LTR;
    }

    static int getMinimumOffsetToHideViewRtl() {
        return MINIMUM_OFFSET_TO_HIDE_VIEW_RTL;
    }

    static int getMinimumOffsetToShowViewLtr() {
        return MINIMUM_OFFSET_TO_SHOW_VIEW_LTR;
    }

    static int getMinimumOffsetToShowViewRtl() {
        return MINIMUM_OFFSET_TO_SHOW_VIEW_RTL;
    }
}
