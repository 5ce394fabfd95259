/*
 * Adds to ListingRow a flag recording whether the row's event has been consumed; it starts false
 * until setEventConsumed changes it.
 */
package com.ixrotor.main.models;

import com.talrinia.common.model.ListingRow;

public final class ConsumableListingRow extends ListingRow {

    public static final int $stable = 8;

    private boolean isEventConsumed;

    public final boolean isEventConsumed() {
        return this.isEventConsumed;
    }

    public final void setEventConsumed(boolean eventConsumed) {
        this.isEventConsumed = eventConsumed;
    }
}
