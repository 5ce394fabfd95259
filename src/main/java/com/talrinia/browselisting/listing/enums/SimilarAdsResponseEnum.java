/*
 * Outcomes of a similar-ads request, each mapped to a string code from "1" to "4" that getValue
 * returns.
 */
package com.talrinia.browselisting.listing.enums;

public enum SimilarAdsResponseEnum {
    DATA_RECEIVED("1"),
    NO_DATA_RECEIVED("2"),
    TIMEOUT("3"),
    ERROR("4");

    private final String value;

    SimilarAdsResponseEnum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
