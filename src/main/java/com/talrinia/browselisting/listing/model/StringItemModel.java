/*
 * Listing row that pairs a ListingItemEnum with a string and reports its row type through that
 * enum.
 */
package com.talrinia.browselisting.listing.model;

import com.talrinia.browselisting.listing.enums.ListingItemEnum;
import com.talrinia.common.model.ListingRow;

public class StringItemModel extends ListingRow {

    private ListingItemEnum listingItemEnum;
    private String stringItem;

    public StringItemModel() {
    }

    public StringItemModel(ListingItemEnum listingItemEnum, String stringItem) {
        this.stringItem = stringItem;
        this.listingItemEnum = listingItemEnum;
    }

    public ListingItemEnum getListingItemEnum() {
        return listingItemEnum;
    }

    public String getStringItem() {
        return stringItem;
    }

    /**
     * Delegates to the enum, so it throws NullPointerException on an instance made with the
     * no-argument constructor, which leaves the enum null.
     */
    public int getType() {
        return listingItemEnum.getType();
    }
}
