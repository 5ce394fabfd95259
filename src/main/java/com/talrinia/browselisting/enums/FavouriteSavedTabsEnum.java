/*
 * Assigns tab positions 0 and 1, and two constants use each position, so getPosition alone cannot
 * identify a constant.
 */
package com.talrinia.browselisting.enums;

public enum FavouriteSavedTabsEnum {

    FAVOURITE(0),

    SAVED_SEARCHES(1),

    /** Same tabs with their positions swapped. */
    FAVOURITE_REV(1),

    SAVED_SEARCHES_REV(0);

    private final int position;

    FavouriteSavedTabsEnum(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
