/*
 * Holds one row of listing items for data binding, together with a filter position, a filter
 * visibility threshold and a priority. The item list is created once and handed out directly, so
 * callers fill it through getListingData.
 */
package com.talrinia.common.model;

import com.talrinia.common.enums.ListingItemPriority;

import java.util.ArrayList;
import java.util.List;

public class ListingRow extends androidx.databinding.BaseObservable {

    private final List<Object> listingItems = new ArrayList<>();
    protected ListingItemPriority priority = ListingItemPriority.NONE;

    private int filterPosition;
    private int filterVisibilityThreshold;

    public ListingRow() {
    }

    public int getFilterPosition() {
        return filterPosition;
    }

    public int getFilterVisibilityThreshold() {
        return filterVisibilityThreshold;
    }

    public List<Object> getListingData() {
        return this.listingItems;
    }

    /**
     * Returns the ordinal of priority, which is NONE by default, so the number changes if
     * ListingItemPriority's constants are reordered.
     */
    public int getListingPriority() {
        return priority.ordinal();
    }

    public void setFilterPosition(int filterPosition) {
        this.filterPosition = filterPosition;
    }

    public ListingRow(int filterPosition, int filterVisibilityThreshold) {
        this.filterPosition = filterPosition;
        this.filterVisibilityThreshold = filterVisibilityThreshold;
    }
}
