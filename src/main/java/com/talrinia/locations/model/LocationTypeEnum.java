/*
 * Location categories, each with a stored numeric type code.
 */
package com.talrinia.locations.model;

public enum LocationTypeEnum {

    /**
     * The codes start at 1, so getType() differs from ordinal(): for example, POPULAR is 2 while
     * its ordinal is 1.
     */
    RECENT(1),
    POPULAR(2),
    NEAR_BY(3);

    private final int type;

    LocationTypeEnum(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
