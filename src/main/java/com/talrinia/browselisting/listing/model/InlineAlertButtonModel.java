/*
 * Listing row for the inline alert button, built by passing 10 and 0 to ListingRow;
 * getAlertButtonPosition decides where the button goes in the list.
 */
package com.talrinia.browselisting.listing.model;

import com.talrinia.common.model.ListingRow;

import java.util.List;

public class InlineAlertButtonModel extends ListingRow {
    private static final int  ALERT_BUTTON_POSITION = 10;
    public InlineAlertButtonModel() {
        super(ALERT_BUTTON_POSITION,0);
    }

    /**
     * Returns 0 for a null list and the list size when the list is no longer than the filter
     * position. Otherwise it returns the filter position, plus one when the row at itemPosition is
     * an inline locations, price or beds filter, so the button lands after that row.
     */
    public int getAlertButtonPosition(List<Object> searchListingItemsList, int itemPosition) {
        if (searchListingItemsList != null) {
            if (searchListingItemsList.size() > getFilterPosition()) {
                if (searchListingItemsList.get(itemPosition) instanceof InlineLocationsFiltersModel
                        || searchListingItemsList.get(itemPosition) instanceof InlinePriceFiltersModel ||
                        searchListingItemsList.get(itemPosition) instanceof InlineBedsFiltersModel) {
                    return getFilterPosition() + 1;
                }
                return getFilterPosition();
            } else {
                return searchListingItemsList.size();
            }
        } else {
            return 0;
        }
    }
}
