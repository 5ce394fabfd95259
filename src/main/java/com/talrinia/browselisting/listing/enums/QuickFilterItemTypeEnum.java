/*
 * Quick filter item kinds, each carrying a distinct int type code from 1 to 5 that getType
 * exposes.
 */
package com.talrinia.browselisting.listing.enums;

public enum QuickFilterItemTypeEnum {
    ICON(1),
    SIMPLE(2),
    TAB(3),
    EXPANDED_ICON(4),
    RESET(5);


    private final int type;

    private QuickFilterItemTypeEnum(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
