/*
 * Empty listing row type that marks an inline area filter entry in the list.
 */
package com.talrinia.browselisting.listing.model;

import com.talrinia.common.model.ListingRow;

public final class InlineAreaFiltersModel extends ListingRow {
    public static final int $stable = 0;
}
