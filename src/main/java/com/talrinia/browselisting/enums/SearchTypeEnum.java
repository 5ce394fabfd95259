/*
 * Pairs each search type constant with the lowercase string that getValue returns.
 */
package com.talrinia.browselisting.enums;

public enum SearchTypeEnum {
    USER_GENERATED("user_generated"),
    LANDED_SEARCH("landed_search");

    private final String value;

    SearchTypeEnum(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
