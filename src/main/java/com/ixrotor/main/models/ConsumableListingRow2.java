/*
 * A listing row that adds one mutable flag, false by default, recording whether its event was
 * consumed.
 */
package com.ixrotor.main.models;

import com.talrinia.common.model.ListingRow;

public final class ConsumableListingRow2 extends ListingRow {

    private boolean isEventConsumed;

    public boolean isEventConsumed() {
        return isEventConsumed;
    }

    public void setEventConsumed(final boolean eventConsumed) {
        isEventConsumed = eventConsumed;
    }
}
