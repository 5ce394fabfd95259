/*
 * Favourite states as fixed int codes read through getValue: FAVOURITE 1, IS_TO_ADD 2,
 * IS_TO_REMOVE 3.
 */
package com.talrinia.browselisting.listing.enums;

public enum FavouriteStatusEnum {
    FAVOURITE(1),
    IS_TO_ADD(2),
    IS_TO_REMOVE(3);

    int value;

    FavouriteStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
