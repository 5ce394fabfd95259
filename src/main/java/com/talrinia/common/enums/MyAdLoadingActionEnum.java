/*
 * Loading action codes whose explicit int values, 0 to 7, equal their ordinals; getValue returns
 * the explicit number, which stays fixed even if constants are reordered.
 */
package com.talrinia.common.enums;

public enum MyAdLoadingActionEnum {
    NONE(0),
    DELETE(1),
    FEATURED(2),
    FEATURED_REMOVE(3),
    STATUS_UPDATE(4),
    HIGHLIGHT(5),
    PUBLISH(6),
    LOADING_LISTING_STATS(7);

    private final int value;

    MyAdLoadingActionEnum(int value) {
        this.value = value;

    }

    public final int getValue() {
        return value;
    }
}
