/*
 * Gives each filter kind an int type from 0 to 12 that equals its ordinal. Adding a constant
 * mid-list would shift the ordinals but not the stored types.
 */
package com.talrinia.browselisting.enums;

public enum PreviousAppliedFilterTypeEnum {
    PURPOSE(0),
    TRU_CHECK(1),
    PROPERTY_TYPE(2),
    RENTAL_FREQUENCY(3),
    PRICE(4),
    BEDS(5),
    BATHS(6),
    AREA(7),
    FURNISHING_STATUS(8),
    COMPLETION_STATUS(9),
    ADVANCED_FILTER(10),
    KEYWORDS(11),
    AGENCIES(12);

    private final int type;

    PreviousAppliedFilterTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
