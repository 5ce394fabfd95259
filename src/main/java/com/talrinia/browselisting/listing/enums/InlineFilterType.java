/*
 * Inline filter kinds, each paired with a fixed string key returned by getValue; for example,
 * PRICE gives "price_range" and AREA gives "area_range".
 */
package com.talrinia.browselisting.listing.enums;

public enum InlineFilterType {
    LOCATION("location"),
    BED_BATHS("bed_baths"),
    PRICE("price_range"),
    AREA("area_range"),
    FURNISHING("furnishing"),
    COMPLETION("completion"),
    RENTAL_FREQUENCY("rental_frequency"),
    VIEWING_OPTIONS("viewing_options");

    private final String value;

    private InlineFilterType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
