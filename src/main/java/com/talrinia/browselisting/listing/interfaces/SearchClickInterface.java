/*
 * Search click callback whose flag tells whether to show all results.
 */
package com.talrinia.browselisting.listing.interfaces;

public interface SearchClickInterface {
    void onSearchClick(boolean isShowAllResults);
}
