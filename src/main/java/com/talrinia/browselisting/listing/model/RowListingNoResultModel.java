/*
 * Empty listing row type that marks the no-results entry in the list.
 */
package com.talrinia.browselisting.listing.model;

import com.talrinia.common.model.ListingRow;

public final class RowListingNoResultModel extends ListingRow {
    public static final int $stable = 0;
}
