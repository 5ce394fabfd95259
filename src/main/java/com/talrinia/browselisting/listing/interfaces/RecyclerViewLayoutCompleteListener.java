/*
 * Single callback that signals a completed layout pass of a list view.
 */
package com.talrinia.browselisting.listing.interfaces;

public interface RecyclerViewLayoutCompleteListener {
    void onLayoutCompleted();
}
