/*
 * Built-area ranges, each keeping its lower and upper bound as decimal strings, with "*" where a
 * bound is a wildcard.
 */
package com.talrinia.browselisting.transactions.model;

public enum BuiltAreaEnum {
    /**
     * Consecutive ranges step 0.001 apart: 92.948 ends this one and 92.949 starts the next.
     */
    AREA_0_93("0", "92.948"),
    AREA_93_186("92.949","185.85"),
    AREA_186_279("185.851","278.752"),
    AREA_279_372("278.753","371.655"),
    AREA_372_465("371.656","464.557"),
    AREA_465_697("464.558","696.813"),
    AREA_697_929("696.814","929.068"),
    AREA_929_PLUS("929.069","*"),
    AREA_ALL("*","*");

    private final String min;
    private final String max;
    BuiltAreaEnum(String min, String max) {
        this.min = min;
        this.max = max;
    }

    public final String getMax() {
        return max;
    }
    public final String getMin() {
        return min;
    }
}
